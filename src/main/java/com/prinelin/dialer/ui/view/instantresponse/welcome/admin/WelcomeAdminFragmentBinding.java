/*
 * Holds typed references to the views of fragment_autoreply_admin and the WelcomeAdminViewModel
 * variable the layout binds to. The non-deprecated overloads pass a null component to the
 * deprecated ones. Those call ViewDataBinding.inflateInternal or bind with this layout id and
 * return the concrete subclass, which implements setViewModel. The view fields are final and set
 * once in the constructor.
 */
package com.prinelin.dialer.ui.view.instantresponse.welcome.admin;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prinelin.dialer.R;
import com.prinelin.dialer.databinding.LayoutInstantResponseHeaderBinding;

public abstract class WelcomeAdminFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView autoreplyWelcomeAdminAddTexting;

  @NonNull
  public final LinearLayout autoreplyWelcomeAdminAddTextingContainer;

  /**
   * The included header comes wrapped in its own binding type, not as a plain view.
   */
  @NonNull
  public final LayoutInstantResponseHeaderBinding autoreplyWelcomeAdminHeader;

  @NonNull
  public final TextView autoreplyWelcomeAdminStartUsing;

  @NonNull
  public final ImageView autoreplyWelcomeAdminTextingIllustration;

  /**
   * Read by getViewModel; in the subclass only setViewModel writes it.
   */
  @Bindable
  protected WelcomeAdminViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the binding watches; the subclass passes
   * 0.
   */
  public WelcomeAdminFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView autoreplyWelcomeAdminAddTexting,
      LinearLayout autoreplyWelcomeAdminAddTextingContainer,
      LayoutInstantResponseHeaderBinding autoreplyWelcomeAdminHeader,
      TextView autoreplyWelcomeAdminStartUsing,
      ImageView autoreplyWelcomeAdminTextingIllustration) {
    super(_bindingComponent, _root, _localFieldCount);
    this.autoreplyWelcomeAdminAddTexting = autoreplyWelcomeAdminAddTexting;
    this.autoreplyWelcomeAdminAddTextingContainer = autoreplyWelcomeAdminAddTextingContainer;
    this.autoreplyWelcomeAdminHeader = autoreplyWelcomeAdminHeader;
    this.autoreplyWelcomeAdminStartUsing = autoreplyWelcomeAdminStartUsing;
    this.autoreplyWelcomeAdminTextingIllustration = autoreplyWelcomeAdminTextingIllustration;
  }

  public abstract void setViewModel(@Nullable WelcomeAdminViewModel viewModel);

  @Nullable
  public WelcomeAdminViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static WelcomeAdminFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The returned component is not used here; the null passed on lets the deprecated overload
    // decide.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static WelcomeAdminFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated root is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<WelcomeAdminFragmentBinding>inflateInternal(inflater, R.layout.fragment_autoreply_admin, root, attachToRoot, component);
  }

  @NonNull
  public static WelcomeAdminFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Inflates with no parent and without attaching, through the two-argument overload.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static WelcomeAdminFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WelcomeAdminFragmentBinding>inflateInternal(inflater, R.layout.fragment_autoreply_admin, null, false, component);
  }

  public static WelcomeAdminFragmentBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static WelcomeAdminFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of a fragment_autoreply_admin layout.
    return (WelcomeAdminFragmentBinding)bind(component, view, R.layout.fragment_autoreply_admin);
  }
}

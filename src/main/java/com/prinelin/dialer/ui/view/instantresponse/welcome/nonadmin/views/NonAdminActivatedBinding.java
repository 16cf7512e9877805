/*
 * Ties the view_instant_response_nonadmin_activated layout to WelcomeNonAdminFragmentViewModel and
 * exposes its illustration image and its title and subtitle text views as final fields. Every
 * inflate and bind overload ends in a ViewDataBinding call that carries this layout id. A concrete
 * subclass receives the resolved views through the constructor and implements setViewModel, while
 * getViewModel only reads the stored mViewModel.
 */
package com.prinelin.dialer.ui.view.instantresponse.welcome.nonadmin.views;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prinelin.dialer.R;
import com.prinelin.dialer.ui.view.instantresponse.welcome.nonadmin.WelcomeNonAdminFragmentViewModel;

public abstract class NonAdminActivatedBinding extends ViewDataBinding {
  @NonNull
  public final ImageView autoreplyWelcomeNonAdminActivatedIllustration;

  @NonNull
  public final TextView autoreplyWelcomeNonAdminSubtitle;

  @NonNull
  public final TextView autoreplyWelcomeNonAdminTitle;

  @Bindable
  protected WelcomeNonAdminFragmentViewModel mViewModel;

  public NonAdminActivatedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView autoreplyWelcomeNonAdminActivatedIllustration, TextView autoreplyWelcomeNonAdminSubtitle,
      TextView autoreplyWelcomeNonAdminTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.autoreplyWelcomeNonAdminActivatedIllustration = autoreplyWelcomeNonAdminActivatedIllustration;
    this.autoreplyWelcomeNonAdminSubtitle = autoreplyWelcomeNonAdminSubtitle;
    this.autoreplyWelcomeNonAdminTitle = autoreplyWelcomeNonAdminTitle;
  }

  public abstract void setViewModel(@Nullable WelcomeNonAdminFragmentViewModel viewModel);

  @Nullable
  public WelcomeNonAdminFragmentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static NonAdminActivatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is fetched and passed on to the binding.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Works as LayoutInflater does: with a null root and attachToRoot false the inflated views come
   * back unattached, and with a root and attachToRoot true they are added to that root.
   */
  @NonNull
  @Deprecated
  public static NonAdminActivatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NonAdminActivatedBinding>inflateInternal(inflater, R.layout.view_instant_response_nonadmin_activated, root, attachToRoot, component);
  }

  @NonNull
  public static NonAdminActivatedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NonAdminActivatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the root-taking overload with root null and attachToRoot false, so the result is
    // never attached to a parent.
    return ViewDataBinding.<NonAdminActivatedBinding>inflateInternal(inflater, R.layout.view_instant_response_nonadmin_activated, null, false, component);
  }

  @NonNull
  public static NonAdminActivatedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NonAdminActivatedBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from this layout; the component may be null.
    return (NonAdminActivatedBinding)bind(component, view, R.layout.view_instant_response_nonadmin_activated);
  }
}

/*
 * Binds the view_instant_response_nonadmin_send_request layout to WelcomeNonAdminFragmentViewModel
 * and exposes a send-email text view, an illustration and a subtitle. The static inflate and bind
 * overloads that take no component delegate to the deprecated overloads with a null component, and
 * those pass the layout id to ViewDataBinding. setViewModel is left to a subclass such as
 * NonAdminSendRequestBindingImpl, which routes clicks on the send-email view to the view model.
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

public abstract class NonAdminSendRequestBinding extends ViewDataBinding {
  @NonNull
  public final TextView autoreplyWelcomeNonAdminSendEmail;

  @NonNull
  public final ImageView autoreplyWelcomeNonAdminSendRequestIllustration;

  @NonNull
  public final TextView autoreplyWelcomeNonAdminSubtitle;

  /**
   * Subclasses read this at bind time or click time. It is null until a view model is set, so
   * every reader must allow for null.
   */
  @Bindable
  protected WelcomeNonAdminFragmentViewModel mViewModel;

  /**
   * The view arguments arrive in the order send-email, illustration, subtitle, which is the order
   * NonAdminSendRequestBindingImpl takes them from its bindings array at indices 1, 2 and 3.
   */
  public NonAdminSendRequestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView autoreplyWelcomeNonAdminSendEmail,
      ImageView autoreplyWelcomeNonAdminSendRequestIllustration,
      TextView autoreplyWelcomeNonAdminSubtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.autoreplyWelcomeNonAdminSendEmail = autoreplyWelcomeNonAdminSendEmail;
    this.autoreplyWelcomeNonAdminSendRequestIllustration = autoreplyWelcomeNonAdminSendRequestIllustration;
    this.autoreplyWelcomeNonAdminSubtitle = autoreplyWelcomeNonAdminSubtitle;
  }

  public abstract void setViewModel(@Nullable WelcomeNonAdminFragmentViewModel viewModel);

  @Nullable
  public WelcomeNonAdminFragmentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static NonAdminSendRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static NonAdminSendRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or in the two-argument variant, and each passes the
    // send-request layout id, so the returned binding matches that layout.
    return ViewDataBinding.<NonAdminSendRequestBinding>inflateInternal(inflater, R.layout.view_instant_response_nonadmin_send_request, root, attachToRoot, component);
  }

  @NonNull
  public static NonAdminSendRequestBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static NonAdminSendRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NonAdminSendRequestBinding>inflateInternal(inflater, R.layout.view_instant_response_nonadmin_send_request, null, false, component);
  }

  @NonNull
  public static NonAdminSendRequestBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @NonNull
  @Deprecated
  public static NonAdminSendRequestBinding bind(@NonNull View view, @Nullable Object component) {
    // The component may be null, as it is when this is reached from the one-argument bind.
    return (NonAdminSendRequestBinding)bind(component, view, R.layout.view_instant_response_nonadmin_send_request);
  }
}

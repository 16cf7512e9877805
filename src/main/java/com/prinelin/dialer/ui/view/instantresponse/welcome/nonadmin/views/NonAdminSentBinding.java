/*
 * Binds the view_instant_response_nonadmin_email_sent layout to WelcomeNonAdminFragmentViewModel
 * and exposes the sent illustration and the title and subtitle text views. The inflate and bind
 * overloads that take no component call the deprecated ones with null, and those pass this layout
 * id to ViewDataBinding. setViewModel is left to a subclass.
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

public abstract class NonAdminSentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView autoreplyWelcomeNonAdminEmailSentIllustration;

  @NonNull
  public final TextView autoreplyWelcomeNonAdminSubtitle;

  @NonNull
  public final TextView autoreplyWelcomeNonAdminTitle;

  /**
   * Null until a subclass stores a view model, so getViewModel can return null.
   */
  @Bindable
  protected WelcomeNonAdminFragmentViewModel mViewModel;

  public NonAdminSentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView autoreplyWelcomeNonAdminEmailSentIllustration, TextView autoreplyWelcomeNonAdminSubtitle,
      TextView autoreplyWelcomeNonAdminTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.autoreplyWelcomeNonAdminEmailSentIllustration = autoreplyWelcomeNonAdminEmailSentIllustration;
    this.autoreplyWelcomeNonAdminSubtitle = autoreplyWelcomeNonAdminSubtitle;
    this.autoreplyWelcomeNonAdminTitle = autoreplyWelcomeNonAdminTitle;
  }

  public abstract void setViewModel(@Nullable WelcomeNonAdminFragmentViewModel viewModel);

  @Nullable
  public WelcomeNonAdminFragmentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static NonAdminSentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static NonAdminSentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Selects the email-sent layout. root and attachToRoot behave as in LayoutInflater, so a null
    // root returns the views unattached.
    return ViewDataBinding.<NonAdminSentBinding>inflateInternal(inflater, R.layout.view_instant_response_nonadmin_email_sent, root, attachToRoot, component);
  }

  @NonNull
  public static NonAdminSentBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static NonAdminSentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates without a parent and without attaching.
    return ViewDataBinding.<NonAdminSentBinding>inflateInternal(inflater, R.layout.view_instant_response_nonadmin_email_sent, null, false, component);
  }

  @NonNull
  public static NonAdminSentBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @NonNull
  @Deprecated
  public static NonAdminSentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view comes from the email-sent layout.
    return (NonAdminSentBinding)bind(component, view, R.layout.view_instant_response_nonadmin_email_sent);
  }
}

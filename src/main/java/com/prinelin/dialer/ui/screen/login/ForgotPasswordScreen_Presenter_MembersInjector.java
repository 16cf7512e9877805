/*
 * Fills a ForgotPasswordScreen.Presenter from six providers. It first sets the four
 * ScreenPresenter fields through ScreenPresenter_MembersInjector. It then sets the
 * restore-password pipe and the imm field that the presenter declares itself. Two
 * InputMethodManager providers are taken because the base class and the presenter each have their
 * own field. Every provider is called once per injectMembers call.
 */
package com.prinelin.dialer.ui.screen.login;

import android.view.inputmethod.InputMethodManager;
import com.prinelin.dialer.service.command.RestorePasswordCommand;
import com.prinelin.dialer.ui.ScreenPresenter_MembersInjector;
import com.prinelin.dialer.ui.view.ActivityHelper;
import com.prinelin.dialer.util.ToastHelper;
import dagger.MembersInjector;
import io.techery.janet.ActionPipe;
import io.techery.janet.Janet;
import javax.inject.Provider;

/**
 * Dagger members injector for ForgotPasswordScreen.Presenter: the ScreenPresenter fields, then the
 * restore-password pipe and the presenter's own input method manager (the same one as the base
 * field).
 */
public final class ForgotPasswordScreen_Presenter_MembersInjector implements MembersInjector<ForgotPasswordScreen.Presenter> {
  private final Provider<ActivityHelper> activityHelperProvider;

  private final Provider<Janet> janetProvider;

  private final Provider<ToastHelper> toastHelperProvider;

  private final Provider<InputMethodManager> immProvider;

  private final Provider<ActionPipe<RestorePasswordCommand>> restorePasswordPipeProvider;

  /**
   * Feeds the presenter's own imm field; immProvider feeds the base-class field, and giving them
   * different providers would leave the two fields holding different objects.
   */
  private final Provider<InputMethodManager> presenterImmProvider;

  /**
   * Only stores the providers; the two InputMethodManager parameters have the same type, so
   * swapping them compiles without error.
   */
  public ForgotPasswordScreen_Presenter_MembersInjector(Provider<ActivityHelper> activityHelperProvider, Provider<Janet> janetProvider, Provider<ToastHelper> toastHelperProvider, Provider<InputMethodManager> immProvider, Provider<ActionPipe<RestorePasswordCommand>> restorePasswordPipeProvider, Provider<InputMethodManager> presenterImmProvider) {
    this.activityHelperProvider = activityHelperProvider;
    this.janetProvider = janetProvider;
    this.toastHelperProvider = toastHelperProvider;
    this.immProvider = immProvider;
    this.restorePasswordPipeProvider = restorePasswordPipeProvider;
    this.presenterImmProvider = presenterImmProvider;
  }

  public static MembersInjector<ForgotPasswordScreen.Presenter> create(Provider<ActivityHelper> activityHelperProvider, Provider<Janet> janetProvider, Provider<ToastHelper> toastHelperProvider, Provider<InputMethodManager> immProvider, Provider<ActionPipe<RestorePasswordCommand>> restorePasswordPipeProvider, Provider<InputMethodManager> presenterImmProvider) {
    return new ForgotPasswordScreen_Presenter_MembersInjector(activityHelperProvider, janetProvider, toastHelperProvider, immProvider, restorePasswordPipeProvider, presenterImmProvider);
  }

  @Override
  public void injectMembers(ForgotPasswordScreen.Presenter instance) {
    // Base-class fields are written first; if any get() throws, the fields after it stay unset.
    ScreenPresenter_MembersInjector.injectActivityHelper(instance, activityHelperProvider.get());
    ScreenPresenter_MembersInjector.injectJanet(instance, janetProvider.get());
    ScreenPresenter_MembersInjector.injectToastHelper(instance, toastHelperProvider.get());
    ScreenPresenter_MembersInjector.injectImm(instance, immProvider.get());
    // The pipe the presenter binds in onLoad and sends on in restorePassword, so it must be set
    // before the screen loads.
    injectRestorePasswordPipe(instance, restorePasswordPipeProvider.get());
    // This is this class's own injectImm, not the ScreenPresenter_MembersInjector method of the
    // same name.
    injectImm(instance, presenterImmProvider.get());
  }

  public static void injectRestorePasswordPipe(ForgotPasswordScreen.Presenter instance, ActionPipe<RestorePasswordCommand> restorePasswordPipe) {
    instance.restorePasswordPipe = restorePasswordPipe;
  }

  /**
   * Shares its name with the base injector's method but writes the imm field declared in
   * ForgotPasswordScreen.Presenter, which hides the keyboard before the reset request is sent.
   */
  public static void injectImm(ForgotPasswordScreen.Presenter instance, InputMethodManager imm) {
    instance.imm = imm;
  }
}

/*
 * Fills the injectable fields of a ForgotUserIdScreen.Presenter from eight Dagger providers. The
 * constructor or create keeps the providers. Each injectMembers call then takes one value from
 * every provider, hands the four ScreenPresenter values (activity helper, Janet, toast helper,
 * input method manager) to ScreenPresenter_MembersInjector, and writes the presenter's own four
 * fields through this class's static inject methods. Injection has to finish before openDialer
 * runs, because that method reads phoneHelper, rxPermissions and activity.
 */
package com.prinelin.dialer.ui.screen.login;

import android.app.Activity;
import android.app.Application;
import android.view.inputmethod.InputMethodManager;
import com.prinelin.dialer.ui.ScreenPresenter_MembersInjector;
import com.prinelin.dialer.ui.util.PhoneHelper;
import com.prinelin.dialer.ui.view.ActivityHelper;
import com.prinelin.dialer.util.ToastHelper;
import com.tbruyelle.rxpermissions.RxPermissions;
import dagger.MembersInjector;
import io.techery.janet.Janet;
import javax.inject.Provider;

/**
 * Dagger members injector for ForgotUserIdScreen.Presenter: the ScreenPresenter fields, then the
 * presenter's own.
 */
public final class ForgotUserIdScreen_Presenter_MembersInjector implements MembersInjector<ForgotUserIdScreen.Presenter> {
  /**
   * Providers are kept instead of values, so every injectMembers call asks again; whether two
   * presenters then share an instance depends on how each binding is scoped.
   */
  private final Provider<ActivityHelper> activityHelperProvider;

  private final Provider<Janet> janetProvider;

  private final Provider<ToastHelper> toastHelperProvider;

  private final Provider<InputMethodManager> immProvider;

  private final Provider<Activity> activityProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<PhoneHelper> phoneHelperProvider;

  private final Provider<RxPermissions> rxPermissionsProvider;

  /**
   * The parameter order is the same here, in create and in the fields: the inherited
   * ScreenPresenter dependencies come first, then the presenter's own.
   */
  public ForgotUserIdScreen_Presenter_MembersInjector(Provider<ActivityHelper> activityHelperProvider, Provider<Janet> janetProvider, Provider<ToastHelper> toastHelperProvider, Provider<InputMethodManager> immProvider, Provider<Activity> activityProvider, Provider<Application> applicationProvider, Provider<PhoneHelper> phoneHelperProvider, Provider<RxPermissions> rxPermissionsProvider) {
    this.activityHelperProvider = activityHelperProvider;
    this.janetProvider = janetProvider;
    this.toastHelperProvider = toastHelperProvider;
    this.immProvider = immProvider;
    this.activityProvider = activityProvider;
    this.applicationProvider = applicationProvider;
    this.phoneHelperProvider = phoneHelperProvider;
    this.rxPermissionsProvider = rxPermissionsProvider;
  }

  /**
   * Static factory that takes the same arguments, in the same order, as the constructor.
   */
  public static MembersInjector<ForgotUserIdScreen.Presenter> create(Provider<ActivityHelper> activityHelperProvider, Provider<Janet> janetProvider, Provider<ToastHelper> toastHelperProvider, Provider<InputMethodManager> immProvider, Provider<Activity> activityProvider, Provider<Application> applicationProvider, Provider<PhoneHelper> phoneHelperProvider, Provider<RxPermissions> rxPermissionsProvider) {
    return new ForgotUserIdScreen_Presenter_MembersInjector(activityHelperProvider, janetProvider, toastHelperProvider, immProvider, activityProvider, applicationProvider, phoneHelperProvider, rxPermissionsProvider);
  }

  @Override
  public void injectMembers(ForgotUserIdScreen.Presenter instance) {
    // The inherited fields are written through ScreenPresenter_MembersInjector's setters before
    // this presenter's own fields.
    ScreenPresenter_MembersInjector.injectActivityHelper(instance, activityHelperProvider.get());
    ScreenPresenter_MembersInjector.injectJanet(instance, janetProvider.get());
    ScreenPresenter_MembersInjector.injectToastHelper(instance, toastHelperProvider.get());
    ScreenPresenter_MembersInjector.injectImm(instance, immProvider.get());
    // Each static inject method is a plain field write with no check, so a provider that returns
    // null leaves that field null.
    injectActivity(instance, activityProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectPhoneHelper(instance, phoneHelperProvider.get());
    injectRxPermissions(instance, rxPermissionsProvider.get());
  }

  /**
   * Static, so a field can be set without building an injector.
   */
  public static void injectActivity(ForgotUserIdScreen.Presenter instance, Activity activity) {
    instance.activity = activity;
  }

  public static void injectApplication(ForgotUserIdScreen.Presenter instance, Application application) {
    instance.application = application;
  }

  public static void injectPhoneHelper(ForgotUserIdScreen.Presenter instance, PhoneHelper phoneHelper) {
    instance.phoneHelper = phoneHelper;
  }

  public static void injectRxPermissions(ForgotUserIdScreen.Presenter instance, RxPermissions rxPermissions) {
    instance.rxPermissions = rxPermissions;
  }
}

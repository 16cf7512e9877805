/*
 * Fills the injectable fields of a SetupCallExperienceScreen.Presenter from ten Dagger providers.
 * The constructor or create keeps the providers. Each injectMembers call then pulls one value from
 * every provider, passes the four ScreenPresenter values (activity helper, Janet, toast helper,
 * input method manager) to ScreenPresenter_MembersInjector, and writes the presenter's six own
 * fields through the static inject methods. onLoad reads activityHelper, and
 * startOnboardingWebView reads sharedData and userDataHelper, so injection has to be complete
 * before the view loads or the button is used.
 */
package com.prinelin.dialer.ui.screen.login;

import android.app.Application;
import android.view.inputmethod.InputMethodManager;
import com.common.dacmobile.SharedData;
import com.prinelin.dialer.service.UserDataHelper;
import com.prinelin.dialer.service.api.SaveUserDetailsAction;
import com.prinelin.dialer.ui.ScreenPresenter_MembersInjector;
import com.prinelin.dialer.ui.util.PhoneHelper;
import com.prinelin.dialer.ui.view.ActivityHelper;
import com.prinelin.dialer.util.ToastHelper;
import com.tbruyelle.rxpermissions.RxPermissions;
import dagger.MembersInjector;
import io.techery.janet.ActionPipe;
import io.techery.janet.Janet;
import javax.inject.Provider;

/**
 * Dagger members injector for SetupCallExperienceScreen.Presenter: the ScreenPresenter fields,
 * then the presenter's own.
 */
public final class SetupCallExperienceScreen_Presenter_MembersInjector implements MembersInjector<SetupCallExperienceScreen.Presenter> {
  /**
   * Providers for the inherited ScreenPresenter fields, kept in the order they are handed to
   * ScreenPresenter_MembersInjector.
   */
  private final Provider<ActivityHelper> activityHelperProvider;

  private final Provider<Janet> janetProvider;

  private final Provider<ToastHelper> toastHelperProvider;

  private final Provider<InputMethodManager> immProvider;

  /**
   * Providers for the presenter's own fields, in the order the presenter declares them.
   */
  private final Provider<SharedData> sharedDataProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<PhoneHelper> phoneHelperProvider;

  private final Provider<UserDataHelper> userDataHelperProvider;

  private final Provider<RxPermissions> rxPermissionsProvider;

  /**
   * This provider is typed by SaveUserDetailsAction, so Dagger binds it to the ActionPipe of that
   * action type and to no other pipe.
   */
  private final Provider<ActionPipe<SaveUserDetailsAction>> saveUserDetailsPipeProvider;

  /**
   * The ten providers are matched by position, and the order is the same in this constructor, in
   * create and in injectMembers.
   */
  public SetupCallExperienceScreen_Presenter_MembersInjector(Provider<ActivityHelper> activityHelperProvider, Provider<Janet> janetProvider, Provider<ToastHelper> toastHelperProvider, Provider<InputMethodManager> immProvider, Provider<SharedData> sharedDataProvider, Provider<Application> applicationProvider, Provider<PhoneHelper> phoneHelperProvider, Provider<UserDataHelper> userDataHelperProvider, Provider<RxPermissions> rxPermissionsProvider, Provider<ActionPipe<SaveUserDetailsAction>> saveUserDetailsPipeProvider) {
    this.activityHelperProvider = activityHelperProvider;
    this.janetProvider = janetProvider;
    this.toastHelperProvider = toastHelperProvider;
    this.immProvider = immProvider;
    this.sharedDataProvider = sharedDataProvider;
    this.applicationProvider = applicationProvider;
    this.phoneHelperProvider = phoneHelperProvider;
    this.userDataHelperProvider = userDataHelperProvider;
    this.rxPermissionsProvider = rxPermissionsProvider;
    this.saveUserDetailsPipeProvider = saveUserDetailsPipeProvider;
  }

  public static MembersInjector<SetupCallExperienceScreen.Presenter> create(Provider<ActivityHelper> activityHelperProvider, Provider<Janet> janetProvider, Provider<ToastHelper> toastHelperProvider, Provider<InputMethodManager> immProvider, Provider<SharedData> sharedDataProvider, Provider<Application> applicationProvider, Provider<PhoneHelper> phoneHelperProvider, Provider<UserDataHelper> userDataHelperProvider, Provider<RxPermissions> rxPermissionsProvider, Provider<ActionPipe<SaveUserDetailsAction>> saveUserDetailsPipeProvider) {
    return new SetupCallExperienceScreen_Presenter_MembersInjector(activityHelperProvider, janetProvider, toastHelperProvider, immProvider, sharedDataProvider, applicationProvider, phoneHelperProvider, userDataHelperProvider, rxPermissionsProvider, saveUserDetailsPipeProvider);
  }

  @Override
  public void injectMembers(SetupCallExperienceScreen.Presenter instance) {
    // The inherited fields are set first and the presenter's own fields after; every step is a
    // plain field write, so the order only matters if a provider's get has side effects.
    ScreenPresenter_MembersInjector.injectActivityHelper(instance, activityHelperProvider.get());
    ScreenPresenter_MembersInjector.injectJanet(instance, janetProvider.get());
    ScreenPresenter_MembersInjector.injectToastHelper(instance, toastHelperProvider.get());
    ScreenPresenter_MembersInjector.injectImm(instance, immProvider.get());
    // Each provider's get runs once per injectMembers call, so two presenters get separate
    // instances unless the binding is scoped.
    injectSharedData(instance, sharedDataProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectPhoneHelper(instance, phoneHelperProvider.get());
    injectUserDataHelper(instance, userDataHelperProvider.get());
    injectRxPermissions(instance, rxPermissionsProvider.get());
    injectSaveUserDetailsPipe(instance, saveUserDetailsPipeProvider.get());
  }

  /**
   * A static field write with no checks, usable without an injector instance.
   */
  public static void injectSharedData(SetupCallExperienceScreen.Presenter instance, SharedData sharedData) {
    instance.sharedData = sharedData;
  }

  public static void injectApplication(SetupCallExperienceScreen.Presenter instance, Application application) {
    instance.application = application;
  }

  public static void injectPhoneHelper(SetupCallExperienceScreen.Presenter instance, PhoneHelper phoneHelper) {
    instance.phoneHelper = phoneHelper;
  }

  public static void injectUserDataHelper(SetupCallExperienceScreen.Presenter instance, UserDataHelper userDataHelper) {
    instance.userDataHelper = userDataHelper;
  }

  public static void injectRxPermissions(SetupCallExperienceScreen.Presenter instance, RxPermissions rxPermissions) {
    instance.rxPermissions = rxPermissions;
  }

  public static void injectSaveUserDetailsPipe(SetupCallExperienceScreen.Presenter instance, ActionPipe<SaveUserDetailsAction> saveUserDetailsPipe) {
    instance.saveUserDetailsPipe = saveUserDetailsPipe;
  }
}

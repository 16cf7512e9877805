/*
 * Fills the injectable fields of a SetupDefaultPhoneNumberScreen.Presenter from eight providers.
 * Each injectMembers call takes one value from every provider. The first four go into the
 * ScreenPresenter fields through ScreenPresenter_MembersInjector, and the last four go into the
 * presenter's phoneHelper, userDataHelper, voipHelper and saveUserDetailsPipe. Construction only
 * stores the providers, so values are resolved at injection time.
 */
package com.prinelin.dialer.ui.screen.settings;

import android.view.inputmethod.InputMethodManager;

import com.prinelin.dialer.service.UserDataHelper;
import com.prinelin.dialer.service.api.SaveUserDetailsAction;
import com.prinelin.dialer.service.voip.VoipHelper;
import com.prinelin.dialer.ui.ScreenPresenter_MembersInjector;
import com.prinelin.dialer.ui.util.PhoneHelper;
import com.prinelin.dialer.ui.view.ActivityHelper;
import com.prinelin.dialer.util.ToastHelper;

import dagger.MembersInjector;

import io.techery.janet.ActionPipe;
import io.techery.janet.Janet;

import javax.inject.Provider;

public final class SetupDefaultPhoneNumberScreen_Presenter_MembersInjector
    implements MembersInjector<SetupDefaultPhoneNumberScreen.Presenter> {
  private final Provider<ActivityHelper> activityHelperProvider;

  private final Provider<Janet> janetProvider;

  private final Provider<ToastHelper> toastHelperProvider;

  private final Provider<InputMethodManager> immProvider;

  private final Provider<PhoneHelper> phoneHelperProvider;

  private final Provider<UserDataHelper> userDataHelperProvider;

  private final Provider<VoipHelper> voipHelperProvider;

  private final Provider<ActionPipe<SaveUserDetailsAction>> saveUserDetailsPipeProvider;

  /**
   * Keeps the providers without calling get(), so building the injector resolves no dependency.
   */
  public SetupDefaultPhoneNumberScreen_Presenter_MembersInjector(
      Provider<ActivityHelper> activityHelperProvider,
      Provider<Janet> janetProvider,
      Provider<ToastHelper> toastHelperProvider,
      Provider<InputMethodManager> immProvider,
      Provider<PhoneHelper> phoneHelperProvider,
      Provider<UserDataHelper> userDataHelperProvider,
      Provider<VoipHelper> voipHelperProvider,
      Provider<ActionPipe<SaveUserDetailsAction>> saveUserDetailsPipeProvider) {
    this.activityHelperProvider = activityHelperProvider;
    this.janetProvider = janetProvider;
    this.toastHelperProvider = toastHelperProvider;
    this.immProvider = immProvider;
    this.phoneHelperProvider = phoneHelperProvider;
    this.userDataHelperProvider = userDataHelperProvider;
    this.voipHelperProvider = voipHelperProvider;
    this.saveUserDetailsPipeProvider = saveUserDetailsPipeProvider;
  }

  /**
   * Static factory that forwards its arguments in the same order to the constructor; the order
   * must match because the constructor takes parameters by position.
   */
  public static MembersInjector<SetupDefaultPhoneNumberScreen.Presenter> create(
      Provider<ActivityHelper> activityHelperProvider,
      Provider<Janet> janetProvider,
      Provider<ToastHelper> toastHelperProvider,
      Provider<InputMethodManager> immProvider,
      Provider<PhoneHelper> phoneHelperProvider,
      Provider<UserDataHelper> userDataHelperProvider,
      Provider<VoipHelper> voipHelperProvider,
      Provider<ActionPipe<SaveUserDetailsAction>> saveUserDetailsPipeProvider) {
    return new SetupDefaultPhoneNumberScreen_Presenter_MembersInjector(activityHelperProvider, janetProvider, toastHelperProvider, immProvider, phoneHelperProvider, userDataHelperProvider, voipHelperProvider, saveUserDetailsPipeProvider);
  }

  /**
   * The presenter's onLoad binds saveUserDetailsPipe, so injection must have run before onLoad for
   * that binding to receive a pipe rather than an unset field.
   */
  @Override
  public void injectMembers(SetupDefaultPhoneNumberScreen.Presenter instance) {
    // Base-class fields come first, through ScreenPresenter's own injector; the four calls after
    // them cover only fields declared on this presenter.
    ScreenPresenter_MembersInjector.injectActivityHelper(instance, activityHelperProvider.get());
    ScreenPresenter_MembersInjector.injectJanet(instance, janetProvider.get());
    ScreenPresenter_MembersInjector.injectToastHelper(instance, toastHelperProvider.get());
    ScreenPresenter_MembersInjector.injectImm(instance, immProvider.get());
    // Each call fetches a value from its provider right here, so a provider that creates new
    // objects gives this presenter its own instance.
    injectPhoneHelper(instance, phoneHelperProvider.get());
    injectUserDataHelper(instance, userDataHelperProvider.get());
    injectVoipHelper(instance, voipHelperProvider.get());
    injectSaveUserDetailsPipe(instance, saveUserDetailsPipeProvider.get());
  }

  /**
   * Writes the field directly, so phoneHelper on the presenter must remain accessible from this
   * package.
   */
  public static void injectPhoneHelper(
      SetupDefaultPhoneNumberScreen.Presenter instance, PhoneHelper phoneHelper) {
    instance.phoneHelper = phoneHelper;
  }

  public static void injectUserDataHelper(
      SetupDefaultPhoneNumberScreen.Presenter instance, UserDataHelper userDataHelper) {
    instance.userDataHelper = userDataHelper;
  }

  /**
   * The voipHelper set here is what saveOutGoingNumber uses to refresh the VoIP settings after the
   * new number is stored.
   */
  public static void injectVoipHelper(
      SetupDefaultPhoneNumberScreen.Presenter instance, VoipHelper voipHelper) {
    instance.voipHelper = voipHelper;
  }

  /**
   * Supplies the pipe that the presenter both binds for progress in onLoad and sends actions
   * through on save.
   */
  public static void injectSaveUserDetailsPipe(
      SetupDefaultPhoneNumberScreen.Presenter instance,
      ActionPipe<SaveUserDetailsAction> saveUserDetailsPipe) {
    instance.saveUserDetailsPipe = saveUserDetailsPipe;
  }
}

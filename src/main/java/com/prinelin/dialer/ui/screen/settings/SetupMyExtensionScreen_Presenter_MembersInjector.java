/*
 * Fills every @Inject field of SetupMyExtensionScreen.Presenter from eleven providers captured at
 * construction. injectMembers works base class first: the ScreenPresenter fields, then the
 * SelectExtensionPresenter fields, then the presenter's own three. The SaveUserDetailsAction pipe
 * and UserDataHelper each have two providers because the presenter declares fields with the same
 * names as ones set through the superclass injector, and each copy is filled separately. The
 * static inject methods write one field each, and injectMembers uses them for the subclass fields.
 */
package com.prinelin.dialer.ui.screen.settings;

import android.view.inputmethod.InputMethodManager;

import com.prinelin.dialer.service.UserDataHelper;
import com.prinelin.dialer.service.api.GetAutoreplyAction;
import com.prinelin.dialer.service.api.SaveUserDetailsAction;
import com.prinelin.dialer.service.command.SyncUserSettingsCommand;
import com.prinelin.dialer.service.voip.VoipHelper;
import com.prinelin.dialer.ui.ScreenPresenter_MembersInjector;
import com.prinelin.dialer.ui.screen.SelectExtensionPresenter_MembersInjector;
import com.prinelin.dialer.ui.view.ActivityHelper;
import com.prinelin.dialer.util.ToastHelper;

import dagger.MembersInjector;

import io.techery.janet.ActionPipe;
import io.techery.janet.Janet;

import javax.inject.Provider;

/**
 * Holds providers rather than values, so no dependency is obtained until injectMembers calls get.
 */
public final class SetupMyExtensionScreen_Presenter_MembersInjector implements MembersInjector<SetupMyExtensionScreen.Presenter> {
  private final Provider<ActivityHelper> activityHelperProvider;
  private final Provider<Janet> janetProvider;
  private final Provider<ToastHelper> toastHelperProvider;
  private final Provider<InputMethodManager> immProvider;
  private final Provider<VoipHelper> voipHelperProvider;
  private final Provider<UserDataHelper> userDataHelperProvider;
  private final Provider<ActionPipe<SyncUserSettingsCommand>> syncUserSettingsPipeProvider;
  private final Provider<ActionPipe<SaveUserDetailsAction>> saveUserDetailsPipeProvider;
  /**
   * Feeds the presenter's own saveUserDetailsPipe, while saveUserDetailsPipeProvider feeds the
   * superclass setter of the same name.
   */
  private final Provider<ActionPipe<SaveUserDetailsAction>> saveUserDetailsPipeProvider2;
  private final Provider<ActionPipe<GetAutoreplyAction>> getAutoreplyActionProvider;
  /**
   * Feeds the presenter's own userDataHelper, separately from userDataHelperProvider, which goes
   * to the superclass setter.
   */
  private final Provider<UserDataHelper> userDataHelperProvider2;

  /**
   * Only stores the providers and creates nothing here.
   */
  public SetupMyExtensionScreen_Presenter_MembersInjector(
      Provider<ActivityHelper> activityHelperProvider, Provider<Janet> janetProvider, Provider<ToastHelper> toastHelperProvider, Provider<InputMethodManager> immProvider, Provider<VoipHelper> voipHelperProvider, Provider<UserDataHelper> userDataHelperProvider, Provider<ActionPipe<SyncUserSettingsCommand>> syncUserSettingsPipeProvider, Provider<ActionPipe<SaveUserDetailsAction>> saveUserDetailsPipeProvider, Provider<ActionPipe<SaveUserDetailsAction>> saveUserDetailsPipeProvider2, Provider<ActionPipe<GetAutoreplyAction>> getAutoreplyActionProvider, Provider<UserDataHelper> userDataHelperProvider2) {
    this.activityHelperProvider = activityHelperProvider;
    this.janetProvider = janetProvider;
    this.toastHelperProvider = toastHelperProvider;
    this.immProvider = immProvider;
    this.voipHelperProvider = voipHelperProvider;
    this.userDataHelperProvider = userDataHelperProvider;
    this.syncUserSettingsPipeProvider = syncUserSettingsPipeProvider;
    this.saveUserDetailsPipeProvider = saveUserDetailsPipeProvider;
    this.saveUserDetailsPipeProvider2 = saveUserDetailsPipeProvider2;
    this.getAutoreplyActionProvider = getAutoreplyActionProvider;
    this.userDataHelperProvider2 = userDataHelperProvider2;
  }

  /**
   * Static factory that passes the same eleven providers, in the same order, to the constructor.
   * The two pipe providers share a type, as do the two UserDataHelper providers, so swapping
   * either pair would still compile and wire each field to the other's source.
   */
  public static MembersInjector<SetupMyExtensionScreen.Presenter> create(
      Provider<ActivityHelper> activityHelperProvider, Provider<Janet> janetProvider, Provider<ToastHelper> toastHelperProvider, Provider<InputMethodManager> immProvider, Provider<VoipHelper> voipHelperProvider, Provider<UserDataHelper> userDataHelperProvider, Provider<ActionPipe<SyncUserSettingsCommand>> syncUserSettingsPipeProvider, Provider<ActionPipe<SaveUserDetailsAction>> saveUserDetailsPipeProvider, Provider<ActionPipe<SaveUserDetailsAction>> saveUserDetailsPipeProvider2, Provider<ActionPipe<GetAutoreplyAction>> getAutoreplyActionProvider, Provider<UserDataHelper> userDataHelperProvider2) {
    return new SetupMyExtensionScreen_Presenter_MembersInjector(activityHelperProvider, janetProvider, toastHelperProvider, immProvider, voipHelperProvider, userDataHelperProvider, syncUserSettingsPipeProvider, saveUserDetailsPipeProvider, saveUserDetailsPipeProvider2, getAutoreplyActionProvider, userDataHelperProvider2);
  }

  /**
   * Calls get on each provider once per injected instance, in this order. Whether two calls return
   * the same object depends on how each binding is scoped.
   */
  @Override
  public void injectMembers(SetupMyExtensionScreen.Presenter instance) {
    ScreenPresenter_MembersInjector.injectActivityHelper(instance, activityHelperProvider.get());
    ScreenPresenter_MembersInjector.injectJanet(instance, janetProvider.get());
    ScreenPresenter_MembersInjector.injectToastHelper(instance, toastHelperProvider.get());
    ScreenPresenter_MembersInjector.injectImm(instance, immProvider.get());
    SelectExtensionPresenter_MembersInjector.injectVoipHelper(instance, voipHelperProvider.get());
    SelectExtensionPresenter_MembersInjector.injectUserDataHelper(instance, userDataHelperProvider.get());
    SelectExtensionPresenter_MembersInjector.injectSyncUserSettingsPipe(instance, syncUserSettingsPipeProvider.get());
    SelectExtensionPresenter_MembersInjector.injectSaveUserDetailsPipe(instance, saveUserDetailsPipeProvider.get());
    // Writes the presenter's own field, which the superclass setter above does not reach because
    // the subclass declaration hides it.
    injectSaveUserDetailsPipe(instance, saveUserDetailsPipeProvider2.get());
    injectGetAutoreplyAction(instance, getAutoreplyActionProvider.get());
    injectUserDataHelper(instance, userDataHelperProvider2.get());
  }

  /**
   * Plain assignment to the package-visible field, so this class in the same package sets it
   * without reflection and without a null check.
   */
  public static void injectSaveUserDetailsPipe(SetupMyExtensionScreen.Presenter instance,
      ActionPipe<SaveUserDetailsAction> saveUserDetailsPipe) {
    instance.saveUserDetailsPipe = saveUserDetailsPipe;
  }

  /**
   * The same direct assignment, for the pipe that the success handler uses to request autoreply
   * settings.
   */
  public static void injectGetAutoreplyAction(SetupMyExtensionScreen.Presenter instance,
      ActionPipe<GetAutoreplyAction> getAutoreplyAction) {
    instance.getAutoreplyAction = getAutoreplyAction;
  }

  /**
   * Sets the presenter's own userDataHelper, the one onBackPressed calls.
   */
  public static void injectUserDataHelper(SetupMyExtensionScreen.Presenter instance,
      UserDataHelper userDataHelper) {
    instance.userDataHelper = userDataHelper;
  }
}

/*
 * Fills every @Inject field of SetupMyExtensionSettingScreen.Presenter from eleven providers held
 * since construction. injectMembers goes base class first: the ScreenPresenter fields, then the
 * SelectExtensionPresenter fields, then the presenter's own saveUserDetailsPipe and its two
 * repositories. The SaveUserDetailsAction pipe has two providers because the presenter declares a
 * field with the same name as one set through the superclass injector, and each is filled
 * separately. Each static inject method writes one field, and injectMembers calls them for the
 * subclass fields.
 */
package com.prinelin.dialer.ui.screen.settings;

import android.view.inputmethod.InputMethodManager;

import com.prinelin.dialer.repository.inbox.InboxRepository;
import com.prinelin.dialer.repository.texting.TextingRepository;
import com.prinelin.dialer.service.UserDataHelper;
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
 * Keeps providers, not values; get is only called inside injectMembers, once per provider for each
 * injected instance.
 */
public final class SetupMyExtensionSettingScreen_Presenter_MembersInjector implements MembersInjector<SetupMyExtensionSettingScreen.Presenter> {
  private final Provider<ActivityHelper> activityHelperProvider;
  private final Provider<Janet> janetProvider;
  private final Provider<ToastHelper> toastHelperProvider;
  private final Provider<InputMethodManager> immProvider;
  private final Provider<VoipHelper> voipHelperProvider;
  private final Provider<UserDataHelper> userDataHelperProvider;
  private final Provider<ActionPipe<SyncUserSettingsCommand>> syncUserSettingsPipeProvider;
  private final Provider<ActionPipe<SaveUserDetailsAction>> saveUserDetailsPipeProvider;
  /**
   * Feeds the presenter's own saveUserDetailsPipe, the one onLoad binds, while
   * saveUserDetailsPipeProvider goes to the superclass setter.
   */
  private final Provider<ActionPipe<SaveUserDetailsAction>> saveUserDetailsPipeProvider2;
  private final Provider<TextingRepository> textingRepositoryProvider;
  /**
   * Feeds the repository whose fetchMessages call follows each successful save.
   */
  private final Provider<InboxRepository> inboxRepositoryProvider;

  /**
   * Stores the providers only; no dependency is created here.
   */
  public SetupMyExtensionSettingScreen_Presenter_MembersInjector(
      Provider<ActivityHelper> activityHelperProvider, Provider<Janet> janetProvider, Provider<ToastHelper> toastHelperProvider, Provider<InputMethodManager> immProvider, Provider<VoipHelper> voipHelperProvider, Provider<UserDataHelper> userDataHelperProvider, Provider<ActionPipe<SyncUserSettingsCommand>> syncUserSettingsPipeProvider, Provider<ActionPipe<SaveUserDetailsAction>> saveUserDetailsPipeProvider, Provider<ActionPipe<SaveUserDetailsAction>> saveUserDetailsPipeProvider2, Provider<TextingRepository> textingRepositoryProvider, Provider<InboxRepository> inboxRepositoryProvider) {
    this.activityHelperProvider = activityHelperProvider;
    this.janetProvider = janetProvider;
    this.toastHelperProvider = toastHelperProvider;
    this.immProvider = immProvider;
    this.voipHelperProvider = voipHelperProvider;
    this.userDataHelperProvider = userDataHelperProvider;
    this.syncUserSettingsPipeProvider = syncUserSettingsPipeProvider;
    this.saveUserDetailsPipeProvider = saveUserDetailsPipeProvider;
    this.saveUserDetailsPipeProvider2 = saveUserDetailsPipeProvider2;
    this.textingRepositoryProvider = textingRepositoryProvider;
    this.inboxRepositoryProvider = inboxRepositoryProvider;
  }

  /**
   * Factory that forwards its eleven providers unchanged to the constructor. The two
   * SaveUserDetailsAction pipe providers share a type, so swapping them would compile and wire
   * each field to the other's source.
   */
  public static MembersInjector<SetupMyExtensionSettingScreen.Presenter> create(
      Provider<ActivityHelper> activityHelperProvider, Provider<Janet> janetProvider, Provider<ToastHelper> toastHelperProvider, Provider<InputMethodManager> immProvider, Provider<VoipHelper> voipHelperProvider, Provider<UserDataHelper> userDataHelperProvider, Provider<ActionPipe<SyncUserSettingsCommand>> syncUserSettingsPipeProvider, Provider<ActionPipe<SaveUserDetailsAction>> saveUserDetailsPipeProvider, Provider<ActionPipe<SaveUserDetailsAction>> saveUserDetailsPipeProvider2, Provider<TextingRepository> textingRepositoryProvider, Provider<InboxRepository> inboxRepositoryProvider) {
    return new SetupMyExtensionSettingScreen_Presenter_MembersInjector(activityHelperProvider, janetProvider, toastHelperProvider, immProvider, voipHelperProvider, userDataHelperProvider, syncUserSettingsPipeProvider, saveUserDetailsPipeProvider, saveUserDetailsPipeProvider2, textingRepositoryProvider, inboxRepositoryProvider);
  }

  /**
   * Each call pulls a fresh get from every provider, so injecting two presenters asks each
   * provider twice. Whether the objects returned are shared depends on how each binding is scoped.
   */
  @Override
  public void injectMembers(SetupMyExtensionSettingScreen.Presenter instance) {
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
    injectTextingRepository(instance, textingRepositoryProvider.get());
    injectInboxRepository(instance, inboxRepositoryProvider.get());
  }

  /**
   * Plain field assignment; the field is package-visible, so this class in the same package sets
   * it without reflection.
   */
  public static void injectSaveUserDetailsPipe(SetupMyExtensionSettingScreen.Presenter instance,
      ActionPipe<SaveUserDetailsAction> saveUserDetailsPipe) {
    instance.saveUserDetailsPipe = saveUserDetailsPipe;
  }

  /**
   * The same plain assignment, for textingRepository.
   */
  public static void injectTextingRepository(SetupMyExtensionSettingScreen.Presenter instance,
      TextingRepository textingRepository) {
    instance.textingRepository = textingRepository;
  }

  /**
   * Sets the inboxRepository that the success handler in onLoad uses.
   */
  public static void injectInboxRepository(SetupMyExtensionSettingScreen.Presenter instance,
      InboxRepository inboxRepository) {
    instance.inboxRepository = inboxRepository;
  }
}

/*
 * Fills the injected fields of a SyncSettingsScreen.Presenter from fifteen providers, one provider
 * per field. injectMembers first sets the four fields that ScreenPresenter_MembersInjector handles
 * (activity helper, Janet, toast helper and input method manager), then the eleven presenter
 * fields through this class's static helpers. Each provider's get() is called once per injection,
 * so whether two presenters share an instance depends only on how each provider is scoped. The
 * static helpers are public and can also set a single field on their own.
 */
package com.prinelin.dialer.ui.screen.settings;

import android.app.Application;
import android.view.inputmethod.InputMethodManager;

import com.prinelin.dialer.repository.inbox.InboxRepository;
import com.prinelin.dialer.repository.texting.TextingRepository;
import com.prinelin.dialer.service.PubNubEDGEHelper;
import com.prinelin.dialer.service.UserDataHelper;
import com.prinelin.dialer.service.api.SavePushSettingsAction;
import com.prinelin.dialer.service.api.SaveSyncAccessPoints;
import com.prinelin.dialer.service.command.SyncUserSettingsCommand;
import com.prinelin.dialer.ui.ScreenPresenter_MembersInjector;
import com.prinelin.dialer.ui.view.ActivityHelper;
import com.prinelin.dialer.util.RxPreferences;
import com.prinelin.dialer.util.ToastHelper;
import com.tbruyelle.rxpermissions.RxPermissions;

import dagger.MembersInjector;

import io.techery.janet.ActionPipe;
import io.techery.janet.Janet;

import javax.inject.Provider;

public final class SyncSettingsScreen_Presenter_MembersInjector implements MembersInjector<SyncSettingsScreen.Presenter> {
  /**
   * Feeds the base-class activity helper, which is set through ScreenPresenter_MembersInjector and
   * not through this class's own injectActivityHelper.
   */
  private final Provider<ActivityHelper> activityHelperProvider;
  private final Provider<Janet> janetProvider;
  private final Provider<ToastHelper> toastHelperProvider;
  private final Provider<InputMethodManager> immProvider;
  /**
   * A second ActivityHelper provider that feeds this class's injectActivityHelper. It is kept
   * separate from activityHelperProvider so each of the two injection paths has its own source.
   */
  private final Provider<ActivityHelper> activityHelperProvider2;
  private final Provider<RxPreferences> rxPreferencesProvider;
  private final Provider<UserDataHelper> userDataHelperProvider;
  private final Provider<Application> appProvider;
  private final Provider<PubNubEDGEHelper> pubNubEDGEHelperProvider;
  /**
   * The three ActionPipe providers differ only in their action type. The generic parameter is what
   * keeps each pipe bound to its matching presenter field.
   */
  private final Provider<ActionPipe<SaveSyncAccessPoints>> saveSyncAccessPointsPipeProvider;
  private final Provider<InboxRepository> inboxRepositoryProvider;
  private final Provider<TextingRepository> textingRepositoryProvider;
  private final Provider<ActionPipe<SavePushSettingsAction>> savePushSettingsPipeProvider;
  private final Provider<RxPermissions> rxPermissionsProvider;
  private final Provider<ActionPipe<SyncUserSettingsCommand>> syncUserSettingsPipeProvider;

  /**
   * Only stores the providers and calls get() on none of them, so no dependency is created until
   * injectMembers runs.
   */
  public SyncSettingsScreen_Presenter_MembersInjector(Provider<ActivityHelper> activityHelperProvider, Provider<Janet> janetProvider, Provider<ToastHelper> toastHelperProvider, Provider<InputMethodManager> immProvider, Provider<ActivityHelper> activityHelperProvider2, Provider<RxPreferences> rxPreferencesProvider, Provider<UserDataHelper> userDataHelperProvider, Provider<Application> appProvider, Provider<PubNubEDGEHelper> pubNubEDGEHelperProvider, Provider<ActionPipe<SaveSyncAccessPoints>> saveSyncAccessPointsPipeProvider, Provider<InboxRepository> inboxRepositoryProvider, Provider<TextingRepository> textingRepositoryProvider, Provider<ActionPipe<SavePushSettingsAction>> savePushSettingsPipeProvider, Provider<RxPermissions> rxPermissionsProvider, Provider<ActionPipe<SyncUserSettingsCommand>> syncUserSettingsPipeProvider) {
    this.activityHelperProvider = activityHelperProvider;
    this.janetProvider = janetProvider;
    this.toastHelperProvider = toastHelperProvider;
    this.immProvider = immProvider;
    this.activityHelperProvider2 = activityHelperProvider2;
    this.rxPreferencesProvider = rxPreferencesProvider;
    this.userDataHelperProvider = userDataHelperProvider;
    this.appProvider = appProvider;
    this.pubNubEDGEHelperProvider = pubNubEDGEHelperProvider;
    this.saveSyncAccessPointsPipeProvider = saveSyncAccessPointsPipeProvider;
    this.inboxRepositoryProvider = inboxRepositoryProvider;
    this.textingRepositoryProvider = textingRepositoryProvider;
    this.savePushSettingsPipeProvider = savePushSettingsPipeProvider;
    this.rxPermissionsProvider = rxPermissionsProvider;
    this.syncUserSettingsPipeProvider = syncUserSettingsPipeProvider;
  }

  /**
   * Takes its arguments in the same order as the constructor and passes them straight through. The
   * two ActivityHelper providers share a type, so swapping them still compiles but sends each
   * instance to the other field.
   */
  public static MembersInjector<SyncSettingsScreen.Presenter> create(Provider<ActivityHelper> activityHelperProvider, Provider<Janet> janetProvider, Provider<ToastHelper> toastHelperProvider, Provider<InputMethodManager> immProvider, Provider<ActivityHelper> activityHelperProvider2, Provider<RxPreferences> rxPreferencesProvider, Provider<UserDataHelper> userDataHelperProvider, Provider<Application> appProvider, Provider<PubNubEDGEHelper> pubNubEDGEHelperProvider, Provider<ActionPipe<SaveSyncAccessPoints>> saveSyncAccessPointsPipeProvider, Provider<InboxRepository> inboxRepositoryProvider, Provider<TextingRepository> textingRepositoryProvider, Provider<ActionPipe<SavePushSettingsAction>> savePushSettingsPipeProvider, Provider<RxPermissions> rxPermissionsProvider, Provider<ActionPipe<SyncUserSettingsCommand>> syncUserSettingsPipeProvider) {
    return new SyncSettingsScreen_Presenter_MembersInjector(activityHelperProvider, janetProvider, toastHelperProvider, immProvider, activityHelperProvider2, rxPreferencesProvider, userDataHelperProvider, appProvider, pubNubEDGEHelperProvider, saveSyncAccessPointsPipeProvider, inboxRepositoryProvider, textingRepositoryProvider, savePushSettingsPipeProvider, rxPermissionsProvider, syncUserSettingsPipeProvider);
  }

  /**
   * Sets the base-class fields before the presenter's own fields. A new provider needs a matching
   * field on the presenter, a helper here, and a call in this method.
   */
  @Override
  public void injectMembers(SyncSettingsScreen.Presenter instance) {
    ScreenPresenter_MembersInjector.injectActivityHelper(instance, activityHelperProvider.get());
    ScreenPresenter_MembersInjector.injectJanet(instance, janetProvider.get());
    ScreenPresenter_MembersInjector.injectToastHelper(instance, toastHelperProvider.get());
    ScreenPresenter_MembersInjector.injectImm(instance, immProvider.get());
    // Uses the second provider, so this assignment targets the presenter's own activityHelper
    // field and not the one set through the base-class injector above.
    injectActivityHelper(instance, activityHelperProvider2.get());
    injectRxPreferences(instance, rxPreferencesProvider.get());
    injectUserDataHelper(instance, userDataHelperProvider.get());
    injectApp(instance, appProvider.get());
    injectPubNubEDGEHelper(instance, pubNubEDGEHelperProvider.get());
    injectSaveSyncAccessPointsPipe(instance, saveSyncAccessPointsPipeProvider.get());
    injectInboxRepository(instance, inboxRepositoryProvider.get());
    injectTextingRepository(instance, textingRepositoryProvider.get());
    injectSavePushSettingsPipe(instance, savePushSettingsPipeProvider.get());
    injectRxPermissions(instance, rxPermissionsProvider.get());
    injectSyncUserSettingsPipe(instance, syncUserSettingsPipeProvider.get());
  }

  /**
   * Assigns the field directly, so each target field on the presenter must be visible to this
   * package and cannot be private.
   */
  public static void injectActivityHelper(SyncSettingsScreen.Presenter instance,
      ActivityHelper activityHelper) {
    instance.activityHelper = activityHelper;
  }

  public static void injectRxPreferences(SyncSettingsScreen.Presenter instance,
      RxPreferences rxPreferences) {
    instance.rxPreferences = rxPreferences;
  }

  public static void injectUserDataHelper(SyncSettingsScreen.Presenter instance,
      UserDataHelper userDataHelper) {
    instance.userDataHelper = userDataHelper;
  }

  public static void injectApp(SyncSettingsScreen.Presenter instance, Application app) {
    instance.app = app;
  }

  public static void injectPubNubEDGEHelper(SyncSettingsScreen.Presenter instance,
      PubNubEDGEHelper pubNubEDGEHelper) {
    instance.pubNubEDGEHelper = pubNubEDGEHelper;
  }

  /**
   * The pipe is assigned as given. Whether it is shared with other screens depends on how its
   * provider is scoped.
   */
  public static void injectSaveSyncAccessPointsPipe(SyncSettingsScreen.Presenter instance,
      ActionPipe<SaveSyncAccessPoints> saveSyncAccessPointsPipe) {
    instance.saveSyncAccessPointsPipe = saveSyncAccessPointsPipe;
  }

  public static void injectInboxRepository(SyncSettingsScreen.Presenter instance,
      InboxRepository inboxRepository) {
    instance.inboxRepository = inboxRepository;
  }

  public static void injectTextingRepository(SyncSettingsScreen.Presenter instance,
      TextingRepository textingRepository) {
    instance.textingRepository = textingRepository;
  }

  public static void injectSavePushSettingsPipe(SyncSettingsScreen.Presenter instance,
      ActionPipe<SavePushSettingsAction> savePushSettingsPipe) {
    instance.savePushSettingsPipe = savePushSettingsPipe;
  }

  public static void injectRxPermissions(SyncSettingsScreen.Presenter instance,
      RxPermissions rxPermissions) {
    instance.rxPermissions = rxPermissions;
  }

  /**
   * The last helper runs last in injectMembers, so once it returns every field of the presenter
   * has been set.
   */
  public static void injectSyncUserSettingsPipe(SyncSettingsScreen.Presenter instance,
      ActionPipe<SyncUserSettingsCommand> syncUserSettingsPipe) {
    instance.syncUserSettingsPipe = syncUserSettingsPipe;
  }
}

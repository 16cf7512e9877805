package com.prinelin.dialer.di;
import com.prinelin.dialer.repository.inbox.InboxRepository;
import com.prinelin.dialer.service.CNameLoader;
import com.prinelin.dialer.ui.ScreenPresenter_MembersInjector;
import com.prinelin.dialer.ui.screen.ExtensionListPresenter_MembersInjector;
import com.prinelin.dialer.ui.screen.HistoryScreen;
import com.prinelin.dialer.ui.screen.HistoryScreen_Presenter_MembersInjector;
import com.prinelin.dialer.ui.screen.calls_tab.InboxScreen;
import com.prinelin.dialer.ui.screen.calls_tab.InboxScreen_Presenter_MembersInjector;
import com.prinelin.dialer.ui.screen.settings.AccessNumberScreen;
import com.prinelin.dialer.ui.screen.settings.AccessNumberScreen_Presenter_MembersInjector;
import com.prinelin.dialer.ui.screen.settings.CallForwardingExtensionListScreen;
import com.prinelin.dialer.ui.screen.settings.CallForwardingExtensionListScreen_Presenter_MembersInjector;
import com.prinelin.dialer.ui.screen.settings.CallForwardingScreen;
import com.prinelin.dialer.ui.screen.settings.CallForwardingScreen_Presenter_MembersInjector;
import com.prinelin.dialer.ui.screen.settings.InterceptCallScreen;
import com.prinelin.dialer.ui.screen.settings.InterceptCallScreen_Presenter_MembersInjector;
import com.prinelin.dialer.ui.screen.settings.SetupGreetingExtensionScreen;
import com.prinelin.dialer.ui.screen.settings.SyncSettingsScreen;
import com.prinelin.dialer.ui.screen.settings.SyncSettingsScreen_Presenter_MembersInjector;
import com.prinelin.dialer.ui.util.ActivityResultPresenter;
import com.prinelin.dialer.ui.util.MakeCallHelper;
import com.prinelin.dialer.ui.view.ActivityHelper;
import com.prinelin.dialer.util.ToastHelper;
import com.prinelin.domain.tracking.TrackEventCase;
import com.prinelin.domain.tracking.TrackEventDataCase;
import com.tbruyelle.rxpermissions.RxPermissions;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Holds one ActivityComponentImpl type, which builds presenters by field injection. Each
 * injectPresenterN fills a presenter that has already been constructed and returns the same
 * instance, so callers can chain or return it directly.
 */
public final class DaggerActivityComponent {

  /**
   * Resolves activity-level dependencies from its own Provider fields and app-level ones through
   * appComponent. The Provider fields are raw, so every get() result is cast to its expected type
   * at the call site. Changing a provider's bound type without updating these casts fails only at
   * runtime, with a ClassCastException.
   */
  public static final class ActivityComponentImpl implements ActivityComponent {
    private Provider provideActivityOwnerHelperProvider;

    private Provider provideMakeCallPresenterHelperProvider;

    private Provider provideRxPermissionsProvider;

    private Provider provideToastHelperProvider;

    private Provider provideUserNameLoaderProvider;

    private Provider inboxRepositoryProvider;

    private Provider provideActivityResultPresenterProvider;

    /**
     * Source of every app-wide dependency. Each value read from it goes through
     * Preconditions.checkNotNullFromComponent, so a null from the app component fails here during
     * injection rather than later inside a presenter.
     */
    private final AppComponent appComponent;

    /**
     * Fills the four ScreenPresenter base fields first, then the InboxScreen fields. The order
     * follows the class hierarchy, base members before subclass members, so a subclass setter that
     * reads a base field finds it already set.
     */
    private InboxScreen.Presenter injectPresenter15(InboxScreen.Presenter instance) {
      ScreenPresenter_MembersInjector.injectActivityHelper(instance, (ActivityHelper) provideActivityOwnerHelperProvider.get());
      ScreenPresenter_MembersInjector.injectJanet(instance, Preconditions.checkNotNullFromComponent(appComponent.janet()));
      ScreenPresenter_MembersInjector.injectToastHelper(instance, (ToastHelper) provideToastHelperProvider.get());
      ScreenPresenter_MembersInjector.injectImm(instance, Preconditions.checkNotNullFromComponent(appComponent.inputMethodManager()));
      InboxScreen_Presenter_MembersInjector.injectContext(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      InboxScreen_Presenter_MembersInjector.injectActivityResult(instance, (ActivityResultPresenter) provideActivityResultPresenterProvider.get());
      InboxScreen_Presenter_MembersInjector.injectUserDataHelper(instance, Preconditions.checkNotNullFromComponent(appComponent.userDataHelper()));
      InboxScreen_Presenter_MembersInjector.injectPhoneHelper(instance, Preconditions.checkNotNullFromComponent(appComponent.providePhoneHelper()));
      InboxScreen_Presenter_MembersInjector.injectRxPreferences(instance, Preconditions.checkNotNullFromComponent(appComponent.sharedPreferences()));
      InboxScreen_Presenter_MembersInjector.injectMakeCallHelper(instance, (MakeCallHelper) provideMakeCallPresenterHelperProvider.get());
      InboxScreen_Presenter_MembersInjector.injectRxPermissions(instance, (RxPermissions) provideRxPermissionsProvider.get());
      InboxScreen_Presenter_MembersInjector.injectContactHelper(instance, Preconditions.checkNotNullFromComponent(appComponent.contactHelper()));
      // Uses this component's own coreService() method rather than a Provider field or
      // appComponent, so the presenter receives whatever that method returns on each call.
      InboxScreen_Presenter_MembersInjector.injectCoreService(instance, coreService());
      InboxScreen_Presenter_MembersInjector.injectApiCallHelper(instance, Preconditions.checkNotNullFromComponent(appComponent.callApiHelper()));
      InboxScreen_Presenter_MembersInjector.injectUnifiedViewFlag(instance, Preconditions.checkNotNullFromComponent(appComponent.unifiedViewFlag()));
      InboxScreen_Presenter_MembersInjector.injectEditContactUriPipe(instance, Preconditions.checkNotNullFromComponent(appComponent.provideGetEditContactUriCommand()));
      InboxScreen_Presenter_MembersInjector.injectSaveBlockNumberActionPipe(instance, Preconditions.checkNotNullFromComponent(appComponent.provideSaveBlockNumberAction()));
      InboxScreen_Presenter_MembersInjector.injectUnblockNumberActionPipe(instance, Preconditions.checkNotNullFromComponent(appComponent.provideDeleteBlockNumberAction()));
      InboxScreen_Presenter_MembersInjector.injectGetContactsPipe(instance, Preconditions.checkNotNullFromComponent(appComponent.provideGetContactsCommand()));
      InboxScreen_Presenter_MembersInjector.injectInboxRepository(instance, (InboxRepository) inboxRepositoryProvider.get());
      InboxScreen_Presenter_MembersInjector.injectContactRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.contactRepository()));
      InboxScreen_Presenter_MembersInjector.injectGetBlockedNumbersListActionPipe(instance, Preconditions.checkNotNullFromComponent(appComponent.provideGetBlockNumberListAction()));
      // TrackEventCase and TrackEventDataCase are created with new on every injection. No
      // presenter shares these instances with another presenter or with an earlier injection of
      // the same one.
      InboxScreen_Presenter_MembersInjector.injectTrackEvent(instance, new TrackEventCase());
      InboxScreen_Presenter_MembersInjector.injectTrackEventData(instance, new TrackEventDataCase());
      // Cast must match the type bound by provideUserNameLoaderProvider; the same provider feeds
      // HistoryScreen's CNAM loader below.
      InboxScreen_Presenter_MembersInjector.injectCnamLoader(instance, (CNameLoader) provideUserNameLoaderProvider.get());
      return instance;
    }

    /**
     * Injects the fields declared on ExtensionListPresenter, not ones declared on
     * SetupGreetingExtensionScreen. That fits this presenter taking those members from
     * ExtensionListPresenter through inheritance.
     */
    private SetupGreetingExtensionScreen.Presenter injectPresenter16(
        SetupGreetingExtensionScreen.Presenter instance) {
      ScreenPresenter_MembersInjector.injectActivityHelper(instance, (ActivityHelper) provideActivityOwnerHelperProvider.get());
      ScreenPresenter_MembersInjector.injectJanet(instance, Preconditions.checkNotNullFromComponent(appComponent.janet()));
      ScreenPresenter_MembersInjector.injectToastHelper(instance, (ToastHelper) provideToastHelperProvider.get());
      ScreenPresenter_MembersInjector.injectImm(instance, Preconditions.checkNotNullFromComponent(appComponent.inputMethodManager()));
      // The application object is injected here under the name application. InboxScreen and
      // HistoryScreen receive the same appComponent.application() as context, and
      // SyncSettingsScreen receives it as app.
      ExtensionListPresenter_MembersInjector.injectApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      ExtensionListPresenter_MembersInjector.injectUserDataHelper(instance, Preconditions.checkNotNullFromComponent(appComponent.userDataHelper()));
      ExtensionListPresenter_MembersInjector.injectSharedData(instance, Preconditions.checkNotNullFromComponent(appComponent.sharedData()));
      return instance;
    }

    /**
     * Takes most of the same set as the inbox presenter: block and unblock pipes, contacts pipe,
     * blocked-list pipe, CNAM loader and tracking cases. The history-specific additions are the
     * refresh-history pipe and the history call cache, both from appComponent.
     */
    private HistoryScreen.Presenter injectPresenter17(HistoryScreen.Presenter instance) {
      ScreenPresenter_MembersInjector.injectActivityHelper(instance, (ActivityHelper) provideActivityOwnerHelperProvider.get());
      ScreenPresenter_MembersInjector.injectJanet(instance, Preconditions.checkNotNullFromComponent(appComponent.janet()));
      ScreenPresenter_MembersInjector.injectToastHelper(instance, (ToastHelper) provideToastHelperProvider.get());
      ScreenPresenter_MembersInjector.injectImm(instance, Preconditions.checkNotNullFromComponent(appComponent.inputMethodManager()));
      HistoryScreen_Presenter_MembersInjector.injectContext(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      HistoryScreen_Presenter_MembersInjector.injectActivityResult(instance, (ActivityResultPresenter) provideActivityResultPresenterProvider.get());
      HistoryScreen_Presenter_MembersInjector.injectMakeCallHelper(instance, (MakeCallHelper) provideMakeCallPresenterHelperProvider.get());
      HistoryScreen_Presenter_MembersInjector.injectPhoneHelper(instance, Preconditions.checkNotNullFromComponent(appComponent.providePhoneHelper()));
      HistoryScreen_Presenter_MembersInjector.injectRxPreferences(instance, Preconditions.checkNotNullFromComponent(appComponent.sharedPreferences()));
      HistoryScreen_Presenter_MembersInjector.injectUserDataHelper(instance, Preconditions.checkNotNullFromComponent(appComponent.userDataHelper()));
      HistoryScreen_Presenter_MembersInjector.injectCallApiHelper(instance, Preconditions.checkNotNullFromComponent(appComponent.callApiHelper()));
      HistoryScreen_Presenter_MembersInjector.injectRxPermissions(instance, (RxPermissions) provideRxPermissionsProvider.get());
      HistoryScreen_Presenter_MembersInjector.injectContactHelper(instance, Preconditions.checkNotNullFromComponent(appComponent.contactHelper()));
      HistoryScreen_Presenter_MembersInjector.injectRefreshHistoryPipe(instance, Preconditions.checkNotNullFromComponent(appComponent.provideGetCallHistoryCommand()));
      HistoryScreen_Presenter_MembersInjector.injectSaveBlockNumberActionPipe(instance, Preconditions.checkNotNullFromComponent(appComponent.provideSaveBlockNumberAction()));
      HistoryScreen_Presenter_MembersInjector.injectUnblockNumberActionPipe(instance, Preconditions.checkNotNullFromComponent(appComponent.provideDeleteBlockNumberAction()));
      HistoryScreen_Presenter_MembersInjector.injectGetContactsPipe(instance, Preconditions.checkNotNullFromComponent(appComponent.provideGetContactsCommand()));
      // Cache comes from appComponent.getHistoryCallCache(). Whether every history presenter
      // shares one cache depends on that method's scoping.
      HistoryScreen_Presenter_MembersInjector.injectHistoryCallCache(instance, Preconditions.checkNotNullFromComponent(appComponent.getHistoryCallCache()));
      HistoryScreen_Presenter_MembersInjector.injectContactRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.contactRepository()));
      HistoryScreen_Presenter_MembersInjector.injectGetBlockedNumbersListActionPipe(instance, Preconditions.checkNotNullFromComponent(appComponent.provideGetBlockNumberListAction()));
      HistoryScreen_Presenter_MembersInjector.injectTrackEvent(instance, new TrackEventCase());
      HistoryScreen_Presenter_MembersInjector.injectTrackEventData(instance, new TrackEventDataCase());
      HistoryScreen_Presenter_MembersInjector.injectUnifiedViewFlag(instance, Preconditions.checkNotNullFromComponent(appComponent.unifiedViewFlag()));
      HistoryScreen_Presenter_MembersInjector.injectCnamLoader(instance, (CNameLoader) provideUserNameLoaderProvider.get());
      return instance;
    }

    /**
     * Injects only preferences and a fresh TrackEventDataCase beyond the base fields. This
     * presenter receives no TrackEventCase.
     */
    private AccessNumberScreen.Presenter injectPresenter18(AccessNumberScreen.Presenter instance) {
      ScreenPresenter_MembersInjector.injectActivityHelper(instance, (ActivityHelper) provideActivityOwnerHelperProvider.get());
      ScreenPresenter_MembersInjector.injectJanet(instance, Preconditions.checkNotNullFromComponent(appComponent.janet()));
      ScreenPresenter_MembersInjector.injectToastHelper(instance, (ToastHelper) provideToastHelperProvider.get());
      ScreenPresenter_MembersInjector.injectImm(instance, Preconditions.checkNotNullFromComponent(appComponent.inputMethodManager()));
      AccessNumberScreen_Presenter_MembersInjector.injectRxPreferences(instance, Preconditions.checkNotNullFromComponent(appComponent.sharedPreferences()));
      AccessNumberScreen_Presenter_MembersInjector.injectTrackEventData(instance, new TrackEventDataCase());
      return instance;
    }

    /**
     * Beyond the base fields, only preferences and RxPermissions are injected here.
     */
    private InterceptCallScreen.Presenter injectPresenter19(InterceptCallScreen.Presenter instance) {
      ScreenPresenter_MembersInjector.injectActivityHelper(instance, (ActivityHelper) provideActivityOwnerHelperProvider.get());
      ScreenPresenter_MembersInjector.injectJanet(instance, Preconditions.checkNotNullFromComponent(appComponent.janet()));
      ScreenPresenter_MembersInjector.injectToastHelper(instance, (ToastHelper) provideToastHelperProvider.get());
      ScreenPresenter_MembersInjector.injectImm(instance, Preconditions.checkNotNullFromComponent(appComponent.inputMethodManager()));
      InterceptCallScreen_Presenter_MembersInjector.injectRxPreferences(instance, Preconditions.checkNotNullFromComponent(appComponent.sharedPreferences()));
      InterceptCallScreen_Presenter_MembersInjector.injectRxPermissions(instance, (RxPermissions) provideRxPermissionsProvider.get());
      return instance;
    }

    /**
     * All call-forwarding collaborators here come from appComponent; none come from this
     * component's own providers apart from the base ActivityHelper and ToastHelper.
     */
    private CallForwardingScreen.Presenter injectPresenter20(CallForwardingScreen.Presenter instance) {
      ScreenPresenter_MembersInjector.injectActivityHelper(instance, (ActivityHelper) provideActivityOwnerHelperProvider.get());
      ScreenPresenter_MembersInjector.injectJanet(instance, Preconditions.checkNotNullFromComponent(appComponent.janet()));
      ScreenPresenter_MembersInjector.injectToastHelper(instance, (ToastHelper) provideToastHelperProvider.get());
      ScreenPresenter_MembersInjector.injectImm(instance, Preconditions.checkNotNullFromComponent(appComponent.inputMethodManager()));
      CallForwardingScreen_Presenter_MembersInjector.injectCallForwardingHelper(instance, Preconditions.checkNotNullFromComponent(appComponent.callForwardingHelper()));
      CallForwardingScreen_Presenter_MembersInjector.injectPhoneHelper(instance, Preconditions.checkNotNullFromComponent(appComponent.providePhoneHelper()));
      CallForwardingScreen_Presenter_MembersInjector.injectSaveCallDestinationPipe(instance, Preconditions.checkNotNullFromComponent(appComponent.provideSaveCallDestinationAction()));
      CallForwardingScreen_Presenter_MembersInjector.injectSaveCallForwardingPipe(instance, Preconditions.checkNotNullFromComponent(appComponent.provideSaveCallForwardingAction()));
      // The same get-call-forwarding action feeds CallForwardingExtensionListScreen's
      // callForwardingPipe below. Changing the appComponent binding affects both screens.
      CallForwardingScreen_Presenter_MembersInjector.injectCallForwardingPipe(instance, Preconditions.checkNotNullFromComponent(appComponent.provideGetCallForwardingAction()));
      CallForwardingScreen_Presenter_MembersInjector.injectUserDataHelper(instance, Preconditions.checkNotNullFromComponent(appComponent.userDataHelper()));
      return instance;
    }

    /**
     * ActivityHelper is injected twice: once into the ScreenPresenter base field and once into a
     * SyncSettingsScreen field. Each time it comes from a separate
     * provideActivityOwnerHelperProvider.get() call, so the two fields hold the same object only
     * if that provider is scoped.
     */
    private SyncSettingsScreen.Presenter injectPresenter21(SyncSettingsScreen.Presenter instance) {
      ScreenPresenter_MembersInjector.injectActivityHelper(instance, (ActivityHelper) provideActivityOwnerHelperProvider.get());
      ScreenPresenter_MembersInjector.injectJanet(instance, Preconditions.checkNotNullFromComponent(appComponent.janet()));
      ScreenPresenter_MembersInjector.injectToastHelper(instance, (ToastHelper) provideToastHelperProvider.get());
      ScreenPresenter_MembersInjector.injectImm(instance, Preconditions.checkNotNullFromComponent(appComponent.inputMethodManager()));
      SyncSettingsScreen_Presenter_MembersInjector.injectActivityHelper(instance, (ActivityHelper) provideActivityOwnerHelperProvider.get());
      SyncSettingsScreen_Presenter_MembersInjector.injectRxPreferences(instance, Preconditions.checkNotNullFromComponent(appComponent.sharedPreferences()));
      SyncSettingsScreen_Presenter_MembersInjector.injectUserDataHelper(instance, Preconditions.checkNotNullFromComponent(appComponent.userDataHelper()));
      SyncSettingsScreen_Presenter_MembersInjector.injectApp(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      SyncSettingsScreen_Presenter_MembersInjector.injectPubNubEDGEHelper(instance, Preconditions.checkNotNullFromComponent(appComponent.pubNubEDGEHelper()));
      SyncSettingsScreen_Presenter_MembersInjector.injectSaveSyncAccessPointsPipe(instance, Preconditions.checkNotNullFromComponent(appComponent.provideSaveSyncAccessPoints()));
      // The inbox repository comes from this component's inboxRepositoryProvider, the same one the
      // inbox presenter uses. The texting repository on the next line comes from appComponent.
      SyncSettingsScreen_Presenter_MembersInjector.injectInboxRepository(instance, (InboxRepository) inboxRepositoryProvider.get());
      SyncSettingsScreen_Presenter_MembersInjector.injectTextingRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.textingRepository()));
      SyncSettingsScreen_Presenter_MembersInjector.injectSavePushSettingsPipe(instance, Preconditions.checkNotNullFromComponent(appComponent.provideSavePushSettingsAction()));
      SyncSettingsScreen_Presenter_MembersInjector.injectRxPermissions(instance, (RxPermissions) provideRxPermissionsProvider.get());
      SyncSettingsScreen_Presenter_MembersInjector.injectSyncUserSettingsPipe(instance, Preconditions.checkNotNullFromComponent(appComponent.provideSyncUserSettingsCommand()));
      return instance;
    }

    /**
     * Beyond the base fields, only user data and the get-call-forwarding pipe are injected here.
     */
    private CallForwardingExtensionListScreen.Presenter injectPresenter22(
        CallForwardingExtensionListScreen.Presenter instance) {
      ScreenPresenter_MembersInjector.injectActivityHelper(instance, (ActivityHelper) provideActivityOwnerHelperProvider.get());
      ScreenPresenter_MembersInjector.injectJanet(instance, Preconditions.checkNotNullFromComponent(appComponent.janet()));
      ScreenPresenter_MembersInjector.injectToastHelper(instance, (ToastHelper) provideToastHelperProvider.get());
      ScreenPresenter_MembersInjector.injectImm(instance, Preconditions.checkNotNullFromComponent(appComponent.inputMethodManager()));
      CallForwardingExtensionListScreen_Presenter_MembersInjector.injectUserDataHelper(instance, Preconditions.checkNotNullFromComponent(appComponent.userDataHelper()));
      CallForwardingExtensionListScreen_Presenter_MembersInjector.injectCallForwardingPipe(instance, Preconditions.checkNotNullFromComponent(appComponent.provideGetCallForwardingAction()));
      return instance;
    }
  }
}

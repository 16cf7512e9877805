package com.prinelin.dialer.di;

import com.prinelin.dialer.repository.inbox.InboxRepository;
import com.prinelin.dialer.service.CNameLoader;
import com.prinelin.dialer.ui.ScreenPresenter_MembersInjector;
import com.prinelin.dialer.ui.screen.ExtensionListPresenter_MembersInjector;
import com.prinelin.dialer.ui.screen.FavoritesMainScreen;
import com.prinelin.dialer.ui.screen.FavoritesMainScreen_Presenter_MembersInjector;
import com.prinelin.dialer.ui.screen.HistoryDetailsScreen;
import com.prinelin.dialer.ui.screen.HistoryDetailsScreen_Presenter_MembersInjector;
import com.prinelin.dialer.ui.screen.callsTab.FaxMessageScreen;
import com.prinelin.dialer.ui.screen.callsTab.FaxMessageScreen_Presenter_MembersInjector;
import com.prinelin.dialer.ui.screen.contacts.FavoriteNumbersScreen;
import com.prinelin.dialer.ui.screen.contacts.FavoriteNumbersScreen_Presenter_MembersInjector;
import com.prinelin.dialer.ui.screen.settings.FavoriteExtensionsScreen;
import com.prinelin.dialer.ui.screen.settings.FavoriteExtensionsScreen_Presenter_MembersInjector;
import com.prinelin.dialer.ui.screen.texts.TextsPresenter_MembersInjector;
import com.prinelin.dialer.ui.screen.texts.TextsTabScreen;
import com.prinelin.dialer.ui.screen.texts.TextsTabScreen_Presenter_MembersInjector;
import com.prinelin.dialer.ui.screen.texts.TextsUndoneScreen;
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
 * Generated component that wires up dependencies for activity-scoped screen presenters.
 */
public final class DaggerActivityComponent {

  /**
   * Holds the activity-scoped providers and the parent AppComponent; each injectPresenterNN method
   * fills one presenter type's fields from these two sources and returns the same instance it was
   * given.
   */
  public static final class ActivityComponentImpl implements ActivityComponent {
    /**
     * Every presenter below asks this provider for its ActivityHelper first, so all of them share
     * whatever scope this provider applies within one activity component.
     */
    private Provider provideActivityOwnerHelperProvider;

    private Provider provideMakeCallPresenterHelperProvider;

    /**
     * Raw Provider type: the casts at each get() call are what tie this field to
     * ActivityResultPresenter, so a provider of another type fails only at injection time with a
     * ClassCastException.
     */
    private Provider provideActivityResultPresenterProvider;

    private Provider provideToastHelperProvider;

    private Provider provideUserNameLoaderProvider;

    private Provider provideRxPermissionsProvider;

    /**
     * Only the fax presenter reads this provider; the other presenters here take their
     * repositories straight from appComponent.
     */
    private Provider inboxRepositoryProvider;

    /**
     * Parent component; every value read from it goes through
     * Preconditions.checkNotNullFromComponent, so a null from the app graph fails at injection
     * rather than later inside a presenter.
     */
    private final AppComponent appComponent;

    /**
     * Base ScreenPresenter fields are set before the screen-specific ones, the same order in every
     * method here; keep it when adding fields so base members exist before subclass members are
     * filled.
     */
    private FaxMessageScreen.Presenter injectPresenter30(FaxMessageScreen.Presenter instance) {
      ScreenPresenter_MembersInjector.injectActivityHelper(instance, (ActivityHelper) provideActivityOwnerHelperProvider.get());
      ScreenPresenter_MembersInjector.injectJanet(instance, Preconditions.checkNotNullFromComponent(appComponent.janet()));
      ScreenPresenter_MembersInjector.injectToastHelper(instance, (ToastHelper) provideToastHelperProvider.get());
      ScreenPresenter_MembersInjector.injectImm(instance, Preconditions.checkNotNullFromComponent(appComponent.inputMethodManager()));
      FaxMessageScreen_Presenter_MembersInjector.injectApp(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      FaxMessageScreen_Presenter_MembersInjector.injectUserDataHelper(instance, Preconditions.checkNotNullFromComponent(appComponent.userDataHelper()));
      FaxMessageScreen_Presenter_MembersInjector.injectPhoneHelper(instance, Preconditions.checkNotNullFromComponent(appComponent.providePhoneHelper()));
      FaxMessageScreen_Presenter_MembersInjector.injectUserNameLoader(instance, (CNameLoader) provideUserNameLoaderProvider.get());
      FaxMessageScreen_Presenter_MembersInjector.injectCallApiHelper(instance, Preconditions.checkNotNullFromComponent(appComponent.callApiHelper()));
      FaxMessageScreen_Presenter_MembersInjector.injectContactHelper(instance, Preconditions.checkNotNullFromComponent(appComponent.contactHelper()));
      FaxMessageScreen_Presenter_MembersInjector.injectRxPermissions(instance, (RxPermissions) provideRxPermissionsProvider.get());
      FaxMessageScreen_Presenter_MembersInjector.injectMakeCallHelper(instance, (MakeCallHelper) provideMakeCallPresenterHelperProvider.get());
      FaxMessageScreen_Presenter_MembersInjector.injectActivityResult(instance, (ActivityResultPresenter) provideActivityResultPresenterProvider.get());
      // The download pipe comes from the app component's video-loading command, so fax downloads
      // share that command's pipe.
      FaxMessageScreen_Presenter_MembersInjector.injectDownloadMessagePipe(instance, Preconditions.checkNotNullFromComponent(appComponent.provideLoadVideoCommand()));
      FaxMessageScreen_Presenter_MembersInjector.injectEditContactUriPipe(instance, Preconditions.checkNotNullFromComponent(appComponent.provideGetEditContactUriCommand()));
      FaxMessageScreen_Presenter_MembersInjector.injectSaveBlockNumberActionPipe(instance, Preconditions.checkNotNullFromComponent(appComponent.provideSaveBlockNumberAction()));
      FaxMessageScreen_Presenter_MembersInjector.injectInboxRepository(instance, (InboxRepository) inboxRepositoryProvider.get());
      // Unlike the other members, this one comes from a method on this component, not from a
      // provider field or appComponent, so it is not null-checked here.
      FaxMessageScreen_Presenter_MembersInjector.injectCoreService(instance, coreService());
      FaxMessageScreen_Presenter_MembersInjector.injectContactRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.contactRepository()));
      return instance;
    }

    /**
     * Fills the history-details presenter, which needs both block and unblock pipes plus the
     * blocked-number list so it can show and toggle a number's blocked state.
     */
    private HistoryDetailsScreen.Presenter injectPresenter31(HistoryDetailsScreen.Presenter instance) {
      ScreenPresenter_MembersInjector.injectActivityHelper(instance, (ActivityHelper) provideActivityOwnerHelperProvider.get());
      ScreenPresenter_MembersInjector.injectJanet(instance, Preconditions.checkNotNullFromComponent(appComponent.janet()));
      ScreenPresenter_MembersInjector.injectToastHelper(instance, (ToastHelper) provideToastHelperProvider.get());
      ScreenPresenter_MembersInjector.injectImm(instance, Preconditions.checkNotNullFromComponent(appComponent.inputMethodManager()));
      HistoryDetailsScreen_Presenter_MembersInjector.injectSharedData(instance, Preconditions.checkNotNullFromComponent(appComponent.sharedData()));
      HistoryDetailsScreen_Presenter_MembersInjector.injectActivityResult(instance, (ActivityResultPresenter) provideActivityResultPresenterProvider.get());
      HistoryDetailsScreen_Presenter_MembersInjector.injectMakeCallHelper(instance, (MakeCallHelper) provideMakeCallPresenterHelperProvider.get());
      HistoryDetailsScreen_Presenter_MembersInjector.injectPhoneHelper(instance, Preconditions.checkNotNullFromComponent(appComponent.providePhoneHelper()));
      HistoryDetailsScreen_Presenter_MembersInjector.injectUserDataHelper(instance, Preconditions.checkNotNullFromComponent(appComponent.userDataHelper()));
      HistoryDetailsScreen_Presenter_MembersInjector.injectApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      HistoryDetailsScreen_Presenter_MembersInjector.injectRxPreferences(instance, Preconditions.checkNotNullFromComponent(appComponent.sharedPreferences()));
      HistoryDetailsScreen_Presenter_MembersInjector.injectApiCallHelper(instance, Preconditions.checkNotNullFromComponent(appComponent.callApiHelper()));
      HistoryDetailsScreen_Presenter_MembersInjector.injectRxPermissions(instance, (RxPermissions) provideRxPermissionsProvider.get());
      HistoryDetailsScreen_Presenter_MembersInjector.injectRefreshHistoryActionPipe(instance, Preconditions.checkNotNullFromComponent(appComponent.provideGetCallHistoryCommand()));
      HistoryDetailsScreen_Presenter_MembersInjector.injectEditContactUriPipe(instance, Preconditions.checkNotNullFromComponent(appComponent.provideGetEditContactUriCommand()));
      HistoryDetailsScreen_Presenter_MembersInjector.injectSaveBlockNumberActionPipe(instance, Preconditions.checkNotNullFromComponent(appComponent.provideSaveBlockNumberAction()));
      HistoryDetailsScreen_Presenter_MembersInjector.injectUnblockNumberActionPipe(instance, Preconditions.checkNotNullFromComponent(appComponent.provideDeleteBlockNumberAction()));
      HistoryDetailsScreen_Presenter_MembersInjector.injectGetBlockedNumbersListActionPipe(instance, Preconditions.checkNotNullFromComponent(appComponent.provideGetBlockNumberListAction()));
      HistoryDetailsScreen_Presenter_MembersInjector.injectGetContactsPipe(instance, Preconditions.checkNotNullFromComponent(appComponent.provideGetContactsCommand()));
      HistoryDetailsScreen_Presenter_MembersInjector.injectContactHelper(instance, Preconditions.checkNotNullFromComponent(appComponent.contactHelper()));
      // A new TrackEventCase is made on every injection, so each presenter gets its own tracker
      // instance rather than a shared one.
      HistoryDetailsScreen_Presenter_MembersInjector.injectTrackEvent(instance, new TrackEventCase());
      HistoryDetailsScreen_Presenter_MembersInjector.injectContactRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.contactRepository()));
      // The unified-view flag is read once at injection; a later change in the app component is
      // not seen by an already injected presenter.
      HistoryDetailsScreen_Presenter_MembersInjector.injectUnifiedViewFlag(instance, Preconditions.checkNotNullFromComponent(appComponent.unifiedViewFlag()));
      return instance;
    }

    /**
     * The texts tab presenter takes only the settings-sync pipe and a tracker beyond the base
     * members; it does not receive a call helper or permissions.
     */
    private TextsTabScreen.Presenter injectPresenter32(TextsTabScreen.Presenter instance) {
      ScreenPresenter_MembersInjector.injectActivityHelper(instance, (ActivityHelper) provideActivityOwnerHelperProvider.get());
      ScreenPresenter_MembersInjector.injectJanet(instance, Preconditions.checkNotNullFromComponent(appComponent.janet()));
      ScreenPresenter_MembersInjector.injectToastHelper(instance, (ToastHelper) provideToastHelperProvider.get());
      ScreenPresenter_MembersInjector.injectImm(instance, Preconditions.checkNotNullFromComponent(appComponent.inputMethodManager()));
      TextsTabScreen_Presenter_MembersInjector.injectUserDataHelper(instance, Preconditions.checkNotNullFromComponent(appComponent.userDataHelper()));
      TextsTabScreen_Presenter_MembersInjector.injectSyncUserSettingsPipe(instance, Preconditions.checkNotNullFromComponent(appComponent.provideSyncUserSettingsCommand()));
      TextsTabScreen_Presenter_MembersInjector.injectTrackEvent(instance, new TrackEventCase());
      return instance;
    }

    /**
     * TextsUndoneScreen.Presenter is filled through TextsPresenter_MembersInjector, so its members
     * are those declared on TextsPresenter rather than on the screen's own presenter.
     */
    private TextsUndoneScreen.Presenter injectPresenter33(TextsUndoneScreen.Presenter instance) {
      ScreenPresenter_MembersInjector.injectActivityHelper(instance, (ActivityHelper) provideActivityOwnerHelperProvider.get());
      ScreenPresenter_MembersInjector.injectJanet(instance, Preconditions.checkNotNullFromComponent(appComponent.janet()));
      ScreenPresenter_MembersInjector.injectToastHelper(instance, (ToastHelper) provideToastHelperProvider.get());
      ScreenPresenter_MembersInjector.injectImm(instance, Preconditions.checkNotNullFromComponent(appComponent.inputMethodManager()));
      TextsPresenter_MembersInjector.injectPhoneHelper(instance, Preconditions.checkNotNullFromComponent(appComponent.providePhoneHelper()));
      TextsPresenter_MembersInjector.injectApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      TextsPresenter_MembersInjector.injectMakeCallHelper(instance, (MakeCallHelper) provideMakeCallPresenterHelperProvider.get());
      TextsPresenter_MembersInjector.injectUserDataHelper(instance, Preconditions.checkNotNullFromComponent(appComponent.userDataHelper()));
      TextsPresenter_MembersInjector.injectActivityResult(instance, (ActivityResultPresenter) provideActivityResultPresenterProvider.get());
      TextsPresenter_MembersInjector.injectRxPermissions(instance, (RxPermissions) provideRxPermissionsProvider.get());
      TextsPresenter_MembersInjector.injectEditContactUriPipe(instance, Preconditions.checkNotNullFromComponent(appComponent.provideGetEditContactUriCommand()));
      TextsPresenter_MembersInjector.injectContactHelper(instance, Preconditions.checkNotNullFromComponent(appComponent.contactHelper()));
      TextsPresenter_MembersInjector.injectSaveBlockNumberActionPipe(instance, Preconditions.checkNotNullFromComponent(appComponent.provideSaveBlockNumberAction()));
      TextsPresenter_MembersInjector.injectUnblockNumberActionPipe(instance, Preconditions.checkNotNullFromComponent(appComponent.provideDeleteBlockNumberAction()));
      TextsPresenter_MembersInjector.injectGetBlockedNumbersListActionPipe(instance, Preconditions.checkNotNullFromComponent(appComponent.provideGetBlockNumberListAction()));
      TextsPresenter_MembersInjector.injectTextingRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.textingRepository()));
      TextsPresenter_MembersInjector.injectTrackEvent(instance, new TrackEventCase());
      // Gets a fresh TrackEventDataCase alongside the fresh TrackEventCase; each injection creates
      // its own pair.
      TextsPresenter_MembersInjector.injectTrackEventData(instance, new TrackEventDataCase());
      TextsPresenter_MembersInjector.injectContactRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.contactRepository()));
      return instance;
    }

    /**
     * The favorites main presenter reads the same sharedPreferences object the history and
     * favorite-numbers presenters get, so preference changes made by one are visible to the
     * others.
     */
    private FavoritesMainScreen.Presenter injectPresenter34(FavoritesMainScreen.Presenter instance) {
      ScreenPresenter_MembersInjector.injectActivityHelper(instance, (ActivityHelper) provideActivityOwnerHelperProvider.get());
      ScreenPresenter_MembersInjector.injectJanet(instance, Preconditions.checkNotNullFromComponent(appComponent.janet()));
      ScreenPresenter_MembersInjector.injectToastHelper(instance, (ToastHelper) provideToastHelperProvider.get());
      ScreenPresenter_MembersInjector.injectImm(instance, Preconditions.checkNotNullFromComponent(appComponent.inputMethodManager()));
      FavoritesMainScreen_Presenter_MembersInjector.injectUserDataHelper(instance, Preconditions.checkNotNullFromComponent(appComponent.userDataHelper()));
      FavoritesMainScreen_Presenter_MembersInjector.injectSharedData(instance, Preconditions.checkNotNullFromComponent(appComponent.sharedData()));
      FavoritesMainScreen_Presenter_MembersInjector.injectMakeCallHelper(instance, (MakeCallHelper) provideMakeCallPresenterHelperProvider.get());
      FavoritesMainScreen_Presenter_MembersInjector.injectRxPreference(instance, Preconditions.checkNotNullFromComponent(appComponent.sharedPreferences()));
      FavoritesMainScreen_Presenter_MembersInjector.injectPhoneHelper(instance, Preconditions.checkNotNullFromComponent(appComponent.providePhoneHelper()));
      FavoritesMainScreen_Presenter_MembersInjector.injectTrackEvent(instance, new TrackEventCase());
      return instance;
    }

    /**
     * Members declared on ExtensionListPresenter are injected between the base ScreenPresenter
     * members and this screen's own, following the class hierarchy from base to leaf.
     */
    private FavoriteExtensionsScreen.Presenter injectPresenter35(FavoriteExtensionsScreen.Presenter instance) {
      ScreenPresenter_MembersInjector.injectActivityHelper(instance, (ActivityHelper) provideActivityOwnerHelperProvider.get());
      ScreenPresenter_MembersInjector.injectJanet(instance, Preconditions.checkNotNullFromComponent(appComponent.janet()));
      ScreenPresenter_MembersInjector.injectToastHelper(instance, (ToastHelper) provideToastHelperProvider.get());
      ScreenPresenter_MembersInjector.injectImm(instance, Preconditions.checkNotNullFromComponent(appComponent.inputMethodManager()));
      ExtensionListPresenter_MembersInjector.injectApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      ExtensionListPresenter_MembersInjector.injectUserDataHelper(instance, Preconditions.checkNotNullFromComponent(appComponent.userDataHelper()));
      ExtensionListPresenter_MembersInjector.injectSharedData(instance, Preconditions.checkNotNullFromComponent(appComponent.sharedData()));
      FavoriteExtensionsScreen_Presenter_MembersInjector.injectMakeCallHelper(instance, (MakeCallHelper) provideMakeCallPresenterHelperProvider.get());
      FavoriteExtensionsScreen_Presenter_MembersInjector.injectTrackEvent(instance, new TrackEventCase());
      return instance;
    }

    /**
     * The favorite-numbers presenter gets its contact repository from appComponent and its call
     * helper from the activity-scoped provider, so it places calls through the same helper as the
     * other presenters injected by this component.
     */
    private FavoriteNumbersScreen.Presenter injectPresenter36(FavoriteNumbersScreen.Presenter instance) {
      ScreenPresenter_MembersInjector.injectActivityHelper(instance, (ActivityHelper) provideActivityOwnerHelperProvider.get());
      ScreenPresenter_MembersInjector.injectJanet(instance, Preconditions.checkNotNullFromComponent(appComponent.janet()));
      ScreenPresenter_MembersInjector.injectToastHelper(instance, (ToastHelper) provideToastHelperProvider.get());
      ScreenPresenter_MembersInjector.injectImm(instance, Preconditions.checkNotNullFromComponent(appComponent.inputMethodManager()));
      FavoriteNumbersScreen_Presenter_MembersInjector.injectRxPreferences(instance, Preconditions.checkNotNullFromComponent(appComponent.sharedPreferences()));
      FavoriteNumbersScreen_Presenter_MembersInjector.injectMakeCallHelper(instance, (MakeCallHelper) provideMakeCallPresenterHelperProvider.get());
      FavoriteNumbersScreen_Presenter_MembersInjector.injectPhoneHelper(instance, Preconditions.checkNotNullFromComponent(appComponent.providePhoneHelper()));
      FavoriteNumbersScreen_Presenter_MembersInjector.injectUserDataHelper(instance, Preconditions.checkNotNullFromComponent(appComponent.userDataHelper()));
      FavoriteNumbersScreen_Presenter_MembersInjector.injectContactRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.contactRepository()));
      FavoriteNumbersScreen_Presenter_MembersInjector.injectTrackEvent(instance, new TrackEventCase());
      FavoriteNumbersScreen_Presenter_MembersInjector.injectTrackEventData(instance, new TrackEventDataCase());
      return instance;
    }
  }
}

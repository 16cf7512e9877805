package com.prinelin.dialer.di;
import android.app.Application;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.FragmentManager;
import com.common.dacmobile.SharedData;
import com.prinelin.dialer.service.CallForwardingHelper;
import com.prinelin.dialer.service.UserDataHelper;
import com.prinelin.dialer.service.featureflag.FeatureFlag;
import com.prinelin.dialer.service.voip.VoipHelper;
import com.prinelin.dialer.ui.ScreenPresenter_MembersInjector;
import com.prinelin.dialer.ui.screen.HomeScreen;
import com.prinelin.dialer.ui.screen.login.ForgotPasswordScreen;
import com.prinelin.dialer.ui.screen.login.SetupMyNumberScreen;
import com.prinelin.dialer.ui.screen.settings.IncomingCallerIdScreen;
import com.prinelin.dialer.ui.screen.settings.IncomingCallerIdScreen_Presenter_MembersInjector;
import com.prinelin.dialer.ui.screen.settings.SettingsScreen;
import com.prinelin.dialer.ui.screen.texts.TextsDoneScreen;
import com.prinelin.dialer.ui.util.ActivityResultPresenter;
import com.prinelin.dialer.ui.util.ContactHelper;
import com.prinelin.dialer.ui.util.GreetingHelper;
import com.prinelin.dialer.ui.util.MakeCallHelper;
import com.prinelin.dialer.ui.util.PhoneHelper;
import com.prinelin.dialer.ui.view.ActivityHelper;
import com.prinelin.dialer.usecase.UsecaseHandler;
import com.prinelin.dialer.util.RxPreferences;
import com.prinelin.dialer.util.ToastHelper;
import com.prinelin.dialer.util.experiencemanagement.QualtricsManager;
import com.prinelin.dialer.util.featuremanagement.UnifiedViewFlag;
import com.prinelin.domain.tracking.TrackEventCase;
import com.prinelin.domain.tracking.TrackEventDataCase;
import com.tbruyelle.rxpermissions.RxPermissions;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.techery.janet.ActionPipe;
import io.techery.janet.Janet;

/**
 * Holds the activity-level component. Each injectPresenterN method takes a presenter that already
 * exists, fills its fields and returns the same instance, so callers can chain on the result.
 */
public final class DaggerActivityComponent {

  /**
   * Activity-scoped values come from the Provider fields below. App-wide values come from
   * appComponent, and each of those is passed through Preconditions.checkNotNullFromComponent. A
   * null from AppComponent therefore fails here with an exception instead of leaving a presenter
   * with a null field.
   */
  public static final class ActivityComponentImpl implements ActivityComponent {
    private final AppComponent appComponent;
    /**
     * The Provider fields are raw types, so every get() result is cast at the call site. If a
     * binding supplies an object of the wrong type, the failure is a ClassCastException during
     * injection, not a compile error.
     */
    private Provider provideActivityOwnerHelperProvider;
    private Provider provideSupportFragmentManagerProvider;
    private Provider provideToastHelperProvider;
    private Provider provideRxPermissionsProvider;
    private Provider provideActivityResultPresenterProvider;
    private Provider provideMakeCallPresenterHelperProvider;
    private Provider conversationsRepositoryProvider;
    private Provider inboxRepositoryProvider;
    /**
     * Fills a ForgotPasswordScreen presenter. The shared ScreenPresenter fields are set first,
     * then the fields specific to this screen.
     */
    private ForgotPasswordScreen.Presenter injectPresenter4(
        ForgotPasswordScreen.Presenter instance) {
      // The four ScreenPresenter calls open every inject method in this class. Keep them in step
      // whenever a field is added to or removed from the ScreenPresenter base.
      ScreenPresenter_MembersInjector.injectActivityHelper(instance, (ActivityHelper) provideActivityOwnerHelperProvider.get());
      ScreenPresenter_MembersInjector.injectJanet(instance, (Janet) Preconditions.checkNotNullFromComponent(appComponent.janet()));
      ScreenPresenter_MembersInjector.injectToastHelper(instance, (ToastHelper) provideToastHelperProvider.get());
      ScreenPresenter_MembersInjector.injectImm(instance, (InputMethodManager) Preconditions.checkNotNullFromComponent(appComponent.inputMethodManager()));
      com.prinelin.dialer.ui.screen.login.ForgotPasswordScreen_Presenter_MembersInjector.injectRestorePasswordPipe(instance, (ActionPipe) Preconditions.checkNotNullFromComponent(appComponent.provideRestorePasswordCommand()));
      // The input method manager is injected again here, into the ForgotPasswordScreen presenter's
      // own field. It comes from the same appComponent.inputMethodManager() call as the base field
      // set above.
      com.prinelin.dialer.ui.screen.login.ForgotPasswordScreen_Presenter_MembersInjector.injectImm(instance, (InputMethodManager) Preconditions.checkNotNullFromComponent(appComponent.inputMethodManager()));
      return instance;
    }

    /**
     * Fills a SetupMyNumberScreen presenter. Its setup needs permissions, phone and user-data
     * helpers, and the pipes for saving user details, saving sync access points and loading full
     * user data.
     */
    private SetupMyNumberScreen.Presenter injectPresenter5(SetupMyNumberScreen.Presenter instance) {
      ScreenPresenter_MembersInjector.injectActivityHelper(instance, (ActivityHelper) provideActivityOwnerHelperProvider.get());
      ScreenPresenter_MembersInjector.injectJanet(instance, (Janet) Preconditions.checkNotNullFromComponent(appComponent.janet()));
      ScreenPresenter_MembersInjector.injectToastHelper(instance, (ToastHelper) provideToastHelperProvider.get());
      ScreenPresenter_MembersInjector.injectImm(instance, (InputMethodManager) Preconditions.checkNotNullFromComponent(appComponent.inputMethodManager()));
      com.prinelin.dialer.ui.screen.login.SetupMyNumberScreen_Presenter_MembersInjector.injectSharedData(instance, (SharedData) Preconditions.checkNotNullFromComponent(appComponent.sharedData()));
      com.prinelin.dialer.ui.screen.login.SetupMyNumberScreen_Presenter_MembersInjector.injectApplication(instance, (Application) Preconditions.checkNotNullFromComponent(appComponent.application()));
      com.prinelin.dialer.ui.screen.login.SetupMyNumberScreen_Presenter_MembersInjector.injectPhoneHelper(instance, (PhoneHelper) Preconditions.checkNotNullFromComponent(appComponent.providePhoneHelper()));
      com.prinelin.dialer.ui.screen.login.SetupMyNumberScreen_Presenter_MembersInjector.injectUserDataHelper(instance, (UserDataHelper) Preconditions.checkNotNullFromComponent(appComponent.userDataHelper()));
      // RxPermissions is activity-scoped, so it comes from the local provider rather than from
      // appComponent.
      com.prinelin.dialer.ui.screen.login.SetupMyNumberScreen_Presenter_MembersInjector.injectRxPermissions(instance, (RxPermissions) provideRxPermissionsProvider.get());
      com.prinelin.dialer.ui.screen.login.SetupMyNumberScreen_Presenter_MembersInjector.injectSaveUserDetailsActionActionPipe(instance, (ActionPipe) Preconditions.checkNotNullFromComponent(appComponent.provideSaveUserDetailsAction()));
      com.prinelin.dialer.ui.screen.login.SetupMyNumberScreen_Presenter_MembersInjector.injectSaveSyncAccessPointsPipe(instance, (ActionPipe) Preconditions.checkNotNullFromComponent(appComponent.provideSaveSyncAccessPoints()));
      com.prinelin.dialer.ui.screen.login.SetupMyNumberScreen_Presenter_MembersInjector.injectUnifiedViewFlag(instance, (UnifiedViewFlag) Preconditions.checkNotNullFromComponent(appComponent.unifiedViewFlag()));
      com.prinelin.dialer.ui.screen.login.SetupMyNumberScreen_Presenter_MembersInjector.injectLoadFullUserDataPipe(instance, (ActionPipe) Preconditions.checkNotNullFromComponent(appComponent.provideLoadFullUserDataCommand()));
      return instance;
    }

    /**
     * Fills a SettingsScreen presenter. This presenter takes the largest set of pipes and helpers
     * in this class.
     */
    private SettingsScreen.Presenter injectPresenter6(SettingsScreen.Presenter instance) {
      ScreenPresenter_MembersInjector.injectActivityHelper(instance, (ActivityHelper) provideActivityOwnerHelperProvider.get());
      ScreenPresenter_MembersInjector.injectJanet(instance, (Janet) Preconditions.checkNotNullFromComponent(appComponent.janet()));
      ScreenPresenter_MembersInjector.injectToastHelper(instance, (ToastHelper) provideToastHelperProvider.get());
      ScreenPresenter_MembersInjector.injectImm(instance, (InputMethodManager) Preconditions.checkNotNullFromComponent(appComponent.inputMethodManager()));
      // The SettingsScreen presenter has its own Janet field besides the base one. Both are set
      // from appComponent.janet(), and each call runs its own null check.
      com.prinelin.dialer.ui.screen.settings.SettingsScreen_Presenter_MembersInjector.injectJanet(instance, (Janet) Preconditions.checkNotNullFromComponent(appComponent.janet()));
      com.prinelin.dialer.ui.screen.settings.SettingsScreen_Presenter_MembersInjector.injectSharedData(instance, (SharedData) Preconditions.checkNotNullFromComponent(appComponent.sharedData()));
      com.prinelin.dialer.ui.screen.settings.SettingsScreen_Presenter_MembersInjector.injectCallForwardingHelper(instance, (CallForwardingHelper) Preconditions.checkNotNullFromComponent(appComponent.callForwardingHelper()));
      com.prinelin.dialer.ui.screen.settings.SettingsScreen_Presenter_MembersInjector.injectGreetingHelper(instance, (GreetingHelper) Preconditions.checkNotNullFromComponent(appComponent.callGreetingHelper()));
      com.prinelin.dialer.ui.screen.settings.SettingsScreen_Presenter_MembersInjector.injectUserDataHelper(instance, (UserDataHelper) Preconditions.checkNotNullFromComponent(appComponent.userDataHelper()));
      com.prinelin.dialer.ui.screen.settings.SettingsScreen_Presenter_MembersInjector.injectPhoneHelper(instance, (PhoneHelper) Preconditions.checkNotNullFromComponent(appComponent.providePhoneHelper()));
      com.prinelin.dialer.ui.screen.settings.SettingsScreen_Presenter_MembersInjector.injectApp(instance, (Application) Preconditions.checkNotNullFromComponent(appComponent.application()));
      com.prinelin.dialer.ui.screen.settings.SettingsScreen_Presenter_MembersInjector.injectRxPreferences(instance, (RxPreferences) Preconditions.checkNotNullFromComponent(appComponent.sharedPreferences()));
      com.prinelin.dialer.ui.screen.settings.SettingsScreen_Presenter_MembersInjector.injectLoadFullUserDataPipe(instance, (ActionPipe) Preconditions.checkNotNullFromComponent(appComponent.provideLoadFullUserDetailsCommand()));
      com.prinelin.dialer.ui.screen.settings.SettingsScreen_Presenter_MembersInjector.injectSaveCallForwardingPipe(instance, (ActionPipe) Preconditions.checkNotNullFromComponent(appComponent.provideSaveCallForwardingAction()));
      com.prinelin.dialer.ui.screen.settings.SettingsScreen_Presenter_MembersInjector.injectUploadGreetingPipe(instance, (ActionPipe) Preconditions.checkNotNullFromComponent(appComponent.provideUploadGreetingAction()));
      com.prinelin.dialer.ui.screen.settings.SettingsScreen_Presenter_MembersInjector.injectSyncUserSettingsPipe(instance, (ActionPipe) Preconditions.checkNotNullFromComponent(appComponent.provideSyncUserSettingsCommand()));
      com.prinelin.dialer.ui.screen.settings.SettingsScreen_Presenter_MembersInjector.injectSaveUserDetailsPipe(instance, (ActionPipe) Preconditions.checkNotNullFromComponent(appComponent.provideSaveUserDetailsAction()));
      com.prinelin.dialer.ui.screen.settings.SettingsScreen_Presenter_MembersInjector.injectGetAutoreplyActionPipe(instance, (ActionPipe) Preconditions.checkNotNullFromComponent(appComponent.provideGetAutoreplyActionPipe()));
      com.prinelin.dialer.ui.screen.settings.SettingsScreen_Presenter_MembersInjector.injectUsecaseHandler(instance, (UsecaseHandler) Preconditions.checkNotNullFromComponent(appComponent.usecaseHandler()));
      // The value comes from getCachedInstantResponseUsecase(), the same helper that HomeScreen
      // uses for its cached-response field.
      com.prinelin.dialer.ui.screen.settings.SettingsScreen_Presenter_MembersInjector.injectGetInstantResponseStatusUsecase(instance, getCachedInstantResponseUsecase());
      com.prinelin.dialer.ui.screen.settings.SettingsScreen_Presenter_MembersInjector.injectFeatureFlag(instance, (FeatureFlag) Preconditions.checkNotNullFromComponent(appComponent.featureFlag()));
      // A new TrackEventCase is created on every injection, so each presenter gets its own
      // instance. None is shared between presenters.
      com.prinelin.dialer.ui.screen.settings.SettingsScreen_Presenter_MembersInjector.injectTrackEvent(instance, new TrackEventCase());
      return instance;
    }

    /**
     * Fills an IncomingCallerIdScreen presenter. This is the only inject method here that calls a
     * members injector by its imported simple name.
     */
    private IncomingCallerIdScreen.Presenter injectPresenter7(
        IncomingCallerIdScreen.Presenter instance) {
      ScreenPresenter_MembersInjector.injectActivityHelper(instance, (ActivityHelper) provideActivityOwnerHelperProvider.get());
      ScreenPresenter_MembersInjector.injectJanet(instance, (Janet) Preconditions.checkNotNullFromComponent(appComponent.janet()));
      ScreenPresenter_MembersInjector.injectToastHelper(instance, (ToastHelper) provideToastHelperProvider.get());
      ScreenPresenter_MembersInjector.injectImm(instance, (InputMethodManager) Preconditions.checkNotNullFromComponent(appComponent.inputMethodManager()));
      IncomingCallerIdScreen_Presenter_MembersInjector.injectSharedData(instance, (SharedData) Preconditions.checkNotNullFromComponent(appComponent.sharedData()));
      IncomingCallerIdScreen_Presenter_MembersInjector.injectUserDataHelper(instance, (UserDataHelper) Preconditions.checkNotNullFromComponent(appComponent.userDataHelper()));
      // The injector method is named injectCallingForwardingHelper. It still receives the same
      // appComponent.callForwardingHelper() value that SettingsScreen gets.
      IncomingCallerIdScreen_Presenter_MembersInjector.injectCallingForwardingHelper(instance, (CallForwardingHelper) Preconditions.checkNotNullFromComponent(appComponent.callForwardingHelper()));
      IncomingCallerIdScreen_Presenter_MembersInjector.injectSaveCallForwardingPipe(instance, (ActionPipe) Preconditions.checkNotNullFromComponent(appComponent.provideSaveCallForwardingAction()));
      return instance;
    }

    /**
     * Fills a HomeScreen presenter. Its fields mix activity-scoped providers (fragment manager,
     * permissions, and the conversations and inbox repositories) with app-wide ones from
     * appComponent.
     */
    private HomeScreen.Presenter injectPresenter3(HomeScreen.Presenter instance) {
      ScreenPresenter_MembersInjector.injectActivityHelper(instance, (ActivityHelper) provideActivityOwnerHelperProvider.get());
      ScreenPresenter_MembersInjector.injectJanet(instance, (Janet) Preconditions.checkNotNullFromComponent(appComponent.janet()));
      ScreenPresenter_MembersInjector.injectToastHelper(instance, (ToastHelper) provideToastHelperProvider.get());
      ScreenPresenter_MembersInjector.injectImm(instance, (InputMethodManager) Preconditions.checkNotNullFromComponent(appComponent.inputMethodManager()));
      com.prinelin.dialer.ui.screen.HomeScreen_Presenter_MembersInjector.injectUserDataHelper(instance, (UserDataHelper) Preconditions.checkNotNullFromComponent(appComponent.userDataHelper()));
      com.prinelin.dialer.ui.screen.HomeScreen_Presenter_MembersInjector.injectApp(instance, (Application) Preconditions.checkNotNullFromComponent(appComponent.application()));
      com.prinelin.dialer.ui.screen.HomeScreen_Presenter_MembersInjector.injectSharedData(instance, (SharedData) Preconditions.checkNotNullFromComponent(appComponent.sharedData()));
      com.prinelin.dialer.ui.screen.HomeScreen_Presenter_MembersInjector.injectRxPreferences(instance, (RxPreferences) Preconditions.checkNotNullFromComponent(appComponent.sharedPreferences()));
      com.prinelin.dialer.ui.screen.HomeScreen_Presenter_MembersInjector.injectVoipHelper(instance, (VoipHelper) Preconditions.checkNotNullFromComponent(appComponent.provideVoipHelper()));
      com.prinelin.dialer.ui.screen.HomeScreen_Presenter_MembersInjector.injectRxPermissions(instance, (RxPermissions) provideRxPermissionsProvider.get());
      // The FragmentManager comes from the activity-scoped provider. It belongs to the current
      // activity, so it is not taken from appComponent.
      com.prinelin.dialer.ui.screen.HomeScreen_Presenter_MembersInjector.injectFragmentManager(instance, (FragmentManager) provideSupportFragmentManagerProvider.get());
      com.prinelin.dialer.ui.screen.HomeScreen_Presenter_MembersInjector.injectUsecaseHandler(instance, (UsecaseHandler) Preconditions.checkNotNullFromComponent(appComponent.usecaseHandler()));
      // HomeScreen receives two distinct instant-response use cases: the cached one from
      // getCachedInstantResponseUsecase() here, and the status one on the next line.
      com.prinelin.dialer.ui.screen.HomeScreen_Presenter_MembersInjector.injectGetInstantResponseUsecase(instance, getCachedInstantResponseUsecase());
      com.prinelin.dialer.ui.screen.HomeScreen_Presenter_MembersInjector.injectGetInstantResponseStatusUsecase(instance, getInstantResponseStatusUsecase());
      // The conversations and inbox repositories come from providers held in this component. The
      // texting repository comes from appComponent.
      com.prinelin.dialer.ui.screen.HomeScreen_Presenter_MembersInjector.injectConversationsRepository(instance, (com.prinelin.dialer.repository.conversations.ConversationsRepository) conversationsRepositoryProvider.get());
      com.prinelin.dialer.ui.screen.HomeScreen_Presenter_MembersInjector.injectTextingRepository(instance, (com.prinelin.dialer.repository.texting.TextingRepository) Preconditions.checkNotNullFromComponent(appComponent.textingRepository()));
      com.prinelin.dialer.ui.screen.HomeScreen_Presenter_MembersInjector.injectInboxRepository(instance, (com.prinelin.dialer.repository.inbox.InboxRepository) inboxRepositoryProvider.get());
      com.prinelin.dialer.ui.screen.HomeScreen_Presenter_MembersInjector.injectQualtricsManager(instance, (QualtricsManager) Preconditions.checkNotNullFromComponent(appComponent.provideQualtricsManager()));
      com.prinelin.dialer.ui.screen.HomeScreen_Presenter_MembersInjector.injectUnifiedViewFlag(instance, (UnifiedViewFlag) Preconditions.checkNotNullFromComponent(appComponent.unifiedViewFlag()));
      // A fresh TrackEventCase is created per presenter, the same as in SettingsScreen.
      com.prinelin.dialer.ui.screen.HomeScreen_Presenter_MembersInjector.injectTrackEvent(instance, new TrackEventCase());
      return instance;
    }

    /**
     * Fills a TextsDoneScreen presenter. Its screen-specific fields are set through
     * TextsPresenter_MembersInjector, so they are fields declared on TextsPresenter, and any
     * presenter injected through it receives the same set.
     */
    private TextsDoneScreen.Presenter injectPresenter2(TextsDoneScreen.Presenter instance) {
      ScreenPresenter_MembersInjector.injectActivityHelper(instance, (ActivityHelper) provideActivityOwnerHelperProvider.get());
      ScreenPresenter_MembersInjector.injectJanet(instance, (Janet) Preconditions.checkNotNullFromComponent(appComponent.janet()));
      ScreenPresenter_MembersInjector.injectToastHelper(instance, (ToastHelper) provideToastHelperProvider.get());
      ScreenPresenter_MembersInjector.injectImm(instance, (InputMethodManager) Preconditions.checkNotNullFromComponent(appComponent.inputMethodManager()));
      com.prinelin.dialer.ui.screen.texts.TextsPresenter_MembersInjector.injectPhoneHelper(instance, (PhoneHelper) Preconditions.checkNotNullFromComponent(appComponent.providePhoneHelper()));
      com.prinelin.dialer.ui.screen.texts.TextsPresenter_MembersInjector.injectApplication(instance, (Application) Preconditions.checkNotNullFromComponent(appComponent.application()));
      // MakeCallHelper and ActivityResultPresenter come from activity-scoped providers, because
      // both are obtained from this component rather than from appComponent.
      com.prinelin.dialer.ui.screen.texts.TextsPresenter_MembersInjector.injectMakeCallHelper(instance, (MakeCallHelper) provideMakeCallPresenterHelperProvider.get());
      com.prinelin.dialer.ui.screen.texts.TextsPresenter_MembersInjector.injectUserDataHelper(instance, (UserDataHelper) Preconditions.checkNotNullFromComponent(appComponent.userDataHelper()));
      com.prinelin.dialer.ui.screen.texts.TextsPresenter_MembersInjector.injectActivityResult(instance, (ActivityResultPresenter) provideActivityResultPresenterProvider.get());
      com.prinelin.dialer.ui.screen.texts.TextsPresenter_MembersInjector.injectRxPermissions(instance, (RxPermissions) provideRxPermissionsProvider.get());
      com.prinelin.dialer.ui.screen.texts.TextsPresenter_MembersInjector.injectEditContactUriPipe(instance, (ActionPipe) Preconditions.checkNotNullFromComponent(appComponent.provideGetEditContactUriCommand()));
      com.prinelin.dialer.ui.screen.texts.TextsPresenter_MembersInjector.injectContactHelper(instance, (ContactHelper) Preconditions.checkNotNullFromComponent(appComponent.contactHelper()));
      // Blocking, unblocking and listing blocked numbers each use a separate pipe, taken from the
      // save, delete and get-list block-number actions in that order.
      com.prinelin.dialer.ui.screen.texts.TextsPresenter_MembersInjector.injectSaveBlockNumberActionPipe(instance, (ActionPipe) Preconditions.checkNotNullFromComponent(appComponent.provideSaveBlockNumberAction()));
      com.prinelin.dialer.ui.screen.texts.TextsPresenter_MembersInjector.injectUnblockNumberActionPipe(instance, (ActionPipe) Preconditions.checkNotNullFromComponent(appComponent.provideDeleteBlockNumberAction()));
      com.prinelin.dialer.ui.screen.texts.TextsPresenter_MembersInjector.injectGetBlockedNumbersListActionPipe(instance, (ActionPipe) Preconditions.checkNotNullFromComponent(appComponent.provideGetBlockNumberListAction()));
      com.prinelin.dialer.ui.screen.texts.TextsPresenter_MembersInjector.injectTextingRepository(instance, (com.prinelin.dialer.repository.texting.TextingRepository) Preconditions.checkNotNullFromComponent(appComponent.textingRepository()));
      com.prinelin.dialer.ui.screen.texts.TextsPresenter_MembersInjector.injectTrackEvent(instance, new TrackEventCase());
      // TrackEventCase and TrackEventDataCase are both created fresh for each presenter, with
      // nothing shared between injections.
      com.prinelin.dialer.ui.screen.texts.TextsPresenter_MembersInjector.injectTrackEventData(instance, new TrackEventDataCase());
      com.prinelin.dialer.ui.screen.texts.TextsPresenter_MembersInjector.injectContactRepository(instance, (com.prinelin.dialer.repository.contacts.ContactRepository) Preconditions.checkNotNullFromComponent(appComponent.contactRepository()));
      return instance;
    }
  }
}

package com.prinelin.dialer.di;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import com.google.gson.Gson;
import com.prinelin.dialer.MainActivity;
import com.prinelin.dialer.MainActivity_MembersInjector;
import com.prinelin.dialer.repository.contacts.ContactRepository;
import com.prinelin.dialer.repository.conversations.ConversationsRepository;
import com.prinelin.dialer.repository.inbox.InboxRepository;
import com.prinelin.dialer.repository.texting.TextingRepository;
import com.prinelin.dialer.service.CNameLoader;
import com.prinelin.dialer.service.HistoryCallCache;
import com.prinelin.dialer.service.PubNubEDGEHelper;
import com.prinelin.dialer.service.PubNubMAPIHelper;
import com.prinelin.dialer.service.UserDataHelper;
import com.prinelin.dialer.service.api.LogoutUserAction;
import com.prinelin.dialer.service.featureflag.FeatureFlag;
import com.prinelin.dialer.service.voip.VoipHelper;
import com.prinelin.dialer.service.voip.VoipPubNubHelper;
import com.prinelin.dialer.ui.ScreenPresenter_MembersInjector;
import com.prinelin.dialer.ui.activity.BaseActivity;
import com.prinelin.dialer.ui.activity.BaseActivity_MembersInjector;
import com.prinelin.dialer.ui.activity.PickerActivity;
import com.prinelin.dialer.ui.activity.PickerActivity_MembersInjector;
import com.prinelin.dialer.ui.screen.conversations.ConversationFilterScreen;
import com.prinelin.dialer.ui.screen.conversations.ConversationFilterScreen_Presenter_MembersInjector;
import com.prinelin.dialer.ui.screen.login.Verify2FAScreen;
import com.prinelin.dialer.ui.screen.login.Verify2FAScreen_Presenter_MembersInjector;
import com.prinelin.dialer.ui.util.ActivityResultPresenter;
import com.prinelin.dialer.ui.util.ApiCallHelper;
import com.prinelin.dialer.ui.util.ContactHelper;
import com.prinelin.dialer.ui.util.MakeCallHelper;
import com.prinelin.dialer.ui.util.PhoneHelper;
import com.prinelin.dialer.ui.view.ActivityHelper;
import com.prinelin.dialer.ui.view.HistoryListItem;
import com.prinelin.dialer.ui.view.HistoryListItem_MembersInjector;
import com.prinelin.dialer.ui.view.InboxVoicemailListItem;
import com.prinelin.dialer.ui.view.InboxVoicemailListItem_MembersInjector;
import com.prinelin.dialer.ui.view.conversations.ConversationsListItem;
import com.prinelin.dialer.ui.view.conversations.ConversationsListItem_MembersInjector;
import com.prinelin.dialer.ui.view.texts.TextsListItem;
import com.prinelin.dialer.ui.view.texts.TextsListItem_MembersInjector;
import com.prinelin.dialer.usecase.UsecaseHandler;
import com.prinelin.dialer.util.ConnectivityUtil;
import com.prinelin.dialer.util.RxPreferences;
import com.prinelin.dialer.util.ToastHelper;
import com.prinelin.dialer.util.experiencemanagement.QualtricsManager;
import com.prinelin.dialer.util.featuremanagement.UnifiedViewFlag;
import com.prinelin.dialer.util.featuremanagement.UnleashManager;
import com.prinelin.domain.tracking.TrackEventCase;
import com.prinelin.domain.tracking.TrackEventDataCase;
import com.tbruyelle.rxpermissions.RxPermissions;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.techery.janet.ActionPipe;
import io.techery.janet.Janet;

/**
 * Component implementation that fills activity-scoped objects by calling each target's members
 * injector in turn. Every value comes from either the parent AppComponent, a provider field held
 * here, or a fresh instance built inline, so the source of a dependency decides whether it is
 * shared or new per injection.
 */
public final class DaggerActivityComponent {

  /**
   * Holds the activity-level bindings. The Provider fields below are declared without type
   * arguments, so every get() result is cast at the call site; a provider wired to the wrong
   * binding fails only at runtime with a ClassCastException in the inject method, not at compile
   * time.
   */
  public static final class ActivityComponentImpl implements ActivityComponent {

    private Provider conversationsRepositoryProvider;

    private Provider inboxRepositoryProvider;

    private Provider provideActivityOwnerHelperProvider;

    private Provider provideActivityProvider;

    private Provider provideActivityResultPresenterProvider;

    private Provider provideMakeCallPresenterHelperProvider;

    private Provider provideRxPermissionsProvider;

    private Provider provideToastHelperProvider;

    private Provider provideUserNameLoaderProvider;

    /**
     * Parent component that supplies application-wide objects. Each value taken from it is passed
     * through Preconditions.checkNotNullFromComponent, so a null from any of its provision methods
     * throws during injection instead of leaving a null field in the target.
     */
    private final AppComponent appComponent;

    /**
     * Fills a PickerActivity. TrackEventDataCase and TrackEventCase are constructed here on every
     * call, so each picker gets its own tracking objects rather than a shared one; RxPermissions
     * instead comes from the provider field, whose scoping decides whether it is shared.
     */
    private PickerActivity injectPickerActivity(PickerActivity instance) {
      PickerActivity_MembersInjector.injectContactSyncActionActionPipe(instance, (ActionPipe) Preconditions.checkNotNullFromComponent(
              appComponent.provideContactSyncAction()));
      PickerActivity_MembersInjector.injectGetContactsFromTimeActionActionPipe(instance, (ActionPipe) Preconditions.checkNotNullFromComponent(
              appComponent.provideGetContactsFromTimeAction()));
      PickerActivity_MembersInjector.injectContext(instance, (Context) Preconditions.checkNotNullFromComponent(
              appComponent.context()));
      PickerActivity_MembersInjector.injectApplication(instance, (Application) Preconditions.checkNotNullFromComponent(
              appComponent.application()));
      PickerActivity_MembersInjector.injectPubNubMAPIHelper(instance, (PubNubMAPIHelper) Preconditions.checkNotNullFromComponent(
              appComponent.pubNubHelper()));
      // New instances per injection: two activities never share tracking state through these
      // fields.
      PickerActivity_MembersInjector.injectTrackEventData(instance, new TrackEventDataCase());
      PickerActivity_MembersInjector.injectTrackEvent(instance, new TrackEventCase());
      PickerActivity_MembersInjector.injectRxPermissions(instance, (RxPermissions) provideRxPermissionsProvider.get());
      return instance;
    }

    /**
     * Fills a ConversationFilterScreen presenter. The first four calls set the ScreenPresenter
     * base fields and match those in the other presenter injector; keep them in step so every
     * screen presenter gets the same activity helper, Janet, toast helper and input method
     * manager.
     */
    private ConversationFilterScreen.Presenter injectPresenter71(ConversationFilterScreen.Presenter instance) {
      ScreenPresenter_MembersInjector.injectActivityHelper(instance, (ActivityHelper) provideActivityOwnerHelperProvider.get());
      ScreenPresenter_MembersInjector.injectJanet(instance, (Janet) Preconditions.checkNotNullFromComponent(
              appComponent.janet()));
      ScreenPresenter_MembersInjector.injectToastHelper(instance, (ToastHelper) provideToastHelperProvider.get());
      ScreenPresenter_MembersInjector.injectImm(instance, (InputMethodManager) Preconditions.checkNotNullFromComponent(
              appComponent.inputMethodManager()));
      // Repository comes from the provider field, not from appComponent, so it follows the
      // activity component's binding for this type.
      ConversationFilterScreen_Presenter_MembersInjector.injectConversationsRepository(instance, (ConversationsRepository) conversationsRepositoryProvider.get());
      ConversationFilterScreen_Presenter_MembersInjector.injectUserDataHelper(instance, (UserDataHelper) Preconditions.checkNotNullFromComponent(
              appComponent.userDataHelper()));
      return instance;
    }

    /**
     * Fills a Verify2FAScreen presenter. After the shared ScreenPresenter base fields it takes the
     * OTP, authorization and contact use cases from helper methods of this component and the
     * remaining services from appComponent; the Activity comes from provideActivityProvider.
     */
    private Verify2FAScreen.Presenter injectPresenter72(Verify2FAScreen.Presenter instance) {
      ScreenPresenter_MembersInjector.injectActivityHelper(instance, (ActivityHelper) provideActivityOwnerHelperProvider.get());
      ScreenPresenter_MembersInjector.injectJanet(instance, (Janet) Preconditions.checkNotNullFromComponent(
              appComponent.janet()));
      ScreenPresenter_MembersInjector.injectToastHelper(instance, (ToastHelper) provideToastHelperProvider.get());
      ScreenPresenter_MembersInjector.injectImm(instance, (InputMethodManager) Preconditions.checkNotNullFromComponent(
              appComponent.inputMethodManager()));
      // These use cases are built by methods on this component, so whether each call returns a new
      // object depends on those methods.
      Verify2FAScreen_Presenter_MembersInjector.injectVerifyOtpUseCase(instance, verifyOtpUseCase());
      Verify2FAScreen_Presenter_MembersInjector.injectRequestNewOtpUseCase(instance, requestNewOtpUseCase());
      Verify2FAScreen_Presenter_MembersInjector.injectAuthorizeUseCase(instance, authorizeUseCase());
      Verify2FAScreen_Presenter_MembersInjector.injectUserDataHelper(instance, (UserDataHelper) Preconditions.checkNotNullFromComponent(
              appComponent.userDataHelper()));
      Verify2FAScreen_Presenter_MembersInjector.injectLoadFullUserDetailsPipe(instance, (ActionPipe) Preconditions.checkNotNullFromComponent(
              appComponent.provideLoadFullUserDetailsCommand()));
      // A new TrackEventCase is made for each presenter injected.
      Verify2FAScreen_Presenter_MembersInjector.injectTrackEvent(instance, new TrackEventCase());
      Verify2FAScreen_Presenter_MembersInjector.injectGetContactsFromTimeAction(instance, (ActionPipe) Preconditions.checkNotNullFromComponent(
              appComponent.provideGetContactsFromTimeAction()));
      Verify2FAScreen_Presenter_MembersInjector.injectPutContactUsecase(instance, putContactUsecase());
      Verify2FAScreen_Presenter_MembersInjector.injectConversationsRepository(instance, (ConversationsRepository) conversationsRepositoryProvider.get());
      Verify2FAScreen_Presenter_MembersInjector.injectVoipHelper(instance, (VoipHelper) Preconditions.checkNotNullFromComponent(
              appComponent.provideVoipHelper()));
      // Activity reference comes from this component's provider; it is tied to the hosting
      // activity and should not outlive it.
      Verify2FAScreen_Presenter_MembersInjector.injectActivity(instance, (Activity) provideActivityProvider.get());
      Verify2FAScreen_Presenter_MembersInjector.injectRxPreferences(instance, (RxPreferences) Preconditions.checkNotNullFromComponent(
              appComponent.sharedPreferences()));
      Verify2FAScreen_Presenter_MembersInjector.injectHistoryCallCache(instance, (HistoryCallCache) Preconditions.checkNotNullFromComponent(
              appComponent.getHistoryCallCache()));
      Verify2FAScreen_Presenter_MembersInjector.injectTextingRepository(instance, (TextingRepository) Preconditions.checkNotNullFromComponent(
              appComponent.textingRepository()));
      Verify2FAScreen_Presenter_MembersInjector.injectContactsRepository(instance, (ContactRepository) Preconditions.checkNotNullFromComponent(
              appComponent.contactRepository()));
      Verify2FAScreen_Presenter_MembersInjector.injectUnleashManager(instance, (UnleashManager) Preconditions.checkNotNullFromComponent(
              appComponent.provideUnleashManager()));
      Verify2FAScreen_Presenter_MembersInjector.injectGetUserBannersActionPipe(instance, (ActionPipe) Preconditions.checkNotNullFromComponent(
              appComponent.provideGetUserBannersAction()));
      Verify2FAScreen_Presenter_MembersInjector.injectGetUserOnboardingProgressActionPipe(instance, (ActionPipe) Preconditions.checkNotNullFromComponent(
              appComponent.provideGetUserOnboardingProgressAction()));
      Verify2FAScreen_Presenter_MembersInjector.injectSaveSyncAPsPipe(instance, (ActionPipe) Preconditions.checkNotNullFromComponent(
              appComponent.provideSaveSyncAccessPoints()));
      Verify2FAScreen_Presenter_MembersInjector.injectSavePushSettingsActionActionPipe(instance, (ActionPipe) Preconditions.checkNotNullFromComponent(
              appComponent.provideSavePushSettingsAction()));
      Verify2FAScreen_Presenter_MembersInjector.injectApp(instance, (Application) Preconditions.checkNotNullFromComponent(
              appComponent.application()));
      Verify2FAScreen_Presenter_MembersInjector.injectFeatureFlag(instance, (FeatureFlag) Preconditions.checkNotNullFromComponent(
              appComponent.featureFlag()));
      return instance;
    }

    /**
     * MainActivity receives only its own FeatureFlag field here; the BaseActivity fields it may
     * inherit are filled by injectBaseActivity, which is a separate method and is not called from
     * this one.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      MainActivity_MembersInjector.injectFeatureFlag(instance, (FeatureFlag) Preconditions.checkNotNullFromComponent(
              appComponent.featureFlag()));
      return instance;
    }

    /**
     * Fills every BaseActivity field: app-wide services and action pipes from appComponent,
     * activity-level helpers from provider fields, and several use cases from methods of this
     * component. A field added to BaseActivity needs a matching call here or it stays unset.
     */
    private BaseActivity injectBaseActivity(BaseActivity instance) {
      BaseActivity_MembersInjector.injectImm(instance, (InputMethodManager) Preconditions.checkNotNullFromComponent(
              appComponent.inputMethodManager()));
      BaseActivity_MembersInjector.injectPubNubMAPIHelper(instance, (PubNubMAPIHelper) Preconditions.checkNotNullFromComponent(
              appComponent.pubNubHelper()));
      BaseActivity_MembersInjector.injectPubNubEDGEHelper(instance, (PubNubEDGEHelper) Preconditions.checkNotNullFromComponent(
              appComponent.pubNubEDGEHelper()));
      BaseActivity_MembersInjector.injectUserDataHelper(instance, (UserDataHelper) Preconditions.checkNotNullFromComponent(
              appComponent.userDataHelper()));
      BaseActivity_MembersInjector.injectInboxRepository(instance, (InboxRepository) inboxRepositoryProvider.get());
      BaseActivity_MembersInjector.injectJanet(instance, (Janet) Preconditions.checkNotNullFromComponent(
              appComponent.janet()));
      BaseActivity_MembersInjector.injectContactRepository(instance, (ContactRepository) Preconditions.checkNotNullFromComponent(
              appComponent.contactRepository()));
      BaseActivity_MembersInjector.injectHistoryCallCache(instance, (HistoryCallCache) Preconditions.checkNotNullFromComponent(
              appComponent.getHistoryCallCache()));
      // Activity result presenter, activity helper, toast helper and make-call helper all come
      // from provider fields, so they follow this component's scope rather than the application's.
      BaseActivity_MembersInjector.injectActivityResult(instance, (ActivityResultPresenter) provideActivityResultPresenterProvider.get());
      BaseActivity_MembersInjector.injectRxPreferences(instance, (RxPreferences) Preconditions.checkNotNullFromComponent(
              appComponent.sharedPreferences()));
      BaseActivity_MembersInjector.injectActivityHelper(instance, (ActivityHelper) provideActivityOwnerHelperProvider.get());
      BaseActivity_MembersInjector.injectVoipPubNubHeper(instance, (VoipPubNubHelper) Preconditions.checkNotNullFromComponent(
              appComponent.provideVoipPubNubHelper()));
      BaseActivity_MembersInjector.injectToastHelper(instance, (ToastHelper) provideToastHelperProvider.get());
      BaseActivity_MembersInjector.injectVoipHelper(instance, (VoipHelper) Preconditions.checkNotNullFromComponent(
              appComponent.provideVoipHelper()));
      BaseActivity_MembersInjector.injectGson(instance, (Gson) Preconditions.checkNotNullFromComponent(
              appComponent.gson()));
      BaseActivity_MembersInjector.injectMakeCallHelper(instance, (MakeCallHelper) provideMakeCallPresenterHelperProvider.get());
      BaseActivity_MembersInjector.injectRefreshTokenPipe(instance, (ActionPipe) Preconditions.checkNotNullFromComponent(
              appComponent.provideRefreshTokenAction()));
      BaseActivity_MembersInjector.injectGetExtensionsPipe(instance, (ActionPipe) Preconditions.checkNotNullFromComponent(
              appComponent.provideGetExtensionCommand()));
      BaseActivity_MembersInjector.injectLoadFullUserDataActionPipe(instance, (ActionPipe) Preconditions.checkNotNullFromComponent(
              appComponent.provideLoadFullUserDataCommand()));
      BaseActivity_MembersInjector.injectGetAutoreplyActionPipe(instance, (ActionPipe) Preconditions.checkNotNullFromComponent(
              appComponent.provideGetAutoreplyActionPipe()));
      BaseActivity_MembersInjector.injectGetUserDetailsPipe(instance, (ActionPipe) Preconditions.checkNotNullFromComponent(
              appComponent.provideGetUserDetailsAction()));
      BaseActivity_MembersInjector.injectGetContactsFromTimeAction(instance, (ActionPipe) Preconditions.checkNotNullFromComponent(
              appComponent.provideGetContactsFromTimeAction()));
      BaseActivity_MembersInjector.injectSaveSyncAccessPointsActionPipe(instance, (ActionPipe) Preconditions.checkNotNullFromComponent(
              appComponent.provideSaveSyncAccessPoints()));
      BaseActivity_MembersInjector.injectSavePushSettingsPipe(instance, (ActionPipe) Preconditions.checkNotNullFromComponent(
              appComponent.provideSavePushSettingsAction()));
      BaseActivity_MembersInjector.injectUserOnboardingProgressActionPipe(instance, (ActionPipe) Preconditions.checkNotNullFromComponent(
              appComponent.provideGetUserOnboardingProgressAction()));
      BaseActivity_MembersInjector.injectNotificationManager(instance, (NotificationManager) Preconditions.checkNotNullFromComponent(
              appComponent.notificationManager()));
      BaseActivity_MembersInjector.injectSyncPipe(instance, (ActionPipe) Preconditions.checkNotNullFromComponent(
              appComponent.provideSyncUserSettingsCommand()));
      BaseActivity_MembersInjector.injectLogoutUserPipe(instance, (ActionPipe) Preconditions.checkNotNullFromComponent(
              appComponent.provideLogoutUserAction()));
      BaseActivity_MembersInjector.injectUsecaseHandler(instance, (UsecaseHandler) Preconditions.checkNotNullFromComponent(
              appComponent.usecaseHandler()));
      // Use cases and helpers produced by methods of this component rather than the parent; their
      // lifetime is set by those methods.
      BaseActivity_MembersInjector.injectRestoreContactUsecase(instance, restoreContactUsecase());
      BaseActivity_MembersInjector.injectGetContactUserCase(instance, getContactUsecase());
      BaseActivity_MembersInjector.injectContactJsonHelper(instance, contactJsonHelper());
      BaseActivity_MembersInjector.injectRefreshTokenAction(instance, refreshTokenAction());
      BaseActivity_MembersInjector.injectPutContactUsecase(instance, putContactUsecase());
      BaseActivity_MembersInjector.injectNoInternetHelper(instance, noInternetHelper());
      BaseActivity_MembersInjector.injectQualtricsManager(instance, (QualtricsManager) Preconditions.checkNotNullFromComponent(
              appComponent.provideQualtricsManager()));
      BaseActivity_MembersInjector.injectUnleashManager(instance, (UnleashManager) Preconditions.checkNotNullFromComponent(
              appComponent.provideUnleashManager()));
      BaseActivity_MembersInjector.injectConnectivityUtil(instance, (ConnectivityUtil) Preconditions.checkNotNullFromComponent(
              appComponent.provideConnectivityUtil()));
      BaseActivity_MembersInjector.injectUnifiedViewFlag(instance, (UnifiedViewFlag) Preconditions.checkNotNullFromComponent(
              appComponent.unifiedViewFlag()));
      BaseActivity_MembersInjector.injectSyncGrasshopperNumberContactUseCase(instance, syncGrasshopperNumberContactUseCase());
      BaseActivity_MembersInjector.injectRxPermissions(instance, (RxPermissions) provideRxPermissionsProvider.get());
      // TrackEventCase, TrackEventDataCase and LogoutUserAction are constructed directly on every
      // injection, so each activity holds its own instances.
      BaseActivity_MembersInjector.injectTrackEvent(instance, new TrackEventCase());
      BaseActivity_MembersInjector.injectTrackEventData(instance, new TrackEventDataCase());
      BaseActivity_MembersInjector.injectLogoutUserAction(instance, new LogoutUserAction());
      return instance;
    }

    /**
     * Fills a history list item. The same callApiHelper() value is passed to both
     * injectCallApiHelper and injectApiCallHelper, so the two fields receive whatever appComponent
     * returns on each of the two calls.
     */
    private HistoryListItem injectHistoryListItem(HistoryListItem instance) {
      HistoryListItem_MembersInjector.injectCallApiHelper(instance, (ApiCallHelper) Preconditions.checkNotNullFromComponent(
              appComponent.callApiHelper()));
      HistoryListItem_MembersInjector.injectUserDataHelper(instance, (UserDataHelper) Preconditions.checkNotNullFromComponent(
              appComponent.userDataHelper()));
      HistoryListItem_MembersInjector.injectPhoneHelper(instance, (PhoneHelper) Preconditions.checkNotNullFromComponent(
              appComponent.providePhoneHelper()));
      // The name loader comes from the provider field shared by history, voicemail and
      // conversation list items.
      HistoryListItem_MembersInjector.injectUserNameLoader(instance, (CNameLoader) provideUserNameLoaderProvider.get());
      HistoryListItem_MembersInjector.injectContactHelper(instance, (ContactHelper) Preconditions.checkNotNullFromComponent(
              appComponent.contactHelper()));
      HistoryListItem_MembersInjector.injectApiCallHelper(instance, (ApiCallHelper) Preconditions.checkNotNullFromComponent(
              appComponent.callApiHelper()));
      return instance;
    }

    /**
     * Fills a voicemail list item with phone helper, user data, name loader and API helper; it
     * takes no tracking objects.
     */
    private InboxVoicemailListItem injectInboxVoicemailListItem(InboxVoicemailListItem instance) {
      InboxVoicemailListItem_MembersInjector.injectUserDataHelper(instance, (UserDataHelper) Preconditions.checkNotNullFromComponent(
              appComponent.userDataHelper()));
      InboxVoicemailListItem_MembersInjector.injectPhoneHelper(instance, (PhoneHelper) Preconditions.checkNotNullFromComponent(
              appComponent.providePhoneHelper()));
      InboxVoicemailListItem_MembersInjector.injectUserNameLoader(instance, (CNameLoader) provideUserNameLoaderProvider.get());
      InboxVoicemailListItem_MembersInjector.injectApiCallHelper(instance, (ApiCallHelper) Preconditions.checkNotNullFromComponent(
              appComponent.callApiHelper()));
      return instance;
    }

    /**
     * Fills a texts list item. Each item gets new tracking objects, so a list with many rows
     * constructs one pair per row.
     */
    private TextsListItem injectTextsListItem(TextsListItem instance) {
      TextsListItem_MembersInjector.injectPhoneHelper(instance, (PhoneHelper) Preconditions.checkNotNullFromComponent(
              appComponent.providePhoneHelper()));
      TextsListItem_MembersInjector.injectTrackEvent(instance, new TrackEventCase());
      TextsListItem_MembersInjector.injectTrackEventData(instance, new TrackEventDataCase());
      return instance;
    }

    /**
     * Fills a conversation list item; the tracking case is new per item while the name loader and
     * phone helper come from shared sources.
     */
    private ConversationsListItem injectConversationsListItem(ConversationsListItem instance) {
      ConversationsListItem_MembersInjector.injectUserNameLoader(instance, (CNameLoader) provideUserNameLoaderProvider.get());
      ConversationsListItem_MembersInjector.injectPhoneHelper(instance, (PhoneHelper) Preconditions.checkNotNullFromComponent(
              appComponent.providePhoneHelper()));
      ConversationsListItem_MembersInjector.injectTrackEvent(instance, new TrackEventCase());
      return instance;
    }
  }
}

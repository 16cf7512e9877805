package com.prinelin.dialer.di;

import android.app.Activity;
import com.prinelin.dialer.repository.inbox.InboxRepository;
import com.prinelin.dialer.service.CNameLoader;
import com.prinelin.dialer.ui.ScreenPresenter_MembersInjector;
import com.prinelin.dialer.ui.screen.calls_tab.VoiceMessageDetailsScreen;
import com.prinelin.dialer.ui.screen.calls_tab.VoiceMessagePresenter_MembersInjector;
import com.prinelin.dialer.ui.screen.login.ForgotUserIdScreen;
import com.prinelin.dialer.ui.screen.login.ForgotUserIdScreen_Presenter_MembersInjector;
import com.prinelin.dialer.ui.screen.login.SignInScreen;
import com.prinelin.dialer.ui.screen.login.SignInScreen_Presenter_MembersInjector;
import com.prinelin.dialer.ui.screen.settings.AddCallDestinationScreen;
import com.prinelin.dialer.ui.screen.settings.AddCallDestinationScreen_Presenter_MembersInjector;
import com.prinelin.dialer.ui.screen.settings.ContactsOrderScreen;
import com.prinelin.dialer.ui.screen.settings.ContactsOrderScreen_Presenter_MembersInjector;
import com.prinelin.dialer.ui.screen.settings.ContactsSettingsScreen;
import com.prinelin.dialer.ui.screen.settings.ContactsSettingsScreen_Presenter_MembersInjector;
import com.prinelin.dialer.ui.screen.settings.ContactsStoreLocationScreen;
import com.prinelin.dialer.ui.screen.settings.ContactsStoreLocationScreen_Presenter_MembersInjector;
import com.prinelin.dialer.ui.util.ActivityResultPresenter;
import com.prinelin.dialer.ui.util.MakeCallHelper;
import com.prinelin.dialer.ui.view.ActivityHelper;
import com.prinelin.dialer.util.ScreenLocker;
import com.prinelin.dialer.util.ToastHelper;
import com.prinelin.domain.tracking.TrackEventCase;
import com.prinelin.domain.tracking.TrackEventDataCase;
import com.tbruyelle.rxpermissions.RxPermissions;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Holds the activity-level Dagger component. Its implementation fills presenters' fields from two
 * sources: bindings it owns through its own providers, and bindings exposed by the parent
 * AppComponent.
 */
public final class DaggerActivityComponent {

  /**
   * Presenter fields are filled through the members-injector helpers, not through constructors. A
   * presenter is therefore only usable after the matching injectPresenterNN method has run on it.
   */
  public static final class ActivityComponentImpl implements ActivityComponent {
    /**
     * This is the parent component. Every application-wide dependency below is fetched through it,
     * so its accessors must be ready before any presenter is injected.
     */
    private final AppComponent appComponent;

    /**
     * Bindings that take no provider field here, such as the popup presenter, are produced by
     * calling the module factory directly on each injection.
     */
    private final ActivityModule activityModule;

    /**
     * The provider fields below hold activity-scoped bindings. They must be assigned before any
     * inject method runs, or the get() calls would hit a null field.
     */
    private Provider<Activity> provideActivityProvider;

    private Provider<ToastHelper> provideToastHelperProvider;

    private Provider<ScreenLocker> provideScreenLockerProvider;

    private Provider<InboxRepository> inboxRepositoryProvider;

    private Provider<CNameLoader> provideUserNameLoaderProvider;

    private Provider<ActivityHelper> provideActivityOwnerHelperProvider;

    private Provider<ActivityResultPresenter> provideActivityResultPresenterProvider;

    private Provider<RxPermissions> provideRxPermissionsProvider;

    private Provider<MakeCallHelper> provideMakeCallPresenterHelperProvider;

    /**
     * Fills a ForgotUserIdScreen presenter and returns the same instance so the call can be
     * chained.
     */
    private ForgotUserIdScreen.Presenter injectPresenter27(
        ForgotUserIdScreen.Presenter instance) {
      // The four ScreenPresenter fields always come first, in every inject method. The
      // screen-specific fields follow, so no subclass step runs before the base fields are set.
      ScreenPresenter_MembersInjector.injectActivityHelper(instance, provideActivityOwnerHelperProvider.get());
      // checkNotNullFromComponent throws as soon as the parent component hands back null.
      // Injection stops at that step, and the presenter is left partly filled.
      ScreenPresenter_MembersInjector.injectJanet(instance, Preconditions.checkNotNullFromComponent(appComponent.janet()));
      ScreenPresenter_MembersInjector.injectToastHelper(instance, provideToastHelperProvider.get());
      ScreenPresenter_MembersInjector.injectImm(instance, Preconditions.checkNotNullFromComponent(appComponent.inputMethodManager()));
      // The activity comes from this component's own provider, not from AppComponent. The
      // presenter is tied to the current activity, not to the application.
      ForgotUserIdScreen_Presenter_MembersInjector.injectActivity(instance, provideActivityProvider.get());
      ForgotUserIdScreen_Presenter_MembersInjector.injectApplication(instance, Preconditions.checkNotNullFromComponent(appComponent.application()));
      ForgotUserIdScreen_Presenter_MembersInjector.injectPhoneHelper(instance, Preconditions.checkNotNullFromComponent(appComponent.providePhoneHelper()));
      ForgotUserIdScreen_Presenter_MembersInjector.injectRxPermissions(instance, provideRxPermissionsProvider.get());
      return instance;
    }

    /**
     * Fills the SignInScreen presenter. It needs the widest set of action pipes, because sign-in
     * loads user details, settings, banners, contacts and onboarding state.
     */
    private SignInScreen.Presenter injectPresenter28(SignInScreen.Presenter instance) {
      ScreenPresenter_MembersInjector.injectActivityHelper(instance, provideActivityOwnerHelperProvider.get());
      ScreenPresenter_MembersInjector.injectJanet(instance, Preconditions.checkNotNullFromComponent(appComponent.janet()));
      ScreenPresenter_MembersInjector.injectToastHelper(instance, provideToastHelperProvider.get());
      ScreenPresenter_MembersInjector.injectImm(instance, Preconditions.checkNotNullFromComponent(appComponent.inputMethodManager()));
      // Calls the module factory directly instead of a cached provider. A module method that
      // returns a new object gives each presenter its own confirmer.
      SignInScreen_Presenter_MembersInjector.injectConfirmer(instance, ActivityModule_ProvidePopupPresenterFactory.providePopupPresenter(activityModule));
      SignInScreen_Presenter_MembersInjector.injectUserDataHelper(instance, Preconditions.checkNotNullFromComponent(appComponent.userDataHelper()));
      SignInScreen_Presenter_MembersInjector.injectAuthenticatePipe(instance, Preconditions.checkNotNullFromComponent(appComponent.provideAuthenticateAction()));
      SignInScreen_Presenter_MembersInjector.injectSaveSyncAPsPipe(instance, Preconditions.checkNotNullFromComponent(appComponent.provideSaveSyncAccessPoints()));
      SignInScreen_Presenter_MembersInjector.injectSavePushSettingsActionActionPipe(instance, Preconditions.checkNotNullFromComponent(appComponent.provideSavePushSettingsAction()));
      SignInScreen_Presenter_MembersInjector.injectLoadFullUserDetailsPipe(instance, Preconditions.checkNotNullFromComponent(appComponent.provideLoadFullUserDetailsCommand()));
      SignInScreen_Presenter_MembersInjector.injectGetAutoreplyActionPipe(instance, Preconditions.checkNotNullFromComponent(appComponent.provideGetAutoreplyActionPipe()));
      SignInScreen_Presenter_MembersInjector.injectGetUserBannersActionPipe(instance, Preconditions.checkNotNullFromComponent(appComponent.provideGetUserBannersAction()));
      SignInScreen_Presenter_MembersInjector.injectGetContactsFromTimeAction(instance, Preconditions.checkNotNullFromComponent(appComponent.provideGetContactsFromTimeAction()));
      SignInScreen_Presenter_MembersInjector.injectGetUserOnboardingProgressActionPipe(instance, Preconditions.checkNotNullFromComponent(appComponent.provideGetUserOnboardingProgressAction()));
      SignInScreen_Presenter_MembersInjector.injectUsecaseHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.usecaseHandler()));
      // This use case and the others built by local methods here are assembled inside this
      // component, not taken from AppComponent. They get no null check at this step.
      SignInScreen_Presenter_MembersInjector.injectRestoreContactUsecase(instance, restoreContactUsecase());
      SignInScreen_Presenter_MembersInjector.injectFeatureFlag(instance, Preconditions.checkNotNullFromComponent(appComponent.featureFlag()));
      SignInScreen_Presenter_MembersInjector.injectPutContactUsecase(instance, putContactUsecase());
      SignInScreen_Presenter_MembersInjector.injectVoipHelper(instance, Preconditions.checkNotNullFromComponent(appComponent.provideVoipHelper()));
      SignInScreen_Presenter_MembersInjector.injectActivity(instance, provideActivityProvider.get());
      SignInScreen_Presenter_MembersInjector.injectSpecial(instance, dialerSpecial());
      SignInScreen_Presenter_MembersInjector.injectUnleashManager(instance, Preconditions.checkNotNullFromComponent(appComponent.provideUnleashManager()));
      SignInScreen_Presenter_MembersInjector.injectRxPermissions(instance, provideRxPermissionsProvider.get());
      // A new TrackEventCase is created on each injection. Tracking state is never shared between
      // presenters through this component.
      SignInScreen_Presenter_MembersInjector.injectTrackEvent(instance, new TrackEventCase());
      SignInScreen_Presenter_MembersInjector.injectAuthorizeUseCase(instance, authorizeUseCase());
      return instance;
    }

    /**
     * Fills the voice message details presenter. It takes the most activity-scoped providers,
     * covering calls, permissions, activity results and screen locking.
     */
    private VoiceMessageDetailsScreen.Presenter injectPresenter29(
        VoiceMessageDetailsScreen.Presenter instance) {
      ScreenPresenter_MembersInjector.injectActivityHelper(instance, provideActivityOwnerHelperProvider.get());
      ScreenPresenter_MembersInjector.injectJanet(instance, Preconditions.checkNotNullFromComponent(appComponent.janet()));
      // The toast helper is injected twice in this method, once into the ScreenPresenter field and
      // once into the VoiceMessagePresenter field. Both values come from the same provider.
      ScreenPresenter_MembersInjector.injectToastHelper(instance, provideToastHelperProvider.get());
      ScreenPresenter_MembersInjector.injectImm(instance, Preconditions.checkNotNullFromComponent(appComponent.inputMethodManager()));
      VoiceMessagePresenter_MembersInjector.injectAudioManager(instance, Preconditions.checkNotNullFromComponent(appComponent.provideAudioManager()));
      VoiceMessagePresenter_MembersInjector.injectRxPreferences(instance, Preconditions.checkNotNullFromComponent(appComponent.sharedPreferences()));
      VoiceMessagePresenter_MembersInjector.injectToastHelper(instance, provideToastHelperProvider.get());
      VoiceMessagePresenter_MembersInjector.injectMakeCallHelper(instance, provideMakeCallPresenterHelperProvider.get());
      VoiceMessagePresenter_MembersInjector.injectUserDataHelper(instance, Preconditions.checkNotNullFromComponent(appComponent.userDataHelper()));
      VoiceMessagePresenter_MembersInjector.injectPhoneHelper(instance, Preconditions.checkNotNullFromComponent(appComponent.providePhoneHelper()));
      // Activity results are delivered through an activity-level presenter. Handlers registered by
      // this screen therefore follow the activity that owns them.
      VoiceMessagePresenter_MembersInjector.injectActivityResult(instance, provideActivityResultPresenterProvider.get());
      VoiceMessagePresenter_MembersInjector.injectRxPermissions(instance, provideRxPermissionsProvider.get());
      VoiceMessagePresenter_MembersInjector.injectEditContactUriPipe(instance, Preconditions.checkNotNullFromComponent(appComponent.provideGetEditContactUriCommand()));
      VoiceMessagePresenter_MembersInjector.injectDownloadMessagePipe(instance, Preconditions.checkNotNullFromComponent(appComponent.provideLoadVideoCommand()));
      VoiceMessagePresenter_MembersInjector.injectContactHelper(instance, Preconditions.checkNotNullFromComponent(appComponent.contactHelper()));
      VoiceMessagePresenter_MembersInjector.injectSaveBlockNumberActionPipe(instance, Preconditions.checkNotNullFromComponent(appComponent.provideSaveBlockNumberAction()));
      VoiceMessagePresenter_MembersInjector.injectRxSensorManager(instance, Preconditions.checkNotNullFromComponent(appComponent.provideRxSensorManager()));
      // The name loader and the inbox repository come from this component's providers, not from
      // AppComponent. Their lifetime follows this component.
      VoiceMessagePresenter_MembersInjector.injectUserNameLoader(instance, provideUserNameLoaderProvider.get());
      VoiceMessagePresenter_MembersInjector.injectInboxRepository(instance, inboxRepositoryProvider.get());
      VoiceMessagePresenter_MembersInjector.injectApiCallHelper(instance, Preconditions.checkNotNullFromComponent(appComponent.callApiHelper()));
      VoiceMessagePresenter_MembersInjector.injectScreenLocker(instance, provideScreenLockerProvider.get());
      // The application instance is exposed by AppComponent under its own accessor name. It is
      // null-checked like the other parent bindings.
      VoiceMessagePresenter_MembersInjector.injectApp(instance, Preconditions.checkNotNullFromComponent(appComponent.GHMApplication()));
      VoiceMessagePresenter_MembersInjector.injectCoreService(instance, coreService());
      VoiceMessagePresenter_MembersInjector.injectTrackEvent(instance, new TrackEventCase());
      VoiceMessagePresenter_MembersInjector.injectContactRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.contactRepository()));
      VoiceMessagePresenter_MembersInjector.injectUnifiedViewFlag(instance, Preconditions.checkNotNullFromComponent(appComponent.unifiedViewFlag()));
      return instance;
    }

    /**
     * Fills the contacts settings presenter. Besides the base fields it only needs user data,
     * preferences, the contact repository and the contact-settings action pipe.
     */
    private ContactsSettingsScreen.Presenter injectPresenter23(
        ContactsSettingsScreen.Presenter instance) {
      ScreenPresenter_MembersInjector.injectActivityHelper(instance, provideActivityOwnerHelperProvider.get());
      ScreenPresenter_MembersInjector.injectJanet(instance, Preconditions.checkNotNullFromComponent(appComponent.janet()));
      ScreenPresenter_MembersInjector.injectToastHelper(instance, provideToastHelperProvider.get());
      ScreenPresenter_MembersInjector.injectImm(instance, Preconditions.checkNotNullFromComponent(appComponent.inputMethodManager()));
      ContactsSettingsScreen_Presenter_MembersInjector.injectUpdateUserContactSettingsActionActionPipe(instance, Preconditions.checkNotNullFromComponent(appComponent.provideUpdateUserContactSettingsAction()));
      ContactsSettingsScreen_Presenter_MembersInjector.injectUserDataHelper(instance, Preconditions.checkNotNullFromComponent(appComponent.userDataHelper()));
      ContactsSettingsScreen_Presenter_MembersInjector.injectRxPreferences(instance, Preconditions.checkNotNullFromComponent(appComponent.sharedPreferences()));
      ContactsSettingsScreen_Presenter_MembersInjector.injectContactRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.contactRepository()));
      return instance;
    }

    /**
     * Fills the contacts order presenter. Apart from the base fields it reads only user data and
     * shared preferences, so it has no pipes.
     */
    private ContactsOrderScreen.Presenter injectPresenter24(ContactsOrderScreen.Presenter instance) {
      ScreenPresenter_MembersInjector.injectActivityHelper(instance, provideActivityOwnerHelperProvider.get());
      ScreenPresenter_MembersInjector.injectJanet(instance, Preconditions.checkNotNullFromComponent(appComponent.janet()));
      ScreenPresenter_MembersInjector.injectToastHelper(instance, provideToastHelperProvider.get());
      ScreenPresenter_MembersInjector.injectImm(instance, Preconditions.checkNotNullFromComponent(appComponent.inputMethodManager()));
      ContactsOrderScreen_Presenter_MembersInjector.injectUserDataHelper(instance, Preconditions.checkNotNullFromComponent(appComponent.userDataHelper()));
      ContactsOrderScreen_Presenter_MembersInjector.injectRxPreferences(instance, Preconditions.checkNotNullFromComponent(appComponent.sharedPreferences()));
      return instance;
    }

    /**
     * Fills the contacts store-location presenter. It shares the contact-settings update pipe with
     * the contacts settings screen.
     */
    private ContactsStoreLocationScreen.Presenter injectPresenter25(
        ContactsStoreLocationScreen.Presenter instance) {
      ScreenPresenter_MembersInjector.injectActivityHelper(instance, provideActivityOwnerHelperProvider.get());
      ScreenPresenter_MembersInjector.injectJanet(instance, Preconditions.checkNotNullFromComponent(appComponent.janet()));
      ScreenPresenter_MembersInjector.injectToastHelper(instance, provideToastHelperProvider.get());
      ScreenPresenter_MembersInjector.injectImm(instance, Preconditions.checkNotNullFromComponent(appComponent.inputMethodManager()));
      ContactsStoreLocationScreen_Presenter_MembersInjector.injectUserDataHelper(instance, Preconditions.checkNotNullFromComponent(appComponent.userDataHelper()));
      ContactsStoreLocationScreen_Presenter_MembersInjector.injectUpdateUserContactSettingsActionActionPipe(instance, Preconditions.checkNotNullFromComponent(appComponent.provideUpdateUserContactSettingsAction()));
      // A new TrackEventDataCase is created on each injection, as with TrackEventCase elsewhere in
      // this component.
      ContactsStoreLocationScreen_Presenter_MembersInjector.injectTrackEventData(instance, new TrackEventDataCase());
      return instance;
    }

    /**
     * Fills the add-call-destination presenter with the phone helper and the save and delete
     * call-destination pipes.
     */
    private AddCallDestinationScreen.Presenter injectPresenter26(
        AddCallDestinationScreen.Presenter instance) {
      ScreenPresenter_MembersInjector.injectActivityHelper(instance, provideActivityOwnerHelperProvider.get());
      ScreenPresenter_MembersInjector.injectJanet(instance, Preconditions.checkNotNullFromComponent(appComponent.janet()));
      ScreenPresenter_MembersInjector.injectToastHelper(instance, provideToastHelperProvider.get());
      ScreenPresenter_MembersInjector.injectImm(instance, Preconditions.checkNotNullFromComponent(appComponent.inputMethodManager()));
      AddCallDestinationScreen_Presenter_MembersInjector.injectPhoneHelper(instance, Preconditions.checkNotNullFromComponent(appComponent.providePhoneHelper()));
      AddCallDestinationScreen_Presenter_MembersInjector.injectUserDataHelper(instance, Preconditions.checkNotNullFromComponent(appComponent.userDataHelper()));
      AddCallDestinationScreen_Presenter_MembersInjector.injectSaveCallDestinationPipe(instance, Preconditions.checkNotNullFromComponent(appComponent.provideSaveCallDestinationAction()));
      AddCallDestinationScreen_Presenter_MembersInjector.injectDeleteCallDestinationPipe(instance, Preconditions.checkNotNullFromComponent(appComponent.provideDeleteCallDestinationAction()));
      return instance;
    }
  }
}

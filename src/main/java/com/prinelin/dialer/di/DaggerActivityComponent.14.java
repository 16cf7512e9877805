package com.prinelin.dialer.di;

import android.app.Activity;
import android.app.Application;
import android.media.AudioManager;
import android.view.inputmethod.InputMethodManager;
import com.common.dacmobile.SharedData;
import com.prinelin.dialer.GHMApplication;
import com.prinelin.dialer.repository.contacts.ContactRepository;
import com.prinelin.dialer.repository.inbox.InboxRepository;
import com.prinelin.dialer.repository.texting.TextingRepository;
import com.prinelin.dialer.service.CNameLoader;
import com.prinelin.dialer.service.PubNubMAPIHelper;
import com.prinelin.dialer.service.UserDataHelper;
import com.prinelin.dialer.service.voip.VoipHelper;
import com.prinelin.dialer.ui.ScreenPresenter_MembersInjector;
import com.prinelin.dialer.ui.screen.AboutScreen;
import com.prinelin.dialer.ui.screen.AboutScreen_Presenter_MembersInjector;
import com.prinelin.dialer.ui.screen.LicenseTextScreen;
import com.prinelin.dialer.ui.screen.LicenseTextScreen_Presenter_MembersInjector;
import com.prinelin.dialer.ui.screen.LicensesScreen;
import com.prinelin.dialer.ui.screen.SelectExtensionPresenter_MembersInjector;
import com.prinelin.dialer.ui.screen.VoiceMessageDetailsSheetScreen;
import com.prinelin.dialer.ui.screen.VoiceMessageDetailsSheetScreen_Presenter_MembersInjector;
import com.prinelin.dialer.ui.screen.WebPageScreen;
import com.prinelin.dialer.ui.screen.WebPageScreen_Presenter_MembersInjector;
import com.prinelin.dialer.ui.screen.calls_tab.VoiceMessagePresenter_MembersInjector;
import com.prinelin.dialer.ui.screen.settings.SetupMyExtensionScreen;
import com.prinelin.dialer.ui.screen.settings.SetupMyExtensionScreen_Presenter_MembersInjector;
import com.prinelin.dialer.ui.screen.settings.SetupMyExtensionSettingScreen;
import com.prinelin.dialer.ui.screen.settings.SetupMyExtensionSettingScreen_Presenter_MembersInjector;
import com.prinelin.dialer.ui.screen.settings.SetupMyNumberSettingScreen;
import com.prinelin.dialer.ui.screen.settings.SetupMyNumberSettingScreen_Presenter_MembersInjector;
import com.prinelin.dialer.ui.util.ActivityResultPresenter;
import com.prinelin.dialer.ui.util.ApiCallHelper;
import com.prinelin.dialer.ui.util.ContactHelper;
import com.prinelin.dialer.ui.util.MakeCallHelper;
import com.prinelin.dialer.ui.util.PhoneHelper;
import com.prinelin.dialer.ui.view.ActivityHelper;
import com.prinelin.dialer.util.RxPreferences;
import com.prinelin.dialer.util.ScreenLocker;
import com.prinelin.dialer.util.ToastHelper;
import com.prinelin.dialer.util.featuremanagement.UnifiedViewFlag;
import com.prinelin.domain.tracking.TrackEventCase;
import com.nvanbenschoten.rxsensor.RxSensorManager;
import com.tbruyelle.rxpermissions.RxPermissions;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.techery.janet.ActionPipe;
import io.techery.janet.Janet;

/**
 * Dagger activity-level component that fills the fields of screen presenters from the
 * application-wide AppComponent and from providers held in this object.
 */
public final class DaggerActivityComponent {

    /**
     * Every injectPresenterNN method follows one order: the four ScreenPresenter base fields
     * first, then any shared intermediate presenter's fields, then the concrete presenter's own
     * fields. A later step that writes a field an earlier step also set wins, so keep the order
     * when adding injections.
     */
    public static final class ActivityComponentImpl implements ActivityComponent {

        /**
         * Source of application-wide bindings. Each value taken from it passes through
         * Preconditions.checkNotNullFromComponent, which throws a NullPointerException if the
         * AppComponent returns null for a binding declared non-null, so a missing binding fails at
         * injection time rather than later inside a presenter.
         */
        private final AppComponent appComponent;

        /**
         * The providers are raw dagger.internal.Provider, so every get() result is cast to the
         * expected type at the call site. A wrong provider assignment shows up as a
         * ClassCastException during injection.
         */
        private Provider inboxRepositoryProvider;
        private Provider provideUserNameLoaderProvider;
        private Provider provideScreenLockerProvider;
        private Provider provideActivityOwnerHelperProvider;
        private Provider provideMakeCallPresenterHelperProvider;
        private Provider provideRxPermissionsProvider;
        private Provider provideActivityResultPresenterProvider;
        private Provider provideActivityProvider;
        private Provider provideToastHelperProvider;

        /**
         * Besides the base fields, About gets the Application and its own TrackEventCase.
         */
        private AboutScreen.Presenter injectPresenter37(AboutScreen.Presenter instance) {
            ScreenPresenter_MembersInjector.injectActivityHelper(instance, (ActivityHelper) provideActivityOwnerHelperProvider.get());
            ScreenPresenter_MembersInjector.injectJanet(instance, (Janet) Preconditions.checkNotNullFromComponent(this.appComponent.janet()));
            ScreenPresenter_MembersInjector.injectToastHelper(instance, (ToastHelper) provideToastHelperProvider.get());
            ScreenPresenter_MembersInjector.injectImm(instance, (InputMethodManager) Preconditions.checkNotNullFromComponent(this.appComponent.inputMethodManager()));
            AboutScreen_Presenter_MembersInjector.injectApp(instance, (Application) Preconditions.checkNotNullFromComponent(this.appComponent.application()));
            // A new TrackEventCase is built for each injected presenter, so no tracking state is
            // shared between presenters.
            AboutScreen_Presenter_MembersInjector.injectTrackEvent(instance, new TrackEventCase());
            return instance;
        }

        /**
         * The web page presenter gets only the base fields plus UserDataHelper.
         */
        private WebPageScreen.Presenter injectPresenter38(WebPageScreen.Presenter instance) {
            ScreenPresenter_MembersInjector.injectActivityHelper(instance, (ActivityHelper) provideActivityOwnerHelperProvider.get());
            ScreenPresenter_MembersInjector.injectJanet(instance, (Janet) Preconditions.checkNotNullFromComponent(this.appComponent.janet()));
            ScreenPresenter_MembersInjector.injectToastHelper(instance, (ToastHelper) provideToastHelperProvider.get());
            ScreenPresenter_MembersInjector.injectImm(instance, (InputMethodManager) Preconditions.checkNotNullFromComponent(this.appComponent.inputMethodManager()));
            WebPageScreen_Presenter_MembersInjector.injectUserDataHelper(instance, (UserDataHelper) Preconditions.checkNotNullFromComponent(this.appComponent.userDataHelper()));
            return instance;
        }

        /**
         * Licenses needs nothing beyond the four ScreenPresenter base fields.
         */
        private LicensesScreen.Presenter injectPresenter39(LicensesScreen.Presenter instance) {
            ScreenPresenter_MembersInjector.injectActivityHelper(instance, (ActivityHelper) provideActivityOwnerHelperProvider.get());
            ScreenPresenter_MembersInjector.injectJanet(instance, (Janet) Preconditions.checkNotNullFromComponent(this.appComponent.janet()));
            ScreenPresenter_MembersInjector.injectToastHelper(instance, (ToastHelper) provideToastHelperProvider.get());
            ScreenPresenter_MembersInjector.injectImm(instance, (InputMethodManager) Preconditions.checkNotNullFromComponent(this.appComponent.inputMethodManager()));
            return instance;
        }

        /**
         * The license text presenter also gets a service built by this component's
         * thirdPartyService().
         */
        private LicenseTextScreen.Presenter injectPresenter40(LicenseTextScreen.Presenter instance) {
            ScreenPresenter_MembersInjector.injectActivityHelper(instance, (ActivityHelper) provideActivityOwnerHelperProvider.get());
            ScreenPresenter_MembersInjector.injectJanet(instance, (Janet) Preconditions.checkNotNullFromComponent(this.appComponent.janet()));
            ScreenPresenter_MembersInjector.injectToastHelper(instance, (ToastHelper) provideToastHelperProvider.get());
            ScreenPresenter_MembersInjector.injectImm(instance, (InputMethodManager) Preconditions.checkNotNullFromComponent(this.appComponent.inputMethodManager()));
            LicenseTextScreen_Presenter_MembersInjector.injectThirdPartyService(instance, thirdPartyService());
            return instance;
        }

        /**
         * Setup-my-number settings: base fields first, then its own dependencies.
         */
        private SetupMyNumberSettingScreen.Presenter injectPresenter41(SetupMyNumberSettingScreen.Presenter instance) {
            ScreenPresenter_MembersInjector.injectActivityHelper(instance, (ActivityHelper) provideActivityOwnerHelperProvider.get());
            ScreenPresenter_MembersInjector.injectJanet(instance, (Janet) Preconditions.checkNotNullFromComponent(this.appComponent.janet()));
            ScreenPresenter_MembersInjector.injectToastHelper(instance, (ToastHelper) provideToastHelperProvider.get());
            ScreenPresenter_MembersInjector.injectImm(instance, (InputMethodManager) Preconditions.checkNotNullFromComponent(this.appComponent.inputMethodManager()));
            SetupMyNumberSettingScreen_Presenter_MembersInjector.injectSharedData(instance, (SharedData) Preconditions.checkNotNullFromComponent(this.appComponent.sharedData()));
            SetupMyNumberSettingScreen_Presenter_MembersInjector.injectApplication(instance, (Application) Preconditions.checkNotNullFromComponent(this.appComponent.application()));
            // Janet is injected a second time through the subclass injector, from the same
            // appComponent.janet() binding as the base step above. Both fields therefore refer to
            // whatever that binding returns.
            SetupMyNumberSettingScreen_Presenter_MembersInjector.injectJanet(instance, (Janet) Preconditions.checkNotNullFromComponent(this.appComponent.janet()));
            SetupMyNumberSettingScreen_Presenter_MembersInjector.injectRxPreferences(instance, (RxPreferences) Preconditions.checkNotNullFromComponent(this.appComponent.sharedPreferences()));
            SetupMyNumberSettingScreen_Presenter_MembersInjector.injectPhoneHelper(instance, (PhoneHelper) Preconditions.checkNotNullFromComponent(this.appComponent.providePhoneHelper()));
            SetupMyNumberSettingScreen_Presenter_MembersInjector.injectPubNubMAPIHelper(instance, (PubNubMAPIHelper) Preconditions.checkNotNullFromComponent(this.appComponent.pubNubHelper()));
            SetupMyNumberSettingScreen_Presenter_MembersInjector.injectUserDataHelper(instance, (UserDataHelper) Preconditions.checkNotNullFromComponent(this.appComponent.userDataHelper()));
            SetupMyNumberSettingScreen_Presenter_MembersInjector.injectPubnubAuthPipe(instance, (ActionPipe) Preconditions.checkNotNullFromComponent(this.appComponent.providePubNubAuthCommand()));
            SetupMyNumberSettingScreen_Presenter_MembersInjector.injectSaveUserDetailsActionActionPipe(instance, (ActionPipe) Preconditions.checkNotNullFromComponent(this.appComponent.provideSaveUserDetailsAction()));
            return instance;
        }

        /**
         * SetupMyExtensionSetting and SetupMyExtension share the SelectExtensionPresenter step
         * between the base fields and their own fields.
         */
        private SetupMyExtensionSettingScreen.Presenter injectPresenter42(SetupMyExtensionSettingScreen.Presenter instance) {
            ScreenPresenter_MembersInjector.injectActivityHelper(instance, (ActivityHelper) provideActivityOwnerHelperProvider.get());
            ScreenPresenter_MembersInjector.injectJanet(instance, (Janet) Preconditions.checkNotNullFromComponent(this.appComponent.janet()));
            ScreenPresenter_MembersInjector.injectToastHelper(instance, (ToastHelper) provideToastHelperProvider.get());
            ScreenPresenter_MembersInjector.injectImm(instance, (InputMethodManager) Preconditions.checkNotNullFromComponent(this.appComponent.inputMethodManager()));
            SelectExtensionPresenter_MembersInjector.injectVoipHelper(instance, (VoipHelper) Preconditions.checkNotNullFromComponent(this.appComponent.provideVoipHelper()));
            SelectExtensionPresenter_MembersInjector.injectUserDataHelper(instance, (UserDataHelper) Preconditions.checkNotNullFromComponent(this.appComponent.userDataHelper()));
            SelectExtensionPresenter_MembersInjector.injectSyncUserSettingsPipe(instance, (ActionPipe) Preconditions.checkNotNullFromComponent(this.appComponent.provideSyncUserSettingsCommand()));
            // The save-user-details pipe is injected once for the SelectExtensionPresenter field
            // and again for the subclass field on the next line. Both come from
            // provideSaveUserDetailsAction(), so changing that binding affects both.
            SelectExtensionPresenter_MembersInjector.injectSaveUserDetailsPipe(instance, (ActionPipe) Preconditions.checkNotNullFromComponent(this.appComponent.provideSaveUserDetailsAction()));
            SetupMyExtensionSettingScreen_Presenter_MembersInjector.injectSaveUserDetailsPipe(instance, (ActionPipe) Preconditions.checkNotNullFromComponent(this.appComponent.provideSaveUserDetailsAction()));
            SetupMyExtensionSettingScreen_Presenter_MembersInjector.injectTextingRepository(instance, (TextingRepository) Preconditions.checkNotNullFromComponent(this.appComponent.textingRepository()));
            // InboxRepository comes from this component's provider rather than directly from
            // appComponent. VoiceMessageDetailsSheetScreen uses the same provider.
            SetupMyExtensionSettingScreen_Presenter_MembersInjector.injectInboxRepository(instance, (InboxRepository) inboxRepositoryProvider.get());
            return instance;
        }

        /**
         * Same layering as injectPresenter42. The subclass step adds the autoreply pipe and
         * UserDataHelper on top of the shared SelectExtensionPresenter fields.
         */
        private SetupMyExtensionScreen.Presenter injectPresenter43(SetupMyExtensionScreen.Presenter instance) {
            ScreenPresenter_MembersInjector.injectActivityHelper(instance, (ActivityHelper) provideActivityOwnerHelperProvider.get());
            ScreenPresenter_MembersInjector.injectJanet(instance, (Janet) Preconditions.checkNotNullFromComponent(this.appComponent.janet()));
            ScreenPresenter_MembersInjector.injectToastHelper(instance, (ToastHelper) provideToastHelperProvider.get());
            ScreenPresenter_MembersInjector.injectImm(instance, (InputMethodManager) Preconditions.checkNotNullFromComponent(this.appComponent.inputMethodManager()));
            SelectExtensionPresenter_MembersInjector.injectVoipHelper(instance, (VoipHelper) Preconditions.checkNotNullFromComponent(this.appComponent.provideVoipHelper()));
            SelectExtensionPresenter_MembersInjector.injectUserDataHelper(instance, (UserDataHelper) Preconditions.checkNotNullFromComponent(this.appComponent.userDataHelper()));
            SelectExtensionPresenter_MembersInjector.injectSyncUserSettingsPipe(instance, (ActionPipe) Preconditions.checkNotNullFromComponent(this.appComponent.provideSyncUserSettingsCommand()));
            SelectExtensionPresenter_MembersInjector.injectSaveUserDetailsPipe(instance, (ActionPipe) Preconditions.checkNotNullFromComponent(this.appComponent.provideSaveUserDetailsAction()));
            SetupMyExtensionScreen_Presenter_MembersInjector.injectSaveUserDetailsPipe(instance, (ActionPipe) Preconditions.checkNotNullFromComponent(this.appComponent.provideSaveUserDetailsAction()));
            SetupMyExtensionScreen_Presenter_MembersInjector.injectGetAutoreplyAction(instance, (ActionPipe) Preconditions.checkNotNullFromComponent(this.appComponent.provideGetAutoreplyActionPipe()));
            SetupMyExtensionScreen_Presenter_MembersInjector.injectUserDataHelper(instance, (UserDataHelper) Preconditions.checkNotNullFromComponent(this.appComponent.userDataHelper()));
            return instance;
        }

        /**
         * VoiceMessageDetailsSheetScreen.Presenter is injected through three layers: the
         * ScreenPresenter base fields, the VoiceMessagePresenter fields, and finally its own
         * Activity field.
         */
        private VoiceMessageDetailsSheetScreen.Presenter injectPresenter44(VoiceMessageDetailsSheetScreen.Presenter instance) {
            ScreenPresenter_MembersInjector.injectActivityHelper(instance, (ActivityHelper) provideActivityOwnerHelperProvider.get());
            ScreenPresenter_MembersInjector.injectJanet(instance, (Janet) Preconditions.checkNotNullFromComponent(this.appComponent.janet()));
            ScreenPresenter_MembersInjector.injectToastHelper(instance, (ToastHelper) provideToastHelperProvider.get());
            ScreenPresenter_MembersInjector.injectImm(instance, (InputMethodManager) Preconditions.checkNotNullFromComponent(this.appComponent.inputMethodManager()));
            VoiceMessagePresenter_MembersInjector.injectAudioManager(instance, (AudioManager) Preconditions.checkNotNullFromComponent(this.appComponent.provideAudioManager()));
            VoiceMessagePresenter_MembersInjector.injectRxPreferences(instance, (RxPreferences) Preconditions.checkNotNullFromComponent(this.appComponent.sharedPreferences()));
            // ToastHelper is requested again for the VoiceMessagePresenter field, separately from
            // the base-field injection above.
            VoiceMessagePresenter_MembersInjector.injectToastHelper(instance, (ToastHelper) this.provideToastHelperProvider.get());
            VoiceMessagePresenter_MembersInjector.injectMakeCallHelper(instance, (MakeCallHelper) provideMakeCallPresenterHelperProvider.get());
            VoiceMessagePresenter_MembersInjector.injectUserDataHelper(instance, (UserDataHelper) Preconditions.checkNotNullFromComponent(this.appComponent.userDataHelper()));
            VoiceMessagePresenter_MembersInjector.injectPhoneHelper(instance, (PhoneHelper) Preconditions.checkNotNullFromComponent(this.appComponent.providePhoneHelper()));
            // The activity-result presenter, RxPermissions, MakeCallHelper, screen locker, name
            // loader and Activity all come from this component's providers. They are tied to this
            // component, not to the AppComponent.
            VoiceMessagePresenter_MembersInjector.injectActivityResult(instance, (ActivityResultPresenter) provideActivityResultPresenterProvider.get());
            VoiceMessagePresenter_MembersInjector.injectRxPermissions(instance, (RxPermissions) provideRxPermissionsProvider.get());
            VoiceMessagePresenter_MembersInjector.injectEditContactUriPipe(instance, (ActionPipe) Preconditions.checkNotNullFromComponent(this.appComponent.provideGetEditContactUriCommand()));
            VoiceMessagePresenter_MembersInjector.injectDownloadMessagePipe(instance, (ActionPipe) Preconditions.checkNotNullFromComponent(this.appComponent.provideLoadVideoCommand()));
            VoiceMessagePresenter_MembersInjector.injectContactHelper(instance, (ContactHelper) Preconditions.checkNotNullFromComponent(this.appComponent.contactHelper()));
            VoiceMessagePresenter_MembersInjector.injectSaveBlockNumberActionPipe(instance, (ActionPipe) Preconditions.checkNotNullFromComponent(this.appComponent.provideSaveBlockNumberAction()));
            VoiceMessagePresenter_MembersInjector.injectRxSensorManager(instance, (RxSensorManager) Preconditions.checkNotNullFromComponent(this.appComponent.provideRxSensorManager()));
            VoiceMessagePresenter_MembersInjector.injectUserNameLoader(instance, (CNameLoader) provideUserNameLoaderProvider.get());
            VoiceMessagePresenter_MembersInjector.injectInboxRepository(instance, (InboxRepository) inboxRepositoryProvider.get());
            VoiceMessagePresenter_MembersInjector.injectApiCallHelper(instance, (ApiCallHelper) Preconditions.checkNotNullFromComponent(this.appComponent.callApiHelper()));
            VoiceMessagePresenter_MembersInjector.injectScreenLocker(instance, (ScreenLocker) provideScreenLockerProvider.get());
            VoiceMessagePresenter_MembersInjector.injectApp(instance, (GHMApplication) Preconditions.checkNotNullFromComponent(this.appComponent.GHMApplication()));
            // The core service is built by this component's coreService() for each injection.
            VoiceMessagePresenter_MembersInjector.injectCoreService(instance, coreService());
            VoiceMessagePresenter_MembersInjector.injectTrackEvent(instance, new TrackEventCase());
            VoiceMessagePresenter_MembersInjector.injectContactRepository(instance, (ContactRepository) Preconditions.checkNotNullFromComponent(this.appComponent.contactRepository()));
            VoiceMessagePresenter_MembersInjector.injectUnifiedViewFlag(instance, (UnifiedViewFlag) Preconditions.checkNotNullFromComponent(this.appComponent.unifiedViewFlag()));
            // The Activity is set last, after every VoiceMessagePresenter field.
            VoiceMessageDetailsSheetScreen_Presenter_MembersInjector.injectActivity(instance, (Activity) provideActivityProvider.get());
            return instance;
        }
    }
}

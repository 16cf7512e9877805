package com.prinelin.dialer.di;

import android.app.Activity;
import android.app.Application;
import android.content.ContentResolver;
import android.content.Context;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.os.Vibrator;
import android.view.inputmethod.InputMethodManager;
import com.common.dacmobile.SharedData;
import com.prinelin.dialer.repository.contacts.ContactRepository;
import com.prinelin.dialer.service.PubNubMAPIHelper;
import com.prinelin.dialer.service.UserDataHelper;
import com.prinelin.dialer.service.voip.VoipHelper;
import com.prinelin.dialer.service.voip.VoipNotificationHelper;
import com.prinelin.dialer.service.voip.VoipPubNubHelper;
import com.prinelin.dialer.ui.ScreenPresenter_MembersInjector;
import com.prinelin.dialer.ui.screen.AddBlockedNumberScreen;
import com.prinelin.dialer.ui.screen.AddBlockedNumberScreen_Presenter_MembersInjector;
import com.prinelin.dialer.ui.screen.BlockedNumbersScreen;
import com.prinelin.dialer.ui.screen.BlockedNumbersScreen_Presenter_MembersInjector;
import com.prinelin.dialer.ui.screen.EnableWiFiCallingScreen;
import com.prinelin.dialer.ui.screen.EnableWiFiCallingScreen_Presenter_MembersInjector;
import com.prinelin.dialer.ui.screen.GroupMessageDetailScreen;
import com.prinelin.dialer.ui.screen.GroupMessageDetailScreen_Presenter_MembersInjector;
import com.prinelin.dialer.ui.screen.MessageImageDetailsScreen;
import com.prinelin.dialer.ui.screen.MessageImageDetailsScreen_Presenter_MembersInjector;
import com.prinelin.dialer.ui.screen.MessageVideoDetailsScreen;
import com.prinelin.dialer.ui.screen.MessageVideoDetailsScreen_Presenter_MembersInjector;
import com.prinelin.dialer.ui.screen.OnboardingCallScreen;
import com.prinelin.dialer.ui.screen.OnboardingCallScreen_Presenter_MembersInjector;
import com.prinelin.dialer.ui.screen.PDFViewerScreen;
import com.prinelin.dialer.ui.screen.PDFViewerScreen_Presenter_MembersInjector;
import com.prinelin.dialer.ui.screen.VoipKeypadScreen;
import com.prinelin.dialer.ui.screen.VoipKeypadScreen_Presenter_MembersInjector;
import com.prinelin.dialer.ui.screen.VoipScreen;
import com.prinelin.dialer.ui.screen.VoipScreen_Presenter_MembersInjector;
import com.prinelin.dialer.ui.util.ActivityResultPresenter;
import com.prinelin.dialer.ui.util.ContactHelper;
import com.prinelin.dialer.ui.util.MakeCallHelper;
import com.prinelin.dialer.ui.util.PhoneHelper;
import com.prinelin.dialer.ui.view.ActivityHelper;
import com.prinelin.dialer.util.RxPreferences;
import com.prinelin.dialer.util.ScreenLocker;
import com.prinelin.dialer.util.ToastHelper;
import com.prinelin.domain.tracking.TrackEventCase;
import com.prinelin.domain.tracking.TrackEventDataCase;
import com.nvanbenschoten.rxsensor.RxSensorManager;
import com.tbruyelle.rxpermissions.RxPermissions;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.techery.janet.ActionPipe;
import io.techery.janet.Janet;

/**
 * Holds the activity-scoped injection code; every presenter it fills receives the base
 * ScreenPresenter members first, then the members of its own screen type.
 */
public final class DaggerActivityComponent {

    /**
     * Activity-level dependencies come from the providers held here, while application-wide ones
     * are read from appComponent on every injection call.
     */
    public static final class ActivityComponentImpl implements ActivityComponent {
        private Provider keypadSoundPoolHelperProvider;
        private Provider provideActivityOwnerHelperProvider;
        private Provider provideActivityProvider;
        private Provider provideActivityResultPresenterProvider;
        private Provider provideMakeCallPresenterHelperProvider;
        private Provider provideRxPermissionsProvider;
        private Provider provideScreenLockerProvider;
        private Provider provideToastHelperProvider;
        private final AppComponent appComponent;

        /**
         * Fills every injectable member of the call screen presenter and returns the same
         * instance, so the call can be chained with other code.
         */
        private VoipScreen.Presenter injectPresenter45(VoipScreen.Presenter instance) {
            // The four ScreenPresenter members (activity helper, Janet, toast helper, input method
            // manager) are injected in the same order in every method here. Any screen added to
            // this component needs the same four calls.
            ScreenPresenter_MembersInjector.injectActivityHelper(instance, (ActivityHelper) provideActivityOwnerHelperProvider.get());
            // checkNotNullFromComponent throws a NullPointerException if appComponent returns
            // null, so a missing application dependency fails here during injection rather than
            // later inside the presenter.
            ScreenPresenter_MembersInjector.injectJanet(instance, (Janet) Preconditions.checkNotNullFromComponent(this.appComponent.janet()));
            ScreenPresenter_MembersInjector.injectToastHelper(instance, (ToastHelper) provideToastHelperProvider.get());
            ScreenPresenter_MembersInjector.injectImm(instance, (InputMethodManager) Preconditions.checkNotNullFromComponent(this.appComponent.inputMethodManager()));
            VoipScreen_Presenter_MembersInjector.injectAudioManager(instance, (AudioManager) Preconditions.checkNotNullFromComponent(this.appComponent.provideAudioManager()));
            VoipScreen_Presenter_MembersInjector.injectUserDataHelper(instance, (UserDataHelper) Preconditions.checkNotNullFromComponent(this.appComponent.userDataHelper()));
            VoipScreen_Presenter_MembersInjector.injectSharedData(instance, (SharedData) Preconditions.checkNotNullFromComponent(this.appComponent.sharedData()));
            VoipScreen_Presenter_MembersInjector.injectPhoneHelper(instance, (PhoneHelper) Preconditions.checkNotNullFromComponent(this.appComponent.providePhoneHelper()));
            VoipScreen_Presenter_MembersInjector.injectRxSensorManager(instance, (RxSensorManager) Preconditions.checkNotNullFromComponent(this.appComponent.provideRxSensorManager()));
            // The Activity comes from this component's provider, not from appComponent, so a
            // presenter only sees the activity it was injected for. Holding it past that
            // activity's lifetime keeps the activity in memory.
            VoipScreen_Presenter_MembersInjector.injectActivity(instance, (Activity) this.provideActivityProvider.get());
            VoipScreen_Presenter_MembersInjector.injectVoipHelper(instance, (VoipHelper) Preconditions.checkNotNullFromComponent(this.appComponent.provideVoipHelper()));
            VoipScreen_Presenter_MembersInjector.injectContactHelper(instance, (ContactHelper) Preconditions.checkNotNullFromComponent(this.appComponent.contactHelper()));
            // RxPermissions, the screen locker and the make-call helper come from activity-level
            // providers. Whether two presenters in the same activity share an instance depends on
            // how those providers are scoped, which this method does not decide.
            VoipScreen_Presenter_MembersInjector.injectRxPermissions(instance, (RxPermissions) this.provideRxPermissionsProvider.get());
            VoipScreen_Presenter_MembersInjector.injectScreenLocker(instance, (ScreenLocker) this.provideScreenLockerProvider.get());
            VoipScreen_Presenter_MembersInjector.injectVoipNotificationHelper(instance, (VoipNotificationHelper) Preconditions.checkNotNullFromComponent(this.appComponent.provideVoipNotificationHelper()));
            VoipScreen_Presenter_MembersInjector.injectVoipPubNubHelper(instance, (VoipPubNubHelper) Preconditions.checkNotNullFromComponent(this.appComponent.provideVoipPubNubHelper()));
            // The contacts pipe is passed as a raw ActionPipe, so the compiler does not check its
            // action type. Returning a pipe of another command type from appComponent would only
            // fail when the presenter uses it.
            VoipScreen_Presenter_MembersInjector.injectGetContactsPipe(instance, (ActionPipe) Preconditions.checkNotNullFromComponent(this.appComponent.provideGetContactsCommand()));
            // The make-call helper comes from provideMakeCallPresenterHelperProvider, the same
            // provider used by the keypad and group message presenters.
            VoipScreen_Presenter_MembersInjector.injectMakeCallHelper(instance, (MakeCallHelper) this.provideMakeCallPresenterHelperProvider.get());
            VoipScreen_Presenter_MembersInjector.injectVibrator(instance, (Vibrator) Preconditions.checkNotNullFromComponent(this.appComponent.provideVibrator()));
            VoipScreen_Presenter_MembersInjector.injectContentResolver(instance, (ContentResolver) Preconditions.checkNotNullFromComponent(this.appComponent.provideContentResolver()));
            VoipScreen_Presenter_MembersInjector.injectSensorManager(instance, (SensorManager) Preconditions.checkNotNullFromComponent(this.appComponent.sensorManager()));
            // Each injection creates new TrackEventCase and TrackEventDataCase objects, so
            // presenters never share tracking case instances with each other or with earlier
            // injections.
            VoipScreen_Presenter_MembersInjector.injectTrackEvent(instance, new TrackEventCase());
            VoipScreen_Presenter_MembersInjector.injectTrackEventData(instance, new TrackEventDataCase());
            return instance;
        }

        /**
         * Fills the in-call keypad presenter. Apart from the lazy sound pool helper, every
         * dependency is fetched as soon as this method runs.
         */
        private VoipKeypadScreen.Presenter injectPresenter46(VoipKeypadScreen.Presenter instance) {
            ScreenPresenter_MembersInjector.injectActivityHelper(instance, (ActivityHelper) provideActivityOwnerHelperProvider.get());
            ScreenPresenter_MembersInjector.injectJanet(instance, (Janet) Preconditions.checkNotNullFromComponent(this.appComponent.janet()));
            ScreenPresenter_MembersInjector.injectToastHelper(instance, (ToastHelper) provideToastHelperProvider.get());
            ScreenPresenter_MembersInjector.injectImm(instance, (InputMethodManager) Preconditions.checkNotNullFromComponent(this.appComponent.inputMethodManager()));
            // The make-call helper is injected through injectMakeCallPresenter, yet it comes from
            // the same provider that VoipScreen and GroupMessageDetailScreen receive as
            // makeCallHelper.
            VoipKeypadScreen_Presenter_MembersInjector.injectMakeCallPresenter(instance, (MakeCallHelper) this.provideMakeCallPresenterHelperProvider.get());
            VoipKeypadScreen_Presenter_MembersInjector.injectPhoneHelper(instance, (PhoneHelper) Preconditions.checkNotNullFromComponent(this.appComponent.providePhoneHelper()));
            VoipKeypadScreen_Presenter_MembersInjector.injectUserDataHelper(instance, (UserDataHelper) Preconditions.checkNotNullFromComponent(this.appComponent.userDataHelper()));
            VoipKeypadScreen_Presenter_MembersInjector.injectVibrator(instance, (Vibrator) Preconditions.checkNotNullFromComponent(this.appComponent.provideVibrator()));
            VoipKeypadScreen_Presenter_MembersInjector.injectAudioManager(instance, (AudioManager) Preconditions.checkNotNullFromComponent(this.appComponent.provideAudioManager()));
            VoipKeypadScreen_Presenter_MembersInjector.injectApp(instance, (Application) Preconditions.checkNotNullFromComponent(this.appComponent.application()));
            // DoubleCheck.lazy wraps the provider, so no sound pool helper is built until the
            // presenter first calls get(), and every later get() on that same Lazy returns the
            // first instance. A presenter that never plays a key sound never builds one.
            VoipKeypadScreen_Presenter_MembersInjector.injectSoundPoolHelper(instance, DoubleCheck.lazy(this.keypadSoundPoolHelperProvider));
            return instance;
        }

        /**
         * Fills the blocked numbers list presenter with the pipes for loading and deleting blocked
         * numbers.
         */
        private BlockedNumbersScreen.Presenter injectPresenter47(BlockedNumbersScreen.Presenter instance) {
            ScreenPresenter_MembersInjector.injectActivityHelper(instance, (ActivityHelper) provideActivityOwnerHelperProvider.get());
            ScreenPresenter_MembersInjector.injectJanet(instance, (Janet) Preconditions.checkNotNullFromComponent(this.appComponent.janet()));
            ScreenPresenter_MembersInjector.injectToastHelper(instance, (ToastHelper) provideToastHelperProvider.get());
            ScreenPresenter_MembersInjector.injectImm(instance, (InputMethodManager) Preconditions.checkNotNullFromComponent(this.appComponent.inputMethodManager()));
            // The list and delete pipes come from separate appComponent methods, so they are two
            // distinct pipes even though both deal with blocked numbers.
            BlockedNumbersScreen_Presenter_MembersInjector.injectBlockNumberListPipe(instance, (ActionPipe) Preconditions.checkNotNullFromComponent(this.appComponent.provideGetBlockNumberListAction()));
            BlockedNumbersScreen_Presenter_MembersInjector.injectDeleteBlockNumberPipe(instance, (ActionPipe) Preconditions.checkNotNullFromComponent(this.appComponent.provideDeleteBlockNumberAction()));
            BlockedNumbersScreen_Presenter_MembersInjector.injectPhoneHelper(instance, (PhoneHelper) Preconditions.checkNotNullFromComponent(this.appComponent.providePhoneHelper()));
            BlockedNumbersScreen_Presenter_MembersInjector.injectTrackEventData(instance, new TrackEventDataCase());
            BlockedNumbersScreen_Presenter_MembersInjector.injectTrackEvent(instance, new TrackEventCase());
            return instance;
        }

        /**
         * Fills the add-blocked-number presenter. The delete pipe comes from
         * provideDeleteBlockNumberAction, the same method the blocked numbers list presenter uses.
         */
        private AddBlockedNumberScreen.Presenter injectPresenter48(AddBlockedNumberScreen.Presenter instance) {
            ScreenPresenter_MembersInjector.injectActivityHelper(instance, (ActivityHelper) provideActivityOwnerHelperProvider.get());
            ScreenPresenter_MembersInjector.injectJanet(instance, (Janet) Preconditions.checkNotNullFromComponent(this.appComponent.janet()));
            ScreenPresenter_MembersInjector.injectToastHelper(instance, (ToastHelper) provideToastHelperProvider.get());
            ScreenPresenter_MembersInjector.injectImm(instance, (InputMethodManager) Preconditions.checkNotNullFromComponent(this.appComponent.inputMethodManager()));
            AddBlockedNumberScreen_Presenter_MembersInjector.injectPhoneHelper(instance, (PhoneHelper) Preconditions.checkNotNullFromComponent(this.appComponent.providePhoneHelper()));
            AddBlockedNumberScreen_Presenter_MembersInjector.injectUserDataHelper(instance, (UserDataHelper) Preconditions.checkNotNullFromComponent(this.appComponent.userDataHelper()));
            AddBlockedNumberScreen_Presenter_MembersInjector.injectSaveBlockNumberPipe(instance, (ActionPipe) Preconditions.checkNotNullFromComponent(this.appComponent.provideSaveBlockNumberAction()));
            AddBlockedNumberScreen_Presenter_MembersInjector.injectDeleteBlockNumberPipe(instance, (ActionPipe) Preconditions.checkNotNullFromComponent(this.appComponent.provideDeleteBlockNumberAction()));
            return instance;
        }

        /**
         * Fills the image detail presenter. The activity result presenter comes from an
         * activity-level provider, so results go through the current activity.
         */
        private MessageImageDetailsScreen.Presenter injectPresenter49(MessageImageDetailsScreen.Presenter instance) {
            ScreenPresenter_MembersInjector.injectActivityHelper(instance, (ActivityHelper) provideActivityOwnerHelperProvider.get());
            ScreenPresenter_MembersInjector.injectJanet(instance, (Janet) Preconditions.checkNotNullFromComponent(this.appComponent.janet()));
            ScreenPresenter_MembersInjector.injectToastHelper(instance, (ToastHelper) provideToastHelperProvider.get());
            ScreenPresenter_MembersInjector.injectImm(instance, (InputMethodManager) Preconditions.checkNotNullFromComponent(this.appComponent.inputMethodManager()));
            MessageImageDetailsScreen_Presenter_MembersInjector.injectContentResolver(instance, (ContentResolver) Preconditions.checkNotNullFromComponent(this.appComponent.provideContentResolver()));
            MessageImageDetailsScreen_Presenter_MembersInjector.injectActivityResult(instance, (ActivityResultPresenter) this.provideActivityResultPresenterProvider.get());
            return instance;
        }

        /**
         * Fills the video detail presenter. It receives the Application rather than the Activity,
         * along with the pipe that loads video media.
         */
        private MessageVideoDetailsScreen.Presenter injectPresenter50(MessageVideoDetailsScreen.Presenter instance) {
            ScreenPresenter_MembersInjector.injectActivityHelper(instance, (ActivityHelper) provideActivityOwnerHelperProvider.get());
            ScreenPresenter_MembersInjector.injectJanet(instance, (Janet) Preconditions.checkNotNullFromComponent(this.appComponent.janet()));
            ScreenPresenter_MembersInjector.injectToastHelper(instance, (ToastHelper) provideToastHelperProvider.get());
            ScreenPresenter_MembersInjector.injectImm(instance, (InputMethodManager) Preconditions.checkNotNullFromComponent(this.appComponent.inputMethodManager()));
            MessageVideoDetailsScreen_Presenter_MembersInjector.injectApplication(instance, (Application) Preconditions.checkNotNullFromComponent(this.appComponent.application()));
            MessageVideoDetailsScreen_Presenter_MembersInjector.injectActivityResult(instance, (ActivityResultPresenter) this.provideActivityResultPresenterProvider.get());
            MessageVideoDetailsScreen_Presenter_MembersInjector.injectLoadMediaPipe(instance, (ActionPipe) Preconditions.checkNotNullFromComponent(this.appComponent.provideLoadVideoCommand()));
            return instance;
        }

        /**
         * Fills the PDF viewer presenter. Its Context comes from appComponent, not from the
         * activity provider.
         */
        private PDFViewerScreen.Presenter injectPresenter51(PDFViewerScreen.Presenter instance) {
            ScreenPresenter_MembersInjector.injectActivityHelper(instance, (ActivityHelper) provideActivityOwnerHelperProvider.get());
            ScreenPresenter_MembersInjector.injectJanet(instance, (Janet) Preconditions.checkNotNullFromComponent(this.appComponent.janet()));
            ScreenPresenter_MembersInjector.injectToastHelper(instance, (ToastHelper) provideToastHelperProvider.get());
            ScreenPresenter_MembersInjector.injectImm(instance, (InputMethodManager) Preconditions.checkNotNullFromComponent(this.appComponent.inputMethodManager()));
            PDFViewerScreen_Presenter_MembersInjector.injectContext(instance, (Context) Preconditions.checkNotNullFromComponent(this.appComponent.context()));
            return instance;
        }

        /**
         * Fills the onboarding call presenter with RxPreferences, which appComponent exposes
         * through its sharedPreferences() method.
         */
        private OnboardingCallScreen.Presenter injectPresenter52(OnboardingCallScreen.Presenter instance) {
            ScreenPresenter_MembersInjector.injectActivityHelper(instance, (ActivityHelper) provideActivityOwnerHelperProvider.get());
            ScreenPresenter_MembersInjector.injectJanet(instance, (Janet) Preconditions.checkNotNullFromComponent(this.appComponent.janet()));
            ScreenPresenter_MembersInjector.injectToastHelper(instance, (ToastHelper) provideToastHelperProvider.get());
            ScreenPresenter_MembersInjector.injectImm(instance, (InputMethodManager) Preconditions.checkNotNullFromComponent(this.appComponent.inputMethodManager()));
            OnboardingCallScreen_Presenter_MembersInjector.injectRxPreferences(instance, (RxPreferences) Preconditions.checkNotNullFromComponent(this.appComponent.sharedPreferences()));
            OnboardingCallScreen_Presenter_MembersInjector.injectPhoneHelper(instance, (PhoneHelper) Preconditions.checkNotNullFromComponent(this.appComponent.providePhoneHelper()));
            return instance;
        }

        /**
         * Fills the group message detail presenter, which gets the most activity-level helpers
         * after VoipScreen: activity result, permissions and make-call.
         */
        private GroupMessageDetailScreen.Presenter injectPresenter53(GroupMessageDetailScreen.Presenter instance) {
            ScreenPresenter_MembersInjector.injectActivityHelper(instance, (ActivityHelper) provideActivityOwnerHelperProvider.get());
            ScreenPresenter_MembersInjector.injectJanet(instance, (Janet) Preconditions.checkNotNullFromComponent(this.appComponent.janet()));
            ScreenPresenter_MembersInjector.injectToastHelper(instance, (ToastHelper) provideToastHelperProvider.get());
            ScreenPresenter_MembersInjector.injectImm(instance, (InputMethodManager) Preconditions.checkNotNullFromComponent(this.appComponent.inputMethodManager()));
            GroupMessageDetailScreen_Presenter_MembersInjector.injectEditContactUriPipe(instance, (ActionPipe) Preconditions.checkNotNullFromComponent(this.appComponent.provideGetEditContactUriCommand()));
            GroupMessageDetailScreen_Presenter_MembersInjector.injectActivityResult(instance, (ActivityResultPresenter) this.provideActivityResultPresenterProvider.get());
            GroupMessageDetailScreen_Presenter_MembersInjector.injectContactHelper(instance, (ContactHelper) Preconditions.checkNotNullFromComponent(this.appComponent.contactHelper()));
            GroupMessageDetailScreen_Presenter_MembersInjector.injectRxPermissions(instance, (RxPermissions) this.provideRxPermissionsProvider.get());
            GroupMessageDetailScreen_Presenter_MembersInjector.injectPhoneHelper(instance, (PhoneHelper) Preconditions.checkNotNullFromComponent(this.appComponent.providePhoneHelper()));
            GroupMessageDetailScreen_Presenter_MembersInjector.injectMakeCallHelper(instance, (MakeCallHelper) this.provideMakeCallPresenterHelperProvider.get());
            GroupMessageDetailScreen_Presenter_MembersInjector.injectContactRepository(instance, (ContactRepository) Preconditions.checkNotNullFromComponent(this.appComponent.contactRepository()));
            GroupMessageDetailScreen_Presenter_MembersInjector.injectUserDataHelper(instance, (UserDataHelper) Preconditions.checkNotNullFromComponent(this.appComponent.userDataHelper()));
            return instance;
        }

        /**
         * Fills the Wi-Fi calling setup presenter. It receives both the PubNub helper and the
         * PubNub auth pipe from appComponent, and it gets a TrackEventCase but no
         * TrackEventDataCase.
         */
        private EnableWiFiCallingScreen.Presenter injectPresenter54(EnableWiFiCallingScreen.Presenter instance) {
            ScreenPresenter_MembersInjector.injectActivityHelper(instance, (ActivityHelper) provideActivityOwnerHelperProvider.get());
            ScreenPresenter_MembersInjector.injectJanet(instance, (Janet) Preconditions.checkNotNullFromComponent(this.appComponent.janet()));
            ScreenPresenter_MembersInjector.injectToastHelper(instance, (ToastHelper) provideToastHelperProvider.get());
            ScreenPresenter_MembersInjector.injectImm(instance, (InputMethodManager) Preconditions.checkNotNullFromComponent(this.appComponent.inputMethodManager()));
            EnableWiFiCallingScreen_Presenter_MembersInjector.injectRxPreferences(instance, (RxPreferences) Preconditions.checkNotNullFromComponent(this.appComponent.sharedPreferences()));
            EnableWiFiCallingScreen_Presenter_MembersInjector.injectRxPermissions(instance, (RxPermissions) this.provideRxPermissionsProvider.get());
            // The Activity again comes from this component's provider. Of the presenters shown,
            // only the call screen and this one receive it.
            EnableWiFiCallingScreen_Presenter_MembersInjector.injectActivity(instance, (Activity) this.provideActivityProvider.get());
            EnableWiFiCallingScreen_Presenter_MembersInjector.injectUserDataHelper(instance, (UserDataHelper) Preconditions.checkNotNullFromComponent(this.appComponent.userDataHelper()));
            EnableWiFiCallingScreen_Presenter_MembersInjector.injectPubnubHelper(instance, (PubNubMAPIHelper) Preconditions.checkNotNullFromComponent(this.appComponent.pubNubHelper()));
            EnableWiFiCallingScreen_Presenter_MembersInjector.injectPubnubAuthPipe(instance, (ActionPipe) Preconditions.checkNotNullFromComponent(this.appComponent.providePubNubAuthCommand()));
            EnableWiFiCallingScreen_Presenter_MembersInjector.injectTrackEvent(instance, new TrackEventCase());
            return instance;
        }
    }
}

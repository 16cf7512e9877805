package com.prinelin.dialer.di;

import android.app.Activity;
import android.app.Application;
import android.content.ContentResolver;
import android.content.Context;
import android.media.AudioManager;
import android.os.Vibrator;
import android.view.inputmethod.InputMethodManager;
import com.common.dacmobile.SharedData;
import com.prinelin.dialer.repository.contacts.ContactRepository;
import com.prinelin.dialer.repository.texting.TextingRepository;
import com.prinelin.dialer.service.CallForwardingHelper;
import com.prinelin.dialer.service.PubNubEDGEHelper;
import com.prinelin.dialer.service.UserDataHelper;
import com.prinelin.dialer.service.featureflag.FeatureFlag;
import com.prinelin.dialer.service.voip.VoipHelper;
import com.prinelin.dialer.ui.ScreenPresenter_MembersInjector;
import com.prinelin.dialer.ui.screen.ChatScreen;
import com.prinelin.dialer.ui.screen.ChatScreen_Presenter_MembersInjector;
import com.prinelin.dialer.ui.screen.FeedbackScreen;
import com.prinelin.dialer.ui.screen.KeypadScreen;
import com.prinelin.dialer.ui.screen.KeypadScreen_Presenter_MembersInjector;
import com.prinelin.dialer.ui.screen.contacts.ContactsMainScreen;
import com.prinelin.dialer.ui.screen.contacts.ContactsMainScreen_Presenter_MembersInjector;
import com.prinelin.dialer.ui.screen.contacts.ContactsPageScreen;
import com.prinelin.dialer.ui.screen.contacts.ContactsPageScreen_Presenter_MembersInjector;
import com.prinelin.dialer.ui.screen.settings.AnsweringOptionScreen;
import com.prinelin.dialer.ui.screen.settings.AnsweringOptionScreen_Presenter_MembersInjector;
import com.prinelin.dialer.ui.screen.settings.VoicemailGreetingScreen;
import com.prinelin.dialer.ui.screen.settings.VoicemailGreetingScreen_Presenter_MembersInjector;
import com.prinelin.dialer.ui.util.ActivityResultPresenter;
import com.prinelin.dialer.ui.util.ChatAudioStateMediator;
import com.prinelin.dialer.ui.util.ContactHelper;
import com.prinelin.dialer.ui.util.GreetingHelper;
import com.prinelin.dialer.ui.util.MakeCallHelper;
import com.prinelin.dialer.ui.util.PhoneHelper;
import com.prinelin.dialer.ui.view.ActivityHelper;
import com.prinelin.dialer.util.RxPreferences;
import com.prinelin.dialer.util.ToastHelper;
import com.prinelin.domain.tracking.TrackEventCase;
import com.prinelin.domain.tracking.TrackEventDataCase;
import com.tbruyelle.rxpermissions.RxPermissions;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.techery.janet.ActionPipe;
import io.techery.janet.Janet;

/**
 * Dagger-style component holder; the nested implementation wires members into each screen
 * presenter from the application-wide component plus a few activity-scoped providers.
 */
public final class DaggerActivityComponent {

  /**
   * Every injectPresenterN method follows the same order: first the four ScreenPresenter base
   * members (activity helper, Janet, toast helper, input method manager), then the screen-specific
   * members. Base members come first so screen setters run against a presenter whose shared fields
   * are already filled.
   */
  public static final class ActivityComponentImpl implements ActivityComponent {

    /**
     * Activity-scoped providers are held as fields so every presenter injected through this
     * component draws from the same provider instances rather than building its own.
     */
    private Provider<Activity> provideActivityProvider;

    private Provider<ToastHelper> provideToastHelperProvider;

    /**
     * Raw Provider type; it is only ever consumed through DoubleCheck.lazy, so its element type is
     * never named here.
     */
    private Provider keypadSoundPoolHelperProvider;

    private Provider<RxPermissions> provideRxPermissionsProvider;

    private Provider<MakeCallHelper> provideMakeCallPresenterHelperProvider;

    private Provider<ActivityResultPresenter> provideActivityResultPresenterProvider;

    private Provider<ActivityHelper> provideActivityOwnerHelperProvider;

    /**
     * Source of every application-wide dependency; each value read from it passes through
     * checkNotNullFromComponent, so a null returned by the app component fails at injection time
     * rather than later inside a presenter.
     */
    private final AppComponent appComponent;

    /**
     * Fills a VoicemailGreetingScreen presenter in place and returns the same instance, so callers
     * can inject and use it in one expression.
     */
    private VoicemailGreetingScreen.Presenter injectPresenter8(
        VoicemailGreetingScreen.Presenter instance) {
      ScreenPresenter_MembersInjector.injectActivityHelper(
          instance,
          provideActivityOwnerHelperProvider.get());
      ScreenPresenter_MembersInjector.injectJanet(
          instance,
          Preconditions.<Janet>checkNotNullFromComponent(appComponent.janet()));
      ScreenPresenter_MembersInjector.injectToastHelper(
          instance,
          provideToastHelperProvider.get());
      ScreenPresenter_MembersInjector.injectImm(
          instance,
          Preconditions.<InputMethodManager>checkNotNullFromComponent(appComponent.inputMethodManager()));
      VoicemailGreetingScreen_Presenter_MembersInjector.injectAudioManager(
          instance,
          Preconditions.<AudioManager>checkNotNullFromComponent(appComponent.provideAudioManager()));
      VoicemailGreetingScreen_Presenter_MembersInjector.injectRxPreferences(
          instance,
          Preconditions.<RxPreferences>checkNotNullFromComponent(appComponent.sharedPreferences()));
      // The toast helper is handed in twice, once through the base injector and once through the
      // screen's own setter; both come from the same provider, so removing either call leaves one
      // field unset.
      VoicemailGreetingScreen_Presenter_MembersInjector.injectToastHelper(
          instance,
          provideToastHelperProvider.get());
      VoicemailGreetingScreen_Presenter_MembersInjector.injectGreetingHelper(
          instance,
          Preconditions.<GreetingHelper>checkNotNullFromComponent(appComponent.callGreetingHelper()));
      VoicemailGreetingScreen_Presenter_MembersInjector.injectRxPermissions(
          instance,
          provideRxPermissionsProvider.get());
      VoicemailGreetingScreen_Presenter_MembersInjector.injectUploadGreetingPipe(
          instance,
          Preconditions.<ActionPipe>checkNotNullFromComponent(appComponent.provideUploadGreetingAction()));
      VoicemailGreetingScreen_Presenter_MembersInjector.injectDefaultCustomGreetingPipe(
          instance,
          Preconditions.<ActionPipe>checkNotNullFromComponent(appComponent.provideSetDefaultCustomGreeting()));
      VoicemailGreetingScreen_Presenter_MembersInjector.injectActiveGreetingPipe(
          instance,
          Preconditions.<ActionPipe>checkNotNullFromComponent(appComponent.provideGetActiveGreetingAction()));
      // A new TrackEventCase is built per injection, so presenters never share tracking state
      // through this object.
      VoicemailGreetingScreen_Presenter_MembersInjector.injectTrackEvent(
          instance,
          new TrackEventCase());
      return instance;
    }

    /**
     * Injects an AnsweringOptionScreen presenter: base members plus call forwarding, user data and
     * the save-call-destination pipe.
     */
    private AnsweringOptionScreen.Presenter injectPresenter9(
        AnsweringOptionScreen.Presenter instance) {
      ScreenPresenter_MembersInjector.injectActivityHelper(
          instance,
          provideActivityOwnerHelperProvider.get());
      ScreenPresenter_MembersInjector.injectJanet(
          instance,
          Preconditions.<Janet>checkNotNullFromComponent(appComponent.janet()));
      ScreenPresenter_MembersInjector.injectToastHelper(
          instance,
          provideToastHelperProvider.get());
      ScreenPresenter_MembersInjector.injectImm(
          instance,
          Preconditions.<InputMethodManager>checkNotNullFromComponent(appComponent.inputMethodManager()));
      AnsweringOptionScreen_Presenter_MembersInjector.injectCallForwardingHelper(
          instance,
          Preconditions.<CallForwardingHelper>checkNotNullFromComponent(appComponent.callForwardingHelper()));
      AnsweringOptionScreen_Presenter_MembersInjector.injectUserDataHelper(
          instance,
          Preconditions.<UserDataHelper>checkNotNullFromComponent(appComponent.userDataHelper()));
      AnsweringOptionScreen_Presenter_MembersInjector.injectSaveCallDestinationPipe(
          instance,
          Preconditions.<ActionPipe>checkNotNullFromComponent(appComponent.provideSaveCallDestinationAction()));
      return instance;
    }

    /**
     * Injects a KeypadScreen presenter, the largest set of keypad dependencies; returns the passed
     * instance.
     */
    private KeypadScreen.Presenter injectPresenter10(KeypadScreen.Presenter instance) {
      ScreenPresenter_MembersInjector.injectActivityHelper(
          instance,
          provideActivityOwnerHelperProvider.get());
      ScreenPresenter_MembersInjector.injectJanet(
          instance,
          Preconditions.<Janet>checkNotNullFromComponent(appComponent.janet()));
      ScreenPresenter_MembersInjector.injectToastHelper(
          instance,
          provideToastHelperProvider.get());
      ScreenPresenter_MembersInjector.injectImm(
          instance,
          Preconditions.<InputMethodManager>checkNotNullFromComponent(appComponent.inputMethodManager()));
      KeypadScreen_Presenter_MembersInjector.injectAudioManager(
          instance,
          Preconditions.<AudioManager>checkNotNullFromComponent(appComponent.provideAudioManager()));
      KeypadScreen_Presenter_MembersInjector.injectMakeCallPresenter(
          instance,
          provideMakeCallPresenterHelperProvider.get());
      KeypadScreen_Presenter_MembersInjector.injectPhoneHelper(
          instance,
          Preconditions.<PhoneHelper>checkNotNullFromComponent(appComponent.providePhoneHelper()));
      // Receives the Activity directly from the activity-scoped provider, tying this presenter to
      // the current activity rather than the Application injected below.
      KeypadScreen_Presenter_MembersInjector.injectActivity(
          instance,
          provideActivityProvider.get());
      KeypadScreen_Presenter_MembersInjector.injectUserDataHelper(
          instance,
          Preconditions.<UserDataHelper>checkNotNullFromComponent(appComponent.userDataHelper()));
      KeypadScreen_Presenter_MembersInjector.injectRxPreferences(
          instance,
          Preconditions.<RxPreferences>checkNotNullFromComponent(appComponent.sharedPreferences()));
      KeypadScreen_Presenter_MembersInjector.injectSyncUserSettingsPipe(
          instance,
          Preconditions.<ActionPipe>checkNotNullFromComponent(appComponent.provideSyncUserSettingsCommand()));
      KeypadScreen_Presenter_MembersInjector.injectRxPermissions(
          instance,
          provideRxPermissionsProvider.get());
      KeypadScreen_Presenter_MembersInjector.injectApp(
          instance,
          Preconditions.<Application>checkNotNullFromComponent(appComponent.application()));
      KeypadScreen_Presenter_MembersInjector.injectGetContactsPipe(
          instance,
          Preconditions.<ActionPipe>checkNotNullFromComponent(appComponent.provideGetContactsCommand()));
      KeypadScreen_Presenter_MembersInjector.injectVoipHelper(
          instance,
          Preconditions.<VoipHelper>checkNotNullFromComponent(appComponent.provideVoipHelper()));
      KeypadScreen_Presenter_MembersInjector.injectVibrator(
          instance,
          Preconditions.<Vibrator>checkNotNullFromComponent(appComponent.provideVibrator()));
      // Wrapped in DoubleCheck.lazy so the sound pool helper is created only on the first get()
      // and that same instance is returned on every later get() of this Lazy; the keypad pays no
      // setup cost until a sound is needed.
      KeypadScreen_Presenter_MembersInjector.injectSoundPoolHelper(
          instance,
          DoubleCheck.lazy(keypadSoundPoolHelperProvider));
      // Built by this component's own dialerSpecial() factory on each injection, not read from the
      // app component.
      KeypadScreen_Presenter_MembersInjector.injectSpecial(
          instance,
          dialerSpecial());
      // Fresh tracking use cases per presenter, as in the other screens.
      KeypadScreen_Presenter_MembersInjector.injectTrackEvent(
          instance,
          new TrackEventCase());
      KeypadScreen_Presenter_MembersInjector.injectTrackEventData(
          instance,
          new TrackEventDataCase());
      return instance;
    }

    /**
     * Injects a ContactsMainScreen presenter with shared data, user data and a new
     * TrackEventDataCase.
     */
    private ContactsMainScreen.Presenter injectPresenter11(
        ContactsMainScreen.Presenter instance) {
      ScreenPresenter_MembersInjector.injectActivityHelper(
          instance,
          provideActivityOwnerHelperProvider.get());
      ScreenPresenter_MembersInjector.injectJanet(
          instance,
          Preconditions.<Janet>checkNotNullFromComponent(appComponent.janet()));
      ScreenPresenter_MembersInjector.injectToastHelper(
          instance,
          provideToastHelperProvider.get());
      ScreenPresenter_MembersInjector.injectImm(
          instance,
          Preconditions.<InputMethodManager>checkNotNullFromComponent(appComponent.inputMethodManager()));
      ContactsMainScreen_Presenter_MembersInjector.injectSharedData(
          instance,
          Preconditions.<SharedData>checkNotNullFromComponent(appComponent.sharedData()));
      ContactsMainScreen_Presenter_MembersInjector.injectUserDataHelper(
          instance,
          Preconditions.<UserDataHelper>checkNotNullFromComponent(appComponent.userDataHelper()));
      ContactsMainScreen_Presenter_MembersInjector.injectTrackEventData(
          instance,
          new TrackEventDataCase());
      return instance;
    }

    /**
     * Injects a ContactsPageScreen presenter; mixes app-wide values, activity-scoped providers and
     * use cases created locally.
     */
    private ContactsPageScreen.Presenter injectPresenter12(
        ContactsPageScreen.Presenter instance) {
      ScreenPresenter_MembersInjector.injectActivityHelper(
          instance,
          provideActivityOwnerHelperProvider.get());
      ScreenPresenter_MembersInjector.injectJanet(
          instance,
          Preconditions.<Janet>checkNotNullFromComponent(appComponent.janet()));
      ScreenPresenter_MembersInjector.injectToastHelper(
          instance,
          provideToastHelperProvider.get());
      ScreenPresenter_MembersInjector.injectImm(
          instance,
          Preconditions.<InputMethodManager>checkNotNullFromComponent(appComponent.inputMethodManager()));
      ContactsPageScreen_Presenter_MembersInjector.injectSharedData(
          instance,
          Preconditions.<SharedData>checkNotNullFromComponent(appComponent.sharedData()));
      // The activity result presenter comes from the activity-scoped provider so results delivered
      // to this activity reach the presenter.
      ContactsPageScreen_Presenter_MembersInjector.injectActivityResult(
          instance,
          provideActivityResultPresenterProvider.get());
      ContactsPageScreen_Presenter_MembersInjector.injectPhoneHelper(
          instance,
          Preconditions.<PhoneHelper>checkNotNullFromComponent(appComponent.providePhoneHelper()));
      ContactsPageScreen_Presenter_MembersInjector.injectActivity(
          instance,
          provideActivityProvider.get());
      ContactsPageScreen_Presenter_MembersInjector.injectRxPreference(
          instance,
          Preconditions.<RxPreferences>checkNotNullFromComponent(appComponent.sharedPreferences()));
      ContactsPageScreen_Presenter_MembersInjector.injectRxPermissions(
          instance,
          provideRxPermissionsProvider.get());
      ContactsPageScreen_Presenter_MembersInjector.injectContactsPipe(
          instance,
          Preconditions.<ActionPipe>checkNotNullFromComponent(appComponent.provideContactsCommand()));
      // putContactUsecase() is a local factory method of this component, called anew for each
      // injection.
      ContactsPageScreen_Presenter_MembersInjector.injectPutContactUsecase(
          instance,
          putContactUsecase());
      ContactsPageScreen_Presenter_MembersInjector.injectGetContactsFromTimeAction(
          instance,
          Preconditions.<ActionPipe>checkNotNullFromComponent(appComponent.provideGetContactsFromTimeAction()));
      ContactsPageScreen_Presenter_MembersInjector.injectUserDataHelper(
          instance,
          Preconditions.<UserDataHelper>checkNotNullFromComponent(appComponent.userDataHelper()));
      ContactsPageScreen_Presenter_MembersInjector.injectTrackEventData(
          instance,
          new TrackEventDataCase());
      ContactsPageScreen_Presenter_MembersInjector.injectTrackEventCase(
          instance,
          new TrackEventCase());
      ContactsPageScreen_Presenter_MembersInjector.injectContactSyncActionActionPipe(
          instance,
          Preconditions.<ActionPipe>checkNotNullFromComponent(appComponent.provideContactSyncAction()));
      ContactsPageScreen_Presenter_MembersInjector.injectContactRepository(
          instance,
          Preconditions.<ContactRepository>checkNotNullFromComponent(appComponent.contactRepository()));
      // The screen-specific toast setter runs after the base one; both receive the value from
      // provideToastHelperProvider.
      ContactsPageScreen_Presenter_MembersInjector.injectToastHelper(
          instance,
          provideToastHelperProvider.get());
      return instance;
    }

    /**
     * FeedbackScreen needs only the four base ScreenPresenter members.
     */
    private FeedbackScreen.Presenter injectPresenter13(FeedbackScreen.Presenter instance) {
      ScreenPresenter_MembersInjector.injectActivityHelper(
          instance,
          provideActivityOwnerHelperProvider.get());
      ScreenPresenter_MembersInjector.injectJanet(
          instance,
          Preconditions.<Janet>checkNotNullFromComponent(appComponent.janet()));
      ScreenPresenter_MembersInjector.injectToastHelper(
          instance,
          provideToastHelperProvider.get());
      ScreenPresenter_MembersInjector.injectImm(
          instance,
          Preconditions.<InputMethodManager>checkNotNullFromComponent(appComponent.inputMethodManager()));
      return instance;
    }

    /**
     * Injects a ChatScreen presenter, covering messaging, media, contacts, calls and tracking
     * dependencies.
     */
    private ChatScreen.Presenter injectPresenter14(ChatScreen.Presenter instance) {
      ScreenPresenter_MembersInjector.injectActivityHelper(
          instance,
          provideActivityOwnerHelperProvider.get());
      ScreenPresenter_MembersInjector.injectJanet(
          instance,
          Preconditions.<Janet>checkNotNullFromComponent(appComponent.janet()));
      ScreenPresenter_MembersInjector.injectToastHelper(
          instance,
          provideToastHelperProvider.get());
      ScreenPresenter_MembersInjector.injectImm(
          instance,
          Preconditions.<InputMethodManager>checkNotNullFromComponent(appComponent.inputMethodManager()));
      // The setter is named injectApplication but is given appComponent.context(), a Context, not
      // appComponent.application().
      ChatScreen_Presenter_MembersInjector.injectApplication(
          instance,
          Preconditions.<Context>checkNotNullFromComponent(appComponent.context()));
      ChatScreen_Presenter_MembersInjector.injectPhoneHelper(
          instance,
          Preconditions.<PhoneHelper>checkNotNullFromComponent(appComponent.providePhoneHelper()));
      ChatScreen_Presenter_MembersInjector.injectContactHelper(
          instance,
          Preconditions.<ContactHelper>checkNotNullFromComponent(appComponent.contactHelper()));
      ChatScreen_Presenter_MembersInjector.injectRxPermissions(
          instance,
          provideRxPermissionsProvider.get());
      ChatScreen_Presenter_MembersInjector.injectUserDataHelper(
          instance,
          Preconditions.<UserDataHelper>checkNotNullFromComponent(appComponent.userDataHelper()));
      // Shares the MakeCallHelper provider with the keypad presenter, so both screens place calls
      // through the same provider.
      ChatScreen_Presenter_MembersInjector.injectMakeCallHelper(
          instance,
          provideMakeCallPresenterHelperProvider.get());
      ChatScreen_Presenter_MembersInjector.injectContentResolver(
          instance,
          Preconditions.<ContentResolver>checkNotNullFromComponent(appComponent.provideContentResolver()));
      ChatScreen_Presenter_MembersInjector.injectActivity(
          instance,
          provideActivityProvider.get());
      ChatScreen_Presenter_MembersInjector.injectActivityResult(
          instance,
          provideActivityResultPresenterProvider.get());
      ChatScreen_Presenter_MembersInjector.injectAudioStateMediator(
          instance,
          Preconditions.<ChatAudioStateMediator>checkNotNullFromComponent(appComponent.chatAudioStateMediator()));
      // getCompressedVideoCase() is built by this component per injection, like
      // putContactUsecase().
      ChatScreen_Presenter_MembersInjector.injectGetCompressedVideo(
          instance,
          getCompressedVideoCase());
      ChatScreen_Presenter_MembersInjector.injectPubNubEDGEHelper(
          instance,
          Preconditions.<PubNubEDGEHelper>checkNotNullFromComponent(appComponent.pubNubEDGEHelper()));
      ChatScreen_Presenter_MembersInjector.injectFeatureFlag(
          instance,
          Preconditions.<FeatureFlag>checkNotNullFromComponent(appComponent.featureFlag()));
      ChatScreen_Presenter_MembersInjector.injectTextingRepository(
          instance,
          Preconditions.<TextingRepository>checkNotNullFromComponent(appComponent.textingRepository()));
      ChatScreen_Presenter_MembersInjector.injectLoadMediaPipe(
          instance,
          Preconditions.<ActionPipe>checkNotNullFromComponent(appComponent.provideLoadVideoCommand()));
      ChatScreen_Presenter_MembersInjector.injectMessageListPipe(
          instance,
          Preconditions.<ActionPipe>checkNotNullFromComponent(appComponent.provideGetSmsListAction()));
      // Same sync-user-settings pipe the keypad presenter receives from the app component.
      ChatScreen_Presenter_MembersInjector.injectSyncUserSettingsPipe(
          instance,
          Preconditions.<ActionPipe>checkNotNullFromComponent(appComponent.provideSyncUserSettingsCommand()));
      ChatScreen_Presenter_MembersInjector.injectLoadVideoThumbnailPipe(
          instance,
          Preconditions.<ActionPipe>checkNotNullFromComponent(appComponent.loadVideoThumbnailCommand()));
      ChatScreen_Presenter_MembersInjector.injectContactRepository(
          instance,
          Preconditions.<ContactRepository>checkNotNullFromComponent(appComponent.contactRepository()));
      ChatScreen_Presenter_MembersInjector.injectTrackEvent(
          instance,
          new TrackEventCase());
      ChatScreen_Presenter_MembersInjector.injectTrackEventData(
          instance,
          new TrackEventDataCase());
      return instance;
    }

  }
}

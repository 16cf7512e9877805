package com.prinelin.dialer.di;

import android.app.Application;
import android.app.NotificationManager;
import android.view.inputmethod.InputMethodManager;
import com.common.dacmobile.SharedData;
import com.prinelin.dialer.repository.contacts.ContactRepository;
import com.prinelin.dialer.repository.conversations.ConversationsRepository;
import com.prinelin.dialer.repository.inbox.InboxRepository;
import com.prinelin.dialer.service.CallForwardingHelper;
import com.prinelin.dialer.service.HistoryCallCache;
import com.prinelin.dialer.service.PubNubMAPIHelper;
import com.prinelin.dialer.service.UserDataHelper;
import com.prinelin.dialer.service.featureflag.FeatureFlag;
import com.prinelin.dialer.service.voip.VoipHelper;
import com.prinelin.dialer.ui.ScreenPresenter_MembersInjector;
import com.prinelin.dialer.ui.screen.CreateNewContactScreen;
import com.prinelin.dialer.ui.screen.CreateNewContactScreen_Presenter_MembersInjector;
import com.prinelin.dialer.ui.screen.contacts.ContactDetailsScreen;
import com.prinelin.dialer.ui.screen.contacts.ContactDetailsScreen_Presenter_MembersInjector;
import com.prinelin.dialer.ui.screen.contacts.ContactPresenter_MembersInjector;
import com.prinelin.dialer.ui.screen.contacts.EditContactScreen;
import com.prinelin.dialer.ui.screen.contacts.EditContactScreen_Presenter_MembersInjector;
import com.prinelin.dialer.ui.screen.login.SetupCallExperienceScreen;
import com.prinelin.dialer.ui.screen.login.SetupCallExperienceScreen_Presenter_MembersInjector;
import com.prinelin.dialer.ui.screen.settings.CallSettingsScreen;
import com.prinelin.dialer.ui.screen.settings.CallSettingsScreen_Presenter_MembersInjector;
import com.prinelin.dialer.ui.screen.settings.GeneralSettingsScreen;
import com.prinelin.dialer.ui.screen.settings.GeneralSettingsScreen_Presenter_MembersInjector;
import com.prinelin.dialer.ui.screen.settings.SetupDefaultPhoneNumberScreen;
import com.prinelin.dialer.ui.screen.settings.SetupDefaultPhoneNumberScreen_Presenter_MembersInjector;
import com.prinelin.dialer.ui.util.ActivityResultPresenter;
import com.prinelin.dialer.ui.util.GreetingHelper;
import com.prinelin.dialer.ui.util.MakeCallHelper;
import com.prinelin.dialer.ui.util.PhoneHelper;
import com.prinelin.dialer.ui.view.ActivityHelper;
import com.prinelin.dialer.usecase.UsecaseHandler;
import com.prinelin.dialer.util.RxPreferences;
import com.prinelin.dialer.util.ToastHelper;
import com.prinelin.dialer.util.cache.Cache;
import com.prinelin.domain.tracking.TrackEventCase;
import com.prinelin.domain.tracking.TrackEventDataCase;
import com.tbruyelle.rxpermissions.RxPermissions;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.techery.janet.ActionPipe;
import io.techery.janet.Janet;

/**
 * Generated Dagger activity component. The injection methods fill screen presenters with
 * their dependencies.
 */
public final class DaggerActivityComponent {

  public static final class ActivityComponentImpl implements ActivityComponent {
    /**
     * Activity-level providers. Their values are fetched with get() at each injection and cast to
     * the expected type.
     */
    private Provider conversationsRepositoryProvider;

    private Provider inboxRepositoryProvider;

    private Provider provideActivityOwnerHelperProvider;

    private Provider provideActivityResultPresenterProvider;

    private Provider provideMakeCallPresenterHelperProvider;

    private Provider provideRxPermissionsProvider;

    private Provider provideToastHelperProvider;

    /**
     * Source of every app-wide value used below. It is read on each injection call rather than
     * cached in fields.
     */
    private final AppComponent appComponent;

    /**
     * Fills a SetupCallExperienceScreen presenter in place and returns the same instance. The four
     * ScreenPresenter fields come first, then the screen's own fields. Any value taken from
     * appComponent that is null throws a NullPointerException here, which stops the injection
     * partway.
     */
    private SetupCallExperienceScreen.Presenter injectPresenter55(
            SetupCallExperienceScreen.Presenter instance) {
      // Providers are raw, so each get() result is cast here. A provider bound to a different type
      // fails with a ClassCastException at injection time, not at compile time.
      ScreenPresenter_MembersInjector.injectActivityHelper(instance, (ActivityHelper) provideActivityOwnerHelperProvider.get());
      // janet() is read from appComponent on every injection; the null check runs each time, not
      // once.
      ScreenPresenter_MembersInjector.injectJanet(instance, (Janet) Preconditions.checkNotNullFromComponent(appComponent.janet()));
      ScreenPresenter_MembersInjector.injectToastHelper(instance, (ToastHelper) provideToastHelperProvider.get());
      ScreenPresenter_MembersInjector.injectImm(instance, (InputMethodManager) Preconditions.checkNotNullFromComponent(appComponent.inputMethodManager()));
      SetupCallExperienceScreen_Presenter_MembersInjector.injectSharedData(instance, (SharedData) Preconditions.checkNotNullFromComponent(appComponent.sharedData()));
      SetupCallExperienceScreen_Presenter_MembersInjector.injectApplication(instance, (Application) Preconditions.checkNotNullFromComponent(appComponent.application()));
      SetupCallExperienceScreen_Presenter_MembersInjector.injectPhoneHelper(instance, (PhoneHelper) Preconditions.checkNotNullFromComponent(appComponent.providePhoneHelper()));
      SetupCallExperienceScreen_Presenter_MembersInjector.injectUserDataHelper(instance, (UserDataHelper) Preconditions.checkNotNullFromComponent(appComponent.userDataHelper()));
      // RxPermissions comes from an activity-level provider rather than from appComponent. Values
      // read through these providers are not null-checked in this method.
      SetupCallExperienceScreen_Presenter_MembersInjector.injectRxPermissions(instance, (RxPermissions) provideRxPermissionsProvider.get());
      // ActionPipe is used without a type argument, so the compiler will not notice if the wrong
      // pipe is passed. Only the accessor name ties this slot to the save-user-details action.
      SetupCallExperienceScreen_Presenter_MembersInjector.injectSaveUserDetailsPipe(instance, (ActionPipe) Preconditions.checkNotNullFromComponent(appComponent.provideSaveUserDetailsAction()));
      return instance;
    }

    /**
     * Fills a CreateNewContactScreen presenter. The ContactPresenter fields (phone helper and
     * tracking) sit between the ScreenPresenter fields and the screen's own fields.
     */
    private CreateNewContactScreen.Presenter injectPresenter56(
            CreateNewContactScreen.Presenter instance) {
      ScreenPresenter_MembersInjector.injectActivityHelper(instance, (ActivityHelper) provideActivityOwnerHelperProvider.get());
      ScreenPresenter_MembersInjector.injectJanet(instance, (Janet) Preconditions.checkNotNullFromComponent(appComponent.janet()));
      ScreenPresenter_MembersInjector.injectToastHelper(instance, (ToastHelper) provideToastHelperProvider.get());
      ScreenPresenter_MembersInjector.injectImm(instance, (InputMethodManager) Preconditions.checkNotNullFromComponent(appComponent.inputMethodManager()));
      ContactPresenter_MembersInjector.injectPhoneHelper(instance, (PhoneHelper) Preconditions.checkNotNullFromComponent(appComponent.providePhoneHelper()));
      // Each injection creates a new TrackEventDataCase and TrackEventCase. Tracking objects are
      // therefore never shared between presenters or between two injections of the same presenter.
      ContactPresenter_MembersInjector.injectTrackEventData(instance, new TrackEventDataCase());
      ContactPresenter_MembersInjector.injectTrackEvent(instance, new TrackEventCase());
      CreateNewContactScreen_Presenter_MembersInjector.injectContactRepository(instance, (ContactRepository) Preconditions.checkNotNullFromComponent(appComponent.contactRepository()));
      CreateNewContactScreen_Presenter_MembersInjector.injectActivityResult(instance, (ActivityResultPresenter) provideActivityResultPresenterProvider.get());
      CreateNewContactScreen_Presenter_MembersInjector.injectRxPermissions(instance, (RxPermissions) provideRxPermissionsProvider.get());
      return instance;
    }

    /**
     * Fills an EditContactScreen presenter. It shares the ContactPresenter fields with
     * CreateNewContactScreen and adds the block-number pipes and Application.
     */
    private EditContactScreen.Presenter injectPresenter57(EditContactScreen.Presenter instance) {
      ScreenPresenter_MembersInjector.injectActivityHelper(instance, (ActivityHelper) provideActivityOwnerHelperProvider.get());
      ScreenPresenter_MembersInjector.injectJanet(instance, (Janet) Preconditions.checkNotNullFromComponent(appComponent.janet()));
      ScreenPresenter_MembersInjector.injectToastHelper(instance, (ToastHelper) provideToastHelperProvider.get());
      ScreenPresenter_MembersInjector.injectImm(instance, (InputMethodManager) Preconditions.checkNotNullFromComponent(appComponent.inputMethodManager()));
      ContactPresenter_MembersInjector.injectPhoneHelper(instance, (PhoneHelper) Preconditions.checkNotNullFromComponent(appComponent.providePhoneHelper()));
      ContactPresenter_MembersInjector.injectTrackEventData(instance, new TrackEventDataCase());
      ContactPresenter_MembersInjector.injectTrackEvent(instance, new TrackEventCase());
      EditContactScreen_Presenter_MembersInjector.injectContactRepository(instance, (ContactRepository) Preconditions.checkNotNullFromComponent(appComponent.contactRepository()));
      EditContactScreen_Presenter_MembersInjector.injectRxPermissions(instance, (RxPermissions) provideRxPermissionsProvider.get());
      EditContactScreen_Presenter_MembersInjector.injectActivityResult(instance, (ActivityResultPresenter) provideActivityResultPresenterProvider.get());
      EditContactScreen_Presenter_MembersInjector.injectApplication(instance, (Application) Preconditions.checkNotNullFromComponent(appComponent.application()));
      // The save and delete block-number pipes are both raw ActionPipe. Swapping the two accessors
      // would still compile, so keep each accessor matched to its slot.
      EditContactScreen_Presenter_MembersInjector.injectSaveBlockNumberActionPipe(instance, (ActionPipe) Preconditions.checkNotNullFromComponent(appComponent.provideSaveBlockNumberAction()));
      EditContactScreen_Presenter_MembersInjector.injectDeleteBlockNumberActionPipe(instance, (ActionPipe) Preconditions.checkNotNullFromComponent(appComponent.provideDeleteBlockNumberAction()));
      return instance;
    }

    /**
     * Fills a ContactDetailsScreen presenter. It takes no ContactPresenter fields, so phone helper
     * and tracking are set through this screen's own injector.
     */
    private ContactDetailsScreen.Presenter injectPresenter58(
            ContactDetailsScreen.Presenter instance) {
      ScreenPresenter_MembersInjector.injectActivityHelper(instance, (ActivityHelper) provideActivityOwnerHelperProvider.get());
      ScreenPresenter_MembersInjector.injectJanet(instance, (Janet) Preconditions.checkNotNullFromComponent(appComponent.janet()));
      ScreenPresenter_MembersInjector.injectToastHelper(instance, (ToastHelper) provideToastHelperProvider.get());
      ScreenPresenter_MembersInjector.injectImm(instance, (InputMethodManager) Preconditions.checkNotNullFromComponent(appComponent.inputMethodManager()));
      // provideMakeCallPresenterHelperProvider is read twice in this method, here and for
      // injectMakeCallPresenter. Each read is a separate get() call, so whether both fields hold
      // one object depends on how that provider is scoped.
      ContactDetailsScreen_Presenter_MembersInjector.injectMakeCallHelper(instance, (MakeCallHelper) provideMakeCallPresenterHelperProvider.get());
      ContactDetailsScreen_Presenter_MembersInjector.injectContactRepository(instance, (ContactRepository) Preconditions.checkNotNullFromComponent(appComponent.contactRepository()));
      ContactDetailsScreen_Presenter_MembersInjector.injectUserDataHelper(instance, (UserDataHelper) Preconditions.checkNotNullFromComponent(appComponent.userDataHelper()));
      ContactDetailsScreen_Presenter_MembersInjector.injectSaveBlockNumberActionPipe(instance, (ActionPipe) Preconditions.checkNotNullFromComponent(appComponent.provideSaveBlockNumberAction()));
      ContactDetailsScreen_Presenter_MembersInjector.injectDeleteBlockNumberActionPipe(instance, (ActionPipe) Preconditions.checkNotNullFromComponent(appComponent.provideDeleteBlockNumberAction()));
      ContactDetailsScreen_Presenter_MembersInjector.injectRxPermissions(instance, (RxPermissions) provideRxPermissionsProvider.get());
      ContactDetailsScreen_Presenter_MembersInjector.injectPhoneHelper(instance, (PhoneHelper) Preconditions.checkNotNullFromComponent(appComponent.providePhoneHelper()));
      // The get-contacts pipe is raw ActionPipe as well; only the accessor name ties it to this
      // slot.
      ContactDetailsScreen_Presenter_MembersInjector.injectGetContactsPipe(instance, (ActionPipe) Preconditions.checkNotNullFromComponent(appComponent.provideGetContactsCommand()));
      ContactDetailsScreen_Presenter_MembersInjector.injectMakeCallPresenter(instance, (MakeCallHelper) provideMakeCallPresenterHelperProvider.get());
      ContactDetailsScreen_Presenter_MembersInjector.injectTrackEvent(instance, new TrackEventCase());
      return instance;
    }

    /**
     * Fills a GeneralSettingsScreen presenter. This is the largest set here, mixing app-level
     * values, activity-level providers and a usecase built by this component.
     */
    private GeneralSettingsScreen.Presenter injectPresenter59(
            GeneralSettingsScreen.Presenter instance) {
      ScreenPresenter_MembersInjector.injectActivityHelper(instance, (ActivityHelper) provideActivityOwnerHelperProvider.get());
      ScreenPresenter_MembersInjector.injectJanet(instance, (Janet) Preconditions.checkNotNullFromComponent(appComponent.janet()));
      ScreenPresenter_MembersInjector.injectToastHelper(instance, (ToastHelper) provideToastHelperProvider.get());
      ScreenPresenter_MembersInjector.injectImm(instance, (InputMethodManager) Preconditions.checkNotNullFromComponent(appComponent.inputMethodManager()));
      GeneralSettingsScreen_Presenter_MembersInjector.injectUserDataHelper(instance, (UserDataHelper) Preconditions.checkNotNullFromComponent(appComponent.userDataHelper()));
      GeneralSettingsScreen_Presenter_MembersInjector.injectNotificationManager(instance, (NotificationManager) Preconditions.checkNotNullFromComponent(appComponent.notificationManager()));
      GeneralSettingsScreen_Presenter_MembersInjector.injectPhoneHelper(instance, (PhoneHelper) Preconditions.checkNotNullFromComponent(appComponent.providePhoneHelper()));
      GeneralSettingsScreen_Presenter_MembersInjector.injectPubNubMAPIHelper(instance, (PubNubMAPIHelper) Preconditions.checkNotNullFromComponent(appComponent.pubNubHelper()));
      GeneralSettingsScreen_Presenter_MembersInjector.injectUsecaseHandler(instance, (UsecaseHandler) Preconditions.checkNotNullFromComponent(appComponent.usecaseHandler()));
      // The persisted cache and the in-memory cache have the same type, Cache. Exchanging
      // persistCache() and inMemoryCache() would compile and silently swap the two.
      GeneralSettingsScreen_Presenter_MembersInjector.injectPersitedCache(instance, (Cache) Preconditions.checkNotNullFromComponent(appComponent.persistCache()));
      GeneralSettingsScreen_Presenter_MembersInjector.injectInMemoryCache(instance, (Cache) Preconditions.checkNotNullFromComponent(appComponent.inMemoryCache()));
      GeneralSettingsScreen_Presenter_MembersInjector.injectVoipHelper(instance, (VoipHelper) Preconditions.checkNotNullFromComponent(appComponent.provideVoipHelper()));
      GeneralSettingsScreen_Presenter_MembersInjector.injectHistoryCallCache(instance, (HistoryCallCache) Preconditions.checkNotNullFromComponent(appComponent.getHistoryCallCache()));
      // Both repositories come from this component's providers, not from appComponent, so neither
      // is null-checked here.
      GeneralSettingsScreen_Presenter_MembersInjector.injectInboxRepository(instance, (InboxRepository) inboxRepositoryProvider.get());
      GeneralSettingsScreen_Presenter_MembersInjector.injectConversationsRepository(instance, (ConversationsRepository) conversationsRepositoryProvider.get());
      // deleteContactUsecase() is built by a method on this component and is passed in without a
      // null check.
      GeneralSettingsScreen_Presenter_MembersInjector.injectDeleteContactUsecase(instance, deleteContactUsecase());
      GeneralSettingsScreen_Presenter_MembersInjector.injectFeatureFlag(instance, (FeatureFlag) Preconditions.checkNotNullFromComponent(appComponent.featureFlag()));
      GeneralSettingsScreen_Presenter_MembersInjector.injectTrackEvent(instance, new TrackEventCase());
      GeneralSettingsScreen_Presenter_MembersInjector.injectTrackEventData(instance, new TrackEventDataCase());
      return instance;
    }

    /**
     * Fills a SetupDefaultPhoneNumberScreen presenter. It needs only app-level values past the
     * ScreenPresenter fields and uses no activity-level provider of its own.
     */
    private SetupDefaultPhoneNumberScreen.Presenter injectPresenter60(
            SetupDefaultPhoneNumberScreen.Presenter instance) {
      ScreenPresenter_MembersInjector.injectActivityHelper(instance, (ActivityHelper) provideActivityOwnerHelperProvider.get());
      ScreenPresenter_MembersInjector.injectJanet(instance, (Janet) Preconditions.checkNotNullFromComponent(appComponent.janet()));
      ScreenPresenter_MembersInjector.injectToastHelper(instance, (ToastHelper) provideToastHelperProvider.get());
      ScreenPresenter_MembersInjector.injectImm(instance, (InputMethodManager) Preconditions.checkNotNullFromComponent(appComponent.inputMethodManager()));
      SetupDefaultPhoneNumberScreen_Presenter_MembersInjector.injectPhoneHelper(instance, (PhoneHelper) Preconditions.checkNotNullFromComponent(appComponent.providePhoneHelper()));
      SetupDefaultPhoneNumberScreen_Presenter_MembersInjector.injectUserDataHelper(instance, (UserDataHelper) Preconditions.checkNotNullFromComponent(appComponent.userDataHelper()));
      SetupDefaultPhoneNumberScreen_Presenter_MembersInjector.injectVoipHelper(instance, (VoipHelper) Preconditions.checkNotNullFromComponent(appComponent.provideVoipHelper()));
      // This save-user-details pipe comes from the same accessor as the one in the
      // SetupCallExperienceScreen presenter.
      SetupDefaultPhoneNumberScreen_Presenter_MembersInjector.injectSaveUserDetailsPipe(instance, (ActionPipe) Preconditions.checkNotNullFromComponent(appComponent.provideSaveUserDetailsAction()));
      return instance;
    }

    /**
     * Fills a CallSettingsScreen presenter. Three raw ActionPipe slots are not present here (block
     * number, contacts), but two are: the PubNub auth pipe and the save-call-destination pipe.
     */
    private CallSettingsScreen.Presenter injectPresenter61(
            CallSettingsScreen.Presenter instance) {
      ScreenPresenter_MembersInjector.injectActivityHelper(instance, (ActivityHelper) provideActivityOwnerHelperProvider.get());
      ScreenPresenter_MembersInjector.injectJanet(instance, (Janet) Preconditions.checkNotNullFromComponent(appComponent.janet()));
      ScreenPresenter_MembersInjector.injectToastHelper(instance, (ToastHelper) provideToastHelperProvider.get());
      ScreenPresenter_MembersInjector.injectImm(instance, (InputMethodManager) Preconditions.checkNotNullFromComponent(appComponent.inputMethodManager()));
      // The accessor sharedPreferences() supplies the RxPreferences value; the cast fixes the type
      // this presenter receives.
      CallSettingsScreen_Presenter_MembersInjector.injectRxPreferences(instance, (RxPreferences) Preconditions.checkNotNullFromComponent(appComponent.sharedPreferences()));
      CallSettingsScreen_Presenter_MembersInjector.injectCallForwardingHelper(instance, (CallForwardingHelper) Preconditions.checkNotNullFromComponent(appComponent.callForwardingHelper()));
      CallSettingsScreen_Presenter_MembersInjector.injectRxPermissions(instance, (RxPermissions) provideRxPermissionsProvider.get());
      // The PubNub auth pipe and the save-call-destination pipe are both raw ActionPipe and must
      // stay paired with their own accessors.
      CallSettingsScreen_Presenter_MembersInjector.injectPubnubAuthPipe(instance, (ActionPipe) Preconditions.checkNotNullFromComponent(appComponent.providePubNubAuthCommand()));
      CallSettingsScreen_Presenter_MembersInjector.injectUserDataHelper(instance, (UserDataHelper) Preconditions.checkNotNullFromComponent(appComponent.userDataHelper()));
      CallSettingsScreen_Presenter_MembersInjector.injectGreetingHelper(instance, (GreetingHelper) Preconditions.checkNotNullFromComponent(appComponent.callGreetingHelper()));
      CallSettingsScreen_Presenter_MembersInjector.injectSaveCallDestinationPipe(instance, (ActionPipe) Preconditions.checkNotNullFromComponent(appComponent.provideSaveCallDestinationAction()));
      CallSettingsScreen_Presenter_MembersInjector.injectVoipHelper(instance, (VoipHelper) Preconditions.checkNotNullFromComponent(appComponent.provideVoipHelper()));
      CallSettingsScreen_Presenter_MembersInjector.injectApp(instance, (Application) Preconditions.checkNotNullFromComponent(appComponent.application()));
      CallSettingsScreen_Presenter_MembersInjector.injectFeatureFlag(instance, (FeatureFlag) Preconditions.checkNotNullFromComponent(appComponent.featureFlag()));
      // New tracking objects per injection, as in the other presenters.
      CallSettingsScreen_Presenter_MembersInjector.injectTrackEvent(instance, new TrackEventCase());
      CallSettingsScreen_Presenter_MembersInjector.injectTrackEventData(instance, new TrackEventDataCase());
      return instance;
    }
  }
}

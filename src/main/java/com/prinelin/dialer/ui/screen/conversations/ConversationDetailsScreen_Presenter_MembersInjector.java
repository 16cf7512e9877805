/*
 * Fills the dependency fields of an existing ConversationDetailsScreen.Presenter from twenty-six
 * javax.inject providers, following Dagger's MembersInjector contract. The providers are stored
 * once, by the constructor or by create, and are read only inside injectMembers. There each
 * provider is asked for one value, which a setter assigns to one presenter field. The first four
 * values go through ScreenPresenter_MembersInjector, and the other twenty-two go through the
 * static setters declared here. Those setters cover a Context and an Activity, helpers,
 * repositories, tracking cases, a feature flag and four Janet ActionPipe channels. Assignment
 * follows the constructor's parameter order, and nothing else is kept between calls.
 */
package com.prinelin.dialer.ui.screen.conversations;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import com.prinelin.dialer.repository.contacts.ContactRepository;
import com.prinelin.dialer.repository.conversations.ConversationsRepository;
import com.prinelin.dialer.repository.texting.TextingRepository;
import com.prinelin.dialer.service.PubNubEDGEHelper;
import com.prinelin.dialer.service.UserDataHelper;
import com.prinelin.dialer.service.api.GetUnifiedConversationMessagesListAction;
import com.prinelin.dialer.service.command.LoadMediaCommand;
import com.prinelin.dialer.service.command.LoadVideoThumbnailCommand;
import com.prinelin.dialer.service.command.SyncUserSettingsCommand;
import com.prinelin.dialer.service.featureflag.FeatureFlag;
import com.prinelin.dialer.ui.ScreenPresenter_MembersInjector;
import com.prinelin.dialer.ui.util.ActivityResultPresenter;
import com.prinelin.dialer.ui.util.ChatAudioStateMediator;
import com.prinelin.dialer.ui.util.ContactHelper;
import com.prinelin.dialer.ui.util.MakeCallHelper;
import com.prinelin.dialer.ui.util.PhoneHelper;
import com.prinelin.dialer.ui.view.ActivityHelper;
import com.prinelin.dialer.util.ToastHelper;
import com.prinelin.domain.personalfiles.GetCompressedVideoCase;
import com.prinelin.domain.tracking.TrackEventCase;
import com.prinelin.domain.tracking.TrackEventDataCase;
import com.tbruyelle.rxpermissions.RxPermissions;

import dagger.MembersInjector;

import io.techery.janet.ActionPipe;
import io.techery.janet.Janet;

import javax.inject.Provider;

/**
 * Keeps only final provider fields, so the same injector can fill any number of presenters.
 * Calling injectMembers twice on one presenter replaces all twenty-six fields with fresh get()
 * results.
 */
public final class ConversationDetailsScreen_Presenter_MembersInjector implements MembersInjector<ConversationDetailsScreen.Presenter> {
  /**
   * Each provider feeds exactly one presenter field and is not read until injectMembers runs, so
   * constructing the injector creates no dependencies.
   */
  private final Provider<ActivityHelper> activityHelperProvider;

  private final Provider<Janet> janetProvider;

  private final Provider<ToastHelper> toastHelperProvider;

  private final Provider<InputMethodManager> immProvider;

  /**
   * Typed Context rather than Activity and written to the presenter's application field.
   * Provider<Context> and Provider<Activity> are different types, so this provider and
   * activityProvider cannot be swapped without a compile error.
   */
  private final Provider<Context> applicationProvider;

  private final Provider<PhoneHelper> phoneHelperProvider;

  private final Provider<ContactHelper> contactHelperProvider;

  private final Provider<RxPermissions> rxPermissionsProvider;

  private final Provider<UserDataHelper> userDataHelperProvider;

  private final Provider<MakeCallHelper> makeCallHelperProvider;

  private final Provider<ContentResolver> contentResolverProvider;

  private final Provider<Activity> activityProvider;

  private final Provider<ActivityResultPresenter> activityResultProvider;

  private final Provider<ChatAudioStateMediator> audioStateMediatorProvider;

  private final Provider<GetCompressedVideoCase> getCompressedVideoProvider;

  private final Provider<PubNubEDGEHelper> pubNubEDGEHelperProvider;

  private final Provider<FeatureFlag> featureFlagProvider;

  private final Provider<TextingRepository> textingRepositoryProvider;

  /**
   * The four ActionPipe providers differ only in their type argument: LoadMediaCommand,
   * GetUnifiedConversationMessagesListAction, SyncUserSettingsCommand and
   * LoadVideoThumbnailCommand. These type arguments are what route each pipe to its matching
   * presenter field.
   */
  private final Provider<ActionPipe<LoadMediaCommand>> loadMediaPipeProvider;

  private final Provider<ActionPipe<GetUnifiedConversationMessagesListAction>> messageListPipeProvider;

  private final Provider<ActionPipe<SyncUserSettingsCommand>> syncUserSettingsPipeProvider;

  private final Provider<ActionPipe<LoadVideoThumbnailCommand>> loadVideoThumbnailPipeProvider;

  private final Provider<ContactRepository> contactRepositoryProvider;

  private final Provider<ConversationsRepository> conversationsRepositoryProvider;

  /**
   * Here the TrackEventCase provider comes before the TrackEventDataCase one, and its value goes
   * to a presenter field named trackEvent.
   */
  private final Provider<TrackEventCase> trackEventProvider;

  private final Provider<TrackEventDataCase> trackEventDataProvider;

  /**
   * Copies all twenty-six providers without null checks. A null provider surfaces only as a
   * NullPointerException at its get() call inside injectMembers, after the fields before it have
   * already been set.
   */
  public ConversationDetailsScreen_Presenter_MembersInjector(
      Provider<ActivityHelper> activityHelperProvider, Provider<Janet> janetProvider,
      Provider<ToastHelper> toastHelperProvider, Provider<InputMethodManager> immProvider,
      Provider<Context> applicationProvider, Provider<PhoneHelper> phoneHelperProvider,
      Provider<ContactHelper> contactHelperProvider,
      Provider<RxPermissions> rxPermissionsProvider,
      Provider<UserDataHelper> userDataHelperProvider,
      Provider<MakeCallHelper> makeCallHelperProvider,
      Provider<ContentResolver> contentResolverProvider, Provider<Activity> activityProvider,
      Provider<ActivityResultPresenter> activityResultProvider,
      Provider<ChatAudioStateMediator> audioStateMediatorProvider,
      Provider<GetCompressedVideoCase> getCompressedVideoProvider,
      Provider<PubNubEDGEHelper> pubNubEDGEHelperProvider,
      Provider<FeatureFlag> featureFlagProvider,
      Provider<TextingRepository> textingRepositoryProvider,
      Provider<ActionPipe<LoadMediaCommand>> loadMediaPipeProvider,
      Provider<ActionPipe<GetUnifiedConversationMessagesListAction>> messageListPipeProvider,
      Provider<ActionPipe<SyncUserSettingsCommand>> syncUserSettingsPipeProvider,
      Provider<ActionPipe<LoadVideoThumbnailCommand>> loadVideoThumbnailPipeProvider,
      Provider<ContactRepository> contactRepositoryProvider,
      Provider<ConversationsRepository> conversationsRepositoryProvider,
      Provider<TrackEventCase> trackEventProvider,
      Provider<TrackEventDataCase> trackEventDataProvider) {
    // Plain assignments in parameter order; no provider is called here.
    this.activityHelperProvider = activityHelperProvider;
    this.janetProvider = janetProvider;
    this.toastHelperProvider = toastHelperProvider;
    this.immProvider = immProvider;
    this.applicationProvider = applicationProvider;
    this.phoneHelperProvider = phoneHelperProvider;
    this.contactHelperProvider = contactHelperProvider;
    this.rxPermissionsProvider = rxPermissionsProvider;
    this.userDataHelperProvider = userDataHelperProvider;
    this.makeCallHelperProvider = makeCallHelperProvider;
    this.contentResolverProvider = contentResolverProvider;
    this.activityProvider = activityProvider;
    this.activityResultProvider = activityResultProvider;
    this.audioStateMediatorProvider = audioStateMediatorProvider;
    this.getCompressedVideoProvider = getCompressedVideoProvider;
    this.pubNubEDGEHelperProvider = pubNubEDGEHelperProvider;
    this.featureFlagProvider = featureFlagProvider;
    this.textingRepositoryProvider = textingRepositoryProvider;
    this.loadMediaPipeProvider = loadMediaPipeProvider;
    this.messageListPipeProvider = messageListPipeProvider;
    this.syncUserSettingsPipeProvider = syncUserSettingsPipeProvider;
    this.loadVideoThumbnailPipeProvider = loadVideoThumbnailPipeProvider;
    this.contactRepositoryProvider = contactRepositoryProvider;
    this.conversationsRepositoryProvider = conversationsRepositoryProvider;
    this.trackEventProvider = trackEventProvider;
    this.trackEventDataProvider = trackEventDataProvider;
  }

  /**
   * Static factory that does the same as the constructor, forwarding the twenty-six providers in
   * the same order. It returns them behind the MembersInjector interface, so callers depend only
   * on injectMembers.
   */
  public static MembersInjector<ConversationDetailsScreen.Presenter> create(
      Provider<ActivityHelper> activityHelperProvider, Provider<Janet> janetProvider,
      Provider<ToastHelper> toastHelperProvider, Provider<InputMethodManager> immProvider,
      Provider<Context> applicationProvider, Provider<PhoneHelper> phoneHelperProvider,
      Provider<ContactHelper> contactHelperProvider,
      Provider<RxPermissions> rxPermissionsProvider,
      Provider<UserDataHelper> userDataHelperProvider,
      Provider<MakeCallHelper> makeCallHelperProvider,
      Provider<ContentResolver> contentResolverProvider, Provider<Activity> activityProvider,
      Provider<ActivityResultPresenter> activityResultProvider,
      Provider<ChatAudioStateMediator> audioStateMediatorProvider,
      Provider<GetCompressedVideoCase> getCompressedVideoProvider,
      Provider<PubNubEDGEHelper> pubNubEDGEHelperProvider,
      Provider<FeatureFlag> featureFlagProvider,
      Provider<TextingRepository> textingRepositoryProvider,
      Provider<ActionPipe<LoadMediaCommand>> loadMediaPipeProvider,
      Provider<ActionPipe<GetUnifiedConversationMessagesListAction>> messageListPipeProvider,
      Provider<ActionPipe<SyncUserSettingsCommand>> syncUserSettingsPipeProvider,
      Provider<ActionPipe<LoadVideoThumbnailCommand>> loadVideoThumbnailPipeProvider,
      Provider<ContactRepository> contactRepositoryProvider,
      Provider<ConversationsRepository> conversationsRepositoryProvider,
      Provider<TrackEventCase> trackEventProvider,
      Provider<TrackEventDataCase> trackEventDataProvider) {
    return new ConversationDetailsScreen_Presenter_MembersInjector(activityHelperProvider, janetProvider, toastHelperProvider, immProvider, applicationProvider, phoneHelperProvider, contactHelperProvider, rxPermissionsProvider, userDataHelperProvider, makeCallHelperProvider, contentResolverProvider, activityProvider, activityResultProvider, audioStateMediatorProvider, getCompressedVideoProvider, pubNubEDGEHelperProvider, featureFlagProvider, textingRepositoryProvider, loadMediaPipeProvider, messageListPipeProvider, syncUserSettingsPipeProvider, loadVideoThumbnailPipeProvider, contactRepositoryProvider, conversationsRepositoryProvider, trackEventProvider, trackEventDataProvider);
  }

  @Override
  public void injectMembers(ConversationDetailsScreen.Presenter instance) {
    // The first four values go to setters on ScreenPresenter_MembersInjector, which accept this
    // presenter type, before any of this class's own setters run.
    ScreenPresenter_MembersInjector.injectActivityHelper(instance, activityHelperProvider.get());
    ScreenPresenter_MembersInjector.injectJanet(instance, janetProvider.get());
    ScreenPresenter_MembersInjector.injectToastHelper(instance, toastHelperProvider.get());
    ScreenPresenter_MembersInjector.injectImm(instance, immProvider.get());
    // The remaining twenty-two assignments run in constructor order. A get() that throws partway
    // leaves the earlier fields set and the later ones, such as the repositories and tracking
    // cases, still unset.
    injectApplication(instance, applicationProvider.get());
    injectPhoneHelper(instance, phoneHelperProvider.get());
    injectContactHelper(instance, contactHelperProvider.get());
    injectRxPermissions(instance, rxPermissionsProvider.get());
    injectUserDataHelper(instance, userDataHelperProvider.get());
    injectMakeCallHelper(instance, makeCallHelperProvider.get());
    injectContentResolver(instance, contentResolverProvider.get());
    injectActivity(instance, activityProvider.get());
    injectActivityResult(instance, activityResultProvider.get());
    injectAudioStateMediator(instance, audioStateMediatorProvider.get());
    injectGetCompressedVideo(instance, getCompressedVideoProvider.get());
    injectPubNubEDGEHelper(instance, pubNubEDGEHelperProvider.get());
    injectFeatureFlag(instance, featureFlagProvider.get());
    injectTextingRepository(instance, textingRepositoryProvider.get());
    // The four pipe values are assigned one after another. Each setter's parameter type admits
    // only its own ActionPipe type argument, so a pipe cannot reach the wrong field.
    injectLoadMediaPipe(instance, loadMediaPipeProvider.get());
    injectMessageListPipe(instance, messageListPipeProvider.get());
    injectSyncUserSettingsPipe(instance, syncUserSettingsPipeProvider.get());
    injectLoadVideoThumbnailPipe(instance, loadVideoThumbnailPipeProvider.get());
    injectContactRepository(instance, contactRepositoryProvider.get());
    injectConversationsRepository(instance, conversationsRepositoryProvider.get());
    injectTrackEvent(instance, trackEventProvider.get());
    injectTrackEventData(instance, trackEventDataProvider.get());
  }

  /**
   * Every static setter below performs one direct field write, so the matching Presenter field
   * must not be private. The setters can also be called on their own, without building an
   * injector.
   */
  public static void injectApplication(ConversationDetailsScreen.Presenter instance,
      Context application) {
    // The Context from applicationProvider lands in the field named application, separate from the
    // Activity stored by injectActivity.
    instance.application = application;
  }

  public static void injectPhoneHelper(ConversationDetailsScreen.Presenter instance,
      PhoneHelper phoneHelper) {
    instance.phoneHelper = phoneHelper;
  }

  public static void injectContactHelper(ConversationDetailsScreen.Presenter instance,
      ContactHelper contactHelper) {
    instance.contactHelper = contactHelper;
  }

  public static void injectRxPermissions(ConversationDetailsScreen.Presenter instance,
      RxPermissions rxPermissions) {
    instance.rxPermissions = rxPermissions;
  }

  public static void injectUserDataHelper(ConversationDetailsScreen.Presenter instance,
      UserDataHelper userDataHelper) {
    instance.userDataHelper = userDataHelper;
  }

  public static void injectMakeCallHelper(ConversationDetailsScreen.Presenter instance,
      MakeCallHelper makeCallHelper) {
    instance.makeCallHelper = makeCallHelper;
  }

  public static void injectContentResolver(ConversationDetailsScreen.Presenter instance,
      ContentResolver contentResolver) {
    instance.contentResolver = contentResolver;
  }

  /**
   * Both this Activity and the Context above are injected, so the presenter holds two references;
   * whether they are the same object depends on the bindings behind the providers.
   */
  public static void injectActivity(ConversationDetailsScreen.Presenter instance,
      Activity activity) {
    instance.activity = activity;
  }

  public static void injectActivityResult(ConversationDetailsScreen.Presenter instance,
      ActivityResultPresenter activityResult) {
    instance.activityResult = activityResult;
  }

  public static void injectAudioStateMediator(ConversationDetailsScreen.Presenter instance,
      ChatAudioStateMediator audioStateMediator) {
    instance.audioStateMediator = audioStateMediator;
  }

  public static void injectGetCompressedVideo(ConversationDetailsScreen.Presenter instance,
      GetCompressedVideoCase getCompressedVideo) {
    instance.getCompressedVideo = getCompressedVideo;
  }

  public static void injectPubNubEDGEHelper(ConversationDetailsScreen.Presenter instance,
      PubNubEDGEHelper pubNubEDGEHelper) {
    instance.pubNubEDGEHelper = pubNubEDGEHelper;
  }

  public static void injectFeatureFlag(ConversationDetailsScreen.Presenter instance,
      FeatureFlag featureFlag) {
    instance.featureFlag = featureFlag;
  }

  public static void injectTextingRepository(ConversationDetailsScreen.Presenter instance,
      TextingRepository textingRepository) {
    instance.textingRepository = textingRepository;
  }

  /**
   * Only stores the pipe; nothing is sent through it during injection.
   */
  public static void injectLoadMediaPipe(ConversationDetailsScreen.Presenter instance,
      ActionPipe<LoadMediaCommand> loadMediaPipe) {
    instance.loadMediaPipe = loadMediaPipe;
  }

  public static void injectMessageListPipe(ConversationDetailsScreen.Presenter instance,
      ActionPipe<GetUnifiedConversationMessagesListAction> messageListPipe) {
    instance.messageListPipe = messageListPipe;
  }

  public static void injectSyncUserSettingsPipe(ConversationDetailsScreen.Presenter instance,
      ActionPipe<SyncUserSettingsCommand> syncUserSettingsPipe) {
    instance.syncUserSettingsPipe = syncUserSettingsPipe;
  }

  public static void injectLoadVideoThumbnailPipe(ConversationDetailsScreen.Presenter instance,
      ActionPipe<LoadVideoThumbnailCommand> loadVideoThumbnailPipe) {
    instance.loadVideoThumbnailPipe = loadVideoThumbnailPipe;
  }

  public static void injectContactRepository(ConversationDetailsScreen.Presenter instance,
      ContactRepository contactRepository) {
    instance.contactRepository = contactRepository;
  }

  /**
   * The two repository setters differ only in parameter type, ContactRepository versus
   * ConversationsRepository, so each value can reach only its own field.
   */
  public static void injectConversationsRepository(ConversationDetailsScreen.Presenter instance,
      ConversationsRepository conversationsRepository) {
    instance.conversationsRepository = conversationsRepository;
  }

  /**
   * Writes the TrackEventCase value to trackEvent; this is the second-to-last assignment made by
   * injectMembers.
   */
  public static void injectTrackEvent(ConversationDetailsScreen.Presenter instance,
      TrackEventCase trackEvent) {
    instance.trackEvent = trackEvent;
  }

  /**
   * Last assignment of injectMembers; once it returns, all twenty-six presenter fields have been
   * written, provided that no get() threw earlier.
   */
  public static void injectTrackEventData(ConversationDetailsScreen.Presenter instance,
      TrackEventDataCase trackEventData) {
    instance.trackEventData = trackEventData;
  }
}

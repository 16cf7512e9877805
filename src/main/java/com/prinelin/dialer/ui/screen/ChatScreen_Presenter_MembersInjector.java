/*
 * Fills every dependency field of a ChatScreen.Presenter from twenty-five Providers, through
 * Dagger's MembersInjector interface. The constructor, or the static create factory that passes
 * its arguments through unchanged, only stores the providers. Nothing is resolved until
 * injectMembers runs. It calls get() on each provider once and hands the result to a static
 * setter. The four fields shared with other screens go through ScreenPresenter_MembersInjector;
 * the rest go through this class's own public static setters, which write the presenter's fields
 * directly. Injection has to happen before the presenter uses these fields, since this is where
 * they get their values.
 */
package com.prinelin.dialer.ui.screen;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import com.prinelin.dialer.repository.contacts.ContactRepository;
import com.prinelin.dialer.repository.texting.TextingRepository;
import com.prinelin.dialer.service.PubNubEDGEHelper;
import com.prinelin.dialer.service.UserDataHelper;
import com.prinelin.dialer.service.api.GetMessageListAction;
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
 * Holds one Provider per injected field, in the same order as the constructor parameters and the
 * injection calls. A new dependency therefore has to be added as a field, a constructor and create
 * parameter, an injectMembers call and usually a setter.
 */
public final class ChatScreen_Presenter_MembersInjector implements MembersInjector<ChatScreen.Presenter> {
  /**
   * This provider's value, like the janet, toast helper and imm providers below, is passed to
   * ScreenPresenter_MembersInjector rather than to a setter in this class.
   */
  private final Provider<ActivityHelper> activityHelperProvider;

  private final Provider<Janet> janetProvider;

  private final Provider<ToastHelper> toastHelperProvider;

  private final Provider<InputMethodManager> immProvider;

  /**
   * Typed as a plain Context, though it feeds the presenter's application field; whatever Context
   * the provider returns is what gets stored there.
   */
  private final Provider<Context> applicationProvider;

  private final Provider<PhoneHelper> phoneHelperProvider;

  private final Provider<ContactHelper> contactHelperProvider;

  private final Provider<RxPermissions> rxPermissionsProvider;

  private final Provider<UserDataHelper> userDataHelperProvider;

  private final Provider<MakeCallHelper> makeCallHelperProvider;

  private final Provider<ContentResolver> contentResolverProvider;

  /**
   * Kept apart from applicationProvider: under Java generics a Provider<Activity> is not a
   * Provider<Context>, so the two cannot be swapped by mistake.
   */
  private final Provider<Activity> activityProvider;

  private final Provider<ActivityResultPresenter> activityResultProvider;

  private final Provider<ChatAudioStateMediator> audioStateMediatorProvider;

  private final Provider<GetCompressedVideoCase> getCompressedVideoProvider;

  private final Provider<PubNubEDGEHelper> pubNubEDGEHelperProvider;

  private final Provider<FeatureFlag> featureFlagProvider;

  private final Provider<TextingRepository> textingRepositoryProvider;

  /**
   * Each of the four ActionPipe providers carries a Janet pipe for one action type. Their type
   * arguments differ, so the compiler keeps them from being mixed up even though all are
   * ActionPipe.
   */
  private final Provider<ActionPipe<LoadMediaCommand>> loadMediaPipeProvider;

  private final Provider<ActionPipe<GetMessageListAction>> messageListPipeProvider;

  private final Provider<ActionPipe<SyncUserSettingsCommand>> syncUserSettingsPipeProvider;

  private final Provider<ActionPipe<LoadVideoThumbnailCommand>> loadVideoThumbnailPipeProvider;

  private final Provider<ContactRepository> contactRepositoryProvider;

  private final Provider<TrackEventCase> trackEventProvider;

  private final Provider<TrackEventDataCase> trackEventDataProvider;

  /**
   * Only stores references and calls no provider, so building the injector never creates a
   * dependency; a provider that fails does so later, inside injectMembers.
   */
  public ChatScreen_Presenter_MembersInjector(Provider<ActivityHelper> activityHelperProvider,
      Provider<Janet> janetProvider, Provider<ToastHelper> toastHelperProvider,
      Provider<InputMethodManager> immProvider, Provider<Context> applicationProvider,
      Provider<PhoneHelper> phoneHelperProvider, Provider<ContactHelper> contactHelperProvider,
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
      Provider<ActionPipe<GetMessageListAction>> messageListPipeProvider,
      Provider<ActionPipe<SyncUserSettingsCommand>> syncUserSettingsPipeProvider,
      Provider<ActionPipe<LoadVideoThumbnailCommand>> loadVideoThumbnailPipeProvider,
      Provider<ContactRepository> contactRepositoryProvider,
      Provider<TrackEventCase> trackEventProvider,
      Provider<TrackEventDataCase> trackEventDataProvider) {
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
    this.trackEventProvider = trackEventProvider;
    this.trackEventDataProvider = trackEventDataProvider;
  }

  /**
   * Static factory with the same parameter order as the constructor. Every parameter has a
   * distinct generic type, so passing two providers in the wrong order fails to compile instead of
   * injecting the wrong object.
   */
  public static MembersInjector<ChatScreen.Presenter> create(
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
      Provider<ActionPipe<GetMessageListAction>> messageListPipeProvider,
      Provider<ActionPipe<SyncUserSettingsCommand>> syncUserSettingsPipeProvider,
      Provider<ActionPipe<LoadVideoThumbnailCommand>> loadVideoThumbnailPipeProvider,
      Provider<ContactRepository> contactRepositoryProvider,
      Provider<TrackEventCase> trackEventProvider,
      Provider<TrackEventDataCase> trackEventDataProvider) {
    return new ChatScreen_Presenter_MembersInjector(activityHelperProvider, janetProvider, toastHelperProvider, immProvider, applicationProvider, phoneHelperProvider, contactHelperProvider, rxPermissionsProvider, userDataHelperProvider, makeCallHelperProvider, contentResolverProvider, activityProvider, activityResultProvider, audioStateMediatorProvider, getCompressedVideoProvider, pubNubEDGEHelperProvider, featureFlagProvider, textingRepositoryProvider, loadMediaPipeProvider, messageListPipeProvider, syncUserSettingsPipeProvider, loadVideoThumbnailPipeProvider, contactRepositoryProvider, trackEventProvider, trackEventDataProvider);
  }

  /**
   * Calls get() once per provider on every invocation. When two presenters are injected, whether
   * they share an object depends on how each provider is bound, not on this class.
   */
  @Override
  public void injectMembers(ChatScreen.Presenter instance) {
    // The first four fields are set through ScreenPresenter_MembersInjector's setters, which works
    // only because their parameter type accepts a ChatScreen.Presenter. The local setters below
    // each do a single assignment, so their order among themselves does not change the outcome.
    ScreenPresenter_MembersInjector.injectActivityHelper(instance, activityHelperProvider.get());
    ScreenPresenter_MembersInjector.injectJanet(instance, janetProvider.get());
    ScreenPresenter_MembersInjector.injectToastHelper(instance, toastHelperProvider.get());
    ScreenPresenter_MembersInjector.injectImm(instance, immProvider.get());
    // From here on this class's own setters are used. If any get() throws, the method stops there
    // and the fields after that call are left unset.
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
    injectLoadMediaPipe(instance, loadMediaPipeProvider.get());
    injectMessageListPipe(instance, messageListPipeProvider.get());
    injectSyncUserSettingsPipe(instance, syncUserSettingsPipeProvider.get());
    injectLoadVideoThumbnailPipe(instance, loadVideoThumbnailPipeProvider.get());
    injectContactRepository(instance, contactRepositoryProvider.get());
    injectTrackEvent(instance, trackEventProvider.get());
    injectTrackEventData(instance, trackEventDataProvider.get());
  }

  /**
   * Public and static, so other code can set this one field without building an injector. It
   * assigns whatever it is given, null included. Because this class reaches instance.application
   * directly, that field cannot be private.
   */
  public static void injectApplication(ChatScreen.Presenter instance, Context application) {
    instance.application = application;
  }

  public static void injectPhoneHelper(ChatScreen.Presenter instance, PhoneHelper phoneHelper) {
    instance.phoneHelper = phoneHelper;
  }

  public static void injectContactHelper(ChatScreen.Presenter instance,
      ContactHelper contactHelper) {
    instance.contactHelper = contactHelper;
  }

  public static void injectRxPermissions(ChatScreen.Presenter instance,
      RxPermissions rxPermissions) {
    instance.rxPermissions = rxPermissions;
  }

  public static void injectUserDataHelper(ChatScreen.Presenter instance,
      UserDataHelper userDataHelper) {
    instance.userDataHelper = userDataHelper;
  }

  public static void injectMakeCallHelper(ChatScreen.Presenter instance,
      MakeCallHelper makeCallHelper) {
    instance.makeCallHelper = makeCallHelper;
  }

  public static void injectContentResolver(ChatScreen.Presenter instance,
      ContentResolver contentResolver) {
    instance.contentResolver = contentResolver;
  }

  public static void injectActivity(ChatScreen.Presenter instance, Activity activity) {
    instance.activity = activity;
  }

  public static void injectActivityResult(ChatScreen.Presenter instance,
      ActivityResultPresenter activityResult) {
    instance.activityResult = activityResult;
  }

  public static void injectAudioStateMediator(ChatScreen.Presenter instance,
      ChatAudioStateMediator audioStateMediator) {
    instance.audioStateMediator = audioStateMediator;
  }

  public static void injectGetCompressedVideo(ChatScreen.Presenter instance,
      GetCompressedVideoCase getCompressedVideo) {
    instance.getCompressedVideo = getCompressedVideo;
  }

  public static void injectPubNubEDGEHelper(ChatScreen.Presenter instance,
      PubNubEDGEHelper pubNubEDGEHelper) {
    instance.pubNubEDGEHelper = pubNubEDGEHelper;
  }

  public static void injectFeatureFlag(ChatScreen.Presenter instance, FeatureFlag featureFlag) {
    instance.featureFlag = featureFlag;
  }

  public static void injectTextingRepository(ChatScreen.Presenter instance,
      TextingRepository textingRepository) {
    instance.textingRepository = textingRepository;
  }

  /**
   * Stores the pipe as given; this class neither subscribes to it nor sends anything through it.
   */
  public static void injectLoadMediaPipe(ChatScreen.Presenter instance,
      ActionPipe<LoadMediaCommand> loadMediaPipe) {
    instance.loadMediaPipe = loadMediaPipe;
  }

  public static void injectMessageListPipe(ChatScreen.Presenter instance,
      ActionPipe<GetMessageListAction> messageListPipe) {
    instance.messageListPipe = messageListPipe;
  }

  public static void injectSyncUserSettingsPipe(ChatScreen.Presenter instance,
      ActionPipe<SyncUserSettingsCommand> syncUserSettingsPipe) {
    instance.syncUserSettingsPipe = syncUserSettingsPipe;
  }

  public static void injectLoadVideoThumbnailPipe(ChatScreen.Presenter instance,
      ActionPipe<LoadVideoThumbnailCommand> loadVideoThumbnailPipe) {
    instance.loadVideoThumbnailPipe = loadVideoThumbnailPipe;
  }

  public static void injectContactRepository(ChatScreen.Presenter instance,
      ContactRepository contactRepository) {
    instance.contactRepository = contactRepository;
  }

  public static void injectTrackEvent(ChatScreen.Presenter instance, TrackEventCase trackEvent) {
    instance.trackEvent = trackEvent;
  }

  /**
   * Like every local setter, it overwrites any earlier value, so calling injectMembers twice
   * replaces each field with a fresh provider result.
   */
  public static void injectTrackEventData(ChatScreen.Presenter instance,
      TrackEventDataCase trackEventData) {
    instance.trackEventData = trackEventData;
  }
}

/*
 * Fills the dependency fields of an already constructed VoiceMessagePresenter, acting as a Dagger
 * MembersInjector. The constructor, or the static create factory, stores one Provider per
 * dependency, and nothing is looked up until injectMembers runs. That method calls get() on each
 * provider and passes the value to a setter. The first four values go through
 * ScreenPresenter_MembersInjector, and the remaining 22 go through the static inject methods of
 * this class. Each of those methods is a single field assignment with no checks, so it can also be
 * called on its own.
 */
package com.prinelin.dialer.ui.screen.calls_tab;

import android.media.AudioManager;
import android.view.inputmethod.InputMethodManager;

import com.common.dacmobile.CoreService;
import com.prinelin.dialer.GHMApplication;
import com.prinelin.dialer.repository.contacts.ContactRepository;
import com.prinelin.dialer.repository.inbox.InboxRepository;
import com.prinelin.dialer.service.CNameLoader;
import com.prinelin.dialer.service.UserDataHelper;
import com.prinelin.dialer.service.api.SaveBlockNumberAction;
import com.prinelin.dialer.service.command.LoadMediaCommand;
import com.prinelin.dialer.service.command.cursor.GetEditContactUriCommand;
import com.prinelin.dialer.ui.ScreenPresenter_MembersInjector;
import com.prinelin.dialer.ui.screen.VoiceMessageView;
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

import dagger.MembersInjector;

import io.techery.janet.ActionPipe;
import io.techery.janet.Janet;

import javax.inject.Provider;

/**
 * T is carried from the presenter's view type through every method, so this one class can inject
 * presenters bound to any VoiceMessageView subtype. The class holds nothing but final provider
 * references and changes no state of its own while injecting, so one instance can be reused for
 * any number of presenters.
 */
public final class VoiceMessagePresenter_MembersInjector<T extends VoiceMessageView>
    implements MembersInjector<VoiceMessagePresenter<T>> {
  /**
   * This provider and the next three (janetProvider, toastHelperProvider, immProvider) are routed
   * by injectMembers to ScreenPresenter_MembersInjector, not to the setters declared below.
   */
  private final Provider<ActivityHelper> activityHelperProvider;

  private final Provider<Janet> janetProvider;

  /**
   * Feeds ScreenPresenter_MembersInjector.injectToastHelper; the presenter's own toastHelper field
   * is filled from toastHelperProvider2 instead.
   */
  private final Provider<ToastHelper> toastHelperProvider;

  private final Provider<InputMethodManager> immProvider;

  private final Provider<AudioManager> audioManagerProvider;

  private final Provider<RxPreferences> rxPreferencesProvider;

  /**
   * Second ToastHelper provider, feeding this class's injectToastHelper. Both ToastHelper
   * parameters have the same type, so swapping them in a constructor or create call still compiles
   * and silently crosses the two fields. get() is called on each one separately, so whether both
   * fields end up holding one object depends on how the providers were bound.
   */
  private final Provider<ToastHelper> toastHelperProvider2;

  private final Provider<MakeCallHelper> makeCallHelperProvider;

  private final Provider<UserDataHelper> userDataHelperProvider;

  private final Provider<PhoneHelper> phoneHelperProvider;

  private final Provider<ActivityResultPresenter> activityResultProvider;

  private final Provider<RxPermissions> rxPermissionsProvider;

  /**
   * Supplies the Janet ActionPipe object itself; the injector only assigns the pipe and never
   * sends a GetEditContactUriCommand through it.
   */
  private final Provider<ActionPipe<GetEditContactUriCommand>> editContactUriPipeProvider;

  /**
   * Typed for LoadMediaCommand, but stored in the presenter field named downloadMessagePipe by
   * injectDownloadMessagePipe.
   */
  private final Provider<ActionPipe<LoadMediaCommand>> downloadMessagePipeProvider;

  private final Provider<ContactHelper> contactHelperProvider;

  /**
   * Supplies the Janet pipe for SaveBlockNumberAction; it is assigned to the presenter without
   * being used here.
   */
  private final Provider<ActionPipe<SaveBlockNumberAction>> saveBlockNumberActionPipeProvider;

  private final Provider<RxSensorManager> rxSensorManagerProvider;

  /**
   * Typed CNameLoader, yet injectUserNameLoader stores its value in the field named
   * userNameLoader.
   */
  private final Provider<CNameLoader> userNameLoaderProvider;

  private final Provider<InboxRepository> inboxRepositoryProvider;

  private final Provider<ApiCallHelper> apiCallHelperProvider;

  private final Provider<ScreenLocker> screenLockerProvider;

  /**
   * Supplies the GHMApplication object that injectApp assigns to the presenter's app field.
   */
  private final Provider<GHMApplication> appProvider;

  private final Provider<CoreService> coreServiceProvider;

  private final Provider<TrackEventCase> trackEventProvider;

  private final Provider<ContactRepository> contactRepositoryProvider;

  /**
   * Last slot in every parameter list and the last value injectMembers resolves, which keeps the
   * declaration, constructor, create and injectMembers orders aligned.
   */
  private final Provider<UnifiedViewFlag> unifiedViewFlagProvider;

  /**
   * Only stores the references: no get() is called here, so building the injector creates or looks
   * up no dependency. A null provider is accepted here and fails with a NullPointerException only
   * when injectMembers calls get() on it. The 26 arguments are positional and must follow the same
   * order as create.
   */
  public VoiceMessagePresenter_MembersInjector(
      Provider<ActivityHelper> activityHelperProvider,
      Provider<Janet> janetProvider,
      Provider<ToastHelper> toastHelperProvider,
      Provider<InputMethodManager> immProvider,
      Provider<AudioManager> audioManagerProvider,
      Provider<RxPreferences> rxPreferencesProvider,
      Provider<ToastHelper> toastHelperProvider2,
      Provider<MakeCallHelper> makeCallHelperProvider,
      Provider<UserDataHelper> userDataHelperProvider,
      Provider<PhoneHelper> phoneHelperProvider,
      Provider<ActivityResultPresenter> activityResultProvider,
      Provider<RxPermissions> rxPermissionsProvider,
      Provider<ActionPipe<GetEditContactUriCommand>> editContactUriPipeProvider,
      Provider<ActionPipe<LoadMediaCommand>> downloadMessagePipeProvider,
      Provider<ContactHelper> contactHelperProvider,
      Provider<ActionPipe<SaveBlockNumberAction>> saveBlockNumberActionPipeProvider,
      Provider<RxSensorManager> rxSensorManagerProvider,
      Provider<CNameLoader> userNameLoaderProvider,
      Provider<InboxRepository> inboxRepositoryProvider,
      Provider<ApiCallHelper> apiCallHelperProvider,
      Provider<ScreenLocker> screenLockerProvider,
      Provider<GHMApplication> appProvider,
      Provider<CoreService> coreServiceProvider,
      Provider<TrackEventCase> trackEventProvider,
      Provider<ContactRepository> contactRepositoryProvider,
      Provider<UnifiedViewFlag> unifiedViewFlagProvider) {
    // Assignments mirror the parameter order one for one; a missed or duplicated line would leave
    // a final field unassigned, which Java rejects at compile time.
    this.activityHelperProvider = activityHelperProvider;
    this.janetProvider = janetProvider;
    this.toastHelperProvider = toastHelperProvider;
    this.immProvider = immProvider;
    this.audioManagerProvider = audioManagerProvider;
    this.rxPreferencesProvider = rxPreferencesProvider;
    this.toastHelperProvider2 = toastHelperProvider2;
    this.makeCallHelperProvider = makeCallHelperProvider;
    this.userDataHelperProvider = userDataHelperProvider;
    this.phoneHelperProvider = phoneHelperProvider;
    this.activityResultProvider = activityResultProvider;
    this.rxPermissionsProvider = rxPermissionsProvider;
    this.editContactUriPipeProvider = editContactUriPipeProvider;
    this.downloadMessagePipeProvider = downloadMessagePipeProvider;
    this.contactHelperProvider = contactHelperProvider;
    this.saveBlockNumberActionPipeProvider = saveBlockNumberActionPipeProvider;
    this.rxSensorManagerProvider = rxSensorManagerProvider;
    this.userNameLoaderProvider = userNameLoaderProvider;
    this.inboxRepositoryProvider = inboxRepositoryProvider;
    this.apiCallHelperProvider = apiCallHelperProvider;
    this.screenLockerProvider = screenLockerProvider;
    this.appProvider = appProvider;
    this.coreServiceProvider = coreServiceProvider;
    this.trackEventProvider = trackEventProvider;
    this.contactRepositoryProvider = contactRepositoryProvider;
    this.unifiedViewFlagProvider = unifiedViewFlagProvider;
  }

  /**
   * Static factory that lets the caller fix T at the call site. The diamond in the return infers T
   * from the declared return type. It does nothing beyond the constructor: it takes the same 26
   * providers in the same order and returns the result typed as the MembersInjector interface.
   */
  public static <T extends VoiceMessageView> MembersInjector<VoiceMessagePresenter<T>> create(
      Provider<ActivityHelper> activityHelperProvider,
      Provider<Janet> janetProvider,
      Provider<ToastHelper> toastHelperProvider,
      Provider<InputMethodManager> immProvider,
      Provider<AudioManager> audioManagerProvider,
      Provider<RxPreferences> rxPreferencesProvider,
      Provider<ToastHelper> toastHelperProvider2,
      Provider<MakeCallHelper> makeCallHelperProvider,
      Provider<UserDataHelper> userDataHelperProvider,
      Provider<PhoneHelper> phoneHelperProvider,
      Provider<ActivityResultPresenter> activityResultProvider,
      Provider<RxPermissions> rxPermissionsProvider,
      Provider<ActionPipe<GetEditContactUriCommand>> editContactUriPipeProvider,
      Provider<ActionPipe<LoadMediaCommand>> downloadMessagePipeProvider,
      Provider<ContactHelper> contactHelperProvider,
      Provider<ActionPipe<SaveBlockNumberAction>> saveBlockNumberActionPipeProvider,
      Provider<RxSensorManager> rxSensorManagerProvider,
      Provider<CNameLoader> userNameLoaderProvider,
      Provider<InboxRepository> inboxRepositoryProvider,
      Provider<ApiCallHelper> apiCallHelperProvider,
      Provider<ScreenLocker> screenLockerProvider,
      Provider<GHMApplication> appProvider,
      Provider<CoreService> coreServiceProvider,
      Provider<TrackEventCase> trackEventProvider,
      Provider<ContactRepository> contactRepositoryProvider,
      Provider<UnifiedViewFlag> unifiedViewFlagProvider) {
    return new VoiceMessagePresenter_MembersInjector<>(
        activityHelperProvider,
        janetProvider,
        toastHelperProvider,
        immProvider,
        audioManagerProvider,
        rxPreferencesProvider,
        toastHelperProvider2,
        makeCallHelperProvider,
        userDataHelperProvider,
        phoneHelperProvider,
        activityResultProvider,
        rxPermissionsProvider,
        editContactUriPipeProvider,
        downloadMessagePipeProvider,
        contactHelperProvider,
        saveBlockNumberActionPipeProvider,
        rxSensorManagerProvider,
        userNameLoaderProvider,
        inboxRepositoryProvider,
        apiCallHelperProvider,
        screenLockerProvider,
        appProvider,
        coreServiceProvider,
        trackEventProvider,
        contactRepositoryProvider,
        unifiedViewFlagProvider);
  }

  /**
   * Resolves every provider once per call, in the field order, and assigns each result. Calling it
   * again on the same presenter overwrites all 26 fields with fresh get() results. If a get()
   * throws, injection stops there, leaving the earlier fields set and the later ones untouched.
   */
  @Override
  public void injectMembers(VoiceMessagePresenter<T> instance) {
    // The four members handled by ScreenPresenter_MembersInjector are set first, so they are
    // already in place before any VoiceMessagePresenter field is assigned.
    ScreenPresenter_MembersInjector.injectActivityHelper(instance, activityHelperProvider.get());
    ScreenPresenter_MembersInjector.injectJanet(instance, janetProvider.get());
    ScreenPresenter_MembersInjector.injectToastHelper(instance, toastHelperProvider.get());
    ScreenPresenter_MembersInjector.injectImm(instance, immProvider.get());
    injectAudioManager(instance, audioManagerProvider.get());
    injectRxPreferences(instance, rxPreferencesProvider.get());
    // Unqualified, this resolves to the static injectToastHelper of this class, not
    // ScreenPresenter_MembersInjector's, and it receives toastHelperProvider2's value.
    injectToastHelper(instance, toastHelperProvider2.get());
    injectMakeCallHelper(instance, makeCallHelperProvider.get());
    injectUserDataHelper(instance, userDataHelperProvider.get());
    injectPhoneHelper(instance, phoneHelperProvider.get());
    injectActivityResult(instance, activityResultProvider.get());
    injectRxPermissions(instance, rxPermissionsProvider.get());
    // Each pipe provider yields the pipe object as a whole; the presenter receives it ready to
    // use, with no action dispatched during injection.
    injectEditContactUriPipe(instance, editContactUriPipeProvider.get());
    injectDownloadMessagePipe(instance, downloadMessagePipeProvider.get());
    injectContactHelper(instance, contactHelperProvider.get());
    injectSaveBlockNumberActionPipe(instance, saveBlockNumberActionPipeProvider.get());
    injectRxSensorManager(instance, rxSensorManagerProvider.get());
    injectUserNameLoader(instance, userNameLoaderProvider.get());
    injectInboxRepository(instance, inboxRepositoryProvider.get());
    injectApiCallHelper(instance, apiCallHelperProvider.get());
    injectScreenLocker(instance, screenLockerProvider.get());
    // The application object is injected like any other dependency, through appProvider, rather
    // than being taken from the presenter.
    injectApp(instance, appProvider.get());
    injectCoreService(instance, coreServiceProvider.get());
    injectTrackEvent(instance, trackEventProvider.get());
    injectContactRepository(instance, contactRepositoryProvider.get());
    injectUnifiedViewFlag(instance, unifiedViewFlagProvider.get());
  }

  /**
   * Each static setter below writes directly into a VoiceMessagePresenter field, so those fields
   * must be accessible from this class. No setter checks its argument: passing null sets the field
   * to null.
   */
  public static <T extends VoiceMessageView> void injectAudioManager(
      VoiceMessagePresenter<T> instance, AudioManager audioManager) {
    instance.audioManager = audioManager;
  }

  public static <T extends VoiceMessageView> void injectRxPreferences(
      VoiceMessagePresenter<T> instance, RxPreferences rxPreferences) {
    instance.rxPreferences = rxPreferences;
  }

  /**
   * Shares its name with ScreenPresenter_MembersInjector.injectToastHelper but writes the
   * presenter's own toastHelper field. The two are told apart only by the class prefix at the call
   * site.
   */
  public static <T extends VoiceMessageView> void injectToastHelper(
      VoiceMessagePresenter<T> instance, ToastHelper toastHelper) {
    instance.toastHelper = toastHelper;
  }

  public static <T extends VoiceMessageView> void injectMakeCallHelper(
      VoiceMessagePresenter<T> instance, MakeCallHelper makeCallHelper) {
    instance.makeCallHelper = makeCallHelper;
  }

  public static <T extends VoiceMessageView> void injectUserDataHelper(
      VoiceMessagePresenter<T> instance, UserDataHelper userDataHelper) {
    instance.userDataHelper = userDataHelper;
  }

  public static <T extends VoiceMessageView> void injectPhoneHelper(
      VoiceMessagePresenter<T> instance, PhoneHelper phoneHelper) {
    instance.phoneHelper = phoneHelper;
  }

  public static <T extends VoiceMessageView> void injectActivityResult(
      VoiceMessagePresenter<T> instance, ActivityResultPresenter activityResult) {
    instance.activityResult = activityResult;
  }

  public static <T extends VoiceMessageView> void injectRxPermissions(
      VoiceMessagePresenter<T> instance, RxPermissions rxPermissions) {
    instance.rxPermissions = rxPermissions;
  }

  /**
   * Stores the pipe reference only; no GetEditContactUriCommand is sent here.
   */
  public static <T extends VoiceMessageView> void injectEditContactUriPipe(
      VoiceMessagePresenter<T> instance, ActionPipe<GetEditContactUriCommand> editContactUriPipe) {
    instance.editContactUriPipe = editContactUriPipe;
  }

  /**
   * The method and field name speak of downloading a message, but the value is simply the
   * LoadMediaCommand pipe, assigned unchanged.
   */
  public static <T extends VoiceMessageView> void injectDownloadMessagePipe(
      VoiceMessagePresenter<T> instance, ActionPipe<LoadMediaCommand> downloadMessagePipe) {
    instance.downloadMessagePipe = downloadMessagePipe;
  }

  public static <T extends VoiceMessageView> void injectContactHelper(
      VoiceMessagePresenter<T> instance, ContactHelper contactHelper) {
    instance.contactHelper = contactHelper;
  }

  /**
   * The parameter list is split across lines only for length; the method works like every other
   * setter here, a single field store.
   */
  public static <T extends VoiceMessageView> void injectSaveBlockNumberActionPipe(
      VoiceMessagePresenter<T> instance,
      ActionPipe<SaveBlockNumberAction> saveBlockNumberActionPipe) {
    instance.saveBlockNumberActionPipe = saveBlockNumberActionPipe;
  }

  public static <T extends VoiceMessageView> void injectRxSensorManager(
      VoiceMessagePresenter<T> instance, RxSensorManager rxSensorManager) {
    instance.rxSensorManager = rxSensorManager;
  }

  /**
   * The parameter is a CNameLoader, and it is kept under the name userNameLoader on the presenter.
   */
  public static <T extends VoiceMessageView> void injectUserNameLoader(
      VoiceMessagePresenter<T> instance, CNameLoader userNameLoader) {
    instance.userNameLoader = userNameLoader;
  }

  public static <T extends VoiceMessageView> void injectInboxRepository(
      VoiceMessagePresenter<T> instance, InboxRepository inboxRepository) {
    instance.inboxRepository = inboxRepository;
  }

  public static <T extends VoiceMessageView> void injectApiCallHelper(
      VoiceMessagePresenter<T> instance, ApiCallHelper apiCallHelper) {
    instance.apiCallHelper = apiCallHelper;
  }

  public static <T extends VoiceMessageView> void injectScreenLocker(
      VoiceMessagePresenter<T> instance, ScreenLocker screenLocker) {
    instance.screenLocker = screenLocker;
  }

  /**
   * Sets the presenter's app field to whatever GHMApplication reference is passed, with no check.
   */
  public static <T extends VoiceMessageView> void injectApp(VoiceMessagePresenter<T> instance,
      GHMApplication app) {
    instance.app = app;
  }

  public static <T extends VoiceMessageView> void injectCoreService(
      VoiceMessagePresenter<T> instance, CoreService coreService) {
    instance.coreService = coreService;
  }

  /**
   * Stores the TrackEventCase in the field named trackEvent; no event is recorded during
   * injection.
   */
  public static <T extends VoiceMessageView> void injectTrackEvent(
      VoiceMessagePresenter<T> instance, TrackEventCase trackEvent) {
    instance.trackEvent = trackEvent;
  }

  public static <T extends VoiceMessageView> void injectContactRepository(
      VoiceMessagePresenter<T> instance, ContactRepository contactRepository) {
    instance.contactRepository = contactRepository;
  }

  /**
   * Last of the 22 presenter-level setters, matching the final provider in every parameter list
   * and the final call in injectMembers.
   */
  public static <T extends VoiceMessageView> void injectUnifiedViewFlag(
      VoiceMessagePresenter<T> instance, UnifiedViewFlag unifiedViewFlag) {
    instance.unifiedViewFlag = unifiedViewFlag;
  }
}

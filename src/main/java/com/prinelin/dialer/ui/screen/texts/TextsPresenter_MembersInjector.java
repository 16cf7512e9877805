/*
 * Fills a TextsPresenter's nineteen dependency fields from matching providers. The constructor and
 * the static create factory only store the providers. injectMembers then reads each provider once,
 * in the order the fields are declared. It passes the first four values to
 * ScreenPresenter_MembersInjector and assigns the other fifteen through this class's static inject
 * methods. Each of those methods is a single field write that can be used on its own.
 * TextsDoneScreen.Presenter extends TextsPresenter, so the fields filled here are ones it
 * inherits.
 */
package com.prinelin.dialer.ui.screen.texts;

import android.app.Application;
import android.view.inputmethod.InputMethodManager;

import com.prinelin.dialer.repository.contacts.ContactRepository;
import com.prinelin.dialer.repository.texting.TextingRepository;
import com.prinelin.dialer.service.UserDataHelper;
import com.prinelin.dialer.service.api.DeleteBlockNumberAction;
import com.prinelin.dialer.service.api.GetBlockNumberListAction;
import com.prinelin.dialer.service.api.SaveBlockNumberAction;
import com.prinelin.dialer.service.command.cursor.GetEditContactUriCommand;
import com.prinelin.dialer.ui.ScreenPresenter_MembersInjector;
import com.prinelin.dialer.ui.util.ActivityResultPresenter;
import com.prinelin.dialer.ui.util.ContactHelper;
import com.prinelin.dialer.ui.util.MakeCallHelper;
import com.prinelin.dialer.ui.util.PhoneHelper;
import com.prinelin.dialer.ui.view.ActivityHelper;
import com.prinelin.dialer.util.ToastHelper;
import com.prinelin.domain.tracking.TrackEventCase;
import com.prinelin.domain.tracking.TrackEventDataCase;
import com.tbruyelle.rxpermissions.RxPermissions;

import dagger.MembersInjector;

import io.techery.janet.ActionPipe;
import io.techery.janet.Janet;

import javax.inject.Provider;

/**
 * Keeps providers, not values, so every injectMembers call asks each provider again. Whether
 * repeated calls get shared or new objects is decided by each provider's binding.
 */
public final class TextsPresenter_MembersInjector implements MembersInjector<TextsPresenter> {
  /**
   * The same four leading providers appear in VoicemailGreetingScreen_Presenter_MembersInjector,
   * which hands them to the same ScreenPresenter_MembersInjector methods.
   */
  private final Provider<ActivityHelper> activityHelperProvider;

  private final Provider<Janet> janetProvider;

  private final Provider<ToastHelper> toastHelperProvider;

  private final Provider<InputMethodManager> immProvider;

  private final Provider<PhoneHelper> phoneHelperProvider;

  /**
   * Supplies the Android Application, which the presenter can use as an application-wide Context
   * that outlives any single screen.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<MakeCallHelper> makeCallHelperProvider;

  private final Provider<UserDataHelper> userDataHelperProvider;

  private final Provider<ActivityResultPresenter> activityResultProvider;

  private final Provider<RxPermissions> rxPermissionsProvider;

  private final Provider<ActionPipe<GetEditContactUriCommand>> editContactUriPipeProvider;

  private final Provider<ContactHelper> contactHelperProvider;

  /**
   * Saving, deleting and listing blocked numbers each have their own ActionPipe type:
   * SaveBlockNumberAction, DeleteBlockNumberAction and GetBlockNumberListAction respectively.
   */
  private final Provider<ActionPipe<SaveBlockNumberAction>> saveBlockNumberActionPipeProvider;

  private final Provider<ActionPipe<DeleteBlockNumberAction>> unblockNumberActionPipeProvider;

  private final Provider<ActionPipe<GetBlockNumberListAction>> getBlockedNumbersListActionPipeProvider;

  private final Provider<TextingRepository> textingRepositoryProvider;

  /**
   * TrackEventCase and TrackEventDataCase are distinct types with separate providers, so each is
   * fetched and injected on its own.
   */
  private final Provider<TrackEventCase> trackEventProvider;

  private final Provider<TrackEventDataCase> trackEventDataProvider;

  private final Provider<ContactRepository> contactRepositoryProvider;

  /**
   * Providers are stored without null checks. A null one surfaces as a NullPointerException only
   * when injectMembers reaches its get() call.
   */
  public TextsPresenter_MembersInjector(Provider<ActivityHelper> activityHelperProvider,
      Provider<Janet> janetProvider, Provider<ToastHelper> toastHelperProvider,
      Provider<InputMethodManager> immProvider, Provider<PhoneHelper> phoneHelperProvider,
      Provider<Application> applicationProvider, Provider<MakeCallHelper> makeCallHelperProvider,
      Provider<UserDataHelper> userDataHelperProvider,
      Provider<ActivityResultPresenter> activityResultProvider,
      Provider<RxPermissions> rxPermissionsProvider,
      Provider<ActionPipe<GetEditContactUriCommand>> editContactUriPipeProvider,
      Provider<ContactHelper> contactHelperProvider,
      Provider<ActionPipe<SaveBlockNumberAction>> saveBlockNumberActionPipeProvider,
      Provider<ActionPipe<DeleteBlockNumberAction>> unblockNumberActionPipeProvider,
      Provider<ActionPipe<GetBlockNumberListAction>> getBlockedNumbersListActionPipeProvider,
      Provider<TextingRepository> textingRepositoryProvider,
      Provider<TrackEventCase> trackEventProvider,
      Provider<TrackEventDataCase> trackEventDataProvider,
      Provider<ContactRepository> contactRepositoryProvider) {
    this.activityHelperProvider = activityHelperProvider;
    this.janetProvider = janetProvider;
    this.toastHelperProvider = toastHelperProvider;
    this.immProvider = immProvider;
    this.phoneHelperProvider = phoneHelperProvider;
    this.applicationProvider = applicationProvider;
    this.makeCallHelperProvider = makeCallHelperProvider;
    this.userDataHelperProvider = userDataHelperProvider;
    this.activityResultProvider = activityResultProvider;
    this.rxPermissionsProvider = rxPermissionsProvider;
    this.editContactUriPipeProvider = editContactUriPipeProvider;
    this.contactHelperProvider = contactHelperProvider;
    this.saveBlockNumberActionPipeProvider = saveBlockNumberActionPipeProvider;
    this.unblockNumberActionPipeProvider = unblockNumberActionPipeProvider;
    this.getBlockedNumbersListActionPipeProvider = getBlockedNumbersListActionPipeProvider;
    this.textingRepositoryProvider = textingRepositoryProvider;
    this.trackEventProvider = trackEventProvider;
    this.trackEventDataProvider = trackEventDataProvider;
    this.contactRepositoryProvider = contactRepositoryProvider;
  }

  /**
   * Factory with the constructor's parameter order. Every parameter has a distinct generic type,
   * so a swapped argument fails to compile rather than landing in the wrong field.
   */
  public static MembersInjector<TextsPresenter> create(
      Provider<ActivityHelper> activityHelperProvider, Provider<Janet> janetProvider,
      Provider<ToastHelper> toastHelperProvider, Provider<InputMethodManager> immProvider,
      Provider<PhoneHelper> phoneHelperProvider, Provider<Application> applicationProvider,
      Provider<MakeCallHelper> makeCallHelperProvider,
      Provider<UserDataHelper> userDataHelperProvider,
      Provider<ActivityResultPresenter> activityResultProvider,
      Provider<RxPermissions> rxPermissionsProvider,
      Provider<ActionPipe<GetEditContactUriCommand>> editContactUriPipeProvider,
      Provider<ContactHelper> contactHelperProvider,
      Provider<ActionPipe<SaveBlockNumberAction>> saveBlockNumberActionPipeProvider,
      Provider<ActionPipe<DeleteBlockNumberAction>> unblockNumberActionPipeProvider,
      Provider<ActionPipe<GetBlockNumberListAction>> getBlockedNumbersListActionPipeProvider,
      Provider<TextingRepository> textingRepositoryProvider,
      Provider<TrackEventCase> trackEventProvider,
      Provider<TrackEventDataCase> trackEventDataProvider,
      Provider<ContactRepository> contactRepositoryProvider) {
    return new TextsPresenter_MembersInjector(
        activityHelperProvider, janetProvider, toastHelperProvider, immProvider, phoneHelperProvider, applicationProvider, makeCallHelperProvider, userDataHelperProvider, activityResultProvider, rxPermissionsProvider, editContactUriPipeProvider, contactHelperProvider, saveBlockNumberActionPipeProvider, unblockNumberActionPipeProvider, getBlockedNumbersListActionPipeProvider, textingRepositoryProvider, trackEventProvider, trackEventDataProvider, contactRepositoryProvider);
  }

  @Override
  public void injectMembers(TextsPresenter instance) {
    // Base members are written first, then TextsPresenter's own. Each get() runs on the calling
    // thread, so a provider that blocks holds up the rest of the sequence, and one that throws
    // stops it.
    ScreenPresenter_MembersInjector.injectActivityHelper(instance, activityHelperProvider.get());
    ScreenPresenter_MembersInjector.injectJanet(instance, janetProvider.get());
    ScreenPresenter_MembersInjector.injectToastHelper(instance, toastHelperProvider.get());
    ScreenPresenter_MembersInjector.injectImm(instance, immProvider.get());
    // From here on, each call is a direct field write defined in this class.
    injectPhoneHelper(instance, phoneHelperProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectMakeCallHelper(instance, makeCallHelperProvider.get());
    injectUserDataHelper(instance, userDataHelperProvider.get());
    injectActivityResult(instance, activityResultProvider.get());
    injectRxPermissions(instance, rxPermissionsProvider.get());
    // This pipe carries GetEditContactUriCommand, which comes from the command.cursor package,
    // unlike the service.api actions on the block-number pipes.
    injectEditContactUriPipe(instance, editContactUriPipeProvider.get());
    injectContactHelper(instance, contactHelperProvider.get());
    injectSaveBlockNumberActionPipe(instance, saveBlockNumberActionPipeProvider.get());
    injectUnblockNumberActionPipe(instance, unblockNumberActionPipeProvider.get());
    injectGetBlockedNumbersListActionPipe(instance, getBlockedNumbersListActionPipeProvider.get());
    injectTextingRepository(instance, textingRepositoryProvider.get());
    injectTrackEvent(instance, trackEventProvider.get());
    injectTrackEventData(instance, trackEventDataProvider.get());
    injectContactRepository(instance, contactRepositoryProvider.get());
  }

  /**
   * Each static inject method writes one field and returns nothing. It needs the target field to
   * be visible from this package, which holds because TextsPresenter is declared in this same
   * package.
   */
  public static void injectPhoneHelper(TextsPresenter instance, PhoneHelper phoneHelper) {
    instance.phoneHelper = phoneHelper;
  }

  public static void injectApplication(TextsPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectMakeCallHelper(TextsPresenter instance, MakeCallHelper makeCallHelper) {
    instance.makeCallHelper = makeCallHelper;
  }

  public static void injectUserDataHelper(TextsPresenter instance, UserDataHelper userDataHelper) {
    instance.userDataHelper = userDataHelper;
  }

  public static void injectActivityResult(TextsPresenter instance,
      ActivityResultPresenter activityResult) {
    instance.activityResult = activityResult;
  }

  public static void injectRxPermissions(TextsPresenter instance, RxPermissions rxPermissions) {
    instance.rxPermissions = rxPermissions;
  }

  public static void injectEditContactUriPipe(TextsPresenter instance,
      ActionPipe<GetEditContactUriCommand> editContactUriPipe) {
    instance.editContactUriPipe = editContactUriPipe;
  }

  public static void injectContactHelper(TextsPresenter instance, ContactHelper contactHelper) {
    instance.contactHelper = contactHelper;
  }

  /**
   * Setting this pipe leaves the other two block-number pipes untouched, so a caller injecting by
   * hand must set each pipe it needs.
   */
  public static void injectSaveBlockNumberActionPipe(TextsPresenter instance,
      ActionPipe<SaveBlockNumberAction> saveBlockNumberActionPipe) {
    instance.saveBlockNumberActionPipe = saveBlockNumberActionPipe;
  }

  public static void injectUnblockNumberActionPipe(TextsPresenter instance,
      ActionPipe<DeleteBlockNumberAction> unblockNumberActionPipe) {
    instance.unblockNumberActionPipe = unblockNumberActionPipe;
  }

  public static void injectGetBlockedNumbersListActionPipe(TextsPresenter instance,
      ActionPipe<GetBlockNumberListAction> getBlockedNumbersListActionPipe) {
    instance.getBlockedNumbersListActionPipe = getBlockedNumbersListActionPipe;
  }

  public static void injectTextingRepository(TextsPresenter instance,
      TextingRepository textingRepository) {
    instance.textingRepository = textingRepository;
  }

  public static void injectTrackEvent(TextsPresenter instance, TrackEventCase trackEvent) {
    instance.trackEvent = trackEvent;
  }

  public static void injectTrackEventData(TextsPresenter instance,
      TrackEventDataCase trackEventData) {
    instance.trackEventData = trackEventData;
  }

  /**
   * Last field injectMembers writes, so contactRepository stays unset if any earlier provider's
   * get() throws.
   */
  public static void injectContactRepository(TextsPresenter instance,
      ContactRepository contactRepository) {
    instance.contactRepository = contactRepository;
  }
}

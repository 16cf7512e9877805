/*
 * Fills the dependency fields of a ContactsPageScreen.Presenter that already exists. The
 * constructor and the static create factory only store nineteen providers. Nothing is fetched
 * until injectMembers runs: it calls get() on every provider and hands each result to a static
 * helper that writes one field of the presenter. The first four values go through
 * ScreenPresenter_MembersInjector's helpers and the rest through this class's own static inject
 * methods. Because those methods are public and static, they can also be called on their own to
 * set a single field without running the full injection.
 */
package com.prinelin.dialer.ui.screen.contacts;

import android.app.Activity;
import android.view.inputmethod.InputMethodManager;

import com.common.dacmobile.SharedData;
import com.prinelin.dialer.repository.contacts.ContactRepository;
import com.prinelin.dialer.service.UserDataHelper;
import com.prinelin.dialer.service.api.ContactSyncAction;
import com.prinelin.dialer.service.command.GetContactsFromTimeAction;
import com.prinelin.dialer.service.command.cursor.ContactsCommand;
import com.prinelin.dialer.ui.ScreenPresenter_MembersInjector;
import com.prinelin.dialer.ui.util.ActivityResultPresenter;
import com.prinelin.dialer.ui.util.PhoneHelper;
import com.prinelin.dialer.ui.view.ActivityHelper;
import com.prinelin.dialer.usecase.contacts.PutContactUsecase;
import com.prinelin.dialer.util.RxPreferences;
import com.prinelin.dialer.util.ToastHelper;
import com.prinelin.domain.tracking.TrackEventCase;
import com.prinelin.domain.tracking.TrackEventDataCase;
import com.tbruyelle.rxpermissions.RxPermissions;

import dagger.MembersInjector;

import io.techery.janet.ActionPipe;
import io.techery.janet.Janet;

import javax.inject.Provider;

/**
 * Every provider field is final and set once by the constructor, so one injector can serve many
 * presenters. Each presenter receives whatever its providers return at the moment it is injected.
 */
public final class ContactsPageScreen_Presenter_MembersInjector
    implements MembersInjector<ContactsPageScreen.Presenter> {
  private final Provider<ActivityHelper> activityHelperProvider;

  private final Provider<Janet> janetProvider;

  /**
   * This is the first of two ToastHelper providers. This one goes to the
   * ScreenPresenter_MembersInjector helper, while toastHelperProvider2 goes to this class's own
   * injectToastHelper.
   */
  private final Provider<ToastHelper> toastHelperProvider;

  private final Provider<InputMethodManager> immProvider;

  private final Provider<SharedData> sharedDataProvider;

  private final Provider<ActivityResultPresenter> activityResultProvider;

  private final Provider<PhoneHelper> phoneHelperProvider;

  private final Provider<Activity> activityProvider;

  private final Provider<RxPreferences> rxPreferenceProvider;

  private final Provider<RxPermissions> rxPermissionsProvider;

  /**
   * Three providers here yield Janet ActionPipe instances, and only their type arguments tell them
   * apart. A provider for the wrong action type is rejected by the compiler rather than at
   * runtime.
   */
  private final Provider<ActionPipe<ContactsCommand>> contactsPipeProvider;

  private final Provider<PutContactUsecase> putContactUsecaseProvider;

  private final Provider<ActionPipe<GetContactsFromTimeAction>> getContactsFromTimeActionProvider;

  private final Provider<UserDataHelper> userDataHelperProvider;

  private final Provider<TrackEventDataCase> trackEventDataProvider;

  private final Provider<TrackEventCase> trackEventCaseProvider;

  private final Provider<ActionPipe<ContactSyncAction>> contactSyncActionActionPipeProvider;

  private final Provider<ContactRepository> contactRepositoryProvider;

  /**
   * This provider has the same type as toastHelperProvider, so nothing in the types keeps the two
   * from being passed in swapped order.
   */
  private final Provider<ToastHelper> toastHelperProvider2;

  /**
   * Stores the providers without calling or null-checking them. A null provider only fails, with a
   * NullPointerException, when injectMembers reaches its get() call.
   */
  public ContactsPageScreen_Presenter_MembersInjector(
      Provider<ActivityHelper> activityHelperProvider,
      Provider<Janet> janetProvider,
      Provider<ToastHelper> toastHelperProvider,
      Provider<InputMethodManager> immProvider,
      Provider<SharedData> sharedDataProvider,
      Provider<ActivityResultPresenter> activityResultProvider,
      Provider<PhoneHelper> phoneHelperProvider,
      Provider<Activity> activityProvider,
      Provider<RxPreferences> rxPreferenceProvider,
      Provider<RxPermissions> rxPermissionsProvider,
      Provider<ActionPipe<ContactsCommand>> contactsPipeProvider,
      Provider<PutContactUsecase> putContactUsecaseProvider,
      Provider<ActionPipe<GetContactsFromTimeAction>> getContactsFromTimeActionProvider,
      Provider<UserDataHelper> userDataHelperProvider,
      Provider<TrackEventDataCase> trackEventDataProvider,
      Provider<TrackEventCase> trackEventCaseProvider,
      Provider<ActionPipe<ContactSyncAction>> contactSyncActionActionPipeProvider,
      Provider<ContactRepository> contactRepositoryProvider,
      Provider<ToastHelper> toastHelperProvider2) {
    this.activityHelperProvider = activityHelperProvider;
    this.janetProvider = janetProvider;
    this.toastHelperProvider = toastHelperProvider;
    this.immProvider = immProvider;
    this.sharedDataProvider = sharedDataProvider;
    this.activityResultProvider = activityResultProvider;
    this.phoneHelperProvider = phoneHelperProvider;
    this.activityProvider = activityProvider;
    this.rxPreferenceProvider = rxPreferenceProvider;
    this.rxPermissionsProvider = rxPermissionsProvider;
    this.contactsPipeProvider = contactsPipeProvider;
    this.putContactUsecaseProvider = putContactUsecaseProvider;
    this.getContactsFromTimeActionProvider = getContactsFromTimeActionProvider;
    this.userDataHelperProvider = userDataHelperProvider;
    this.trackEventDataProvider = trackEventDataProvider;
    this.trackEventCaseProvider = trackEventCaseProvider;
    this.contactSyncActionActionPipeProvider = contactSyncActionActionPipeProvider;
    this.contactRepositoryProvider = contactRepositoryProvider;
    this.toastHelperProvider2 = toastHelperProvider2;
  }

  /**
   * The arguments must be passed in exactly the constructor's order. The first and last parameters
   * are both Provider<ToastHelper>, so swapping them still compiles but sends each ToastHelper
   * down the other injection path.
   */
  public static MembersInjector<ContactsPageScreen.Presenter> create(
      Provider<ActivityHelper> activityHelperProvider,
      Provider<Janet> janetProvider,
      Provider<ToastHelper> toastHelperProvider,
      Provider<InputMethodManager> immProvider,
      Provider<SharedData> sharedDataProvider,
      Provider<ActivityResultPresenter> activityResultProvider,
      Provider<PhoneHelper> phoneHelperProvider,
      Provider<Activity> activityProvider,
      Provider<RxPreferences> rxPreferenceProvider,
      Provider<RxPermissions> rxPermissionsProvider,
      Provider<ActionPipe<ContactsCommand>> contactsPipeProvider,
      Provider<PutContactUsecase> putContactUsecaseProvider,
      Provider<ActionPipe<GetContactsFromTimeAction>> getContactsFromTimeActionProvider,
      Provider<UserDataHelper> userDataHelperProvider,
      Provider<TrackEventDataCase> trackEventDataProvider,
      Provider<TrackEventCase> trackEventCaseProvider,
      Provider<ActionPipe<ContactSyncAction>> contactSyncActionActionPipeProvider,
      Provider<ContactRepository> contactRepositoryProvider,
      Provider<ToastHelper> toastHelperProvider2) {
    return new ContactsPageScreen_Presenter_MembersInjector(activityHelperProvider, janetProvider, toastHelperProvider, immProvider, sharedDataProvider, activityResultProvider, phoneHelperProvider, activityProvider, rxPreferenceProvider, rxPermissionsProvider, contactsPipeProvider, putContactUsecaseProvider, getContactsFromTimeActionProvider, userDataHelperProvider, trackEventDataProvider, trackEventCaseProvider, contactSyncActionActionPipeProvider, contactRepositoryProvider, toastHelperProvider2);
  }

  /**
   * Fields are set one after another in this fixed order. If a provider throws, the fields before
   * it stay set and the later ones are left untouched. Each get() runs on every injection, so
   * whether two presenters share an instance depends on the provider's own behaviour.
   */
  @Override
  public void injectMembers(ContactsPageScreen.Presenter instance) {
    // The base-presenter values are applied first through ScreenPresenter_MembersInjector, and
    // each of these calls names that class explicitly.
    ScreenPresenter_MembersInjector.injectActivityHelper(instance, activityHelperProvider.get());
    ScreenPresenter_MembersInjector.injectJanet(instance, janetProvider.get());
    // The class qualifier is what selects ScreenPresenter_MembersInjector's injectToastHelper
    // here. Without it, the call would resolve to the same-named static method in this class.
    ScreenPresenter_MembersInjector.injectToastHelper(instance, toastHelperProvider.get());
    ScreenPresenter_MembersInjector.injectImm(instance, immProvider.get());
    // From here on the unqualified calls resolve to this class's helpers, which assign fields
    // through the ContactsPageScreen.Presenter type.
    injectSharedData(instance, sharedDataProvider.get());
    injectActivityResult(instance, activityResultProvider.get());
    injectPhoneHelper(instance, phoneHelperProvider.get());
    injectActivity(instance, activityProvider.get());
    injectRxPreference(instance, rxPreferenceProvider.get());
    injectRxPermissions(instance, rxPermissionsProvider.get());
    injectContactsPipe(instance, contactsPipeProvider.get());
    injectPutContactUsecase(instance, putContactUsecaseProvider.get());
    injectGetContactsFromTimeAction(instance, getContactsFromTimeActionProvider.get());
    injectUserDataHelper(instance, userDataHelperProvider.get());
    injectTrackEventData(instance, trackEventDataProvider.get());
    injectTrackEventCase(instance, trackEventCaseProvider.get());
    injectContactSyncActionActionPipe(instance, contactSyncActionActionPipeProvider.get());
    injectContactRepository(instance, contactRepositoryProvider.get());
    // Unqualified, this call resolves to this class's injectToastHelper with the second
    // ToastHelper provider. It therefore runs after, and separately from, the qualified call that
    // uses the first provider.
    injectToastHelper(instance, toastHelperProvider2.get());
  }

  /**
   * Each helper below is a single direct field write with no null check. The target field must be
   * visible to this package, meaning not private, and a null value is stored as is. A null
   * instance throws a NullPointerException.
   */
  public static void injectSharedData(ContactsPageScreen.Presenter instance, SharedData sharedData) {
    instance.sharedData = sharedData;
  }

  public static void injectActivityResult(ContactsPageScreen.Presenter instance,
      ActivityResultPresenter activityResult) {
    instance.activityResult = activityResult;
  }

  public static void injectPhoneHelper(ContactsPageScreen.Presenter instance,
      PhoneHelper phoneHelper) {
    instance.phoneHelper = phoneHelper;
  }

  public static void injectActivity(ContactsPageScreen.Presenter instance, Activity activity) {
    instance.activity = activity;
  }

  public static void injectRxPreference(ContactsPageScreen.Presenter instance,
      RxPreferences rxPreference) {
    instance.rxPreference = rxPreference;
  }

  public static void injectRxPermissions(ContactsPageScreen.Presenter instance,
      RxPermissions rxPermissions) {
    instance.rxPermissions = rxPermissions;
  }

  public static void injectContactsPipe(ContactsPageScreen.Presenter instance,
      ActionPipe<ContactsCommand> contactsPipe) {
    instance.contactsPipe = contactsPipe;
  }

  public static void injectPutContactUsecase(ContactsPageScreen.Presenter instance,
      PutContactUsecase putContactUsecase) {
    instance.putContactUsecase = putContactUsecase;
  }

  public static void injectGetContactsFromTimeAction(ContactsPageScreen.Presenter instance,
      ActionPipe<GetContactsFromTimeAction> getContactsFromTimeAction) {
    instance.getContactsFromTimeAction = getContactsFromTimeAction;
  }

  public static void injectUserDataHelper(ContactsPageScreen.Presenter instance,
      UserDataHelper userDataHelper) {
    instance.userDataHelper = userDataHelper;
  }

  public static void injectTrackEventData(ContactsPageScreen.Presenter instance,
      TrackEventDataCase trackEventData) {
    instance.trackEventData = trackEventData;
  }

  public static void injectTrackEventCase(ContactsPageScreen.Presenter instance,
      TrackEventCase trackEventCase) {
    instance.trackEventCase = trackEventCase;
  }

  public static void injectContactSyncActionActionPipe(ContactsPageScreen.Presenter instance,
      ActionPipe<ContactSyncAction> contactSyncActionActionPipe) {
    instance.contactSyncActionActionPipe = contactSyncActionActionPipe;
  }

  public static void injectContactRepository(ContactsPageScreen.Presenter instance,
      ContactRepository contactRepository) {
    instance.contactRepository = contactRepository;
  }

  /**
   * This method shares its name with the ScreenPresenter_MembersInjector helper. Java resolves
   * instance.toastHelper against the static type ContactsPageScreen.Presenter, so this writes the
   * field as that type sees it.
   */
  public static void injectToastHelper(ContactsPageScreen.Presenter instance,
      ToastHelper toastHelper) {
    instance.toastHelper = toastHelper;
  }
}

/*
 * Fills the dependency fields of an existing LocalContactsScreen.Presenter from fourteen
 * javax.inject providers, following Dagger's MembersInjector contract. The providers are stored
 * once, by the constructor or by create, and are read only inside injectMembers. There each
 * provider yields one value, which a setter writes straight into one presenter field. The first
 * four values go through the static setters of ScreenPresenter_MembersInjector and the other ten
 * through the static setters declared here. Nothing besides the providers is remembered between
 * calls, so one injector can fill many presenters.
 */
package com.prinelin.dialer.ui.screen.contacts;

import android.app.Activity;
import android.view.inputmethod.InputMethodManager;

import com.common.dacmobile.SharedData;
import com.prinelin.dialer.repository.contacts.ContactRepository;
import com.prinelin.dialer.service.UserDataHelper;
import com.prinelin.dialer.service.command.cursor.ContactsCommand;
import com.prinelin.dialer.ui.ScreenPresenter_MembersInjector;
import com.prinelin.dialer.ui.util.ActivityResultPresenter;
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
 * Holds only final provider fields, set in the constructor. Calling injectMembers twice on one
 * presenter overwrites all fourteen fields with the results of a fresh round of get() calls.
 */
public final class LocalContactsScreen_Presenter_MembersInjector implements MembersInjector<LocalContactsScreen.Presenter> {
  /**
   * Each provider feeds exactly one presenter field and is not asked for a value until
   * injectMembers runs, so building the injector creates no dependencies.
   */
  private final Provider<ActivityHelper> activityHelperProvider;

  private final Provider<Janet> janetProvider;

  private final Provider<ToastHelper> toastHelperProvider;

  private final Provider<InputMethodManager> immProvider;

  private final Provider<SharedData> sharedDataProvider;

  private final Provider<ActivityResultPresenter> activityResultProvider;

  private final Provider<PhoneHelper> phoneHelperProvider;

  private final Provider<Activity> activityProvider;

  private final Provider<RxPermissions> rxPermissionsProvider;

  private final Provider<ActionPipe<ContactsCommand>> contactsPipeProvider;

  private final Provider<UserDataHelper> userDataHelperProvider;

  private final Provider<ContactRepository> contactRepositoryProvider;

  private final Provider<TrackEventDataCase> trackEventDataProvider;

  private final Provider<TrackEventCase> trackEventCaseProvider;

  /**
   * Stores the providers as given, with no null check; a null provider shows up only as a
   * NullPointerException when injectMembers calls get() on it. Every parameter has a distinct
   * type, for example Provider<TrackEventDataCase> versus Provider<TrackEventCase>, so passing two
   * of them in swapped positions fails to compile.
   */
  public LocalContactsScreen_Presenter_MembersInjector(
      Provider<ActivityHelper> activityHelperProvider, Provider<Janet> janetProvider,
      Provider<ToastHelper> toastHelperProvider, Provider<InputMethodManager> immProvider,
      Provider<SharedData> sharedDataProvider,
      Provider<ActivityResultPresenter> activityResultProvider,
      Provider<PhoneHelper> phoneHelperProvider, Provider<Activity> activityProvider,
      Provider<RxPermissions> rxPermissionsProvider,
      Provider<ActionPipe<ContactsCommand>> contactsPipeProvider,
      Provider<UserDataHelper> userDataHelperProvider,
      Provider<ContactRepository> contactRepositoryProvider,
      Provider<TrackEventDataCase> trackEventDataProvider,
      Provider<TrackEventCase> trackEventCaseProvider) {
    this.activityHelperProvider = activityHelperProvider;
    this.janetProvider = janetProvider;
    this.toastHelperProvider = toastHelperProvider;
    this.immProvider = immProvider;
    this.sharedDataProvider = sharedDataProvider;
    this.activityResultProvider = activityResultProvider;
    this.phoneHelperProvider = phoneHelperProvider;
    this.activityProvider = activityProvider;
    this.rxPermissionsProvider = rxPermissionsProvider;
    this.contactsPipeProvider = contactsPipeProvider;
    this.userDataHelperProvider = userDataHelperProvider;
    this.contactRepositoryProvider = contactRepositoryProvider;
    this.trackEventDataProvider = trackEventDataProvider;
    this.trackEventCaseProvider = trackEventCaseProvider;
  }

  /**
   * Static factory that does the same as the constructor, taking the fourteen providers in the
   * same order. It returns the result as the MembersInjector interface, so callers rely only on
   * injectMembers.
   */
  public static MembersInjector<LocalContactsScreen.Presenter> create(
      Provider<ActivityHelper> activityHelperProvider, Provider<Janet> janetProvider,
      Provider<ToastHelper> toastHelperProvider, Provider<InputMethodManager> immProvider,
      Provider<SharedData> sharedDataProvider,
      Provider<ActivityResultPresenter> activityResultProvider,
      Provider<PhoneHelper> phoneHelperProvider, Provider<Activity> activityProvider,
      Provider<RxPermissions> rxPermissionsProvider,
      Provider<ActionPipe<ContactsCommand>> contactsPipeProvider,
      Provider<UserDataHelper> userDataHelperProvider,
      Provider<ContactRepository> contactRepositoryProvider,
      Provider<TrackEventDataCase> trackEventDataProvider,
      Provider<TrackEventCase> trackEventCaseProvider) {
    return new LocalContactsScreen_Presenter_MembersInjector(activityHelperProvider, janetProvider, toastHelperProvider, immProvider, sharedDataProvider, activityResultProvider, phoneHelperProvider, activityProvider, rxPermissionsProvider, contactsPipeProvider, userDataHelperProvider, contactRepositoryProvider, trackEventDataProvider, trackEventCaseProvider);
  }

  @Override
  public void injectMembers(LocalContactsScreen.Presenter instance) {
    // The first four values go to setters on ScreenPresenter_MembersInjector, which accept this
    // presenter type, so they land on the same instance as the assignments below.
    ScreenPresenter_MembersInjector.injectActivityHelper(instance, activityHelperProvider.get());
    ScreenPresenter_MembersInjector.injectJanet(instance, janetProvider.get());
    ScreenPresenter_MembersInjector.injectToastHelper(instance, toastHelperProvider.get());
    ScreenPresenter_MembersInjector.injectImm(instance, immProvider.get());
    // From here the presenter's own ten fields are written through this class's static setters, in
    // constructor-parameter order.
    injectSharedData(instance, sharedDataProvider.get());
    injectActivityResult(instance, activityResultProvider.get());
    injectPhoneHelper(instance, phoneHelperProvider.get());
    injectActivity(instance, activityProvider.get());
    injectRxPermissions(instance, rxPermissionsProvider.get());
    injectContactsPipe(instance, contactsPipeProvider.get());
    injectUserDataHelper(instance, userDataHelperProvider.get());
    injectContactRepository(instance, contactRepositoryProvider.get());
    injectTrackEventData(instance, trackEventDataProvider.get());
    injectTrackEventCase(instance, trackEventCaseProvider.get());
  }

  /**
   * Each static setter writes one field directly, so the matching Presenter field must not be
   * private. Because the setters are static, they can also be called on their own without an
   * injector instance.
   */
  public static void injectSharedData(LocalContactsScreen.Presenter instance,
      SharedData sharedData) {
    instance.sharedData = sharedData;
  }

  public static void injectActivityResult(LocalContactsScreen.Presenter instance,
      ActivityResultPresenter activityResult) {
    instance.activityResult = activityResult;
  }

  public static void injectPhoneHelper(LocalContactsScreen.Presenter instance,
      PhoneHelper phoneHelper) {
    instance.phoneHelper = phoneHelper;
  }

  public static void injectActivity(LocalContactsScreen.Presenter instance, Activity activity) {
    instance.activity = activity;
  }

  public static void injectRxPermissions(LocalContactsScreen.Presenter instance,
      RxPermissions rxPermissions) {
    instance.rxPermissions = rxPermissions;
  }

  /**
   * Only stores the pipe; nothing is sent through it during injection.
   */
  public static void injectContactsPipe(LocalContactsScreen.Presenter instance,
      ActionPipe<ContactsCommand> contactsPipe) {
    instance.contactsPipe = contactsPipe;
  }

  public static void injectUserDataHelper(LocalContactsScreen.Presenter instance,
      UserDataHelper userDataHelper) {
    instance.userDataHelper = userDataHelper;
  }

  public static void injectContactRepository(LocalContactsScreen.Presenter instance,
      ContactRepository contactRepository) {
    instance.contactRepository = contactRepository;
  }

  public static void injectTrackEventData(LocalContactsScreen.Presenter instance,
      TrackEventDataCase trackEventData) {
    instance.trackEventData = trackEventData;
  }

  /**
   * Last assignment made by injectMembers; once it returns, all fourteen fields are written,
   * provided that no get() threw earlier.
   */
  public static void injectTrackEventCase(LocalContactsScreen.Presenter instance,
      TrackEventCase trackEventCase) {
    instance.trackEventCase = trackEventCase;
  }
}

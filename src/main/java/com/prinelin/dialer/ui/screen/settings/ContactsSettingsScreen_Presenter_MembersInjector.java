/*
 * Fills the dependency fields of a ContactsSettingsScreen.Presenter from eight javax.inject
 * Providers that are held from construction onward. The constructor and create only store the
 * providers, and nothing is resolved until injectMembers runs. Each injectMembers call invokes
 * get() on every provider once and writes the result into the given instance. Fields declared on
 * the ScreenPresenter base are set through ScreenPresenter_MembersInjector's static helpers before
 * the four fields the presenter declares itself. The public static inject methods each assign a
 * single field, so other injection code can set one field without building this injector.
 */
package com.prinelin.dialer.ui.screen.settings;

import android.view.inputmethod.InputMethodManager;

import com.prinelin.dialer.repository.contacts.ContactRepository;
import com.prinelin.dialer.service.UserDataHelper;
import com.prinelin.dialer.service.api.UpdateUserContactSettingsAction;
import com.prinelin.dialer.ui.ScreenPresenter_MembersInjector;
import com.prinelin.dialer.ui.view.ActivityHelper;
import com.prinelin.dialer.util.RxPreferences;
import com.prinelin.dialer.util.ToastHelper;

import dagger.MembersInjector;

import io.techery.janet.ActionPipe;
import io.techery.janet.Janet;

import javax.inject.Provider;

public final class ContactsSettingsScreen_Presenter_MembersInjector
    implements MembersInjector<ContactsSettingsScreen.Presenter> {
  private final Provider<ActivityHelper> activityHelperProvider;

  private final Provider<Janet> janetProvider;

  private final Provider<ToastHelper> toastHelperProvider;

  private final Provider<InputMethodManager> immProvider;

  private final Provider<ActionPipe<UpdateUserContactSettingsAction>>
      updateUserContactSettingsActionActionPipeProvider;

  private final Provider<UserDataHelper> userDataHelperProvider;

  private final Provider<RxPreferences> rxPreferencesProvider;

  private final Provider<ContactRepository> contactRepositoryProvider;

  /**
   * Each provider is kept as given, with no null check. A null provider only fails later, with a
   * NullPointerException, when injectMembers calls get() on it.
   */
  public ContactsSettingsScreen_Presenter_MembersInjector(
      Provider<ActivityHelper> activityHelperProvider,
      Provider<Janet> janetProvider,
      Provider<ToastHelper> toastHelperProvider,
      Provider<InputMethodManager> immProvider,
      Provider<ActionPipe<UpdateUserContactSettingsAction>>
          updateUserContactSettingsActionActionPipeProvider,
      Provider<UserDataHelper> userDataHelperProvider,
      Provider<RxPreferences> rxPreferencesProvider,
      Provider<ContactRepository> contactRepositoryProvider) {
    this.activityHelperProvider = activityHelperProvider;
    this.janetProvider = janetProvider;
    this.toastHelperProvider = toastHelperProvider;
    this.immProvider = immProvider;
    this.updateUserContactSettingsActionActionPipeProvider =
        updateUserContactSettingsActionActionPipeProvider;
    this.userDataHelperProvider = userDataHelperProvider;
    this.rxPreferencesProvider = rxPreferencesProvider;
    this.contactRepositoryProvider = contactRepositoryProvider;
  }

  /**
   * Static factory that passes its eight providers unchanged, in the same order, to the
   * constructor.
   */
  public static MembersInjector<ContactsSettingsScreen.Presenter> create(
      Provider<ActivityHelper> activityHelperProvider,
      Provider<Janet> janetProvider,
      Provider<ToastHelper> toastHelperProvider,
      Provider<InputMethodManager> immProvider,
      Provider<ActionPipe<UpdateUserContactSettingsAction>>
          updateUserContactSettingsActionActionPipeProvider,
      Provider<UserDataHelper> userDataHelperProvider,
      Provider<RxPreferences> rxPreferencesProvider,
      Provider<ContactRepository> contactRepositoryProvider) {
    return new ContactsSettingsScreen_Presenter_MembersInjector(
        activityHelperProvider,
        janetProvider,
        toastHelperProvider,
        immProvider,
        updateUserContactSettingsActionActionPipeProvider,
        userDataHelperProvider,
        rxPreferencesProvider,
        contactRepositoryProvider);
  }

  /**
   * Every provider is resolved again on each call. Whether repeated injections share objects
   * therefore depends on how each provider is scoped, not on this class.
   */
  @Override
  public void injectMembers(ContactsSettingsScreen.Presenter instance) {
    // These four fields belong to the ScreenPresenter base, so they are assigned through that
    // class's injector helpers rather than here.
    ScreenPresenter_MembersInjector.injectActivityHelper(instance, activityHelperProvider.get());
    ScreenPresenter_MembersInjector.injectJanet(instance, janetProvider.get());
    ScreenPresenter_MembersInjector.injectToastHelper(instance, toastHelperProvider.get());
    ScreenPresenter_MembersInjector.injectImm(instance, immProvider.get());
    // The presenter's own four fields come next, through this class's static setters, in the same
    // order as the constructor parameters.
    injectUpdateUserContactSettingsActionActionPipe(
        instance, updateUserContactSettingsActionActionPipeProvider.get());
    injectUserDataHelper(instance, userDataHelperProvider.get());
    injectRxPreferences(instance, rxPreferencesProvider.get());
    injectContactRepository(instance, contactRepositoryProvider.get());
  }

  /**
   * Each static setter below assigns one presenter field directly, with no check, and overwrites
   * any value set before.
   */
  public static void injectUpdateUserContactSettingsActionActionPipe(
      ContactsSettingsScreen.Presenter instance,
      ActionPipe<UpdateUserContactSettingsAction> updateUserContactSettingsActionActionPipe) {
    instance.updateUserContactSettingsActionActionPipe =
        updateUserContactSettingsActionActionPipe;
  }

  public static void injectUserDataHelper(ContactsSettingsScreen.Presenter instance,
      UserDataHelper userDataHelper) {
    instance.userDataHelper = userDataHelper;
  }

  public static void injectRxPreferences(ContactsSettingsScreen.Presenter instance,
      RxPreferences rxPreferences) {
    instance.rxPreferences = rxPreferences;
  }

  public static void injectContactRepository(ContactsSettingsScreen.Presenter instance,
      ContactRepository contactRepository) {
    instance.contactRepository = contactRepository;
  }
}

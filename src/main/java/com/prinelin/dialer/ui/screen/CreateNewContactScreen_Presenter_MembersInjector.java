/*
 * Fills the ten dependency fields of a CreateNewContactScreen.Presenter from ten Providers,
 * through Dagger's MembersInjector interface. Providers are only stored at construction or by
 * create; injectMembers resolves each with one get() call and passes the value to a setter. The
 * fields come in three groups: four are set through ScreenPresenter_MembersInjector, three through
 * ContactPresenter_MembersInjector and three through this class's own static setters. The
 * presenter instance must therefore be accepted by the parameter types of all three helpers.
 */
package com.prinelin.dialer.ui.screen;

import android.view.inputmethod.InputMethodManager;

import com.prinelin.dialer.repository.contacts.ContactRepository;
import com.prinelin.dialer.ui.ScreenPresenter_MembersInjector;
import com.prinelin.dialer.ui.screen.contacts.ContactPresenter_MembersInjector;
import com.prinelin.dialer.ui.util.ActivityResultPresenter;
import com.prinelin.dialer.ui.util.PhoneHelper;
import com.prinelin.dialer.ui.view.ActivityHelper;
import com.prinelin.dialer.util.ToastHelper;
import com.prinelin.domain.tracking.TrackEventCase;
import com.prinelin.domain.tracking.TrackEventDataCase;
import com.tbruyelle.rxpermissions.RxPermissions;

import dagger.MembersInjector;

import io.techery.janet.Janet;

import javax.inject.Provider;

/**
 * The provider order here differs from the chat screen's injector; for example, trackEventData
 * comes before trackEvent. Constructor and create arguments must follow this class's own order,
 * and since each position has its own generic type, a mismatch does not compile.
 */
public final class CreateNewContactScreen_Presenter_MembersInjector implements MembersInjector<CreateNewContactScreen.Presenter> {
  private final Provider<ActivityHelper> activityHelperProvider;

  private final Provider<Janet> janetProvider;

  private final Provider<ToastHelper> toastHelperProvider;

  private final Provider<InputMethodManager> immProvider;

  private final Provider<PhoneHelper> phoneHelperProvider;

  private final Provider<TrackEventDataCase> trackEventDataProvider;

  private final Provider<TrackEventCase> trackEventProvider;

  private final Provider<ContactRepository> contactRepositoryProvider;

  private final Provider<ActivityResultPresenter> activityResultProvider;

  private final Provider<RxPermissions> rxPermissionsProvider;

  /**
   * Only stores the providers; none of them is called until injectMembers.
   */
  public CreateNewContactScreen_Presenter_MembersInjector(
      Provider<ActivityHelper> activityHelperProvider, Provider<Janet> janetProvider,
      Provider<ToastHelper> toastHelperProvider, Provider<InputMethodManager> immProvider,
      Provider<PhoneHelper> phoneHelperProvider,
      Provider<TrackEventDataCase> trackEventDataProvider,
      Provider<TrackEventCase> trackEventProvider,
      Provider<ContactRepository> contactRepositoryProvider,
      Provider<ActivityResultPresenter> activityResultProvider,
      Provider<RxPermissions> rxPermissionsProvider) {
    this.activityHelperProvider = activityHelperProvider;
    this.janetProvider = janetProvider;
    this.toastHelperProvider = toastHelperProvider;
    this.immProvider = immProvider;
    this.phoneHelperProvider = phoneHelperProvider;
    this.trackEventDataProvider = trackEventDataProvider;
    this.trackEventProvider = trackEventProvider;
    this.contactRepositoryProvider = contactRepositoryProvider;
    this.activityResultProvider = activityResultProvider;
    this.rxPermissionsProvider = rxPermissionsProvider;
  }

  public static MembersInjector<CreateNewContactScreen.Presenter> create(
      Provider<ActivityHelper> activityHelperProvider, Provider<Janet> janetProvider,
      Provider<ToastHelper> toastHelperProvider, Provider<InputMethodManager> immProvider,
      Provider<PhoneHelper> phoneHelperProvider,
      Provider<TrackEventDataCase> trackEventDataProvider,
      Provider<TrackEventCase> trackEventProvider,
      Provider<ContactRepository> contactRepositoryProvider,
      Provider<ActivityResultPresenter> activityResultProvider,
      Provider<RxPermissions> rxPermissionsProvider) {
    return new CreateNewContactScreen_Presenter_MembersInjector(activityHelperProvider, janetProvider, toastHelperProvider, immProvider, phoneHelperProvider, trackEventDataProvider, trackEventProvider, contactRepositoryProvider, activityResultProvider, rxPermissionsProvider);
  }

  /**
   * Each call resolves every provider again, so repeated injection replaces all ten fields with
   * new get() results.
   */
  @Override
  public void injectMembers(CreateNewContactScreen.Presenter instance) {
    ScreenPresenter_MembersInjector.injectActivityHelper(instance, activityHelperProvider.get());
    ScreenPresenter_MembersInjector.injectJanet(instance, janetProvider.get());
    ScreenPresenter_MembersInjector.injectToastHelper(instance, toastHelperProvider.get());
    ScreenPresenter_MembersInjector.injectImm(instance, immProvider.get());
    // The phone helper and both tracking cases go through ContactPresenter_MembersInjector rather
    // than through local setters, so changes to how those fields are set belong there, not in this
    // class.
    ContactPresenter_MembersInjector.injectPhoneHelper(instance, phoneHelperProvider.get());
    ContactPresenter_MembersInjector.injectTrackEventData(instance, trackEventDataProvider.get());
    ContactPresenter_MembersInjector.injectTrackEvent(instance, trackEventProvider.get());
    injectContactRepository(instance, contactRepositoryProvider.get());
    injectActivityResult(instance, activityResultProvider.get());
    injectRxPermissions(instance, rxPermissionsProvider.get());
  }

  /**
   * Assigns the given repository as it is, null included. The direct field access means the field
   * is visible within this package.
   */
  public static void injectContactRepository(CreateNewContactScreen.Presenter instance,
      ContactRepository contactRepository) {
    instance.contactRepository = contactRepository;
  }

  public static void injectActivityResult(CreateNewContactScreen.Presenter instance,
      ActivityResultPresenter activityResult) {
    instance.activityResult = activityResult;
  }

  public static void injectRxPermissions(CreateNewContactScreen.Presenter instance,
      RxPermissions rxPermissions) {
    instance.rxPermissions = rxPermissions;
  }
}

/*
 * Supplies a FavoriteNumbersScreen.Presenter with its dependencies through Dagger's
 * MembersInjector. The constructor and create keep one Provider per dependency. injectMembers
 * calls get() on each provider every time it injects, so the providers' scoping decides whether
 * presenters share instances. Four values go to inherited ScreenPresenter fields through
 * ScreenPresenter_MembersInjector, and then the seven presenter fields are assigned by the static
 * inject methods. Those methods write the fields directly, so the presenter's injected fields must
 * stay non-private and in this package.
 */
package com.prinelin.dialer.ui.screen.contacts;

import android.view.inputmethod.InputMethodManager;

import com.prinelin.dialer.repository.contacts.ContactRepository;
import com.prinelin.dialer.service.UserDataHelper;
import com.prinelin.dialer.ui.ScreenPresenter_MembersInjector;
import com.prinelin.dialer.ui.util.MakeCallHelper;
import com.prinelin.dialer.ui.util.PhoneHelper;
import com.prinelin.dialer.ui.view.ActivityHelper;
import com.prinelin.dialer.util.RxPreferences;
import com.prinelin.dialer.util.ToastHelper;
import com.prinelin.domain.tracking.TrackEventCase;
import com.prinelin.domain.tracking.TrackEventDataCase;

import dagger.MembersInjector;

import io.techery.janet.Janet;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FavoriteNumbersScreen_Presenter_MembersInjector implements MembersInjector<FavoriteNumbersScreen.Presenter> {
  // One provider per injected value, including the four that belong to the ScreenPresenter base
  // class.
  private final Provider<ActivityHelper> activityHelperProvider;

  private final Provider<Janet> janetProvider;

  private final Provider<ToastHelper> toastHelperProvider;

  private final Provider<InputMethodManager> immProvider;

  private final Provider<RxPreferences> rxPreferencesProvider;

  private final Provider<MakeCallHelper> makeCallHelperProvider;

  private final Provider<PhoneHelper> phoneHelperProvider;

  private final Provider<UserDataHelper> userDataHelperProvider;

  private final Provider<ContactRepository> contactRepositoryProvider;

  private final Provider<TrackEventCase> trackEventProvider;

  private final Provider<TrackEventDataCase> trackEventDataProvider;

  // Only stores the providers; nothing is resolved until injectMembers runs.
  public FavoriteNumbersScreen_Presenter_MembersInjector(
      Provider<ActivityHelper> activityHelperProvider,
      Provider<Janet> janetProvider,
      Provider<ToastHelper> toastHelperProvider,
      Provider<InputMethodManager> immProvider,
      Provider<RxPreferences> rxPreferencesProvider,
      Provider<MakeCallHelper> makeCallHelperProvider,
      Provider<PhoneHelper> phoneHelperProvider,
      Provider<UserDataHelper> userDataHelperProvider,
      Provider<ContactRepository> contactRepositoryProvider,
      Provider<TrackEventCase> trackEventProvider,
      Provider<TrackEventDataCase> trackEventDataProvider) {
    this.activityHelperProvider = activityHelperProvider;
    this.janetProvider = janetProvider;
    this.toastHelperProvider = toastHelperProvider;
    this.immProvider = immProvider;
    this.rxPreferencesProvider = rxPreferencesProvider;
    this.makeCallHelperProvider = makeCallHelperProvider;
    this.phoneHelperProvider = phoneHelperProvider;
    this.userDataHelperProvider = userDataHelperProvider;
    this.contactRepositoryProvider = contactRepositoryProvider;
    this.trackEventProvider = trackEventProvider;
    this.trackEventDataProvider = trackEventDataProvider;
  }

  // Factory taking the same eleven providers in the same order; each call returns a new injector.
  public static MembersInjector<FavoriteNumbersScreen.Presenter> create(
      Provider<ActivityHelper> activityHelperProvider,
      Provider<Janet> janetProvider,
      Provider<ToastHelper> toastHelperProvider,
      Provider<InputMethodManager> immProvider,
      Provider<RxPreferences> rxPreferencesProvider,
      Provider<MakeCallHelper> makeCallHelperProvider,
      Provider<PhoneHelper> phoneHelperProvider,
      Provider<UserDataHelper> userDataHelperProvider,
      Provider<ContactRepository> contactRepositoryProvider,
      Provider<TrackEventCase> trackEventProvider,
      Provider<TrackEventDataCase> trackEventDataProvider) {
    return new FavoriteNumbersScreen_Presenter_MembersInjector(activityHelperProvider, janetProvider, toastHelperProvider, immProvider, rxPreferencesProvider, makeCallHelperProvider, phoneHelperProvider, userDataHelperProvider, contactRepositoryProvider, trackEventProvider, trackEventDataProvider);
  }

  // onLoad reads these fields, so injection has to finish on a presenter before its onLoad runs.
  // Injecting the same instance again replaces every field with fresh values from the providers.
  @Override
  public void injectMembers(FavoriteNumbersScreen.Presenter instance) {
    // Inherited fields are set first through the base class's own injector, before any field
    // declared on the presenter.
    ScreenPresenter_MembersInjector.injectActivityHelper(instance, activityHelperProvider.get());
    ScreenPresenter_MembersInjector.injectJanet(instance, janetProvider.get());
    ScreenPresenter_MembersInjector.injectToastHelper(instance, toastHelperProvider.get());
    ScreenPresenter_MembersInjector.injectImm(instance, immProvider.get());
    // The seven presenter fields are independent of one another, so their order here carries no
    // meaning; each one is a single field write.
    injectRxPreferences(instance, rxPreferencesProvider.get());
    injectMakeCallHelper(instance, makeCallHelperProvider.get());
    injectPhoneHelper(instance, phoneHelperProvider.get());
    injectUserDataHelper(instance, userDataHelperProvider.get());
    injectContactRepository(instance, contactRepositoryProvider.get());
    injectTrackEvent(instance, trackEventProvider.get());
    injectTrackEventData(instance, trackEventDataProvider.get());
  }

  // Each static method assigns one field and can be called on its own, without an injector
  // instance. A later call overwrites the earlier value.
  public static void injectRxPreferences(FavoriteNumbersScreen.Presenter instance,
      RxPreferences rxPreferences) {
    instance.rxPreferences = rxPreferences;
  }

  public static void injectMakeCallHelper(FavoriteNumbersScreen.Presenter instance,
      MakeCallHelper makeCallHelper) {
    instance.makeCallHelper = makeCallHelper;
  }

  public static void injectPhoneHelper(FavoriteNumbersScreen.Presenter instance,
      PhoneHelper phoneHelper) {
    instance.phoneHelper = phoneHelper;
  }

  public static void injectUserDataHelper(FavoriteNumbersScreen.Presenter instance,
      UserDataHelper userDataHelper) {
    instance.userDataHelper = userDataHelper;
  }

  public static void injectContactRepository(FavoriteNumbersScreen.Presenter instance,
      ContactRepository contactRepository) {
    instance.contactRepository = contactRepository;
  }

  public static void injectTrackEvent(FavoriteNumbersScreen.Presenter instance,
      TrackEventCase trackEvent) {
    instance.trackEvent = trackEvent;
  }

  public static void injectTrackEventData(FavoriteNumbersScreen.Presenter instance,
      TrackEventDataCase trackEventData) {
    instance.trackEventData = trackEventData;
  }
}

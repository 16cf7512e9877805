/*
 * Fills the dependency fields of a ContactsStoreLocationScreen.Presenter from seven Providers
 * stored at construction. injectMembers first sets the four ScreenPresenter base fields through
 * ScreenPresenter_MembersInjector. It then sets the presenter's userDataHelper, action pipe and
 * trackEventData through this class's static setters. Every provider's get() is called once per
 * injectMembers call, so repeated injection resolves values according to each provider's own
 * scoping. The static setters each assign one field and can be called on their own.
 */
package com.prinelin.dialer.ui.screen.settings;

import android.view.inputmethod.InputMethodManager;

import com.prinelin.dialer.service.UserDataHelper;
import com.prinelin.dialer.service.api.UpdateUserContactSettingsAction;
import com.prinelin.dialer.ui.ScreenPresenter_MembersInjector;
import com.prinelin.dialer.ui.view.ActivityHelper;
import com.prinelin.dialer.util.ToastHelper;
import com.prinelin.domain.tracking.TrackEventDataCase;

import dagger.MembersInjector;

import io.techery.janet.ActionPipe;
import io.techery.janet.Janet;

import javax.inject.Provider;

public final class ContactsStoreLocationScreen_Presenter_MembersInjector
    implements MembersInjector<ContactsStoreLocationScreen.Presenter> {
  private final Provider<ActivityHelper> activityHelperProvider;

  private final Provider<Janet> janetProvider;

  private final Provider<ToastHelper> toastHelperProvider;

  private final Provider<InputMethodManager> immProvider;

  private final Provider<UserDataHelper> userDataHelperProvider;

  private final Provider<ActionPipe<UpdateUserContactSettingsAction>>
      updateUserContactSettingsActionActionPipeProvider;

  private final Provider<TrackEventDataCase> trackEventDataProvider;

  /**
   * Only stores the providers. Nothing is resolved here, so a provider that cannot supply a value
   * fails only when injectMembers runs.
   */
  public ContactsStoreLocationScreen_Presenter_MembersInjector(
      Provider<ActivityHelper> activityHelperProvider,
      Provider<Janet> janetProvider,
      Provider<ToastHelper> toastHelperProvider,
      Provider<InputMethodManager> immProvider,
      Provider<UserDataHelper> userDataHelperProvider,
      Provider<ActionPipe<UpdateUserContactSettingsAction>> updateUserContactSettingsActionActionPipeProvider,
      Provider<TrackEventDataCase> trackEventDataProvider) {
    this.activityHelperProvider = activityHelperProvider;
    this.janetProvider = janetProvider;
    this.toastHelperProvider = toastHelperProvider;
    this.immProvider = immProvider;
    this.userDataHelperProvider = userDataHelperProvider;
    this.updateUserContactSettingsActionActionPipeProvider =
        updateUserContactSettingsActionActionPipeProvider;
    this.trackEventDataProvider = trackEventDataProvider;
  }

  /**
   * Passes its seven providers to the constructor in the same order. Here userDataHelper comes
   * before the action pipe, unlike in ContactsSettingsScreen_Presenter_MembersInjector.
   */
  public static MembersInjector<ContactsStoreLocationScreen.Presenter> create(
      Provider<ActivityHelper> activityHelperProvider,
      Provider<Janet> janetProvider,
      Provider<ToastHelper> toastHelperProvider,
      Provider<InputMethodManager> immProvider,
      Provider<UserDataHelper> userDataHelperProvider,
      Provider<ActionPipe<UpdateUserContactSettingsAction>>
          updateUserContactSettingsActionActionPipeProvider,
      Provider<TrackEventDataCase> trackEventDataProvider) {
    return new ContactsStoreLocationScreen_Presenter_MembersInjector(
        activityHelperProvider,
        janetProvider,
        toastHelperProvider,
        immProvider,
        userDataHelperProvider,
        updateUserContactSettingsActionActionPipeProvider,
        trackEventDataProvider);
  }

  /**
   * The base-class fields are declared on ScreenPresenter, so they must go through that class's
   * injector. The presenter's own three fields follow in constructor order.
   */
  @Override
  public void injectMembers(ContactsStoreLocationScreen.Presenter instance) {
    ScreenPresenter_MembersInjector.injectActivityHelper(instance, activityHelperProvider.get());
    ScreenPresenter_MembersInjector.injectJanet(instance, janetProvider.get());
    ScreenPresenter_MembersInjector.injectToastHelper(instance, toastHelperProvider.get());
    ScreenPresenter_MembersInjector.injectImm(instance, immProvider.get());
    // Each get() here runs once per injectMembers call, so a second injection may replace these
    // fields with different objects.
    injectUserDataHelper(instance, userDataHelperProvider.get());
    injectUpdateUserContactSettingsActionActionPipe(instance,
        updateUserContactSettingsActionActionPipeProvider.get());
    injectTrackEventData(instance, trackEventDataProvider.get());
  }

  /**
   * Plain assignment with no null check. Calling it after injectMembers replaces the injected
   * value.
   */
  public static void injectUserDataHelper(ContactsStoreLocationScreen.Presenter instance,
      UserDataHelper userDataHelper) {
    instance.userDataHelper = userDataHelper;
  }

  /**
   * Stores the pipe that the presenter's onLoad binds and that updateDefaultStoreLocation sends
   * through. It must be set before onLoad runs.
   */
  public static void injectUpdateUserContactSettingsActionActionPipe(
      ContactsStoreLocationScreen.Presenter instance,
           ActionPipe<UpdateUserContactSettingsAction> updateUserContactSettingsActionActionPipe) {
    instance.updateUserContactSettingsActionActionPipe =
        updateUserContactSettingsActionActionPipe;
  }

  /**
   * Stores the tracker used by both tracking methods. Without it, onLocalSelectedTrack and
   * onGrasshopperTrack would throw a NullPointerException.
   */
  public static void injectTrackEventData(
      ContactsStoreLocationScreen.Presenter instance, TrackEventDataCase trackEventData) {
    instance.trackEventData = trackEventData;
  }
}

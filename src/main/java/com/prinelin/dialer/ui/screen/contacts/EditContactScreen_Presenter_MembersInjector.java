/*
 * Fills the dependency fields of an existing EditContactScreen.Presenter from thirteen stored
 * providers. The constructor and the static create factory only keep the providers. injectMembers
 * then calls get() on each one and passes the value to a static helper that sets one field. The
 * values are applied in three layers: four through ScreenPresenter_MembersInjector, three through
 * ContactPresenter_MembersInjector, then six through this class's own helpers.
 */
package com.prinelin.dialer.ui.screen.contacts;

import android.app.Application;
import android.view.inputmethod.InputMethodManager;

import com.prinelin.dialer.repository.contacts.ContactRepository;
import com.prinelin.dialer.service.api.DeleteBlockNumberAction;
import com.prinelin.dialer.service.api.SaveBlockNumberAction;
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
 * All provider fields are final and assigned once in the constructor, so a single injector can be
 * reused for any number of presenters.
 */
public final class EditContactScreen_Presenter_MembersInjector
    implements MembersInjector<EditContactScreen.Presenter> {
  private final Provider<ActivityHelper> activityHelperProvider;

  private final Provider<Janet> janetProvider;

  private final Provider<ToastHelper> toastHelperProvider;

  private final Provider<InputMethodManager> immProvider;

  private final Provider<PhoneHelper> phoneHelperProvider;

  private final Provider<TrackEventDataCase> trackEventDataProvider;

  /**
   * This field holds a TrackEventCase provider and feeds
   * ContactPresenter_MembersInjector.injectTrackEvent, not a helper in this class.
   */
  private final Provider<TrackEventCase> trackEventProvider;

  private final Provider<ContactRepository> contactRepositoryProvider;

  private final Provider<RxPermissions> rxPermissionsProvider;

  private final Provider<ActivityResultPresenter> activityResultProvider;

  private final Provider<Application> applicationProvider;

  /**
   * The two block-number pipes differ only by their action type argument, so each provider must
   * yield the pipe for its own action.
   */
  private final Provider<ActionPipe<SaveBlockNumberAction>> saveBlockNumberActionPipeProvider;

  private final Provider<ActionPipe<DeleteBlockNumberAction>> deleteBlockNumberActionPipeProvider;

  /**
   * Stores the providers as given, with no null checks. A null provider surfaces as a
   * NullPointerException only when injectMembers calls its get().
   */
  public EditContactScreen_Presenter_MembersInjector(
      Provider<ActivityHelper> activityHelperProvider, Provider<Janet> janetProvider,
      Provider<ToastHelper> toastHelperProvider, Provider<InputMethodManager> immProvider,
      Provider<PhoneHelper> phoneHelperProvider,
      Provider<TrackEventDataCase> trackEventDataProvider,
      Provider<TrackEventCase> trackEventProvider,
      Provider<ContactRepository> contactRepositoryProvider,
      Provider<RxPermissions> rxPermissionsProvider,
      Provider<ActivityResultPresenter> activityResultProvider,
      Provider<Application> applicationProvider,
      Provider<ActionPipe<SaveBlockNumberAction>> saveBlockNumberActionPipeProvider,
      Provider<ActionPipe<DeleteBlockNumberAction>> deleteBlockNumberActionPipeProvider) {
    this.activityHelperProvider = activityHelperProvider;
    this.janetProvider = janetProvider;
    this.toastHelperProvider = toastHelperProvider;
    this.immProvider = immProvider;
    this.phoneHelperProvider = phoneHelperProvider;
    this.trackEventDataProvider = trackEventDataProvider;
    this.trackEventProvider = trackEventProvider;
    this.contactRepositoryProvider = contactRepositoryProvider;
    this.rxPermissionsProvider = rxPermissionsProvider;
    this.activityResultProvider = activityResultProvider;
    this.applicationProvider = applicationProvider;
    this.saveBlockNumberActionPipeProvider = saveBlockNumberActionPipeProvider;
    this.deleteBlockNumberActionPipeProvider = deleteBlockNumberActionPipeProvider;
  }

  /**
   * The arguments must match the constructor's order. Here all thirteen parameter types are
   * distinct, so a misordered call fails to compile instead of silently swapping dependencies.
   */
  public static MembersInjector<EditContactScreen.Presenter> create(
      Provider<ActivityHelper> activityHelperProvider, Provider<Janet> janetProvider,
      Provider<ToastHelper> toastHelperProvider, Provider<InputMethodManager> immProvider,
      Provider<PhoneHelper> phoneHelperProvider,
      Provider<TrackEventDataCase> trackEventDataProvider,
      Provider<TrackEventCase> trackEventProvider,
      Provider<ContactRepository> contactRepositoryProvider,
      Provider<RxPermissions> rxPermissionsProvider,
      Provider<ActivityResultPresenter> activityResultProvider,
      Provider<Application> applicationProvider,
      Provider<ActionPipe<SaveBlockNumberAction>> saveBlockNumberActionPipeProvider,
      Provider<ActionPipe<DeleteBlockNumberAction>> deleteBlockNumberActionPipeProvider) {
    return new EditContactScreen_Presenter_MembersInjector(activityHelperProvider, janetProvider, toastHelperProvider, immProvider, phoneHelperProvider, trackEventDataProvider, trackEventProvider, contactRepositoryProvider, rxPermissionsProvider, activityResultProvider, applicationProvider, saveBlockNumberActionPipeProvider, deleteBlockNumberActionPipeProvider);
  }

  /**
   * Runs the layers in a fixed order: ScreenPresenter values, then ContactPresenter values, then
   * this screen's own. A provider that throws leaves the earlier fields set and the later ones
   * unset.
   */
  @Override
  public void injectMembers(EditContactScreen.Presenter instance) {
    ScreenPresenter_MembersInjector.injectActivityHelper(instance, activityHelperProvider.get());
    ScreenPresenter_MembersInjector.injectJanet(instance, janetProvider.get());
    ScreenPresenter_MembersInjector.injectToastHelper(instance, toastHelperProvider.get());
    ScreenPresenter_MembersInjector.injectImm(instance, immProvider.get());
    // These three values go through ContactPresenter_MembersInjector's helpers, which receive the
    // same EditContactScreen.Presenter instance.
    ContactPresenter_MembersInjector.injectPhoneHelper(instance, phoneHelperProvider.get());
    ContactPresenter_MembersInjector.injectTrackEventData(instance, trackEventDataProvider.get());
    ContactPresenter_MembersInjector.injectTrackEvent(instance, trackEventProvider.get());
    // The remaining unqualified calls resolve to this class's static helpers below.
    injectContactRepository(instance, contactRepositoryProvider.get());
    injectRxPermissions(instance, rxPermissionsProvider.get());
    injectActivityResult(instance, activityResultProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectSaveBlockNumberActionPipe(instance, saveBlockNumberActionPipeProvider.get());
    injectDeleteBlockNumberActionPipe(instance, deleteBlockNumberActionPipeProvider.get());
  }

  /**
   * Each helper here is one direct field write, so the field must not be private. A null value is
   * stored unchanged, and a null instance throws a NullPointerException.
   */
  public static void injectContactRepository(EditContactScreen.Presenter instance,
      ContactRepository contactRepository) {
    instance.contactRepository = contactRepository;
  }

  public static void injectRxPermissions(EditContactScreen.Presenter instance,
      RxPermissions rxPermissions) {
    instance.rxPermissions = rxPermissions;
  }

  public static void injectActivityResult(EditContactScreen.Presenter instance,
      ActivityResultPresenter activityResult) {
    instance.activityResult = activityResult;
  }

  public static void injectApplication(EditContactScreen.Presenter instance,
      Application application) {
    instance.application = application;
  }

  public static void injectSaveBlockNumberActionPipe(EditContactScreen.Presenter instance,
      ActionPipe<SaveBlockNumberAction> saveBlockNumberActionPipe) {
    instance.saveBlockNumberActionPipe = saveBlockNumberActionPipe;
  }

  public static void injectDeleteBlockNumberActionPipe(EditContactScreen.Presenter instance,
      ActionPipe<DeleteBlockNumberAction> deleteBlockNumberActionPipe) {
    instance.deleteBlockNumberActionPipe = deleteBlockNumberActionPipe;
  }
}

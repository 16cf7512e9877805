/*
 * Copies one value from each of eight providers into the matching fields of a PickerActivity. The
 * constructor or create only stores the providers. Each injectMembers call then asks every
 * provider for a value at that moment and passes it to the static setter that writes the field.
 * The setters assign the activity's fields directly, so those fields cannot be private. Each
 * setter can also be called alone to set or replace one field.
 */
package com.prinelin.dialer.ui.activity;

import android.app.Application;
import android.content.Context;
import com.prinelin.dialer.service.PubNubMAPIHelper;
import com.prinelin.dialer.service.api.ContactSyncAction;
import com.prinelin.dialer.service.command.GetContactsFromTimeAction;
import com.prinelin.domain.tracking.TrackEventCase;
import com.prinelin.domain.tracking.TrackEventDataCase;
import com.tbruyelle.rxpermissions.RxPermissions;
import dagger.MembersInjector;
import io.techery.janet.ActionPipe;
import javax.inject.Provider;

/** Dagger members injector for PickerActivity. */
public final class PickerActivity_MembersInjector implements MembersInjector<PickerActivity> {
  /**
   * Providers are kept rather than values, so each one is asked again on every injectMembers call;
   * whether two activities get the same object depends only on what the provider returns.
   */
  private final Provider<ActionPipe<ContactSyncAction>> contactSyncActionActionPipeProvider;
  private final Provider<ActionPipe<GetContactsFromTimeAction>> getContactsFromTimeActionActionPipeProvider;
  private final Provider<Context> contextProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<PubNubMAPIHelper> pubNubMAPIHelperProvider;
  private final Provider<TrackEventDataCase> trackEventDataProvider;
  private final Provider<TrackEventCase> trackEventProvider;
  private final Provider<RxPermissions> rxPermissionsProvider;

  /**
   * Only stores the eight providers and calls none of them, so building the injector builds no
   * dependency.
   */
  public PickerActivity_MembersInjector(Provider<ActionPipe<ContactSyncAction>> contactSyncActionActionPipeProvider, Provider<ActionPipe<GetContactsFromTimeAction>> getContactsFromTimeActionActionPipeProvider, Provider<Context> contextProvider, Provider<Application> applicationProvider, Provider<PubNubMAPIHelper> pubNubMAPIHelperProvider, Provider<TrackEventDataCase> trackEventDataProvider, Provider<TrackEventCase> trackEventProvider, Provider<RxPermissions> rxPermissionsProvider) {
    this.contactSyncActionActionPipeProvider = contactSyncActionActionPipeProvider;
    this.getContactsFromTimeActionActionPipeProvider = getContactsFromTimeActionActionPipeProvider;
    this.contextProvider = contextProvider;
    this.applicationProvider = applicationProvider;
    this.pubNubMAPIHelperProvider = pubNubMAPIHelperProvider;
    this.trackEventDataProvider = trackEventDataProvider;
    this.trackEventProvider = trackEventProvider;
    this.rxPermissionsProvider = rxPermissionsProvider;
  }

  /**
   * Takes the same eight providers in the same order as the constructor and returns the injector
   * typed as the MembersInjector interface.
   */
  public static MembersInjector<PickerActivity> create(Provider<ActionPipe<ContactSyncAction>> contactSyncActionActionPipeProvider, Provider<ActionPipe<GetContactsFromTimeAction>> getContactsFromTimeActionActionPipeProvider, Provider<Context> contextProvider, Provider<Application> applicationProvider, Provider<PubNubMAPIHelper> pubNubMAPIHelperProvider, Provider<TrackEventDataCase> trackEventDataProvider, Provider<TrackEventCase> trackEventProvider, Provider<RxPermissions> rxPermissionsProvider) {
    return new PickerActivity_MembersInjector(contactSyncActionActionPipeProvider, getContactsFromTimeActionActionPipeProvider, contextProvider, applicationProvider, pubNubMAPIHelperProvider, trackEventDataProvider, trackEventProvider, rxPermissionsProvider);
  }

  @Override
  public void injectMembers(PickerActivity instance) {
    // Each get() runs here, once per injection, in the order the fields are declared; if one
    // provider throws, this field and every later field stay unset.
    injectContactSyncActionActionPipe(instance, contactSyncActionActionPipeProvider.get());
    injectGetContactsFromTimeActionActionPipe(instance, getContactsFromTimeActionActionPipeProvider.get());
    // Context and Application come from separate providers, so whether they are the same object
    // depends on how each is bound.
    injectContext(instance, contextProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectPubNubMAPIHelper(instance, pubNubMAPIHelperProvider.get());
    injectTrackEventData(instance, trackEventDataProvider.get());
    injectTrackEvent(instance, trackEventProvider.get());
    injectRxPermissions(instance, rxPermissionsProvider.get());
  }

  public static void injectContactSyncActionActionPipe(PickerActivity instance, ActionPipe<ContactSyncAction> contactSyncActionActionPipe) {
    // A plain assignment with no null check; a null argument leaves the field null and overwrites
    // any earlier value.
    instance.contactSyncActionActionPipe = contactSyncActionActionPipe;
  }

  public static void injectGetContactsFromTimeActionActionPipe(PickerActivity instance, ActionPipe<GetContactsFromTimeAction> getContactsFromTimeActionActionPipe) {
    instance.getContactsFromTimeActionActionPipe = getContactsFromTimeActionActionPipe;
  }

  public static void injectContext(PickerActivity instance, Context context) {
    instance.context = context;
  }

  public static void injectApplication(PickerActivity instance, Application application) {
    instance.application = application;
  }

  public static void injectPubNubMAPIHelper(PickerActivity instance, PubNubMAPIHelper pubNubMAPIHelper) {
    instance.pubNubMAPIHelper = pubNubMAPIHelper;
  }

  public static void injectTrackEventData(PickerActivity instance, TrackEventDataCase trackEventData) {
    instance.trackEventData = trackEventData;
  }

  public static void injectTrackEvent(PickerActivity instance, TrackEventCase trackEvent) {
    instance.trackEvent = trackEvent;
  }

  public static void injectRxPermissions(PickerActivity instance, RxPermissions rxPermissions) {
    // Same pattern as the setters above; calling it after injectMembers replaces the provider's
    // value for this activity.
    instance.rxPermissions = rxPermissions;
  }
}

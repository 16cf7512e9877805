/*
 * Fills the injected fields of a MakeCallHelper from nine providers. The constructor, or create,
 * stores one provider per field. injectMembers asks each provider for a value in a fixed order and
 * writes it through a static setter that assigns one field, and any setter can also be called
 * alone.
 */
package com.prinelin.dialer.ui.util;

import com.prinelin.dialer.service.UserDataHelper;
import com.prinelin.dialer.service.api.CreatePSTNCallCommand;
import com.prinelin.dialer.service.voip.VoipHelper;
import com.prinelin.dialer.util.ConnectivityUtil;
import com.prinelin.dialer.util.RxPreferences;
import com.prinelin.dialer.util.ToastHelper;
import com.prinelin.domain.tracking.TrackEventCase;
import com.tbruyelle.rxpermissions.RxPermissions;

import dagger.MembersInjector;

import io.techery.janet.ActionPipe;

import javax.inject.Provider;

public final class MakeCallHelper_MembersInjector implements MembersInjector<MakeCallHelper> {
  /**
   * Providers are kept rather than values, so each value is fetched at injection time and not at
   * construction.
   */
  private final Provider<PhoneHelper> phoneHelperProvider;
  private final Provider<UserDataHelper> userDataHelperProvider;
  private final Provider<VoipHelper> voipHelperProvider;
  private final Provider<RxPermissions> rxPermissionsProvider;
  private final Provider<RxPreferences> rxPreferencesProvider;
  private final Provider<ToastHelper> toastHelperProvider;
  private final Provider<ActionPipe<CreatePSTNCallCommand>> createPSTNCallPipeProvider;
  private final Provider<ConnectivityUtil> connectivityUtilProvider;
  private final Provider<TrackEventCase> trackEventProvider;

  public MakeCallHelper_MembersInjector(
      Provider<PhoneHelper> phoneHelperProvider,
      Provider<UserDataHelper> userDataHelperProvider,
      Provider<VoipHelper> voipHelperProvider,
      Provider<RxPermissions> rxPermissionsProvider,
      Provider<RxPreferences> rxPreferencesProvider,
      Provider<ToastHelper> toastHelperProvider,
      Provider<ActionPipe<CreatePSTNCallCommand>> createPSTNCallPipeProvider,
      Provider<ConnectivityUtil> connectivityUtilProvider,
      Provider<TrackEventCase> trackEventProvider) {
    this.phoneHelperProvider = phoneHelperProvider;
    this.userDataHelperProvider = userDataHelperProvider;
    this.voipHelperProvider = voipHelperProvider;
    this.rxPermissionsProvider = rxPermissionsProvider;
    this.rxPreferencesProvider = rxPreferencesProvider;
    this.toastHelperProvider = toastHelperProvider;
    this.createPSTNCallPipeProvider = createPSTNCallPipeProvider;
    this.connectivityUtilProvider = connectivityUtilProvider;
    this.trackEventProvider = trackEventProvider;
  }

  /**
   * Static entry point equivalent to the constructor, taking the providers in the same order.
   */
  public static MembersInjector<MakeCallHelper> create(
      Provider<PhoneHelper> phoneHelperProvider,
      Provider<UserDataHelper> userDataHelperProvider,
      Provider<VoipHelper> voipHelperProvider,
      Provider<RxPermissions> rxPermissionsProvider,
      Provider<RxPreferences> rxPreferencesProvider,
      Provider<ToastHelper> toastHelperProvider,
      Provider<ActionPipe<CreatePSTNCallCommand>> createPSTNCallPipeProvider,
      Provider<ConnectivityUtil> connectivityUtilProvider,
      Provider<TrackEventCase> trackEventProvider) {
    return new MakeCallHelper_MembersInjector(
        phoneHelperProvider,
        userDataHelperProvider,
        voipHelperProvider,
        rxPermissionsProvider,
        rxPreferencesProvider,
        toastHelperProvider,
        createPSTNCallPipeProvider,
        connectivityUtilProvider,
        trackEventProvider);
  }

  @Override
  public void injectMembers(MakeCallHelper instance) {
    // Each provider's get runs once per injected instance, in field order; if a provider throws,
    // the fields after it stay unset.
    injectPhoneHelper(instance, phoneHelperProvider.get());
    injectUserDataHelper(instance, userDataHelperProvider.get());
    injectVoipHelper(instance, voipHelperProvider.get());
    injectRxPermissions(instance, rxPermissionsProvider.get());
    injectRxPreferences(instance, rxPreferencesProvider.get());
    injectToastHelper(instance, toastHelperProvider.get());
    // MakeCallHelper's constructor builds its filtered pipe from this field right after injection,
    // so the field must be filled before that code runs.
    injectCreatePSTNCallPipe(instance, createPSTNCallPipeProvider.get());
    injectConnectivityUtil(instance, connectivityUtilProvider.get());
    injectTrackEvent(instance, trackEventProvider.get());
  }

  /**
   * Writes the field directly, which works because MakeCallHelper's injected fields are
   * package-private and this class is in the same package.
   */
  public static void injectPhoneHelper(MakeCallHelper instance, PhoneHelper phoneHelper) {
    instance.phoneHelper = phoneHelper;
  }

  public static void injectUserDataHelper(MakeCallHelper instance, UserDataHelper userDataHelper) {
    instance.userDataHelper = userDataHelper;
  }

  public static void injectVoipHelper(MakeCallHelper instance, VoipHelper voipHelper) {
    instance.voipHelper = voipHelper;
  }

  public static void injectRxPermissions(MakeCallHelper instance, RxPermissions rxPermissions) {
    instance.rxPermissions = rxPermissions;
  }

  public static void injectRxPreferences(MakeCallHelper instance, RxPreferences rxPreferences) {
    instance.rxPreferences = rxPreferences;
  }

  public static void injectToastHelper(MakeCallHelper instance, ToastHelper toastHelper) {
    instance.toastHelper = toastHelper;
  }

  /**
   * Replacing the pipe here later leaves any filtered pipe already built from the old one still
   * pointing at the old one.
   */
  public static void injectCreatePSTNCallPipe(MakeCallHelper instance,
      ActionPipe<CreatePSTNCallCommand> createPSTNCallPipe) {
    instance.createPSTNCallPipe = createPSTNCallPipe;
  }

  public static void injectConnectivityUtil(MakeCallHelper instance,
      ConnectivityUtil connectivityUtil) {
    instance.connectivityUtil = connectivityUtil;
  }

  /**
   * Last of the nine fields. A new injected field in MakeCallHelper needs a provider field here, a
   * parameter in both the constructor and create, a line in injectMembers and a setter like this
   * one.
   */
  public static void injectTrackEvent(MakeCallHelper instance, TrackEventCase trackEvent) {
    instance.trackEvent = trackEvent;
  }
}

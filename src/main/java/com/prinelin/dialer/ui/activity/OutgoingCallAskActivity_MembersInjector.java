/*
 * Dagger members injector for OutgoingCallAskActivity. It keeps one Provider per injected field,
 * and injectMembers asks each provider for a value and writes it straight into the package-private
 * field. The static inject methods can also be called alone with a ready value. The fields are set
 * in the order callHelper, phoneHelper, rxPermissions, getContactsPipe.
 */
package com.prinelin.dialer.ui.activity;

import com.prinelin.dialer.service.command.GetContactsCommand;
import com.prinelin.dialer.ui.util.MakeCallHelper;
import com.prinelin.dialer.ui.util.PhoneHelper;
import com.tbruyelle.rxpermissions.RxPermissions;
import dagger.MembersInjector;
import io.techery.janet.ActionPipe;
import javax.inject.Provider;

/** Dagger members injector for OutgoingCallAskActivity. */
public final class OutgoingCallAskActivity_MembersInjector implements MembersInjector<OutgoingCallAskActivity> {
  private final Provider<MakeCallHelper> callHelperProvider;
  private final Provider<PhoneHelper> phoneHelperProvider;
  private final Provider<RxPermissions> rxPermissionsProvider;
  private final Provider<ActionPipe<GetContactsCommand>> getContactsPipeProvider;

  /**
   * Providers are stored, not resolved; each get() happens at injection time, so the provider's
   * scoping decides whether repeated injections share instances.
   */
  public OutgoingCallAskActivity_MembersInjector(Provider<MakeCallHelper> callHelperProvider, Provider<PhoneHelper> phoneHelperProvider, Provider<RxPermissions> rxPermissionsProvider, Provider<ActionPipe<GetContactsCommand>> getContactsPipeProvider) {
    this.callHelperProvider = callHelperProvider;
    this.phoneHelperProvider = phoneHelperProvider;
    this.rxPermissionsProvider = rxPermissionsProvider;
    this.getContactsPipeProvider = getContactsPipeProvider;
  }

  /**
   * A static factory that does nothing beyond calling the constructor.
   */
  public static MembersInjector<OutgoingCallAskActivity> create(Provider<MakeCallHelper> callHelperProvider, Provider<PhoneHelper> phoneHelperProvider, Provider<RxPermissions> rxPermissionsProvider, Provider<ActionPipe<GetContactsCommand>> getContactsPipeProvider) {
    return new OutgoingCallAskActivity_MembersInjector(callHelperProvider, phoneHelperProvider, rxPermissionsProvider, getContactsPipeProvider);
  }

  /**
   * Each provider's get() is called once per injection. The activity uses callHelper and
   * phoneHelper right after it injects itself in onCreate, so both must be set here first.
   */
  @Override
  public void injectMembers(OutgoingCallAskActivity instance) {
    injectCallHelper(instance, callHelperProvider.get());
    injectPhoneHelper(instance, phoneHelperProvider.get());
    injectRxPermissions(instance, rxPermissionsProvider.get());
    injectGetContactsPipe(instance, getContactsPipeProvider.get());
  }

  /**
   * These setters write the fields directly, so the fields must stay non-private and in this
   * package.
   */
  public static void injectCallHelper(OutgoingCallAskActivity instance, MakeCallHelper callHelper) {
    instance.callHelper = callHelper;
  }

  public static void injectPhoneHelper(OutgoingCallAskActivity instance, PhoneHelper phoneHelper) {
    instance.phoneHelper = phoneHelper;
  }

  public static void injectRxPermissions(OutgoingCallAskActivity instance, RxPermissions rxPermissions) {
    instance.rxPermissions = rxPermissions;
  }

  public static void injectGetContactsPipe(OutgoingCallAskActivity instance, ActionPipe<GetContactsCommand> getContactsPipe) {
    instance.getContactsPipe = getContactsPipe;
  }
}

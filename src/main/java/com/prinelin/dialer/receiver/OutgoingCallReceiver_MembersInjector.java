/*
 * Dagger members injector for OutgoingCallReceiver: each static method writes one dependency
 * straight into the matching package-visible field. It does the same work as `inject(this)` in
 * `onReceive`, one field at a time.
 */
package com.prinelin.dialer.receiver;

import android.content.Context;

import com.prinelin.dialer.service.UserDataHelper;
import com.prinelin.dialer.service.api.CreatePSTNCallCommand;
import com.prinelin.dialer.ui.util.ContactHelper;
import com.prinelin.dialer.ui.util.PhoneHelper;
import com.prinelin.dialer.util.RxPreferences;

import dagger.MembersInjector;

import io.techery.janet.ActionPipe;

/**
 * Abstract with only static methods, so it is called by class name and never instantiated. The
 * fields it writes must stay non-private and in the same package, or these assignments stop
 * compiling.
 */
public abstract class OutgoingCallReceiver_MembersInjector implements MembersInjector<OutgoingCallReceiver> {
  public static void injectUserDataHelper(OutgoingCallReceiver instance, UserDataHelper userDataHelper) {
    instance.userDataHelper = userDataHelper;
  }

  public static void injectCreatePSTNCallPipe(OutgoingCallReceiver instance, ActionPipe<CreatePSTNCallCommand> createPSTNCallPipe) {
    instance.createPSTNCallPipe = createPSTNCallPipe;
  }

  public static void injectPhoneHelper(OutgoingCallReceiver instance, PhoneHelper phoneHelper) {
    instance.phoneHelper = phoneHelper;
  }

  public static void injectApp(OutgoingCallReceiver instance, Context app) {
    instance.app = app;
  }

  public static void injectRxPreferences(OutgoingCallReceiver instance, RxPreferences rxPreferences) {
    instance.rxPreferences = rxPreferences;
  }

  public static void injectContactHelper(OutgoingCallReceiver instance, ContactHelper contactHelper) {
    instance.contactHelper = contactHelper;
  }
}

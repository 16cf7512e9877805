/*
 * Static setters that assign the injected VoIP helper and notification helper into the receiver's
 * package-visible fields.
 */
package com.prinelin.dialer.receiver;

import com.prinelin.dialer.service.voip.VoipHelper;
import com.prinelin.dialer.service.voip.VoipNotificationHelper;

import dagger.MembersInjector;

/**
 * Both fields must be set before onReceive, which calls each of them without null checks.
 */
public abstract class EndCallReceiver_MembersInjector implements MembersInjector<EndCallReceiver> {
  public static void injectVoipHelper(EndCallReceiver instance, VoipHelper voipHelper) {
    instance.voipHelper = voipHelper;
  }

  public static void injectNotificationHelper(EndCallReceiver instance,
      VoipNotificationHelper notificationHelper) {
    instance.notificationHelper = notificationHelper;
  }
}

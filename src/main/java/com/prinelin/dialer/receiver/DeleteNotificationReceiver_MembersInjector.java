/*
 * Assigns the injected RxPreferences into the receiver's package-visible field, which onReceive
 * uses to delete the list.
 */
package com.prinelin.dialer.receiver;

import com.prinelin.dialer.util.RxPreferences;

import dagger.MembersInjector;

public abstract class DeleteNotificationReceiver_MembersInjector implements MembersInjector<DeleteNotificationReceiver> {
  public static void injectRxPreferences(DeleteNotificationReceiver instance,
      RxPreferences rxPreferences) {
    instance.rxPreferences = rxPreferences;
  }
}

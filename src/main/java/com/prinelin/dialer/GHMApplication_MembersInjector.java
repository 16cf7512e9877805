/*
 * Static setters that inject dependencies into a GHMApplication, one method per field. Each method
 * only assigns the given value to the matching field on the instance, with no null check, so a
 * null argument is stored as is. The fields must be visible from this package for these
 * assignments to compile. No method reads another's field, so the calls can run in any order. Each
 * call overwrites whatever value the field held before.
 */
package com.prinelin.dialer;

import android.app.NotificationManager;

import com.prinelin.dialer.repository.contacts.ContactRepository;
import com.prinelin.dialer.repository.texting.TextingRepository;
import com.prinelin.dialer.service.HistoryCallCache;
import com.prinelin.dialer.service.PubNubEventService;
import com.prinelin.dialer.service.UserDataHelper;
import com.prinelin.dialer.util.RxPreferences;

public final class GHMApplication_MembersInjector {
  public static void injectRxPreferences(GHMApplication instance, RxPreferences rxPreferences) {
    instance.rxPreferences = rxPreferences;
  }

  public static void injectUserDataHelper(GHMApplication instance, UserDataHelper userDataHelper) {
    instance.userDataHelper = userDataHelper;
  }

  public static void injectHistoryCallCache(GHMApplication instance, HistoryCallCache historyCallCache) {
    instance.historyCallCache = historyCallCache;
  }

  public static void injectPubNubEventService(GHMApplication instance, PubNubEventService pubNubEventService) {
    instance.pubNubEventService = pubNubEventService;
  }

  public static void injectTextingRepository(GHMApplication instance, TextingRepository textingRepository) {
    instance.textingRepository = textingRepository;
  }

  public static void injectNotificationManager(GHMApplication instance, NotificationManager notificationManager) {
    instance.notificationManager = notificationManager;
  }

  public static void injectContactRepository(GHMApplication instance, ContactRepository contactRepository) {
    instance.contactRepository = contactRepository;
  }
}

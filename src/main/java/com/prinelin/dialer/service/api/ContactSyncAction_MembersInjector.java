/*
 * Gives a ContactSyncAction its dependencies, each by a single direct assignment to one of its
 * fields. Nothing is validated, and later calls overwrite earlier ones.
 */
package com.prinelin.dialer.service.api;

import android.app.Application;

import com.common.dacmobile.ContactSyncAPI;
import com.prinelin.dialer.service.UserDataHelper;
import com.prinelin.domain.tracking.TrackEventCase;

import dagger.MembersInjector;

public abstract class ContactSyncAction_MembersInjector implements MembersInjector<ContactSyncAction> {
  public static void injectUserDataHelper(ContactSyncAction instance,
      UserDataHelper userDataHelper) {
    instance.userDataHelper = userDataHelper;
  }

  public static void injectApplication(ContactSyncAction instance, Application application) {
    instance.application = application;
  }

  /**
   * The ContactSyncAPI reference is stored in the action's contactSyncAPI field, replacing
   * whatever that field held before.
   */
  public static void injectContactSyncAPI(ContactSyncAction instance,
      ContactSyncAPI contactSyncAPI) {
    instance.contactSyncAPI = contactSyncAPI;
  }

  public static void injectTrackEvent(ContactSyncAction instance, TrackEventCase trackEvent) {
    instance.trackEvent = trackEvent;
  }
}

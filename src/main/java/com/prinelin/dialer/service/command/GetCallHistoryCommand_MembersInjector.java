/*
 * Assigns each of the nine injected dependencies of a GetCallHistoryCommand through its own static
 * setter, a plain field write on the given instance. run and loadHistory read userDataHelper,
 * historyCallCache, coreService, trackEventData and prefs, so those setters must be called before
 * the command runs.
 */
package com.prinelin.dialer.service.command;

import android.content.Context;

import com.common.dacmobile.CoreService;
import com.prinelin.dialer.service.HistoryCallCache;
import com.prinelin.dialer.service.UserDataHelper;
import com.prinelin.dialer.ui.util.ContactHelper;
import com.prinelin.dialer.ui.util.PhoneHelper;
import com.prinelin.dialer.util.RxPreferences;
import com.prinelin.domain.tracking.TrackEventDataCase;

import dagger.MembersInjector;

import io.techery.janet.Janet;

public abstract class GetCallHistoryCommand_MembersInjector implements MembersInjector<GetCallHistoryCommand> {
  public static void injectPhoneHelper(GetCallHistoryCommand instance, PhoneHelper phoneHelper) {
    instance.phoneHelper = phoneHelper;
  }

  public static void injectContactHelper(GetCallHistoryCommand instance,
      ContactHelper contactHelper) {
    instance.contactHelper = contactHelper;
  }

  public static void injectUserDataHelper(GetCallHistoryCommand instance,
      UserDataHelper userDataHelper) {
    instance.userDataHelper = userDataHelper;
  }

  public static void injectHistoryCallCache(GetCallHistoryCommand instance,
      HistoryCallCache historyCallCache) {
    instance.historyCallCache = historyCallCache;
  }

  /**
   * coreService performs one call-history request per batch of up to 500 extension ids.
   */
  public static void injectCoreService(GetCallHistoryCommand instance, CoreService coreService) {
    instance.coreService = coreService;
  }

  public static void injectTrackEventData(GetCallHistoryCommand instance,
      TrackEventDataCase trackEventData) {
    instance.trackEventData = trackEventData;
  }

  public static void injectJanet(GetCallHistoryCommand instance, Janet janet) {
    instance.janet = janet;
  }

  public static void injectApp(GetCallHistoryCommand instance, Context app) {
    instance.app = app;
  }

  /**
   * prefs holds the update timestamp that chooses between cache and network, so loadHistory cannot
   * run without it.
   */
  public static void injectPrefs(GetCallHistoryCommand instance, RxPreferences prefs) {
    instance.prefs = prefs;
  }
}

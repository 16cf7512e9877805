/*
 * Sets each dependency of a UserDataHelper by assigning it directly to the matching field of the
 * given instance. Every method is independent, does no null check and overwrites any earlier
 * value.
 */
package com.prinelin.dialer.service;

import com.common.dacmobile.SharedData;
import com.common.dacmobile.UserService;
import com.prinelin.dialer.ui.util.PhoneHelper;
import com.prinelin.dialer.util.RxPreferences;
import com.prinelin.domain.tracking.TrackEventCase;
import com.prinelin.domain.tracking.TrackEventDataCase;

import dagger.Lazy;
import dagger.MembersInjector;

public abstract class UserDataHelper_MembersInjector implements MembersInjector<UserDataHelper> {
  public static void injectSharedData(UserDataHelper instance, SharedData sharedData) {
    instance.sharedData = sharedData;
  }

  public static void injectPhoneHelper(UserDataHelper instance, PhoneHelper phoneHelper) {
    instance.phoneHelper = phoneHelper;
  }

  public static void injectRxPreferences(UserDataHelper instance, RxPreferences rxPreferences) {
    instance.rxPreferences = rxPreferences;
  }

  /**
   * The pipes arrive wrapped in Lazy, so whatever they hold is only produced when UserDataHelper
   * first calls get(), not when this method runs.
   */
  public static void injectPipes(UserDataHelper instance, Lazy pipes) {
    instance.pipes = pipes;
  }

  public static void injectUserService(UserDataHelper instance, UserService userService) {
    instance.userService = userService;
  }

  public static void injectTrackEvent(UserDataHelper instance, TrackEventCase trackEvent) {
    instance.trackEvent = trackEvent;
  }

  public static void injectTrackEventData(UserDataHelper instance, TrackEventDataCase trackEventData) {
    instance.trackEventData = trackEventData;
  }
}

/*
 * Static setters that write each injected dependency straight into the matching package-private
 * field of a CreatePSTNCallCommand. The class is abstract and has only static members, so it is
 * never instantiated. All eight setters must run before CreatePSTNCallCommand.run, which reads
 * app, userDataHelper, rxPreferences, phoneHelper, sharedData, edgeService, coreService and
 * trackEvent.
 */
package com.prinelin.dialer.service.api;

import android.app.Application;

import com.common.dacmobile.CoreService;
import com.common.dacmobile.EdgeService;
import com.common.dacmobile.SharedData;
import com.prinelin.dialer.service.UserDataHelper;
import com.prinelin.dialer.ui.util.PhoneHelper;
import com.prinelin.dialer.util.RxPreferences;
import com.prinelin.domain.tracking.TrackEventCase;

import dagger.MembersInjector;

public abstract class CreatePSTNCallCommand_MembersInjector implements MembersInjector<CreatePSTNCallCommand> {
  /**
   * Supplies the Application that run passes to AppSettings and DialerSpecial to choose the
   * backend.
   */
  public static void injectApp(CreatePSTNCallCommand instance, Application app) {
    instance.app = app;
  }

  public static void injectUserDataHelper(CreatePSTNCallCommand instance,
      UserDataHelper userDataHelper) {
    instance.userDataHelper = userDataHelper;
  }

  public static void injectRxPreferences(CreatePSTNCallCommand instance,
      RxPreferences rxPreferences) {
    instance.rxPreferences = rxPreferences;
  }

  public static void injectPhoneHelper(CreatePSTNCallCommand instance, PhoneHelper phoneHelper) {
    instance.phoneHelper = phoneHelper;
  }

  public static void injectSharedData(CreatePSTNCallCommand instance, SharedData sharedData) {
    instance.sharedData = sharedData;
  }

  /**
   * Sets the service used on the US edge path.
   */
  public static void injectEdgeService(CreatePSTNCallCommand instance, EdgeService edgeService) {
    instance.edgeService = edgeService;
  }

  /**
   * Sets the service used on the core path.
   */
  public static void injectCoreService(CreatePSTNCallCommand instance, CoreService coreService) {
    instance.coreService = coreService;
  }

  /**
   * Sets the tracker that run fires once before either request.
   */
  public static void injectTrackEvent(CreatePSTNCallCommand instance, TrackEventCase trackEvent) {
    instance.trackEvent = trackEvent;
  }
}

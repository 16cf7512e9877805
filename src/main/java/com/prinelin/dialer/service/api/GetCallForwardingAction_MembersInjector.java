/*
 * Static setters that place each dependency into GetCallForwardingAction's package-visible fields.
 * run() uses coreService, userDataHelper and callForwardingHelper, so those three must be set
 * before it executes. The application and sharedData fields are injected but are not read in the
 * action.
 */
package com.prinelin.dialer.service.api;

import android.app.Application;

import com.common.dacmobile.CoreService;
import com.common.dacmobile.SharedData;
import com.prinelin.dialer.service.CallForwardingHelper;
import com.prinelin.dialer.service.UserDataHelper;

import dagger.MembersInjector;

public abstract class GetCallForwardingAction_MembersInjector implements MembersInjector<GetCallForwardingAction> {
  /**
   * The parameter type is the plain platform Application, matching the field's declared type.
   */
  public static void injectApplication(GetCallForwardingAction instance, Application application) {
    instance.application = application;
  }

  public static void injectSharedData(GetCallForwardingAction instance, SharedData sharedData) {
    instance.sharedData = sharedData;
  }

  public static void injectCallForwardingHelper(GetCallForwardingAction instance, CallForwardingHelper callForwardingHelper) {
    instance.callForwardingHelper = callForwardingHelper;
  }

  public static void injectUserDataHelper(GetCallForwardingAction instance, UserDataHelper userDataHelper) {
    instance.userDataHelper = userDataHelper;
  }

  public static void injectCoreService(GetCallForwardingAction instance, CoreService coreService) {
    instance.coreService = coreService;
  }

}

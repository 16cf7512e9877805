/*
 * Static setters that assign the forwarding helper, the user data helper and the core service to
 * the package-private fields of a DeleteCallDestinationAction. run uses all three: the VPS id, the
 * delete request and the forwarding update.
 */
package com.prinelin.dialer.service.api;

import com.common.dacmobile.CoreService;
import com.prinelin.dialer.service.CallForwardingHelper;
import com.prinelin.dialer.service.UserDataHelper;

import dagger.MembersInjector;

public abstract class DeleteCallDestinationAction_MembersInjector implements MembersInjector<DeleteCallDestinationAction> {
  public static void injectCallingForwardingManager(DeleteCallDestinationAction instance,
      CallForwardingHelper callingForwardingManager) {
    instance.callingForwardingManager = callingForwardingManager;
  }

  public static void injectUserDataHelper(DeleteCallDestinationAction instance,
      UserDataHelper userDataHelper) {
    instance.userDataHelper = userDataHelper;
  }

  public static void injectCoreService(DeleteCallDestinationAction instance,
      CoreService coreService) {
    instance.coreService = coreService;
  }
}

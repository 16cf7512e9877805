/*
 * Dependency-injection helpers for the call destination action, assigning the application, call
 * forwarding helper, user data helper and core service straight into its package-private fields.
 * run reads the user data helper for the VPS id, the core service for each save and the forwarding
 * helper for every response, so these setters must be applied before the command runs.
 */
package com.prinelin.dialer.service.api;

import android.app.Application;

import com.common.dacmobile.CoreService;
import com.prinelin.dialer.service.CallForwardingHelper;
import com.prinelin.dialer.service.UserDataHelper;

import dagger.MembersInjector;

public abstract class SaveCallDestinationAction_MembersInjector implements MembersInjector<SaveCallDestinationAction> {
    public SaveCallDestinationAction_MembersInjector() {
    }

    public static void injectApplication(SaveCallDestinationAction instance, Application application) {
        instance.application = application;
    }

    public static void injectCallingForwardingHelper(SaveCallDestinationAction instance, CallForwardingHelper callingForwardingHelper) {
        instance.callingForwardingHelper = callingForwardingHelper;
    }

    public static void injectUserDataHelper(SaveCallDestinationAction instance, UserDataHelper userDataHelper) {
        instance.userDataHelper = userDataHelper;
    }

    public static void injectCoreService(SaveCallDestinationAction instance, CoreService coreService) {
        instance.coreService = coreService;
    }
}

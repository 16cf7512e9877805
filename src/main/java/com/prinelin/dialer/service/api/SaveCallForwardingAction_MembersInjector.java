/*
 * Sets each injected dependency of SaveCallForwardingAction by writing directly to its
 * package-private field, with one static method per field. Each method overwrites a distinct field
 * and does no null check, so call order does not matter. userDataHelper, coreService and
 * callingForwardingHelper must all be set before the action's run method, which dereferences them.
 */
package com.prinelin.dialer.service.api;

import android.app.Application;

import com.common.dacmobile.CoreService;
import com.prinelin.dialer.service.CallForwardingHelper;
import com.prinelin.dialer.service.UserDataHelper;

import dagger.MembersInjector;

public abstract class SaveCallForwardingAction_MembersInjector implements MembersInjector<SaveCallForwardingAction> {

    public static void injectApplication(SaveCallForwardingAction instance, Application application) {
        instance.application = application;
    }

    public static void injectCallingForwardingHelper(SaveCallForwardingAction instance, CallForwardingHelper callingForwardingHelper) {
        instance.callingForwardingHelper = callingForwardingHelper;
    }

    public static void injectUserDataHelper(SaveCallForwardingAction instance, UserDataHelper userDataHelper) {
        instance.userDataHelper = userDataHelper;
    }

    public static void injectCoreService(SaveCallForwardingAction instance, CoreService coreService) {
        instance.coreService = coreService;
    }
}

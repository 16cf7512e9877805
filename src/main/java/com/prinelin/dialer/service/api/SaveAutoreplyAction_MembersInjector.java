/*
 * Dependency-injection helpers for the autoreply save action, assigning the application, user data
 * helper, preferences wrapper and autoreply API directly to its package-private fields. All four
 * are read by run: the application for the region check, the helper for the number and VPS id, the
 * preferences for the stored UUID and the API for the request.
 */
package com.prinelin.dialer.service.api;

import com.common.dacmobile.AutoreplyAPI;
import com.prinelin.dialer.GHMApplication;
import com.prinelin.dialer.service.UserDataHelper;
import com.prinelin.dialer.util.RxPreferences;

import dagger.MembersInjector;

public abstract class SaveAutoreplyAction_MembersInjector implements MembersInjector<SaveAutoreplyAction> {
    public SaveAutoreplyAction_MembersInjector() {
    }

    public static void injectApplication(SaveAutoreplyAction instance, GHMApplication application) {
        instance.application = application;
    }

    public static void injectUserDataHelper(SaveAutoreplyAction instance, UserDataHelper userDataHelper) {
        instance.userDataHelper = userDataHelper;
    }

    public static void injectRxPreferences(SaveAutoreplyAction instance, RxPreferences rxPreferences) {
        instance.rxPreferences = rxPreferences;
    }

    public static void injectAutoreplyAPI(SaveAutoreplyAction instance, AutoreplyAPI autoreplyAPI) {
        instance.autoreplyAPI = autoreplyAPI;
    }
}

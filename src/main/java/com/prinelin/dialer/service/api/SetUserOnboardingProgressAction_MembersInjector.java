/*
 * Sets SetUserOnboardingProgressAction's Application, UserDataHelper and UserService fields by
 * direct assignment, with one static method each. Arguments are stored without checks and calls
 * may come in any order, though run dereferences userService and so needs it set first.
 */
package com.prinelin.dialer.service.api;

import android.app.Application;

import com.common.dacmobile.UserService;
import com.prinelin.dialer.service.UserDataHelper;

import dagger.MembersInjector;

public abstract class SetUserOnboardingProgressAction_MembersInjector implements MembersInjector<SetUserOnboardingProgressAction> {

    public static void injectApplication(SetUserOnboardingProgressAction instance,
                                         Application application) {
        instance.application = application;
    }

    public static void injectUserDataHelper(SetUserOnboardingProgressAction instance,
                                            UserDataHelper userDataHelper) {
        instance.userDataHelper = userDataHelper;
    }

    public static void injectUserService(SetUserOnboardingProgressAction instance, UserService userService) {
        instance.userService = userService;
    }
}

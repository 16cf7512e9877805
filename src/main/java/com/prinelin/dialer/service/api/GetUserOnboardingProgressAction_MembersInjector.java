/*
 * Dependency-injection helpers for the onboarding progress action. Each of the three static
 * setters writes one field directly. run uses only the user service, while the application and
 * user data helper fields are filled the same way.
 */
package com.prinelin.dialer.service.api;

import android.app.Application;

import com.common.dacmobile.UserService;
import com.prinelin.dialer.service.UserDataHelper;

import dagger.MembersInjector;

public abstract class GetUserOnboardingProgressAction_MembersInjector implements MembersInjector<GetUserOnboardingProgressAction> {
    public GetUserOnboardingProgressAction_MembersInjector() {
    }

    public static void injectApplication(GetUserOnboardingProgressAction instance, Application application) {
        instance.application = application;
    }

    public static void injectUserDataHelper(GetUserOnboardingProgressAction instance, UserDataHelper userDataHelper) {
        instance.userDataHelper = userDataHelper;
    }

    public static void injectUserService(GetUserOnboardingProgressAction instance, UserService userService) {
        instance.userService = userService;
    }
}

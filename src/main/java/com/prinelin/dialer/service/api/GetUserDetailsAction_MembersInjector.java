/*
 * Dependency-injection helpers for the user details action. Each static setter assigns one of its
 * three fields: application, user data helper or user service. The user data helper and user
 * service must be in place before run, which uses both.
 */
package com.prinelin.dialer.service.api;

import android.app.Application;

import com.common.dacmobile.UserService;
import com.prinelin.dialer.service.UserDataHelper;

import dagger.MembersInjector;

public abstract class GetUserDetailsAction_MembersInjector implements MembersInjector<GetUserDetailsAction> {
    public GetUserDetailsAction_MembersInjector() {
    }

    public static void injectApplication(GetUserDetailsAction instance, Application application) {
        instance.application = application;
    }

    public static void injectUserDataHelper(GetUserDetailsAction instance, UserDataHelper userDataHelper) {
        instance.userDataHelper = userDataHelper;
    }

    public static void injectUserService(GetUserDetailsAction instance, UserService userService) {
        instance.userService = userService;
    }
}

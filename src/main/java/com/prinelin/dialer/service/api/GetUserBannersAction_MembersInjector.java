/*
 * Dependency-injection helpers for the banners action. Each of the three static setters writes one
 * injected field, the application, the user data helper or the user service, directly on the given
 * instance. They must be applied before run, which calls the user service.
 */
package com.prinelin.dialer.service.api;

import android.app.Application;

import com.common.dacmobile.UserService;
import com.prinelin.dialer.service.UserDataHelper;

import dagger.MembersInjector;

public abstract class GetUserBannersAction_MembersInjector implements MembersInjector<GetUserBannersAction> {
    public GetUserBannersAction_MembersInjector() {
    }

    public static void injectApplication(GetUserBannersAction instance, Application application) {
        instance.application = application;
    }

    public static void injectUserDataHelper(GetUserBannersAction instance, UserDataHelper userDataHelper) {
        instance.userDataHelper = userDataHelper;
    }

    public static void injectUserService(GetUserBannersAction instance, UserService userService) {
        instance.userService = userService;
    }
}

/*
 * Assigns UpdateUserBannerAction's Application, UserDataHelper and UserService fields directly,
 * through one static method each. Arguments are stored unchecked and the methods can be called in
 * any order.
 */
package com.prinelin.dialer.service.api;

import android.app.Application;

import com.common.dacmobile.UserService;
import com.prinelin.dialer.service.UserDataHelper;

import dagger.MembersInjector;

public abstract class UpdateUserBannerAction_MembersInjector implements MembersInjector<UpdateUserBannerAction> {

    public static void injectApplication(UpdateUserBannerAction instance, Application application) {
        instance.application = application;
    }

    public static void injectUserDataHelper(UpdateUserBannerAction instance, UserDataHelper userDataHelper) {
        instance.userDataHelper = userDataHelper;
    }

    public static void injectUserService(UpdateUserBannerAction instance, UserService userService) {
        instance.userService = userService;
    }
}

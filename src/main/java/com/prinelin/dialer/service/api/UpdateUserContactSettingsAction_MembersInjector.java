/*
 * Populates UpdateUserContactSettingsAction's Application, UserDataHelper and UserService fields
 * by direct field assignment, with one static method each. Nothing is checked and calls may come
 * in any order. run needs userService, and its success path needs userDataHelper.
 */
package com.prinelin.dialer.service.api;

import android.app.Application;

import com.common.dacmobile.UserService;
import com.prinelin.dialer.service.UserDataHelper;

import dagger.MembersInjector;

public abstract class UpdateUserContactSettingsAction_MembersInjector implements MembersInjector<UpdateUserContactSettingsAction> {

    public static void injectApplication(UpdateUserContactSettingsAction instance, Application application) {
        instance.application = application;
    }

    public static void injectUserDataHelper(UpdateUserContactSettingsAction instance, UserDataHelper userDataHelper) {
        instance.userDataHelper = userDataHelper;
    }

    public static void injectUserService(UpdateUserContactSettingsAction instance, UserService userService) {
        instance.userService = userService;
    }
}

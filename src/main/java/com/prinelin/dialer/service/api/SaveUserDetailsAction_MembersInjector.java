/*
 * Populates SaveUserDetailsAction's UserDataHelper, Application and UserService fields by direct
 * assignment, with one static method per field. Every argument is stored unchecked and call order
 * does not matter.
 */
package com.prinelin.dialer.service.api;

import android.app.Application;

import com.common.dacmobile.UserService;
import com.prinelin.dialer.service.UserDataHelper;

import dagger.MembersInjector;

public abstract class SaveUserDetailsAction_MembersInjector implements MembersInjector<SaveUserDetailsAction> {

    public static void injectUserDataHelper(SaveUserDetailsAction instance, UserDataHelper userDataHelper) {
        instance.userDataHelper = userDataHelper;
    }

    public static void injectApplication(SaveUserDetailsAction instance, Application application) {
        instance.application = application;
    }

    public static void injectUserService(SaveUserDetailsAction instance, UserService userService) {
        instance.userService = userService;
    }
}

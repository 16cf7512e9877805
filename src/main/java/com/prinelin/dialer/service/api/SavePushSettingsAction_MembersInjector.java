/*
 * Assigns SavePushSettingsAction's injected Context, UserDataHelper and CoreService by writing
 * straight to the instance's fields through three static methods. Each call overwrites one field
 * and checks nothing, so calls may come in any order and a null argument is stored as is.
 */
package com.prinelin.dialer.service.api;

import android.content.Context;

import com.common.dacmobile.CoreService;
import com.prinelin.dialer.service.UserDataHelper;

import dagger.MembersInjector;

public abstract class SavePushSettingsAction_MembersInjector implements MembersInjector<SavePushSettingsAction> {

    public static void injectApplication(SavePushSettingsAction instance, Context application) {
        instance.application = application;
    }

    public static void injectUserDataHelper(SavePushSettingsAction instance, UserDataHelper userDataHelper) {
        instance.userDataHelper = userDataHelper;
    }

    public static void injectCoreService(SavePushSettingsAction instance, CoreService coreService) {
        instance.coreService = coreService;
    }
}

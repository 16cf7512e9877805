/*
 * Dependency-injection helpers for the block-number action. Each of the four static setters writes
 * one field, the application, phone helper, user data helper or block-number API, directly on the
 * instance. The phone helper, user data helper and API are all dereferenced by run, so these
 * setters must be applied before it executes.
 */
package com.prinelin.dialer.service.api;

import com.common.dacmobile.BlockNumberAPI;
import com.prinelin.dialer.GHMApplication;
import com.prinelin.dialer.service.UserDataHelper;
import com.prinelin.dialer.ui.util.PhoneHelper;

import dagger.MembersInjector;

public abstract class SaveBlockNumberAction_MembersInjector implements MembersInjector<SaveBlockNumberAction> {
    public SaveBlockNumberAction_MembersInjector() {
    }

    public static void injectApplication(SaveBlockNumberAction instance, GHMApplication application) {
        instance.application = application;
    }

    public static void injectPhoneHelper(SaveBlockNumberAction instance, PhoneHelper phoneHelper) {
        instance.phoneHelper = phoneHelper;
    }

    public static void injectUserDataHelper(SaveBlockNumberAction instance, UserDataHelper userDataHelper) {
        instance.userDataHelper = userDataHelper;
    }

    public static void injectBlockNumberAPI(SaveBlockNumberAction instance, BlockNumberAPI blockNumberAPI) {
        instance.blockNumberAPI = blockNumberAPI;
    }
}

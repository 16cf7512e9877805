/*
 * Dependency-injection helpers that assign each of the four injected services of the
 * texting-enabled command straight into its fields. The static setters write package-private
 * fields, which works because this class lives in the same package, and they must be applied
 * before the command's run method, which reads those fields.
 */
package com.prinelin.dialer.service.api;

import android.app.Application;

import com.common.dacmobile.TextingAPI;
import com.prinelin.dialer.service.AutoreplySettings;
import com.prinelin.dialer.service.UserDataHelper;

import dagger.MembersInjector;

public abstract class GetTextingEnabledCommand_MembersInjector implements MembersInjector<GetTextingEnabledCommand> {
    public GetTextingEnabledCommand_MembersInjector() {
    }

    public static void injectApplication(GetTextingEnabledCommand instance, Application application) {
        instance.application = application;
    }

    public static void injectUserDataHelper(GetTextingEnabledCommand instance, UserDataHelper userDataHelper) {
        instance.userDataHelper = userDataHelper;
    }

    public static void injectAutoreplySettings(GetTextingEnabledCommand instance, AutoreplySettings autoreplySettings) {
        instance.autoreplySettings = autoreplySettings;
    }

    public static void injectTextingAPI(GetTextingEnabledCommand instance, TextingAPI textingAPI) {
        instance.textingAPI = textingAPI;
    }
}

/*
 * Injects SetDefaultCustomGreeting's five dependencies (GHMApplication, RxPreferences,
 * GreetingHelper, UserDataHelper and VoiceMailAPI) by assigning each to the matching
 * package-private field through its own static method. Nothing is validated and each method writes
 * a distinct field, so order is irrelevant. run needs voiceMailAPI, userDataHelper and
 * greetingHelper set before it is called.
 */
package com.prinelin.dialer.service.api;

import com.common.dacmobile.VoiceMailAPI;
import com.prinelin.dialer.GHMApplication;
import com.prinelin.dialer.service.UserDataHelper;
import com.prinelin.dialer.ui.util.GreetingHelper;
import com.prinelin.dialer.util.RxPreferences;

import dagger.MembersInjector;

public abstract class SetDefaultCustomGreeting_MembersInjector implements MembersInjector<SetDefaultCustomGreeting> {

    public static void injectApplication(SetDefaultCustomGreeting instance,
                                         GHMApplication application) {
        instance.application = application;
    }

    public static void injectRxPreferences(SetDefaultCustomGreeting instance,
                                           RxPreferences rxPreferences) {
        instance.rxPreferences = rxPreferences;
    }

    public static void injectGreetingHelper(SetDefaultCustomGreeting instance,
                                            GreetingHelper greetingHelper) {
        // greetingHelper is only dereferenced inside the response callback, so leaving it unset
        // fails only after a successful reply.
        instance.greetingHelper = greetingHelper;
    }

    public static void injectUserDataHelper(SetDefaultCustomGreeting instance,
                                            UserDataHelper userDataHelper) {
        instance.userDataHelper = userDataHelper;
    }

    public static void injectVoiceMailAPI(SetDefaultCustomGreeting instance, VoiceMailAPI voiceMailAPI) {
        instance.voiceMailAPI = voiceMailAPI;
    }
}

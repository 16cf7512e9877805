/*
 * Static setters that copy the application, GreetingHelper, RxPreferences, UserDataHelper and
 * VoiceMailAPI into GetGreetingAction's fields. run() and its helpers use every one of these
 * except application: voiceMailAPI and userDataHelper build the request, greetingHelper writes the
 * audio, and rxPreferences stores the id.
 */
package com.prinelin.dialer.service.api;

import com.common.dacmobile.VoiceMailAPI;
import com.prinelin.dialer.GHMApplication;
import com.prinelin.dialer.service.UserDataHelper;
import com.prinelin.dialer.ui.util.GreetingHelper;
import com.prinelin.dialer.util.RxPreferences;

import dagger.MembersInjector;

public abstract class GetGreetingAction_MembersInjector implements MembersInjector<GetGreetingAction> {
  public static void injectApplication(GetGreetingAction instance, GHMApplication application) {
    instance.application = application;
  }

  public static void injectGreetingHelper(GetGreetingAction instance, GreetingHelper greetingHelper) {
    instance.greetingHelper = greetingHelper;
  }

  public static void injectRxPreferences(GetGreetingAction instance, RxPreferences rxPreferences) {
    instance.rxPreferences = rxPreferences;
  }

  public static void injectUserDataHelper(GetGreetingAction instance, UserDataHelper userDataHelper) {
    instance.userDataHelper = userDataHelper;
  }

  public static void injectVoiceMailAPI(GetGreetingAction instance, VoiceMailAPI voiceMailAPI) {
    instance.voiceMailAPI = voiceMailAPI;
  }

}

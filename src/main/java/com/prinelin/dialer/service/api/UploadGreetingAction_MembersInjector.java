/*
 * Fills the five injected fields of an UploadGreetingAction, with one static setter per
 * dependency, each a plain field assignment on the given instance. These setters must run before
 * the action's run method, which reads voiceMailAPI, userDataHelper, greetingHelper and
 * rxPreferences and would throw a NullPointerException on any of them left null.
 */
package com.prinelin.dialer.service.api;

import com.common.dacmobile.VoiceMailAPI;
import com.prinelin.dialer.GHMApplication;
import com.prinelin.dialer.service.UserDataHelper;
import com.prinelin.dialer.ui.util.GreetingHelper;
import com.prinelin.dialer.util.RxPreferences;

import dagger.MembersInjector;

public abstract class UploadGreetingAction_MembersInjector implements MembersInjector<UploadGreetingAction> {
  public static void injectVoiceMailAPI(UploadGreetingAction instance, VoiceMailAPI voiceMailAPI) {
    instance.voiceMailAPI = voiceMailAPI;
  }

  public static void injectUserDataHelper(UploadGreetingAction instance,
      UserDataHelper userDataHelper) {
    instance.userDataHelper = userDataHelper;
  }

  public static void injectGreetingHelper(UploadGreetingAction instance,
      GreetingHelper greetingHelper) {
    instance.greetingHelper = greetingHelper;
  }

  public static void injectApplication(UploadGreetingAction instance, GHMApplication application) {
    instance.application = application;
  }

  public static void injectRxPreferences(UploadGreetingAction instance,
      RxPreferences rxPreferences) {
    instance.rxPreferences = rxPreferences;
  }
}

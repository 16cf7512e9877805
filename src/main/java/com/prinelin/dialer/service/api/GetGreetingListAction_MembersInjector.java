/*
 * Static setters that assign the application, UserDataHelper and VoiceMailAPI to
 * GetGreetingListAction's fields. voiceMailAPI and userDataHelper are the two that run() needs in
 * order to send the request.
 */
package com.prinelin.dialer.service.api;

import com.common.dacmobile.VoiceMailAPI;
import com.prinelin.dialer.GHMApplication;
import com.prinelin.dialer.service.UserDataHelper;

import dagger.MembersInjector;

public abstract class GetGreetingListAction_MembersInjector implements MembersInjector<GetGreetingListAction> {
  public static void injectApplication(GetGreetingListAction instance, GHMApplication application) {
    instance.application = application;
  }

  public static void injectUserDataHelper(GetGreetingListAction instance, UserDataHelper userDataHelper) {
    instance.userDataHelper = userDataHelper;
  }

  public static void injectVoiceMailAPI(GetGreetingListAction instance, VoiceMailAPI voiceMailAPI) {
    instance.voiceMailAPI = voiceMailAPI;
  }

}

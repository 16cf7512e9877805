/*
 * Static setters that assign the application, the user data helper and the voicemail API to the
 * package-private fields of a DeleteGreetingAction. run needs the helper for the VPS id and the
 * API for the request.
 */
package com.prinelin.dialer.service.api;

import com.common.dacmobile.VoiceMailAPI;
import com.prinelin.dialer.GHMApplication;
import com.prinelin.dialer.service.UserDataHelper;

import dagger.MembersInjector;

public abstract class DeleteGreetingAction_MembersInjector implements MembersInjector<DeleteGreetingAction> {
  public static void injectApplication(DeleteGreetingAction instance, GHMApplication application) {
    instance.application = application;
  }

  public static void injectUserDataHelper(DeleteGreetingAction instance,
      UserDataHelper userDataHelper) {
    instance.userDataHelper = userDataHelper;
  }

  public static void injectVoiceMailAPI(DeleteGreetingAction instance,
      VoiceMailAPI voiceMailAPI) {
    instance.voiceMailAPI = voiceMailAPI;
  }
}

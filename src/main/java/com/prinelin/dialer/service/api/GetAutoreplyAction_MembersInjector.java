/*
 * Static setters that write the application, UserDataHelper and AutoreplyAPI straight into
 * GetAutoreplyAction's fields. run() dereferences userDataHelper and autoreplyAPI, so those two
 * must be injected before the command executes.
 */
package com.prinelin.dialer.service.api;

import com.common.dacmobile.AutoreplyAPI;
import com.prinelin.dialer.GHMApplication;
import com.prinelin.dialer.service.UserDataHelper;

import dagger.MembersInjector;

public abstract class GetAutoreplyAction_MembersInjector implements MembersInjector<GetAutoreplyAction> {
  public static void injectApplication(GetAutoreplyAction instance, GHMApplication application) {
    instance.application = application;
  }

  public static void injectUserDataHelper(GetAutoreplyAction instance, UserDataHelper userDataHelper) {
    instance.userDataHelper = userDataHelper;
  }

  public static void injectAutoreplyAPI(GetAutoreplyAction instance, AutoreplyAPI autoreplyAPI) {
    instance.autoreplyAPI = autoreplyAPI;
  }

}

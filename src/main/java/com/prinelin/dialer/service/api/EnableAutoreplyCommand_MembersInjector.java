/*
 * Static setters that assign the Application, the UserDataHelper and the AutoreplyAPI to the
 * package-private fields of an EnableAutoreplyCommand. Each setter writes exactly one field.
 */
package com.prinelin.dialer.service.api;

import android.app.Application;

import com.common.dacmobile.AutoreplyAPI;
import com.prinelin.dialer.service.UserDataHelper;

import dagger.MembersInjector;

public abstract class EnableAutoreplyCommand_MembersInjector implements MembersInjector<EnableAutoreplyCommand> {
  public static void injectApplication(EnableAutoreplyCommand instance, Application application) {
    instance.application = application;
  }

  public static void injectUserDataHelper(EnableAutoreplyCommand instance,
      UserDataHelper userDataHelper) {
    instance.userDataHelper = userDataHelper;
  }

  public static void injectAutoreplyAPI(EnableAutoreplyCommand instance,
      AutoreplyAPI autoreplyAPI) {
    instance.autoreplyAPI = autoreplyAPI;
  }
}

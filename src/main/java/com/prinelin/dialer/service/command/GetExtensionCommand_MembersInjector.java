/*
 * These static setters each write one package-private field of GetExtensionCommand directly. This
 * is why they must share the command's package and field names.
 */
package com.prinelin.dialer.service.command;

import android.app.Application;

import com.common.dacmobile.CoreService;
import com.prinelin.dialer.service.UserDataHelper;

import dagger.MembersInjector;

public abstract class GetExtensionCommand_MembersInjector implements MembersInjector<GetExtensionCommand> {
  public static void injectApp(GetExtensionCommand instance, Application app) {
    instance.app = app;
  }

  public static void injectUserDataHelper(GetExtensionCommand instance, UserDataHelper userDataHelper) {
    instance.userDataHelper = userDataHelper;
  }

  public static void injectCoreService(GetExtensionCommand instance, CoreService coreService) {
    instance.coreService = coreService;
  }
}

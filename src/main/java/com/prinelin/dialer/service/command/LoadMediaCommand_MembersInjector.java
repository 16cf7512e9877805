/*
 * These static setters assign the Application, used to locate the media directory, and the
 * download service. Both must be set before run.
 */
package com.prinelin.dialer.service.command;

import android.app.Application;

import com.common.dacmobile.ThirdPartyService;

import dagger.MembersInjector;

public abstract class LoadMediaCommand_MembersInjector implements MembersInjector<LoadMediaCommand> {
  public static void injectApp(LoadMediaCommand instance, Application app) {
    instance.app = app;
  }

  public static void injectThirdPartyService(LoadMediaCommand instance,
      ThirdPartyService thirdPartyService) {
    instance.thirdPartyService = thirdPartyService;
  }
}

/*
 * These static setters assign the Application and AuthService fields. AuthService must be set
 * before run, which calls it directly.
 */
package com.prinelin.dialer.service.command;

import android.app.Application;

import com.common.dacmobile.AuthService;

import dagger.MembersInjector;

public abstract class RestorePasswordCommand_MembersInjector implements MembersInjector<RestorePasswordCommand> {
  public static void injectApplication(RestorePasswordCommand instance, Application application) {
    instance.application = application;
  }

  public static void injectAuthService(RestorePasswordCommand instance, AuthService authService) {
    instance.authService = authService;
  }
}

/*
 * Sets GetEditContactUriCommand's injected fields, application for the contacts query and
 * phoneHelper for E.164 conversion, one static method per field; both must be set before run.
 */
package com.prinelin.dialer.service.command.cursor;

import android.app.Application;

import com.prinelin.dialer.ui.util.PhoneHelper;

import dagger.MembersInjector;

public abstract class GetEditContactUriCommand_MembersInjector implements MembersInjector<GetEditContactUriCommand> {
  public static void injectApplication(GetEditContactUriCommand instance, Application application) {
    instance.application = application;
  }

  public static void injectPhoneHelper(GetEditContactUriCommand instance,
      PhoneHelper phoneHelper) {
    instance.phoneHelper = phoneHelper;
  }
}

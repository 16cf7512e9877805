/*
 * Sets the two injected fields of ContactsCommand, application and phoneHelper, each through its
 * own static method; run reads both, so they must be assigned first.
 */
package com.prinelin.dialer.service.command.cursor;

import android.app.Application;

import com.prinelin.dialer.ui.util.PhoneHelper;

import dagger.MembersInjector;

public abstract class ContactsCommand_MembersInjector implements MembersInjector<ContactsCommand> {
  public static void injectApplication(ContactsCommand instance, Application application) {
    instance.application = application;
  }

  public static void injectPhoneHelper(ContactsCommand instance, PhoneHelper phoneHelper) {
    instance.phoneHelper = phoneHelper;
  }
}

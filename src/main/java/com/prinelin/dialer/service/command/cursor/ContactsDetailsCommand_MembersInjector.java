/*
 * Sets the injected application field of ContactsDetailsCommand, which run needs to reach the
 * content resolver.
 */
package com.prinelin.dialer.service.command.cursor;

import android.app.Application;

import dagger.MembersInjector;

public abstract class ContactsDetailsCommand_MembersInjector implements MembersInjector<ContactsDetailsCommand> {
  public static void injectApplication(ContactsDetailsCommand instance, Application application) {
    instance.application = application;
  }
}

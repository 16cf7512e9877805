/*
 * Writes each of the four injected dependencies into a GetContactsCommand through one static
 * setter apiece. run needs contactRepository for the first lookup pass and contentResolver for the
 * provider query, so these two must be set before the command runs.
 */
package com.prinelin.dialer.service.command;

import android.content.ContentResolver;

import com.prinelin.dialer.repository.contacts.ContactRepository;
import com.prinelin.dialer.ui.util.ContactHelper;
import com.prinelin.dialer.ui.util.PhoneHelper;

import dagger.MembersInjector;

public abstract class GetContactsCommand_MembersInjector implements MembersInjector<GetContactsCommand> {
  public static void injectContentResolver(GetContactsCommand instance,
      ContentResolver contentResolver) {
    instance.contentResolver = contentResolver;
  }

  public static void injectPhoneHelper(GetContactsCommand instance, PhoneHelper phoneHelper) {
    instance.phoneHelper = phoneHelper;
  }

  public static void injectContactHelper(GetContactsCommand instance,
      ContactHelper contactHelper) {
    instance.contactHelper = contactHelper;
  }

  public static void injectContactRepository(GetContactsCommand instance,
      ContactRepository contactRepository) {
    instance.contactRepository = contactRepository;
  }
}

/*
 * Fills a ContactsChipAdapter's phoneHelper field. injectMembers asks the provider for a helper on
 * each call and passes it to the static injectPhoneHelper, which assigns the field directly and
 * can also be called on its own with a helper that is already built.
 */
package com.prinelin.dialer.ui.adapter;

import com.prinelin.dialer.ui.util.PhoneHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContactsChipAdapter_MembersInjector implements MembersInjector<ContactsChipAdapter> {
  private final Provider<PhoneHelper> phoneHelperProvider;

  public ContactsChipAdapter_MembersInjector(Provider<PhoneHelper> phoneHelperProvider) {
    this.phoneHelperProvider = phoneHelperProvider;
  }

  public static MembersInjector<ContactsChipAdapter> create(
      Provider<PhoneHelper> phoneHelperProvider) {
    return new ContactsChipAdapter_MembersInjector(phoneHelperProvider);
  }

  @Override
  public void injectMembers(ContactsChipAdapter instance) {
    injectPhoneHelper(instance, phoneHelperProvider.get());
  }

  public static void injectPhoneHelper(ContactsChipAdapter instance, PhoneHelper phoneHelper) {
    instance.phoneHelper = phoneHelper;
  }
}

/*
 * Sets ContactDetailsCursorAdapter's injected ContactHelper field for Dagger. injectMembers takes
 * a value from the provider on each call and passes it to the static injectContactHelper, which
 * writes the field directly.
 */
package com.prinelin.dialer.ui.adapter;

import com.prinelin.dialer.ui.util.ContactHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContactDetailsCursorAdapter_MembersInjector implements MembersInjector<ContactDetailsCursorAdapter> {
  private final Provider<ContactHelper> contactHelperProvider;

  public ContactDetailsCursorAdapter_MembersInjector(Provider<ContactHelper> contactHelperProvider) {  
    this.contactHelperProvider = contactHelperProvider;
  }

  public static MembersInjector<ContactDetailsCursorAdapter> create(Provider<ContactHelper> contactHelperProvider) {  
      return new ContactDetailsCursorAdapter_MembersInjector(contactHelperProvider);
  }

  @Override
  public void injectMembers(ContactDetailsCursorAdapter instance) {  
    injectContactHelper(instance, contactHelperProvider.get());
  }

  /**
   * Writes the package-private field, so this class must stay in the adapter's package.
   */
  public static void injectContactHelper(ContactDetailsCursorAdapter instance, ContactHelper contactHelper) {  
    instance.contactHelper = contactHelper;
  }
}

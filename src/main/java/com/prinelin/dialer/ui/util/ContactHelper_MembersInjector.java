/*
 * Copies a ContactRepository and a PhoneHelper from their providers into the package-visible
 * fields of a ContactHelper. injectMembers asks each provider for one value per call and stores it
 * through the static setters, which can also be called on their own. Because the ContactHelper
 * constructor already fills both fields, injecting afterwards replaces those values.
 */
package com.prinelin.dialer.ui.util;

import com.prinelin.dialer.repository.contacts.ContactRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContactHelper_MembersInjector implements MembersInjector<ContactHelper> {
  private final Provider<ContactRepository> contactRepositoryProvider;

  private final Provider<PhoneHelper> phoneHelperProvider;

  public ContactHelper_MembersInjector(
      Provider<ContactRepository> contactRepositoryProvider,
      Provider<PhoneHelper> phoneHelperProvider) {
    this.contactRepositoryProvider = contactRepositoryProvider;
    this.phoneHelperProvider = phoneHelperProvider;
  }

  public static MembersInjector<ContactHelper> create(
      Provider<ContactRepository> contactRepositoryProvider,
      Provider<PhoneHelper> phoneHelperProvider) {
    return new ContactHelper_MembersInjector(contactRepositoryProvider, phoneHelperProvider);
  }

  @Override
  public void injectMembers(ContactHelper instance) {
    // Sets the repository first and then PhoneHelper; whether each get() hands out a new or a
    // shared instance is up to the provider.
    injectContactRepository(instance, contactRepositoryProvider.get());
    injectPhoneHelper(instance, phoneHelperProvider.get());
  }

  public static void injectContactRepository(
      ContactHelper instance, ContactRepository contactRepository) {
    instance.contactRepository = contactRepository;
  }

  public static void injectPhoneHelper(
      ContactHelper instance, PhoneHelper phoneHelper) {
    instance.phoneHelper = phoneHelper;
  }
}

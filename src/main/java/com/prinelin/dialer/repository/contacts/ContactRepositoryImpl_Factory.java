/*
 * Builds a ContactRepositoryImpl from a ContactDao through its constructor; its only member is a
 * static method, so nothing is kept between calls.
 */
package com.prinelin.dialer.repository.contacts;

import com.prinelin.dialer.service.database.ContactDao;

import dagger.internal.Provider;

public abstract class ContactRepositoryImpl_Factory implements Provider<ContactRepositoryImpl> {
  public static ContactRepositoryImpl newInstance(ContactDao contactDao) {
    return new ContactRepositoryImpl(contactDao);
  }
}

package com.prinelin.dialer.service.database.mapper;

import dagger.internal.Factory;

/**
 * Dagger factory for ContactEntityDataMapper, which has no dependencies.
 */
public final class ContactEntityDataMapper_Factory implements Factory<ContactEntityDataMapper> {

  private static final ContactEntityDataMapper_Factory INSTANCE = new ContactEntityDataMapper_Factory();

  /**
   * Each get() builds a new mapper; only the factory itself is shared, through INSTANCE.
   */
  @Override
  public ContactEntityDataMapper get() {
    return newInstance();
  }

  public static ContactEntityDataMapper_Factory create() {
    return INSTANCE;
  }

  public static ContactEntityDataMapper newInstance() {
    return new ContactEntityDataMapper();
  }
}

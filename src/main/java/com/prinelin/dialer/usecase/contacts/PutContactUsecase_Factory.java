/*
 * Static factory in the shape of a Dagger Provider that builds a PutContactUsecase by passing the
 * given ContactRepository to its constructor.
 */
package com.prinelin.dialer.usecase.contacts;

import com.prinelin.dialer.repository.contacts.ContactRepository;

import dagger.internal.Provider;

public abstract class PutContactUsecase_Factory implements Provider<PutContactUsecase> {
  public static PutContactUsecase newInstance(ContactRepository repository) {
    return new PutContactUsecase(repository);
  }
}

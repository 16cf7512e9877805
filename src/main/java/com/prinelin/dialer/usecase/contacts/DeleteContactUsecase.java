/*
 * Background use case that takes no input, calls the injected ContactStorage's no-argument delete,
 * and returns null because Void has no other value.
 */
package com.prinelin.dialer.usecase.contacts;

import com.prinelin.dialer.service.contacts.ContactStorage;
import com.prinelin.dialer.usecase.Usecase;

import javax.inject.Inject;

public class DeleteContactUsecase implements Usecase<Void, Void> {

    public final ContactStorage contactStorage;

    @Inject
    public DeleteContactUsecase(ContactStorage contactStorage) {
        this.contactStorage = contactStorage;
    }

    @Override
    public Void onBackground(Void aVoid) {
        contactStorage.delete();
        return null;
    }
}

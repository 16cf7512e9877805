/*
 * Background use case that replaces what storage holds with the given contact. It clears storage
 * with the no-argument delete and then inserts, rather than updating in place.
 */
package com.prinelin.dialer.usecase.contacts;

import com.prinelin.dialer.service.contacts.ContactStorage;
import com.prinelin.dialer.service.database.model.Contact;
import com.prinelin.dialer.usecase.Usecase;

import javax.inject.Inject;

public class RestoreContactUsecase implements Usecase<Contact, Void> {

    public final ContactStorage contactStorage;

    @Inject
    public RestoreContactUsecase(ContactStorage contactStorage) {
        this.contactStorage = contactStorage;
    }

    @Override
    public Void onBackground(Contact contact) {
        // Clearing first makes the insert the last write to storage.
        contactStorage.delete();
        contactStorage.insert(contact);
        return null;
    }
}

/*
 * Background use case that takes no input and returns whatever the injected ContactStorage's
 * getContact yields, without changing or checking it.
 */
package com.prinelin.dialer.usecase.contacts;

import com.prinelin.dialer.service.contacts.ContactStorage;
import com.prinelin.dialer.service.database.model.Contact;
import com.prinelin.dialer.usecase.Usecase;

import javax.inject.Inject;

public class GetContactUsecase implements Usecase<Void, Contact> {

    public final ContactStorage contactStorage;

    @Inject
    public GetContactUsecase(ContactStorage contactStorage) {
        this.contactStorage = contactStorage;
    }

    @Override
    public Contact onBackground(Void aVoid) {
        return contactStorage.getContact();
    }
}

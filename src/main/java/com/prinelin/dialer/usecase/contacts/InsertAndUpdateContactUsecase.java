/*
 * Background use case that runs the insert use case and then the update use case for the same
 * contact. It calls each onBackground directly, so both steps run in the caller's thread, one
 * after the other.
 */
package com.prinelin.dialer.usecase.contacts;

import com.prinelin.dialer.service.database.model.Contact;
import com.prinelin.dialer.usecase.Usecase;

import javax.inject.Inject;

/**
 * Inserts the contact into storage and then updates it.
 */
public class InsertAndUpdateContactUsecase implements Usecase<Contact, Void> {

    public final InsertContactUsecase insertContactUsecase;
    public final UpdateContactUsecase updateContactUsecase;

    @Inject
    public InsertAndUpdateContactUsecase(InsertContactUsecase insertContactUsecase, UpdateContactUsecase updateContactUsecase) {
        this.insertContactUsecase = insertContactUsecase;
        this.updateContactUsecase = updateContactUsecase;
    }

    @Override
    public Void onBackground(Contact contact) {
        // Insert runs first so that the update in the next step works on a contact that storage
        // has already received.
        insertContactUsecase.onBackground(contact);
        updateContactUsecase.onBackground(contact);
        return null;
    }
}

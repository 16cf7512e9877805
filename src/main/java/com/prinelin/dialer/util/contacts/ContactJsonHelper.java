/*
 * Serializes contacts to JSON with Gson after converting them through the entity mapper, so the
 * output has the mapper's shape, not the Contact model's. getFromContact reads its contact from
 * the injected storage on every call, while getToContact takes one from the caller.
 */
package com.prinelin.dialer.util.contacts;

import com.google.gson.Gson;
import com.prinelin.dialer.service.contacts.DummyContactStorageImpl;
import com.prinelin.dialer.service.database.mapper.ContactEntityDataMapper;
import com.prinelin.dialer.service.database.model.Contact;

import javax.inject.Inject;

public class ContactJsonHelper {

    public final DummyContactStorageImpl dummyContactStorage;
    public final Gson gson;
    public ContactEntityDataMapper mapper;

    @Inject
    public ContactJsonHelper(Gson gson, DummyContactStorageImpl dummyContactStorage, ContactEntityDataMapper mapper) {
        this.dummyContactStorage = dummyContactStorage;
        this.gson = gson;
        this.mapper = mapper;
    }

    public String getFromContact() {
        return gson.toJson(mapper.transform(dummyContactStorage.getContact()));
    }

    public String getToContact(Contact contact) {
        return gson.toJson(mapper.transform(contact));
    }
}

/*
 * Contract for storing one contact: insert it, read it back, update it, delete it.
 */
package com.prinelin.dialer.service.contacts;

import com.prinelin.dialer.service.database.model.Contact;

public interface ContactStorage {
    void insert(Contact contact);
    Contact getContact();
    void update(Contact contact);
    void delete();
}

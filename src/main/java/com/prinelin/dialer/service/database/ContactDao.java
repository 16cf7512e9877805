/*
 * Declares the contact storage operations: LiveData queries for all, favorite and per-number
 * contacts, a plain synchronous list read, and batch insert, update and delete calls.
 */
package com.prinelin.dialer.service.database;

import androidx.lifecycle.LiveData;

import com.prinelin.dialer.service.database.model.Contact;

import java.util.List;

public interface ContactDao {

    LiveData<List<Contact>> getAllContacts();

    List<Contact> getAllContactsList();

    LiveData<Contact> getContactByPhoneNumber(String number);

    LiveData<List<Contact>> getFavoriteContacts();

    void put(List<Contact> contactDataList);

    void updateContact(Contact contact);

    void delete(Contact contact);

    int deleteAll();

    void deleteContactsByUuid(List<String> uuid);
}

package com.prinelin.dialer.service.database;

import androidx.lifecycle.LiveData;

import com.prinelin.dialer.service.database.model.Contact;

import java.util.List;

/**
 * Data access for stored contacts; the LiveData queries return observable results, the List query
 * returns a one-off snapshot.
 */
public interface ContactDao {

    LiveData getAllContacts();

    List getAllContactsList();

    LiveData getContactByPhoneNumber(String number);

    LiveData getFavoriteContacts();

    void put(List contactDataList);

    void updateContact(Contact contact);

    void delete(Contact contact);

    int deleteAll();

    void deleteContactsByUuid(List uuid);
}

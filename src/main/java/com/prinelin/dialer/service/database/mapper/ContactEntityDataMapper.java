package com.prinelin.dialer.service.database.mapper;

import com.prinelin.dialer.service.database.model.Contact;
import com.prinelin.dialer.service.database.model.PhoneNumber;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Maps a contact to the fields of the app's device contact (lookup key, name, numbers with their
 * labels, note), the shape logged when that contact is replaced or restored. The photo is left
 * out.
 */
public class ContactEntityDataMapper {

    @Inject
    public ContactEntityDataMapper() {
    }

    /**
     * A null contact maps to null.
     */
    public Map<String, Object> transform(Contact contact) {
        if (contact == null) {
            return null;
        }
        Map<String, Object> entity = new LinkedHashMap<>();
        entity.put("androidLookupKey", contact.getAndroidLookupKey());
        entity.put("name", contact.getContactFullName());
        List<String> numbers = new ArrayList<>();
        if (contact.getPhoneNumbers() != null) {
            for (PhoneNumber number : contact.getPhoneNumbers()) {
                numbers.add(number.getLabel() + ": " + number.getValue());
            }
        } else if (contact.getPhoneNumber() != null) {
            numbers.add(contact.getLabel() + ": " + contact.getPhoneNumber());
        }
        entity.put("phoneNumbers", numbers);
        entity.put("note", contact.getNote());
        return entity;
    }
}

package com.prinelin.dialer.service.database.model;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Builds the app's own device contact: one contact holding every business number, so that calls
 * from those numbers show as the business line. Its caller-specific details are written over it
 * while a call rings and put back from here when the call ends.
 */
public final class DummyContactFactory {

    public static final String NAME = "Business Line";

    private DummyContactFactory() {
    }

    public static Contact getInstance(Collection<String> businessNumbers) {
        Contact contact = new Contact();
        contact.setGivenName(NAME);
        contact.setNote("");
        List<PhoneNumber> numbers = new ArrayList<>();
        // Only the first business number is marked primary, so getPrimaryPhoneNumber falls on it.
        boolean primary = true;
        for (String number : businessNumbers) {
            numbers.add(new PhoneNumber(PhoneNumber.PhoneNumberType.Work.name(), primary,
                    PhoneNumber.PhoneNumberType.Work.name(), number));
            primary = false;
        }
        contact.setPhoneNumbers(numbers);
        // With no business numbers the single number stays null, and getPrimaryPhoneNumber returns
        // null.
        if (!numbers.isEmpty()) {
            contact.setPhoneNumber(numbers.get(0).getValue());
        }
        return contact;
    }
}

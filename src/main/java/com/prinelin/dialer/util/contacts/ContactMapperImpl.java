/*
 * Builds a display Contact from a PubNub PSTN model, formatting the number taken from getAP with
 * PhoneHelper.
 */
package com.prinelin.dialer.util.contacts;

import com.prinelin.dialer.service.database.model.Contact;
import com.prinelin.dialer.service.model.pubnub.PubNubPSTNModel;
import com.prinelin.dialer.ui.util.PhoneHelper;

import javax.inject.Inject;

public class ContactMapperImpl implements ContactMapper {

    public final PhoneHelper phoneHelper;

    @Inject
    public ContactMapperImpl(PhoneHelper phoneHelper) {

        this.phoneHelper = phoneHelper;
    }

    @Override
    public Contact map(PubNubPSTNModel pubNubPSTNModel) {
        String phoneNumber = formatNumber(pubNubPSTNModel);
        String name = pubNubPSTNModel.getCallerIDName();

        // Both extension fields must be present, so extension number 204 named Sales gives "EXT
        // 204 - Sales".
        String extensionLabel =
            (pubNubPSTNModel.getExtensionName() != null && pubNubPSTNModel.getExtensionNumber() != null)
                ? "EXT " + pubNubPSTNModel.getExtensionNumber() + " - " + pubNubPSTNModel.getExtensionName() : null;



        if (phoneNumber != null) {

            //suspected spam
            if (pubNubPSTNModel.isSuspectedSpam()) {
                // The spam flag wins over name and extension, so a flagged call needs only a
                // formatted number.
                return new Contact("SUSPECTED SPAM", phoneNumber, " ", "android.resource://com.prinelin.dialer/drawable/spam_logo");
            } else if (name != null && extensionLabel != null) {
                // When the caller-name lookup is "not found", the name goes through the phone
                // formatter; any other lookup value keeps the name unchanged.
                return pubNubPSTNModel.getCallerNameLookup() != null && pubNubPSTNModel.getCallerNameLookup().equals("not found")
                    ? new Contact(phoneHelper.formatNumber(name), phoneNumber, extensionLabel, null)
                    : new Contact(name, phoneNumber, extensionLabel, null);
            }
        }
        // Reached when the formatted number is null, or when the number exists but the name or
        // extension label is missing.
        return null;
    }

    public String formatNumber(PubNubPSTNModel pubNubPSTNModel) {
        return phoneHelper.formatNumber(pubNubPSTNModel.getAP());
    }
}

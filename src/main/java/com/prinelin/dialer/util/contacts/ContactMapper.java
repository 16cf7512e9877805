/*
 * Contract for building a Contact from a PubNub PSTN model.
 */
package com.prinelin.dialer.util.contacts;

import com.prinelin.dialer.service.database.model.Contact;
import com.prinelin.dialer.service.model.pubnub.PubNubPSTNModel;

public interface ContactMapper {
    Contact map(PubNubPSTNModel pubNubPSTNModel);
}

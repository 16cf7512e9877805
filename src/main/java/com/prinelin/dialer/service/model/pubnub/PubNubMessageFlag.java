package com.prinelin.dialer.service.model.pubnub;

import com.common.entities.APIMessage;

/**
 * The PubNub message flag class extention
 * <p>
 * Used to convert json payload into API messages
 */

public class PubNubMessageFlag extends PubNubMessageModel<APIMessage> {
    @Override
    public APIMessage convert() {
        APIMessage apiMessage = new APIMessage();
        apiMessage.setId(getMessageUUID());
        apiMessage.setExtensionId(getExtensionUUID());
        apiMessage.setDateTimeReceived(getDate());
        return apiMessage;
    }
}

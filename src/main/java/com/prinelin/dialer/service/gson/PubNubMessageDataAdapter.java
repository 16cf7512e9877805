/*
 * Gson deserializer that turns a PubNub push payload into a PubNubMessageData, accepting two
 * payload layouts. deserialize picks the layout by whether the top-level object has a pn_fcm
 * object. If it does, the fields sit under pn_fcm.android.data, and nested values such as media,
 * ids and changes arrive as JSON text that is parsed a second time. Otherwise they sit under
 * data.notification.alert.data as real JSON. Both paths build the message from the data object
 * through the context's MessageData deserializer, then apply the type, the affected ids for
 * sms_message_change, and an optional changes block that can replace the message and sets the
 * deleted flags.
 */
package com.prinelin.dialer.service.gson;

import com.common.message.MediaData;
import com.common.message.MessageData;
import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.reflect.TypeToken;
import com.prinelin.dialer.service.model.pubnub.PubNubMessageChanges;
import com.prinelin.dialer.service.model.pubnub.PubNubMessageData;
import com.prinelin.dialer.service.model.pubnub.PubNubMessageDataWrapper;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Has no fields and builds any Gson it needs inside each call, so one instance can be registered
 * and reused.
 */
public class PubNubMessageDataAdapter implements JsonDeserializer<PubNubMessageData> {

    @Override
    public PubNubMessageData deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        // getAsJsonObject returns null when pn_fcm is absent, which selects the legacy layout; a
        // pn_fcm member that is not an object makes this cast throw instead of falling back.
        if (json.getAsJsonObject().getAsJsonObject("pn_fcm") != null) {
            return deserializeV1Fcm(json, context);
        } else {
            return deserializeLegacyGcm(json, context);
        }
    }

    /**
     * The payload must contain pn_fcm.android.data as nested objects; if any link in that chain is
     * missing, a NullPointerException is raised while walking it.
     */
    public final PubNubMessageData deserializeV1Fcm(JsonElement json, JsonDeserializationContext context) {
        // This Gson has no adapters registered and only parses the media, ids and changes text,
        // while the MessageData itself goes through the context so its registered deserializer
        // applies.
        final Gson gson = new Gson();
        JsonObject data = json.getAsJsonObject()
                .getAsJsonObject("pn_fcm")
                .getAsJsonObject("android")
                .getAsJsonObject("data");

        //get the messageData object using the custom JsonDeserializer of MessageData
        MessageData messageData;
        // media is held aside and removed from the data object before MessageData deserialization,
        // so that deserializer never sees the encoded media text; the removal changes the caller's
        // JSON tree itself.
        JsonElement media = data.get("media");
        // Safely remove media even if it's not present
        data.remove("media");
        messageData = context.deserialize(data, MessageData.class);
        if (media != null) {
            Type mediaType = new TypeToken<List<MediaData>>() {
            }.getType();
            // media holds a JSON array encoded as a string, so it is read with getAsString and
            // parsed again into a MediaData list.
            List<MediaData> mediaData = gson.fromJson(media.getAsString(), mediaType);
            messageData.setMediaData(mediaData);
        }
        PubNubMessageData pnMD = new PubNubMessageData(messageData);


        // This walks back to the same data object, so type is simply data's type member.
        JsonPrimitive jpt = json.getAsJsonObject()
                .getAsJsonObject("pn_fcm")
                .getAsJsonObject("android")
                .getAsJsonObject("data")
                .getAsJsonPrimitive("type");
        String type = "";
        if (jpt != null) {
            type = jpt.getAsString();
            if (type != null && !type.isEmpty()) {
                // Only sms_message_change carries an ids list; for any other non-empty type only
                // the type itself is stored below.
                if (type.equals("sms_message_change")) {
                    //get the ids object to set it to PubNubMessageData
                    JsonElement ids = data.get("ids");
                    if (ids != null) {
                        Type listidsType = new TypeToken<List<String>>() {
                        }.getType();
                        // ids is also string-encoded JSON, e.g. the text ["a","b"] gives a
                        // two-item list; a null or empty result leaves the messages unset.
                        List<String> idsList = gson.fromJson(ids.getAsString(), listidsType);
                        if (idsList != null && !idsList.isEmpty()) {
                            // setMessages takes the id strings, while getMessages later yields
                            // MessageData items that the changes block updates.
                            pnMD.setMessages(idsList);
                        }
                    }

                }
                pnMD.setType(type);
            }
        }

        // changes is string-encoded JSON as well and is absent for plain messages, in which case
        // only the type handling applies.
        JsonElement changes = data.get("changes");
        if (changes != null) {
            PubNubMessageChanges pnMC = gson.fromJson(changes.getAsString(), PubNubMessageChanges.class);
            if (pnMC != null) {

                //pnMC.getMessage can be null,it is replaced from the deserialized MessageData just above.
                if (pnMC.getMessage() != null) {
                    // When changes carries its own message it replaces the one built from data,
                    // and because this runs first, the deleted flags below land on the replacing
                    // message.
                    pnMD.setData(pnMC.getMessage());
                }

                pnMD.setIsConversation(pnMC.getIsConversation());
                pnMD.setDeleted(pnMC.getDeleted());
                // The same deleted value goes on the wrapper, on its message's deleted field, on
                // each listed message, and as deletedConversation on both the listed messages and
                // the main message.
                pnMD.getData().deleted = pnMC.getDeleted();

                // Without ids (no sms_message_change or an empty list) no message-level flags are
                // written.
                if (pnMD.getMessages() != null && !pnMD.getMessages().isEmpty()) {
                    for (MessageData message : pnMD.getMessages()) {
                        message.setDeletedConversation(pnMC.getDeleted());
                        message.deleted = pnMC.getDeleted();
                    }
                }

                pnMD.getData().setDeletedConversation(pnMC.getDeleted());
            }
        }
        return pnMD;
    }

    /**
     * In the legacy layout the message fields are under data.notification.alert.data as real JSON,
     * so no second text parse is needed.
     */
    public final PubNubMessageData deserializeLegacyGcm(JsonElement json, JsonDeserializationContext context) {
        JsonObject data = json.getAsJsonObject()
                .getAsJsonObject("data")
                .getAsJsonObject("notification")
                .getAsJsonObject("alert")
                .getAsJsonObject("data");
        //get the messageData object using the custom JsonDeserializer of MessageData
        MessageData mData = context.deserialize(data, MessageData.class);
        PubNubMessageData pnMD = new PubNubMessageData(mData);

        // Here type is read from alert, one level above the message fields, unlike the V1 layout.
        JsonPrimitive jpt = json.getAsJsonObject()
                .getAsJsonObject("data")
                .getAsJsonObject("notification")
                .getAsJsonObject("alert")
                .getAsJsonPrimitive("type");
        String type = "";
        if (jpt != null) {
            type = jpt.getAsString();
            if (type != null && !type.isEmpty()) {
                if (type.equals("sms_message_change")) {
                    //get the ids object to set it to PubNubMessageData
                    PubNubMessageDataWrapper p = context.deserialize(data, PubNubMessageDataWrapper.class);
                    // The ids come from deserializing the same alert.data object as a
                    // PubNubMessageDataWrapper through the context.
                    if (p.getIds() != null && !p.getIds().isEmpty()) {
                        pnMD.setMessages(p.getIds());
                    }
                }
                pnMD.setType(type);
            }
        }

        // changes is a nested object under alert.data; when it is absent this is null and the
        // block is skipped.
        JsonObject changes = json.getAsJsonObject()
                .getAsJsonObject("data")
                .getAsJsonObject("notification")
                .getAsJsonObject("alert")
                .getAsJsonObject("data")
                .getAsJsonObject("changes");

        if (changes != null) {
            // Going through the context means any deserializer registered for PubNubMessageChanges
            // on the outer Gson applies, whereas the V1 path uses a plain Gson.
            PubNubMessageChanges pnMC = context.deserialize(changes, PubNubMessageChanges.class);
            if (pnMC != null) {

                //pnMC.getMessage can be null,it is replaced from the deserialized MessageData just above.
                if (pnMC.getMessage() != null) {
                    pnMD.setData(pnMC.getMessage());
                }

                pnMD.setIsConversation(pnMC.getIsConversation());
                pnMD.setDeleted(pnMC.getDeleted());
                pnMD.getData().deleted = pnMC.getDeleted();

                if (pnMD.getMessages() != null && !pnMD.getMessages().isEmpty()) {
                    for (MessageData message : pnMD.getMessages()) {
                        message.setDeletedConversation(pnMC.getDeleted());
                        message.deleted = pnMC.getDeleted();
                    }
                }

                pnMD.getData().setDeletedConversation(pnMC.getDeleted());
            }
        }
        return pnMD;
    }
}

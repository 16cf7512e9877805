/*
 * Gson deserializer that builds a PubNubUnifiedConversationsData from a PubNub push payload, in
 * the same two layouts. In pn_fcm.android.data, media, ids and changes arrive as JSON text; in
 * data.notification.alert.data they are real JSON. Each path turns the data object into a
 * UnifiedConversationsData through the context, attaches media as MetaData when present, then
 * records the type with its affected ids and applies an optional changes block. Only the V1 path
 * handles DeleteTimelineItems, whose legacyIds are trimmed and marked deleted. Each path builds
 * its own Gson with UnifiedConversationsDataTypeAdapter registered for the nested parses.
 */
package com.prinelin.dialer.service.gson;

import com.common.gson.UnifiedConversationsDataTypeAdapter;
import com.common.message.MediaData;
import com.common.unified_conversations.MetaData;
import com.common.unified_conversations.UnifiedConversationsData;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.reflect.TypeToken;
import com.prinelin.dialer.service.model.pubnub.PubNubMessageDataWrapper;
import com.prinelin.dialer.service.model.pubnub.PubNubUnifiedConversationsData;
import com.prinelin.dialer.service.model.pubnub.PubNubUnifiedConversationsDataChanges;

import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

public class PubNubUnifiedConversationsAdapter implements JsonDeserializer<PubNubUnifiedConversationsData> {

    @Override
    public PubNubUnifiedConversationsData deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        // A missing pn_fcm gives null and selects the legacy layout; a non-object pn_fcm makes the
        // cast throw.
        if (json.getAsJsonObject().getAsJsonObject("pn_fcm") != null) {
            return deserializeV1Fcm(json, context);
        } else {
            return deserializeLegacyGcm(json, context);
        }
    }

    public final PubNubUnifiedConversationsData deserializeV1Fcm(JsonElement json, JsonDeserializationContext context) {
        // Registering UnifiedConversationsDataTypeAdapter means any UnifiedConversationsData
        // inside the changes text is read with that adapter; the MediaData and String list parses
        // are not affected by it.
        final Gson gson = new GsonBuilder().registerTypeAdapter(UnifiedConversationsData.class, new UnifiedConversationsDataTypeAdapter()).create();

        JsonObject data = json.getAsJsonObject().getAsJsonObject("pn_fcm")
                .getAsJsonObject("android")
                .getAsJsonObject("data");

        PubNubUnifiedConversationsData pnUMD;
        // media stays inside data, so the context deserializer sees it too, and the parsed list is
        // then attached separately as MetaData on the result.
        if (data.has("media")) {
            JsonElement media = data.get("media");
            // media is string-encoded JSON parsed into a MediaData list; MetaData gets null as its
            // first argument and the list as its second.
            MetaData metaData = new MetaData(null, gson.fromJson(media.getAsString(), new TypeToken<List<MediaData>>() {
            }.getType()));
            UnifiedConversationsData uData = context.deserialize(data, UnifiedConversationsData.class);
            uData.setMetaData(metaData);
            pnUMD = new PubNubUnifiedConversationsData(uData);
        } else {
            pnUMD = new PubNubUnifiedConversationsData(context.deserialize(data, UnifiedConversationsData.class));
        }

        JsonPrimitive jpt = json.getAsJsonObject()
                .getAsJsonObject("pn_fcm")
                .getAsJsonObject("android")
                .getAsJsonObject("data")
                .getAsJsonPrimitive("type");
        String type = "";
        if (jpt != null) {
            type = jpt.getAsString();
            if (type != null && !type.isEmpty()) {
                if (type.equals("sms_message_change")) {
                    //get the ids object to set it to PubNubMessageData
                    JsonElement ids = data.get("ids");
                    if (ids != null) {
                        Type listidsType = new TypeToken<List<String>>() {
                        }.getType();
                        // ids is string-encoded JSON, e.g. the text ["a","b"] yields two ids; a
                        // null or empty result leaves messages unset.
                        List<String> idsList = gson.fromJson(ids.getAsString(), listidsType);
                        if (idsList != null && !idsList.isEmpty()) {
                            pnUMD.setMessages(idsList);
                        }
                    }

                } else if (type.equals("DeleteTimelineItems")) {
                    //get the legacyIds object to set it to UnifiedPubNubMessageData
                    JsonElement legacyIds = data.get("legacyIds");

                    // Unlike ids, legacyIds is parsed straight from the JSON element, so it must
                    // be a real JSON array of strings, not encoded text.
                    if (legacyIds != null) {
                        List<String> msgIds = gson.fromJson(legacyIds, new TypeToken<List<String>>() {
                        }.getType());
                        if (msgIds != null && !msgIds.isEmpty()) {
                            // Each id loses its last colon-separated part when that part is longer
                            // than one character: a:b:xyz becomes a:b, while a:b:7 is kept whole.
                            // An id with no colon whose text is longer than one character, such as
                            // abc, becomes an empty string.
                            msgIds = msgIds.stream().map(e -> {
                                final String[] split = e.split(":");
                                return String.join(":", split[split.length - 1].length() > 1 ? Arrays.copyOf(split, split.length - 1) : split);
                            }).collect(Collectors.toList());
                            // The loop below works on whatever items getMessages returns after
                            // setMessages, setting deleted and deletedConversation and copying
                            // each uuid into legacyId.
                            pnUMD.setMessages(msgIds);
                            //mark every item referenced by the legacyIds as deleted
                            pnUMD.setDeleted(true);
                            // These true flags can be overwritten by the changes block further
                            // down, which runs afterwards and writes its own deleted value.
                            pnUMD.getData().setDeleted(true);
                            if (pnUMD.getMessages() != null && !pnUMD.getMessages().isEmpty()) {
                                for (UnifiedConversationsData message : pnUMD.getMessages()) {
                                    message.setDeleted(true);
                                    message.setLegacyId(message.getUuid());
                                    message.setDeletedConversation(true);
                                }
                            }
                        }
                    }
                }
                pnUMD.setType(type);
            }
        }

        // changes is string-encoded JSON parsed with the adapter-backed Gson; for plain messages
        // it is absent and the block is skipped.
        JsonElement changes = data.get("changes");
        if (changes != null) {
            PubNubUnifiedConversationsDataChanges pnUMC = gson.fromJson(changes.getAsString(),
                    PubNubUnifiedConversationsDataChanges.class);
            if (pnUMC != null) {
                if (pnUMC.getMessage() != null) {
                    // setData runs before the flag updates so that getData below refers to the
                    // replacing message when changes carries one.
                    pnUMD.setData(pnUMC.getMessage());
                }

                pnUMD.setConversation(pnUMC.isConversation());
                pnUMD.setDeleted(pnUMC.getDeleted());
                pnUMD.getData().setDeleted(pnUMC.getDeleted());
                pnUMD.getData().setDeletedConversation(pnUMC.getDeleted());

                // Without ids or legacyIds no per-item flags are written; otherwise every listed
                // item takes the same deleted value for both flags.
                if (pnUMD.getMessages() != null && !pnUMD.getMessages().isEmpty()) {
                    for (UnifiedConversationsData message : pnUMD.getMessages()) {
                        message.setDeleted(pnUMC.getDeleted());
                        message.setDeletedConversation(pnUMC.getDeleted());
                    }
                }
            }
        }
        return pnUMD;
    }

    /**
     * In the legacy layout the fields are under data.notification.alert.data as real JSON, and
     * DeleteTimelineItems gets no special handling.
     */
    public final PubNubUnifiedConversationsData deserializeLegacyGcm(JsonElement json, JsonDeserializationContext context) {
        final Gson gson = new GsonBuilder().registerTypeAdapter(UnifiedConversationsData.class, new UnifiedConversationsDataTypeAdapter()).create();
        JsonObject data = json.getAsJsonObject()
                .getAsJsonObject("data")
                .getAsJsonObject("notification")
                .getAsJsonObject("alert")
                .getAsJsonObject("data");

        //Check if in the notification payload is included and media.
        //If exists, then Create a new UnifiedConversationsData object to insert the MetaData containing media
        PubNubUnifiedConversationsData pnUMD;
        if (data.has("media")) {
            // Here media is a real JSON array; getAsJsonArray throws if it is the encoded string
            // used by the V1 path.
            JsonArray meta = data.getAsJsonArray("media");
            // A plain Gson with no adapters parses the media array, not the adapter-backed one
            // built above.
            MetaData metaData = new MetaData(null, new Gson().fromJson(meta, new TypeToken<List<MediaData>>() {
            }.getType()));
            UnifiedConversationsData uData = context.deserialize(data, UnifiedConversationsData.class);
            uData.setMetaData(metaData);
            pnUMD = new PubNubUnifiedConversationsData(uData);
        } else {
            pnUMD = new PubNubUnifiedConversationsData(context.deserialize(data, UnifiedConversationsData.class));
        }

        // type is read from alert, one level above the message fields.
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
                    // Only sms_message_change reads ids, taken from the data object deserialized
                    // as a PubNubMessageDataWrapper; any other non-empty type is only stored.
                    if (p.getIds() != null && !p.getIds().isEmpty()) {
                        pnUMD.setMessages(p.getIds());
                    }
                }
                pnUMD.setType(type);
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
            // The adapter-backed Gson parses the object directly rather than going through the
            // context.
            PubNubUnifiedConversationsDataChanges pnUMC = gson.fromJson(changes,
                    PubNubUnifiedConversationsDataChanges.class);
            if (pnUMC != null) {
                // A message inside changes replaces the one built from data, before the flags
                // below are applied to getData.
                if (pnUMC.getMessage() != null) {
                    pnUMD.setData(pnUMC.getMessage());
                }

                pnUMD.setConversation(pnUMC.isConversation());
                pnUMD.setDeleted(pnUMC.getDeleted());
                pnUMD.getData().setDeleted(pnUMC.getDeleted());
                pnUMD.getData().setDeletedConversation(pnUMC.getDeleted());

                // Listed items exist only for sms_message_change with a non-empty ids list, and
                // each takes the changes block's deleted value.
                if (pnUMD.getMessages() != null && !pnUMD.getMessages().isEmpty()) {
                    for (UnifiedConversationsData message : pnUMD.getMessages()) {
                        message.setDeleted(pnUMC.getDeleted());
                        message.setDeletedConversation(pnUMC.getDeleted());
                    }
                }
            }
        }
        return pnUMD;
    }
}

// Part of the stand-in for the app's backend services (see BackendServer): the unified inbox host, whose
// timelines join texts, calls, voicemails and faxes per conversation, and contact sync under /contacts/.
package stubserver;

import static stubserver.State.str;
import static stubserver.State.toArray;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class InboxRoutes {
    private InboxRoutes() {}

    static Http.Routes routes(State s) {
        return new Http.Routes()
                .add("GET", "unifiedview/conversations", req -> {
                    Map<JsonObject, JsonObject> latest = new LinkedHashMap<>();
                    for (JsonObject item : timeline(s, req)) latest.putIfAbsent(conversationOf(s, item), item);
                    return Http.Reply.ok(toArray(limit(req, new ArrayList<>(latest.values()))));
                })
                .add("GET", "unifiedview/timelines", req -> {
                    List<JsonObject> items = timeline(s, req);
                    items.removeIf(item -> !str(item, "otherNumber").equals(req.query("otherNumber")));
                    return Http.Reply.ok(toArray(limit(req, items)));
                })
                .add("DELETE", "unifiedview/conversations", req -> {
                    JsonObject conversation = ownConversation(s, req);
                    if (conversation == null) return Http.Reply.notFound();
                    String listed = listedId(s, req, conversation);
                    conversation.addProperty("deletedAt", State.now());
                    for (JsonObject text : EdgeRoutes.texts(s, conversation)) text.addProperty("deleted", true);
                    s.publishConversationEvent(conversation, listed, "DeleteConversation");
                    return Http.Reply.empty();
                })
                .add("POST", "unifiedview/conversations/archive", req -> {
                    JsonObject conversation = ownConversation(s, req);
                    if (conversation == null) return Http.Reply.notFound();
                    boolean archived = Boolean.parseBoolean(req.query("isArchived"));
                    conversation.addProperty("isArchived", archived);
                    s.publishConversationEvent(conversation, listedId(s, req, conversation), archived ? "ArchiveConversation" : "UnArchiveConversation");
                    return Http.Reply.empty();
                })
                .add("DELETE", "unifiedview/timelines", req -> {
                    JsonArray hidden = s.data.has("deletedTimelines") ? s.array("deletedTimelines") : new JsonArray();
                    s.data.add("deletedTimelines", hidden);
                    for (JsonElement timelineId : req.json().getAsJsonArray()) {
                        JsonElement id = new com.google.gson.JsonPrimitive(timelineId.getAsString().split(":")[0]); // a call's is "legacyId:callGroupId"
                        hidden.add(id);
                        JsonObject text = State.find(s.array("texts"), "id", id.getAsString());
                        if (text != null) text.addProperty("deleted", true);
                    }
                    return Http.Reply.empty();
                })
                // contact sync: the user's contacts, stored as the app sends them
                .add("POST", "contacts/v3/sync", req -> {
                    JsonArray contacts = contacts(s, req.user);
                    for (JsonElement e : req.json().getAsJsonObject().getAsJsonArray("contacts")) {
                        JsonObject contact = e.getAsJsonObject();
                        contacts.remove(State.find(contacts, "uuid", str(contact, "uuid")));
                        if (!contact.has("isRemoved") || !contact.get("isRemoved").getAsBoolean()) contacts.add(contact);
                    }
                    s.publishContactSync(req.user);
                    JsonObject o = new JsonObject();
                    o.addProperty("Success", true);
                    o.addProperty("serverTime", Long.toString(Instant.now().getEpochSecond()));
                    return Http.Reply.ok(o);
                })
                .add("GET", "contacts/v3/fetch", req -> Http.Reply.ok(contacts(s, req.user)));
    }

    private static JsonArray contacts(State s, JsonObject user) {
        JsonObject all = s.obj("contacts");
        if (!all.has(str(user, "Id"))) all.add(str(user, "Id"), new JsonArray());
        return all.getAsJsonArray(str(user, "Id"));
    }

    /** The conversation of ?legacyId= (or ?id=) when one of the user's access points holds it. */
    private static JsonObject ownConversation(State s, Http.Req req) {
        // a conversation is named by any of its items (their legacyId is the item's own id)
        String named = req.query("legacyId") != null ? req.query("legacyId") : req.query("id");
        JsonObject conversation = null;
        for (JsonObject item : timeline(s, req)) if (str(item, "id").equals(named)) conversation = conversationOf(s, item);
        if (conversation == null) return null;
        JsonObject ap = s.accessPoint(str(conversation, "vpsNumber"));
        return s.ownsVps(req.user, str(ap, "VpsId")) ? conversation : null;
    }

    /** The legacyId the conversation list shows the conversation under (its newest item's), as the app stores its row. */
    private static String listedId(State s, Http.Req req, JsonObject conversation) {
        for (JsonObject item : timeline(s, req)) if (conversationOf(s, item) == conversation) return str(item, "legacyId");
        return null;
    }

    private static JsonObject conversationOf(State s, JsonObject item) {
        return EdgeRoutes.conversation(s, str(item, "vpsNumber"), str(item, "otherNumber"));
    }

    /**
     * Every timeline item of the user's access points (or of ?vpsNumber=), newest first, before ?filterTimeStamp=
     * (epoch seconds), less deleted items and items of a conversation deleted after them.
     */
    private static List<JsonObject> timeline(State s, Http.Req req) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement e : s.array("accessPoints")) {
            JsonObject ap = e.getAsJsonObject();
            if (!s.ownsVps(req.user, str(ap, "VpsId")) || !s.mayUseExtension(req.user, str(ap, "ExtensionId"))) continue;
            String number = str(ap, "Number");
            if (req.query("vpsNumber") != null && !number.equals(req.query("vpsNumber"))) continue;
            for (JsonElement t : s.array("texts")) {
                JsonObject text = t.getAsJsonObject();
                if (!number.equals(str(text, "vpsNumber")) || text.has("deleted") && text.get("deleted").getAsBoolean()) continue;
                JsonObject item = item(s, ap, str(text, "otherNumber"), str(text, "id"), str(text, "timestamp"),
                        text.getAsJsonArray("media").size() > 0 ? "MMS" : "SMS", str(text, "direction"));
                item.addProperty("body", str(text, "body"));
                item.addProperty("state", str(text, "state"));
                item.addProperty("isRead", text.get("read").getAsBoolean());
                item.getAsJsonObject("metaData").add("media", text.get("media"));
                items.add(item);
            }
            for (JsonObject call : State.where(s.array("calls"), "ExtensionId", str(ap, "ExtensionId"))) {
                boolean dialed = "Dialed".equals(str(call, "DisplayLegType"));
                if (!number.equals(str(call, dialed ? "CallerId" : "CalledNumber"))) continue;
                JsonObject item = item(s, ap, str(call, dialed ? "CalledNumber" : "CallerId"), str(call, "Id"), str(call, "Date"),
                        "Call", dialed ? "Outbound" : "Inbound");
                item.addProperty("callDuration", call.get("DurationInSeconds").getAsLong());
                item.addProperty("callGroupId", str(call, "Id"));
                item.addProperty("legType", str(call, "DisplayLegType"));
                items.add(item);
            }
            for (JsonObject message : State.where(s.array("messages"), "DestinationNumber", number)) {
                if ("Deleted".equals(str(message, "MessageFolder"))) continue;
                JsonObject item = item(s, ap, str(message, "CallerId"), str(message, "Id"), str(message, "DateTimeReceived"),
                        str(message, "MessageType"), "Inbound");
                item.addProperty("isRead", "Read".equals(str(message, "MessageStatus")));
                item.addProperty("faxSize", message.get("LengthInPages").getAsInt());
                item.addProperty("body", str(message, "MachineTranscription"));
                items.add(item);
            }
        }
        Instant before = req.query("filterTimeStamp") == null ? Instant.now().plusSeconds(86_400)
                : Instant.ofEpochSecond(Long.parseLong(req.query("filterTimeStamp")));
        JsonArray hidden = s.data.has("deletedTimelines") ? s.array("deletedTimelines") : new JsonArray();
        items.removeIf(item -> {
            Instant at = State.instant(str(item, "timeStamp"));
            String deletedAt = str(conversationOf(s, item), "deletedAt");
            return !at.isBefore(before) || hidden.contains(item.get("id")) || deletedAt != null && !at.isAfter(State.instant(deletedAt));
        });
        items.sort(Comparator.comparing((JsonObject item) -> State.instant(str(item, "timeStamp"))).reversed());
        return items;
    }

    private static JsonObject item(State s, JsonObject ap, String otherNumber, String id, String time, String type, String direction) {
        JsonObject conversation = EdgeRoutes.conversation(s, str(ap, "Number"), otherNumber);
        JsonObject item = new JsonObject();
        item.addProperty("id", id);
        item.addProperty("messageId", id);
        item.addProperty("legacyId", id);
        item.addProperty("vpsId", str(ap, "VpsId"));
        item.addProperty("vpsNumber", str(ap, "Number"));
        item.addProperty("otherNumber", otherNumber);
        item.addProperty("timeStamp", State.instant(time).toString());
        item.addProperty("itemType", type);
        item.addProperty("direction", direction);
        item.addProperty("extensionId", str(ap, "ExtensionId"));
        item.addProperty("isRead", true);
        item.add("isArchived", conversation.get("isArchived"));
        item.addProperty("isDeleted", false);
        JsonObject meta = new JsonObject();
        meta.addProperty("peerNumber", otherNumber);
        meta.add("media", new JsonArray());
        item.add("metaData", meta);
        return item;
    }

    private static List<JsonObject> limit(Http.Req req, List<JsonObject> items) {
        int limit = req.query("limit") == null ? 100 : Integer.parseInt(req.query("limit"));
        return items.subList(0, Math.min(limit, items.size()));
    }
}

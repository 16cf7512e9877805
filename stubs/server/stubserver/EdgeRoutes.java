// Part of the stand-in for the app's backend services (see BackendServer): the edge API host (texting:
// messages and conversations, the callout, MMS media files).
package stubserver;

import static stubserver.State.find;
import static stubserver.State.str;
import static stubserver.State.toArray;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;

final class EdgeRoutes {
    private EdgeRoutes() {}

    static Http.Routes routes(State s) {
        return new Http.Routes()
                .add("POST", "callout", req -> {
                    JsonObject body = req.json().getAsJsonObject();
                    JsonObject ap = s.accessPoint(str(body, "accessPointNumber"));
                    if (ap == null || !s.ownsVps(req.user, str(ap, "VpsId"))) return Http.Reply.notFound();
                    CoreRoutes.recordCall(s, str(ap, "Number"), str(ap, "Number"), str(body, "dnis"), "Dialed");
                    return Http.Reply.ok(s.obj("callout"));
                })
                .add("POST", "message", req -> {
                    List<Http.Part> files = new ArrayList<>();
                    String vpsNumber = null, otherNumber = null, body = null;
                    for (Http.Part part : req.multipart().values()) {
                        if (part.fileName != null) files.add(part);
                        else if (part.name.equals("vpsNumber")) vpsNumber = part.text();
                        else if (part.name.equals("otherNumber")) otherNumber = part.text();
                        else if (part.name.equals("body")) body = part.text();
                    }
                    JsonObject ap = s.accessPoint(vpsNumber);
                    if (ap == null || !s.ownsVps(req.user, str(ap, "VpsId")) || !ap.get("SMSFeatureEnabled").getAsBoolean()) {
                        return Http.Reply.notFound();
                    }
                    if (!ap.get("IsSmsActivated").getAsBoolean()) {
                        boolean tollFree = ap.get("AccessPointType").getAsInt() == 1;
                        JsonObject error = new JsonObject();
                        error.addProperty("error_text", tollFree ? "This toll-free number is not verified for texting yet."
                                : "This local number is not registered for texting yet.");
                        error.addProperty("learn_more_link", "https://support.example/help");
                        return Http.Reply.json(tollFree ? 455 : 457, error);
                    }
                    JsonArray media = new JsonArray();
                    for (Http.Part file : files) {
                        String name = UUID.randomUUID() + "-" + file.fileName;
                        s.uploads.put(name, file.bytes);
                        JsonObject m = new JsonObject();
                        m.addProperty("type", file.contentType);
                        m.addProperty("path", file.fileName);
                        m.addProperty("url", "https://" + BackendServer.EDGE_HOST + "/external/media/" + name);
                        m.addProperty("origUrl", m.get("url").getAsString());
                        m.addProperty("size", file.bytes.length);
                        media.add(m);
                    }
                    JsonObject message = storeText(s, str(ap, "Number"), otherNumber, body, "Outbound", media, req.query("uniqueDeviceID"));
                    JsonArray sender = new JsonArray();
                    sender.add(str(req.user, "FirstName"));
                    sender.add(str(req.user, "LastName"));
                    message.add("senderName", sender);
                    return Http.Reply.ok(message);
                })
                .add("GET", "message", req -> {
                    JsonObject ap = ownAccessPoint(s, req, req.query("vpsNumber"));
                    if (ap == null) return Http.Reply.notFound();
                    List<JsonObject> texts = new ArrayList<>();
                    for (JsonElement e : s.array("texts")) {
                        JsonObject t = e.getAsJsonObject();
                        if (!t.has("deleted") || !t.get("deleted").getAsBoolean()) {
                            if (str(t, "vpsNumber").equals(str(ap, "Number")) && str(t, "otherNumber").equals(req.query("otherNumber"))) texts.add(t);
                        }
                    }
                    return Http.Reply.ok(page(req, texts));
                })
                .add("GET", "message/conversations", req -> {
                    JsonObject ap = ownAccessPoint(s, req, req.query("vpsNumber"));
                    if (ap == null) return Http.Reply.notFound();
                    List<JsonObject> heads = new ArrayList<>();
                    for (JsonObject c : State.where(s.array("conversations"), "vpsNumber", str(ap, "Number"))) {
                        JsonObject head = latestText(s, c);
                        if (head == null) continue;
                        JsonObject answer = head.deepCopy();
                        answer.add("done", c.get("done"));
                        heads.add(answer);
                    }
                    return Http.Reply.ok(page(req, heads));
                })
                .add("GET", "message/{}", req -> {
                    JsonObject text = find(s.array("texts"), "id", req.param(0));
                    return text == null || ownAccessPoint(s, req, str(text, "vpsNumber")) == null ? Http.Reply.notFound() : Http.Reply.ok(text);
                })
                .add("DELETE", "message", req -> {
                    List<JsonObject> deleted = new ArrayList<>();
                    for (String id : req.form().getOrDefault("ids[]", List.of())) {
                        JsonObject text = find(s.array("texts"), "id", id);
                        if (text == null || ownAccessPoint(s, req, str(text, "vpsNumber")) == null) continue;
                        text.addProperty("deleted", true);
                        deleted.add(text);
                    }
                    s.publishDeletion(deleted, false);
                    return Http.Reply.ok(toArray(deleted));
                })
                .add("DELETE", "message/conversations", req -> {
                    JsonArray deleted = new JsonArray();
                    for (String id : req.form().getOrDefault("ids[]", List.of())) {
                        JsonObject head = find(s.array("texts"), "id", id);
                        if (head == null || ownAccessPoint(s, req, str(head, "vpsNumber")) == null) continue;
                        JsonObject conversation = conversation(s, str(head, "vpsNumber"), str(head, "otherNumber"));
                        conversation.addProperty("deletedAt", State.now());
                        List<JsonObject> texts = texts(s, conversation);
                        for (JsonObject text : texts) {
                            text.addProperty("deleted", true);
                            text.addProperty("deletedConversation", true);
                            deleted.add(text);
                        }
                        s.publishDeletion(texts, true);
                    }
                    return Http.Reply.ok(deleted);
                })
                .add("PUT", "sms/{}", req -> {
                    JsonObject text = find(s.array("texts"), "id", req.param(0));
                    if (text == null || ownAccessPoint(s, req, str(text, "vpsNumber")) == null) return Http.Reply.notFound();
                    conversation(s, str(text, "vpsNumber"), str(text, "otherNumber")).addProperty("done", Boolean.parseBoolean(req.field("done")));
                    JsonObject answer = text.deepCopy();
                    answer.addProperty("done", Boolean.parseBoolean(req.field("done")));
                    return Http.Reply.ok(answer);
                })
                .open("GET", "media/{}", req -> {
                    byte[] bytes = s.media(req.param(0));
                    return bytes == null ? Http.Reply.notFound()
                            : Http.Reply.bytes(req.param(0).endsWith(".png") ? "image/png" : "application/octet-stream", bytes);
                });
    }

    /** Stores a text of a conversation (made when new), and pushes it over PubNub (to all but the sender's device, if any). */
    static JsonObject storeText(State s, String vpsNumber, String otherNumber, String body, String direction, JsonArray media, String senderDevice) {
        JsonObject conversation = conversation(s, vpsNumber, otherNumber);
        conversation.addProperty("done", false);
        JsonObject text = new JsonObject();
        text.addProperty("id", UUID.randomUUID().toString());
        text.addProperty("vpsNumber", vpsNumber);
        text.addProperty("otherNumber", otherNumber);
        if (otherNumber.contains(",")) text.addProperty("groupNumbers", otherNumber);
        text.addProperty("body", body == null ? "" : body);
        text.addProperty("isBodyEmpty", body == null || body.isEmpty());
        text.addProperty("timestamp", State.now());
        text.addProperty("direction", direction);
        text.addProperty("state", "Delivered");
        text.add("media", media);
        text.addProperty("read", direction.equals("Outbound"));
        s.array("texts").add(text);
        s.publishText(text, senderDevice);
        return text;
    }

    /** The conversation of a business number and another number, made when there is none yet. */
    static JsonObject conversation(State s, String vpsNumber, String otherNumber) {
        for (JsonElement e : s.array("conversations")) {
            JsonObject c = e.getAsJsonObject();
            if (str(c, "vpsNumber").equals(vpsNumber) && str(c, "otherNumber").equals(otherNumber)) return c;
        }
        JsonObject c = new JsonObject();
        c.addProperty("id", UUID.randomUUID().toString());
        c.addProperty("legacyId", Integer.toString(1001 + s.array("conversations").size()));
        c.addProperty("vpsNumber", vpsNumber);
        c.addProperty("otherNumber", otherNumber);
        c.addProperty("isArchived", false);
        c.addProperty("done", false);
        s.array("conversations").add(c);
        return c;
    }

    /** The texts of a conversation that are not deleted, newest first. */
    static List<JsonObject> texts(State s, JsonObject conversation) {
        List<JsonObject> texts = new ArrayList<>();
        for (JsonElement e : s.array("texts")) {
            JsonObject t = e.getAsJsonObject();
            boolean deleted = t.has("deleted") && t.get("deleted").getAsBoolean();
            if (!deleted && str(t, "vpsNumber").equals(str(conversation, "vpsNumber")) && str(t, "otherNumber").equals(str(conversation, "otherNumber"))) {
                texts.add(t);
            }
        }
        texts.sort(Comparator.comparing((JsonObject t) -> State.instant(str(t, "timestamp"))).reversed());
        return texts;
    }

    private static JsonObject latestText(State s, JsonObject conversation) {
        List<JsonObject> texts = texts(s, conversation);
        return texts.isEmpty() ? null : texts.get(0);
    }

    /** The user's access point with this number, or null. */
    private static JsonObject ownAccessPoint(State s, Http.Req req, String number) {
        JsonObject ap = s.accessPoint(number);
        return ap != null && s.ownsVps(req.user, str(ap, "VpsId")) ? ap : null;
    }

    /** Newest first, after the item whose id is ?offset= (the oldest the app holds; from the newest without it), at most ?limit= (default 100). */
    private static JsonArray page(Http.Req req, List<JsonObject> items) {
        items.sort(Comparator.comparing((JsonObject t) -> State.instant(str(t, "timestamp"))).reversed());
        int offset = req.query("offset") == null ? 0 : items.indexOf(find(toArray(items), "id", req.query("offset"))) + 1;
        int limit = req.query("limit") == null ? 100 : Integer.parseInt(req.query("limit"));
        return toArray(items.subList(Math.min(offset, items.size()), Math.min(offset + limit, items.size())));
    }
}

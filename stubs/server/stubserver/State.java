// Part of the stand-in for the app's backend services (see BackendServer): the in-memory state, seeded from
// data/backend.json (on the test class path as /stub-server/backend.json), the tokens and 2FA requests it
// issues, and the PubNub events that its changes publish.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ThreadLocalRandom;

final class State {
    static final DateTimeFormatter CORE_DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");

    final JsonObject data;
    final PubSub pubSub;
    final Map<String, String> tokens = new HashMap<>();          // token -> user id
    final Map<String, JsonObject> otpRequests = new HashMap<>(); // request id -> {UserId, Code}
    final Map<String, byte[]> uploads = new HashMap<>();         // media name -> bytes (greetings, MMS)
    final Map<String, Boolean> flags = new HashMap<>();
    final Map<String, String> cellOwners = new HashMap<>();      // registered cell number -> user id
    final Map<String, JsonObject> pushRegistrations = new HashMap<>();
    final Set<String> lapsedTokens = new java.util.HashSet<>();      // issued tokens whose API session has lapsed (401), still refreshable
    final Set<String> revokedTokens = new java.util.HashSet<>();     // issued tokens whose session was revoked: 401, and refresh refused
    final Map<String, JsonObject> devicePushes = new HashMap<>();     // device id -> its PubSubAuth push registration
    final JsonArray qosStats = new JsonArray();
    String lastOtpCode;
    boolean printOtpCodes; // when run alone (BackendServer.main), each code is printed as the e-mail would show it
    private int tokenSerial;

    State(String seedResource) throws IOException {
        try (InputStream in = resource(seedResource)) {
            data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        pubSub = new PubSub(obj("pubnub").get("subscribeKey").getAsString());
    }

    JsonArray array(String name) { return data.getAsJsonArray(name); }

    JsonObject obj(String name) { return data.getAsJsonObject(name); }

    // ---- lookups ----

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static List<JsonObject> where(JsonArray array, String key, String value) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : array) {
            String v = str(e.getAsJsonObject(), key);
            if (v != null && v.equalsIgnoreCase(value)) found.add(e.getAsJsonObject());
        }
        return found;
    }

    static JsonObject find(JsonArray array, String key, String value) {
        List<JsonObject> found = where(array, key, value);
        return found.isEmpty() ? null : found.get(0);
    }

    static JsonArray toArray(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        list.forEach(a::add);
        return a;
    }

    JsonObject user(String id) { return find(array("users"), "Id", id); }

    JsonObject userByEmail(String email) { return find(array("users"), "Email", email); }

    boolean ownsVps(JsonObject user, String vpsId) { return vpsId.equalsIgnoreCase(str(user, "VpsId")); }

    /** The user's own extensions, or any extension of the account for an administrator. */
    boolean mayUseExtension(JsonObject user, String extensionId) {
        JsonObject ext = find(array("extensions"), "Id", extensionId);
        if (ext == null || !ownsVps(user, str(ext, "VpsId"))) return false;
        if (user.get("IsAdministrator").getAsBoolean()) return true;
        for (JsonElement id : user.getAsJsonArray("ExtensionIds")) if (id.getAsString().equalsIgnoreCase(extensionId)) return true;
        return false;
    }

    /** The access point of a number, written in any form (E.164, national, digits only). */
    JsonObject accessPoint(String number) {
        if (number == null) return null;
        String digits = number.replaceAll("\\D", "");
        for (JsonElement e : array("accessPoints")) {
            String own = str(e.getAsJsonObject(), "Number").replaceAll("\\D", "");
            if (!digits.isEmpty() && (own.equals(digits) || own.endsWith(digits) && digits.length() >= 10)) return e.getAsJsonObject();
        }
        return null;
    }

    /** Parses the stored dates, with or without a zone (no zone: UTC). */
    static Instant instant(String date) {
        return Instant.parse(date.endsWith("Z") ? date : date + "Z");
    }

    byte[] media(String name) throws IOException {
        if (uploads.containsKey(name)) return uploads.get(name);
        try (InputStream in = State.class.getResourceAsStream("/stub-server/media/" + name)) {
            return in == null ? null : in.readAllBytes();
        }
    }

    // ---- tokens and 2FA ----

    /** Starts a 2FA request for the user: a new request id and a six-digit code, kept for validate. */
    JsonObject newOtpRequest(JsonObject user) {
        String requestId = UUID.randomUUID().toString();
        lastOtpCode = String.format("%06d", ThreadLocalRandom.current().nextInt(1_000_000));
        JsonObject request = new JsonObject();
        request.addProperty("UserId", str(user, "Id"));
        request.addProperty("Code", lastOtpCode);
        otpRequests.put(requestId, request);
        if (printOtpCodes) System.out.println("2FA code for " + str(user, "Email") + ": " + lastOtpCode);
        JsonObject answer = new JsonObject();
        String email = str(user, "Email");
        answer.addProperty("MaskedEmail", email.charAt(0) + "***" + email.substring(email.indexOf('@')));
        answer.addProperty("RequestId", requestId);
        answer.addProperty("RequestInterval", 30);
        return answer;
    }

    /** Base64 of {"Id": "<JSON of UserId, VpsId, Expire, Creation>"}, expiring in 30 days, as the app parses it. */
    String issueToken(JsonObject user) {
        long now = Instant.now().getEpochSecond();
        JsonObject id = new JsonObject();
        id.addProperty("UserId", str(user, "Id"));
        id.addProperty("VpsId", str(user, "VpsId"));
        id.addProperty("Expire", Long.toString(now + 30L * 24 * 3600));
        id.addProperty("Creation", (int) now);
        JsonObject outer = new JsonObject();
        outer.addProperty("Id", id.toString());
        outer.addProperty("Serial", ++tokenSerial);
        String token = Base64.getEncoder().encodeToString(outer.toString().getBytes(StandardCharsets.UTF_8));
        tokens.put(token, str(user, "Id"));
        return token;
    }

    /**
     * The user of an "OAuth <token>" (or bare token) header value, or null when the token is not one this server
     * issued or its session has lapsed.
     */
    JsonObject userOfAuthorization(String header) {
        String token = bareToken(header);
        return token == null || lapsedTokens.contains(token) || revokedTokens.contains(token) ? null : userOfRefresh(header);
    }

    /** The user a token refresh (token2/auth with the old token) is for: any token this server issued. */
    JsonObject userOfRefresh(String header) {
        String token = bareToken(header);
        String userId = token == null ? null : tokens.get(token);
        return userId == null ? null : user(userId);
    }

    /** Whether the token of an "OAuth <token>" (or bare token) header value is one whose session was revoked. */
    boolean isRevoked(String header) {
        String token = bareToken(header);
        return token != null && revokedTokens.contains(token);
    }

    private static String bareToken(String header) {
        if (header == null) return null;
        String token = header.trim();
        return token.contains(" ") ? token.substring(token.lastIndexOf(' ') + 1) : token;
    }

    // ---- events (PubNub) ----

    static String nationalNumber(String e164) {
        return e164.startsWith("+1") ? e164.substring(2) : e164.replace("+", "");
    }

    static String now() { return Instant.now().truncatedTo(ChronoUnit.SECONDS).toString(); }

    static String coreNow() { return LocalDateTime.now(ZoneOffset.UTC).format(CORE_DATE); }

    /** MAPI typed message on the extension's channel. */
    void publishTyped(String extensionId, int type, JsonObject fields) {
        JsonObject payload = fields.deepCopy();
        payload.addProperty("Type", type);
        payload.addProperty("Version", 1);
        payload.addProperty("Time", Instant.now().getEpochSecond());
        payload.addProperty("ExtensionID", extensionId);
        if (!payload.has("MessageID")) payload.addProperty("MessageID", UUID.randomUUID().toString());
        pubSub.publish("gh.ext-" + extensionId, payload);
    }

    void publishProfileRefresh(String extensionId) {
        JsonObject fields = new JsonObject();
        fields.addProperty("RefreshBatchID", UUID.randomUUID().toString());
        publishTyped(extensionId, 202, fields);
    }

    /** CDR_RAW (200) for a call record. */
    void publishCall(JsonObject call) {
        JsonObject inbox = new JsonObject();
        inbox.addProperty("messagetype", "Call");
        inbox.addProperty("callgroupid", str(call, "Id"));
        inbox.addProperty("legType", str(call, "DisplayLegType"));
        boolean dialed = "Dialed".equals(str(call, "DisplayLegType"));
        inbox.addProperty("othernumbers", str(call, dialed ? "CalledNumber" : "CallerId"));
        inbox.addProperty("direction", dialed ? "Outbound" : "Inbound");
        inbox.addProperty("vpsnumber", str(call, dialed ? "CallerId" : "CalledNumber"));
        inbox.addProperty("timelineid", str(call, "Id"));
        inbox.addProperty("durationinseconds", call.get("DurationInSeconds").getAsInt());
        inbox.addProperty("vpsid", str(call, "VpsId"));
        JsonObject group = new JsonObject();
        group.addProperty("ID", str(call, "Id"));
        JsonArray calls = new JsonArray();
        JsonObject leg = new JsonObject();
        leg.addProperty("ID", str(call, "Id"));
        leg.addProperty("ExtensionID", str(call, "ExtensionId"));
        calls.add(leg);
        group.add("Calls", calls);
        JsonObject fields = new JsonObject();
        fields.add("UnifiedInboxMessage", inbox);
        fields.add("CallGroupModel", group);
        fields.addProperty("MessageID", str(call, "Id"));
        publishTyped(str(call, "ExtensionId"), 200, fields);
    }

    /**
     * EDGE texting event (new text) on the access point's channel, in the pn_fcm form the app's adapters read; not
     * handed to the device that sent the text (its uniqueDeviceID, the uuid it subscribes with; null: none), which
     * stores its own send.
     */
    void publishText(JsonObject message, String senderDevice) {
        publishEdge(message, "sms_message", null, senderDevice);
    }

    /** EDGE texting event: texts deleted, alone or as their whole conversation (ids and changes as JSON strings). */
    void publishDeletion(List<JsonObject> texts, boolean conversation) {
        if (texts.isEmpty()) return;
        JsonArray ids = new JsonArray();
        texts.forEach(t -> ids.add(t.get("id")));
        JsonObject changes = new JsonObject();
        changes.addProperty("conversation", conversation);
        changes.addProperty("deleted", true);
        JsonObject extra = new JsonObject();
        extra.addProperty("ids", ids.toString());
        extra.addProperty("changes", changes.toString());
        publishEdge(texts.get(0), "sms_message_change", extra, null);
    }

    private void publishEdge(JsonObject message, String type, JsonObject extra, String notTo) {
        JsonObject data = message.deepCopy();
        data.addProperty("media", message.getAsJsonArray("media").toString());
        data.addProperty("type", type);
        if (extra != null) extra.entrySet().forEach(e -> data.add(e.getKey(), e.getValue()));
        JsonObject android = new JsonObject();
        android.add("data", data);
        JsonObject fcm = new JsonObject();
        fcm.add("android", android);
        JsonObject payload = new JsonObject();
        payload.add("pn_fcm", fcm);
        pubSub.publish("gh.ap-" + nationalNumber(str(message, "vpsNumber")), payload, notTo);
    }

    /** Conversation events (delete, archive) in the legacy alert form, naming the conversation by its listed item's legacyId. */
    void publishConversationEvent(JsonObject conversation, String legacyId, String type) {
        JsonObject inner = new JsonObject();
        JsonObject accessPoint = find(array("accessPoints"), "Number", str(conversation, "vpsNumber"));
        inner.addProperty("VpsId", accessPoint == null ? null : str(accessPoint, "VpsId"));
        inner.addProperty("legacyId", legacyId);
        JsonObject alert = new JsonObject();
        alert.addProperty("type", type);
        alert.add("data", inner);
        JsonObject notification = new JsonObject();
        notification.add("alert", alert);
        JsonObject data = new JsonObject();
        data.add("notification", notification);
        JsonObject payload = new JsonObject();
        payload.add("data", data);
        pubSub.publish("gh.ap-" + nationalNumber(str(conversation, "vpsNumber")), payload);
    }

    /** Contact sync event on the user's MAPI channels: the user's devices fetch their contacts again. */
    void publishContactSync(JsonObject user) {
        JsonObject event = new JsonObject();
        event.addProperty("operationType", "contactSync");
        event.addProperty("dateTime", now());
        event.addProperty("operationId", UUID.randomUUID().toString());
        for (String channel : mapiChannels(user)) pubSub.publish(channel, event);
    }

    /** The MAPI channels of a user: one per extension it may use. */
    Set<String> mapiChannels(JsonObject user) {
        Set<String> channels = new LinkedHashSet<>();
        for (JsonElement e : array("extensions")) {
            String id = str(e.getAsJsonObject(), "Id");
            if (mayUseExtension(user, id)) channels.add("gh.ext-" + id);
        }
        return channels;
    }

    private static InputStream resource(String name) throws IOException {
        InputStream in = State.class.getResourceAsStream(name);
        if (in == null) throw new IOException("missing on the class path: " + name);
        return in;
    }
}

// Part of the stand-in for the app's backend services (see BackendServer): the core API host (users,
// extensions, access points, calls, voicemail and fax, forwarding, push, PubSubAuth, blocked numbers,
// autoreply, texting status, greetings, and the no-auth voicemail/fax files).
package stubserver;

import static stubserver.State.find;
import static stubserver.State.str;
import static stubserver.State.toArray;
import static stubserver.State.where;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Builds one route table whose handlers read and change the shared in-memory State, mostly its
 * named JSON arrays and objects, which persist between requests. Vps-scoped routes go through the
 * vps or extension helpers: these answer 404 when the user does not own the vps (or may not use
 * the extension), and also when the handler's answer is null. Multilist routes keep only the
 * requested extension ids the user may use. Forwarding changes go through the extension check,
 * change the extension's forwarding config in place, and publish a profile refresh when the change
 * reports success.
 */
final class CoreRoutes {
    private static final String NO_ID = "00000000-0000-0000-0000-000000000000";

    private CoreRoutes() {}

    static Http.Routes routes(State s) {
        return new Http.Routes()
                .add("GET", "users/details", req -> Http.Reply.ok(req.user))
                .add("GET", "users/getallusersinaccount", req -> {
                    if (!req.user.get("IsAdministrator").getAsBoolean()) return Http.Reply.failure(200, "Administrators only");
                    JsonArray users = new JsonArray();
                    for (JsonObject u : where(s.array("users"), "AccountId", str(req.user, "AccountId"))) {
                        JsonObject o = new JsonObject();
                        for (String key : new String[] {"Id", "FirstName", "LastName", "Email"}) o.add(key, u.get(key));
                        o.addProperty("UserType", u.get("IsAdministrator").getAsBoolean() ? "Administrator" : "User");
                        users.add(o);
                    }
                    return Http.Reply.ok(users);
                })
                .add("GET", "vps/{}/accesspoints", req -> vps(s, req, () -> toArray(where(s.array("accessPoints"), "VpsId", req.param(0)))))
                .add("GET", "vps/{}/extensions", req -> vps(s, req, () -> toArray(where(s.array("extensions"), "VpsId", req.param(0)))))
                .add("GET", "users/banners", req -> Http.Reply.ok(userList(s, "banners", req.user)))
                .add("PUT", "users/updatebanneraction", req -> {
                    JsonArray banners = userList(s, "banners", req.user);
                    JsonObject banner = find(banners, "BannerId", req.field("bannerId"));
                    if (banner == null) return Http.Reply.notFound();
                    if ("2".equals(req.field("userAction"))) banners.remove(banner); // dismissed
                    return Http.Reply.ok(banner);
                })
                .add("GET", "accounts/getOnboardingProgress", req -> Http.Reply.ok(s.obj("onboarding").get(str(req.user, "Id"))))
                .add("PUT", "accounts/setOnboardingProgress", req -> {
                    JsonObject progress = s.obj("onboarding").getAsJsonObject(str(req.user, "Id"));
                    if (req.json().getAsJsonObject().get("IsExit").getAsBoolean()) progress.addProperty("HasCompletedReview", true);
                    return Http.Reply.success();
                })
                .add("GET", "receptionist/usage", req -> {
                    if (!s.ownsVps(req.user, req.query("vpsId"))) return Http.Reply.notFound();
                    return Http.Reply.ok(s.obj("receptionistUsage").get(req.query("vpsId").toLowerCase()));
                })
                .add("POST", "users/SetUserHasViewedAppPopup", req -> {
                    req.user.addProperty("ShowReceptionistPopup", false);
                    return Http.Reply.success();
                })
                .add("POST", "users/SetUserContactPreferences", req -> {
                    JsonObject o = new JsonObject();
                    for (String key : new String[] {"GHContactsEnabled", "GHContactsStoreAsDefault"}) {
                        req.user.addProperty(key, Boolean.parseBoolean(req.field(key)));
                        o.add(key, req.user.get(key));
                    }
                    return Http.Reply.ok(o);
                })
                .open("PUT", "users/passwordrequest", req -> s.userByEmail(str(req.json().getAsJsonObject(), "email")) == null
                        ? Http.Reply.failure(200, "No user with this e-mail address")
                        : Http.Reply.success())
                // calls
                .add("POST", "vps/{}/extensions/{}/calls2/multilist", req -> extensions(s, req, req.json().getAsJsonArray(), ids ->
                        sortedDesc(s.array("calls"), "ExtensionId", ids, "Date", Integer.MAX_VALUE)))
                .add("POST", "vps/{}/extensions/{}/calls", req -> extension(s, req, () -> {
                    JsonObject body = req.json().getAsJsonObject();
                    JsonObject ap = s.accessPoint(str(body, "overrideAccessPoint"));
                    if (ap == null || !s.ownsVps(req.user, str(ap, "VpsId"))) return null;
                    recordCall(s, str(ap, "Number"), str(ap, "Number"), str(body, "dnis"), "Dialed");
                    return s.obj("callout");
                }))
                // voicemail and fax
                .add("POST", "vps/{}/extensions/{}/messages/multilist", req -> {
                    JsonObject body = req.json().getAsJsonObject();
                    int limit = body.has("numResults") ? body.get("numResults").getAsInt() : 500;
                    return extensions(s, req, body.getAsJsonArray("multipleExtensions"), ids ->
                            sortedDesc(s.array("messages"), "ExtensionId", ids, "DateTimeReceived", limit));
                })
                .add("PUT", "vps/{}/extensions/{}/messages/{}", req -> extension(s, req, () -> {
                    JsonObject message = find(s.array("messages"), "Id", req.param(2));
                    if (message == null || !message.get("ExtensionId").getAsString().equalsIgnoreCase(req.param(1))) return null;
                    JsonObject body = req.json().getAsJsonObject();
                    for (String key : new String[] {"MessageFolder", "MessageStatus"}) if (body.has(key)) message.add(key, body.get(key));
                    JsonObject o = new JsonObject();
                    o.addProperty("Success", true);
                    return o;
                }))
                .open("GET", "vps/{}/extensions/{}/messagesnoauth/{}", req -> {
                    String file = req.param(2);
                    JsonObject message = find(s.array("messages"), "Id", file.replaceFirst("\\.(mp3|pdf)$", ""));
                    if (message == null || !str(message, "ExtensionId").equalsIgnoreCase(req.param(1))) return Http.Reply.notFound();
                    byte[] bytes = s.media(str(s.obj("messageFiles"), str(message, "Id")));
                    return Http.Reply.bytes(file.endsWith(".pdf") ? "application/pdf" : "audio/mpeg", bytes);
                })
                // push and PubNub
                .add("PUT", "pubsub/PubSubPush", req -> {
                    Map<String, List<String>> form = req.form();
                    String device = req.field("uniqueDeviceID");
                    if (form.containsKey("MissedCallPushExtensionIds") || form.containsKey("MessagePushExtensionIds")) {
                        JsonObject registration = new JsonObject();
                        form.forEach((key, values) -> registration.add(key, new com.google.gson.Gson().toJsonTree(values)));
                        registration.addProperty("UserId", str(req.user, "Id"));
                        s.pushRegistrations.put(device, registration);
                    } else {
                        s.pushRegistrations.remove(device);
                    }
                    return Http.Reply.success();
                })
                .add("POST", "vps/{}/extensions/{}/Extensions/PubSubAuth", req -> extension(s, req, () -> {
                    String cell = str(req.json().getAsJsonObject(), "cellNumber");
                    String owner = s.cellOwners.get(cell);
                    if (owner != null && !owner.equals(str(req.user, "Id"))) {
                        JsonObject o = new JsonObject();
                        o.addProperty("Success", false);
                        return o;
                    }
                    s.cellOwners.put(cell, str(req.user, "Id"));
                    Set<String> channels = s.mapiChannels(req.user);
                    channels.add("gh.cell-" + cell);
                    JsonObject auth = pubNubAuth(s, channels);
                    // the device is registered for the pushes of its push channels under the token it sent
                    JsonObject body = req.json().getAsJsonObject();
                    JsonObject device = new JsonObject();
                    device.addProperty("UserId", str(req.user, "Id"));
                    for (String key : new String[] {"pushToken", "pushType", "cellNumber", "features"}) device.add(key, body.get(key));
                    device.add("PushChannels", auth.get("PushChannels"));
                    s.devicePushes.put(str(body, "uniqueDeviceID"), device);
                    return auth;
                }))
                .add("POST", "extensions/pubsubauthforedge", req -> {
                    Set<String> channels = new LinkedHashSet<>();
                    for (JsonElement number : req.json().getAsJsonArray()) {
                        JsonObject ap = find(s.array("accessPoints"), "Number", number.getAsString());
                        if (ap != null && s.ownsVps(req.user, str(ap, "VpsId")) && ap.get("SMSFeatureEnabled").getAsBoolean()) {
                            channels.add("gh.ap-" + State.nationalNumber(number.getAsString()));
                        }
                    }
                    return Http.Reply.ok(pubNubAuth(s, channels));
                })
                // call forwarding
                .add("POST", "vps/{}/extensions/{}/callforwarding/multilist", req -> extensions(s, req,
                        req.json().getAsJsonObject().getAsJsonArray("multipleExtensions"), ids -> {
                            JsonArray configs = new JsonArray();
                            for (String id : ids) configs.addAll(toArray(where(s.array("callForwarding"), "ExtensionID", id)));
                            return configs;
                        }))
                .add("POST", "vps/{}/extensions/{}/callforwarding/saveforwarding", req -> forwarding(s, req, config -> {
                    config.addProperty("CallBlastingEnabled", Boolean.parseBoolean(req.field("CallBlastingEnabled")));
                    config.addProperty("CallForwardingEnabled", Boolean.parseBoolean(req.field("CallForwardingEnabled")));
                    config.addProperty("CallerIDPassThruType", req.field("CallerIDPassThru"));
                    return true;
                }))
                .add("POST", "vps/{}/extensions/{}/callforwarding/savedestination", req -> forwarding(s, req, config -> {
                    JsonArray destinations = config.getAsJsonArray("Destinations");
                    String id = req.field("ID");
                    JsonObject destination = find(destinations, "ID", id);
                    if (destination == null) {
                        if (!NO_ID.equals(id)) return false;
                        if (destinations.size() >= config.get("CallDestinationLimit").getAsInt()) return false;
                        destination = new JsonObject();
                        destination.addProperty("ID", UUID.randomUUID().toString());
                        destination.addProperty("ExtensionID", req.param(1));
                        destinations.add(destination);
                    }
                    destination.addProperty("Active", Boolean.parseBoolean(req.field("Active")));
                    for (String key : new String[] {"PBXConnectDigits", "PhoneNumber", "CallHandling", "DestinationScheduleMode"}) {
                        destination.addProperty(key, req.field(key));
                    }
                    for (String key : new String[] {"PriorityNumber", "CallAttemptTimeoutSecs", "CallScreeningTimeoutSeconds"}) {
                        destination.addProperty(key, Integer.parseInt(req.field(key)));
                    }
                    return true;
                }))
                .add("POST", "vps/{}/extensions/{}/callforwarding/deletedestination", req -> forwarding(s, req, config ->
                        config.getAsJsonArray("Destinations").remove(find(config.getAsJsonArray("Destinations"), "ID", req.field("ID")))))
                .add("POST", "vps/{}/extensions/{}/trustednumbers", req -> extension(s, req, () -> {
                    JsonObject body = req.json().getAsJsonObject();
                    req.user.addProperty("TrustedNumber", str(body, "ani"));
                    JsonObject o = new JsonObject();
                    o.addProperty("Success", true);
                    return o;
                }))
                // blocked numbers
                .add("GET", "vps/{}/blockednumbers", req -> vps(s, req, () -> toArray(where(s.array("blockedNumbers"), "vpsId", req.param(0)))))
                .add("POST", "vps/{}/blockednumbers", req -> vps(s, req, () -> {
                    String sent = req.field("phoneNumber"); // the app sends 10 digits or 011…; the list answers in E.164
                    String number = sent.startsWith("+") ? sent : sent.startsWith("011") ? "+" + sent.substring(3) : "+1" + sent;
                    JsonObject blocked = where(s.array("blockedNumbers"), "vpsId", req.param(0)).stream()
                            .filter(b -> number.equals(str(b, "phoneNumber"))).findFirst().orElse(null);
                    if (blocked == null) {
                        blocked = new JsonObject();
                        blocked.addProperty("id", UUID.randomUUID().toString());
                        blocked.addProperty("vpsId", req.param(0));
                        blocked.addProperty("phoneNumber", number);
                        s.array("blockedNumbers").add(blocked);
                    }
                    return blocked;
                }))
                .add("POST", "blockednumbers/remove", req -> {
                    JsonObject blocked = find(s.array("blockedNumbers"), "id", req.field("blockedNumberID"));
                    if (blocked == null || !s.ownsVps(req.user, str(blocked, "vpsId"))) return Http.Reply.notFound();
                    s.array("blockedNumbers").remove(blocked);
                    return Http.Reply.success();
                })
                // autoreply and instant responses
                .add("POST", "AutoReply/Save", req -> {
                    if (!s.ownsVps(req.user, req.field("vpsID"))) return Http.Reply.notFound();
                    JsonObject reply = find(s.array("autoreplies"), "Id", req.field("id"));
                    if (reply == null) {
                        reply = new JsonObject();
                        reply.addProperty("Id", req.field("id"));
                        s.array("autoreplies").add(reply);
                    }
                    reply.addProperty("VPSID", req.field("vpsID"));
                    reply.addProperty("GHNumber", req.field("ghNumber"));
                    reply.addProperty("Text", req.field("text"));
                    reply.addProperty("IsEnabled", Boolean.parseBoolean(req.field("isEnabled")));
                    return Http.Reply.ok(reply);
                })
                .add("GET", "AutoReply/List", req -> {
                    List<JsonObject> replies = where(s.array("autoreplies"), "VPSID", req.query("vpsID"));
                    replies.removeIf(r -> req.query("ghNumber") != null && !req.query("ghNumber").equals(str(r, "GHNumber")));
                    return Http.Reply.ok(toArray(replies));
                })
                .add("POST", "AutoReply/EnableAutoreply", req -> {
                    s.obj("autoreplyStatus").addProperty("enabled", true);
                    return Http.Reply.empty();
                })
                .add("POST", "AutoReply/SendAutoReplyRequestEmail", req -> {
                    s.obj("autoreplyStatus").addProperty("emailSent", true);
                    return Http.Reply.empty();
                })
                .add("GET", "AutoReply/GetAutoReplyRequestEmailStatus", req -> Http.Reply.ok(s.obj("autoreplyStatus")))
                .add("GET", "AutoReply/GetDetailsForTextingActiveNumbersByVpsId", req -> {
                    JsonArray answer = new JsonArray();
                    for (JsonObject ap : where(s.array("accessPoints"), "VpsId", str(req.user, "VpsId"))) {
                        if (!ap.get("SMSFeatureEnabled").getAsBoolean()) continue;
                        JsonObject reply = find(s.array("autoreplies"), "GHNumber", str(ap, "Number"));
                        JsonObject o = new JsonObject();
                        o.addProperty("id", reply == null ? null : str(reply, "Id"));
                        o.addProperty("phoneNumber", str(ap, "Number"));
                        o.addProperty("message", reply == null ? "" : str(reply, "Text"));
                        o.addProperty("enabled", reply != null && reply.get("IsEnabled").getAsBoolean());
                        o.addProperty("tollfree", ap.get("AccessPointType").getAsInt() == 1);
                        answer.add(o);
                    }
                    return Http.Reply.ok(answer);
                })
                .add("POST", "AutoReply/SaveAutoReplyTextMessage", req -> {
                    JsonObject body = req.json().getAsJsonObject();
                    JsonObject ap = find(s.array("accessPoints"), "Number", str(body, "phoneNumber"));
                    if (ap == null || !s.ownsVps(req.user, str(ap, "VpsId"))) return Http.Reply.notFound();
                    JsonObject reply = find(s.array("autoreplies"), "GHNumber", str(ap, "Number"));
                    if (reply == null) {
                        reply = new JsonObject();
                        reply.addProperty("Id", UUID.randomUUID().toString());
                        reply.addProperty("VPSID", str(ap, "VpsId"));
                        reply.addProperty("GHNumber", str(ap, "Number"));
                        s.array("autoreplies").add(reply);
                    }
                    reply.addProperty("Text", str(body, "message"));
                    if (body.has("enabled")) reply.add("IsEnabled", body.get("enabled"));
                    JsonObject o = new JsonObject();
                    o.addProperty("id", str(reply, "Id"));
                    return Http.Reply.ok(o);
                })
                // texting
                .add("GET", "texting/GetNumbersWithTextingStatus", req -> {
                    JsonArray numbers = new JsonArray();
                    for (JsonObject ap : where(s.array("accessPoints"), "VpsId", str(req.user, "VpsId"))) {
                        JsonObject o = new JsonObject();
                        o.add("PhoneNumber", ap.get("Number"));
                        o.add("IsSmsEnabled", ap.get("SMSFeatureEnabled"));
                        o.add("IsSmsActivated", ap.get("IsSmsActivated"));
                        numbers.add(o);
                    }
                    JsonObject o = new JsonObject();
                    o.addProperty("Success", true);
                    o.add("Numbers", numbers);
                    return Http.Reply.ok(o);
                })
                .add("POST", "texting/EnableTextingForNumbers", req -> {
                    for (JsonElement number : req.json().getAsJsonObject().getAsJsonArray("phoneNumbers")) {
                        JsonObject ap = find(s.array("accessPoints"), "Number", number.getAsString());
                        if (ap == null || !s.ownsVps(req.user, str(ap, "VpsId"))) continue;
                        ap.addProperty("SMSFeatureEnabled", true); // the paid add-on: texting on the number, activated
                        ap.addProperty("IsSmsActivated", true);
                    }
                    return Http.Reply.empty();
                })
                .add("GET", "Texting/GetSmsFeatureChargeByVpsId", req -> Http.Reply.ok(s.data.get("smsFeatureCharge")))
                // greetings
                .add("POST", "vps/{}/extensions/{}/greetings/listgreetings", req -> extension(s, req, () ->
                        toArray(where(s.array("greetings"), "extensionId", req.param(1)))))
                .add("POST", "vps/{}/extensions/{}/greetings/uploadandsetgreeting", req -> extension(s, req, () -> {
                    JsonObject body = req.json().getAsJsonObject();
                    where(s.array("greetings"), "extensionId", req.param(1)).forEach(g -> g.addProperty("active", false));
                    JsonObject greeting = new JsonObject();
                    greeting.addProperty("id", UUID.randomUUID().toString());
                    greeting.addProperty("extensionId", req.param(1));
                    greeting.addProperty("type", str(body, "greetingType"));
                    greeting.addProperty("dateChanged", State.coreNow());
                    greeting.addProperty("active", true);
                    greeting.addProperty("file", str(greeting, "id") + ".wav");
                    s.uploads.put(str(greeting, "file"), Base64.getMimeDecoder().decode(str(body, "greetingData")));
                    s.array("greetings").add(greeting);
                    s.publishProfileRefresh(req.param(1));
                    return greeting;
                }))
                .add("POST", "vps/{}/extensions/{}/greetings/deletegreeting", req -> extension(s, req, () -> {
                    JsonObject greeting = find(s.array("greetings"), "id", req.json().getAsString());
                    boolean deleted = greeting != null && str(greeting, "extensionId").equalsIgnoreCase(req.param(1))
                            && s.array("greetings").remove(greeting);
                    if (deleted) s.publishProfileRefresh(req.param(1));
                    return new JsonPrimitive(deleted);
                }))
                .add("POST", "vps/{}/extensions/{}/greetings/setdefaultgreeting", req -> extension(s, req, () -> {
                    where(s.array("greetings"), "extensionId", req.param(1)).forEach(g -> g.addProperty("active", false));
                    s.publishProfileRefresh(req.param(1));
                    JsonObject o = new JsonObject();
                    o.addProperty("Success", true);
                    return o;
                }))
                .add("POST", "vps/{}/extensions/{}/greetings/playgreeting", req -> {
                    JsonObject greeting = find(s.array("greetings"), "id", str(req.json().getAsJsonObject(), "greetingId"));
                    if (greeting == null || !s.mayUseExtension(req.user, str(greeting, "extensionId"))) return Http.Reply.notFound();
                    return Http.Reply.bytes("audio/mpeg", s.media(str(greeting, "file")));
                });
    }

    /** Stores a call record for the access point's extension and pushes it (CDR_RAW) over PubNub. */
    static JsonObject recordCall(State s, String accessPointNumber, String callerId, String calledNumber, String legType) {
        JsonObject ap = s.accessPoint(accessPointNumber);
        JsonObject ext = find(s.array("extensions"), "Id", str(ap, "ExtensionId"));
        JsonObject call = new JsonObject();
        call.addProperty("Id", UUID.randomUUID().toString());
        call.addProperty("VpsId", str(ap, "VpsId"));
        call.addProperty("ExtensionId", str(ext, "Id"));
        call.addProperty("ExtensionName", str(ext, "Name"));
        call.addProperty("ExtensionNumber", str(ext, "Number"));
        call.addProperty("CallerId", callerId);
        call.addProperty("CalledNumber", calledNumber);
        call.addProperty("Date", State.coreNow());
        call.addProperty("DisplayLegType", legType);
        call.addProperty("DurationInSeconds", 0);
        call.addProperty("IsAutoReplySent", false);
        s.array("calls").add(call);
        s.publishCall(call);
        return call;
    }

    private static JsonObject pubNubAuth(State s, Set<String> channels) {
        JsonObject o = new JsonObject();
        o.addProperty("PublishKey", str(s.obj("pubnub"), "publishKey"));
        o.addProperty("SubscribeKey", str(s.obj("pubnub"), "subscribeKey"));
        o.addProperty("AuthKey", s.pubSub.grant(channels));
        o.add("GrantedChannels", new com.google.gson.Gson().toJsonTree(channels));
        o.add("PushChannels", new com.google.gson.Gson().toJsonTree(channels));
        return o;
    }

    private static JsonArray userList(State s, String name, JsonObject user) {
        JsonObject byUser = s.obj(name);
        if (!byUser.has(str(user, "Id"))) byUser.add(str(user, "Id"), new JsonArray());
        return byUser.getAsJsonArray(str(user, "Id"));
    }

    private static JsonArray sortedDesc(JsonArray all, String extensionKey, List<String> ids, String dateKey, int limit) {
        List<JsonObject> found = new ArrayList<>();
        for (String id : ids) found.addAll(where(all, extensionKey, id));
        found.sort(Comparator.comparing((JsonObject o) -> str(o, dateKey)).reversed());
        return toArray(found.subList(0, Math.min(limit, found.size())));
    }

    interface Answer {
        JsonElement get() throws Exception;
    }

    /** Answers for vps/{vps}/... when the vps is the user's, else 404. */
    private static Http.Reply vps(State s, Http.Req req, Answer answer) throws Exception {
        if (!s.ownsVps(req.user, req.param(0))) return Http.Reply.notFound();
        JsonElement json = answer.get();
        return json == null ? Http.Reply.notFound() : Http.Reply.ok(json);
    }

    /** Answers for vps/{vps}/extensions/{ext}/... when the user may use the extension, else 404. */
    private static Http.Reply extension(State s, Http.Req req, Answer answer) throws Exception {
        if (!s.ownsVps(req.user, req.param(0)) || !s.mayUseExtension(req.user, req.param(1))) return Http.Reply.notFound();
        JsonElement json = answer.get();
        return json == null ? Http.Reply.notFound() : Http.Reply.ok(json);
    }

    interface ListAnswer {
        JsonArray get(List<String> extensionIds);
    }

    /** Multilist calls: the extension ids of the body, less those the user may not use. */
    private static Http.Reply extensions(State s, Http.Req req, JsonArray ids, ListAnswer answer) {
        if (!s.ownsVps(req.user, req.param(0))) return Http.Reply.notFound();
        List<String> allowed = new ArrayList<>();
        for (JsonElement id : ids) if (s.mayUseExtension(req.user, id.getAsString())) allowed.add(id.getAsString());
        return Http.Reply.ok(answer.get(allowed));
    }

    interface Change {
        boolean apply(JsonObject forwardingConfig);
    }

    /** Forwarding changes answer {"extensionConfig": ..., "result": ...} and push a profile refresh. */
    private static Http.Reply forwarding(State s, Http.Req req, Change change) throws Exception {
        return extension(s, req, () -> {
            JsonObject config = find(s.array("callForwarding"), "ExtensionID", req.param(1));
            if (config == null) return null;
            boolean result = change.apply(config);
            if (result) s.publishProfileRefresh(req.param(1));
            JsonObject o = new JsonObject();
            o.add("extensionConfig", config);
            o.addProperty("result", result);
            return o;
        });
    }
}

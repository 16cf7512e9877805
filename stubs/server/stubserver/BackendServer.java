// Stand-in for the app's backend services, which can't be had here: the 2FA and legacy auth host, the core
// API, the edge API, the unified inbox and contact sync, file downloads, the caller-name lookup, the media
// stats host, the licence texts, the flag service (Unleash frontend API) and PubNub's subscribe API. One
// HTTPS server on 127.0.0.1:443 (or the address in -Dstub.server.address) answers for every host name, routed by the Host header; the app reaches it
// through its own host names by the JVM's hosts file (stubs/server/hosts) and a trust store holding this
// server's self-signed certificate (both set for the tests in pom.xml). State lives in memory (State).
package stubserver;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class BackendServer {
    static final String AUTH_HOST = "mobile-auth.us.phonecorp.example";
    static final String CORE_HOST = "mobile-api.us.phonecorp.example";
    static final String EDGE_HOST = "edge-mobile-api.phonecorp-edge.example";
    static final String INBOX_HOST = "unified-inbox.us.phonecorp.example";
    static final String PUBNUB_HOST = "ps.pndsn.com";

    /** How long a PubNub subscribe call waits for a message before it answers with none. */
    private static final long SUBSCRIBE_HOLD_MILLIS = 20_000;

    private final State state;
    private final HttpsServer server;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final Map<String, Host> hosts = new HashMap<>();

    /** What one host name serves: its routes, below the base path of the app's URLs for it. */
    private record Host(String basePath, Http.Routes routes) {}

    private BackendServer(State state, int port) throws Exception {
        this.state = state;
        hosts.put(AUTH_HOST, new Host("/", AuthRoutes.routes(state)));
        hosts.put(CORE_HOST, new Host("/", CoreRoutes.routes(state)));
        hosts.put(EDGE_HOST, new Host("/external/", EdgeRoutes.routes(state)));
        hosts.put(INBOX_HOST, new Host("/", InboxRoutes.routes(state)));
        OtherRoutes other = new OtherRoutes(state);
        hosts.put(PUBNUB_HOST, new Host("/", other.pubNub(SUBSCRIBE_HOLD_MILLIS)));
        hosts.put("flags.example", new Host("/feature-flags/v1/api/", other.flags()));
        hosts.put("api.opencnam.com", new Host("/v2/", other.callerName()));
        hosts.put("qa-mobile-auth.example", new Host("/", other.mediaStats()));
        hosts.put("raw.githubusercontent.com", new Host("/", other.licences()));

        server = HttpsServer.create();
        bind(server, new InetSocketAddress(System.getProperty("stub.server.address", "127.0.0.1"), port));
        server.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
        server.createContext("/", this::handle);
        server.setExecutor(executor);
        server.start();
    }

    /** Starts the server on 127.0.0.1 (or -Dstub.server.address) port 443 with the state of data/backend.json. */
    public static BackendServer start() throws Exception {
        return new BackendServer(new State("/stub-server/backend.json"), 443);
    }

    public void stop() {
        state.pubSub.close();
        server.stop(0);
        executor.shutdownNow();
    }

    /** The code of the latest 2FA request (sign-in or resend), as the user would read it from the e-mail. */
    public String lastOtpCode() {
        synchronized (state) {
            return state.lastOtpCode;
        }
    }

    /**
     * The token a finished 2FA sign-in (password, then code) would give the user, or null for a wrong password:
     * for tests of parts that need a signed-in user but not the sign-in itself.
     */
    public String signIn(String email, String password) {
        synchronized (state) {
            JsonObject user = AuthRoutes.checkPassword(state, email, password);
            return user == null ? null : state.issueToken(user);
        }
    }

    /** Turns a flag-service toggle on or off (all are off until turned on). */
    public void setFlag(String name, boolean enabled) {
        synchronized (state) {
            state.flags.put(name, enabled);
        }
    }

    /** Turns the account's Instant Response on or off, as its administrator could on the web. */
    public void setInstantResponseEnabled(boolean enabled) {
        synchronized (state) {
            state.obj("autoreplyStatus").addProperty("enabled", enabled);
        }
    }

    /** A text from otherNumber arrives at the business number vpsNumber: it is stored and pushed over PubNub. */
    public String receiveText(String vpsNumber, String otherNumber, String body) {
        synchronized (state) {
            return EdgeRoutes.storeText(state, vpsNumber, otherNumber, body, "Inbound", new com.google.gson.JsonArray(), null).get("id").getAsString();
        }
    }

    /** A call from callerId reaches the access point calledNumber and is missed: the call record is stored and pushed. */
    public String missCall(String calledNumber, String callerId) {
        synchronized (state) {
            return CoreRoutes.recordCall(state, calledNumber, callerId, calledNumber, "Missed").get("Id").getAsString();
        }
    }

    /**
     * The session of an issued token lapses, as one past its expiry on the server does: the APIs answer it with
     * 401, and a token refresh with it still gets a new token.
     */
    public void lapseSession(String token) {
        synchronized (state) {
            state.lapsedTokens.add(token);
        }
    }

    /**
     * The session of an issued token is revoked, as the account's administrator or the service would end it: the
     * APIs answer it with 401, and a token refresh with it is refused (400).
     */
    public void revokeSession(String token) {
        synchronized (state) {
            state.revokedTokens.add(token);
        }
    }

    /**
     * A contact the user saves on another of their devices: stored with the user's contacts, and the contact-sync
     * event published on the user's channels.
     */
    public void addContact(String email, String uuid, String givenName, String familyName, String number) {
        synchronized (state) {
            JsonObject user = state.userByEmail(email);
            JsonObject all = state.obj("contacts");
            if (!all.has(State.str(user, "Id"))) all.add(State.str(user, "Id"), new com.google.gson.JsonArray());
            JsonObject contact = new JsonObject();
            contact.addProperty("uuid", uuid);
            contact.addProperty("givenName", givenName);
            contact.addProperty("familyName", familyName);
            JsonObject phone = new JsonObject();
            phone.addProperty("value", number);
            phone.addProperty("label", "mobile");
            com.google.gson.JsonArray phones = new com.google.gson.JsonArray();
            phones.add(phone);
            contact.add("phoneNumbers", phones);
            contact.addProperty("isFavorite", false);
            contact.addProperty("isBlocked", false);
            contact.addProperty("isRemoved", false);
            contact.addProperty("lastModified", Long.toString(java.time.Instant.now().getEpochSecond()));
            all.getAsJsonArray(State.str(user, "Id")).add(contact);
            state.publishContactSync(user);
        }
    }

    /** Whether the app listens in real time on a PubNub channel starting with the prefix (e.g. "gh.ext-"). */
    public boolean listening(String channelPrefix) {
        return state.pubSub.listening(channelPrefix);
    }

    /** The push settings a device last saved (pubsub/PubSubPush) as JSON, or null when it has none. */
    public String pushSettingsOf(String deviceId) {
        synchronized (state) {
            JsonObject registration = state.pushRegistrations.get(deviceId);
            return registration == null ? null : registration.toString();
        }
    }

    /** The push token a device registered with its PubNub auth (PubSubAuth), or null when it has not. */
    public String pushTokenOf(String deviceId) {
        synchronized (state) {
            JsonObject device = state.devicePushes.get(deviceId);
            return device == null ? null : State.str(device, "pushToken");
        }
    }

    /** The user's name is changed, as the account's administrator could on the web. */
    public void renameUser(String email, String firstName, String lastName) {
        synchronized (state) {
            JsonObject user = state.userByEmail(email);
            user.addProperty("FirstName", firstName);
            user.addProperty("LastName", lastName);
        }
    }

    /** The account's onboarding of the given version (e.g. "Version5") is done, as the service records it. */
    public void finishOnboarding(String email, String version) {
        synchronized (state) {
            JsonObject progress = state.obj("onboarding").getAsJsonObject(State.str(state.userByEmail(email), "Id"));
            progress.addProperty("ObVersion", version);
            progress.addProperty("HasCompletedReview", true);
            progress.addProperty("CurrentStep", "Complete");
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        Http.Reply reply;
        try {
            String host = exchange.getRequestHeaders().getFirst("Host");
            host = host == null ? "" : host.replaceFirst(":\\d+$", "").toLowerCase();
            Host entry = hosts.get(host);
            if (entry == null) {
                reply = Http.Reply.notFound();
            } else {
                Http.Req req = new Http.Req(exchange, host, entry.basePath());
                Http.Routes routes = entry.routes();
                if (host.equals(PUBNUB_HOST)) {
                    reply = routes.dispatch(req); // long-polls wait on PubSub's own lock, not the state's
                } else {
                    synchronized (state) {
                        req.user = state.userOfAuthorization(req.header("Authorization"));
                        reply = routes.dispatch(req);
                    }
                }
            }
        } catch (Exception e) {
            reply = Http.Reply.failure(500, String.valueOf(e));
        }
        if (reply.contentType != null) exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        exchange.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply.body);
        }
    }

    /** Waits up to two minutes for the port, which another test JVM on this machine may hold for a while. */
    private static void bind(HttpsServer server, InetSocketAddress address) throws Exception {
        for (int attempt = 1; ; attempt++) {
            try {
                server.bind(address, 50);
                return;
            } catch (BindException e) {
                if (attempt == 240) throw e;
                Thread.sleep(500);
            }
        }
    }

    /** The key made at build time (target/stub-server/server.p12, by keytool in pom.xml), or the path in -Dstub.server.keystore. */
    private static SSLContext sslContext() throws Exception {
        String path = System.getProperty("stub.server.keystore", "target/stub-server/server.p12");
        char[] password = "changeit".toCharArray();
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(path)) {
            keyStore.load(in, password);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, password);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keys.getKeyManagers(), null, null);
        return context;
    }

    /** Runs the server alone until the process is stopped (see README, "Stand-ins"). */
    public static void main(String[] args) throws Exception {
        start().state.printOtpCodes = true;
        System.out.println("stand-in backend listening on https://" + System.getProperty("stub.server.address", "127.0.0.1") + ":443 (host names: stubs/server/hosts)");
        Thread.currentThread().join();
    }

    // login5
    /** A field of the user's details is changed by the service (e.g. AccountStatus, as the account's cancellation on the web sets it). */
    public void setUserDetail(String email, String field, String value) {
        synchronized (state) {
            state.userByEmail(email).addProperty(field, value);
        }
    }

    // texts5enable
    /** The user archives (or restores) a conversation on another of their devices, naming it by an item's legacyId as the app does. */
    public void archiveElsewhere(String email, String legacyId, boolean archived) throws IOException {
        elsewhere(email, "POST", "unifiedview/conversations/archive?legacyId=" + legacyId + "&isArchived=" + archived);
    }

    /** The user deletes a conversation on another of their devices, naming it by an item's legacyId as the app does. */
    public void deleteElsewhere(String email, String legacyId) throws IOException {
        elsewhere(email, "DELETE", "unifiedview/conversations?legacyId=" + legacyId);
    }

    /** A call of the unified inbox API, over HTTPS as any client makes it, signed in as the user. */
    private void elsewhere(String email, String method, String pathAndQuery) throws IOException {
        String token;
        synchronized (state) {
            token = state.issueToken(state.userByEmail(email));
        }
        java.net.HttpURLConnection call = (java.net.HttpURLConnection) java.net.URI.create("https://" + INBOX_HOST + "/" + pathAndQuery).toURL().openConnection();
        call.setRequestMethod(method);
        call.setRequestProperty("Authorization", "OAuth " + token);
        int status = call.getResponseCode();
        call.disconnect();
        if (status >= 300) throw new IOException(method + " " + pathAndQuery + ": HTTP " + status);
    }

    // texts5media
    /**
     * A text with one attachment (a file of data/media, served as MMS media) from otherNumber arrives at the business
     * number vpsNumber: it is stored and pushed over PubNub.
     */
    public String receiveMedia(String vpsNumber, String otherNumber, String body, String type, String file) throws java.io.IOException {
        synchronized (state) {
            com.google.gson.JsonObject media = new com.google.gson.JsonObject();
            media.addProperty("type", type);
            media.addProperty("path", file);
            media.addProperty("size", state.media(file).length);
            media.addProperty("url", "https://" + EDGE_HOST + "/external/media/" + file);
            media.addProperty("origUrl", "https://" + EDGE_HOST + "/external/media/" + file);
            com.google.gson.JsonArray attachments = new com.google.gson.JsonArray();
            attachments.add(media);
            return EdgeRoutes.storeText(state, vpsNumber, otherNumber, body, "Inbound", attachments, null).get("id").getAsString();
        }
    }

    // settings6
    /** The extension's call forwarding is turned off, as the account's administrator could on the web (before the app starts). */
    public void turnForwardingOff(String extensionId) {
        synchronized (state) {
            State.find(state.array("callForwarding"), "ExtensionID", extensionId).addProperty("CallForwardingEnabled", false);
        }
    }
}

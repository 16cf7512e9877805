// Part of the stand-in for the app's backend services (see BackendServer): PubNub's subscribe long-poll
// (REST v2) for the channels that the PubSubAuth answers grant, fed by the events the state changes produce; an event
// of a device's own change (a text it sent) is not handed to that device's subscriber (its PubNub uuid).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class PubSub {
    private final String subscribeKey;
    private final Map<String, Set<String>> grants = new HashMap<>();
    private record Message(long timetoken, String channel, JsonElement payload, String notTo) {}

    private final List<Message> published = new ArrayList<>();
    private long lastTimetoken = System.currentTimeMillis() * 10_000L;
    private boolean closed;
    /** The channels a subscriber has joined (its first call answered): what is published on them now reaches it. */
    private final Set<String> listening = new HashSet<>();

    PubSub(String subscribeKey) {
        this.subscribeKey = subscribeKey;
    }

    /** Grants the channels to a new auth key and returns the key. */
    synchronized String grant(Set<String> channels) {
        String authKey = java.util.UUID.randomUUID().toString();
        grants.put(authKey, new HashSet<>(channels));
        return authKey;
    }

    synchronized void publish(String channel, JsonElement payload) {
        publish(channel, payload, null);
    }

    /** Publishes what the subscriber with the uuid notTo (the device whose own change it tells of; null: none) is not handed. */
    synchronized void publish(String channel, JsonElement payload, String notTo) {
        lastTimetoken = Math.max(System.currentTimeMillis() * 10_000L, lastTimetoken + 1);
        published.add(new Message(lastTimetoken, channel, payload, notTo));
        notifyAll();
    }

    synchronized void close() {
        closed = true;
        notifyAll();
    }

    /**
     * GET /v2/subscribe/{sub-key}/{channels}/0?tt=&auth=: the first call (tt=0) answers the current timetoken at
     * once; later calls wait until something is published on one of the channels after tt (for the subscriber's ?uuid=).
     */
    synchronized Http.Reply subscribe(Http.Req req, long holdMillis) throws InterruptedException {
        String key = req.param(0);
        List<String> channels = List.of(req.param(1).split(","));
        Set<String> granted = grants.get(req.query("auth"));
        if (!subscribeKey.equals(key) || granted == null || !granted.containsAll(channels)) {
            JsonObject error = new JsonObject();
            error.addProperty("status", 403);
            error.addProperty("error", true);
            error.addProperty("message", "Forbidden");
            error.addProperty("service", "Access Manager");
            return Http.Reply.json(403, error);
        }
        String tt = req.query("tt");
        long since = tt == null ? 0 : Long.parseLong(tt);
        if (since == 0) listening.addAll(channels);
        List<Message> messages = new ArrayList<>();
        long deadline = System.currentTimeMillis() + holdMillis;
        while (since != 0 && !closed) {
            messages.clear();
            for (Message m : published) {
                boolean own = m.notTo() != null && m.notTo().equals(req.query("uuid"));
                if (m.timetoken() > since && channels.contains(m.channel()) && !own) messages.add(m);
            }
            long left = deadline - System.currentTimeMillis();
            if (!messages.isEmpty() || left <= 0) break;
            wait(left);
        }
        JsonObject envelope = new JsonObject();
        envelope.add("t", timetoken(messages.isEmpty() ? Math.max(since, lastTimetoken) : messages.get(messages.size() - 1).timetoken()));
        JsonArray m = new JsonArray();
        for (Message message : messages) {
            JsonObject o = new JsonObject();
            o.addProperty("a", "1");
            o.addProperty("f", 0);
            // PubNub puts the publisher's uuid in "i"; here every message carries the same fixed
            // value.
            o.addProperty("i", "stub-backend");
            o.add("p", timetoken(message.timetoken()));
            o.addProperty("k", subscribeKey);
            o.addProperty("c", message.channel());
            o.add("d", message.payload());
            m.add(o);
        }
        envelope.add("m", m);
        return Http.Reply.ok(envelope);
    }

    /** Whether a subscriber listens on a channel whose name starts with the prefix. */
    synchronized boolean listening(String prefix) {
        return listening.stream().anyMatch(channel -> channel.startsWith(prefix));
    }

    /** GET /v2/presence/sub-key/{sub-key}/channel/{channels}/heartbeat or /leave. */
    Http.Reply presence(Http.Req req) {
        JsonObject o = new JsonObject();
        o.addProperty("status", 200);
        o.addProperty("message", "OK");
        o.addProperty("service", "Presence");
        return Http.Reply.ok(o);
    }

    synchronized Http.Reply time() {
        JsonArray t = new JsonArray();
        // PubNub's /time/0 answers the current timetoken; this stub answers the last one it
        // issued, which stays the same until something is published.
        t.add(lastTimetoken);
        return Http.Reply.ok(t);
    }

    private static JsonObject timetoken(long tt) {
        JsonObject t = new JsonObject();
        t.addProperty("t", Long.toString(tt));
        t.addProperty("r", 1);
        return t;
    }
}

// Part of the stand-in for the app's backend services (see BackendServer): PubNub (subscribe, presence,
// time), the flag service's frontend API, the caller-name lookup, the media-stats host and the licence texts.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Map;

final class OtherRoutes {
    private final State s;

    OtherRoutes(State s) {
        this.s = s;
    }

    Http.Routes pubNub(long holdMillis) {
        return new Http.Routes()
                .open("GET", "v2/subscribe/{}/{}/0", req -> s.pubSub.subscribe(req, holdMillis))
                .open("GET", "v2/presence/sub-key/{}/channel/{}/heartbeat", s.pubSub::presence)
                .open("GET", "v2/presence/sub-key/{}/channel/{}/leave", s.pubSub::presence)
                .open("GET", "time/0", req -> s.pubSub.time());
    }

    /** Unleash frontend API: the toggles that are on (none until BackendServer.setFlag turns one on). */
    Http.Routes flags() {
        Http.Handler toggles = req -> {
            // Any Authorization header is accepted here. The Unleash frontend API checks that the
            // token is valid and answers 401 when it is not.
            if (req.header("Authorization") == null) return Http.Reply.failure(401, "Unauthorized");
            JsonArray list = new JsonArray();
            for (Map.Entry<String, Boolean> flag : s.flags.entrySet()) {
                if (!flag.getValue()) continue;
                JsonObject variant = new JsonObject();
                variant.addProperty("name", "disabled");
                variant.addProperty("enabled", false);
                JsonObject toggle = new JsonObject();
                toggle.addProperty("name", flag.getKey());
                toggle.addProperty("enabled", true);
                toggle.add("variant", variant);
                toggle.addProperty("impressionData", false);
                list.add(toggle);
            }
            JsonObject o = new JsonObject();
            o.add("toggles", list);
            return Http.Reply.ok(o);
        };
        return new Http.Routes()
                .open("GET", "frontend", toggles)
                .open("POST", "frontend", toggles)
                .open("POST", "frontend/client/metrics", req -> Http.Reply.empty())
                .open("POST", "frontend/client/register", req -> Http.Reply.empty());
    }

    /** OpenCNAM's /v2/phone/{number}: the caller name on record for the number. */
    Http.Routes callerName() {
        return new Http.Routes().open("GET", "phone/{}", req -> {
            String name = State.str(s.obj("callerNames"), req.param(0));
            if (name == null) return Http.Reply.notFound();
            JsonObject o = new JsonObject();
            o.addProperty("name", name);
            o.addProperty("number", req.param(0));
            return Http.Reply.ok(o);
        });
    }

    /** The QoS reports the media engine sends after a call; kept in the state. */
    Http.Routes mediaStats() {
        return new Http.Routes().open("POST", "qosstat", req -> {
            s.qosStats.add(req.json());
            return Http.Reply.empty();
        });
    }

    /** raw.githubusercontent.com/{owner}/{repo}/{branch}/{licence file}: the licence text of the owner's projects. */
    Http.Routes licences() {
        return new Http.Routes().open("GET", "{}/{}/{}/{}", req -> {
            if (!req.param(3).toLowerCase().startsWith("license")) return Http.Reply.notFound();
            JsonObject owners = s.obj("licenseOfRepo");
            String licence = State.str(owners, owners.has(req.param(0)) ? req.param(0) : "*");
            // raw.githubusercontent.com serves the stored file; here the text is only the repo
            // name plus the licence recorded for the owner (or for "*").
            String text = req.param(1) + "\n\n" + State.str(s.obj("licenses"), licence) + "\n";
            return Http.Reply.bytes("text/plain; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
        });
    }
}

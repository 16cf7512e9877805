/*
 * Stand-in for the native SIP stack "gh-native" behind com.gh.client.impl.Native.GHSip (the JNI
 * bridge, kept unchanged). It is a Robolectric shadow that src/test/resources/robolectric.properties
 * registers for every test and for the start: Robolectric then instruments GHSip, turns its
 * System.loadLibrary("gh-native") into a no-op and sends its native methods here, on x86 and Arm
 * alike.
 *
 * It answers as a SIP stack talking to the business line's SIP server would, from the app's point
 * of view: init, profile and proxy succeed; register raises REGISTERING then REGISTER_OK (or
 * REGISTER_FAILED with CONNECTION_DOWN while the host has taken the network down); make-call
 * raises TRYING, RINGING, then the far end's answer (an SDP answer to the app's offer) and
 * ESTABLISHED; answer raises ESTABLISHED; DTMF raises the INFO response; re-INVITE (modify) raises
 * the far end's answer; hangup ends the dialog and raises TERMINATED. Events reach GHSip's
 * ghEventHandler on a thread of their own, as the native stack's callbacks do, each one network
 * round trip (20 ms) after what caused it. The host raises an
 * incoming call (an INVITE with the far end's SDP offer) or a remote hangup with raiseIncomingCall
 * and raiseRemoteHangup, and reads what the app sent with the other static accessors.
 */
package stubsip;

import android.os.Handler;
import android.os.HandlerThread;

import com.gh.client.GHError;
import com.gh.client.impl.Native.GHSip;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

@Implements(GHSip.class)
public class ShadowGHSip {

    private static final String CRLF = "\r\n";
    private static final SecureRandom RANDOM = new SecureRandom();
    /**
     * The stack's own callback thread, on which every event reaches the Java side in order. It has
     * a Looper: the client builds a call's media connection (which makes a Handler) right on it
     * when an incoming call comes with early media.
     */
    private static HandlerThread eventThread;
    private static Handler events;
    private static volatile boolean networkUp = true;
    /** Time from a request to its answer. */
    private static final long NETWORK_DELAY_MS = 20;

    /** One SIP dialog. */
    public static final class Dialog {
        public final String callId;
        public final String peer;
        public final boolean incoming;
        /** The request URI an outgoing call was placed to (null: the peer's number on the server). */
        public volatile String target;
        public volatile String localSdp;
        public volatile String remoteSdp;
        public volatile boolean established;
        public volatile boolean ended;
        /** The final code and reason the app ended the dialog with (null while it has not). */
        public volatile Integer hangupCode;
        public volatile String hangupReason;
        /** The headers the app's hang-up carried: its media stats, when it sent them. */
        public volatile String hangupHeaders;
        public final List<String> dtmf = Collections.synchronizedList(new ArrayList<>());
        final FarEnd farEnd = new FarEnd();

        Dialog(String callId, String peer, boolean incoming) {
            this.callId = callId;
            this.peer = peer;
            this.incoming = incoming;
        }
    }

    @RealObject
    private GHSip realSip;

    private volatile boolean initialized;
    private int protocol;
    private String uaInfo;
    private String user;
    private String authToken;
    private String accessPoint;
    private String domain;
    private int port;
    private boolean renegotiate;
    private volatile boolean registered;
    private String logFile;
    private final Map<String, Dialog> dialogs = Collections.synchronizedMap(new LinkedHashMap<>());
    private final List<String[]> infos = Collections.synchronizedList(new ArrayList<>());

    // ----------------------------------------------------------------- natives of GHSip

    @Implementation
    protected String getString() {
        return "gh-native (stand-in)";
    }

    @Implementation
    protected int ghInit(int protocol, int logLevel, String uaInfo) {
        this.protocol = protocol;
        this.uaInfo = uaInfo;
        initialized = true;
        return 0;
    }

    @Implementation
    protected int ghSetupClientProfile(String user, String authToken, String vpsId, String extensionId,
                                       String accessPoint, String deviceId) {
        this.user = user;
        this.authToken = authToken;
        this.accessPoint = accessPoint;
        return 0;
    }

    @Implementation
    protected int ghSetupClientProxy(String domain, int port) {
        this.domain = domain;
        this.port = port;
        return 0;
    }

    @Implementation
    protected int ghSetRenegotiate(boolean bool) {
        renegotiate = bool;
        return 0;
    }

    @Implementation
    protected int ghRegister(int expires, int options) {
        if (!initialized) {
            return GHError.INIT_ERROR.getCode();
        }
        if (domain == null || user == null) {
            return GHError.NULL_ARGUMENT_ERROR.getCode();
        }
        event(GHSip.GHEvent.REGISTERING, null, null, domain, 0, null, 0);
        if (!networkUp) {
            registered = false;
            event(GHSip.GHEvent.REGISTER_FAILED, null, null, domain,
                    GHError.CONNECTION_DOWN.getCode(), GHError.CONNECTION_DOWN.getMessage(), 0);
        } else if (authToken == null || authToken.isEmpty()) {
            registered = false;
            event(GHSip.GHEvent.REGISTER_FAILED, null, null, domain,
                    GHError.FORBIDDEN.getCode(), GHError.FORBIDDEN.getMessage(), 0);
        } else {
            registered = true;
            event(GHSip.GHEvent.REGISTER_OK, null, null, domain, 200, "OK", 0);
        }
        return 0;
    }

    @Implementation
    protected int ghUnRegister() {
        registered = false;
        event(GHSip.GHEvent.UNREGISTERING, null, null, domain, 0, null, 0);
        return 0;
    }

    @Implementation
    protected int ghMakeCall(String user, String destUser, String destDomain, String customParams) {
        if (!registered || !networkUp) {
            return GHError.INVALID_STATE.getCode();
        }
        String callId = newCallId();
        Dialog dialog = new Dialog(callId, destUser, false);
        dialog.target = destDomain;
        dialog.localSdp = customParams;
        dialog.remoteSdp = dialog.farEnd.answer(customParams);
        dialogs.put(callId, dialog);
        int canRenegotiate = renegotiate ? 1 : 0;
        event(GHSip.GHEvent.CALL_TRYING, null, callId, destUser, 100, "Trying", canRenegotiate);
        event(GHSip.GHEvent.CALL_RINGING, null, callId, destUser, 180, "Ringing", canRenegotiate);
        event(GHSip.GHEvent.CALL_ANSWER, dialog.remoteSdp, callId, destUser, 200, "OK", canRenegotiate);
        post(() -> dialog.established = true);
        event(GHSip.GHEvent.CALL_ESTABLISHED, null, callId, destUser, 200, "OK", canRenegotiate);
        return 0;
    }

    @Implementation
    protected int ghAnswerCall(String callId, String from, String headers) {
        Dialog dialog = dialogs.get(callId);
        if (dialog == null || !dialog.incoming || dialog.established || dialog.ended) {
            return GHError.INVALID_STATE.getCode();
        }
        dialog.localSdp = headers;
        dialog.established = true;
        event(GHSip.GHEvent.CALL_ESTABLISHED, null, callId, dialog.peer, 200, "OK", renegotiate ? 1 : 0);
        return 0;
    }

    @Implementation
    protected int ghAlertCall(String callId, String headers) {
        return dialogs.containsKey(callId) ? 0 : GHError.INVALID_STATE.getCode();
    }

    @Implementation
    protected int ghHangupCall(String callId, int code, String reason, String headers) {
        Dialog dialog = dialogs.get(callId);
        if (dialog == null || dialog.ended) {
            return GHError.INVALID_STATE.getCode();
        }
        dialog.ended = true;
        dialog.hangupCode = code;
        dialog.hangupReason = reason;
        dialog.hangupHeaders = headers;
        event(GHSip.GHEvent.CALL_TERMINATED, null, callId, dialog.peer, 200, "OK", 0);
        return 0;
    }

    @Implementation
    protected int ghResponseCall(String callId, int code, String reason, String headers) {
        return dialogs.containsKey(callId) ? 0 : GHError.INVALID_STATE.getCode();
    }

    @Implementation
    protected int ghSendInfo(String callId, String[] headers) {
        if (!registered) {
            return GHError.INVALID_STATE.getCode();
        }
        infos.add(headers == null ? new String[0] : headers.clone());
        event(GHSip.GHEvent.INFO_RESPONSE, null, callId, null, 200, "OK", 0);
        return 0;
    }

    @Implementation
    protected int ghSendDtmf(String callId, String digits) {
        Dialog dialog = dialogs.get(callId);
        if (dialog == null || !dialog.established || dialog.ended) {
            return GHError.INVALID_STATE.getCode();
        }
        dialog.dtmf.add(digits);
        event(GHSip.GHEvent.CALL_INFO, null, callId, dialog.peer, 200, digits, 0);
        return 0;
    }

    @Implementation
    protected int ghAddCACert(String pemCert) {
        return 0;
    }

    @Implementation
    protected int ghNotifyNetworkState() {
        return 0;
    }

    @Implementation
    protected int ghGetCallInfo() {
        return dialogs.size();
    }

    @Implementation
    protected int ghSetLogFile(String fileName) {
        logFile = fileName;
        return 0;
    }

    @Implementation
    protected int ghModifyCall(String callId, String operation) {
        Dialog dialog = dialogs.get(callId);
        if (dialog == null || !dialog.established || dialog.ended) {
            return GHError.INVALID_STATE.getCode();
        }
        dialog.localSdp = operation;
        dialog.remoteSdp = dialog.farEnd.answer(operation);
        event(GHSip.GHEvent.CALL_ANSWER, dialog.remoteSdp, callId, dialog.peer, 200, "OK",
                renegotiate ? 1 : 0);
        return 0;
    }

    @Implementation
    protected int ghShutDown() {
        registered = false;
        initialized = false;
        dialogs.clear();
        infos.clear();
        return 0;
    }

    // ----------------------------------------------------------------- the host's side

    private static ShadowGHSip stack() {
        return Shadow.extract(GHSip.get());
    }

    /** The network between the device and the SIP server goes down (false) or comes back. */
    public static void setNetworkUp(boolean up) {
        networkUp = up;
    }

    public static boolean isRegistered() {
        return stack().registered;
    }

    /** False once the app has shut the stack down (GHSip.shutdown). */
    public static boolean isInitialized() {
        return stack().initialized;
    }

    /** The access point (caller id) and user of the last profile the app set up. */
    public static String profileAccessPoint() {
        return stack().accessPoint;
    }

    /**
     * The SIP server sends an INVITE from {@code from} with the far end's SDP offer; returns its
     * call id.
     */
    public static String raiseIncomingCall(String from, boolean earlyMedia) {
        ShadowGHSip stack = stack();
        String callId = newCallId();
        Dialog dialog = new Dialog(callId, from, true);
        dialog.remoteSdp = dialog.farEnd.offer();
        stack.dialogs.put(callId, dialog);
        stack.event(GHSip.GHEvent.CALL_INCOMING, dialog.remoteSdp, callId, from, earlyMedia ? 1 : 0,
                null, 0);
        return callId;
    }

    /** The far end hangs up the call (BYE), or cancels it while it is not answered. */
    public static void raiseRemoteHangup(String callId) {
        ShadowGHSip stack = stack();
        Dialog dialog = stack.dialogs.get(callId);
        if (dialog == null || dialog.ended) {
            return;
        }
        dialog.ended = true;
        stack.event(GHSip.GHEvent.CALL_TERMINATED, null, callId, dialog.peer,
                dialog.established ? 200 : 487, dialog.established ? "Normal Disconnect" : "Request Terminated", 0);
    }

    /** The dialog with this call id, or null. */
    public static Dialog dialog(String callId) {
        return callId == null ? null : stack().dialogs.get(callId);
    }

    /** The latest dialog with this peer, or null. */
    public static Dialog dialogWith(String peer) {
        Dialog found = null;
        synchronized (stack().dialogs) {
            for (Dialog dialog : stack().dialogs.values()) {
                if (dialog.peer != null && dialog.peer.equals(peer)) {
                    found = dialog;
                }
            }
        }
        return found;
    }

    /** The headers of every out-of-dialog INFO the app sent, oldest first. */
    public static List<List<String>> sentInfos() {
        List<List<String>> copy = new ArrayList<>();
        synchronized (stack().infos) {
            for (String[] headers : stack().infos) {
                copy.add(Arrays.asList(headers));
            }
        }
        return copy;
    }

    // ----------------------------------------------------------------- internals

    private void event(GHSip.GHEvent type, String caller, String callId, String target, int status,
                       String reason, int code) {
        GHSip sip = realSip;
        post(() -> {
            // each event answers something that crossed the network
            try {
                Thread.sleep(NETWORK_DELAY_MS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            ReflectionHelpers.callInstanceMethod(GHSip.class, sip, "ghEventHandler",
                ClassParameter.from(int.class, type.ordinal()),
                ClassParameter.from(String.class, caller),
                ClassParameter.from(String.class, callId),
                ClassParameter.from(String.class, target),
                ClassParameter.from(int.class, status),
                ClassParameter.from(String.class, reason),
                ClassParameter.from(int.class, code));
        });
    }

    private static synchronized void post(Runnable task) {
        if (eventThread == null || !eventThread.isAlive()) {
            eventThread = new HandlerThread("gh-native-events");
            eventThread.start();
            events = new Handler(eventThread.getLooper());
        }
        events.post(task);
    }

    private static String newCallId() {
        return String.format(Locale.US, "%016x@gh-native", RANDOM.nextLong());
    }

    /** The far party's media: its SDP offers and answers, with one host candidate. */
    static final class FarEnd {
        private final long sessionId = Math.abs(RANDOM.nextLong() % 1000000000000L);
        private final long ssrc = 1 + (RANDOM.nextInt() & 0x7fffffffL);
        private final int mediaPort = 20000 + RANDOM.nextInt(40000);
        private final String ufrag = random(4);
        private final String pwd = random(24);
        private final String fingerprint = fingerprint();
        private long version = 1;

        String offer() {
            return sdp("actpass", "sendrecv");
        }

        /** The answer to an offer: the complementary direction and DTLS role. */
        String answer(String offer) {
            String direction = "sendrecv";
            String setup = "active";
            if (offer != null) {
                for (String line : offer.split("\r?\n")) {
                    switch (line.trim()) {
                        case "a=sendonly": direction = "recvonly"; break;
                        case "a=recvonly": direction = "sendonly"; break;
                        case "a=inactive": direction = "inactive"; break;
                        case "a=setup:active": setup = "passive"; break;
                        default: break;
                    }
                }
            }
            return sdp(setup, direction);
        }

        private synchronized String sdp(String setup, String direction) {
            StringBuilder sdp = new StringBuilder()
                    .append("v=0").append(CRLF)
                    .append("o=- ").append(sessionId).append(' ').append(version++).append(" IN IP4 127.0.0.1").append(CRLF)
                    .append("s=-").append(CRLF)
                    .append("t=0 0").append(CRLF)
                    .append("a=group:BUNDLE audio").append(CRLF)
                    .append("m=audio ").append(mediaPort).append(" UDP/TLS/RTP/SAVPF 111 0 8 126").append(CRLF)
                    .append("c=IN IP4 127.0.0.1").append(CRLF)
                    .append("a=rtcp:").append(mediaPort).append(" IN IP4 127.0.0.1").append(CRLF)
                    .append("a=candidate:1 1 udp 2122260223 127.0.0.1 ").append(mediaPort).append(" typ host generation 0").append(CRLF)
                    .append("a=ice-ufrag:").append(ufrag).append(CRLF)
                    .append("a=ice-pwd:").append(pwd).append(CRLF)
                    .append("a=fingerprint:sha-256 ").append(fingerprint).append(CRLF)
                    .append("a=setup:").append(setup).append(CRLF)
                    .append("a=mid:audio").append(CRLF)
                    .append("a=").append(direction).append(CRLF)
                    .append("a=rtcp-mux").append(CRLF)
                    .append("a=rtpmap:111 opus/48000/2").append(CRLF)
                    .append("a=fmtp:111 minptime=10;useinbandfec=1").append(CRLF)
                    .append("a=rtpmap:0 PCMU/8000").append(CRLF)
                    .append("a=rtpmap:8 PCMA/8000").append(CRLF)
                    .append("a=rtpmap:126 telephone-event/8000").append(CRLF);
            if (direction.startsWith("send")) {
                sdp.append("a=ssrc:").append(ssrc).append(" cname:farend").append(CRLF)
                        .append("a=ssrc:").append(ssrc).append(" msid:farend farend-audio").append(CRLF);
            }
            return sdp.toString();
        }

        private static String random(int length) {
            String chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < length; i++) {
                builder.append(chars.charAt(RANDOM.nextInt(chars.length())));
            }
            return builder.toString();
        }

        private static String fingerprint() {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < 32; i++) {
                if (i > 0) builder.append(':');
                builder.append(String.format(Locale.US, "%02X", RANDOM.nextInt(256)));
            }
            return builder.toString();
        }
    }
}

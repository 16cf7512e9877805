/*
 * Exercises registration, outgoing and incoming calls, DTMF, hang-up stats, do-not-disturb refusal
 * and register failure through the VoIP client, and checks what ShadowGHSip records of each
 * dialog. setUp fills the GHSettings singleton before every test. Each test reaches a registered
 * client through register(), which runs initialize() and then waits for the client listener's
 * success event. The listeners write string events into copy-on-write lists, and await() polls
 * those lists while idling the main looper, so work queued there gets to run. tearDown turns the
 * network back on and shuts GH down, then waits for the native stack to stop so nothing carries
 * into the next test.
 */
package com.gh.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.gh.client.impl.GHClientImpl;
import com.gh.client.impl.settings.GHSettings;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.prinelin.dialer.service.model.pubnub.PubNubVoipModel;
import com.prinelin.dialer.util.GHConnectionListener;
import com.prinelin.dialer.util.GHUIConnectionListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import stubsip.ShadowGHSip;

/**
 * The VoIP client (GH → GHClientImpl → GHCallImpl → MediaManager/MediaConnection) over the SIP
 * stack and media engine stand-ins, driven as VoipHelper and VoipScreen drive it: settings from
 * the signed-in user, GH.initialize, GH.initClient, makeCall/answer with the UI listener wrapper.
 */
@RunWith(RobolectricTestRunner.class)
public class GHClientCallTest {

    /**
     * Used as the account's access point and VPS number in setUp, and as the calling side of the
     * outgoing calls.
     */
    private static final String ACCESS_POINT = "+15125550100";

    private Context context;
    /**
     * Event logs that the listener callbacks fill and that await() polls; copy-on-write lists let
     * the test thread iterate them while a callback may be adding from another thread.
     */
    private final List<String> clientEvents = new CopyOnWriteArrayList<>();
    private final List<GHCall> incomingCalls = new CopyOnWriteArrayList<>();
    private final List<String> callEvents = new CopyOnWriteArrayList<>();

    /**
     * Records client events as strings: "success" once registration completes and "failed:<code>"
     * on failure. Each incoming call is kept as the GHCall itself, and the incoming-call tests
     * take it from index 0.
     */
    private final GHClientListener clientListener = new GHClientListener() {
        @Override
        public void onSuccess() {
            clientEvents.add("success");
        }

        @Override
        public void onFailed(int error) {
            clientEvents.add("failed:" + error);
        }

        @Override
        public void onIncomingCall(GHCall call) {
            incomingCalls.add(call);
        }
    };

    /**
     * Wrapped in GHUIConnectionListener, as the app wraps its call listeners. Each callback
     * appends a tag, with the DTMF code or the error after a colon, so a test can wait on
     * "connected" or "dtmf:200" and check order by index.
     */
    private final GHCallListener callListener = new GHUIConnectionListener(new GHConnectionListener() {
        @Override
        public void onConnecting(GHCall call) {
            callEvents.add("connecting");
        }

        @Override
        public void onConnected(GHCall call) {
            callEvents.add("connected");
        }

        @Override
        public void onDisconnected(GHCall call, GHError error) {
            callEvents.add("disconnected:" + error);
        }

        @Override
        public void onDtmfInfo(GHCall call, int code) {
            callEvents.add("dtmf:" + code);
        }

        @Override
        public void onMediaQualityError(GHCall call, GHError error, String reason) {
            callEvents.add("quality:" + error);
        }
    });

    /**
     * Settings live in a singleton that outlasts each test, so every value the client reads is set
     * again here; do-not-disturb goes back to false because one test turns it on.
     */
    @Before
    public void setUp() {
        context = ApplicationProvider.getApplicationContext();
        // What VoipHelper.updateVoipSettings sets for a signed-in user.
        GHSettings settings = GHSettings.getInstance();
        settings.setClientProxyDomain("mobility.phonecorp-edge.example");
        settings.setStunUrl("stun:webclient-stun.ghuser.com:19302");
        settings.setClientProxyPort(443);
        settings.setClientProxyProtocol("wss");
        settings.setUserLogin("owner@example.com");
        settings.setAccessPoint(ACCESS_POINT);
        settings.setVpsNumber(ACCESS_POINT);
        settings.setRefreshCallOnNWChange(true);
        settings.setExpires(40);
        settings.setExtensionId("1001");
        settings.setVpsId("2002");
        settings.setAuthToken("access-token-1");
        settings.setDeviceId("device-1");
        settings.setUAInfo("Android test");
        settings.setDoNotDistrurb(false);
    }

    @After
    public void tearDown() {
        // Turned back on because registerFailureIsReportedToTheListener takes the network down,
        // and the next test must be able to register.
        ShadowGHSip.setNetworkUp(true);
        GH.shutdown(context);
        // GHImpl shuts the native stack down two seconds later; wait so the next test starts clean.
        await("native shutdown", () -> !ShadowGHSip.isInitialized());
    }

    @Test
    public void registersWithTheAccessToken() {
        GHClientImpl client = register();

        assertEquals(GHClient.State.READY, client.getState());
        assertTrue(ShadowGHSip.isRegistered());
        // The registration must have used the access point from setUp, which ShadowGHSip keeps in
        // the profile it registered.
        assertEquals(ACCESS_POINT, ShadowGHSip.profileAccessPoint());
    }

    @Test
    public void initializedAgainRightAfterShutdownKeepsItsStack() throws Exception {
        register();
        GH.shutdown(context);
        // Cleared so that register() waits for a success event from this second initialization,
        // not the one left over from the first.
        clientEvents.clear();

        register();
        // past the two seconds after which a shutdown stops the native stack
        Thread.sleep(2500);
        // The stop that the first shutdown scheduled must not tear down the stack the second
        // initialization registered.
        assertTrue(ShadowGHSip.isRegistered());
    }

    @Test
    public void outgoingCallConnectsSendsDtmfAndHangsUp() throws Exception {
        GHClientImpl client = register();

        GHCall call = client.makeCall(ACCESS_POINT, "+15125550199", null, callListener);
        await("connected", () -> callEvents.contains("connected"));
        // "connecting" must have arrived before "connected", so the listener saw both phases in
        // order.
        assertEquals("connecting", callEvents.get(0));
        assertEquals(GHCall.State.CONNECTED, call.getState());
        ShadowGHSip.Dialog dialog = ShadowGHSip.dialogWith("+15125550199");
        assertNotNull(dialog);
        assertEquals("+15125550199", dialog.peer);
        // The offer sent to the far end carries ICE candidates and a two-way media direction.
        assertTrue(dialog.localSdp.contains("a=candidate:"));
        assertTrue(dialog.localSdp.contains("a=sendrecv"));

        call.sendDigit("5");
        // The digit lands in the dialog's DTMF list, and the far end's answer comes back through
        // onDtmfInfo with code 200.
        await("DTMF answered", () -> callEvents.contains("dtmf:200"));
        assertEquals(List.of("5"), dialog.dtmf);

        call.disconnect();
        await("hung up", () -> call.getState() == GHCall.State.DISCONNECTED);
        assertTrue(dialog.ended);
        // After hang-up the dialog is ended, the client holds no active call, and no media quality
        // error was raised during the call.
        assertFalse(client.isCallActive());
        assertFalse(callEvents.stream().anyMatch(e -> e.startsWith("quality:")));
    }

    @Test
    public void hangUpCarriesTheCallsMediaStatsAsKeyValuePairs() throws Exception {
        GHClientImpl client = register();
        GHCall call = client.makeCall(ACCESS_POINT, "+15125550199", null, callListener);
        await("connected", () -> callEvents.contains("connected"));
        ShadowGHSip.Dialog dialog = ShadowGHSip.dialogWith("+15125550199");
        // the first media stats are taken as the media connects
        Object media = ReflectionHelpers.getField(call, "mediaManager");
        await("the first media stats", () -> ReflectionHelpers.getField(media, "mediaStats") != null);

        // Hanging up only after the stats exist makes sure the hang-up has stats to carry.
        call.disconnect();
        await("hung up", () -> dialog.ended);
        // the media stats read as "key":"value" pairs, the call's id and far end among them
        JsonObject stats = JsonParser.parseString("{" + dialog.hangupHeaders + "}").getAsJsonObject();
        // Wrapped in braces, the pairs parse as one JSON object; CI must equal the dialog's own
        // call id and TO the dialled number.
        assertEquals("QoS Stats", stats.get("short_message").getAsString());
        assertEquals(dialog.callId, stats.get("CI").getAsString());
        assertEquals("+15125550199", stats.get("TO").getAsString());
    }

    @Test
    public void callWhileAnotherIsActiveIsRefused() throws Exception {
        GHClientImpl client = register();
        GHCall first = client.makeCall(ACCESS_POINT, "+15125550199", null, callListener);

        try {
            // While the first call is still active, a second makeCall must throw GHException with
            // exactly this message.
            client.makeCall(ACCESS_POINT, "+15125550198", null, callListener);
            fail("second call placed");
        } catch (GHException expected) {
            assertEquals("Call Already in Progress", expected.getMessage());
        }
        // Ends the first call so that tearDown shuts down with no call in progress.
        first.disconnect();
    }

    @Test
    public void incomingCallIsAnswered() throws Exception {
        register();

        // Raises an incoming call from this number and returns the call id under which its dialog
        // is later looked up.
        String callId = ShadowGHSip.raiseIncomingCall("+15125550123", true);
        await("incoming call", () -> !incomingCalls.isEmpty());
        GHCall call = incomingCalls.get(0);
        assertTrue(call.isIncoming());
        assertEquals("+15125550123", call.getPeerName());
        // The call listener can only be attached now, because the call object first reaches the
        // test through onIncomingCall.
        call.setCallCtrlListener(callListener);
        // early media: the answer SDP is ready while it rings, before the user answers
        await("media ready", () -> call.getState() == GHCall.State.MEDIA_SETUP_DONE);

        call.answer();
        await("connected", () -> callEvents.contains("connected"));
        ShadowGHSip.Dialog dialog = ShadowGHSip.dialog(callId);
        // Answering establishes the dialog recorded under the raised call id.
        assertTrue(dialog.established);
        // the answer the app sent takes the active DTLS role against the far end's actpass offer
        assertTrue(dialog.localSdp.contains("a=setup:active"));
        assertEquals(GHCall.State.CONNECTED, call.getState());
    }

    @Test
    public void incomingCallAnnouncedOverPubNubIsAnsweredThroughItsPickupTarget() throws Exception {
        GHClientImpl client = register();
        // a VoIP "Originate" message as PubNub or FCM delivers it; the push handler names the channel
        PubNubVoipModel model = new Gson().fromJson("{\"Subtype\":\"Originate\","
                + "\"VpsID\":\"2002\",\"ANI\":\"+15125550123\",\"DNIS\":\"5125550100\","
                + "\"AP\":\"+15125550100\",\"LegID\":\"leg7\",\"CallGroupID\":\"grp3\","
                + "\"Addr\":\"pbx.example\"}", PubNubVoipModel.class);
        // The channel id starts the pickup target. Channel gh.2002_5125550100, CallGroupID grp3
        // and LegID leg7 are joined with underscores after "pickup-", and Addr pbx.example becomes
        // the host, as the assertion on dialog.target spells out.
        model.setChannelId("gh.2002_5125550100");

        // VoipScreen.inviteToCall: the call is picked up by dialling the announced leg
        GHCall call = client.makeCall(model.getANI(), model.getAP(), model.buildTarget(), callListener);
        await("connected", () -> callEvents.contains("connected"));

        // The ANI goes where the other tests pass the access point, and the AP is the dialled
        // number, so the dialog is found by the AP.
        ShadowGHSip.Dialog dialog = ShadowGHSip.dialogWith("+15125550100");
        assertEquals("sip:pickup-gh.2002_5125550100_grp3_leg7@pbx.example", dialog.target);
        assertEquals(GHCall.State.CONNECTED, call.getState());
    }

    @Test
    public void incomingCallIsRejected() throws Exception {
        GHClientImpl client = register();

        String callId = ShadowGHSip.raiseIncomingCall("+15125550123", true);
        await("incoming call", () -> !incomingCalls.isEmpty());
        GHCall call = incomingCalls.get(0);
        call.setCallCtrlListener(callListener);

        // VoipScreen.reject: reject, then end the call
        call.reject();
        call.disconnect();

        // The rejected call's dialog ends without ever being established, and the client is left
        // with no active call.
        ShadowGHSip.Dialog dialog = ShadowGHSip.dialog(callId);
        assertTrue(dialog.ended);
        assertFalse(dialog.established);
        assertEquals(GHCall.State.DISCONNECTED, call.getState());
        assertFalse(client.isCallActive());
    }

    @Test
    public void incomingCallIsRefusedWhileDoNotDisturb() {
        register();
        // Turned on after registration, so only the incoming call is affected.
        GHSettings.getInstance().setDoNotDistrurb(true);

        String callId = ShadowGHSip.raiseIncomingCall("+15125550123", true);
        await("refused", () -> ShadowGHSip.dialog(callId).ended);

        // The call is refused on the SIP side with USER_NOT_AVAILABLE's code and a reason text,
        // and onIncomingCall never runs.
        assertEquals(Integer.valueOf(GHError.USER_NOT_AVAILABLE.getCode()), ShadowGHSip.dialog(callId).hangupCode);
        assertEquals("Do Not Disturb", ShadowGHSip.dialog(callId).hangupReason);
        assertTrue(incomingCalls.isEmpty());
    }

    @Test
    public void registerFailureIsReportedToTheListener() {
        // Taken down before initialization so that registration fails; tearDown turns it back on.
        ShadowGHSip.setNetworkUp(false);

        // initialize() rather than register(), which would wait for a success event that never
        // comes and then time out.
        GHClientImpl client = initialize();
        await("failure", () -> !clientEvents.isEmpty());

        // Exactly one event reaches the client listener: the failure, with CONNECTION_DOWN's code.
        assertEquals(List.of("failed:" + GHError.CONNECTION_DOWN.getCode()), clientEvents);
        assertEquals(GHClient.State.FAILED, client.getState());
    }

    /**
     * Initializes the client and blocks until the client listener reports success, failing once
     * await's ten-second limit passes.
     */
    private GHClientImpl register() {
        GHClientImpl client = initialize();
        await("registered", () -> clientEvents.contains("success"));
        return client;
    }

    /** VoipHelper.initVoipClient: GH.initialize, and on onInitialized GH.initClient. */
    private GHClientImpl initialize() {
        // Array and list holders, because the anonymous listener can only write to effectively
        // final locals. The asserts that follow require onInitialized to have run before
        // GH.initialize returned.
        GHClientImpl[] client = new GHClientImpl[1];
        List<Exception> errors = new CopyOnWriteArrayList<>();
        try {
            GH.initialize(context, new GH.InitListener() {
                @Override
                public void onInitialized() {
                    client[0] = (GHClientImpl) GH.initClient(clientListener);
                }

                @Override
                public void onError(Exception ex) {
                    errors.add(ex);
                }
            });
        } catch (GHException e) {
            // A checked GHException from initialization fails the test as an AssertionError.
            throw new AssertionError(e);
        }
        assertTrue(errors.isEmpty());
        assertNotNull(client[0]);
        return client[0];
    }

    /**
     * Polls the condition until it holds and fails with the given label after ten seconds. Each
     * pass idles Robolectric's main looper, so tasks posted there run, then sleeps 5 ms so other
     * threads can make progress.
     */
    private static void await(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}

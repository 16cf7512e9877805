/*
 * Drives Wi-Fi calling end to end under Robolectric, against a stub backend and a shadowed SIP
 * stack. Each test starts a fresh BackendServer and turns Wi-Fi calling on through the
 * voip_enabled preference. It then waits for the VoIP client to register, works the UI and checks
 * what ShadowGHSip recorded. Outgoing tests dial from the keypad and follow the SIP dialog that
 * dialogTo finds. Incoming tests build the FCM push by hand, feed it to PubNubFCMService, then
 * fire the ringing notification's answer or reject action. The network flag and CallsUi are static
 * shared state, so teardown restores the network and resets CallsUi after stopping the server.
 */
package com.prinelin.dialer.ui.screen;

import static com.prinelin.dialer.ui.screen.CallsUi.waitFor;
import static com.prinelin.dialer.ui.screen.CallsUi.waitShown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.Context;
import android.media.AudioManager;

import androidx.appcompat.widget.SwitchCompat;
import androidx.test.core.app.ApplicationProvider;

import com.prinelin.dialer.FcmHost;
import com.prinelin.dialer.GHMApplication;
import com.prinelin.dialer.R;
import com.google.firebase.messaging.RemoteMessage;
import com.prinelin.dialer.di.AppComponent;
import com.prinelin.dialer.receiver.PubNubFCMService;
import com.prinelin.dialer.receiver.VoipRejectIncomingCallReceiver;
import com.prinelin.dialer.service.UserDataHelper;
import com.prinelin.dialer.ui.activity.BaseActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import flow.Flow;
import stubserver.BackendServer;
import stubsip.ShadowGHSip;

/** Wi-Fi (VoIP) calls placed from the keypad (in-call controls and keypad, a call that can't connect) and received (answered, rejected). */
@RunWith(RobolectricTestRunner.class)
public class VoipJobTest {
    /**
     * One stub backend per test, started before and stopped after each; the static helpers take it
     * as a parameter instead of reading this field.
     */
    private BackendServer server;

    @Before
    public void startServer() throws Exception {
        server = BackendServer.start();
    }

    @After
    public void stopServer() throws Exception {
        // The network flag is static shadow state; restoring it here keeps a test that took the
        // network down, even one that failed, from leaking that into the next test.
        ShadowGHSip.setNetworkUp(true);
        server.stop();
        // Reset after the server stops, so CallsUi's shared state starts empty for the next test.
        CallsUi.reset();
    }

    /** Signed in, home shown, Wi-Fi calling turned on (as Call settings does), the VoIP client registered. */
    static Activity homeWithWifiCalling(BackendServer server) throws Exception {
        CallsUi.grantPermissions();
        Activity activity = CallsUi.home(server);
        // The app's own dependency component, reached through the Application, so the test reads
        // and writes the same preferences and VoIP helper the app uses.
        AppComponent component = ((GHMApplication) ApplicationProvider.getApplicationContext()).getComponent();
        // Writing the preference is what sets registration going here; the wait below polls until
        // the helper reports the client initialised, and fails with the given description
        // otherwise.
        component.sharedPreferences().getBoolean("voip_enabled").set(true);
        waitFor(() -> component.provideVoipHelper().isClientInitialized(), "the VoIP client's registration");
        return activity;
    }

    /** The SIP dialog the app placed to this number, in whichever form it dialled it. */
    static ShadowGHSip.Dialog dialogTo(String national) {
        // Tries the international, trunk-prefixed and bare national forms in that order and
        // returns the first dialog found, e.g. 6175550142 is looked up as +16175550142, then
        // 16175550142, then 6175550142; null when none exists, which tests assert for a call never
        // placed.
        for (String form : new String[] {"+1" + national, "1" + national, national}) {
            ShadowGHSip.Dialog dialog = ShadowGHSip.dialogWith(form);
            if (dialog != null) return dialog;
        }
        return null;
    }

    @Test
    public void wifiCallingTurnedOnAndOffInCallSettings() throws Exception {
        CallsUi.grantPermissions();
        // The token is issued before Wi-Fi calling is switched on, so the cell-number registration
        // checked below has a token to complete with.
        FcmHost.issueToken(ApplicationProvider.getApplicationContext(), "fcm-registration-token-1");
        Activity activity = CallsUi.home(server);
        CallsUi.tab(activity, R.id.Settings);
        CallsUi.click(activity, R.id.rl_call_settings);
        SwitchCompat wifiCalling = (SwitchCompat) waitShown(activity, R.id.wifi_calling_switch);
        // A fresh install starts with Wi-Fi calling off, so the first click turns it on and the
        // second turns it off.
        assertFalse(wifiCalling.isChecked());

        wifiCalling.performClick();
        AppComponent component = ((GHMApplication) ApplicationProvider.getApplicationContext()).getComponent();
        waitFor(() -> component.provideVoipHelper().isClientInitialized(), "the VoIP client's registration");
        // the SIP client registered for the business line, and this cell for its VoIP calls (PubNub auth)
        assertEquals("+15555550100", ShadowGHSip.profileAccessPoint());
        // String.valueOf turns a missing preference into the text "null", so the check keeps
        // polling until a number is stored; endsWith accepts the number with any prefix.
        waitFor(() -> String.valueOf(component.sharedPreferences().getString("registered_cell_number").get()).endsWith("6175550123"),
                "this cell registered for VoIP calls");

        // Idle lets the app finish the change before the preference and the switch are both
        // checked as off.
        wifiCalling.performClick();
        CallsUi.idle();
        assertFalse(component.sharedPreferences().getBoolean("voip_enabled").get());
        assertFalse(wifiCalling.isChecked());
    }

    @Test
    public void voipCallFromKeypadWithInCallControlsAndKeypad() throws Exception {
        Activity activity = homeWithWifiCalling(server);
        CallsUi.tab(activity, R.id.Dialer);
        KeypadJobTest.dial(activity, "6175550142");
        CallsUi.click(activity, R.id.dialer_key_start_call);

        // the call screen, connected to the far end
        waitShown(activity, R.id.tv_status_text);
        // The top of Flow's history is the screen on display, so this checks the dial opened the
        // VoIP call screen.
        assertTrue(Flow.get(activity).getHistory().top() instanceof VoipScreen);
        // One-element array so the lambda, which may only capture effectively final locals, can
        // hand the found dialog out to the later checks.
        ShadowGHSip.Dialog[] dialog = new ShadowGHSip.Dialog[1];
        waitFor(() -> (dialog[0] = dialogTo("6175550142")) != null && dialog[0].established, "the established call");
        // Waits until the mute button is both shown and enabled; waitShownQuietly checks once and
        // returns false instead of waiting, so it can sit inside this poll.
        waitFor(() -> waitShownQuietly(activity, R.id.wifi_call_mute) && activity.findViewById(R.id.wifi_call_mute).isEnabled(),
                "the in-call controls");

        // speaker on, then the in-call keypad sends a digit to the call
        CallsUi.click(activity, R.id.wifi_call_speaker);
        AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        // The speaker button must switch the platform AudioManager's speakerphone, which
        // Robolectric's shadow reports back.
        assertTrue(audio.isSpeakerphoneOn());
        CallsUi.click(activity, R.id.wifi_call_dial);
        waitShown(activity, R.id.voip_keypad_digits);
        // The in-call keypad is driven with the same dialling helper as the main keypad; the digit
        // must reach the SIP dialog as DTMF.
        KeypadJobTest.dial(activity, "5");
        // The supplier form puts the DTMF seen so far into the failure message.
        waitFor(() -> dialog[0].dtmf.contains("5"), () -> "the digit 5 sent, not " + dialog[0].dtmf);

        // hang up from the keypad: the call ends and the screen leaves
        CallsUi.click(activity, R.id.voip_keypad_end_call);
        waitFor(() -> dialog[0].ended, "the call ended");
        waitFor(() -> !(Flow.get(activity).getHistory().top() instanceof VoipScreen), "the call screen closed");
    }

    @Test
    public void voipCallThatCannotConnectEndsTheCallScreen() throws Exception {
        Activity activity = homeWithWifiCalling(server);
        // With the network down the SIP shadow can't set the call up; teardown brings it back.
        ShadowGHSip.setNetworkUp(false);
        CallsUi.tab(activity, R.id.Dialer);
        KeypadJobTest.dial(activity, "6175550142");
        CallsUi.click(activity, R.id.dialer_key_start_call);

        waitFor(() -> Flow.get(activity).getHistory().top() instanceof VoipScreen, "the call screen");
        waitFor(() -> !(Flow.get(activity).getHistory().top() instanceof VoipScreen), "the call screen closed");
        // No dialog was ever created for the number, and the activity stays alive: only the call
        // screen closes.
        assertEquals(null, dialogTo("6175550142"));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void voipCallGivenUpWhileTheClientCannotRegisterIsNotPlacedLater() throws Exception {
        Activity activity = homeWithWifiCalling(server);
        CallsUi.tab(activity, R.id.Dialer);
        KeypadJobTest.dial(activity, "6175550142");
        // the Wi-Fi network comes back: the client registers again, and the SIP server is out of reach
        ShadowGHSip.setNetworkUp(false);
        start.StartApp.deviceOnline(ApplicationProvider.getApplicationContext());
        CallsUi.click(activity, R.id.dialer_key_start_call);

        waitFor(() -> Flow.get(activity).getHistory().top() instanceof VoipScreen, "the call screen");
        waitFor(() -> !(Flow.get(activity).getHistory().top() instanceof VoipScreen), "the call screen closed");

        // the SIP server is back: the client registers again, and the call given up on stays unplaced
        ShadowGHSip.setNetworkUp(true);
        // The online signal is sent again after the network returns so the client retries
        // registration, which the wait below confirms.
        start.StartApp.deviceOnline(ApplicationProvider.getApplicationContext());
        AppComponent component = ((GHMApplication) ApplicationProvider.getApplicationContext()).getComponent();
        waitFor(() -> component.provideVoipHelper().isClientInitialized(), "the VoIP client's registration");
        // Idle lets any queued work run first, so a call still held from before would show as
        // active here.
        CallsUi.idle();
        // Asks the SIP client singleton directly: no call is active even though registration has
        // now succeeded.
        assertFalse(com.gh.client.impl.GHImpl.getInstance().getClient().isCallActive());
    }

    /** The VoIP push FCM hands over when a call to the business line rings this device. */
    private RemoteMessage incomingCallPush() {
        // The VpsID comes from the signed-in user, so the push matches the account the app holds.
        UserDataHelper user = ((GHMApplication) ApplicationProvider.getApplicationContext()).getComponent().userDataHelper();
        Map<String, String> data = new HashMap<>();
        data.put("Type", "10000");
        data.put("Subtype", "Originate");
        // The clock in milliseconds times 1000, i.e. microseconds.
        data.put("Timestamp", String.valueOf(System.currentTimeMillis() * 1000));
        data.put("VpsID", user.getVpsId().toString());
        data.put("DNIS", "+16175550123"); // the cell number this device registered
        data.put("ANI", "+16175550142");
        data.put("AP", "+15555550100");
        data.put("CallerIDName", "Pat Rivera");
        data.put("LegID", "leg-1");
        data.put("CallGroupID", "group-1");
        data.put("PstnLegID", "pstn-1");
        data.put("Addr", "mobility.phonecorp-edge.example");
        data.put("Hostname", "mobility.phonecorp-edge.example");
        // Only a data map is set, the form in which onMessageReceived gets the push.
        return new RemoteMessage.Builder("sender@fcm.googleapis.com").setData(data).build();
    }

    private static Notification ringing() throws InterruptedException {
        NotificationManager manager = (NotificationManager) ApplicationProvider.getApplicationContext()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        Notification[] shown = new Notification[1];
        // Polls the shadowed NotificationManager for the notification posted under id 7475 and
        // returns it once it appears.
        waitFor(() -> (shown[0] = shadowOf(manager).getNotification(7475)) != null, "the incoming-call notification");
        return shown[0];
    }

    private static boolean infoSent(String action) {
        // Each sent SIP INFO is a list of header lines; this is true when any of them is exactly
        // the X-FollowMe-Action header for the given action, so Delivered and Rejected are told
        // apart.
        for (List<String> headers : ShadowGHSip.sentInfos()) {
            if (headers.contains("X-FollowMe-Action: " + action)) return true;
        }
        return false;
    }

    /** Wi-Fi calling on with the device's FCM token issued: the PubNub auth registers this cell for VoIP calls. */
    private static void readyForIncomingCalls(BackendServer server) throws Exception {
        FcmHost.issueToken(ApplicationProvider.getApplicationContext(), "fcm-registration-token-1");
        // Run after the token is issued, so the registration awaited below can complete.
        homeWithWifiCalling(server);
        AppComponent component = ((GHMApplication) ApplicationProvider.getApplicationContext()).getComponent();
        waitFor(() -> String.valueOf(component.sharedPreferences().getString("registered_cell_number").get()).endsWith("6175550123"),
                "this cell registered for VoIP calls");
    }

    @Test
    public void incomingVoipCallAnsweredFromItsNotification() throws Exception {
        readyForIncomingCalls(server);
        // The push goes straight into onMessageReceived of a service Robolectric creates, the same
        // entry point FCM calls.
        Robolectric.setupService(PubNubFCMService.class).onMessageReceived(incomingCallPush());
        Notification incoming = ringing();
        assertEquals("Pat Rivera", incoming.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertTrue("the server told the call reached this device", infoSent("Delivered"));

        // "Answer": the call screen picks the call up
        Intent[] answer = shadowOf(incoming.actions[1].actionIntent).getSavedIntents();
        // The last saved intent launches a fresh BaseActivity, as tapping Answer would.
        Activity call = Robolectric.buildActivity(BaseActivity.class, answer[answer.length - 1]).setup().get();
        waitFor(() -> Flow.get(call).getHistory().top() instanceof VoipScreen, "the call screen");
        // connected: the caller's name as the status, the in-call controls live
        android.widget.TextView status = (android.widget.TextView) waitShown(call, R.id.tv_status_text);
        // Answered means the caller's name has replaced the status text and mute is enabled; the
        // supplier reports the status seen instead.
        waitFor(() -> "Pat Rivera".equals(status.getText().toString()) && call.findViewById(R.id.wifi_call_mute).isEnabled(),
                () -> "the answered call, not " + status.getText());
    }

    @Test
    public void incomingVoipCallRejectedFromItsNotification() throws Exception {
        readyForIncomingCalls(server);
        Robolectric.setupService(PubNubFCMService.class).onMessageReceived(incomingCallPush());
        Notification incoming = ringing();

        Intent reject = shadowOf(incoming.actions[0].actionIntent).getSavedIntent();
        // The reject intent is handed straight to the receiver rather than broadcast.
        new VoipRejectIncomingCallReceiver().onReceive(ApplicationProvider.getApplicationContext(), reject);
        waitFor(() -> infoSent("Rejected"), "the rejection sent to the server");
        // No dialog to the business line exists afterwards: the rejected call is never picked up
        // over SIP.
        assertEquals(null, dialogTo("5555550100"));
    }

    private static boolean waitShownQuietly(Activity activity, int id) {
        // Checks once, without waiting: false when the view is absent or not shown.
        return activity.findViewById(id) != null && activity.findViewById(id).isShown();
    }
}

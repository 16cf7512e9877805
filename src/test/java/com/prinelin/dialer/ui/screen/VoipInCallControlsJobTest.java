/*
 * Places a Wi-Fi call from the keypad with the SIP layer shadowed, then drives the call screen's
 * mute and hold buttons. It checks both the icons' resource ids and the DTMF that the shadow
 * dialog records. Muting twice only swaps the icon back and forth and sends no tones. Hold sends
 * "#" twice and resuming sends "2", and the call stays up throughout.
 */
package com.prinelin.dialer.ui.screen;

import static com.prinelin.dialer.ui.screen.CallsUi.waitFor;
import static com.prinelin.dialer.ui.screen.CallsUi.waitShown;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ImageView;

import com.prinelin.dialer.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.BackendServer;
import stubsip.ShadowGHSip;

/** The in-call mute and hold of a Wi-Fi call, through the call screen's controls. */
@RunWith(RobolectricTestRunner.class)
public class VoipInCallControlsJobTest {
    private BackendServer server;

    @Before
    public void startServer() throws Exception {
        server = BackendServer.start();
    }

    @After
    public void stopServer() throws Exception {
        server.stop();
        CallsUi.reset();
    }

    private static int icon(Activity activity, int id) {
        // Returns the resource id the ImageView's drawable was created from, via its shadow, for
        // comparison with R.drawable ids.
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void callMutedAndHeldFromTheCallScreen() throws Exception {
        Activity activity = VoipJobTest.homeWithWifiCalling(server);
        CallsUi.tab(activity, R.id.Dialer);
        KeypadJobTest.dial(activity, "6175550142");
        CallsUi.click(activity, R.id.dialer_key_start_call);
        ShadowGHSip.Dialog[] dialog = new ShadowGHSip.Dialog[1];
        // The assignment inside the lambda keeps the matched dialog for later checks; the wait
        // ends only once it is established.
        waitFor(() -> (dialog[0] = VoipJobTest.dialogTo("6175550142")) != null && dialog[0].established, "the established call");
        // The mute control may be present before it is shown or enabled, so all three are checked.
        waitFor(() -> activity.findViewById(R.id.wifi_call_mute) != null && activity.findViewById(R.id.wifi_call_mute).isShown()
                && activity.findViewById(R.id.wifi_call_mute).isEnabled(), "the in-call controls");
        assertEquals(R.drawable.ic_voip_unmute, icon(activity, R.id.iv_mute_icon));

        // mute: the microphone is cut on this side only, nothing is signalled to the far end
        CallsUi.click(activity, R.id.wifi_call_mute);
        waitFor(() -> icon(activity, R.id.iv_mute_icon) == R.drawable.ic_voip_mute, "the call muted");
        CallsUi.click(activity, R.id.wifi_call_mute);
        waitFor(() -> icon(activity, R.id.iv_mute_icon) == R.drawable.ic_voip_unmute, "the call unmuted");
        // Copying into an ArrayList makes equals compare contents whatever type dtmf is; an empty
        // list means muting signalled nothing.
        assertEquals(new ArrayList<String>(), new ArrayList<>(dialog[0].dtmf));

        // hold: the server is told with "##", and resumed with "2" (a call this side placed)
        CallsUi.click(activity, R.id.wifi_call_hold);
        // Waits for at least two tones, so both "#" have arrived before the hold icon is checked.
        waitFor(() -> dialog[0].dtmf.size() >= 2, () -> "the hold tones, not " + dialog[0].dtmf);
        assertEquals(R.drawable.ic_voip_hold_active, icon(activity, R.id.hold_button_icon));
        CallsUi.click(activity, R.id.wifi_call_hold);
        waitFor(() -> dialog[0].dtmf.size() >= 3, () -> "the resume tone, not " + dialog[0].dtmf);
        assertEquals(Arrays.asList("#", "#", "2"), new ArrayList<>(dialog[0].dtmf));
        assertEquals(R.drawable.ic_voip_hold, icon(activity, R.id.hold_button_icon));
        // Hold and resume leave the dialog up.
        assertEquals(false, dialog[0].ended);
    }
}

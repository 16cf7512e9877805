/*
 * Drives the app's takeover of calls placed from the phone's own dialler, under Robolectric
 * against a stub backend. Each test signs in to home with a stored "Making calls" type. It
 * registers a lowest-priority receiver that counts how often the broadcast reaches the phone's
 * dialler, then sends the system's ordered new-outgoing-call broadcast. When interception is on,
 * the count stays at 0 and a new ACTION_CALL carrying the gateway extra is started. In ask mode,
 * the choice activity is built from the intent the receiver started, and it is answered through
 * JobSteps. The backend is started fresh before every test, and after each one it is stopped and
 * CallsUi is reset.
 */
package com.prinelin.dialer.ui.screen;

import static com.prinelin.dialer.ui.screen.CallsUi.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.test.core.app.ApplicationProvider;

import com.prinelin.dialer.GHMApplication;
import com.prinelin.dialer.receiver.OutgoingCallReceiver;
import com.prinelin.dialer.ui.activity.OutgoingCallAskActivity;
import com.prinelin.dialer.ui.screen.settings.JobSteps;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.function.Predicate;
import java.util.function.Supplier;

import stubserver.BackendServer;

/**
 * A call placed from the phone's own dialler is taken over and goes out through the business line's call-out;
 * set to ask, it is held back and the user's choice places it on the business line or from the cell.
 */
@RunWith(RobolectricTestRunner.class)
public class InterceptCallJobTest {
    /**
     * Matches any started activity whose action is ACTION_CALL, whatever its data or component, so
     * the call placed again through the call-out and the cell call are both found by it.
     */
    private static final Predicate<Intent> CALL = started -> Intent.ACTION_CALL.equals(started.getAction());
    /**
     * A new stub backend for each test; interceptingHome signs in against it, so it has to be
     * running before a test body starts.
     */
    private BackendServer server;

    @Before
    public void startServer() throws Exception {
        server = BackendServer.start();
    }

    @After
    public void stopServer() throws Exception {
        server.stop();
        // Reset only after the server stops, so the shared UI helper state of one test does not
        // carry into the next.
        CallsUi.reset();
    }

    @Test
    public void callFromThePhonesDiallerGoesOutThroughCallOut() throws Exception {
        Application app = interceptingHome(OutgoingCallReceiver.InterceptCallType.ENABLED);
        // The counter must be registered before dial, so that it is already in the ordered chain
        // when the broadcast goes out.
        int[] placedByPhone = phoneCalls(app);
        dial(app);

        // waitStarted passes over activities started before the match (such as those from signing
        // in) and takes the first ACTION_CALL; the message supplier reads the toast only when the
        // wait fails.
        Intent call = waitStarted(app, CALL, () -> "the call placed again through the call-out; toast " + CallsUi.toastText());
        // the phone's own call is cancelled, and placed to the same number through the call-out number the backend gave
        CallsUi.idle();
        // A count of 0 means the broadcast never reached the receiver registered at priority
        // -1000.
        assertEquals(0, placedByPhone[0]);
        // The scheme-specific part of "tel:+16175550142" is "+16175550142": the 10 digits dialled
        // come back in +1 form.
        assertEquals("+16175550142", call.getData().getSchemeSpecificPart());
        // The gateway extra holds a URI; its scheme-specific part is the call-out number the stub
        // backend handed out.
        assertEquals("+16175550190", Uri.parse(call.getStringExtra("com.android.phone.extra.GATEWAY_URI")).getSchemeSpecificPart());
    }

    @Test
    public void askedCallGoesOutOnTheBusinessLineThroughCallOut() throws Exception {
        // Signs in with ENABLED_ON_ASK; by the time the built choice activity is returned, its
        // dialog is up and the phone's count is confirmed to be 0.
        Activity ask = heldBackAndAsked(phoneCallsAsked());
        // The positive button chooses the business line.
        JobSteps.answer(AlertDialog.BUTTON_POSITIVE);

        Intent call = CallsUi.waitDialled(ask);
        assertEquals("+16175550142", call.getData().getSchemeSpecificPart());
        assertEquals("+16175550190", Uri.parse(call.getStringExtra("com.android.phone.extra.GATEWAY_URI")).getSchemeSpecificPart());
    }

    @Test
    public void askedCallGoesOutFromTheCellLetThroughOnce() throws Exception {
        int[] placedByPhone = phoneCallsAsked();
        heldBackAndAsked(placedByPhone);
        // The negative button chooses the cell.
        JobSteps.answer(AlertDialog.BUTTON_NEGATIVE);

        Application app = ApplicationProvider.getApplicationContext();
        // The cell call keeps the number exactly as dialled, "tel:6175550142", without the +1 form
        // the call-out path gives it.
        assertEquals("tel:6175550142", waitStarted(app, CALL, () -> "the cell call").getData().toString());
        // the phone places that call: the interception lets it through this once
        dial(app);
        CallsUi.idle();
        assertEquals(1, placedByPhone[0]);
    }

    /** Home signed in, with "Making calls" set to ask; counts the phone's own calls. */
    private int[] phoneCallsAsked() throws Exception {
        // ENABLED_ON_ASK is written before the counter registers, so no broadcast is counted under
        // an earlier setting.
        return phoneCalls(interceptingHome(OutgoingCallReceiver.InterceptCallType.ENABLED_ON_ASK));
    }

    /** A number dialled in the phone's dialler is held back and the app's choice opens, as the system starts it. */
    private static Activity heldBackAndAsked(int[] placedByPhone) throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        // The broadcast must be sent first, so the receiver's delayed opening of the choice is
        // queued on the main looper.
        dial(app);
        // the receiver opens the choice 100 ms after it holds the call back
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // The choice is found by its component's class name; intents without an explicit component
        // have a null component, hence the null check first.
        Intent asking = waitStarted(app, started -> started.getComponent() != null
                && OutgoingCallAskActivity.class.getName().equals(started.getComponent().getClassName()), () -> "the choice of line");
        // Checked while the choice is pending: the phone's dialler has still not seen the call.
        assertEquals(0, placedByPhone[0]);
        // Robolectric records started activities without launching them, so the activity is built
        // from the captured intent and taken through its lifecycle by setup.
        Activity ask = Robolectric.buildActivity(OutgoingCallAskActivity.class, asking).setup().get();
        // JobSteps.answer can only press a button once this wait has seen the dialog.
        JobSteps.waitDialog();
        return ask;
    }

    /** Signed in to home, with "Making calls" (the setting InterceptCallScreen stores) set to the type. */
    private Application interceptingHome(OutgoingCallReceiver.InterceptCallType type) throws Exception {
        // Permissions are granted before home is reached.
        CallsUi.grantPermissions();
        // When the key is unset the preference reads as DISABLED; set stores the requested type
        // under "making_call_key", and that is the value these tests expect the interception to
        // act on.
        Activity activity = CallsUi.home(server);
        ((GHMApplication) activity.getApplication()).getComponent().sharedPreferences()
                .getEnum("making_call_key", OutgoingCallReceiver.InterceptCallType.class, OutgoingCallReceiver.InterceptCallType.DISABLED)
                .set(type);
        return activity.getApplication();
    }

    /** Counts the phone's own calls, placed by a receiver after the app's (as the phone app's, at the lowest priority). */
    private static int[] phoneCalls(Application app) {
        // A one-element array, so the anonymous receiver can raise a count that the test reads
        // afterwards; captured locals must be effectively final.
        int[] placedByPhone = {0};
        IntentFilter phoneCall = new IntentFilter(Intent.ACTION_NEW_OUTGOING_CALL);
        // -1000 puts this receiver after every receiver of higher priority in the ordered
        // broadcast, the app's included.
        phoneCall.setPriority(-1000);
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                placedByPhone[0]++;
            }
        }, phoneCall);
        return placedByPhone;
    }

    /** The system's ordered broadcast for a number dialled in the phone's dialler. */
    private static void dial(Application app) {
        // No permission, final receiver or scheduler; initial code RESULT_OK and initial result
        // data the dialled number, which is the same as the EXTRA_PHONE_NUMBER extra.
        app.sendOrderedBroadcast(new Intent(Intent.ACTION_NEW_OUTGOING_CALL).putExtra(Intent.EXTRA_PHONE_NUMBER, "6175550142"),
                null, null, null, Activity.RESULT_OK, "6175550142", null);
    }

    /** The first activity started from now (the ones before are passed over) that is the one looked for. */
    private static Intent waitStarted(Application app, Predicate<Intent> wanted, Supplier<String> what) throws InterruptedException {
        // A holder the lambda can fill, since found[0] has to be read after waitFor returns.
        Intent[] found = new Intent[1];
        waitFor(() -> {
            Intent started;
            // Each getNextStartedActivity call removes an intent from the queue, so non-matching
            // intents are used up. The loop stops at the first match and leaves later intents for
            // the next wait.
            while (found[0] == null && (started = shadowOf(app).getNextStartedActivity()) != null) {
                if (wanted.test(started)) found[0] = started;
            }
            // waitFor calls this again and again until it returns true or gives up and reports
            // what.
            return found[0] != null;
        }, what);
        return found[0];
    }
}

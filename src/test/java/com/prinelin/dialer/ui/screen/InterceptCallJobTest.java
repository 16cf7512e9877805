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

import androidx.test.core.app.ApplicationProvider;

import com.prinelin.dialer.GHMApplication;
import com.prinelin.dialer.receiver.OutgoingCallReceiver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.BackendServer;

/** JOBS.md 4.D3: a call placed from the phone's own dialler is taken over and goes out through the business line's call-out. */
@RunWith(RobolectricTestRunner.class)
public class InterceptCallJobTest {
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

    @Test
    public void callFromThePhonesDiallerGoesOutThroughCallOut() throws Exception {
        CallsUi.grantPermissions();
        Activity activity = CallsUi.home(server);
        // "Making calls": intercept the phone's own calls (the setting InterceptCallScreen stores)
        ((GHMApplication) activity.getApplication()).getComponent().sharedPreferences()
                .getEnum("making_call_key", OutgoingCallReceiver.InterceptCallType.class, OutgoingCallReceiver.InterceptCallType.DISABLED)
                .set(OutgoingCallReceiver.InterceptCallType.ENABLED);

        // the system's ordered broadcast for a number dialled in the phone's dialler
        Application app = ApplicationProvider.getApplicationContext();
        // the phone's own call, placed by a receiver after the app's (as the phone app's, at the lowest priority)
        int[] placedByPhone = {0};
        IntentFilter phoneCall = new IntentFilter(Intent.ACTION_NEW_OUTGOING_CALL);
        phoneCall.setPriority(-1000);
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                placedByPhone[0]++;
            }
        }, phoneCall);
        app.sendOrderedBroadcast(new Intent(Intent.ACTION_NEW_OUTGOING_CALL).putExtra(Intent.EXTRA_PHONE_NUMBER, "6175550142"),
                null, null, null, Activity.RESULT_OK, "6175550142", null);

        Intent[] call = new Intent[1];
        waitFor(() -> {
            Intent started;
            while ((started = shadowOf(app).getNextStartedActivity()) != null) {
                if (Intent.ACTION_CALL.equals(started.getAction())) call[0] = started;
            }
            return call[0] != null;
        }, () -> "the call placed again through the call-out; toast " + CallsUi.toastText());
        // the phone's own call is cancelled, and placed to the same number through the call-out number the backend gave
        CallsUi.idle();
        assertEquals(0, placedByPhone[0]);
        assertEquals("+16175550142", call[0].getData().getSchemeSpecificPart());
        assertEquals("+16175550190", Uri.parse(call[0].getStringExtra("com.android.phone.extra.GATEWAY_URI")).getSchemeSpecificPart());
    }
}

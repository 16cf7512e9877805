/*
 * Robolectric test of push registration: with a signed-in session, a new token passed to
 * PubNubFCMService.onNewToken must end up stored on the server for this device. The device is
 * identified by the id from sharedData().getAndroidID, which is why the secure ANDROID_ID setting
 * is written before signing in. stop replaces the shared session singleton, so the next test
 * starts with an empty session.
 */
package com.prinelin.dialer.receiver;

import com.prinelin.dialer.ui.screen.settings.JobSteps;
import static org.junit.Assert.assertEquals;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.prinelin.dialer.AppStart;
import com.prinelin.dialer.FcmHost;
import com.prinelin.dialer.GHMApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.BackendServer;

/**
 * Registering the device for push: FCM issues a new token and hands it to the app's messaging service
 * (onNewToken); the app refreshes its session and re-authorises PubNub, registering the device with that token
 * at the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class PushRegistrationTest {
    private BackendServer server;

    @Before
    public void signIn() throws Exception {
        android.provider.Settings.Secure.putString(ApplicationProvider.getApplicationContext().getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID, "5e1f0a2b3c4d5e6f"); // every device has one
        server = BackendServer.start();
        AppStart.signIn(server);
    }

    @After
    public void stop() {
        server.stop();
        com.common.dacmobile.SharedData._singleton = new com.common.dacmobile.SharedData();
    }

    @Test
    public void aNewFcmTokenRegistersTheDeviceForPush() throws Exception {
        Context app = ApplicationProvider.getApplicationContext();
        String device = ((GHMApplication) app).getComponent().sharedData().getAndroidID(app);

        // FcmHost and onNewToken get the same value, so whatever the server stores can only match
        // this one token.
        FcmHost.issueToken(app, "fcm-token-after-reinstall");
        Robolectric.setupService(PubNubFCMService.class).onNewToken("fcm-token-after-reinstall");

        // The upload happens after onNewToken returns, so the test polls the server's record for
        // this device's id.
        JobSteps.waitUntil(() -> "fcm-token-after-reinstall".equals(server.pushTokenOf(device)), "the token uploaded");
        assertEquals("fcm-token-after-reinstall", server.pushTokenOf(device));
    }
}

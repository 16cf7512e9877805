/*
 * Checks two ways into the app from outside, under Robolectric against a stub backend. An FCM push
 * for an inbound text posts a notification, and sending its content intent starts BaseActivity on
 * the text's thread. An image shared through ACTION_SEND resolves to BaseActivity and opens a new
 * text with the photo attached. Setup grants the contacts permissions, puts the device online and
 * starts the image provider. Teardown closes the activity, stops the server and replaces the
 * SharedData singleton and the database, so every test signs in from scratch.
 */
package com.prinelin.dialer.ui.screen;

import static com.prinelin.dialer.ui.screen.texts.TextsUi.await;
import static com.prinelin.dialer.ui.screen.texts.TextsUi.awaitRow;
import static com.prinelin.dialer.ui.screen.texts.TextsUi.shown;
import static com.prinelin.dialer.ui.screen.texts.TextsUi.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SearchView;
import androidx.test.core.app.ApplicationProvider;

import com.google.firebase.messaging.RemoteMessage;
import com.prinelin.dialer.AppStart;
import com.prinelin.dialer.R;
import com.prinelin.dialer.receiver.PubNubFCMService;
import com.prinelin.dialer.service.UserDataHelper;
import com.prinelin.dialer.ui.activity.BaseActivity;
import com.prinelin.dialer.ui.screen.texts.TextsUi;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import stubserver.BackendServer;

/**
 * What opens the app from outside lands on the right screen: a text's notification on its thread,
 * a photo shared from another app on a new text with the photo attached.
 */
@RunWith(RobolectricTestRunner.class)
public class RoutingJobsTest {
    private BackendServer server;
    private Activity activity;
    private Application app;

    @Before
    public void signIn() throws Exception {
        server = BackendServer.start();
        app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS);
        // The device is put online in setup, before any test signs in.
        start.StartApp.deviceOnline(app);
        // the manifest's content providers start with the app on a device; the host here starts them on first use
        app.getContentResolver().acquireContentProviderClient("com.prinelin.dialer.com.squareup.picasso").close();
    }

    @After
    public void stopServer() throws Exception {
        TextsUi.close(activity);
        server.stop();
        // A fresh singleton, so signed-in data from this test is not seen by the next.
        com.common.dacmobile.SharedData._singleton = new com.common.dacmobile.SharedData();
        TextsUi.forgetDatabase();
    }

    @Test
    public void aTextsNotificationOpensItsThread() throws Exception {
        UserDataHelper user = AppStart.signIn(server);
        // The business number is the first access point's number, which is used both to receive
        // the text and as the push's vpsNumber.
        String business = user.getAccessPoints().get(0).getNumber().PhoneNumber;
        Map<String, String> push = new HashMap<>();
        push.put("type", "sms_notification");
        // The push's id is the one the stub server returns for the text it has just stored.
        push.put("id", server.receiveText(business, "+16175550199", "Do you deliver on Sundays?"));
        push.put("vpsNumber", business);
        push.put("otherNumber", "+16175550199");
        push.put("body", "Do you deliver on Sundays?");
        push.put("direction", "Inbound");
        // The service is created by Robolectric and handed the message directly, in place of a
        // real delivery.
        Robolectric.setupService(PubNubFCMService.class)
                .onMessageReceived(new RemoteMessage.Builder("sender@fcm.googleapis.com").setData(push).build());
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Polls for up to 20 000 ms until a notification with id 1001 has been posted.
        Notification shown = await("the text's notification", 20_000, () -> shadowOf(notifications).getNotification(1001));

        // the user taps it
        shown.contentIntent.send();
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(BaseActivity.class.getName(), open.getComponent().getClassName());
        // The activity is built from that exact intent, so whatever the notification put in it
        // reaches BaseActivity.
        activity = Robolectric.buildActivity(BaseActivity.class, open).setup().get();
        awaitRow(activity, R.id.chat_list, "Do you deliver on Sundays?");
    }

    @Test
    public void aPhotoSharedFromAnotherAppOpensANewTextWithItAttached() throws Exception {
        AppStart.signIn(server);
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        // The bundled photo is copied into the app's files directory, so the file Uri in the share
        // points at a real file.
        File photo = new File(app.getFilesDir(), "storefront.png");
        try (InputStream in = getClass().getResourceAsStream("/stub-server/media/photo.png")) {
            Files.copy(in, photo.toPath());
        }
        Intent share = new Intent(Intent.ACTION_SEND).setType("image/png").putExtra(Intent.EXTRA_STREAM, Uri.fromFile(photo));
        // the share sheet offers the app's activity that takes images, and starts it
        ActivityInfo taker = app.getPackageManager().queryIntentActivities(share, 0).get(0).activityInfo;
        assertEquals(BaseActivity.class.getName(), taker.name);
        // The resolved class is set on the intent, so the built activity receives the share with
        // its stream extra.
        activity = Robolectric.buildActivity(BaseActivity.class, share.setClassName(taker.packageName, taker.name)).setup().get();

        // a new text: the recipient chosen, the photo is attached
        tap(shown(activity, R.id.action_search));
        SearchView to = await("the recipient search", 20_000, () -> searchView(activity.getWindow().getDecorView()));
        // Passing true submits the query as well as setting it.
        to.setQuery("6175550161", true);
        awaitRow(activity, R.id.chips_list, "555-0161");
        // After a touch down on the entry field the photo container must be shown, and send
        // enabled with no text typed.
        activity.findViewById(R.id.et_text_entry).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        shown(activity, R.id.photo_container);
        assertTrue(activity.findViewById(R.id.tv_send).isEnabled());
    }

    /**
     * A depth-first search of the view tree for the first SearchView that is shown; it returns
     * null when there is none, so await keeps polling.
     */
    private static SearchView searchView(View view) {
        if (view instanceof SearchView && view.isShown()) return (SearchView) view;
        if (view instanceof ViewGroup group) {
            for (int i = 0; i < group.getChildCount(); i++) {
                SearchView found = searchView(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}

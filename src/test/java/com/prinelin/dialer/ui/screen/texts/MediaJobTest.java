package com.prinelin.dialer.ui.screen.texts;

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
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Looper;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.test.core.app.ApplicationProvider;

import com.common.dacmobile.MessageDataService;
import com.prinelin.dialer.AppStart;
import com.prinelin.dialer.R;
import com.prinelin.dialer.ui.screen.settings.JobSteps;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import org.apache.commons.io.FileUtils;

import java.io.File;
import java.time.Duration;

import stubserver.BackendServer;

/** JOBS.md 4.G6 (view, save and share media of a text) and 4.M4 (a PDF viewed in-app): a text thread's attachments, signed in. */
@RunWith(RobolectricTestRunner.class)
public class MediaJobTest {
    private BackendServer server;
    private Activity activity;

    @Before
    public void signIn() throws Exception {
        server = BackendServer.start();
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.CAMERA);
        AppStart.signIn(server);
        // the manifest's content providers start with the app on a device; the host here starts them on first use
        app.getContentResolver().acquireContentProviderClient("com.prinelin.dialer.com.squareup.picasso").close();
        TextsUi.forgetPicasso();
        com.prinelin.dialer.ui.screen.CallsUi.forgetFileRoots();
    }

    @After
    public void stopServer() throws Exception {
        TextsUi.close(activity);
        server.stop();
        com.common.dacmobile.SharedData._singleton = new com.common.dacmobile.SharedData();
        TextsUi.forgetDatabase();
    }

    private View openAttachment(String latestText) throws Exception {
        activity = AppStart.launchUntil(R.id.bottom_navigation, 20_000);
        tap(awaitRow(activity, R.id.texts_list, latestText));
        View row = awaitRow(activity, R.id.chat_list, latestText);
        View attachment = ((ViewGroup) row.findViewById(R.id.attached_media_container)).getChildAt(0);
        tap(attachment);
        return attachment;
    }

    /** Whether the app's status toast showed the message (a later toast may cover it). */
    private static boolean toasted(String message) {
        return ShadowToast.showedCustomToast(message, R.id.status_text);
    }

    /**
     * Picasso hands its finished loads to the app in batches, 200 ms after the first of a batch, by a delayed message
     * on its dispatcher thread. The host's system clock, on which every looper runs, moves only as far as the test lets
     * it: a batch made after the clock last moved is never handed over unless that time passes.
     */
    private static void picassoBatchDelay() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    /** The device's own share chooser, which a device has and this host has not. */
    private void deviceShareChooser() {
        android.content.ComponentName system = new android.content.ComponentName("android", "com.android.internal.app.ChooserActivity");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(system);
        android.content.IntentFilter choose = new android.content.IntentFilter(Intent.ACTION_CHOOSER);
        choose.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(system, choose);
    }

    /** The file a share chooser started by the app offers. */
    private Uri sharedStream() throws InterruptedException {
        Intent chooser = await("the share chooser", 20_000, () -> shadowOf(activity).getNextStartedActivity());
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        return send.getParcelableExtra(Intent.EXTRA_STREAM);
    }

    @Test
    public void photoOfAnMmsOpensAndIsSavedAndShared() throws Exception {
        DeviceMediaStore media = Robolectric.setupContentProvider(DeviceMediaStore.class, "media");
        openAttachment("Here is the photo");
        TextView info = (TextView) shown(activity, R.id.image_info);
        assertTrue(info.getText().toString(), info.getText().toString().contains(" by "));

        JobSteps.menu(info, R.id.download);
        await("the saved photo", 20_000, () -> {
            picassoBatchDelay();
            return toasted("photo.png was saved to Pictures");
        });
        Uri saved = media.rowNamed("photo.png.jpeg");
        assertTrue(saved.toString(), saved.toString().startsWith(MediaStore.Downloads.EXTERNAL_CONTENT_URI.toString()));
        assertTrue(media.file(saved).length() > 0);

        deviceShareChooser();
        JobSteps.menu(info, R.id.share);
        Uri shared = sharedStream();
        assertTrue(String.valueOf(shared), shared.toString().startsWith("content://com.prinelin.dialer.provider/") && shared.toString().endsWith("temp.png"));
        assertTrue(new File(activity.getExternalFilesDir(android.os.Environment.DIRECTORY_DOWNLOADS), "temp.png").length() > 0);
    }

    @Test
    public void videoOfAnMmsPlaysInItsDetailsAndIsSavedAndShared() throws Exception {
        server.receiveMedia("+15555550100", "+15555550172", "Tour of the shop", "video/mp4", "shop-tour");
        // what the device's media retriever reads of the video once downloaded: its size, length, type and a frame
        String video = new File(MessageDataService.getGrasshopperDirectory(ApplicationProvider.getApplicationContext()), "shop-tour").getAbsolutePath();
        ShadowMediaMetadataRetriever.addMetadata(video, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "320");
        ShadowMediaMetadataRetriever.addMetadata(video, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "240");
        ShadowMediaMetadataRetriever.addMetadata(video, MediaMetadataRetriever.METADATA_KEY_DURATION, "4000");
        ShadowMediaMetadataRetriever.addMetadata(video, MediaMetadataRetriever.METADATA_KEY_MIMETYPE, "video/mp4");
        ShadowMediaMetadataRetriever.addFrame(video, 2_000_000, Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888));

        openAttachment("Tour of the shop");
        VideoView player = (VideoView) shown(activity, R.id.video_view);
        assertEquals(video, shadowOf(player).getVideoPath());

        JobSteps.menu(player, R.id.download);
        await("the saved video", 20_000, () -> toasted("shop-tour was saved to Movies"));
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "shop-tour.mp4");
        assertEquals(new File(video).length(), saved.length());

        deviceShareChooser();
        JobSteps.menu(player, R.id.share);
        Uri shared = sharedStream();
        assertTrue(String.valueOf(shared), shared.toString().startsWith("content://com.prinelin.dialer.provider/") && shared.toString().endsWith("/shop-tour"));
    }

    @Test
    public void fileOfAnMmsShownAsADocumentAndSavedWhenOpened() throws Exception {
        server.receiveMedia("+15555550100", "+15555550172", "Our price list", "text/plain", "price-list.txt");
        View attachment = openAttachment("Our price list");
        assertEquals("document/txt", ((TextView) attachment.findViewById(R.id.file_name)).getText().toString());
        // a document opens as a file saved to the app's downloads
        await("the saved file", 20_000, () -> toasted("price-list.txt was saved to Downloads"));
        File saved = new File(activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "price-list.txt");
        assertTrue(FileUtils.readFileToString(saved, "UTF-8").startsWith("Chairs 40 x 25.00"));
    }

    @Test
    public void pdfOfAnMmsOpensInTheViewerAndIsSavedAndShared() throws Exception {
        DeviceMediaStore media = Robolectric.setupContentProvider(DeviceMediaStore.class, "media");
        server.receiveMedia("+15555550100", "+15555550172", "Your quote", "application/pdf", "quote.pdf");
        openAttachment("Your quote");
        // the viewer opens (its pages stay blank here: the host has no PDF renderer)
        View pages = shown(activity, R.id.pdf_view_pager);
        assertEquals(null, activity.findViewById(R.id.chat_list));

        JobSteps.menu(pages, R.id.download);
        await("the saved PDF", 20_000, () -> toasted("quote.pdf saved to Downloads"));
        Uri saved = media.rowNamed("quote.pdf");
        assertTrue(String.valueOf(saved), saved.toString().startsWith(MediaStore.Downloads.EXTERNAL_CONTENT_URI.toString()));
        assertTrue(FileUtils.readFileToString(media.file(saved), "ISO-8859-1").startsWith("%PDF-1.4"));

        // a mail app that takes PDFs
        android.content.ComponentName mail = new android.content.ComponentName("com.example.mail", "com.example.mail.Compose");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(mail);
        android.content.IntentFilter send = new android.content.IntentFilter(Intent.ACTION_SEND);
        send.addCategory(Intent.CATEGORY_DEFAULT);
        send.addDataType("application/pdf");
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(mail, send);
        deviceShareChooser();
        JobSteps.menu(pages, R.id.share);
        Uri shared = sharedStream();
        assertTrue(String.valueOf(shared), shared.toString().startsWith("content://com.prinelin.dialer.provider/") && shared.toString().endsWith("/quote.pdf"));
    }
}

/*
 * Robolectric tests of a text thread, each signed in against a stub backend. Setup grants the
 * contacts, media and camera permissions, starts the image library's content provider, and clears
 * the image library and file-root state kept by TextsUi and CallsUi. Each test reaches the home
 * screen with home() or openThread(), then acts on rows found by their text. Media tests register
 * what the device would report before the app reads it: media player and metadata retriever
 * shadows, activities in the package manager, and a DeviceMediaStore provider under the "media"
 * authority. They then wait for toasts and started intents. Teardown closes the activity, stops
 * the server, resets SharedData and forgets the database.
 */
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
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import org.apache.commons.io.FileUtils;

import java.io.File;
import java.io.RandomAccessFile;
import java.time.Duration;

import stubserver.BackendServer;

/** A text thread from the Messages tab, signed in: group participants, copy, compliance, the size limit, view, save and share media of a text, and a PDF viewed in-app. */
@RunWith(RobolectricTestRunner.class)
public class ChatThreadJobTest {
    private BackendServer server;
    /**
     * Set by home(); every later step and the teardown act on it.
     */
    private Activity activity;

    @Before
    public void signIn() throws Exception {
        // A new backend for each test.
        server = BackendServer.start();
        Application app = ApplicationProvider.getApplicationContext();
        // Granting these ahead means the app's permission requests are answered at once instead of
        // waiting on a dialog.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.CAMERA);
        // Sign-in happens before any activity launches, so home() opens straight onto the bottom
        // navigation.
        AppStart.signIn(server);
        // the manifest's content providers start with the app on a device; the host here starts them on first use
        app.getContentResolver().acquireContentProviderClient("com.prinelin.dialer.com.squareup.picasso").close();
        TextsUi.forgetPicasso();
        com.prinelin.dialer.ui.screen.CallsUi.forgetFileRoots();
    }

    private void home() throws Exception {
        // The home screen counts as ready once its bottom navigation exists and the texts list is
        // shown.
        activity = AppStart.launchUntil(R.id.bottom_navigation, 20_000);
        shown(activity, R.id.texts_list);
    }

    @After
    public void stopServer() throws Exception {
        // The activity is closed before the server stops.
        TextsUi.close(activity);
        server.stop();
        com.common.dacmobile.SharedData._singleton = new com.common.dacmobile.SharedData();
        TextsUi.forgetDatabase();
    }

    private void openThread(String latestText) throws Exception {
        home();
        // The thread is picked by the text of its latest message in the list.
        tap(awaitRow(activity, R.id.texts_list, latestText));
        shown(activity, R.id.chat_list);
    }

    private static String toastText() {
        // Returns null when no toast was shown. Otherwise it reads status_text from the custom
        // view of the latest toast, the view in which the app shows its status messages.
        return ShadowToast.getLatestToast() == null ? null
                : ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.status_text)).getText().toString();
    }

    @Test
    public void textOfAMessageCopiedAfterItsPhotoWasPressed() throws Exception {
        openThread("Here is the photo");
        View row = awaitRow(activity, R.id.chat_list, "Here is the photo");
        // the photo pressed long offers only to delete it
        ((ViewGroup) row.findViewById(R.id.attached_media_container)).getChildAt(0).performLongClick();
        shown(activity, R.id.delete);
        assertEquals(false, activity.findViewById(R.id.copy).isShown());
        // Tapping the sheet background closes the delete sheet before the row is pressed.
        tap(activity.findViewById(R.id.bottom_sheet_bg));

        // A long press on the row itself offers copy.
        awaitRow(activity, R.id.chat_list, "Here is the photo").performLongClick();
        tap(shown(activity, R.id.copy));
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("Here is the photo", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void unregisteredNumbersLearnMoreOpensTheHelpPage() throws Exception {
        // The incoming text reaches the backend before the app starts, so it is on the list once
        // the line is chosen.
        server.receiveText("+15555550101", "+15555550175", "Do you deliver?");
        home();
        ((Spinner) shown(activity, R.id.spinner_nav)).setSelection(1); // (555) 555-0101, texting not registered yet
        tap(awaitRow(activity, R.id.texts_list, "Do you deliver?"));
        shown(activity, R.id.chat_list);

        ((EditText) activity.findViewById(R.id.et_text_entry)).setText("Yes, we do");
        tap(activity.findViewById(R.id.tv_send));
        // Sending from the unregistered line brings up a dialog before the text goes out.
        TextsUi.answerDialog(DialogInterface.BUTTON_POSITIVE); // Learn more
        Application app = ApplicationProvider.getApplicationContext();
        // await polls the supplier until it yields a result within 20 s. Here the result is the
        // next activity started, which must be a VIEW intent for the help page.
        Intent browser = await("the help page", 20_000, () -> shadowOf(app).getNextStartedActivity());
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://support.example/help", browser.getDataString());
    }

    @Test
    public void videoOverTheSizeLimitAndTooLongIsNotAttached() throws Exception {
        openThread("Yes, 9 to 1.");
        File video = new File(activity.getFilesDir(), "shop-tour.mp4");
        try (RandomAccessFile file = new RandomAccessFile(video, "rw")) {
            // setLength makes a 2 097 152-byte file without writing any content; that is twice the
            // 1 MB limit.
            file.setLength(2 * 1024 * 1024); // over the 1 MB a text may carry
        }
        // what the device's media player reads of it: a minute and a half
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(activity, Uri.parse(video.getAbsolutePath())),
                new ShadowMediaPlayer.MediaInfo(90_000, 0));

        tap(activity.findViewById(R.id.attachment_button));
        tap(activity.findViewById(R.id.attach_video));
        ShadowActivity.IntentForResult pick = await("the video picker", 20_000,
                () -> shadowOf(activity).getNextStartedActivityForResult());
        // The picker started for a result is answered with RESULT_OK and the video's file URI, as
        // a device's picker would answer.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video)));
        await("the refusal", 20_000, () -> "The video is too long to send.".equals(toastText()));
        // The send button stays disabled, so nothing was attached.
        assertEquals(false, activity.findViewById(R.id.tv_send).isEnabled());
    }

    @Test
    public void groupParticipantsListedAndOneMessaged() throws Exception {
        home();
        tap(shown(activity, R.id.new_chat));
        shown(activity, R.id.contacts_list);
        tap(shown(activity, R.id.action_search));
        androidx.appcompat.widget.SearchView to = await("the recipient search", 20_000,
                () -> searchView(activity.getWindow().getDecorView()));
        // Each submitted query adds a recipient. The wait for the second number's chip confirms
        // that both were taken.
        to.setQuery("6175550161", true);
        to.setQuery("6175550170", true);
        awaitRow(activity, R.id.chips_list, "555-0170");
        EditText entry = activity.findViewById(R.id.et_text_entry);
        entry.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 0, 0, 0)); // starts the group
        entry.setText("Who brings the cake?");
        tap(activity.findViewById(R.id.tv_send));
        awaitRow(activity, R.id.chat_list, "Who brings the cake?");

        // The thread's detail menu action lists the group members.
        JobSteps.menu(shown(activity, R.id.chat_list), R.id.action_detail);
        awaitRow(activity, R.id.group_members_list, "555-0161");
        View member = awaitRow(activity, R.id.group_members_list, "555-0170");
        tap(member.findViewById(R.id.message_back));
        // a thread with that member alone
        await("the member's own thread", 20_000, () -> activity.findViewById(R.id.group_members_list) == null
                && activity.findViewById(R.id.chat_list) != null && activity.findViewById(R.id.chat_list).isShown());
        TextsUi.awaitText(activity, "(617) 555-0170");
        // The other member's number appears nowhere in the window, so the thread is that member's
        // alone.
        assertEquals(null, TextsUi.text(activity.getWindow().getDecorView(), "555-0161"));
    }

    /**
     * Searches depth first and checks a view before its children. It returns the first shown
     * SearchView, or null if there is none.
     */
    private static androidx.appcompat.widget.SearchView searchView(View view) {
        if (view instanceof androidx.appcompat.widget.SearchView && view.isShown()) return (androidx.appcompat.widget.SearchView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                androidx.appcompat.widget.SearchView found = searchView(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private View openAttachment(String latestText) throws Exception {
        openThread(latestText);
        View row = awaitRow(activity, R.id.chat_list, latestText);
        // The first child of the row's media container is the attachment; it is tapped and
        // returned so callers can read its views.
        View attachment = ((ViewGroup) row.findViewById(R.id.attached_media_container)).getChildAt(0);
        tap(attachment);
        return attachment;
    }

    /** Whether the app's status toast showed the message (a later toast may cover it). */
    private static boolean toasted(String message) {
        // Unlike toastText, this looks at every custom toast shown, not only the latest.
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
        // Registers the system chooser activity with an ACTION_CHOOSER filter in the DEFAULT
        // category, so the app's chooser intent resolves here as it does on a device.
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
        // The chooser wraps the real SEND intent in EXTRA_INTENT. The shared file is that intent's
        // EXTRA_STREAM.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        return send.getParcelableExtra(Intent.EXTRA_STREAM);
    }

    @Test
    public void photoOfAnMmsOpensAndIsSavedAndShared() throws Exception {
        // Registered under the "media" authority, the authority MediaStore URIs use, so the app's
        // MediaStore inserts reach this test provider.
        DeviceMediaStore media = Robolectric.setupContentProvider(DeviceMediaStore.class, "media");
        openAttachment("Here is the photo");
        TextView info = (TextView) shown(activity, R.id.image_info);
        // The photo's info line contains " by ", showing it names the sender.
        assertTrue(info.getText().toString(), info.getText().toString().contains(" by "));

        JobSteps.menu(info, R.id.download);
        // Each poll moves the clock by Picasso's batch delay, so the finished load is handed over
        // and the save can finish.
        await("the saved photo", 20_000, () -> {
            picassoBatchDelay();
            return toasted("photo.png was saved to Pictures");
        });
        // The stored name is "photo.png.jpeg" while the toast says photo.png.
        Uri saved = media.rowNamed("photo.png.jpeg");
        // The saved photo lies in the Downloads collection and holds bytes.
        assertTrue(saved.toString(), saved.toString().startsWith(MediaStore.Downloads.EXTERNAL_CONTENT_URI.toString()));
        assertTrue(media.file(saved).length() > 0);

        deviceShareChooser();
        JobSteps.menu(info, R.id.share);
        Uri shared = sharedStream();
        // The shared photo goes through the app's content provider as temp.png, and a non-empty
        // temp.png sits in the app's external downloads directory.
        assertTrue(String.valueOf(shared), shared.toString().startsWith("content://com.prinelin.dialer.provider/") && shared.toString().endsWith("temp.png"));
        assertTrue(new File(activity.getExternalFilesDir(android.os.Environment.DIRECTORY_DOWNLOADS), "temp.png").length() > 0);
    }

    @Test
    public void videoOfAnMmsPlaysInItsDetailsAndIsSavedAndShared() throws Exception {
        // The backend receives a video message whose file is named shop-tour and has no extension.
        server.receiveMedia("+15555550100", "+15555550172", "Tour of the shop", "video/mp4", "shop-tour");
        // what the device's media retriever reads of the video once downloaded: its size, length, type and a frame
        String video = new File(MessageDataService.getGrasshopperDirectory(ApplicationProvider.getApplicationContext()), "shop-tour").getAbsolutePath();
        ShadowMediaMetadataRetriever.addMetadata(video, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "320");
        ShadowMediaMetadataRetriever.addMetadata(video, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "240");
        ShadowMediaMetadataRetriever.addMetadata(video, MediaMetadataRetriever.METADATA_KEY_DURATION, "4000");
        ShadowMediaMetadataRetriever.addMetadata(video, MediaMetadataRetriever.METADATA_KEY_MIMETYPE, "video/mp4");
        // The frame time is in microseconds: 2 000 000 µs is 2 s, the middle of the 4 000 ms
        // video.
        ShadowMediaMetadataRetriever.addFrame(video, 2_000_000, Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888));

        openAttachment("Tour of the shop");
        VideoView player = (VideoView) shown(activity, R.id.video_view);
        // The player plays the downloaded file itself.
        assertEquals(video, shadowOf(player).getVideoPath());

        JobSteps.menu(player, R.id.download);
        await("the saved video", 20_000, () -> toasted("shop-tour was saved to Movies"));
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "shop-tour.mp4");
        // The saved copy goes to the public Downloads directory with .mp4 added to its name, and
        // it has the same length as the download.
        assertEquals(new File(video).length(), saved.length());

        deviceShareChooser();
        JobSteps.menu(player, R.id.share);
        Uri shared = sharedStream();
        assertTrue(String.valueOf(shared), shared.toString().startsWith("content://com.prinelin.dialer.provider/") && shared.toString().endsWith("/shop-tour"));
    }

    @Test
    public void audioOfAFormatTheAppDoesNotPlayOpensInAnAudioApp() throws Exception {
        // a voice note the built-in player takes no part in: its name has no audio extension the app knows
        server.receiveMedia("+15555550100", "+15555550172", "Voice note", "audio/amr", "shop-tour");
        // An app that handles audio is installed, so the VIEW intent has somewhere to go.
        TextsUi.installAudioApp();

        openAttachment("Voice note");
        Intent opened = await("the audio app", 20_000, () -> shadowOf(activity).getNextStartedActivity());
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        // a device lets no file: URI leave the app: the audio app reads the file through the app's provider
        assertTrue(opened.getDataString(), opened.getDataString().startsWith("content://com.prinelin.dialer.provider/"));
        // The intent grants read permission on the URI, so the audio app can open it.
        assertTrue((opened.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void fileOfAnMmsShownAsADocumentAndSavedWhenOpened() throws Exception {
        server.receiveMedia("+15555550100", "+15555550172", "Our price list", "text/plain", "price-list.txt");
        View attachment = openAttachment("Our price list");
        // The attachment shows its type as document/txt rather than its file name.
        assertEquals("document/txt", ((TextView) attachment.findViewById(R.id.file_name)).getText().toString());
        // a document opens as a file saved to the app's downloads
        await("the saved file", 20_000, () -> toasted("price-list.txt was saved to Downloads"));
        File saved = new File(activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "price-list.txt");
        // The saved file holds the downloaded text, which shows it was copied in full.
        assertTrue(FileUtils.readFileToString(saved, "UTF-8").startsWith("Chairs 40 x 25.00"));
    }

    @Test
    public void pdfOfAnMmsOpensInTheViewerAndIsSavedAndShared() throws Exception {
        DeviceMediaStore media = Robolectric.setupContentProvider(DeviceMediaStore.class, "media");
        server.receiveMedia("+15555550100", "+15555550172", "Your quote", "application/pdf", "quote.pdf");
        openAttachment("Your quote");
        // the viewer opens (its pages stay blank here: the host has no PDF renderer)
        View pages = shown(activity, R.id.pdf_view_pager);
        // The chat list is gone, so the viewer has replaced the thread.
        assertEquals(null, activity.findViewById(R.id.chat_list));

        JobSteps.menu(pages, R.id.download);
        await("the saved PDF", 20_000, () -> toasted("quote.pdf saved to Downloads"));
        Uri saved = media.rowNamed("quote.pdf");
        assertTrue(String.valueOf(saved), saved.toString().startsWith(MediaStore.Downloads.EXTERNAL_CONTENT_URI.toString()));
        // ISO-8859-1 maps each byte to one char, so the binary file's header compares as text.
        assertTrue(FileUtils.readFileToString(media.file(saved), "ISO-8859-1").startsWith("%PDF-1.4"));

        // a mail app that takes PDFs
        android.content.ComponentName mail = new android.content.ComponentName("com.example.mail", "com.example.mail.Compose");
        // The mail app is registered with a SEND filter for application/pdf, so a PDF share has a
        // target besides the chooser.
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(mail);
        android.content.IntentFilter send = new android.content.IntentFilter(Intent.ACTION_SEND);
        send.addCategory(Intent.CATEGORY_DEFAULT);
        send.addDataType("application/pdf");
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(mail, send);
        deviceShareChooser();
        JobSteps.menu(pages, R.id.share);
        Uri shared = sharedStream();
        // The PDF is shared through the app's provider under its own name, quote.pdf.
        assertTrue(String.valueOf(shared), shared.toString().startsWith("content://com.prinelin.dialer.provider/") && shared.toString().endsWith("/quote.pdf"));
    }
}

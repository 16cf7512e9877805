/*
 * Drives a text thread through the real UI against a BackendServer: loading older texts, sending
 * an SMS and a photo, starting a group chat, enabling the send button, a refused send and a text
 * arriving live. signIn starts the server, grants contact permissions, signs in and starts the
 * image provider. stopServer closes the activity, stops the server, replaces the SharedData
 * singleton and forgets the database, so tests share no state. home launches until the bottom
 * navigation and the texts list show, openThread taps a row found by its latest text, and thread
 * unwraps the chat list's adapter to read what it holds.
 */
package com.prinelin.dialer.ui.screen;

import static com.prinelin.dialer.ui.screen.texts.TextsUi.await;
import static com.prinelin.dialer.ui.screen.texts.TextsUi.awaitRow;
import static com.prinelin.dialer.ui.screen.texts.TextsUi.dialogText;
import static com.prinelin.dialer.ui.screen.texts.TextsUi.shown;
import static com.prinelin.dialer.ui.screen.texts.TextsUi.tap;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.common.message.MessageData;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.common.message.MessageData;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.prinelin.dialer.AppStart;
import com.prinelin.dialer.R;
import com.prinelin.dialer.ui.adapter.ChatMessageAdapter;
import com.prinelin.dialer.ui.util.recyclerview.SectionRecyclerViewAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

import stubserver.BackendServer;

/** A text thread opened from the Messages tab, signed in, against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class ChatJobTest {
    /**
     * A business number and a customer whose existing thread ends "Yes, 9 to 1." and starts with
     * "Is the shop open on Saturday?".
     */
    private static final String BUSINESS = "+15555550100";
    private static final String CUSTOMER = "+15555550170";

    private BackendServer server;
    /**
     * Tests keep their own local reference, but home() also stores the launched activity here so
     * teardown can close it.
     */
    private Activity activity;

    @Before
    public void signIn() throws Exception {
        server = BackendServer.start();
        shadowOf((Application) ApplicationProvider.getApplicationContext()).grantPermissions(
                Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS);
        AppStart.signIn(server);
        // the manifest's content providers start with the app on a device; the host here starts them on first use
        ApplicationProvider.getApplicationContext().getContentResolver()
                .acquireContentProviderClient("com.prinelin.dialer.com.squareup.picasso").close();
    }

    @After
    public void stopServer() throws Exception {
        com.prinelin.dialer.ui.screen.texts.TextsUi.close(activity);
        server.stop();
        com.common.dacmobile.SharedData._singleton = new com.common.dacmobile.SharedData();
        com.prinelin.dialer.ui.screen.texts.TextsUi.forgetDatabase();
    }

    private Activity home() throws Exception {
        // Waits up to 20 seconds for the bottom navigation before any test interacts with the
        // screen.
        activity = AppStart.launchUntil(R.id.bottom_navigation, 20_000);
        shown(activity, R.id.texts_list);
        return activity;
    }

    private static void openThread(Activity activity, String latestText) throws Exception {
        tap(awaitRow(activity, R.id.texts_list, latestText));
        shown(activity, R.id.chat_list);
    }

    /** What the thread on screen lists, oldest first. */
    @SuppressWarnings("unchecked")
    private static ChatMessageAdapter thread(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.chat_list);
        // The chat list's adapter is a SectionRecyclerViewAdapter wrapping a ChatMessageAdapter;
        // the inner adapter lists only the messages, oldest first.
        return ((SectionRecyclerViewAdapter<ChatMessageAdapter, ?>) list.getAdapter()).getAdapter();
    }

    /**
     * A depth-first search of the view tree for the first SearchView that is shown; it returns
     * null when none is.
     */
    private static SearchView searchView(View view) {
        if (view instanceof SearchView && view.isShown()) return (SearchView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                SearchView found = searchView(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void type(Activity activity, String text) {
        ((EditText) activity.findViewById(R.id.et_text_entry)).setText(text);
    }

    @Test
    public void threadOpensOnItsNewestTextsAndLoadsOlderOnesFromTheTop() throws Exception {
        // 99 texts and then a 100th, on top of the thread's two existing texts, make 102 in all.
        for (int i = 1; i < 100; i++) server.receiveText(BUSINESS, CUSTOMER, "Order update " + i);
        Thread.sleep(1_100); // the backend's times are in seconds: the newest text alone in its second
        server.receiveText(BUSINESS, CUSTOMER, "Order update 100");
        Activity activity = home();
        openThread(activity, "Order update 100");
        awaitRow(activity, R.id.chat_list, "Order update 100");
        ChatMessageAdapter texts = thread(activity);
        // The first page holds the newest 100 of the 102.
        await("the first page of the thread", 20_000, () -> texts.getAllItems().size() == 100);

        // pulled down at the top of the thread: the next page, older than the oldest shown
        SwipyRefreshLayout pull = activity.findViewById(R.id.sms_swipe_refresh_layout);
        ((SwipyRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(pull, "mListener"))
                .onRefresh(SwipyRefreshLayoutDirection.TOP);
        // The older page brings the total to 102, with the thread's original question now first.
        await("the oldest text of the thread", 20_000, () -> texts.getAllItems().size() == 102
                && texts.getAllItems().get(0).body.equals("Is the shop open on Saturday?"));
    }

    @Test
    public void sendsAnSmsInTheThread() throws Exception {
        Activity activity = home();
        openThread(activity, "Yes, 9 to 1.");
        awaitRow(activity, R.id.chat_list, "Is the shop open on Saturday?");

        type(activity, "See you on Saturday");
        tap(activity.findViewById(R.id.tv_send));
        ChatMessageAdapter texts = thread(activity);
        // A new text is appended last and counts only once its state reaches Delivered.
        await("the text delivered", 20_000, () -> {
            MessageData sent = texts.getAllItems().get(texts.getAllItems().size() - 1);
            return sent.body.equals("See you on Saturday") && sent.getState() == MessageData.State.Delivered;
        });
        // back on the list, the conversation's newest text is the one sent
        activity.onBackPressed();
        awaitRow(activity, R.id.texts_list, "See you on Saturday");
    }

    @Test
    public void sendsAPhotoPickedFromTheGallery() throws Exception {
        Activity activity = home();
        openThread(activity, "Yes, 9 to 1.");
        Application app = ApplicationProvider.getApplicationContext();
        // Granting media and camera permissions first lets the picker open without a permission
        // prompt.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.CAMERA);
        File photo = new File(app.getFilesDir(), "shop-front.png");
        // The bundled image is copied into the app's files directory so a file URI to it can be
        // handed back as the picked photo.
        try (InputStream in = getClass().getResourceAsStream("/stub-server/media/photo.png")) {
            Files.copy(in, photo.toPath());
        }

        tap(activity.findViewById(R.id.attachment_button));
        tap(activity.findViewById(R.id.attach_photo));
        ShadowActivity.IntentForResult pick = await("the photo picker", 20_000,
                () -> shadowOf(activity).getNextStartedActivityForResult());
        // Answers the picker's request with the file's URI, as a chosen gallery photo would.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        shown(activity, R.id.photo_container);
        tap(activity.findViewById(R.id.tv_send));

        ChatMessageAdapter texts = thread(activity);
        MessageData sent = await("the photo delivered", 20_000, () -> {
            MessageData last = texts.getAllItems().get(texts.getAllItems().size() - 1);
            return last.getState() == MessageData.State.Delivered && last.getMediaData() != null
                    && !last.getMediaData().isEmpty() ? last : null;
        });
        assertTrue(sent.getMediaData().get(0).url, sent.getMediaData().get(0).url.startsWith("https://"));
    }

    @Test
    public void newGroupChatWithTwoContactsSendsToBoth() throws Exception {
        Activity activity = home();
        tap(shown(activity, R.id.new_chat));
        shown(activity, R.id.contacts_list);
        tap(shown(activity, R.id.action_search));
        SearchView to = await("the recipient search", 20_000, () -> searchView(activity.getWindow().getDecorView()));
        // Each submitted query adds a recipient chip; the second shows in the chips list in its
        // formatted form.
        to.setQuery("6175550161", true);
        to.setQuery("6175550170", true);
        awaitRow(activity, R.id.chips_list, "555-0170");

        EditText entry = activity.findViewById(R.id.et_text_entry);
        entry.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0)); // starts the group
        type(activity, "Team meeting at 3");
        tap(activity.findViewById(R.id.tv_send));

        ChatMessageAdapter texts = thread(activity);
        MessageData sent = await("the group text delivered", 20_000, () -> {
            // Until something is listed, return null instead of reading at index -1.
            if (texts.getAllItems().isEmpty()) return null;
            MessageData last = texts.getAllItems().get(texts.getAllItems().size() - 1);
            return last.getState() == MessageData.State.Delivered ? last : null;
        });
        // Both recipients appear in the delivered text's group numbers in +1 form, though they
        // were typed as ten digits.
        assertTrue(sent.groupNumbers, sent.groupNumbers.contains("+16175550161") && sent.groupNumbers.contains("+16175550170"));
    }

    @Test
    public void emptyMessageCannotBeSent() throws Exception {
        Activity activity = home();
        openThread(activity, "Yes, 9 to 1.");

        // The send button follows the entry field: disabled while it is empty, enabled once it has
        // text, and disabled again when cleared.
        assertFalse(activity.findViewById(R.id.tv_send).isEnabled());
        type(activity, "Hello");
        assertTrue(activity.findViewById(R.id.tv_send).isEnabled());
        type(activity, "");
        assertFalse(activity.findViewById(R.id.tv_send).isEnabled());
    }

    @Test
    public void sendFromANumberNotRegisteredForTextingReportsTheBackendsReason() throws Exception {
        // A text to the second business number; selecting position 1 switches the list to that
        // number.
        server.receiveText("+15555550101", "+15555550175", "Do you deliver?");
        Activity activity = home();
        ((Spinner) shown(activity, R.id.spinner_nav)).setSelection(1); // (555) 555-0101
        openThread(activity, "Do you deliver?");

        type(activity, "Yes, we do");
        tap(activity.findViewById(R.id.tv_send));
        // dialogText returns the shown dialog's text, which carries the backend's reason for
        // refusing the send.
        String dialog = dialogText();
        assertTrue(dialog, dialog.contains("This local number is not registered for texting yet."));
    }

    @Test
    public void textArrivingInRealTimeShowsInTheOpenThread() throws Exception {
        Activity activity = home();
        openThread(activity, "Yes, 9 to 1.");
        awaitRow(activity, R.id.chat_list, "Is the shop open on Saturday?");

        // The text is sent only after awaitRealTime returns, so it arrives while the app is
        // listening in real time.
        com.prinelin.dialer.ui.screen.texts.TextsUi.awaitRealTime();
        server.receiveText(BUSINESS, CUSTOMER, "Great, thanks!");
        ChatMessageAdapter texts = thread(activity);
        await("the text in the thread", 20_000, () -> texts.getAllItems().stream().anyMatch(t -> "Great, thanks!".equals(t.body)));
    }
}

package com.prinelin.dialer.ui.screen.texts;

import static com.prinelin.dialer.ui.screen.texts.TextsUi.answerDialog;
import static com.prinelin.dialer.ui.screen.texts.TextsUi.await;
import static com.prinelin.dialer.ui.screen.texts.TextsUi.awaitRow;
import static com.prinelin.dialer.ui.screen.texts.TextsUi.shown;
import static com.prinelin.dialer.ui.screen.texts.TextsUi.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.prinelin.dialer.AppStart;
import com.prinelin.dialer.R;
import com.prinelin.dialer.ui.adapter.ChatMessageAdapter;
import com.prinelin.dialer.ui.adapter.TextsAdapter;
import com.prinelin.dialer.ui.screen.settings.JobSteps;
import com.prinelin.dialer.ui.util.recyclerview.SectionRecyclerViewAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.BackendServer;

/** JOBS.md 4.G (G1 the next page of conversations, G5 a text deleted in its thread): the Messages tab, signed in. */
@RunWith(RobolectricTestRunner.class)
public class TextsListAndThreadJobTest {
    private BackendServer server;
    private Activity activity;

    @Before
    public void signIn() throws Exception {
        server = BackendServer.start();
        shadowOf((Application) ApplicationProvider.getApplicationContext()).grantPermissions(
                Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS);
        AppStart.signIn(server);
    }

    @After
    public void stopServer() throws Exception {
        TextsUi.close(activity);
        server.stop();
        com.common.dacmobile.SharedData._singleton = new com.common.dacmobile.SharedData();
        TextsUi.forgetDatabase();
    }

    private void home() throws Exception {
        activity = AppStart.launchUntil(R.id.bottom_navigation, 20_000);
        shown(activity, R.id.texts_list);
    }

    @Test
    public void textDeletedInItsThreadStaysDeleted() throws Exception {
        home();
        tap(awaitRow(activity, R.id.texts_list, "Yes, 9 to 1."));
        awaitRow(activity, R.id.chat_list, "Is the shop open on Saturday?").performLongClick();
        tap(shown(activity, R.id.delete));
        JobSteps.menu(activity.findViewById(R.id.chat_list), R.id.action_delete);
        answerDialog(DialogInterface.BUTTON_POSITIVE);
        await("the text off the thread", 20_000, () -> thread().getAllItems().stream()
                .noneMatch(text -> "Is the shop open on Saturday?".equals(text.body)));

        // opened again, the thread as the backend now has it
        activity.onBackPressed();
        tap(awaitRow(activity, R.id.texts_list, "Yes, 9 to 1."));
        awaitRow(activity, R.id.chat_list, "Yes, 9 to 1.");
        assertEquals(1, thread().getAllItems().size());
    }

    @Test
    public void conversationsScrolledToTheEndLoadTheNextPage() throws Exception {
        // 99 conversations newer than the two of the seed: a first page of 100 leaves the oldest out
        for (int i = 0; i < 99; i++) server.receiveText("+15555550100", String.format("+1617555%04d", 2000 + i), "Hello " + i);
        home();
        RecyclerView list = activity.findViewById(R.id.texts_list);
        TextsAdapter conversations = (TextsAdapter) list.getAdapter();
        await("the first page", 20_000, () -> conversations.getItemCount() == 100);
        assertEquals("Here is the photo", conversations.getItem(99).body);

        list.scrollToPosition(99);
        await("the next page", 20_000, () -> conversations.getItemCount() == 101);
        assertEquals("Yes, 9 to 1.", conversations.getItem(100).body);
    }

    /** What the open thread lists, oldest first. */
    @SuppressWarnings("unchecked")
    private ChatMessageAdapter thread() {
        RecyclerView list = activity.findViewById(R.id.chat_list);
        return ((SectionRecyclerViewAdapter<ChatMessageAdapter, ?>) list.getAdapter()).getAdapter();
    }
}

package com.prinelin.dialer.ui.screen.conversations;

import static com.prinelin.dialer.ui.screen.texts.TextsUi.await;
import static com.prinelin.dialer.ui.screen.texts.TextsUi.shown;
import static com.prinelin.dialer.ui.screen.texts.TextsUi.tap;
import static org.junit.Assert.assertFalse;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import androidx.test.core.app.ApplicationProvider;

import com.prinelin.dialer.AppStart;
import com.prinelin.dialer.R;
import com.prinelin.dialer.ui.adapter.conversations.ConversationsAdapter;
import com.prinelin.dialer.ui.screen.texts.TextsUi;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/** JOBS.md 4.H (H1 the next page of conversations, H8 the beta switch): the unified view (its flag on), from states set before the app starts. */
@RunWith(RobolectricTestRunner.class)
public class ConversationsStartJobTest {
    private BackendServer server;
    private Activity activity;

    @Before
    public void signIn() throws Exception {
        server = BackendServer.start();
        server.setFlag("unified-view-mvp", true);
        shadowOf((Application) ApplicationProvider.getApplicationContext()).grantPermissions(
                Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS);
    }

    @After
    public void stopServer() throws Exception {
        TextsUi.close(activity);
        server.stop();
        com.common.dacmobile.SharedData._singleton = new com.common.dacmobile.SharedData();
        TextsUi.forgetDatabase();
    }

    @Test
    public void betaSwitchTurnedOnBringsTheConversationsTab() throws Exception {
        AppStart.signIn(server).setUCVFlagManually(false); // turned off on an earlier run of the app
        activity = AppStart.launchUntil(R.id.bottom_navigation, 20_000);
        shown(activity, R.id.texts_list);
        shown(activity, R.id.Messages);
        tap(activity.findViewById(R.id.Settings));
        tap(shown(activity, R.id.rl_beta_features_settings));
        CompoundButton unified = (CompoundButton) shown(activity, R.id.unified_conversations_view_switch);
        assertFalse(unified.isChecked());

        tap(unified);
        activity.onBackPressed();
        shown(activity, R.id.Conversations);
        assertFalse(activity.findViewById(R.id.Messages) != null && activity.findViewById(R.id.Messages).isShown());
    }

    @Test
    public void conversationsScrolledToTheEndLoadTheNextPage() throws Exception {
        // more conversations than a first page of 100 holds
        for (int i = 0; i < 99; i++) server.receiveText("+15555550100", String.format("+1617555%04d", 2000 + i), "Hello " + i);
        AppStart.signIn(server);
        activity = AppStart.launchUntil(R.id.bottom_navigation, 20_000);
        shown(activity, R.id.button_archived);
        RecyclerView list = activity.findViewById(R.id.texts_list);
        ConversationsAdapter conversations = (ConversationsAdapter) list.getAdapter();
        await("the first page", 20_000, () -> conversations.getItemCount() == 100);
        assertFalse(conversations.getData().stream().anyMatch(item -> "Yes, 9 to 1.".equals(item.getBody())));

        list.scrollToPosition(99);
        await("the next page", 20_000, () -> conversations.getData().stream().anyMatch(item -> "Yes, 9 to 1.".equals(item.getBody())));
    }
}

/*
 * Checks the autoreply round trip for the signed-in user, with a fresh SignedInService started
 * before each test and stopped after it. load sends GetAutoreplyAction on its pipe and returns the
 * server's list. The test then checks that loading also wrote the availability flag, the text and
 * the uuid into RxPreferences. It sends a SaveAutoreplyAction with new text and isOn false. A
 * second load must show the same single entry changed, with the settings following.
 */
package com.prinelin.dialer.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.common.entities.AutoreplyModel;
import com.prinelin.dialer.service.api.GetAutoreplyAction;
import com.prinelin.dialer.service.api.SaveAutoreplyAction;
import com.prinelin.dialer.util.RxPreferences;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Autoreply of the selected business number (the text a missed caller gets): read into the local settings and
 * saved back under the same id, through GetAutoreplyAction and SaveAutoreplyAction against the stand-in.
 * (The instant-response use cases have their own test, InstantResponseUsecasesTest.)
 */
@RunWith(RobolectricTestRunner.class)
public class AutoreplyActionsTest {
    /**
     * Holds the component, the signed-in user and the server for one test.
     */
    private SignedInService app;

    @Before
    public void signIn() throws Exception {
        app = SignedInService.start();
    }

    @After
    public void stop() {
        app.stop();
    }

    @SuppressWarnings("unchecked")
    private List<AutoreplyModel> load() {
        // succeed hands back the action, whose getResult is the loaded list; the raw result type
        // is why the unchecked warning is suppressed.
        return SignedInService.succeed(app.component.provideGetAutoreplyActionPipe(), new GetAutoreplyAction()).getResult();
    }

    @Test
    public void theAutoreplyIsReadIntoSettingsAndEditedInPlace() {
        RxPreferences settings = app.component.sharedPreferences();
        List<AutoreplyModel> replies = load();
        assertEquals(1, replies.size());
        assertTrue(settings.getBoolean("auto_reply_available").get());
        assertEquals(replies.get(0).Text, settings.getString("auto_reply_message").get());
        assertEquals(replies.get(0).uuid, settings.getString("auto_reply_UUID").get());

        // The action is given no uuid, yet the reread still has exactly one entry, so the save
        // edited the existing autoreply and added no new one.
        SaveAutoreplyAction save = new SaveAutoreplyAction();
        save.text = "Closed today, back tomorrow at 9.";
        save.isOn = false;
        SignedInService.succeed(app.component.provideSaveAutoreplyActionPipe(), save);

        List<AutoreplyModel> reread = load();
        assertEquals(1, reread.size());
        assertEquals("Closed today, back tomorrow at 9.", reread.get(0).Text);
        assertFalse(reread.get(0).IsEnabled);
        // The enabled flag in settings follows isOn = false from the save.
        assertFalse(settings.getBoolean("auto_reply_enabled").get());
        assertEquals("Closed today, back tomorrow at 9.", settings.getString("auto_reply_message").get());
    }
}

/*
 * Checks that the signed-in service saves and then removes this device's push settings, and that
 * the PubNub auth command grants the expected channels but refuses a cell number already claimed
 * by another user. Before each test, signIn starts a fresh signed-in service, issues a known FCM
 * token through FcmHost and reads the device's Android ID, which the server uses to key its
 * per-device records. Every action runs through the component's pipe and finish waits for its
 * terminal state. Each test then checks both that state and what the server recorded for the
 * device.
 */
package com.prinelin.dialer.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.test.core.app.ApplicationProvider;

import com.common.entities.APIAccessToken;
import com.common.entities.APIPushItem;
import com.common.entities.PubNubAuth;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.prinelin.dialer.FcmHost;
import com.prinelin.dialer.service.api.SavePushSettingsAction;
import com.prinelin.dialer.service.command.LoadFullUserDetailsCommand;
import com.prinelin.dialer.service.command.PubNubAuthCommand;

import io.techery.janet.ActionPipe;
import io.techery.janet.ActionState;

import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Push settings and the PubNub auth of the device: SavePushSettingsAction and PubNubAuthCommand on
 * their Dagger pipes, with the device's FCM token as the host's FCM keeps it, against the stand-in; a cell number
 * another user registered is refused with {"Success": false}, which the app reports as already registered.
 */
@RunWith(RobolectricTestRunner.class)
public class PushAndPubNubAuthTest {
    /**
     * A fixed token, issued before every test, so the token the server stores can be compared with
     * it exactly.
     */
    private static final String FCM_TOKEN = "fcm-registration-token-1";
    private SignedInService app;
    /**
     * The Android ID from shared data, used to look up this device's push settings and push token
     * on the server.
     */
    private String device;

    @Before
    public void signIn() throws Exception {
        app = SignedInService.start();
        // Issued before any action runs, so the token lookup inside the actions finds this value.
        FcmHost.issueToken(ApplicationProvider.getApplicationContext(), FCM_TOKEN);
        device = app.component.sharedData().getAndroidID(app.component.context());
    }

    @After
    public void stop() {
        app.stop();
    }

    /** The action's final state; the FCM token lookup answers on the main thread, so the main looper runs meanwhile. */
    private static <A> ActionState<A> finish(ActionPipe<A> pipe, A action) throws InterruptedException {
        // The observable emits every state the action passes through, and only SUCCESS and FAIL
        // get past the filter, so onMain never hands back a start or progress state.
        return SignedInService.onMain(pipe.createObservable(action)
                .filter(state -> state.status == ActionState.Status.SUCCESS || state.status == ActionState.Status.FAIL));
    }

    @Test
    public void pushSettingsAreSavedForTheDeviceAndDisabled() throws Exception {
        // One item for the user's default extension, with missed-call pushes on and message pushes
        // off; its extension ID should then appear in the server's MissedCallPushExtensionIds.
        APIPushItem mine = new APIPushItem();
        mine.extensionID = app.user.getDefaultExtensionId();
        mine.missed = true;
        mine.messages = false;
        ActionState<SavePushSettingsAction> saved = finish(app.component.provideSavePushSettingsAction(),
                new SavePushSettingsAction(Collections.singletonList(mine)));
        assertEquals(ActionState.Status.SUCCESS, saved.status);

        // The server keeps the device's settings as JSON: pushToken should hold the issued token,
        // and at least one access point must be listed.
        JsonObject settings = JsonParser.parseString(app.server.pushSettingsOf(device)).getAsJsonObject();
        assertEquals(FCM_TOKEN, settings.getAsJsonArray("pushToken").get(0).getAsString());
        assertEquals(mine.extensionID.toString(), settings.getAsJsonArray("MissedCallPushExtensionIds").get(0).getAsString());
        assertTrue(settings.getAsJsonArray("accessPoints").size() > 0);

        // SavePushSettingsAction(true) is the disabling form; once it succeeds the server holds no
        // record for the device, so pushSettingsOf returns null.
        assertEquals(ActionState.Status.SUCCESS,
                finish(app.component.provideSavePushSettingsAction(), new SavePushSettingsAction(true)).status);
        assertNull(app.server.pushSettingsOf(device));
    }

    @Test
    public void theDeviceGetsItsChannelsAndACellNumberIsRegisteredOnce() throws Exception {
        // For the first user the auth must grant the selected extension's channel and the cell
        // channel, and it must register the FCM token for this device.
        ActionState<PubNubAuthCommand> auth = finish(app.component.providePubNubAuthCommand(), new PubNubAuthCommand());
        assertEquals(ActionState.Status.SUCCESS, auth.status);
        PubNubAuth keys = auth.action.getResult();
        assertTrue(keys.getGrantedChannels().contains("gh.ext-" + app.user.getSelectedExtension().getId()));
        // The expected channel name is built from cleanNumber's output, the same form the granted
        // cell channel uses.
        assertTrue(keys.getGrantedChannels().contains("gh.cell-" + app.component.providePhoneHelper().cleanNumber(app.user.getMyCellNumber())));
        assertEquals(FCM_TOKEN, app.server.pushTokenOf(device));

        // the same cell phone number, now signed in as another user of the account
        app.user.setToken(new APIAccessToken(app.server.signIn("sam@company.example", "User-pass-2")));
        // Reloading the full details under the new token, and resetting the selected extension,
        // makes the next auth run as the second user with the same cell number.
        SignedInService.succeed(app.component.provideLoadFullUserDetailsCommand(), new LoadFullUserDetailsCommand());
        app.user.setSelectedExtensionToDefault();
        ActionState<PubNubAuthCommand> refused = finish(app.component.providePubNubAuthCommand(), new PubNubAuthCommand());
        assertEquals(ActionState.Status.FAIL, refused.status);
        // The refusal arrives wrapped, so the command's own CellNumberAlreadyRegisteredError is
        // the cause of the state's exception, not the exception itself.
        assertTrue(refused.exception.getCause() instanceof PubNubAuthCommand.CellNumberAlreadyRegisteredError);
    }
}

/*
 * Tests downloading voicemail audio with LoadMediaCommand on a Janet pipe that has only a
 * CommandActionService. The command's application and ThirdPartyService fields are set by hand,
 * and the ThirdPartyService uses RetrofitProvider's file-download client. It fetches the voicemail
 * file URL that WebUtility builds, from one BackendServer shared by the class. The pipe's states
 * are consumed through FinallyActionStateSubscriber, whose finish callback counts down a latch the
 * test waits on. ActionPipeCacheWiper is checked to clear the replayed result.
 */
package com.prinelin.dialer.service.command;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import com.common.RetrofitProvider;
import com.common.dacmobile.MessageDataService;
import com.common.dacmobile.ThirdPartyApi;
import com.common.dacmobile.ThirdPartyService;
import com.common.dacmobile.WebUtility;
import com.prinelin.dialer.service.util.ActionPipeCacheWiper;
import com.prinelin.dialer.service.util.FinallyActionStateSubscriber;

import io.techery.janet.ActionPipe;
import io.techery.janet.ActionState;
import io.techery.janet.CommandActionService;
import io.techery.janet.Janet;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.BackendServer;

/**
 * Voicemail audio (and other media) through LoadMediaCommand on a Janet command pipe: the file
 * download client of RetrofitProvider fetches the no-auth file URL WebUtility names, from the
 * stand-in core API; FinallyActionStateSubscriber and ActionPipeCacheWiper handle the states as
 * the screens use them.
 */
@RunWith(RobolectricTestRunner.class)
public class LoadMediaCommandTest {

    /**
     * Fixed ids making up the voicemail file URL; the server is expected to know this message
     * under this extension.
     */
    private static final UUID VPS = UUID.fromString("11111111-1111-4111-8111-111111111111");
    private static final UUID EXTENSION = UUID.fromString("33333333-3333-4333-8333-000000000001");
    private static final UUID VOICEMAIL = UUID.fromString("99999999-9999-4999-8999-000000000001");

    /**
     * Started once for the class and shared by both tests, since each test only reads from it.
     */
    private static BackendServer server;

    private Application app;
    private ActionPipe<LoadMediaCommand> pipe;

    @BeforeClass
    public static void startServer() throws Exception {
        server = BackendServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void setUp() {
        app = ApplicationProvider.getApplicationContext();
        // Each test gets a new Janet and pipe, so one test's replayed states cannot reach the
        // other.
        Janet janet = new Janet.Builder().addService(new CommandActionService()).build();
        pipe = janet.createPipe(LoadMediaCommand.class);
    }

    private LoadMediaCommand command(UUID messageId) {
        // The command needs only the URL to construct; its two injected fields must be set before
        // it is sent, or its run would have no service to download with.
        LoadMediaCommand command = new LoadMediaCommand(WebUtility.getVoicemailFileURL(app, VPS, EXTENSION, messageId));
        command.app = app;
        command.thirdPartyService = new ThirdPartyService(
                RetrofitProvider.getInstance().getFileDownRetrofit().create(ThirdPartyApi.class));
        return command;
    }

    @Test
    public void aVoicemailIsDownloadedIntoTheAppsMediaFolderAndHandledOnce() throws Exception {
        // Counted down by onFinish, which the subscriber calls after either success or failure.
        CountDownLatch finished = new CountDownLatch(1);
        AtomicReference<File> loaded = new AtomicReference<>();
        List<ActionState.Status> seen = new ArrayList<>();

        // Subscribes before sending so no state is missed; the wiper sits between the replaying
        // pipe and the subscriber.
        pipe.observeWithReplay()
                .compose(new ActionPipeCacheWiper<>(pipe))
                .subscribe(new FinallyActionStateSubscriber<LoadMediaCommand>()
                        .onStart(command -> seen.add(ActionState.Status.START))
                        .onSuccess(command -> loaded.set(command.getResult()))
                        .onFinish(finished::countDown));
        pipe.send(command(VOICEMAIL));

        // await returns false if finish never comes within 20 seconds, which fails here instead of
        // hanging.
        assertTrue(finished.await(20, TimeUnit.SECONDS));
        File file = loaded.get();
        assertNotNull(file);
        // The file is named by the message id plus ".mp3", inside the app's media directory from
        // MessageDataService.
        assertEquals(new File(MessageDataService.getGrasshopperDirectory(app), VOICEMAIL + ".mp3"), file);
        assertTrue(file.length() > 0);
        // The start callback ran exactly once.
        assertEquals(List.of(ActionState.Status.START), seen);

        // the wiper cleared the pipe's replay once the result was handled: a screen that resumes
        // later does not get it again
        List<ActionState<LoadMediaCommand>> replayed = new ArrayList<>();
        // A fresh replay subscriber receives nothing, so the wiper did clear the cache.
        pipe.observeWithReplay().subscribe(replayed::add);
        assertTrue(replayed.isEmpty());
    }

    @Test
    public void anUnknownMessageFailsAndStillFinishes() throws Exception {
        CountDownLatch finished = new CountDownLatch(1);
        AtomicReference<Throwable> failure = new AtomicReference<>();
        AtomicReference<File> loaded = new AtomicReference<>();

        // An id the server has no file for; createObservable is used directly, with no replay or
        // wiper.
        pipe.createObservable(command(UUID.fromString("99999999-9999-4999-8999-0000000000ff")))
                .subscribe(new FinallyActionStateSubscriber<LoadMediaCommand>()
                        .onSuccess(command -> loaded.set(command.getResult()))
                        .onFail((command, e) -> failure.set(e))
                        .onFinish(finished::countDown));

        assertTrue(finished.await(20, TimeUnit.SECONDS));
        // Success never fired, yet finish did, which is what the latch proves.
        assertNull(loaded.get());
        assertNotNull(failure.get());
    }
}

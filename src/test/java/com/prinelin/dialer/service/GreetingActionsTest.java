/*
 * Checks voicemail greetings for the selected extension, with a new SignedInService for each test.
 * GreetingHelper is the file store for the extension's saved and temp greeting files. The first
 * test fetches the active greeting and expects it written to the saved file, with its id kept in
 * preferences. The second writes a temp file, uploads it and expects it to be the only active
 * greeting among three. It then restores the default, which clears both files and leaves none
 * active. Finally it deletes the upload, leaving two.
 */
package com.prinelin.dialer.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.common.entities.APIExtension;
import com.common.entities.CustomGreeting;
import com.prinelin.dialer.service.api.DeleteGreetingAction;
import com.prinelin.dialer.service.api.GetActiveGreetingAction;
import com.prinelin.dialer.service.api.GetGreetingListAction;
import com.prinelin.dialer.service.api.SetDefaultCustomGreeting;
import com.prinelin.dialer.service.api.UploadGreetingAction;
import com.prinelin.dialer.ui.util.GreetingHelper;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Voicemail greetings: the active greeting fetched and kept on disk, a recorded greeting uploaded, deleted, and
 * the default greeting restored, through the greeting actions on their Dagger pipes against the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class GreetingActionsTest {
    private SignedInService app;
    /**
     * The extension selected at sign-in; every action and file path in the tests is keyed by its
     * id.
     */
    private APIExtension extension;
    private GreetingHelper files;

    @Before
    public void signIn() throws Exception {
        app = SignedInService.start();
        extension = app.user.getSelectedExtension();
        files = app.component.callGreetingHelper();
    }

    @After
    public void stop() {
        app.stop();
    }

    @SuppressWarnings("unchecked")
    private List<CustomGreeting> list() {
        // The list action has its pipe created directly from Janet, not taken from a component
        // provider.
        return SignedInService.succeed(app.component.janet().createPipe(GetGreetingListAction.class),
                new GetGreetingListAction(extension)).getResult();
    }

    @Test
    public void theActiveGreetingIsDownloadedToTheExtensionsFile() throws Exception {
        CustomGreeting active = SignedInService.succeed(app.component.provideGetActiveGreetingAction(),
                new GetActiveGreetingAction(extension)).getResult();

        // the active one, not the oldest
        assertEquals("eeeeeeee-eeee-4eee-8eee-000000000001", active.getId());
        // After the fetch, a saved file exists for the extension and is not empty.
        assertTrue(files.hasGreetingSaved(extension.getId()));
        assertTrue(Files.size(files.getSavedFile(extension.getId()).toPath()) > 0);
        // The saved greeting's id is kept under "sp_saved_greeting_id" followed by the extension
        // id.
        assertEquals(active.getId(), app.component.sharedPreferences()
                .getString("sp_saved_greeting_id" + extension.getId()).get());
    }

    @Test
    public void aRecordedGreetingIsUploadedDeletedAndTheDefaultRestored() throws Exception {
        // The temp file for the extension is where the recording is written before the upload.
        File recorded = files.getTempFile(extension.getId());
        // Writes a short non-empty file so the upload has content.
        Files.write(recorded.toPath(), new byte[] {'R', 'I', 'F', 'F', 0, 0, 0, 0, 'W', 'A', 'V', 'E'});

        CustomGreeting uploaded = SignedInService.succeed(app.component.provideUploadGreetingAction(),
                new UploadGreetingAction(extension)).getResult();
        assertTrue(uploaded.isActive());
        assertTrue(files.hasGreetingSaved(extension.getId()));
        List<CustomGreeting> all = list();
        // Three is the server's two greetings plus the upload; after the delete the test expects
        // two again.
        assertEquals(3, all.size());
        for (CustomGreeting greeting : all) {
            // For each greeting, active exactly when it is the uploaded one, so the upload
            // replaced the previous active greeting.
            assertEquals(greeting.getId().equals(uploaded.getId()), greeting.isActive());
        }

        SetDefaultCustomGreeting restore = new SetDefaultCustomGreeting(extension);
        // Restoring the default reports true; it then removes the saved and temp files and leaves
        // no greeting active on the server.
        assertTrue(SignedInService.succeed(app.component.provideSetDefaultCustomGreeting(), restore).getResult());
        assertFalse(files.hasGreetingSaved(extension.getId()));
        assertFalse(files.hasGreetingTemp(extension.getId()));
        for (CustomGreeting greeting : list()) {
            assertFalse(greeting.isActive());
        }

        // The delete action is filled in through its fields rather than a constructor.
        DeleteGreetingAction delete = new DeleteGreetingAction();
        delete.extensionId = extension.getId();
        delete.greetingId = uploaded.getId();
        SignedInService.succeed(app.component.provideDeleteGreetingAction(), delete);
        List<CustomGreeting> left = list();
        assertEquals(2, left.size());
        for (CustomGreeting greeting : left) {
            assertNotEquals(uploaded.getId(), greeting.getId());
        }
    }
}

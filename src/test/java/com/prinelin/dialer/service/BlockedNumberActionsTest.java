/*
 * Exercises the blocked-number list against the test server for a signed-in user, with a new
 * SignedInService for each test. blocked sends the list action and returns its result. find
 * locates an entry by its trailing digits, whatever formatting the server stored. One test blocks
 * a number, finds it, unblocks it by id and expects the list back at its single starting entry.
 * The other expects blocking the user's own business number to fail and leave the list as it was.
 */
package com.prinelin.dialer.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.common.entities.BlockNumber;
import com.prinelin.dialer.service.api.DeleteBlockNumberAction;
import com.prinelin.dialer.service.api.GetBlockNumberListAction;
import com.prinelin.dialer.service.api.SaveBlockNumberAction;

import io.techery.janet.ActionState;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Blocked numbers: the list, block and unblock actions on their Dagger pipes against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class BlockedNumberActionsTest {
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
    private List<BlockNumber> blocked() {
        return SignedInService.succeed(app.component.provideGetBlockNumberListAction(), new GetBlockNumberListAction()).getResult();
    }

    /**
     * Returns the first entry whose digits end with the given digits, or null if none do.
     */
    private static BlockNumber find(List<BlockNumber> list, String digits) {
        for (BlockNumber number : list) {
            // Non-digits are stripped before the suffix test, so "(617) 555-0142" stored as
            // "+16175550142" becomes "16175550142", which ends with "6175550142".
            if (number.phoneNumber.replaceAll("\\D", "").endsWith(digits)) return number;
        }
        return null;
    }

    @Test
    public void aCallerIsBlockedListedAndUnblocked() {
        // The server starts with exactly one blocked number.
        assertEquals(1, blocked().size());

        SignedInService.succeed(app.component.provideSaveBlockNumberAction(), new SaveBlockNumberAction("(617) 555-0142"));
        BlockNumber added = find(blocked(), "6175550142");
        assertNotNull(added);

        // Unblocks by the server id of the entry just found, not by number.
        SignedInService.succeed(app.component.provideDeleteBlockNumberAction(), new DeleteBlockNumberAction(added.id));
        List<BlockNumber> after = blocked();
        assertNull(find(after, "6175550142"));
        assertEquals(1, after.size());
    }

    @Test
    public void anOwnBusinessNumberIsNotBlocked() {
        // Uses the number of the first access point, the one AppStart-style sign-in selects.
        String own = app.user.getAccessPoints().get(0).getNumber().PhoneNumber;
        ActionState<SaveBlockNumberAction> state =
                SignedInService.run(app.component.provideSaveBlockNumberAction(), new SaveBlockNumberAction(own));
        // run returns the final state without demanding success; the test expects FAIL and an
        // unchanged list.
        assertEquals(ActionState.Status.FAIL, state.status);
        assertEquals(1, blocked().size());
    }
}

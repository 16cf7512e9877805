package com.prinelin.dialer.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.prinelin.dialer.service.api.GetBlockNumberListAction;

import io.techery.janet.ActionState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The 401 path the code handles: a call whose session has lapsed is answered 401; ApiInterceptor (on the app's
 * OkHttp client) sends a forced RefreshTokenAction, which gets a new token from the auth host (token2/auth) and
 * stores it; the same action sent again then succeeds.
 */
@RunWith(RobolectricTestRunner.class)
public class SessionRefreshTest {
    private SignedInService app;

    @Before
    public void signIn() throws Exception {
        app = SignedInService.start();
    }

    @After
    public void stop() {
        app.stop();
    }

    @Test
    public void aLapsedSessionIsRefreshedAndTheCallRetried() throws Exception {
        String lapsed = app.user.getToken().getAccessToken();
        // From here the backend answers 401 for this token.
        app.server.lapseSession(lapsed);

        ActionState<GetBlockNumberListAction> rejected =
                SignedInService.run(app.component.provideGetBlockNumberListAction(), new GetBlockNumberListAction());
        // The first call itself fails. The refresh runs as a side effect, not as a retry of this
        // call.
        assertEquals(ActionState.Status.FAIL, rejected.status);

        // The refresh finishes in the background, so poll until the token differs.
        String renewed = SignedInService.await(() -> app.user.getToken().getAccessToken(), token -> !lapsed.equals(token));
        // The new token is also stored in SharedData, not only in UserDataHelper.
        assertNotEquals(lapsed, app.component.sharedData().accessToken());

        ActionState<GetBlockNumberListAction> retried =
                SignedInService.run(app.component.provideGetBlockNumberListAction(), new GetBlockNumberListAction());
        assertEquals(ActionState.Status.SUCCESS, retried.status);
        assertEquals(renewed, app.component.sharedData().accessToken());
    }
}

/*
 * Runs the Instant Response use cases end to end over HTTP against a BackendServer that is started
 * once for the whole class. Each test builds a repository for one access token: an OkHttp client
 * adds an OAuth Authorization header and an IDInterceptor, Retrofit points at WebUtility's base
 * API URL, and APIInstantResponseStorage wraps the InstantResponseService that the repository
 * uses. The use cases run synchronously through onBackground. The tests cover a non-admin's
 * access-request email showing up in the status, an admin saving a message and reading it back,
 * and a rejected token failing as a GHException with status 401.
 */
package com.prinelin.dialer.usecase.autoreply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import com.common.dacmobile.InstantResponseService;
import com.common.dacmobile.SharedData;
import com.common.dacmobile.WebUtility;
import com.common.entities.InstantResponseMessage;
import com.common.entities.InstantResponseMessageId;
import com.prinelin.dialer.data.storage.APIInstantResponseStorage;
import com.prinelin.dialer.repository.CachePolicy;
import com.prinelin.dialer.repository.autoreply.APIAutoreplyStateRepository;
import com.prinelin.dialer.service.IDInterceptor;
import com.prinelin.dialer.service.util.ErrorUtil;
import com.prinelin.dialer.util.error.GHException;

import java.util.List;

import okhttp3.OkHttpClient;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import stubserver.BackendServer;

/**
 * Instant Response (autoreply): the use cases over APIAutoreplyStateRepository and
 * APIInstantResponseStorage, on the core API's Retrofit as ApiModule builds it (the OAuth header,
 * IDInterceptor, WebUtility's Production base URL), against the stand-in backend.
 */
@RunWith(RobolectricTestRunner.class)
public class InstantResponseUsecasesTest {

    /**
     * Static and shared by every test in the class, so any data one test changes on the server
     * stays changed for the tests that follow.
     */
    private static BackendServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = BackendServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    private static APIAutoreplyStateRepository repository(String token) {
        Application app = ApplicationProvider.getApplicationContext();
        // The interceptors run in the order they are added, so IDInterceptor already sees the
        // request with the Authorization header on it.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                        .addHeader("Authorization", "OAuth " + token).build()))
                .addInterceptor(new IDInterceptor(SharedData.singleton(), app))
                .build();
        // callFactory(client::newCall) routes every call through the client built above, with its
        // two interceptors.
        Retrofit coreRetrofit = new Retrofit.Builder()
                .baseUrl(WebUtility.getBaseAPIURL(app))
                .callFactory(client::newCall)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        return new APIAutoreplyStateRepository(
                new APIInstantResponseStorage(coreRetrofit.create(InstantResponseService.class)));
    }

    private static APIAutoreplyStateRepository signedIn(String email, String password) {
        // server.signIn returns the token that repository puts in the OAuth header.
        return repository(server.signIn(email, password));
    }

    @Test
    public void nonAdminRequestsAccessAndTheStateShowsTheEmailSent() {
        APIAutoreplyStateRepository repository = signedIn("sam@company.example", "User-pass-2");
        GetInstantResponseStatusUsecase status = new GetInstantResponseStatusUsecase(repository, null);

        // The same status use case reads the state both before and after. The email flag should
        // change only because of SendRequestEmailUsecase in between.
        GetInstantResponseStatusUsecase.Result before = status.onBackground(new GetInstantResponseStatusUsecase.Params(true));
        assertFalse(before.isEmailSent());

        // onBackground runs on the test thread and returns when it is done. The (Void) cast picks
        // its parameter type for a null argument.
        new SendRequestEmailUsecase(repository).onBackground((Void) null);

        GetInstantResponseStatusUsecase.Result after = status.onBackground(new GetInstantResponseStatusUsecase.Params(true));
        assertTrue(after.isEmailSent());
        assertTrue(after.isEnabled());
    }

    @Test
    public void adminEditsTheReplyOfATextingNumberAndReadsItBack() {
        APIAutoreplyStateRepository repository = signedIn("admin@company.example", "Admin-pass-1");
        // The admin turns Instant Response on before the messages are read and edited.
        new EnableInstantResponseUsecase(repository).onBackground((Void) null);

        @SuppressWarnings("unchecked")
        List<InstantResponseMessage> messages =
                new GetInstantResponseMessageUsecase(repository).onBackground(CachePolicy.FORCE_RELOAD);
        assertFalse(messages.isEmpty());
        InstantResponseMessage first = messages.get(0);

        InstantResponseMessageId saved = new SaveInstantResponseMessageUsecase(repository).onBackground(
                new InstantResponseMessage(first.getPhoneNumber(), "Back at 9 tomorrow", true, first.getId(), first.isTollfree()));
        assertNotNull(saved);

        @SuppressWarnings("unchecked")
        List<InstantResponseMessage> reread =
                new GetInstantResponseMessageUsecase(repository).onBackground(CachePolicy.FORCE_RELOAD);
        InstantResponseMessage edited = null;
        // The loop finds the message with the same phone number and keeps the last match, or null
        // if none matches.
        for (InstantResponseMessage message : reread) {
            if (message.getPhoneNumber().equals(first.getPhoneNumber())) {
                edited = message;
            }
        }
        assertNotNull(edited);
        assertEquals("Back at 9 tomorrow", edited.getMessage());
        assertTrue(edited.isEnabled());
    }

    @Test
    public void aRejectedTokenFailsWithTheHttpStatus() {
        // A token the backend does not accept, used without signing in.
        APIAutoreplyStateRepository repository = repository("not-a-token");
        try {
            new GetInstantResponseStatusUsecase(repository, null).onBackground(new GetInstantResponseStatusUsecase.Params(true));
            fail("a rejected token must fail the read");
        } catch (RuntimeException e) {
            // The failure comes wrapped in a RuntimeException. getRootCause unwraps it to the
            // GHException, whose status field holds the HTTP code.
            Throwable cause = ErrorUtil.getRootCause(e);
            assertTrue(cause instanceof GHException);
            assertEquals(401, ((GHException) cause).status);
        }
    }
}

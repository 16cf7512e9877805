/*
 * Tests the forgot-password request: RestorePasswordCommand runs on a Janet command pipe through
 * an AuthService given a core API and an authentication API. Both APIs are Retrofit interfaces
 * over one OkHttp client carrying IDInterceptor, aimed at the BackendServer's URLs from
 * WebUtility. A known user succeeds with a true result, and an unknown one ends in FAIL.
 */
package com.prinelin.dialer.service.command;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import com.common.dacmobile.AuthService;
import com.common.dacmobile.AuthenticationApi;
import com.common.dacmobile.CoreApi;
import com.common.dacmobile.SharedData;
import com.common.dacmobile.WebUtility;
import com.prinelin.dialer.service.IDInterceptor;

import io.techery.janet.ActionPipe;
import io.techery.janet.ActionState;
import io.techery.janet.CommandActionService;
import io.techery.janet.Janet;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import stubserver.BackendServer;

/**
 * Forgot password: RestorePasswordCommand on a Janet command pipe, through AuthService and the
 * core API (PUT users/passwordrequest) of the stand-in, on Retrofits built as ApiModule builds
 * them.
 */
@RunWith(RobolectricTestRunner.class)
public class RestorePasswordCommandTest {

    /**
     * Started once per class; each test builds its own client, Retrofits and pipe on top of it.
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

    private static ActionState<RestorePasswordCommand> restore(String username) {
        Application app = ApplicationProvider.getApplicationContext();
        // IDInterceptor reads from the SharedData singleton, so requests carry the same
        // identifying data the app would send.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new IDInterceptor(SharedData.singleton(), app))
                .build();
        // One builder serves both APIs: baseUrl replaces the previous value, so each build gets
        // its own host with the shared client and converters.
        Retrofit.Builder builder = new Retrofit.Builder()
                .callFactory(client::newCall)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        CoreApi coreApi = builder.baseUrl(WebUtility.getBaseAPIURL(app)).build().create(CoreApi.class);
        AuthenticationApi authApi = builder.baseUrl(WebUtility.getBaseAuthURL(app)).build().create(AuthenticationApi.class);

        // The application and auth service fields are set by hand before sending, as the command
        // is not injected here.
        RestorePasswordCommand command = new RestorePasswordCommand(username);
        command.application = app;
        command.authService = new AuthService(app, authApi, coreApi);

        Janet janet = new Janet.Builder().addService(new CommandActionService()).build();
        ActionPipe<RestorePasswordCommand> pipe = janet.createPipe(RestorePasswordCommand.class);
        // Only the final SUCCESS or FAIL state is taken; if none arrives within 20 seconds the
        // timeout error is thrown from first and the test fails.
        return pipe.createObservable(command)
                .filter(state -> state.status == ActionState.Status.SUCCESS || state.status == ActionState.Status.FAIL)
                .timeout(20, TimeUnit.SECONDS)
                .toBlocking()
                .first();
    }

    @Test
    public void aKnownUserGetsTheResetMail() {
        ActionState<RestorePasswordCommand> state = restore("sam@company.example");
        assertEquals(ActionState.Status.SUCCESS, state.status);
        // The command's result is true when the reset request was accepted.
        assertTrue(state.action.getResult());
    }

    @Test
    public void anUnknownAddressFails() {
        // The server rejects an unknown address, and the command reports that as FAIL rather than
        // a false result.
        assertEquals(ActionState.Status.FAIL, restore("nobody@company.example").status);
    }
}

/*
 * Drives the two-factor sign-in through a real AuthRepository built from NetworkModule,
 * AuthenticationModule and WAFModule, against one BackendServer started for the whole class.
 * Before each test, setUp rebuilds the repository with a copy of the app's OkHttpClient that has
 * an added network interceptor. The interceptor records every outgoing request in sent, so tests
 * can check the query parameters and headers the app attached. Most tests go through the domain
 * use cases, which turn results and exceptions into Outcome values. The code tests first sign in
 * for a requestId and then ask the server for the code it last issued.
 */
package com.prinelin.data.authentication

import android.app.Application
import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import com.common.dacmobile.SharedData
import com.common.entities.APIAccessToken
import com.prinelin.data.authentication.di.AuthenticationModule
import com.prinelin.data.authentication.local.AccessToken
import com.prinelin.data.authentication.local.Authorization
import com.prinelin.data.network.NetworkModule
import com.prinelin.data.network.WAFModule
import com.prinelin.domain.authentication.usecase.AuthorizeUseCase
import com.prinelin.domain.authentication.usecase.RequestNewOtpUseCase
import com.prinelin.domain.authentication.usecase.VerifyOtpUseCase
import com.prinelin.domain.network.result.DataError
import com.prinelin.domain.network.result.Outcome
import java.util.Collections
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException
import stubserver.BackendServer

/**
 * The 2FA sign-in against the stand-in auth host, through the app's NetworkModule, WAFModule and
 * AuthenticationModule (as Dagger joins them) and the domain use cases. The requests the app sends
 * are watched by a network interceptor on a copy of the module's client.
 */
@RunWith(RobolectricTestRunner::class)
class AuthenticationTest {

    /**
     * The list is synchronized because OkHttp can run the interceptor on its own threads while the
     * assertions read the list on the test thread.
     */
    private val sent: MutableList<Request> = Collections.synchronizedList(mutableListOf())
    private lateinit var repository: AuthRepository

    @Before
    fun setUp() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // A device has an ANDROID_ID; Robolectric's settings start without one.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        // The cast to OkHttpClient holds only if the app's Retrofit was built with an OkHttp
        // client; otherwise setUp fails with ClassCastException.
        val retrofit = NetworkModule().provideRetrofit(app)
        // newBuilder keeps the module's interceptors and settings. A network interceptor sees the
        // request as it goes on the wire, after application interceptors have added headers such
        // as Authorization.
        val client = (retrofit.callFactory() as OkHttpClient).newBuilder()
            .addNetworkInterceptor { chain -> sent += chain.request(); chain.proceed(chain.request()) }
            .build()
        val authModule = AuthenticationModule()
        val wafModule = WAFModule()
        // Only the Retrofit instance is rebuilt around the recording client; the context, the
        // SharedData singleton and the WAF token provider are the app's own.
        repository = authModule.bindAuthenticationRepository(
            authModule.provideAuthenticationApi(retrofit.newBuilder().client(client).build()),
            app,
            SharedData.singleton(),
            wafModule.provideWAFTokenProvider(wafModule.provideWAFConfiguration(app), app)
        )
    }

    /**
     * Blocks the test thread on the suspending use case and passes false as its third argument.
     */
    private fun authorize(password: String) =
        runBlocking { AuthorizeUseCase(repository).invoke(USER, password, false) }

    /**
     * Both casts and the !! throw if sign-in returned an Error or no requestId, so a failed
     * sign-in stops the test here and not at a later step.
     */
    private fun requestIdOfSignIn(): String =
        ((authorize(PASSWORD) as Outcome.Success<Authorization>).data.requestId)!!

    /**
     * Returns the error text the use case parsed from the server's body, or null when it parsed no
     * data; any other kind of error fails the cast.
     */
    private fun serverMessage(outcome: Outcome<*>): String? =
        ((outcome as Outcome.Error<*>).error as DataError.Network.HttpExceptionBadRequest).data?.error

    @Test
    fun signInWithTheRightPasswordSendsACode() {
        val authorization = (authorize(PASSWORD) as Outcome.Success<Authorization>).data
        assertEquals("a***@company.example", authorization.maskedEmail)
        assertEquals(30, authorization.requestInterval)
        assertNotNull(authorization.requestId)
        // Checks the version parameter on the most recently recorded request.
        assertEquals("Android_6.1.2_1997", sent.last().url.queryParameter("versionID"))
    }

    @Test
    fun signInWithAWrongPasswordFailsWithTheServersMessage() {
        assertEquals("The username or password is incorrect", serverMessage(authorize("wrong")))
    }

    @Test
    fun theRightCodeGivesAnAccessToken() {
        val requestId = requestIdOfSignIn()
        // lastOtpCode reads the code the server issued for the latest request, so no mailbox is
        // needed.
        val result = runBlocking { VerifyOtpUseCase(repository).invoke(requestId, server.lastOtpCode()) }
        val token = (result as Outcome.Success<AccessToken>).data.token
        assertTrue(APIAccessToken(token).isValid())
    }

    @Test
    fun aWrongCodeFailsWithTheServersMessage() {
        val requestId = requestIdOfSignIn()
        // Picks whichever of two fixed codes differs from the real one: a real "000000" gives
        // "111111", and any other code gives "000000". The code sent can therefore never match by
        // chance.
        val wrongCode = if (server.lastOtpCode() == "000000") "111111" else "000000"
        val result = runBlocking { VerifyOtpUseCase(repository).invoke(requestId, wrongCode) }
        assertEquals("The verification code is incorrect", serverMessage(result))
    }

    @Test
    fun aNewCodeReplacesTheLastRequest() {
        val firstRequest = requestIdOfSignIn()
        // Asks for a new code against the first request's id; the server must answer with a
        // different requestId.
        val resent = runBlocking { RequestNewOtpUseCase(repository).invoke(firstRequest) }
        val newRequest = (resent as Outcome.Success<Authorization>).data.requestId!!
        assertNotEquals(firstRequest, newRequest)
        // Verifies with the new id and the code most recently issued, which belongs to the new
        // request.
        val result = runBlocking { VerifyOtpUseCase(repository).invoke(newRequest, server.lastOtpCode()) }
        assertTrue(result is Outcome.Success<*>)
    }

    @Test
    fun theStoredTokenIsTradedForANewOne() {
        // Gets a token straight from the server, bypassing the app, and stores it as the app's
        // current token.
        val old = server.signIn(USER, PASSWORD)
        SharedData.singleton().authTokens = APIAccessToken(old)
        val refreshed = runBlocking { repository.requestNewAccessToken() }.token
        assertNotEquals(old, refreshed)
        assertTrue(APIAccessToken(refreshed).isValid())
        // The refresh call carried the old token in "OAuth <token>" form.
        assertEquals("OAuth $old", sent.last().header("Authorization"))
    }

    @Test(expected = HttpException::class)
    fun aTokenTheServerNeverIssuedIsNotRefreshed() {
        // No use case wraps this call, so the HttpException from the repository reaches JUnit,
        // which expects it.
        SharedData.singleton().authTokens = APIAccessToken("bm43PVUxbA1wAG5=")
        runBlocking { repository.requestNewAccessToken() }
    }

    @Test
    fun withTheWafFlagOffSignInSendsNoCookie() {
        authorize(PASSWORD)
        // last with a predicate throws NoSuchElementException if no request hit the sign-in path;
        // isNullOrEmpty accepts both a missing and an empty Cookie header.
        val signIn = sent.last { it.url.encodedPath == "/token2/auth" }
        assertTrue(signIn.header("Cookie").isNullOrEmpty())
    }

    companion object {
        private const val USER = "admin@company.example"
        private const val PASSWORD = "Admin-pass-1"
        /**
         * Shared by every test in the class; it is started before the first test and stopped after
         * the last.
         */
        private lateinit var server: BackendServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = BackendServer.start()
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.stop()
        }
    }
}

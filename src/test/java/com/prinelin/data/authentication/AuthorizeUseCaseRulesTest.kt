/*
 * Checks how AuthorizeUseCase turns a thrown exception into an Outcome.Error, with no network
 * involved. failingWith builds an AuthRepository in which every method throws the given exception,
 * and signIn runs the use case against it. httpError wraps a status and a body in a Retrofit
 * HttpException, so each test controls the exact error body the use case parses.
 */
package com.prinelin.data.authentication

import com.prinelin.data.authentication.local.AccessToken
import com.prinelin.data.authentication.local.Authorization
import com.prinelin.domain.authentication.usecase.AuthorizeUseCase
import com.prinelin.domain.network.result.DataError
import com.prinelin.domain.network.result.Outcome
import java.nio.channels.UnresolvedAddressException
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException
import retrofit2.Response

/**
 * How AuthorizeUseCase reads a failed sign-in: the first error, the cancelled-account fields and
 * the token after "Token:", a body that is not JSON, and a host that cannot be resolved.
 */
@RunWith(RobolectricTestRunner::class)
class AuthorizeUseCaseRulesTest {

    /** A repository whose sign-in fails with the given exception. */
    private fun failingWith(error: Exception) = object : AuthRepository {
        // Every member throws the same exception, so only the use case's handling of that
        // exception is under test.
        override suspend fun authorize(username: String, password: String, useWafToken: Boolean): Authorization = throw error
        override suspend fun verifyOtp(requestId: String, code: String): AccessToken = throw error
        override suspend fun requestNewOtp(lastRequestId: String): Authorization = throw error
        override suspend fun requestNewAccessToken(): AccessToken = throw error
    }

    /**
     * The body is labelled application/json even when it is not JSON, as in the 502 test.
     */
    private fun httpError(status: Int, body: String) =
        HttpException(Response.error<Any>(status, body.toResponseBody("application/json".toMediaType())))

    private fun signIn(error: Exception) =
        runBlocking { AuthorizeUseCase(failingWith(error)).invoke("user@company.example", "pw", false) }

    @Test
    fun aCancelledTrialCarriesItsOptionsAndConversionToken() {
        // Errors holds two entries, and only the first becomes data.error. The cancelled-account
        // token is the text after "Token:", here "abc123", and the two option fields are copied as
        // they are.
        val outcome = signIn(httpError(400,
            """{"Errors":["FreeTrial Account is Canceled Token:abc123","second"],""" +
                """"CancelledAccountOptionsLink":"https://link.example/options","CancelledAccountOptions":"Reactivate"}"""))
        val data = ((outcome as Outcome.Error<*>).error as DataError.Network.HttpExceptionBadRequest).data!!
        assertEquals("FreeTrial Account is Canceled Token:abc123", data.error)
        assertEquals("abc123", data.cancelledAccountToken)
        assertEquals("https://link.example/options", data.cancelledAccountOptionsLink)
        assertEquals("Reactivate", data.cancelledAccountOptions)
    }

    @Test
    fun aBodyThatIsNotJsonLeavesEveryFieldEmpty() {
        // A 502 with a plain-text body still gives HttpExceptionBadRequest, with a non-null data
        // whose fields are all null.
        val outcome = signIn(httpError(502, "Bad gateway"))
        val data = ((outcome as Outcome.Error<*>).error as DataError.Network.HttpExceptionBadRequest).data!!
        assertNull(data.error)
        assertNull(data.cancelledAccountToken)
        assertNull(data.cancelledAccountOptionsLink)
    }

    @Test
    fun anUnresolvedHostMeansNoInternet() {
        // An UnresolvedAddressException from the repository maps to the NoInternet error.
        assertEquals(DataError.Network.NoInternet, (signIn(UnresolvedAddressException()) as Outcome.Error<*>).error)
    }
}

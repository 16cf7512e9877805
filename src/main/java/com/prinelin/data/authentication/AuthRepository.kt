package com.prinelin.data.authentication

import com.prinelin.data.authentication.local.AccessToken
import com.prinelin.data.authentication.local.Authorization

/**
 * The 2FA sign-in calls of the token2 endpoints. Failures are thrown (HttpException and network
 * exceptions); the use cases turn them into Outcome errors.
 */
interface AuthRepository {

    /** Step one of sign-in: checks the credentials and has a one-time code sent. */
    suspend fun authorize(username: String, password: String, useWafToken: Boolean): Authorization

    /** Step two: exchanges the one-time code of the given request for an access token. */
    suspend fun verifyOtp(requestId: String, code: String): AccessToken

    /** Sends a new one-time code for the request that sent the last one. */
    suspend fun requestNewOtp(lastRequestId: String): Authorization

    /** Trades the stored access token for a new one. */
    suspend fun requestNewAccessToken(): AccessToken
}

/*
 * Implements AuthRepository on AuthenticationApi. Every call sends VERSION_ID and the device's
 * Android ID, and maps the response DTO to a domain type. authorize can first wait for a WAF token
 * to send as a cookie. The refresh call sends the stored access token in an OAuth header.
 */
package com.prinelin.data.authentication

import android.content.Context
import com.amazonaws.waf.mobilesdk.token.WAFTokenProvider
import com.common.dacmobile.SharedData
import com.prinelin.data.authentication.dto.AuthorizationRequestDto
import com.prinelin.data.authentication.dto.RequestNewOtpRequestDto
import com.prinelin.data.authentication.dto.RequestNewTokenRequestDto
import com.prinelin.data.authentication.dto.ValidateOtpRequestDto
import com.prinelin.data.authentication.local.AccessToken
import com.prinelin.data.authentication.local.Authorization
import com.prinelin.data.authentication.mapper.toAccessToken
import com.prinelin.data.authentication.mapper.toAuthorization
import com.prinelin.data.authentication.remote.AuthenticationApi
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class AuthRepositoryImpl(
    private val authenticationApi: AuthenticationApi,
    private val sharedData: SharedData,
    private val context: Context,
    private val wafTokenProvider: WAFTokenProvider
) : AuthRepository {

    override suspend fun authorize(
        username: String,
        password: String,
        useWafToken: Boolean
    ): Authorization {
        // Without the WAF flag the header goes out empty, so no cookie is sent.
        val cookie = if (useWafToken) wafTokenCookie() else ""
        return authenticationApi.authorize(
            AuthorizationRequestDto(GRANT_TYPE_PASSWORD, password, username),
            VERSION_ID,
            sharedData.getAndroidID(context),
            cookie
        ).toAuthorization()
    }

    override suspend fun verifyOtp(requestId: String, code: String): AccessToken {
        return authenticationApi.validateOtp(
            ValidateOtpRequestDto(requestId, code),
            VERSION_ID,
            sharedData.getAndroidID(context)
        ).toAccessToken()
    }

    override suspend fun requestNewOtp(lastRequestId: String): Authorization {
        return authenticationApi.requestNewOtp(
            RequestNewOtpRequestDto(lastRequestId),
            VERSION_ID,
            sharedData.getAndroidID(context)
        ).toAuthorization()
    }

    override suspend fun requestNewAccessToken(): AccessToken {
        return authenticationApi.requestNewToken(
            RequestNewTokenRequestDto(GRANT_TYPE_REFRESH),
            VERSION_ID,
            sharedData.getAndroidID(context),
            "OAuth ${sharedData.accessToken()}"
        ).toAccessToken()
    }

    /**
     * Waits for the token provider's next token. A provider that reports an error or an empty
     * token yields an empty cookie.
     */
    private suspend fun wafTokenCookie(): String = suspendCancellableCoroutine { continuation ->
        wafTokenProvider.onTokenReady { token, _ ->
            val value = token?.value
            // isActive is false after cancellation or an earlier resume. A later callback is then
            // dropped instead of resuming the continuation a second time.
            if (continuation.isActive) {
                // A token "abc" becomes the cookie "aws-waf-token=abc".
                continuation.resume(if (value.isNullOrEmpty()) "" else "$WAF_TOKEN_COOKIE=$value")
            }
        }
    }

    companion object {
        /**
         * Sent as the version argument of every AuthenticationApi call in this class.
         */
        const val VERSION_ID = "Android_6.1.2_1997"
        const val GRANT_TYPE_PASSWORD = "password"
        const val GRANT_TYPE_REFRESH = "refresh_token"
        const val WAF_TOKEN_COOKIE = "aws-waf-token"
    }
}

package com.common.dacmobile

import android.content.Context

import com.common.entities.APIAccessToken
import com.common.entities.APIForgetPasswordRequestData
import com.common.entities.APILoginRequestData
import com.common.entities.APISuccessObject

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

/**
 * A service class providing the ability to authenticate a user.
 */
internal class AuthService
/**
 * Dagger supplies all three dependencies; the context is kept as a public property but is not read
 * by any method in this class.
 */
@Inject
constructor(
    val context: Context,

    /** The API interface for getting a user's access token. */
    private val authenticationApi: AuthenticationApi,

    /** The API interface for requesting a password reset. */
    private val coreApi: CoreApi
) {

    /** Requests a password reset for the user. */
    fun requestPasswordReset(username: String): Observable<APISuccessObject> {
        // Build the data object and perform the network request.
        val data = APIForgetPasswordRequestData(email = username)
        // No scheduler is applied here, unlike login, so the request runs on whatever thread the
        // caller subscribes on.
        return coreApi.passwordResetRequest(apiForgetPasswordRequestData = data)
    }

    /** Makes a network request to get the user's access token. */
    fun login(username: String?, password: String?, rememberMe: Boolean): Observable<APIAccessToken> {

        // Build the data object and perform the network request.
        val data =
            APILoginRequestData(username = username, password = password, rememberMe = rememberMe)
        // The token request is moved to the IO scheduler so subscribing from the main thread does
        // not block it.
        return authenticationApi.getToken(requestData = data).subscribeOn(Schedulers.io())
    }
}

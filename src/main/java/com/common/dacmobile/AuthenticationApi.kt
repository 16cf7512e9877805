package com.common.dacmobile

import com.common.entities.APIAccessToken
import com.common.entities.APILoginRequestData

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * An interface providing retrofit annotations for authenticating a user.
 */
interface AuthenticationApi {

    /** Logs in and gets the user's access token. */
    @POST("token/new")
    fun getToken(@Body requestData: APILoginRequestData): Observable<APIAccessToken>
}

/*
 * Declares the Retrofit endpoints for a sign-in flow that uses a one-time code. authorize starts
 * the flow, validateOtp trades a code for an access token, requestNewOtp asks for a fresh code,
 * and requestNewToken gets a new access token. Every call sends versionID and uniqueDeviceID as
 * query parameters. Because the methods are suspend functions returning the body type, Retrofit
 * throws on a non-2xx reply instead of returning it.
 */
package com.prinelin.data.authentication.remote

import com.prinelin.data.authentication.dto.AccessTokenResponseDto
import com.prinelin.data.authentication.dto.AuthorizationRequestDto
import com.prinelin.data.authentication.dto.AuthorizationResponseDto
import com.prinelin.data.authentication.dto.RequestNewOtpRequestDto
import com.prinelin.data.authentication.dto.RequestNewTokenRequestDto
import com.prinelin.data.authentication.dto.ValidateOtpRequestDto

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface AuthenticationApi {
    /**
     * This is the only call that carries a Cookie header. Its reply has the same type as
     * requestNewOtp's, not an access-token response.
     */
    @POST("token2/auth")
    suspend fun authorize(
        @Body authorizationRequestDto: AuthorizationRequestDto,
        @Query("versionID") versionID: String,
        @Query("uniqueDeviceID") uniqueDeviceID: String,
        @Header("Cookie") cookie: String,
    ): AuthorizationResponseDto
    @POST("token2/validate")
    suspend fun validateOtp(
        @Body validateOtpRequestDto: ValidateOtpRequestDto,
        @Query("versionID") versionID: String,
        @Query("uniqueDeviceID") uniqueDeviceID: String
    ): AccessTokenResponseDto

    /**
     * Posts to the same path as authorize, but sends an Authorization header instead of a Cookie.
     * It uses a different body type and decodes the reply as an access-token response.
     */
    @POST("token2/auth")
    suspend fun requestNewToken(
        @Body requestNewTokenRequestDto: RequestNewTokenRequestDto,
        @Query("versionID") versionID: String,
        @Query("uniqueDeviceID") uniqueDeviceID: String,
        @Header("Authorization") authorization: String
    ): AccessTokenResponseDto
    @POST("token2/newotp")
    suspend fun requestNewOtp(
        @Body requestNewOtpRequestDto: RequestNewOtpRequestDto,
        @Query("versionID") versionID: String,
        @Query("uniqueDeviceID") uniqueDeviceID: String
    ): AuthorizationResponseDto
}

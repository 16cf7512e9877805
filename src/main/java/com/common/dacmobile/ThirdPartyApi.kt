/*
 * Declares Retrofit GET calls for fetching any absolute URL as a raw body and for looking up a
 * caller name by phone number.
 */
package com.common.dacmobile

import com.common.entities.CallerNameResponse
import io.reactivex.Observable
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Url

interface ThirdPartyApi {
    @GET
    fun getFromUrl(@Url url: String): Observable<ResponseBody>

    /**
     * The number is placed into the path as is, and the response is parsed as JSON into
     * CallerNameResponse.
     */
    @GET("https://api.opencnam.com/v2/phone/{number}?format=json&account_sid=YOUR_ACCOUNT_SID&auth_token=YOUR_AUTH_TOKEN")
    fun getNameForCaller(@Path("number") number: String): Observable<CallerNameResponse>
}

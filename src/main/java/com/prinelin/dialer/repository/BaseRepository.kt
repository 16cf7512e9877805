/*
 * Runs a Retrofit call synchronously, throwing GHException with the HTTP code on failure, else
 * returning its nullable body.
 */
package com.prinelin.dialer.repository

import com.prinelin.dialer.util.error.GHException
import retrofit2.Call

abstract class BaseRepository {
    fun <T> evaluateCall(call: Call<T>): T? {
        call.execute().apply {
            if (!isSuccessful) {
                throw GHException(1, code())
            }
            return body()
        }
    }
}

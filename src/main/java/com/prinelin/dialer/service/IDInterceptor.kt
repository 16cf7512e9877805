/*
 * Adds the app version tag and the device's Android ID as query parameters to every outgoing
 * request URL before passing it on.
 */
package com.prinelin.dialer.service

import android.content.Context
import com.common.dacmobile.SharedData
import okhttp3.Interceptor
import okhttp3.Response

class IDInterceptor(private val sharedData: SharedData, private val context: Context) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): okhttp3.Response {
        val original = chain.request()
        // addQueryParameter appends, so a parameter already present with the same name is kept
        // alongside.
        val url = original.url.newBuilder()
                .addQueryParameter("versionID", "Android_6.1.2_1997")
                .addQueryParameter("uniqueDeviceID", sharedData.getAndroidID(context))
                .build()
        val requestBuilder = original.newBuilder().url(url)
        return chain.proceed(requestBuilder.build())
    }
}

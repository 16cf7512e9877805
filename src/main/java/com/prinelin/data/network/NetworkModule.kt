/*
 * Builds a Retrofit, injected under the name twoFactorAuthRetrofit, that targets the auth base URL
 * and decodes JSON with a default Gson.
 */
package com.prinelin.data.network

import android.app.Application

import com.common.RetrofitProvider
import com.common.dacmobile.WebUtility

import dagger.Provides

import javax.inject.Named

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class NetworkModule {

    @Provides
    @Named("twoFactorAuthRetrofit")
    fun provideRetrofit(application: Application): Retrofit {
        // The client shares the global connection pool but adds no interceptors, so nothing adds
        // an Authorization header to requests made through it.
        return Retrofit.Builder()
            .client(
                OkHttpClient.Builder().connectionPool(RetrofitProvider.GLOBAL_CONNECTION_POOL)
                    .build()
            )
            .baseUrl(WebUtility.getBaseAuthURL(application))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    companion object

}

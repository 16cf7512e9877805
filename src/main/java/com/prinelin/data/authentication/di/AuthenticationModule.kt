/*
 * Supplies the authentication bindings: an AuthenticationApi created by the Retrofit instance
 * qualified as twoFactorAuthRetrofit, and an AuthRepository built from that API together with a
 * Context, SharedData and a WAFTokenProvider.
 */
package com.prinelin.data.authentication.di

import android.content.Context
import com.amazonaws.waf.mobilesdk.token.WAFTokenProvider
import com.common.dacmobile.SharedData
import com.prinelin.data.authentication.AuthRepository
import com.prinelin.data.authentication.AuthRepositoryImpl
import com.prinelin.data.authentication.remote.AuthenticationApi
import dagger.Provides
import javax.inject.Named
import retrofit2.Retrofit

class AuthenticationModule {
    @Provides
    fun provideAuthenticationApi(
        @Named("twoFactorAuthRetrofit") retrofit: Retrofit
    ): AuthenticationApi {
        return retrofit.create(AuthenticationApi::class.java)
    }

    @Provides
    fun bindAuthenticationRepository(
        authRepository: AuthenticationApi,
        context: Context,
        sharedData: SharedData,
        wafTokenProvider: WAFTokenProvider
    ): AuthRepository {
        // The arguments follow AuthRepositoryImpl's constructor order, which is not this method's
        // parameter order.
        return AuthRepositoryImpl(authRepository, sharedData, context, wafTokenProvider)
    }
}

/*
 * Wires the main HTTP stack for Dagger. One singleton OkHttpClient carries three interceptors, and
 * five named Retrofits each target a different base URL. All five create calls through that client
 * and share one Gson converter factory with custom type adapters. The API interfaces are then
 * created from those Retrofits. The client is received as Lazy, so it is only built when the first
 * call is made, not when a Retrofit is constructed.
 */
package com.prinelin.dialer.di.modules

import android.app.Application
import android.content.Context

import com.common.RetrofitProvider
import com.common.dacmobile.AuthenticationApi
import com.common.dacmobile.AutoreplyAPI
import com.common.dacmobile.BlockNumberAPI
import com.common.dacmobile.CoreApi
import com.common.dacmobile.EdgeApi
import com.common.dacmobile.SharedData
import com.common.dacmobile.TextingAPI
import com.common.dacmobile.ThirdPartyApi
import com.common.dacmobile.UnifiedInboxApi
import com.common.dacmobile.VoiceMailAPI
import com.common.dacmobile.WebUtility
import com.common.entities.PhoneNumber
import com.common.gson.DateTypeAdapter
import com.common.gson.MediaTypeAdapter
import com.common.gson.PhoneNumberTypeAdapter
import com.common.gson.UUIDTypeAdapter
import com.common.gson.UnifiedConversationsDataTypeAdapter
import com.common.message.MediaData
import com.common.unified_conversations.UnifiedConversationsData
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.prinelin.dialer.service.ApiInterceptor
import com.prinelin.dialer.service.IDInterceptor
import com.prinelin.dialer.service.api.RefreshTokenAction

import dagger.Lazy
import dagger.Module
import dagger.Provides

import io.techery.janet.ActionPipe

import java.util.Date
import java.util.UUID
import java.util.concurrent.TimeUnit

import javax.inject.Named
import javax.inject.Singleton

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request

import retrofit2.Retrofit
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

import timber.log.Timber

@Module
open class ApiModule {

    /**
     * Reads the access token from SharedData on every request, so a token changed after the client
     * was built is used on the next call. Accept: audio/mpeg is added only when a whole path
     * segment equals playgreeting. For example, /a/playgreeting/7 gives segments [a, playgreeting,
     * 7] and matches, while /a/playgreeting.mp3 does not.
     */
    private val interceptor =
        Interceptor { chain: Interceptor.Chain ->
            var requestBuilder: Request.Builder = chain.request().newBuilder()
            val token = "OAuth ${SharedData.singleton().accessToken()}"
            Timber.d("interceptor: Adding auth header to request")
            // addHeader appends rather than replaces, so a request that already has an
            // Authorization header leaves here with two of them.
            requestBuilder = requestBuilder.addHeader("Authorization", token)
            val segments = chain.request().url.pathSegments
            if (segments.contains("playgreeting")) {
                requestBuilder = requestBuilder.addHeader("Accept", "audio/mpeg")
            }

            // Continue with the new request in the chain
            chain.proceed(requestBuilder.build())
        }

    @Provides
    @Singleton
    fun provideOkHttp(
        refreshTokenAction: RefreshTokenAction,
        refreshTokenPipe: ActionPipe<RefreshTokenAction>,
        gson: Gson,
        context: Context,
        sharedData: SharedData,
    ): OkHttpClient {
        // Application interceptors run in the order they are added. This one adds the auth header
        // first, then ApiInterceptor runs, then IDInterceptor, so the later two see the
        // Authorization header. Connect and read time out after 20 seconds each.
        return OkHttpClient.Builder()
            .connectionPool(RetrofitProvider.GLOBAL_CONNECTION_POOL)
            .connectTimeout(20, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .addInterceptor(interceptor)
            .addInterceptor(ApiInterceptor(refreshTokenAction, refreshTokenPipe, gson))
            .addInterceptor(IDInterceptor(sharedData, context))
            .build()
    }

    /**
     * Both RxJava2 and RxJava1 call adapters are registered. Retrofit uses the first factory that
     * accepts a method's return type, so interfaces on this Retrofit may return either Rx1 or Rx2
     * types. The callFactory lambda defers okHttpClient.get() until a call is made.
     */
    @Named("coreRetrofit")
    @Singleton
    @Provides
    fun provideCoreRetrofit(
        application: Application,
        okHttpClient: Lazy<OkHttpClient>,
        gsonConverterFactory: GsonConverterFactory,
    ): Retrofit =
        Retrofit.Builder()
            .baseUrl(WebUtility.getBaseAPIURL(application))
            .callFactory { okHttpClient.get().newCall(it) }
            .addConverterFactory(gsonConverterFactory)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
            .build()

    /**
     * Set up the same way as coreRetrofit; only the base URL differs.
     */
    @Named("edgeRetrofit")
    @Singleton
    @Provides
    fun provideEdgeRetrofit(
        application: Application,
        okHttpClient: Lazy<OkHttpClient>,
        gsonConverterFactory: GsonConverterFactory,
    ): Retrofit =
        Retrofit.Builder()
            .baseUrl(WebUtility.getEdgeAPIURL(application))
            .callFactory { okHttpClient.get().newCall(it) }
            .addConverterFactory(gsonConverterFactory)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
            .build()

    /**
     * No call adapter is registered, so only Retrofit's built-in return types work for interfaces
     * created from this Retrofit.
     */
    @Named("contactSyncRetrofit")
    @Singleton
    @Provides
    fun provideContactSyncRetrofit(
        application: Application,
        okHttpClient: Lazy<OkHttpClient>,
        gsonConverterFactory: GsonConverterFactory,
    ): Retrofit =
        Retrofit.Builder()
            .callFactory { okHttpClient.get().newCall(it) }
            .baseUrl(WebUtility.getContactSyncBaseURL(application))
            .addConverterFactory(gsonConverterFactory)
            .build()

    /**
     * Set up the same way as coreRetrofit, with the unified conversations base URL.
     */
    @Named("unifiedConversationsRetrofit")
    @Singleton
    @Provides
    fun provideUnifiedConversationsRetrofit(
        application: Application,
        okHttpClient: Lazy<OkHttpClient>,
        gsonConverterFactory: GsonConverterFactory,
    ): Retrofit =
        Retrofit.Builder()
            .callFactory { okHttpClient.get().newCall(it) }
            .baseUrl(WebUtility.getUnifiedConversationsRetrofit(application))
            .addConverterFactory(gsonConverterFactory)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
            .build()

    /**
     * Only the RxJava2 adapter is registered here, so RxJava1 return types are not supported on
     * this Retrofit.
     */
    @Named("authRetrofit")
    @Singleton
    @Provides
    fun provideAuthRetrofit(
        application: Application,
        okHttpClient: Lazy<OkHttpClient>,
        gsonConverterFactory: GsonConverterFactory,
    ): Retrofit =
        Retrofit.Builder()
            .baseUrl(WebUtility.getBaseAuthURL(application))
            .callFactory { okHttpClient.get().newCall(it) }
            .addConverterFactory(gsonConverterFactory)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()

    /**
     * Returns the converter factory, not a Gson. Adapters are registered for UUID,
     * MediaData.MediaType, Date, PhoneNumber and UnifiedConversationsData. The PhoneNumber adapter
     * needs the Application.
     */
    @Singleton
    @Provides
    fun provideGson(application: Application): GsonConverterFactory {
        return GsonConverterFactory.create(
            GsonBuilder().registerTypeAdapter(UUID::class.java, UUIDTypeAdapter())
                .registerTypeAdapter(
                    MediaData.MediaType::class.java,
                    MediaTypeAdapter(),
                )
                .registerTypeAdapter(Date::class.java, DateTypeAdapter())
                .registerTypeAdapter(
                    PhoneNumber::class.java,
                    PhoneNumberTypeAdapter(application),
                )
                .registerTypeAdapter(
                    UnifiedConversationsData::class.java,
                    UnifiedConversationsDataTypeAdapter(),
                )
                .create(),
        )
    }

    @Singleton
    @Provides
    fun provideCoreApi(
        @Named(
            "coreRetrofit",
        ) retrofit: Retrofit,
    ): CoreApi {
        // createWithMock currently just calls Retrofit.create, so this is a plain Retrofit proxy.
        // Later calls reuse it because the binding is a singleton.
        return retrofit.createWithMock(CoreApi::class.java)
    }

    @Singleton
    @Provides
    fun provideEdgeApi(
        @Named(
            "edgeRetrofit",
        ) retrofit: Retrofit,
    ): EdgeApi {
        return retrofit.createWithMock(EdgeApi::class.java)
    }

    @Singleton
    @Provides
    fun provideUnifiedInboxApi(
        @Named(
            "unifiedConversationsRetrofit",
        ) retrofit: Retrofit,
    ): UnifiedInboxApi {
        return retrofit.createWithMock(UnifiedInboxApi::class.java)
    }

    @Singleton
    @Provides
    fun provideAuthApi(
        @Named(
            "authRetrofit",
        ) retrofit: Retrofit,
    ): AuthenticationApi {
        // Built on authRetrofit, so it goes through the shared client's interceptors and supports
        // only RxJava2 return types.
        return retrofit.createWithMock(AuthenticationApi::class.java)
    }

    @Singleton
    @Provides
    fun provideThirdPartyApi(): ThirdPartyApi {
        // This Retrofit comes from the RetrofitProvider singleton, not from any Retrofit built in
        // this module.
        val retrofit = RetrofitProvider.getInstance().fileDownRetrofit
        return retrofit.createWithMock(ThirdPartyApi::class.java)
    }

    /**
     * This binding and the three below are all created from coreRetrofit, so they share its base
     * URL, its interceptors and both Rx adapters.
     */
    @Singleton
    @Provides
    fun provideBlockNumberApi(
        @Named(
            "coreRetrofit",
        ) retrofit: Retrofit,
    ): BlockNumberAPI.IBlockNumberAPI {
        return retrofit.createWithMock(BlockNumberAPI.IBlockNumberAPI::class.java)
    }

    @Singleton
    @Provides
    fun provideAutoreplyApi(
        @Named(
            "coreRetrofit",
        ) retrofit: Retrofit,
    ): AutoreplyAPI.IAutoreplyAPI {
        return retrofit.createWithMock(AutoreplyAPI.IAutoreplyAPI::class.java)
    }

    @Singleton
    @Provides
    fun provideVoiceMailGreetingApi(
        @Named(
            "coreRetrofit",
        ) retrofit: Retrofit,
    ): VoiceMailAPI.IVoiceMailGreetingAPI {
        return retrofit.createWithMock(VoiceMailAPI.IVoiceMailGreetingAPI::class.java)
    }

    @Singleton
    @Provides
    fun provideTextingApi(
        @Named(
            "coreRetrofit",
        ) retrofit: Retrofit,
    ): TextingAPI.ITextingAPI {
        return retrofit.createWithMock(TextingAPI.ITextingAPI::class.java)
    }
}

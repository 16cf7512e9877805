/*
 * Provides HTTP clients built on one shared OkHttp connection pool. getInstance creates the
 * singleton lazily on first call. Its main client adds an OAuth Authorization header to every
 * request and asks for MP3 audio on greeting playback paths. A separate lazily built Retrofit
 * instance serves file downloads without that header.
 */
package com.common;

import com.common.dacmobile.SharedData;

import okhttp3.ConnectionPool;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import timber.log.Timber;

public class RetrofitProvider {


    /**
     * Static, so the main client and the download client reuse the same pooled connections.
     */
    public static ConnectionPool GLOBAL_CONNECTION_POOL = new ConnectionPool();
    public Retrofit fileDownloadRetrofit;
    public final OkHttpClient okHttp;


    public static RetrofitProvider retrofitProvider;

    public static RetrofitProvider getInstance() {
        if (retrofitProvider == null) {
            retrofitProvider = new RetrofitProvider();
        }
        return retrofitProvider;
    }

    private RetrofitProvider() {

        OkHttpClient.Builder httpBuilder = new OkHttpClient.Builder();
        httpBuilder.connectionPool(GLOBAL_CONNECTION_POOL);

        httpBuilder.addInterceptor(chain -> {
            Request.Builder builder = chain.request().newBuilder();
            // The token is read on every request, so a changed access token applies without
            // rebuilding the client.
            String authToken = "OAuth " + SharedData.singleton().accessToken();
            // Only a masked placeholder is logged, never the real token.
            Timber.d("Provider: Token for auth header request: %s", "OAuth ***");
            builder.addHeader("Authorization", authToken);

            // Matches whole path segments only: "/v1/playgreeting/3" matches, but "/playgreetings"
            // does not.
            if (chain.request().url().pathSegments().contains("playgreeting")) {
                builder.addHeader("Accept", "audio/mpeg");
            }

            Request req = builder.build();

            return chain.proceed(req);
        });



        okHttp = httpBuilder.build();

    }


    public Retrofit getFileDownRetrofit() {
        if (fileDownloadRetrofit == null) {
            // A plain builder without the auth interceptor, so download requests carry no
            // Authorization header.
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.connectionPool(GLOBAL_CONNECTION_POOL);
            // Built once and reused afterward, with RxJava2 call adapters and Gson conversion.
            fileDownloadRetrofit = new Retrofit.Builder()
                    .baseUrl("https://example.com/")
                    .client(builder.build())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return fileDownloadRetrofit;
    }
}

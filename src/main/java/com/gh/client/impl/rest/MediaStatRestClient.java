/*
 * Builds a Retrofit API that posts MediaStats as JSON to the "qosstat" path under the media-stat
 * base URL taken from GHSettings. getClient puts two interceptors on an OkHttp client: one logs
 * full request and response bodies, and one adds the current GHSettings auth token as the
 * Authorization header. The first call caches the resulting proxy in a static field, and every
 * later call returns that same proxy.
 */
package com.gh.client.impl.rest;

import com.gh.client.impl.media.MediaStats;
import com.gh.client.impl.settings.GHSettings;
import com.gh.client.logging.Logger;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.POST;

public class MediaStatRestClient {
    private static final String headerType = "Content-Type: application/json";
    /**
     * Read once when this class initializes, so a later GHSettings.setMediaStatUrl call does not
     * change where requests go.
     */
    private static final String MEDIASTAT_API_AUTH_DATA_URL = GHSettings.getInstance().getMediaStatUrl();
    /**
     * Stays null until the first getClient call and is reused after that.
     */
    private static MediaStatApi mediaStatApi;
    private static final Logger logger = Logger.getLogger(MediaStatRestClient.class);

    public interface MediaStatApi {
        @POST("qosstat")
        Call<Void> sendMediaStatLog(@Body MediaStats mediaLogParameters);
    }

    public static MediaStatApi getClient() {
        //Create a new Interceptor.
        Interceptor headerAuthorizationInterceptor = new Interceptor() {
            @Override
            public okhttp3.Response intercept(Chain chain) throws IOException {
            // The token is read on each request rather than when the client is built, so a token
            // set after getClient still reaches later requests.
            String authToken = GHSettings.getInstance().getAuthToken();
            logger.d("intercept  Token present = " + (authToken != null));
            Request request = chain.request();
            logger.d(String.format("\nheaders:\n%s", request.headers()));
            // Add the Authorization header with the access token to the existing request.
            return chain.proceed(chain.request().newBuilder().addHeader("Authorization", authToken).build());
            }
        };

        // Add the interceptor to OkHttpClient.
        OkHttpClient.Builder httpClientBuilder =
                new OkHttpClient.Builder().addInterceptor(headerAuthorizationInterceptor);

        OkHttpClient okclient = httpClientBuilder.build();

        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // BODY level logs the headers and bodies of every request and response.
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);

        OkHttpClient httpClient = new OkHttpClient.Builder()
                .addInterceptor(logging)
                .build();

        // Only the first call builds the API; on later calls the interceptors created above are
        // discarded. The logging interceptor is added before the auth interceptor, so the request
        // it logs does not yet carry the Authorization header.
        if (null == mediaStatApi) {
            mediaStatApi = new Retrofit.Builder().baseUrl(MEDIASTAT_API_AUTH_DATA_URL)
                    .client(httpClient.newBuilder().addInterceptor(headerAuthorizationInterceptor).build())
                    .addConverterFactory(MoshiConverterFactory.create())
                    .build()
                    .create(MediaStatApi.class);
        }
        return mediaStatApi;
    }
}

/*
 * Builds the contact-sync endpoints from a separately named Retrofit instance and forwards the v3
 * sync and fetch calls. Paths here have no leading slash, so Retrofit resolves them relative to
 * that instance's base URL, including any path it carries. The caller supplies the Authorization
 * header value, which is sent verbatim.
 */
package com.common.dacmobile;

import javax.inject.Inject;
import javax.inject.Named;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

public class ContactSyncAPI {
    public IContactSyncAPI contactSyncAPI;

    @Inject
    public ContactSyncAPI(@Named("contactSyncRetrofit") Retrofit contactSyncRetrofit) {
        // The proxy is created once per ContactSyncAPI instance, in the constructor.
        contactSyncAPI = contactSyncRetrofit.create(IContactSyncAPI.class);
    }

    public Call syncContactsV3(String auth, RequestBody requestBody) {
        return contactSyncAPI.syncContactsV3(auth, requestBody);
    }

    public Call getContactsFromTimeV3(String auth, String fromTime) {
        return contactSyncAPI.getContactsFromTimeV3(auth, fromTime);
    }

    /**
     * Declares v2, v3 and bulk variants, but only syncContactsV3 and getContactsFromTimeV3 are
     * wrapped; the others are reachable through the public field.
     */
    public interface IContactSyncAPI {
        @POST("v2/sync")
        Call<ResponseBody> syncContacts(@Header("Authorization") String auth, @Body RequestBody requestBody);

        @POST("v3/sync")
        Call<ResponseBody> syncContactsV3(@Header("Authorization") String auth, @Body RequestBody requestBody);

        @POST("v3/bulksync")
        Call<ResponseBody> bulkSyncContactsV3(@Header("Authorization") String auth, @Body RequestBody requestBody);

        @GET("fetch")
        Call<ResponseBody> getContactsFromTime(@Header("Authorization") String auth, @Query("fromTime") String fromTime);

        @GET("v3/fetch")
        Call<ResponseBody> getContactsFromTimeV3(@Header("Authorization") String auth, @Query("fromTime") String fromTime);
    }
}

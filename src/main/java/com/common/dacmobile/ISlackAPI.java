/*
 * Retrofit endpoint that form-posts a single payload field to the relative path supplied as key,
 * returning an untyped Call.
 */
package com.common.dacmobile;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface ISlackAPI {

    @FormUrlEncoded
    @POST("{key}")
    Call<Object> sendUserInfo(@Path(value = "key", encoded = false) String key,
                              @Field("payload") String payload);
}

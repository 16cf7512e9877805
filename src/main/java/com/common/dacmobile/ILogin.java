/*
 * Retrofit endpoint that posts login data to token/new and emits the returned access token through
 * an Observable.
 */
package com.common.dacmobile;

import com.common.entities.APIAccessToken;
import com.common.entities.APILoginRequestData;

import retrofit2.http.Body;
import retrofit2.http.POST;
import rx.Observable;

public interface ILogin{

    @POST("token/new")
    Observable<APIAccessToken> getToken(@Body APILoginRequestData user);

}

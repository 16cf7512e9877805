package com.common.dacmobile;

import com.common.entities.APIAccessToken;
import com.common.entities.APILoginRequestData;

import retrofit2.b.a_2;
import retrofit2.b.o;
import rx.Observable;

/**
 * Retrofit service that exchanges login data for an access token.
 */
public interface ILogin{

    /**
     * Sent with POST; the login data is the request body.
     */
    @o(a = "token/new")
    Observable<APIAccessToken> getToken(@a_2 APILoginRequestData user);

}

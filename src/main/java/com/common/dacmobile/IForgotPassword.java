package com.common.dacmobile;

import com.common.entities.APIForgetPasswordRequestData;
import com.common.entities.APISuccessObject;

import retrofit2.b.a_2;
import retrofit2.b.p;
import rx.Observable;

/**
 * Retrofit service for requesting a password reset. The request data is sent as the request body.
 */
public interface IForgotPassword {

    /**
     * Sent with PUT to the users/passwordrequest path, relative to the base URL.
     */
    @p(a = "users/passwordrequest")
    Observable<APISuccessObject> requestNewPassword(@a_2 APIForgetPasswordRequestData forgetPassword);

}

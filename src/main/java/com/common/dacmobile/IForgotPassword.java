/*
 * Retrofit endpoint that sends a password-reset request body with HTTP PUT to
 * users/passwordrequest and emits the success response as an Observable.
 */
package com.common.dacmobile;

import com.common.entities.APIForgetPasswordRequestData;
import com.common.entities.APISuccessObject;

import retrofit2.http.Body;
import retrofit2.http.PUT;
import rx.Observable;

public interface IForgotPassword {

    @PUT("users/passwordrequest")
    Observable<APISuccessObject> requestNewPassword(@Body APIForgetPasswordRequestData forgetPassword);

}

/*
 * Declares five auto-reply endpoints with the same absolute paths and return types as the matching
 * methods of AutoreplyAPI.IAutoreplyAPI. None of them takes an account id.
 * saveAutoreplyTextMessage takes a raw RequestBody, so the caller chooses both the content type
 * and the encoding.
 */
package com.common.dacmobile;

import com.common.entities.AutoreplyStatus;
import com.common.entities.InstantResponseMessageId;
import com.common.entities.InstantResponseMessages;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface InstantResponseService {
    @POST("/AutoReply/EnableAutoreply")
    Call<Void> enableInstantResponse();

    @POST("/AutoReply/SendAutoReplyRequestEmail")
    Call<Void> sendRequestEmail();

    @GET("/AutoReply/GetDetailsForTextingActiveNumbersByVpsId")
    Call<InstantResponseMessages> getMessages();

    @GET("/AutoReply/GetAutoReplyRequestEmailStatus")
    Call<AutoreplyStatus> getAutoreplyEmailStatus();

    @POST("/AutoReply/SaveAutoReplyTextMessage")
    Call<InstantResponseMessageId> saveAutoreplyTextMessage(@Body RequestBody message);
}

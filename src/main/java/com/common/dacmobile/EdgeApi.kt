/*
 * Declares Retrofit endpoints for placing calls out and for chat messaging, each returning an
 * RxJava Observable or Single that performs the HTTP request when subscribed. Message sends are
 * multipart forms, deletes carry form-encoded bodies, and list calls page with offset and limit
 * query values.
 */
package com.common.dacmobile

import com.common.entities.PSTNCallEdgeRequest
import com.common.entities.PSTNCallResult
import com.common.message.MessageData
import io.reactivex.Observable
import io.reactivex.Single
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Paths here have no leading slash, so they resolve relative to the Retrofit base URL's path. In
 * the multipart sends each file part carries its own form name, so any number of attachments can
 * follow the text parts.
 */
interface EdgeApi {
    /** ****************        general        ******************/
    @POST("callout")
    @Headers("Content-Type: application/json")
    fun PSTNcall(@Body pstnCallEdgeRequest: PSTNCallEdgeRequest): Observable<PSTNCallResult>

    /** ****************        chat        ******************/

    @Multipart
    @POST("message")
    fun sendChatMessage(
        @Part("vpsNumber") vpsNumber: RequestBody,
        @Part("otherNumber") otherNumber: RequestBody,
        @Part("body") body: RequestBody,
        @Part vararg file: MultipartBody.Part
    ): Observable<MessageData>

    /**
     * body is nullable; Retrofit leaves out a null part, so a message may carry only files.
     */
    @Multipart
    @POST("message")
    fun sendUnifiedChatMessage(
        @Part("vpsNumber") vpsNumber: RequestBody,
        @Part("otherNumber") otherNumber: RequestBody,
        @Part("body") body: RequestBody?,
        @Part vararg file: MultipartBody.Part
    ): Observable<MessageData>

    /**
     * offset takes a String that may be null; version is 3 unless the caller passes another value.
     */
    @GET("message")
    fun getMessageList(
        @Query(value = "vpsNumber") vpsNumber: String,
        @Query(value = "otherNumber") otherNumber: String,
        @Query(value = "offset") offsetId: String?,
        @Query(value = "limit") limit: Int,
        @Query(value = "version") version: Int = 3
    ): Observable<List<MessageData>>

    @GET("message/{id}")
    fun getMessage(
        @Path("id") id: String
    ): Observable<MessageData>

    @FormUrlEncoded
    @HTTP(path = "message", method = "DELETE", hasBody = true)
    fun deleteMessage(
        @Field(value = "ids[]") ids: List<String>
    ): Observable<List<MessageData>>


    /**
     * Returns a Single rather than an Observable; limit, version and versionID use fixed defaults
     * when omitted.
     */
    @GET("message/conversations")
    fun getChatConversation(
        @Query(value = "vpsNumber") vpsNumber: String,
        @Query(value = "offset") offsetId: String?,
        @Query(value = "limit") limit: Int = 100,
        @Query(value = "version") version: Int = 3,
        @Query(value = "versionID") versionID: String = "Android_6.1.2_1997"
    ): Single<List<MessageData>>

    @FormUrlEncoded
    @HTTP(path = "message/conversations", method = "DELETE", hasBody = true)
    fun deleteConversions(
        @Field(value = "ids[]") ids: List<String>
    ): Observable<List<MessageData>>

    /**
     * Sends done as a form field in a PUT to the sms path of one message.
     */
    @FormUrlEncoded
    @PUT("sms/{messageId}")
    fun updateConversion(
        @Path("messageId") messageID: String,
        @Field(value = "done") done: Boolean
    ): Observable<MessageData>
}

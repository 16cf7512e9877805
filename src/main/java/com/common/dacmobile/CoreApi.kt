/*
 * Declares the Retrofit contract for the core web service. Each method pairs an HTTP verb with a
 * path relative to the Retrofit base URL. @Path values fill the braces in that path, @Query values
 * go on the query string, @Body objects are serialized by the configured converter, and @Field
 * values are sent as form pairs on @FormUrlEncoded methods. Most methods return an RxJava 2
 * Observable that sends nothing until subscribed. The suspend methods return the parsed body
 * directly and must be called from a coroutine.
 */
package com.common.dacmobile

import com.common.entities.APIAccessPoint
import com.common.entities.APICall
import com.common.entities.APICallForwarding
import com.common.entities.APIExtension
import com.common.entities.APIForgetPasswordRequestData
import com.common.entities.APIMessage
import com.common.entities.APISuccessObject
import com.common.entities.APIUserBanner
import com.common.entities.APIUserContactSettings
import com.common.entities.APIUserDetails
import com.common.entities.APIUserInAccount
import com.common.entities.APIUserOnboardingProgress
import com.common.entities.CallForwardingRequestBody
import com.common.entities.CreateTrustedNumberRequestBody
import com.common.entities.MessagesChunkGetRequest
import com.common.entities.PSTNCallRequest
import com.common.entities.PSTNCallResult
import com.common.entities.PubNubAuth
import com.common.entities.PubNubMAPIRequestBody
import com.common.entities.RubyReceptionistUsageData
import com.common.entities.SaveCallForwardingSettingResponse
import com.common.entities.SetOnboardingProgressBody
import com.common.entities.UpdateMessageRequestBody

import io.reactivex.Observable

import java.util.UUID

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface CoreApi {

    /// ////////////////////
    // Core Webservice Calls
    /// ////////////////////

    @GET("users/getallusersinaccount")
    fun getAllUsersInAccount(): Observable<List<APIUserInAccount>>

    @GET("vps/{vpsId}/accesspoints")
    fun getAccessPoints(@Path("vpsId") vpsId: String?): Observable<List<APIAccessPoint>>

    /**
     * The placeholder is named "vps", not "vpsId", so the annotation names must stay in step with
     * the template. The access point is sent as the body, and the reply is parsed as one
     * APIExtension.
     */
    @PUT("vps/{vps}/accesspoints/{extensionId}")
    fun putDefaultExtension(
        @Path("vps") vpsId: String?,
        @Path("extensionId") extensionId: String?,
        @Body point: APIAccessPoint
    ): Observable<APIExtension>

    @GET("vps/{vps}/extensions")
    fun getExtensions(@Path("vps") vpsId: String?): Observable<List<APIExtension>>

    @GET("users/banners")
    fun getUserBanners(): Observable<List<APIUserBanner>>

    @GET("accounts/getOnboardingProgress")
    fun getOnboardingProgress(): Observable<APIUserOnboardingProgress>

    /**
     * Retrofit writes the UUID with toString, so the query carries the standard hyphenated form.
     */
    @GET("receptionist/usage")
    fun getRubyReceptionistUsageData(
        @Query("vpsId") vpsId: UUID
    ): Observable<RubyReceptionistUsageData>

    @PUT("accounts/setOnboardingProgress")
    fun setOnboardingProgress(
        @Body body: SetOnboardingProgressBody
    ): Observable<APISuccessObject>

    /**
     * All three ids are substituted into the path, and the body holds the new message state.
     */
    @PUT("vps/{vps}/extensions/{extensionId}/messages/{messageId}")
    fun updateMessage(
        @Path("vps") vpsId: String?,
        @Path("extensionId") extensionId: String?,
        @Path("messageId") messageId: String?,
        @Body updateMessage: UpdateMessageRequestBody
    ): Observable<APISuccessObject>

    @POST("vps/{vps}/extensions/{extensionId}/calls2/multilist")
    @JvmSuppressWildcards
    fun getCallHistory(
        @Path("vps") vpsId: String?,
        @Path("extensionId") extensionId: String?,
        @Body multipleExtensions: List<String>,
        @Query("versionID") version: String = "Android_6.1.2_1997"
    ): rx.Observable<List<APICall>>

    /**
     * Unlike most path parameters in this interface, vps and extensionId are non-null, so a
     * missing id is caught at compile time.
     */
    @POST("vps/{vps}/extensions/{extensionId}/calls")
    fun PSTNCall(
        @Path("vps") vps: String,
        @Path("extensionId") extensionId: String,
        @Body body: PSTNCallRequest
    ): Observable<PSTNCallResult>

    /**
     * The request body selects which chunk of messages comes back. versionID is sent with the same
     * default value as in getCallHistory.
     */
    @POST("vps/{vps}/extensions/{extensionId}/messages/multilist")
    fun getMessagesChunk(
        @Path("vps") vps: String,
        @Path("extensionId") extensionId: String,
        @Body body: MessagesChunkGetRequest,
        @Query("versionID") version: String = "Android_6.1.2_1997"
    ): Observable<List<APIMessage>>

    @GET("users/details")
    fun getUserDetails(): Observable<APIUserDetails>

    /**
     * Both values go in the query string even though this is a POST, and clientId defaults to 1.
     */
    @POST("users/SetUserHasViewedAppPopup")
    fun setUserHasViewedAppPopup(
        @Query("userActionType") userActionType: Int,
        @Query(
            "clientId"
        ) clientId: Int = 1
    ): Observable<APISuccessObject>

    // region UPDATE NOTIFICATION
    @FormUrlEncoded
    @PUT("pubsub/PubSubPush")
    suspend fun enablePushNotification(
        @Field("pushToken") pushToken: String,
        @Field("uniqueDeviceID") deviceId: String,
        @Field("MissedCallPushExtensionIds") missedExtensionIDList: List<String>,
        @Field("MessagePushExtensionIds") messageExtensionIDList: List<String>,
        @Field("accessPoints") accessPoints: List<String>?,
        @Field("pushType") pushType: String = "GCM",
        @Query("unifiedViewEnabled") unifiedViewEnabled: Boolean = true
    ): APISuccessObject

    /**
     * Uses the same verb and path as enablePushNotification and differs only in the fields sent.
     * The enable call also sends each list element as a repeated form pair and adds the
     * unifiedViewEnabled query.
     */
    @FormUrlEncoded
    @PUT("pubsub/PubSubPush")
    suspend fun disablePushNotification(
        @Field("pushToken") pushToken: String,
        @Field("uniqueDeviceID") deviceId: String,
        @Field("pushType") pushType: String = "GCM"
    ): APISuccessObject
    // endregion

    /* Contacts */

    @FormUrlEncoded
    @POST("users/SetUserContactPreferences")
    fun updateUserContactsSettings(
        @Field("GHContactsEnabled") ghContactsEnabled: Boolean,
        @Field("GHContactsStoreAsDefault") ghContactsStoreAsDefault: Boolean
    ): Observable<APIUserContactSettings>

    /**
     * Sends the banner id and an integer action code as form fields, and gets the updated banner
     * back.
     */
    @FormUrlEncoded
    @PUT("users/updatebanneraction")
    fun updateUserBanners(
        @Field("bannerId") bannerId: String,
        @Field("userAction") userAction: Int
    ): Observable<APIUserBanner>

    // region Forward
    @POST("vps/{vpsId}/extensions/{extensionId}/callforwarding/multilist")
    fun getCallForwarding(
        @Path("vpsId") vpsId: String,
        @Path("extensionId") extensionId: String,
        @Body callForwardingRequestBody: CallForwardingRequestBody
    ): Observable<List<APICallForwarding>>

    /**
     * Saves only the three flags sent as form fields; destinations are changed through
     * saveCallDestination.
     */
    @FormUrlEncoded
    @POST("vps/{vpsId}/extensions/{extensionId}/callforwarding/saveforwarding")
    fun saveCallForwardingSetting(
        @Path("vpsId") vpsId: String,
        @Path("extensionId") extensionId: String,
        @Field("CallBlastingEnabled") callBlastingEnabled: Boolean,
        @Field("CallForwardingEnabled") callForwardingEnabled: Boolean,
        @Field("CallerIDPassThru") callerIDPassThru: Int
    ): Observable<SaveCallForwardingSettingResponse>

    @FormUrlEncoded
    @POST("vps/{vpsId}/extensions/{extensionId}/callforwarding/savedestination")
    fun saveCallDestination(
        @Path("vpsId") vpsId: String,
        @Path("extensionId") extensionId: String,
        @Field("ID") id: String,
        @Field("Active") active: Boolean,
        @Field("PBXConnectDigits") PBXConnectDigits: String?,
        @Field("PhoneNumber") phoneNumber: String,
        @Field("PriorityNumber") priorityNumber: Int,
        @Field("CallAttemptTimeoutSecs") CallAttemptTimeoutSecs: Int,
        @Field("CallHandling") callHandling: Int,
        @Field(
            "CallScreeningTimeoutSeconds"
        ) CallScreeningTimeoutSeconds: Int,
        @Field("DestinationScheduleMode") DestinationScheduleMode: Int
    ): Observable<SaveCallForwardingSettingResponse>

    /**
     * Unlike the form-encoded forwarding calls near it, this one sends a JSON-style body object.
     */
    @POST("vps/{vpsId}/extensions/{extensionId}/trustednumbers")
    fun createTrustedNumber(
        @Path("vpsId") vpsId: String,
        @Path("extensionId") extensionId: String,
        @Body trustedNumberBody: CreateTrustedNumberRequestBody
    ): Observable<APISuccessObject>

    /**
     * The destination is chosen by the ID form field. The reply uses the same type as the save
     * calls.
     */
    @FormUrlEncoded
    @POST("vps/{vpsId}/extensions/{extensionId}/callforwarding/deletedestination")
    fun deleteCallDestination(
        @Path("vpsId") vpsId: String,
        @Path("extensionId") extensionId: String,
        @Field("ID") callDestinationId: String
    ): Observable<SaveCallForwardingSettingResponse>
    // endregion

    @PUT("users/passwordrequest")
    fun passwordResetRequest(
        @Body apiForgetPasswordRequestData: APIForgetPasswordRequestData
    ): Observable<APISuccessObject>

    /**
     * Sends the access point list as the body and has no path ids, unlike pubNubAuthForMAPI.
     */
    @POST("extensions/pubsubauthforedge")
    fun pubNubAuthForEdge(
        @Body accessPoints: List<String>,
        @Query("unifiedViewEnabled") unifiedViewEnabled: Boolean = true
    ): Observable<PubNubAuth>

    /**
     * Being a suspend function, it returns PubNubAuth directly. A non-2xx response throws
     * Retrofit's HttpException instead of emitting an error.
     */
    @POST("vps/{vpsId}/extensions/{extensionId}/Extensions/PubSubAuth")
    suspend fun pubNubAuthForMAPI(
        @Path("vpsId") vpsId: String,
        @Path("extensionId") extensionId: String,
        @Body body: PubNubMAPIRequestBody
    ): PubNubAuth
}

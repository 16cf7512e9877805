/*
 * Retrofit definitions for the unified inbox endpoints, with paths relative to the client's base
 * URL: conversation and timeline listings return RxJava streams of UnifiedConversationsData, while
 * delete and archive calls only signal completion.
 */
package com.common.dacmobile

import com.common.unified_conversations.UnifiedConversationsData
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.Query

interface UnifiedInboxApi {
    /**
     * Retrofit leaves null vpsNumber or filterTimeStamp out of the query string; versionID
     * defaults to a fixed build string that callers may override.
     */
    @GET("unifiedview/conversations")
    fun getUnifiedConversations(
        @Query("vpsNumber") filterWithVpsNumber: String?,
        @Query("limit") limit: Int,
        @Query("filterTimeStamp") filterTimeStamp: String?,
        @Query("versionID") versionId: String? = "Android_6.1.2_1997"
    ): Single<List<UnifiedConversationsData>>

    /**
     * Unlike getUnifiedConversations, filterTimeStamp comes before limit here.
     */
    @GET("unifiedview/timelines")
    fun getMessageList(
        @Query("vpsNumber") vpsNumber: String,
        @Query("otherNumber") otherNumber: String,
        @Query("filterTimeStamp") filterTimeStamp: String?,
        @Query("limit") limit: Int,
        @Query("versionID") versionId: String? = "Android_6.1.2_1997"
    ): Observable<List<UnifiedConversationsData>>

    @DELETE("unifiedview/conversations")
    fun deleteConversations(
        @Query("id") id: String, @Query("legacyId") legacyId: String
    ): Completable

    @POST("unifiedview/conversations/archive")
    fun setArchiveConversationStatus(
        @Query("legacyId") legacyId: String,
        @Query("isArchived") isArchived: Boolean
    ): Completable

    @HTTP(method = "DELETE", path = "unifiedview/timelines", hasBody = true)
    fun deleteTimelines(
        @Body ids: List<String>
    ): Completable
}

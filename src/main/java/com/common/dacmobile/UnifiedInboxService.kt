/*
 * Adapts unified inbox calls for the app. Conversation lists get defaults for limit and timestamp,
 * and outgoing chat messages are packed into a multipart form for the edge API. Delete and archive
 * calls are moved onto the IO scheduler, while message lists pass straight through.
 */
package com.common.dacmobile

import android.content.Context
import androidx.core.content.FileProvider
import com.common.message.MessageData
import com.common.unified_conversations.UnifiedConversationsData
import com.common.util.DateUtils
import com.common.util.MessagesUtil
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.time.Instant
import java.time.temporal.ChronoUnit
import javax.inject.Inject
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class UnifiedInboxService @Inject constructor(private val context: Context, private val unifiedInboxApi: UnifiedInboxApi, private val edgeApi: EdgeApi) {

    // Without a timestamp, everything up to one day ahead is requested.
    fun getUnifiedConversations(accessPoints: List<String>, limit: Int?, filterTimeStamp: String?): Single<List<UnifiedConversationsData>> =
        unifiedInboxApi.getUnifiedConversations(
            accessPoints.singleOrNull(),
            limit ?: 100,
            filterTimeStamp ?: DateUtils.dateStringToTimeInterval(Instant.now().plus(1, ChronoUnit.DAYS).toString()).toString()
        )

    fun sendChatMessage(messageData: UnifiedConversationsData): Observable<MessageData> {
        // The sender number is normalized by getE164Number and sent as a plain-text form part.
        val version = MessagesUtil.getE164Number(messageData.mvpsNumber).toRequestBody(okhttp3.MultipartBody.FORM)
        // For a group, each member number is normalized and joined with joinToString's default ",
        // " separator, so members A and B give "A, B", and a null list gives an empty string. A
        // direct message sends otherNumber unnormalized.
        val entityNumber = messageData.isGroupMessage.let {
            if (it) {
                messageData.groupNumbers?.joinToString {
                    MessagesUtil.getE164Number(it)
                }.orEmpty()
            } else {
                messageData.otherNumber.orEmpty()
            }
        }.toRequestBody(okhttp3.MultipartBody.FORM)

        // Null when the message has no body, so the text part may be absent.
        val message = messageData.body?.toRequestBody(okhttp3.MultipartBody.FORM)


        val files: MutableList<MultipartBody.Part> = mutableListOf()
        messageData.metaData?.media?.let { mediaDataItem ->
            mediaDataItem.forEachIndexed { index, mediaData ->
                val file = File(mediaData.path ?: return@forEachIndexed)
                // The authority must match a FileProvider declared for this package, and
                // getUriForFile throws IllegalArgumentException for a file outside that provider's
                // configured paths.
                val uri = FileProvider.getUriForFile(context, context.packageName + ".provider", file)
                // An unknown type becomes an empty string, which toMediaTypeOrNull turns into
                // null, so the part is sent without a content type.
                val mimeType = context.contentResolver.getType(uri) ?: ""
                val image: RequestBody = file.asRequestBody(mimeType.toMediaTypeOrNull())
                // Parts are numbered from one: index 0 becomes media1.
                files.add(MultipartBody.Part.createFormData("media" + (index + 1), file.name, image))
            }
        }

        return edgeApi.sendUnifiedChatMessage(version, entityNumber, message, *files.toTypedArray())
    }

    fun getMessageList(vpsNumber: String, otherNumber: String, filterTimeStamp: String?, limit: Int): Observable<List<UnifiedConversationsData>> =
        unifiedInboxApi.getMessageList(vpsNumber, otherNumber, filterTimeStamp, limit)

    /**
     * The delete and archive calls set the IO scheduler, but the two listings above do not.
     */
    fun deleteConversations(id: String, legacyId: String): Completable =
        unifiedInboxApi.deleteConversations(id, legacyId).subscribeOn(Schedulers.io())

    fun setArchiveConversationStatusAPI(legacyId: String, isArchived: Boolean): Completable =
        unifiedInboxApi.setArchiveConversationStatus(legacyId, isArchived).subscribeOn(Schedulers.io())

    fun deleteTimelines(ids: List<String>): Completable =
        unifiedInboxApi.deleteTimelines(ids).subscribeOn(Schedulers.io())
}

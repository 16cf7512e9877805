/*
 * Wraps EdgeApi for the app: it turns a MessageData into multipart parts, one file part per
 * attachment, and forwards the other calls with plain string arguments. Deletes and
 * updateConversion are subscribed on Schedulers.io(); the rest return EdgeApi's stream as is. The
 * Context is used only to look up attachment MIME types.
 */
package com.common.dacmobile

import android.content.Context
import androidx.core.content.FileProvider
import com.common.entities.PSTNCallEdgeRequest
import com.common.message.MessageData
import com.common.util.MessagesUtil
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.io.File
import javax.inject.Inject
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class EdgeService @Inject constructor(
    private val context: Context,
    private val edgeApi: EdgeApi
) {

    fun deleteMessage(ids: List<String>) = edgeApi
        .deleteMessage(ids)
        .subscribeOn(Schedulers.io())

    /**
     * Reuses the bulk endpoint with a one-element list.
     */
    fun deleteConversations(id: String) = edgeApi.deleteConversions(listOf(id))
        .subscribeOn(Schedulers.io())

    fun deleteMultipleConversations(ids: List<String>) = edgeApi.deleteConversions(ids)
        .subscribeOn(Schedulers.io())

    fun sendChatMessage(messageData: MessageData): Observable<MessageData> {
        // Only the vps number goes through MessagesUtil.getE164Number; the other number and body
        // are sent as stored.
        val vpsPart: RequestBody = MessagesUtil.getE164Number(messageData.mVPSNumber)
            .toRequestBody(MultipartBody.FORM)

        val otherPart: RequestBody = messageData.number
            .toRequestBody(MultipartBody.FORM)

        val bodyPart: RequestBody = messageData.body
            .toRequestBody(MultipartBody.FORM)

        val mediaParts = mutableListOf<MultipartBody.Part>()
        // A null mediaData adds no parts. Each file is mapped to a content URI through
        // FileProvider, with the package name plus ".provider" as authority, only to ask the
        // ContentResolver for its MIME type; getUriForFile throws for a file outside the
        // provider's paths. Parts are named media1, media2 and so on.
        messageData.mediaData?.forEachIndexed { pos, mediaData ->
            val file = File(mediaData.path)
            val uri = FileProvider.getUriForFile(context, context.packageName + ".provider", file)
            // When the resolver has no type, toMediaTypeOrNull yields null and the part carries no
            // Content-Type.
            val type = context.contentResolver.getType(uri) ?: ""
            val requestBody = file.asRequestBody(type.toMediaTypeOrNull())
            mediaParts.add(MultipartBody.Part.createFormData("media${pos + 1}", file.name, requestBody))
        }
        return edgeApi.sendChatMessage(vpsPart, otherPart, bodyPart, *mediaParts.toTypedArray())
    }

    fun getMessageList(
        vpsNumber: String,
        otherNumber: String,
        offsetId: String?,
        limit: Int
    ) = edgeApi.getMessageList(vpsNumber, otherNumber, offsetId, limit)

    fun getMessage(id: String) = edgeApi.getMessage(id)

    fun getChatConversation(vpsNumber: String, offsetId: String?) = edgeApi.getChatConversation(vpsNumber, offsetId)

    fun updateConversion(messageId: String, done: Boolean) = edgeApi.updateConversion(messageId, done)
        .subscribeOn(Schedulers.io())

    fun PSTNCall(ani: String, dnis: String, accessPoint: String, extensionId: String) =
        edgeApi.PSTNcall(
            PSTNCallEdgeRequest(ani, dnis, accessPoint, extensionId)
        )
}

/*
 * Adapts domain values into CoreApi calls: UUIDs become strings, enums become names or ordinals,
 * and request bodies are built from entity fields. Several list-taking methods send the first
 * extension id as the path value and the whole list in the body or query. Some results get
 * subscribeOn(Schedulers.io()) or a 300 ms debounce, others are returned as CoreApi gives them,
 * and the suspend functions simply await CoreApi.
 */
package com.common.dacmobile

import com.common.entities.APICallForwarding
import com.common.entities.APICallForwardingDestination
import com.common.entities.APIMessage
import com.common.entities.APIMessageFolderType
import com.common.entities.APIPushItem
import com.common.entities.CallForwardingRequestBody
import com.common.entities.MessagesChunkGetRequest
import com.common.entities.PSTNCallRequest
import com.common.entities.PubNubAuth
import com.common.entities.PubNubMAPIRequestBody
import com.common.entities.UpdateMessageRequestBody
import io.reactivex.schedulers.Schedulers
import java.util.UUID
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class CoreService @Inject constructor(
    private val coreApi: CoreApi
) {
    /**
     * The first extension id fills the path slot and the full list is sent too, so an empty list
     * throws IndexOutOfBoundsException before any request. debounce drops any item followed by
     * another within 300 ms, keeping only the last of a burst.
     */
    fun getCallHistory(vpsId: UUID, extensionId: List<UUID>) =
        coreApi
            .getCallHistory(vpsId.toString(), extensionId[0].toString(), extensionId.map { it.toString() })
            .debounce(300, TimeUnit.MILLISECONDS)

    /**
     * The folder sent is type's enum name when type is given, otherwise the message's stored
     * folder, so a non-null type overrides the folder while the status always comes from the
     * message.
     */
    fun updateMessage(message: APIMessage, type: APIMessageFolderType? = null) = coreApi
        .updateMessage(
            message.vpsId.toString(),
            message.extensionId.toString(),
            message.id.toString(),
            UpdateMessageRequestBody(
                message.id.toString(),
                message.extensionId.toString(),
                type?.name ?: message.messageFolder.name,
                message.messageStatus.name
            )
        )
        .subscribeOn(Schedulers.io())

    fun getExtensions(vpsId: UUID) = coreApi.getExtensions(vpsId.toString())

    /**
     * Same first-id path rule and empty-list failure as getCallHistory; newestMessageDate travels
     * in the request body.
     */
    fun getMessagesChunk(vpsId: UUID, extensionId: List<UUID>, newestMessageDate: Int) = coreApi
        .getMessagesChunk(
            vpsId.toString(),
            extensionId[0].toString(),
            MessagesChunkGetRequest(extensionId.map { it.toString() }, newestMessageDate)
        )
        .debounce(300, TimeUnit.MILLISECONDS)
        .subscribeOn(Schedulers.io())

    suspend fun pubNubAuthForMAPI(
        vpsID: UUID,
        extensionID: UUID,
        deviceId: String,
        pushToken: String,
        appVersion: String,
        osVersion: String,
        deviceModel: String,
        wifiEnabled: Boolean,
        showCallerId: Boolean,
        currentLocale: String,
        timezoneName: String
    ): PubNubAuth {
        // The flag string is "WiFi:" plus the boolean, with "CallerID:2" appended without a
        // separator, e.g. wifiEnabled=false and showCallerId=true give "WiFi:falseCallerID:2".
        val pubNubMAPIRequestBody = PubNubMAPIRequestBody(
            deviceId,
            with(StringBuilder().append("WiFi:$wifiEnabled")) {
                if (showCallerId) append("CallerID:2")
                this
            }.toString(),
            pushToken,
            "GCM",
            appVersion,
            osVersion,
            deviceModel,
            currentLocale,
            timezoneName
        )

        return coreApi.pubNubAuthForMAPI(
            vpsID.toString(),
            extensionID.toString(),
            pubNubMAPIRequestBody
        )
    }

    fun pubNubAuthForEdge(accessPoints: List<String>) = coreApi.pubNubAuthForEdge(accessPoints)

    /**
     * extensionId goes both in the path and in the request body.
     */
    fun PSTNCall(vpsId: UUID, ani: String, dnis: String, accessPoint: String, extensionId: String) = coreApi.PSTNCall(
        vpsId.toString(),
        extensionId,
        PSTNCallRequest(ani, dnis, accessPoint, extensionId)
    )

    /**
     * Throws IndexOutOfBoundsException on an empty list; the first id is the path value and all
     * ids go in the body.
     */
    fun getCallForwardingSettings(vpsId: UUID, extensionIds: List<UUID>) = coreApi.getCallForwarding(
        vpsId.toString(),
        extensionIds.map { it.toString() }.toList()[0],
        CallForwardingRequestBody(extensionIds.map { it.toString() }.toList())
    )


    /**
     * callerIDPassThruType is sent as its ordinal, so reordering that enum's constants changes the
     * number the server receives.
     */
    fun saveCallForwardingSettings(vpsId: UUID, extensionId: UUID, callForwarding: APICallForwarding) =
        coreApi.saveCallForwardingSetting(
            vpsId.toString(),
            extensionId.toString(),
            callForwarding.callBlastingEnabled,
            callForwarding.callForwardingEnabled,
            callForwarding.callerIDPassThruType.ordinal
        )

    /**
     * callHandling and destinationScheduleMode are sent as ordinals, so their declaration order is
     * part of what is sent; a null id becomes the all-zero UUID string and a null phone number an
     * empty string.
     */
    fun saveCallDestination(vpsId: UUID, apiCallForwardingDestination: APICallForwardingDestination) = coreApi
        .saveCallDestination(
            vpsId.toString(),
            apiCallForwardingDestination.extensionID.toString(),
            apiCallForwardingDestination.id?.toString() ?: "00000000-0000-0000-0000-000000000000",
            apiCallForwardingDestination.active,
            apiCallForwardingDestination.PBXConnectDigits,
            apiCallForwardingDestination.phoneNumber ?: "",
            apiCallForwardingDestination.priorityNumber,
            apiCallForwardingDestination.callAttemptTimeoutSecs,
            apiCallForwardingDestination.callHandling.ordinal,
            apiCallForwardingDestination.callScreeningTimeoutSeconds,
            apiCallForwardingDestination.destinationScheduleMode.ordinal
        )

    fun deleteCallDestination(vpsId: UUID, extensionId: UUID, callDestinationId: UUID) =
        coreApi.deleteCallDestination(
            vpsId.toString(),
            extensionId.toString(),
            callDestinationId.toString()
        )

    fun getAccessPoints(vpsId: UUID) = coreApi
        .getAccessPoints(vpsId.toString())

    /**
     * An item lands in the first list when missed is true and in the second when messages is true,
     * so one extension can appear in both lists or in neither; registrationIds passes through even
     * when null.
     */
    suspend fun enablePushNotification(
        pushToken: String,
        deviceId: String,
        pushItems: List<APIPushItem>,
        registrationIds: List<String>?
    ) = coreApi.enablePushNotification(
        pushToken,
        deviceId,
        pushItems.filter { it.missed }.map { it.extensionID.toString() },
        pushItems.filter { it.messages }.map { it.extensionID.toString() },
        registrationIds
    )


    suspend fun disablePushNotification(
        pushToken: String,
        deviceId: String
    ) = coreApi.disablePushNotification(pushToken, deviceId)

}

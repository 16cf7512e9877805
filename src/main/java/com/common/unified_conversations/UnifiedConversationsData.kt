/*
 * Holds one entry of a unified conversation list (an SMS, MMS, call, voicemail or fax) as a
 * Gson-mapped record, with derived flags that classify it by itemType, legType and direction.
 * Locally sent messages come from the two secondary constructors, which fix itemType to SMS and
 * build a legacyId from the conversation id, both numbers, a random part and a suffix. Entries
 * sort by their parsed timestamp, while equals and hashCode look only at identifier, isRead and
 * isArchived.
 */
package com.common.unified_conversations

import com.common.entities.ISO8601
import com.common.message.MediaData
import com.common.util.MessagesUtil
import com.google.gson.annotations.SerializedName
import java.util.Date
import java.util.Locale
import java.util.Random
import java.util.UUID

class UnifiedConversationsData : Comparable<UnifiedConversationsData?> {
    /**
     * Has no SerializedName, so Gson maps it under its field name; it defaults to 0, and equality
     * relies on it.
     */
    var identifier = 0

    @SerializedName("direction")
    var direction = "Outbound"

    @SerializedName("vpsNumber")
    var mVPSNumber: String? = null

    /** The business number, as Kotlin callers read it (Java callers use getMVPSNumber). */
    val mvpsNumber: String?
        get() = mVPSNumber

    @SerializedName("otherNumber")
    var otherNumber: String? = null

    @SerializedName("groupNumbers")
    var groupNumbers: List<String>? = null // more than one entry means it is a group message

    @SerializedName("body")
    var body: String? = null

    @SerializedName("timeStamp")
    var timestamp: String? = null

    @SerializedName("messageId")
    var messageId: String? = null

    @SerializedName("metaData")
    var metaData: MetaData? = null

    @SerializedName("state")
    var state: State? = null

    @SerializedName("deletedConversation")
    var deletedConversation = false

    @SerializedName("vpsId")
    var vpsId: String? = null

    @SerializedName("name")
    var name: String? = null

    /**
     * Each new instance gets a fresh random value, which Gson replaces when the JSON carries an
     * id.
     */
    @SerializedName("id")
    var uuid = UUID.randomUUID().toString() // local id generated on creation

    /**
     * The initializer runs before any constructor body sets the numbers, so the default reads like
     * "<uuid>:null:null:<random>"; the secondary constructors then overwrite it.
     */
    @SerializedName("legacyId")
    var legacyId =
        uuid + ":" + mVPSNumber + ":" + otherNumber + ":" + generateRandomNumber() // To avoid duplicates it is composed of the id, vpsNumber, otherNumber and a random value

    @SerializedName("isRead")
    var isRead = false

    @SerializedName("isArchived")
    var isArchived = false

    @SerializedName("isDeleted")
    var isDeleted = false

    @SerializedName("itemType")
    var itemType: String? = null // for call log it can be Call or Voicemail or Fax

    @SerializedName("isBodyEmpty")
    var isBodyEmpty = false

    @SerializedName("extensionId")
    var extensionId: String? = null

//=========================== Call Log Extension ==================================

    @SerializedName("callDuration")
    var callDuration: Int? = null

    @SerializedName("callGroupId")
    var callGroupId: String? = null

    @SerializedName("senderName")
    var senderName: String? = null

    @SerializedName("legType")
    var legType: String? = null // for a call e.g. Hangup or Missed

    @SerializedName("firstName")
    var firstName: String? = null

    @SerializedName("lastName")
    var lastName: String? = null

    @SerializedName("company")
    var company: String? = null

    @SerializedName("faxSize")
    var faxSize: String? = null

    constructor()

    /*
    * Create an instance from SMS send operation locally
    * */
    constructor(recipients: String?, messageNumber: String?, data: String?, conversationId: String?) {
        otherNumber = recipients
        mVPSNumber = messageNumber
        body = data
        itemType = "SMS"
        // itemType was set to "SMS" on the line above, so the first branch applies and a
        // one-to-one send ends in ":1".
        legacyId = if (itemType == "SMS" || itemType == "MMS") {
            conversationId + ":" + mVPSNumber + ":" + otherNumber + ":" + generateRandomNumber() + ":" + "1"
        } else {
            conversationId + ":" + mVPSNumber + ":" + otherNumber + ":" + generateRandomNumber() + ":" + "2"
        }
    }

    constructor(recipients: List<String>?, accessPoint: String?, messageNumber: String?, data: String?, conversationId: String?) {
        // The access point becomes otherNumber and the recipient list goes to groupNumbers.
        otherNumber = accessPoint
        groupNumbers = recipients
        mVPSNumber = messageNumber
        body = data
        itemType = "SMS"
        // The same check applies here, so a group send ends in ":2", which keeps its legacyId
        // apart from a one-to-one send.
        legacyId = if (itemType == "SMS" || itemType == "MMS") {
            conversationId + ":" + mVPSNumber + ":" + otherNumber + ":" + generateRandomNumber() + ":" + "2"
        } else {
            conversationId + ":" + mVPSNumber + ":" + otherNumber + ":" + generateRandomNumber() + ":" + "1"
        }
    }

    /**
     * Returns name when it has text; otherwise returns otherNumber formatted by MessagesUtil, or
     * an empty string when both are empty or the formatter returns null.
     */
    fun getContactName(): String {
        var displayName = name
        if (!name.isNullOrEmpty() && name!!.isNotEmpty())
            return displayName ?: ""
        displayName = otherNumber

        return if (!displayName.isNullOrEmpty() && displayName.isNotEmpty()) {
            (MessagesUtil.getFormattedPhoneNumber(displayName) ?: "")
        } else {
            ""
        }
    }

    fun generateRandomNumber(): String {
        // Try to make it unique as much as possible
        val random = Random()
        // The combined long is signed, so the text can begin with "-".
        val longRandomNumber: Long = (random.nextLong() shl 32) or random.nextLong()
        val intRandom = random.nextInt(1000000000)
        // The int part is zero-padded to ten digits, so 42 yields "<long>.0000000042".
        return longRandomNumber.toString() + "." + String.format("%010d", intRandom)
    }

    val isOutbound: Boolean
        get() = direction == "Outbound"
    val isInbound: Boolean
        get() = direction == "Inbound"
    /**
     * itemType and legType are lowercased with Locale.ROOT, so "Call" and "CALL" both match, but
     * direction must equal "Inbound" exactly; an inbound hangup also counts as isReceivedCall.
     */
    val isHangupIncomingCall: Boolean
        get() = itemType?.lowercase(Locale.ROOT) == "CALL".lowercase(Locale.ROOT) && direction == "Inbound" && legType?.lowercase(Locale.ROOT) == "Hangup".lowercase(Locale.ROOT)
    val isHangupOutgoingCall: Boolean
        get() = itemType?.lowercase(Locale.ROOT) == "CALL".lowercase(
            Locale.ROOT
        ) && direction == "Outbound" && legType?.lowercase(
            Locale.ROOT
        ) == "Hangup".lowercase(Locale.ROOT)
    val isReceivedCall: Boolean
        get() = itemType?.lowercase(Locale.ROOT) == "CALL".lowercase(Locale.ROOT) && direction == "Inbound"
    val isOutgoingCall: Boolean
        get() = itemType?.lowercase(Locale.ROOT) == "CALL".lowercase(Locale.ROOT) && direction == "Outbound"
    /**
     * Direction is not checked, so a missed call can be inbound or outbound.
     */
    val isMissedCall: Boolean
        get() = itemType?.lowercase(Locale.ROOT) == "CALL".lowercase(Locale.ROOT) && legType?.lowercase(
            Locale.ROOT
        ) == "Missed".lowercase(Locale.ROOT)

    val isFax: Boolean
        get() = itemType?.lowercase(Locale.ROOT) == "FAX".lowercase(Locale.ROOT)
    val isVoicemail: Boolean
        get() = itemType?.lowercase(Locale.ROOT) == "VOICEMAIL".lowercase(Locale.ROOT)
    val isMMS: Boolean
        get() = itemType?.lowercase(Locale.ROOT) == "MMS".lowercase(Locale.ROOT)
    val isSMS: Boolean
        get() = itemType?.lowercase(Locale.ROOT) == "SMS".lowercase(Locale.ROOT)
    /**
     * A null list and a one-entry list both count as one-to-one.
     */
    val isGroupMessage: Boolean
        get() = groupNumbers != null && (groupNumbers?.size ?: 0) > 1

    /**
     * Null when metaData is missing, its media is null or the media list is empty.
     */
    val attachmentType: MediaData.MediaType?
        get() = metaData?.media?.firstOrNull()?.type

    /**
     * Counts as empty when body is null, only whitespace, or exactly the placeholder "MMS
     * Message...".
     */
    val isConversationMessageEmpty: Boolean
        get() = body == null || body!!.trim().isEmpty() || body!!.isEmpty() || body == "MMS Message..."

    val isAutoReply: Boolean
        get() = senderName?.lowercase(Locale.ROOT) == "Instant Response".lowercase(Locale.ROOT)
    /**
     * With no timestamp it returns the current time, and each read builds a new Date, so such
     * entries sort as the newest.
     */
    val dateTime: Date
        get() {
            var date = Date()
            if (timestamp != null) {
                date = ISO8601.parse(timestamp!!)
            }
            return date
        }

    override fun compareTo(other: UnifiedConversationsData?): Int {
        val dateTime: Date = dateTime
        // A null other is compared against the present moment.
        return dateTime.compareTo(other?.dateTime ?: Date())
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        val that = other as UnifiedConversationsData

        // The body, messageId and uuid are ignored, so two entries that keep the default
        // identifier 0 and have the same read and archived flags are equal.
        return identifier == that.identifier &&
                isRead == that.isRead &&
                isArchived == that.isArchived
    }

    /**
     * The hash depends only on identifier, isRead and isArchived.
     */
    override fun hashCode(): Int {
        // Uses the same fields as equals, so equal entries get equal hashes.
        var result = identifier
        result = 31 * result + isRead.hashCode()
        result = 31 * result + isArchived.hashCode()
        return result
    }

    override fun toString(): String {
        // Prints otherNumber under the label mOtherNumber and leaves out itemType and timestamp.
        return "UnifiedConversationsData{" +
                "mVPSNumber='" + mVPSNumber + '\'' +
                ", mOtherNumber='" + otherNumber + '\'' +
                ", body='" + body + '\'' +
                ", identifier='" + identifier + '\'' +
                ", direction='" + direction + '\'' +
                ", name='" + name + '\'' +
                '}'
    }
}

/*
 * Deserializes a Gson tree into one of the conversation event types. The event name is read from
 * data.notification.alert.type and mapped by toEventType. The matching branch then builds the
 * event from the VpsId and legacyId strings in alert.data. A missing or unrecognized name gives
 * UndefinedConversationEvent, which carries the raw name, instead of raising an error.
 */
package com.common.gson

import com.common.unified_conversations.ArchiveConversationEvent
import com.common.unified_conversations.DeleteConversationEvent
import com.common.unified_conversations.EventType
import com.common.unified_conversations.UnArchiveConversationEvent
import com.common.unified_conversations.UndefinedConversationEvent
import com.common.unified_conversations.UnifiedConversationEvent
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

class ConversationEventAdapter : JsonDeserializer<UnifiedConversationEvent> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): UnifiedConversationEvent {
        // A missing level at any step short-circuits to null. A level that is present but holds a
        // non-object value makes asJsonObject throw.
        val alert = json?.asJsonObject?.get("data")?.asJsonObject?.get("notification")?.asJsonObject?.get("alert")?.asJsonObject

        val eventData = alert?.get("data")?.asJsonObject
        val type = alert?.get("type")?.asString

        val eventType = type?.let { toEventType(it) }

        return when(eventType){
            // For example, a type of "Foo" gives UndefinedConversationEvent("Foo"), and no type at
            // all gives UndefinedConversationEvent(null).
            null -> UndefinedConversationEvent(type)
            EventType.DELETE_CONVERSATION -> DeleteConversationEvent(
                eventData?.get("VpsId")?.asString,
                eventData?.get("legacyId")?.asString
            )
            EventType.ARCHIVE_CONVERSATION -> ArchiveConversationEvent(
                eventData?.get("VpsId")?.asString,
                eventData?.get("legacyId")?.asString
            )
            EventType.UN_ARCHIVE_CONVERSATION -> UnArchiveConversationEvent(
                eventData?.get("VpsId")?.asString,
                eventData?.get("legacyId")?.asString
            )

        }
    }

    /**
     * Matching is exact and case-sensitive, so "deleteConversation" maps to null.
     */
    fun toEventType(eventType:String):EventType? {
        return when (eventType) {
            "DeleteConversation" -> EventType.DELETE_CONVERSATION
            "ArchiveConversation" -> EventType.ARCHIVE_CONVERSATION
            "UnArchiveConversation" -> EventType.UN_ARCHIVE_CONVERSATION
            else -> {
                null
            }
        }
    }

    companion object

}

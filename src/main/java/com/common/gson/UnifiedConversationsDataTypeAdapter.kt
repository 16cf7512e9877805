/*
 * Deserializes UnifiedConversationsData whose fields vary in JSON shape. It first strips
 * senderName, vpsId/vpsID, uuid/id and groupNumbers from the incoming object. Plain Gson then maps
 * the rest by reflection, and normalized values for the stripped fields are written back. Finally,
 * itemType is derived from the remaining JSON through org.json, and metaData is built from a
 * JSON-encoded media string when the parse left it null.
 */
package com.common.gson

import com.common.message.MediaData
import com.common.unified_conversations.MetaData
import com.common.unified_conversations.UnifiedConversationsData
import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken

import java.lang.reflect.Type

import org.json.JSONArray
import org.json.JSONObject

class UnifiedConversationsDataTypeAdapter : JsonDeserializer<UnifiedConversationsData> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): UnifiedConversationsData {
        // A plain Gson has no custom adapters, so the fromJson call below maps by reflection
        // instead of re-entering this deserializer.
        val gson = Gson()
        val message = json?.asJsonObject
        // Removing these keys keeps reflection away from their varying shapes, and it mutates the
        // incoming object.
        val senderName = message?.remove("senderName")
        // "vpsId" wins over "vpsID", and "uuid" wins over "id". When the first key exists, the
        // fallback key stays in the object.
        val vpsId = message?.remove("vpsId") ?: message?.remove("vpsID")
        val uuid = message?.remove("uuid") ?: message?.remove("id")
        val groupNumbers = message?.remove("groupNumbers")
        val conversation = gson.fromJson(json, UnifiedConversationsData::class.java)
        //senderName
        if (senderName != null) {
            if (senderName.isJsonArray) {
                val typeList = object : TypeToken<List<String>>() {}.type
                val nameList = Gson().fromJson<List<String>>(senderName, typeList)
                // For example, ["Ann","Lee"] becomes "Ann Lee".
                conversation.senderName = nameList.joinToString(" ")
            } else if (senderName.isJsonPrimitive) {
                conversation.senderName = senderName.asString
            } else if (senderName.isJsonNull) {
                conversation.senderName = null
            }
        }

        //vpsId
        if (vpsId != null) {
            // JSON null, arrays and objects all become an empty string.
            conversation.vpsId = if (vpsId.isJsonPrimitive) vpsId.asString else ""
        }
        //uuid
        if (uuid != null) {
            conversation.uuid = if (uuid.isJsonPrimitive) uuid.asString else ""
        }

        //groupNumbers - split on "," and drop blank entries
        if (groupNumbers != null) {
            conversation.groupNumbers = if (groupNumbers.isJsonNull) emptyList() else {
                if (groupNumbers.isJsonPrimitive) {
                    // For example, "555,,666, " keeps only "555" and "666". Entries are not
                    // trimmed, so " 666" would be kept as is.
                    val phones = groupNumbers.asString.split(",")
                    val listOfPhones = mutableListOf<String>()
                    phones.forEach {
                        if (it.isNotBlank()) {
                            listOfPhones.add(it)
                        }
                    }
                    listOfPhones
                } else {
                    emptyList()
                }
            }
        }
        //itemType
        conversation.itemType = getMessageType(json.toString())

        //metadata - built from the media field when missing
        if (conversation.metaData == null && message != null && message.has("media") &&
            !message.get("media").isJsonNull) {
            // This throws if media is present but neither null nor a primitive, or if its string is
            // not valid JSON.
            val media = message.getAsJsonPrimitive("media").asString
            val jsonElement = JsonParser().parse(media)
            val listType = object : TypeToken<List<MediaData>>() {}.type
            val mediaData = Gson().fromJson<List<MediaData>>(jsonElement, listType)
            conversation.metaData = MetaData(null, mediaData)
        }

        return conversation
    }

    /**
     * A non-empty itemType wins. Otherwise, media text that parses as a non-empty JSON array gives
     * "MMS". Anything else, including "[]" or no media, gives "SMS".
     */
    fun getMessageType(rawJson: String): String {
        val sourceObject = JSONObject(rawJson)
        return sourceObject.optString("itemType").takeIf { it.isNotEmpty() } ?:
        if (sourceObject.optString("media").length > 0 && JSONArray(sourceObject.optString("media")).length() > 0)
            "MMS" else "SMS"
    }
}

/*
 * Checks whether a string parses as a JSON object whose top level has a "type" key. It returns
 * false when the syntax is invalid or the parse result is null.
 */
package com.common.util

import com.google.gson.GsonBuilder
import com.google.gson.JsonSyntaxException

object GsonUtil {
    fun isJSONValid(JSON_STRING: String): Boolean {
        try {
            val gson = GsonBuilder().create()
            @Suppress("UNCHECKED_CAST")
            val jsonObject: HashMap<String, Any?>? =
                gson.fromJson(JSON_STRING, HashMap::class.java) as HashMap<String, Any?>?
            return jsonObject != null && jsonObject.containsKey("type")
        } catch (e: JsonSyntaxException) {
            return false
        }
    }
}

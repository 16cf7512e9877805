/*
 * Turns MetaData into Gson JSON text and back, so it can be stored as a single string.
 */
package com.prinelin.dialer.service.database.converters

import com.common.unified_conversations.MetaData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.lang.reflect.Type

class MetaDataConverters {
  @JvmField
  val gson = Gson()

  fun fromMetaData(metaData: MetaData?): String = metaData?.let { gson.toJson(it) } ?: ""

  fun toMetaData(metaDataString: String?): MetaData {
    val type: Type = object : TypeToken<MetaData>() {}.type
    // Null or empty text is parsed as "{}", so a null MetaData saved as "" comes back as a
    // non-null MetaData built from an empty JSON object.
    return if (metaDataString.isNullOrEmpty()) {
      gson.fromJson("{}", type)
    } else {
      gson.fromJson(metaDataString, type)
    }
  }
}

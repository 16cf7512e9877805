/*
 * Persists Unleash toggle maps in the private "UnleashFlags" SharedPreferences file as Gson JSON,
 * one string per cache key, so toggles can be read back from earlier runs. Malformed JSON reads
 * back as an empty map.
 */
package com.prinelin.dialer.util.featuremanagement

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import io.getunleash.cache.ToggleCache
import io.getunleash.data.Toggle
import javax.inject.Inject

class SharePrefToggleCache @Inject constructor(
    context: Context,
    private val gson: Gson,
) : ToggleCache {

    private val sharedPref: SharedPreferences = context.getSharedPreferences("UnleashFlags", Context.MODE_PRIVATE)


    override fun read(key: String): Map<String, Toggle> {
        return try {
            val json = sharedPref.getString(key, null)
            val type = object : TypeToken<Map<String, Toggle>>() {}.type
            // For an absent key the JSON is null, Gson returns null, and the elvis turns that into
            // an empty map.
            gson.fromJson(json, type) ?: emptyMap()
        } catch (e: JsonSyntaxException) {
            emptyMap()
        }
    }

    override fun write(key: String, value: Map<String, Toggle>) {
        sharedPref.edit().putString(key, gson.toJson(value)).apply()
    }
}

/*
 * Gson fills these usage figures from JSON keys such as usedMin and allottedMin, and the class
 * builds an "as of" label from two optional fields.
 */
package com.common.entities

import com.google.gson.annotations.SerializedName

data class RubyReceptionistUsageData(
        @SerializedName("showUsageIndicator") val shouldShowRubyUsageIndicator: Boolean,
        @SerializedName("showHandraiser") val shouldShowRubyHandRaiser: Boolean,
        @SerializedName("usedMin") val usedInMins: Float,
        @SerializedName("allottedMin") val allottedInMins: Float,
        @SerializedName("overageMin") val overageInMins: Float,
        @SerializedName("asOfTime") private val asOfTimestamp: String?,
        @SerializedName("timezone") private val timezone: String?
) {
    /**
     * Returns an empty string when timezone or asOfTimestamp is null; otherwise it joins with
     * spaces, so "As of", "10:00", "PST" gives "As of 10:00 PST".
     */
    fun displayableTime(asOfString: String): String{
        if (timezone == null) return ""
        if (asOfTimestamp == null) return ""
        return listOf(asOfString,asOfTimestamp, timezone).joinToString(" ")
    }
}

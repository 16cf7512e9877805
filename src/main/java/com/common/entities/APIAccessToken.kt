/*
 * Wraps an access token that is Base64-encoded JSON, which decodes into an APIMobileToken.
 * isExpireSoon decodes the token and checks its expiry against a fixed window.
 * getNewTokenForExpiryTime rewrites the decoded JSON's "Id" property and re-encodes it, changing
 * this object in place. Decoding failures are logged rather than thrown.
 */
package com.common.entities

import android.util.Base64
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import timber.log.Timber

data class APIAccessToken(
    @SerializedName("Token") var accessToken: String? = null
) {
    fun hasToken() = accessToken != null

    fun isExpireSoon(): Boolean {
        val tokenData = decodeToken()

        // A token with no tokenID counts as expiring soon, as does one within LIMIT of expiry.
        return tokenData.tokenID == null || tokenData.withinExpirationTime(LIMIT)
    }

    fun isValid(): Boolean {
        if (!hasToken()) return false

        return try {
            Timber.d("Token - Is Valid Token")
            // This checks only that the string decodes as Base64, not that its JSON is readable;
            // flag 0 is Base64.DEFAULT.
            Base64.decode(accessToken, 0)
            true
        } catch (e: Exception) {
            Timber.d("Token - Is Valid Token Failed")
            Timber.e(e)
            false
        }
    }

    private fun decodeToken(): APIMobileToken {
        var decodedToken: APIMobileToken? = null
        try {
            Timber.d("Token - Decoding Token")
            val decodeToken = Base64.decode(accessToken, Base64.DEFAULT)
            checkNotNull(decodeToken)
            val charset = Charsets.UTF_8
            val decodedString = String(decodeToken, charset)
            decodedToken = Gson().fromJson(
                decodedString,
                APIMobileToken::class.java
            )
            Timber.d("Token - Decoding Token successful")
        } catch (e: Exception) {
            Timber.d("Token - Decoding Token failed")
            Timber.e(e)
        }
        // On any decode or parse error this falls back to a default APIMobileToken instead of
        // null.
        return decodedToken ?: APIMobileToken()
    }

    fun getNewTokenForExpiryTime(expiryTimeInSecs: Long): APIAccessToken {
        try {
            val decodeToken = Base64.decode(accessToken, Base64.DEFAULT)
            checkNotNull(decodeToken)
            val charset = Charsets.UTF_8
            val decodedString = String(decodeToken, charset)
            val decodedToken =
                Gson().fromJson(decodedString, APIMobileToken::class.java)
            val updatedExpiryToken = decodedToken.setExpiryTime(expiryTimeInSecs)

            // Editing the raw JsonObject keeps every field of the original JSON and replaces only
            // "Id".
            val mapObject = Gson().fromJson(decodedString, JsonObject::class.java)
            mapObject.addProperty("Id", updatedExpiryToken)

            val updatedJson = mapObject.toString()
            val byteArray = updatedJson.toByteArray(charset)

            // NO_WRAP keeps the encoded token on a single line; if any earlier step throws,
            // accessToken stays unchanged.
            accessToken = Base64.encodeToString(byteArray, Base64.NO_WRAP)
        } catch (e: Exception) {
            Timber.e(e)
        }

        return this
    }

    companion object {
        /**
         * A window of 96 hours, which is four days.
         */
        private val LIMIT = 96.toDuration(DurationUnit.HOURS)
    }
}

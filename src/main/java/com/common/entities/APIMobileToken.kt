/*
 * Wraps a token whose Id is itself a JSON string. Each method parses that string into TokenID on
 * demand and either compares its Expire value, in epoch seconds, with the current clock or
 * rewrites it.
 */
package com.common.entities

import android.os.Build
import androidx.annotation.RequiresApi
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import java.time.Instant
import java.util.concurrent.TimeUnit
import kotlin.time.Duration
import kotlin.time.DurationUnit
import timber.log.Timber

data class APIMobileToken(@SerializedName("Id") var tokenID: String? = null) {

    /**
     * Remaining seconds are truncated to whole hours. For example, 5400 seconds left gives 1,
     * which is below validHours 2, so the result is true; a past expiry is negative and also gives
     * true.
     */
    fun isExpiredWithInTime(validHours: Int): Boolean {
        return try {
            val tokenID = Gson().fromJson(this.tokenID, TokenID::class.java)
            val currentTimeStamp = System.currentTimeMillis() / 1000
            val timeDiff = tokenID.expire.toLong() - currentTimeStamp
            val timeDiffHours = TimeUnit.SECONDS.toHours(timeDiff)
            timeDiffHours < validHours
        } catch (exc: Exception) {
            Timber.e(exc)
            false
        }
    }

    @RequiresApi(Build.VERSION_CODES.O)
    fun withinExpirationTime(limit: Duration): Boolean {
        val tokenIdExpire = Gson().fromJson(tokenID, TokenID::class.java)
        val epochSecond = Instant.now().epochSecond
        // Same comparison in whole minutes, but parse failures here are not caught.
        val timeDiffMinutes =
            java.time.Duration.ofSeconds(tokenIdExpire.expire.toLong() - epochSecond)
                .toMinutes()
        return timeDiffMinutes < limit.toLong(DurationUnit.MINUTES)
    }

    /**
     * Returns the re-serialized JSON with the new expiry and leaves tokenID on this object
     * unchanged.
     */
    fun setExpiryTime(expiryTimeInSecs: Long): String {
        val tokenID = Gson().fromJson(this.tokenID, TokenID::class.java)
        tokenID.expire = expiryTimeInSecs.toString()
        return Gson().toJson(tokenID)
    }

    data class TokenID @JvmOverloads constructor(
        @SerializedName("UserId") var userId: String = "",
        @SerializedName("VpsId") var vpsId: String = "",
        @SerializedName("Expire") var expire: String = "0",
        @SerializedName("Creation") var creation: Int = 0
    )
}

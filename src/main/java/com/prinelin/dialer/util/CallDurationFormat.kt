/*
 * Formats call lengths as zero-padded clock text. format turns non-positive second counts into an
 * empty string and passes the rest as a Duration to formatDuration. That method splits the
 * duration into hours, leftover minutes and leftover seconds.
 */
package com.prinelin.dialer.util

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.ExperimentalTime
import kotlin.time.toDuration

object CallDurationFormat {
    /**
     * 1s  => 00:01
     * 60s => 01:00
     */
    @JvmStatic
    fun format(seconds: Long): String {
        // Zero and negative counts display nothing rather than 00:00.
        if(seconds <= 0){
            return ""
        }

        val duration: Duration = seconds.toDuration(DurationUnit.SECONDS)
        return formatDuration(duration)
    }

    /**
     * 1h => 01:00:00
     * 1m => 01:00
     * 1s => 00:01
     */
    @OptIn(ExperimentalTime::class)
    fun formatDuration(duration: Duration): String {
        val hours: Long = duration.inWholeHours
        // Whole minutes left after the whole hours: 3725 s gives 1 hour and 62 − 60 = 2 minutes.
        val minutes: Long = duration.inWholeMinutes - hours.toDuration(DurationUnit.HOURS).inWholeMinutes
        // Continuing the 3725 s example, 3725 − 120 − 3600 = 5 seconds, which prints as 01:02:05.
        val seconds: Long = duration.inWholeSeconds - minutes.toDuration(DurationUnit.MINUTES).inWholeSeconds -
                hours.toDuration(DurationUnit.HOURS).inWholeSeconds
        // The hours field appears only from one hour upward, so 59:59 is the longest short form.
        return if (hours > 0)
            String.format("%02d:%02d:%02d", hours, minutes, seconds)
        else
            String.format("%02d:%02d", minutes, seconds)
    }
}

/*
 * Converts date strings into Date objects or epoch seconds, and formats a UTC timestamp shifted by
 * some seconds. Timestamp parsing tries ISO8601.parse first, then a Date.toString-style pattern,
 * and returns the result as an Optional. Interval parsing tries the UTC US pattern, then the ISO
 * pattern, and uses 0 to mean failure. Every call reuses the two shared SimpleDateFormat fields.
 */
package com.common.util

import com.common.entities.ISO8601
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.Optional
import java.util.TimeZone

object DateUtils {
    /**
     * Null counts as 0 seconds. For example, 30 at 12:00:00.000 UTC gives a string ending in
     * T12:00:30.000Z.
     */
    fun getCurrentTimestampWithAdditionalSeconds(integer: Int?): String {
        val interval = integer ?: 0
        val simpleDateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
        simpleDateFormat.timeZone = TimeZone.getTimeZone("UTC")
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.SECOND, interval)
        return simpleDateFormat.format(calendar.time)
    }

    @JvmField
    val US_DATE_FORMAT = SimpleDateFormat("MM/dd/yyyy HH:mm:ss'Z'").apply { timeZone = TimeZone.getTimeZone("UTC") }
    @JvmField
    val ISO_8601_DATE_FORMAT = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")

    // Falls back to the current time when the string cannot be parsed
    fun parseDate(dateString: String?): Date {
        return parseTimestamp(dateString).orElseGet { Date() }
    }  
  
    fun parseTimestamp(timestamp: String?): Optional<Date> {  
      if(timestamp == null) return Optional.empty()
        var date = parseUnixTimestamp(timestamp)  
        if (!date.isPresent) {  
          date = parseFormattedTimestamp(timestamp)  
        }
        return date  
    }  
  
    fun parseUnixTimestamp(timestamp: String?): Optional<Date> {  
        return try {
          // Any exception thrown here, such as one from a null or malformed string, turns into an
          // empty result.
          Optional.of<Date>(ISO8601.parse(timestamp))  
        } catch (e: Exception) {  
          Optional.empty()  
        }  
      }  
  
    fun parseFormattedTimestamp(timestamp: String?): Optional<Date> {  
        val DATE_FORMAT: String = "EEE MMM dd HH:mm:ss zzz yyyy"  
        return try {
          // Locale.ENGLISH lets English day and month names parse whatever the default locale is.
          val formatter: SimpleDateFormat = SimpleDateFormat(DATE_FORMAT, Locale.ENGLISH)  
          Optional.of<Date>(formatter.parse(timestamp)!!)  
        } catch (e: ParseException) {  
          Optional.empty()  
        }  
      }
  
    // Tries the US format first, then the ISO 8601 format; 0 when neither matches
    fun dateStringToTimeInterval(date: String): Long {
        var timeInt = parseWithUSDateFormat(date)
        if (timeInt == 0L) {
            timeInt = parseWithISO8601DateFormat(date)
        }
        return timeInt
    }

    fun parseWithUSDateFormat(date: String?): Long {
        var timeInt: Long = 0
        try {
            // The string is read as UTC, so 01/02/2020 00:00:00Z gives 1577923200000 ms, which
            // becomes 1577923200 seconds.
            timeInt = US_DATE_FORMAT.parse(date)!!.time
            timeInt /= 1000 // return in seconds
        } catch (e: ParseException) {
            /* squelch */
        } catch (e: NullPointerException) {
        }
        return timeInt
    }

    fun parseWithISO8601DateFormat(date: String?): Long {
        var timeInt: Long = 0
        try {
            timeInt = ISO_8601_DATE_FORMAT.parse(date)!!.time
            timeInt /= 1000 // return in seconds
        } catch (e: ParseException) {
            /* squelch */
        } catch (e: NullPointerException) {
        }
        return timeInt
    }
}

/*
 * Formats dates for display and parses server date strings into epoch seconds. The three display
 * methods run the same cascade: the time for today, then yesterday, then the weekday within the
 * current week, otherwise a date. They differ only in the time pattern and in whether the day is
 * joined to the time through the 'at' string resource. isYesterday and isCurrentWeek overwrite two
 * shared static Calendar objects, and every formatter is a shared SimpleDateFormat, so these
 * methods must not run on several threads at once.
 */
package com.prinelin.dialer.util;

import android.annotation.SuppressLint;
import android.content.Context;

import com.prinelin.dialer.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

@SuppressLint("SimpleDateFormat")
public class DateUtils {
    /**
     * Scratch calendars for isYesterday and isCurrentWeek: calendar holds the current time and
     * calendar2 holds the tested time, and each call overwrites both.
     */
    public static final Calendar calendar = Calendar.getInstance();
    public static final Calendar calendar2 = Calendar.getInstance();

    /**
     * The single h leaves the hour unpadded (9:05), while the next pattern's hh pads it (09:05).
     */
    public static final SimpleDateFormat US_SHORT_TIME_DATE_FORMAT = new SimpleDateFormat("h:mm aaa");
    public static final SimpleDateFormat US_TIME_DATE_FORMAT = new SimpleDateFormat("hh:mm aaa");
    public static final SimpleDateFormat DAY_OF_WEEK = new SimpleDateFormat("EEEE");
    public static final SimpleDateFormat US_MONTH_FORMAT = new SimpleDateFormat("MMM d");
    public static final SimpleDateFormat US_MONTH_SHORT_FORMAT = new SimpleDateFormat("M/d/yy");

    public static final SimpleDateFormat ACTIVATION_DATE_FORMAT = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss'Z'");

    static {
        ACTIVATION_DATE_FORMAT.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    /**
     * No time zone is set here, so ISO strings are read in the device's default zone, unlike the
     * activation format.
     */
    public static final SimpleDateFormat ISO_8601_DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");

    /**
     * Formats a date for short display: the time for today, "yesterday",
     * the weekday within the current week, otherwise a short date.
     *
     * @param context context used to resolve strings
     * @param date    date to format
     * @return corresponding formatted date
     */
    public static String getShortFormattedDate(Context context, Date date) {
        long dateInt = date.getTime();
        // A negative epoch time, one before 1970, yields an empty string. Today and yesterday can
        // also fall in the current week, so testing the week earlier would hide them.
        if (dateInt < 0) {
            return "";
        } else if (android.text.format.DateUtils.isToday(dateInt)) {
            return US_TIME_DATE_FORMAT.format(date);
        } else if (isYesterday(dateInt)) {
            return context.getString(R.string.yesterday);
        } else if (isCurrentWeek(dateInt)) {
            return DAY_OF_WEEK.format(date);
        }
        // Any other date, older than the current week or later than it, falls through to the
        // numeric month/day/year form.
        return US_MONTH_SHORT_FORMAT.format(date);
    }

    /**
     * Formats a timestamp given in milliseconds.
     *
     * @param context context used to resolve strings
     * @param dateInt timestamp in milliseconds
     * @return corresponding formatted date
     */
    public static String getFormattedDate(Context context, long dateInt) {
        return getFormattedDate(context, new Date(dateInt));
    }

    /**
     * Same cascade as getShortFormattedDate, but every branch after today joins a day label to the
     * padded time through the 'at' resource, passing the day first and the time second.
     */
    public static String getFormattedDate(Context context, Date date) {
        long dateInt = date.getTime();
        if (dateInt < 0) {
            return "";
        } else if (android.text.format.DateUtils.isToday(dateInt)) {
            return US_TIME_DATE_FORMAT.format(date);
        } else if (isYesterday(dateInt)) {
            return context.getString(R.string.at, context.getString(R.string.yesterday), US_TIME_DATE_FORMAT.format(date));
        } else if (isCurrentWeek(dateInt)) {
            return context.getString(R.string.at, DAY_OF_WEEK.format(date), US_TIME_DATE_FORMAT.format(date));
        }
        return context.getString(R.string.at, US_MONTH_FORMAT.format(date), US_TIME_DATE_FORMAT.format(date));
    }

    /**
     * Same as getFormattedDate except that the time uses the unpadded short pattern.
     */
    public static String getFormattedDateTime(Context context, Date date) {
        long dateInt = date.getTime();
        if (dateInt < 0) {
            return "";
        } else if (android.text.format.DateUtils.isToday(dateInt)) {
            return US_SHORT_TIME_DATE_FORMAT.format(date);
        } else if (isYesterday(dateInt)) {
            return context.getString(R.string.at, context.getString(R.string.yesterday), US_SHORT_TIME_DATE_FORMAT.format(date));
        } else if (isCurrentWeek(dateInt)) {
            return context.getString(R.string.at, DAY_OF_WEEK.format(date), US_SHORT_TIME_DATE_FORMAT.format(date));
        }
        return context.getString(R.string.at, US_MONTH_FORMAT.format(date), US_SHORT_TIME_DATE_FORMAT.format(date));
    }

    /**
     * Compares day-of-year within one calendar year. For example, now on day 120 and the date on
     * day 119 of the same year gives a difference of 1, so the result is true whatever the time of
     * day.
     */
    public static boolean isYesterday(long dateInt) {
        calendar.setTimeInMillis(System.currentTimeMillis());
        calendar2.setTimeInMillis(dateInt);
        return (calendar.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR) &&
                (calendar.get(Calendar.DAY_OF_YEAR) - calendar2.get(Calendar.DAY_OF_YEAR) == 1));
    }

    /**
     * WEEK_OF_YEAR follows the default locale's first day of the week, so which days count as this
     * week depends on the locale.
     */
    public static boolean isCurrentWeek(long dateInt) {
        calendar.setTimeInMillis(System.currentTimeMillis());
        calendar2.setTimeInMillis(dateInt);
        return calendar.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR)
                && calendar.get(Calendar.WEEK_OF_YEAR) == calendar2.get(Calendar.WEEK_OF_YEAR);
    }

    /**
     * Multiplies by 1000, so 90 seconds gives 90000 milliseconds.
     */
    public static long secondsToMillis(long seconds) {
        return new Date(seconds * 1000L).getTime();
    }

    /**
     * previous must be in epoch milliseconds. A value in the future gives a negative delta.
     */
    public static long getDelta(long previous) {
        return new Date().getTime() - previous;
    }

    /**
     * Returns epoch seconds. 0 marks a failed parse in both parsers, so the ISO format is tried
     * only when the activation format fails, and 0 comes back if both fail.
     */
    public static long dateStringToTimeInterval(String timeDateString) {
        long result = parseWithActivationDateFormat(timeDateString);

        if (result == 0L)
            result = parseWithISO8601DateFormat(timeDateString);

        return result;
    }

    public static long parseWithActivationDateFormat(String timeDateString) {
        long result;
        try {
            // e.g. "01/02/2020 10:00:00Z" is parsed in UTC; the format's time zone is set to UTC
            // to match the trailing 'Z'.
            result = ACTIVATION_DATE_FORMAT.parse(timeDateString).getTime() / 1000;
        } catch (ParseException | NullPointerException e) {
            // A null string makes parse throw NullPointerException and an unreadable one throws
            // ParseException; both become 0.
            result = 0L;
        }
        return result;
    }

    public static long parseWithISO8601DateFormat(String timeDateString) {
        long result;
        try {
            // Dividing by 1000 drops the milliseconds, so 1500 ms becomes 1 second.
            result = ISO_8601_DATE_FORMAT.parse(timeDateString).getTime() / 1000;
        } catch (ParseException | NullPointerException e) {
            result = 0L;
        }
        return result;
    }

    /**
     * True only when the start lies after the end, so equal bounds count as inside the interval.
     */
    public static boolean isOutOfInterval(long intervalStart, long intervalEnd) {
        return intervalStart > intervalEnd;
    }

}

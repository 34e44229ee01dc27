/*
 * Stateless date and time helpers built on Calendar, SimpleDateFormat and Android DateUtils. Each
 * call creates a new formatter, so no formatter is shared between threads. Most helpers use the
 * device default time zone and locale, while the English variants force Locale.US so month names
 * stay in English. Parsing helpers catch ParseException and signal failure with null or an empty
 * string instead of throwing.
 */
package com.dormevo.utils;

import android.content.Context;
import android.text.format.DateUtils;

import com.dormevo.R;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class DateTimeUtils {

    private DateTimeUtils() {
    }

    /**
     * Several patterns are duplicates: the two "dd MMM yyyy" constants are identical, and so are
     * the two "yyyy-MM-dd" constants.
     */
    public static final String DATE_FORMAT_DD_MMM_YYYY = "dd MMM yyyy";
    public static final String DATE_TIME_FORMAT_NOT_TIME_ZONE = "yyyy-MM-dd'T'HH:mm:ss";
    public static final String DATE_TIME_FORMAT_NOT_TIME_ZONE_1 = "yyyy-MM-dd HH:mm:ss";
    public static final String DATE_TIME_FORMAT_NOT_TIME_ZONE_2 = "yyyy-MM-dd HH:mm:ss.SSS";
    /**
     * The trailing Z expects or produces an RFC 822 offset such as +0700. The NOT_TIME_ZONE
     * patterns carry no offset and are read in the default zone.
     */
    public static final String DATE_TIME_FORMAT = "yyyy-MM-dd'T'HH:mm:ssZ";
    public static final String DATE_TIME_FORMAT_DD_MM_YYYY = "dd/MM/yyyy";
    public static final String DATE_FORMAT_YYYY_MM_DD = "yyyy-MM-dd";
    public static final String DATE_TIME_FORMAT_DD_MMM = "dd MMM";
    public static final String DATE_TIME_FORMAT_SUBMIT_DD_MM_YYYY = "yyyy-MM-dd";
    public static final String DATE_TIME_FORMAT_DD_MMM_YYYY = "dd MMM yyyy";
    public static final String DATE_TIME_FORMAT_NOTIFICATION = "MMM dd";
    public static final String DATE_FORMAT_DD_MM_YYY_HH_MM = "yyyy-MM-dd HH:mm";
    public static final String SIMPLE_TIME_FORMAT = "HH:mm";
    public static final String SIMPLE_DATE_FORMAT = "MM/dd";
    public static final String FORMAT_CURRENT_DATE_TIME_MONTH_DAY = "MMMM dd, yyyy hh:mm a";
    public static final String FORMAT_DATE_USE_VOUCHER_SUCCESS = "dd/MM/yyyy, hh:mma";
    public static final Long SixteenMillisecond = 504910816000L;

    /**
     * Truncates to local midnight in the default time zone. For example, 14:35:20.123 becomes
     * 00:00:00.000 of the same day.
     */
    public static Date getDateWithoutTime(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    /**
     * Uses the deprecated Date.getHours, which returns the hour of day 0 to 23 in the default time
     * zone.
     */
    public static int getHours() {
        Calendar calendar = Calendar.getInstance();
        Date currentDate = calendar.getTime();
        int hourCurrentDate = currentDate.getHours();
        return hourCurrentDate;
    }

    public static Date getDateWithoutTime(long timestamp) {
        return getDateWithoutTime(new Date(timestamp));
    }

    public static String getDefaultLocaleTime() {
        Calendar c = Calendar.getInstance();
        // The short time style depends on the locale, for example "2:05 PM" in US English or
        // "14:05" in German.
        DateFormat df = SimpleDateFormat.getTimeInstance(SimpleDateFormat.SHORT);
        return df.format(c.getTime());
    }

    public static String getSimpleDateFromMillisecond(long timestamp) {
        return SimpleDateFormat.getDateInstance(DateFormat.SHORT, Locale.getDefault()).format(
                new Date(timestamp));
    }

    public static String getSimpleTimeFromMillisecond(long timestamp) {
        return SimpleDateFormat.getTimeInstance(DateFormat.SHORT).format(new Date(timestamp));
    }

    public static boolean isToday(long timestamp) {
        return DateUtils.isToday(timestamp);
    }

    public static Calendar createCalendarBaseTimestamp(long timestamp) {
        Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
        calendar.setTimeInMillis(timestamp);
        return calendar;
    }

    public static String getDateTimeFormatted(Calendar calendar, String pattern) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern, Locale.getDefault());
        return simpleDateFormat.format(calendar.getTime());
    }

    /**
     * Formats the current time with the pattern and then parses it back, which drops every field
     * the pattern lacks. With "yyyy-MM-dd", the result is today at midnight. With "HH:mm", it is
     * that time on 1 January 1970. Returns null if parsing fails.
     */
    public static Date getCurrentDateTimeFormatted(String pattern) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern, Locale.getDefault());
        try {
            return simpleDateFormat.parse(DateTimeUtils.getDateTimeFormatted(Calendar.getInstance(), pattern));
        } catch (ParseException e) {
            return null;
        }
    }

    public static String getDateTimeFormatted(long timestamp, String pattern) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern, Locale.getDefault());
        // DateFormat.format accepts a Number and treats it as epoch milliseconds, so the long is
        // boxed and formatted directly.
        return simpleDateFormat.format(timestamp);
    }

    public static String getDateTimeEnglishFormatted(long timestamp, String pattern) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern, Locale.US);
        return simpleDateFormat.format(timestamp);
    }

    public static String getDateTimeWithLocaleFormatted(long timestamp, String pattern, Locale locale) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern, locale);
        return simpleDateFormat.format(timestamp);
    }

    /**
     * Returns null when the text does not match the pattern. By default the parse is lenient, so
     * out-of-range fields such as day 32 roll over into the next month instead of failing.
     */
    public static Date getDateFromString(String strDate, String pattern) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern,
                Locale.getDefault());

        Date date = null;
        try {
            date = simpleDateFormat.parse(strDate);
        } catch (ParseException e) {
            return null;
        }

        return date;
    }

    /**
     * Reformats a date string from one pattern to another in the default locale, returning "" if
     * the source does not parse. For example, "2021-03-05" read with "yyyy-MM-dd" and written with
     * "dd MMM" gives "05 Mar" in English.
     */
    public static String getDateFromString(String strDate, String currentFormat, String returnFormat) {
        SimpleDateFormat srcDf = new SimpleDateFormat(currentFormat, Locale.getDefault());
        SimpleDateFormat destDf = new SimpleDateFormat(returnFormat, Locale.getDefault());

        // parse the date string into Date object
        Date date;
        try {
            date = srcDf.parse(strDate);
            return destDf.format(date);
        } catch (ParseException e) {
            return "";
        }
    }

    /**
     * Same as the method above, but both sides use Locale.US, so English month names can be parsed
     * and are always produced.
     */
    public static String getDateEnglishFromString(String strDate, String currentFormat, String returnFormat) {
        SimpleDateFormat srcDf = new SimpleDateFormat(currentFormat, Locale.US);
        SimpleDateFormat destDf = new SimpleDateFormat(returnFormat, Locale.US);

        // parse the date string into Date object
        Date date;
        try {
            date = srcDf.parse(strDate);
            return destDf.format(date);
        } catch (ParseException e) {
            return "";
        }
    }


    /**
     * Picks a relative label from the elapsed time. The unit conversions truncate. For example, 90
     * s gives minutes = 1 and the singular minute string, 59 min 59 s gives "59 minutes", 23 h 59
     * min gives "23 hours", and 24 h or more gives an English "MMM dd" date such as "Mar 05". A
     * date in the future makes timePast negative, so seconds is below 60 and the label is "just
     * now".
     */
    public static String getTimePassedFromDate(Date date, Context context) {
        Date now = new Date();
        long timePast = now.getTime() - date.getTime();
        long seconds = TimeUnit.MILLISECONDS.toSeconds(timePast);
        long minutes = TimeUnit.MILLISECONDS.toMinutes(timePast);
        long hours = TimeUnit.MILLISECONDS.toHours(timePast);

        String timePassedFromDate = "";
        if (seconds < 60) {
            timePassedFromDate = context.getResources().getString(R.string.date_time_just_now);
        } else if (minutes < 60) {
            int id = minutes == 1L ? R.string.date_time_minute_ago
                    : R.string.date_time_minutes_ago;
            timePassedFromDate = context.getResources().getString(id, minutes);
        } else if (hours < 24) {
            int id = hours == 1L ? R.string.date_time_hour_ago
                    : R.string.date_time_hours_ago;
            timePassedFromDate = context.getResources().getString(id, hours);
        } else {
            timePassedFromDate = getDateTimeEnglishFormatted(date.getTime(), DATE_TIME_FORMAT_NOTIFICATION);
        }

        return timePassedFromDate;
    }

    /**
     * Checks whether the interval A1 -> A2 overlaps the interval B1 -> B2
     * (A == 5 -> A==8) overlapping with (B == 5 -> B==9)
     */
    public static boolean isOverlappingTimestamp(long A1, long A2, long B1, long B2) {
        // Both comparisons are strict, so intervals that only touch do not overlap. For example, A
        // = 1 to 5 and B = 5 to 9 gives 1 < 9 true but 5 > 5 false, so the result is false.
        return A1 < B2 && A2 > B1;
    }
}

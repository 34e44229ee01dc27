/*
 * Static helpers that turn durations into display strings, reformat date text from one
 * SimpleDateFormat pattern to another, and measure how far a timestamp lies from now. The public
 * reformatters are thin wrappers that pick patterns from the nested DateFormat constants and pass
 * them to one of three parse-then-format pairs. Those pairs use the device locale, Locale.US, or
 * the device locale with a caller's TimeZone applied to both steps. A parse failure in those pairs
 * yields an empty string, while the millisecond parsers yield 0. Each call builds its own
 * SimpleDateFormat, so no formatter state is shared between calls or threads.
 */
package com.dormevo.utils;

import android.content.Context;
import android.net.ParseException;
import android.text.TextUtils;
import android.util.Log;

import com.dormevo.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public final class TimeUtil {
    /**
     * Private constructor keeps the class from being instantiated; every member is static.
     */
    private TimeUtil() {
    }

    /**
     * Returns the current hour of day, 0 to 23, in the default time zone, by formatting the
     * current time with "HH" and parsing the two digits back to an int.
     */
    public static int getCurrentHourTime() {
        Calendar mCalendar = Calendar.getInstance();
        SimpleDateFormat mFormat = new SimpleDateFormat("HH");
        return Integer.parseInt(mFormat.format(mCalendar.getTime()));
    }

    /**
     * Formats a duration as "MM:SS", or "HH:MM:SS" once it reaches an hour; e.g. 3,725,000 ms
     * gives hours 1, minutes 2, seconds 5 and so "01:02:05", while 65,000 ms gives "01:05". Hours
     * are zero-padded only below 10 and never wrap, so 36,000,000 ms shows "10:00:00".
     */
    public static String milliSecondsToTimer(long milliseconds){
        String finalTimerString = "";
        String secondsString;
        String minutesString;
        String hour;

        // Convert total duration into time
        int hours = (int)( milliseconds / (1000*60*60));
        // Minutes and seconds come from the remainder after whole hours (and then whole minutes),
        // so each stays below 60.
        int minutes = (int)(milliseconds % (1000*60*60)) / (1000*60);
        int seconds = (int) ((milliseconds % (1000*60*60)) % (1000*60) / 1000);
        // Add hours if there
        if(hours < 10){
            hour = "0"+hours;
        }else{
            hour = "" + hours;
        }

        if(hours > 0){
            finalTimerString = hour + ":";
        }

        // Prepending 0 to minutes if it is one digit
        if(minutes < 10){
            minutesString = "0" + minutes;
        }else{
            minutesString = "" + minutes;
        }

        // With hours the prefix is rebuilt from hour directly; without them finalTimerString is
        // still empty here, so the result starts at the minutes.
        finalTimerString = hours > 0 ? hour + ":" + minutesString : finalTimerString + minutesString;

        // Prepending 0 to seconds if it is one digit
        if(seconds < 10){
            secondsString = "0" + seconds;
        }else{
            secondsString = "" + seconds;
        }

        finalTimerString = finalTimerString + ":" + secondsString;

        return finalTimerString;
    }

    /**
     * Renders a second count in whole minutes, dropping leftover seconds, with am or pm chosen by
     * the hour count; e.g. 45,000 s is 750 min, so hour 12, minute 30 and "12:30 pm". From 86,400
     * s the hours roll into a day count with no am/pm, as 90,000 s gives "1 days 01:00". Under
     * 3,600 s the hour is fixed at "00", as 150 s gives "00:02 am".
     */
    public static String secondsToTimer(int second) {
        String timer;
        int minute = second / 60;
        if (minute >= 60) {
            int hour = minute / 60;
            minute = minute % 60;
            if (hour >= 24) {
                int day = hour / 24;
                hour = hour % 24;
                timer = String.format(Locale.getDefault(), "%d days %02d:%02d", day, hour, minute);
            } else {
                timer = String.format(Locale.getDefault(),
                        hour < 12 ? "%02d:%02d am" : "%02d:%02d pm",
                        hour,
                        minute);
            }
        } else {
            timer = String.format(Locale.getDefault(), "00:%02d am", minute);
        }
        return timer;
    }

    /**
     * Same minute, hour and day breakdown as secondsToTimer but with unit letters and no am/pm:
     * 5,400 s gives "01h 30m", 90,000 s gives "1 days 01h 00m", and 150 s gives only "02m".
     */
    public static String secondsToTimers(int second) {
        String timer;
        int minute = second / 60;
        if (minute >= 60) {
            int hour = minute / 60;
            minute = minute % 60;
            if (hour >= 24) {
                int day = hour / 24;
                hour = hour % 24;
                timer = String.format(Locale.getDefault(), "%d days %02dh %02dm", day, hour, minute);
            } else {
                timer = String.format(Locale.getDefault(),
                        "%02dh %02dm",
                        hour,
                        minute);
            }
        } else {
            timer = String.format(Locale.getDefault(),
                    "%02dm",
                    minute);
        }
        return timer;
    }

    /**
     * Parses dateUTC with fromFormat and reprints it with toFormat, both in the device's default
     * locale and time zone, returning "" when parsing fails. E.g. "2019-01-02T18:05:00" read with
     * FORMAT_DATE_TIME_RELEASE_DATA_JSON and printed with FORMAT_DD_MMM_YYYY gives 02, the month
     * abbreviation in the default locale, then 2019.
     */
    public static String getDateToString(String dateUTC, String fromFormat, String toFormat) {
        Date date = getStringToDate(dateUTC, fromFormat);
        if (date == null) {
            return "";
        }
        SimpleDateFormat sdf = getDateFormat(toFormat);
        return sdf.format(date);
    }

    /**
     * Returns null instead of throwing: the bare ParseException caught first is the unchecked
     * android.net one, while the checked java.text.ParseException from parse and a
     * NullPointerException are caught in the second clause.
     */
    private static Date getStringToDate(String dateUTC, String simpleFormat) {
        try {
            SimpleDateFormat sdf = getDateFormat(simpleFormat);
            return sdf.parse(dateUTC);
        } catch (ParseException e) {
            Log.d(TimeUtil.class.getSimpleName(), "getStringDate: " + e.getMessage());
        } catch (NullPointerException | java.text.ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    /// english
    public static String getDateEnglishToString(String dateUTC, String fromFormat, String toFormat) {
        // Locale.US is used for both parse and format, so month and weekday names are read and
        // written in English whatever the device language; otherwise this matches getDateToString,
        // including "" on failure.
        Date date = getStringToDateEnglish(dateUTC, fromFormat);
        if (date == null) {
            return "";
        }
        SimpleDateFormat sdf = getDateFormatEnglish(toFormat);
        return sdf.format(date);
    }

    /**
     * Same null-on-failure handling as getStringToDate, but with a US-locale formatter.
     */
    private static Date getStringToDateEnglish(String dateUTC, String simpleFormat) {
        try {
            SimpleDateFormat sdf = getDateFormatEnglish(simpleFormat);
            return sdf.parse(dateUTC);
        } catch (ParseException e) {
            Log.d(TimeUtil.class.getSimpleName(), "getStringDateEnglish: " + e.getMessage());
        } catch (NullPointerException | java.text.ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The caller's TimeZone is set on both the parsing and the printing formatter, so a pattern
     * without a zone field is read and written as wall-clock time in that one zone; unparseable
     * text gives "".
     */
    public static String getDateToStringWithTimeZone(String dateUTC, String fromFormat, String toFormat, TimeZone timeZone) {
        Date date = getStringToDateWithTimeZone(dateUTC, fromFormat, timeZone);
        if (date == null) {
            return "";
        }
        SimpleDateFormat formatDay = getDateFormatWithTimeZone(toFormat, timeZone);
        return formatDay.format(date);
    }

    /**
     * Here only the two ParseException types are caught; any other exception reaches the caller.
     */
    private static Date getStringToDateWithTimeZone(String dateUTC, String simpleFormat, TimeZone timeZone) {
        try {
            SimpleDateFormat sdf = getDateFormatWithTimeZone(simpleFormat, timeZone);
            return sdf.parse(dateUTC);
        } catch (ParseException e) {
            Log.d(TimeUtil.class.getSimpleName(), "getStringDate: " + e.getMessage());
        } catch (java.text.ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Expects FORMAT_SHOPTIMA_ISO_8601 input, which carries a zone offset, so the printed "MMM dd,
     * yyyy" date is that instant as seen in the device's zone.
     */
    public static String formatDate(String dateAPI) {
        return getDateToString(dateAPI, DateFormat.FORMAT_SHOPTIMA_ISO_8601, "MMM dd, yyyy");
    }

    /**
     * This and the next two wrappers each print one field (day, numeric month, year) of the same
     * offset-bearing input, parsing the text again on every call.
     */
    public static String formatDateFromShoptima(String dateAPI) {
        return getDateToString(dateAPI, DateFormat.FORMAT_SHOPTIMA_ISO_8601, "dd");
    }

    public static String formatMonthFromShoptima(String dateAPI) {
        return getDateToString(dateAPI, DateFormat.FORMAT_SHOPTIMA_ISO_8601, "MM");
    }

    public static String formatYearFromShoptima(String dateAPI) {
        return getDateToString(dateAPI, DateFormat.FORMAT_SHOPTIMA_ISO_8601, "yyyy");
    }

    /**
     * These three read zone-less FORMAT_DATE_TIME_RELEASE_DATA_JSON text in the given zone and
     * print its day, numeric month or year in that same zone.
     */
    public static String formatDateFromShoptimaWithTimeZone(String dateAPI, TimeZone timeZone) {
        return getDateToStringWithTimeZone(dateAPI, DateFormat.FORMAT_DATE_TIME_RELEASE_DATA_JSON, DateFormat.FORMAT_DATE, timeZone);
    }

    public static String formatMonthFromShoptimaWithTimeZone(String dateAPI, TimeZone timeZone) {
        return getDateToStringWithTimeZone(dateAPI, DateFormat.FORMAT_DATE_TIME_RELEASE_DATA_JSON, DateFormat.FORMAT_MM, timeZone);
    }

    public static String formatYearFromShoptimaWithTimeZone(String dateAPI, TimeZone timeZone) {
        return getDateToStringWithTimeZone(dateAPI, DateFormat.FORMAT_DATE_TIME_RELEASE_DATA_JSON, DateFormat.FORMAT_YEAR, timeZone);
    }

    /**
     * Reads FORMAT_HYPHEN_MARK_FULL text and prints a 12-hour clock, e.g.
     * "2019-01-02T18:05:00.000" gives "6:05" followed by the default locale's PM marker.
     */
    public static String formatTime(String dateAPI) {
        return getDateToString(dateAPI, DateFormat.FORMAT_HYPHEN_MARK_FULL, DateFormat.FORMAT_CURRENT_TIME);
    }

    /**
     * Offset-bearing input to "dd MMM yyyy"; formatTimeApiOther takes zone-less input instead, and
     * formatTimeApiEnglish also prints the month in English.
     */
    public static String formatTimeAPI(String dateAPI) {
        return getDateToString(dateAPI, DateFormat.FORMAT_SHOPTIMA_ISO_8601, DateFormat.FORMAT_DD_MMM_YYYY);
    }

    public static String formatTimeApiOther(String dateAPI) {
        return getDateToString(dateAPI, DateFormat.FORMAT_DATE_TIME_RELEASE_DATA_JSON, DateFormat.FORMAT_DD_MMM_YYYY);
    }

    public static String formatTimeApiEnglish(String dateAPI) {
        return getDateEnglishToString(dateAPI, DateFormat.FORMAT_DATE_TIME_RELEASE_DATA_JSON, DateFormat.FORMAT_DD_MMM_YYYY);
    }

    /**
     * Three wrappers splitting zone-less API text into day, abbreviated month name and year in the
     * default locale; the *FromEnglish trio after them does the same with US month names.
     */
    public static String getDateFromAPI(String dateAPI) {
        return getDateToString(dateAPI, DateFormat.FORMAT_DATE_TIME_RELEASE_DATA_JSON, DateFormat.FORMAT_DATE);
    }

    public static String getMonthFromAPI(String dateAPI) {
        return getDateToString(dateAPI, DateFormat.FORMAT_DATE_TIME_RELEASE_DATA_JSON, DateFormat.FORMAT_MMM);
    }

    public static String getYearFromApi(String dateAPI) {
        return getDateToString(dateAPI, DateFormat.FORMAT_DATE_TIME_RELEASE_DATA_JSON, DateFormat.FORMAT_YEAR);
    }

    public static String getDateFromEnglish(String dateEnglish) {
        return getDateEnglishToString(dateEnglish, DateFormat.FORMAT_DATE_TIME_RELEASE_DATA_JSON, DateFormat.FORMAT_DATE);
    }

    public static String getMonthFromEnglish(String dateEnglish) {
        return getDateEnglishToString(dateEnglish, DateFormat.FORMAT_DATE_TIME_RELEASE_DATA_JSON, DateFormat.FORMAT_MMM);
    }

    public static String getYearFromEnglish(String dateEnglish) {
        return getDateEnglishToString(dateEnglish, DateFormat.FORMAT_DATE_TIME_RELEASE_DATA_JSON, DateFormat.FORMAT_YEAR);
    }

    /**
     * The next six take "yyyy-MM-dd HH:mm:ss.SSS" text, with a space rather than a 'T', and print
     * day, abbreviated month or year; the English trio uses Locale.US.
     */
    public static String getDateForMatDDMMYY(String date) {
        return getDateToString(date, "yyyy-MM-dd HH:mm:ss.SSS", "dd");
    }

    public static String getMonthForMatDDMMYY(String date) {
        return getDateToString(date, "yyyy-MM-dd HH:mm:ss.SSS", "MMM");
    }

    public static String getYearForMatDDMMYY(String date) {
        return getDateToString(date, "yyyy-MM-dd HH:mm:ss.SSS", "yyyy");
    }

    public static String getDateForMatEnglishDDMMYY(String date) {
        return getDateEnglishToString(date, "yyyy-MM-dd HH:mm:ss.SSS", "dd");
    }

    public static String getMonthForMatEnglishDDMMYY(String date) {
        return getDateEnglishToString(date, "yyyy-MM-dd HH:mm:ss.SSS", "MMM");
    }

    public static String getYearForMatEnglishDDMMYY(String date) {
        return getDateEnglishToString(date, "yyyy-MM-dd HH:mm:ss.SSS", "yyyy");
    }

    /**
     * Both read "yyyy-MM-dd HH:mm:ss" text, the pattern of FORMAT_TOPPEN_DATE_TIME; for
     * "2019-01-02 18:00:00" getPromotionDate prints 02, the month abbreviation, then 2019.
     */
    public static String getMonthFromToppen(String dateTime) {
        return getDateToString(dateTime, "yyyy-MM-dd HH:mm:ss", "MMM");
    }

    public static String getPromotionDate(String dateTime) {
        return getDateToString(dateTime, "yyyy-MM-dd HH:mm:ss", "dd MMM yyyy");
    }

    /**
     * Returns epoch milliseconds for FORMAT_HYPHEN_MARK_FULL text in the default zone, or 0 when
     * it cannot be parsed, so bad input reads as the epoch to callers such as
     * compare2DateTimeToMills.
     */
    private static long getMillisecondFromDateTime(String dateTime) {
        long milli = 0;
        Date date;
        SimpleDateFormat sdf = new SimpleDateFormat(DateFormat.FORMAT_HYPHEN_MARK_FULL, Locale.getDefault());
        try {
            date = sdf.parse(dateTime);
            if (date != null) {
                milli = date.getTime();
            }
        } catch (java.text.ParseException e) {
            Log.d(TimeUtil.class.getSimpleName(), "getStringDate: " + e.getMessage());
        }
        return milli;
    }

    /**
     * Same as getMillisecondFromDateTime for "yyyy-MM-dd HH:mm:ss" text; "2019-01-02 18:00:00"
     * becomes that wall time's epoch milliseconds in the default zone, and unparseable text gives
     * 0.
     */
    public static long getMillisecondFromTOPPENDateTime(String dateTime) {
        long milli = 0;
        Date date;
        SimpleDateFormat sdf = new SimpleDateFormat(DateFormat.FORMAT_TOPPEN_DATE_TIME, Locale.getDefault());
        try {
            date = sdf.parse(dateTime);
            if (date != null) {
                milli = date.getTime();
            }
        } catch (java.text.ParseException e) {
            Log.d(TimeUtil.class.getSimpleName(), "getStringDate: " + e.getMessage());
        }
        return milli;
    }

    /**
     * Reads "H:mm"-style text and returns hour * 60 + minute, e.g. "5:01" gives 301 and "1:02:03"
     * gives 62; null or empty input gives -1. At least two numeric colon-separated parts are
     * required, otherwise the indexing or Integer.parseInt throws.
     */
    private static int getSecondFromTime(String time) {
        int second = -1;
        if (TextUtils.isEmpty(time)) {
            return second;
        }
        String[] ss = time.split(":");
        int hour = Integer.parseInt(ss[0]);
        int minute = Integer.parseInt(ss[1]);
        return hour * 60 + minute;
    }

    /**
     * True when getSecondFromTime exceeds 300: "5:01" gives 301 and true, "5:00" gives 300 and
     * false, and empty input gives -1 and false.
     */
    public static boolean isOverFiveMinute(String time) {
        int second = getSecondFromTime(time);
        return second - 5 * 60 > 0;
    }

    /**
     * Milliseconds from the parsed server time to now, positive when that time is past; if parsing
     * fails the subtraction uses 0 and returns the current epoch milliseconds.
     */
    public static long compare2DateTimeToMills(String dateTimeServer) {
        return System.currentTimeMillis() - getMillisecondFromDateTime(dateTimeServer);
    }

    /**
     * Same difference for "yyyy-MM-dd HH:mm:ss" text, with the same 0 fallback via
     * getMillisecondFromTOPPENDateTime.
     */
    public static long compare2DateTimeFromTOPPENToMills(String dateTimeServer) {
        return System.currentTimeMillis() - getMillisecondFromTOPPENDateTime(dateTimeServer);
    }

    /**
     * Prints total minutes and zero-padded leftover seconds without wrapping at an hour: 125,000
     * ms gives "2:05" and 3,725,000 ms gives "62:05".
     */
    public static String getDateTimeFromMills(long milliseconds) {
        return String.format(Locale.getDefault(), "%d:%02d", TimeUnit.MILLISECONDS.toMinutes(milliseconds),
                TimeUnit.MILLISECONDS.toSeconds(milliseconds) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(milliseconds)));
    }

    /**
     * Same layout after subtracting 45 minutes first: 2,760,000 ms (46 min) gives "1:00", and
     * 2,705,000 ms gives "0:05".
     */
    public static String getOverTimeFromMills(long milliseconds) {
        return String.format(Locale.getDefault(), "%d:%02d", TimeUnit.MILLISECONDS.toMinutes(milliseconds - 45 * 60 * 1000),
                TimeUnit.MILLISECONDS.toSeconds(milliseconds - 45 * 60 * 1000) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(milliseconds - 45 * 60 * 1000)));
    }

    /**
     * Returns a new formatter in the device locale on every call; SimpleDateFormat instances are
     * not thread-safe, and none is kept in a field here.
     */
    private static SimpleDateFormat getDateFormat(String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
        return sdf;
    }

    private static SimpleDateFormat getDateFormatEnglish(String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.US);
        return sdf;
    }

    private static SimpleDateFormat getDateFormatWithTimeZone(String format, TimeZone timeZone) {
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
        sdf.setTimeZone(timeZone);
        return sdf;
    }

    /**
     * Describes the gap between now and a "yyyy-MM-dd HH:mm:ss" time using its absolute value, so
     * future times read the same way as past ones. Beyond 6 whole days it prints the date as
     * unpadded year-month-day, e.g. "2019-1-2"; otherwise whole days, else whole hours, else
     * minutes. Null input returns null; unparseable input becomes 0 ms and so prints a date near
     * the epoch.
     */
    public static String getTimeDelay(String dateTimeInput) {
        String timeAgo;
        if (dateTimeInput == null) {
            return null;
        }

        Calendar cal = Calendar.getInstance();
        long timeNow = cal.getTimeInMillis();
        long timeThen = getMillisecondFromTOPPENDateTime(dateTimeInput);

        long diffInMs = Math.abs(timeNow - timeThen);
        long diffInMin = TimeUnit.MILLISECONDS.toMinutes(diffInMs);
        long diffInHours = TimeUnit.MILLISECONDS.toHours(diffInMs);
        long diffInDays = TimeUnit.MILLISECONDS.toDays(diffInMs);

        // diffInDays counts whole days, so 6 days 23 hours still reads "6 days ago"; only a
        // seventh full day switches to the date.
        if (diffInDays > 6) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(timeThen);
            timeAgo = calendar.get(Calendar.YEAR) + "-";
            // Calendar.MONTH is zero-based, hence the + 1.
            timeAgo += (calendar.get(Calendar.MONTH) + 1) + "-";
            timeAgo += calendar.get(Calendar.DAY_OF_MONTH);
        } else if (diffInDays > 0) {
            timeAgo = diffInDays + " days ago";
        } else if (diffInHours > 0) {
            timeAgo = diffInHours + " hours ago";
        } else {
            // A gap under one minute would read "0 minutes ago", so it is raised to 1.
            if (diffInMin == 0) {
                diffInMin++;
            }
            timeAgo = diffInMin + " minutes ago";
        }
        return timeAgo;
    }

    /**
     * Parses startHours as FORMAT_HYPHEN_MARK_FULL and compares its time of day, in seconds with
     * the hour counted one higher, against hours read as a decimal number of hours. E.g. start
     * "2019-01-02T10:30:00.000" gives (10 + 1) * 3600 + 30 * 60 = 41,400, so hours "11.5" (41,400
     * s) returns true and "12" returns false. Empty arguments return false before parsing; a
     * non-numeric hours value makes Double.parseDouble throw, since only ParseException is caught.
     */
    public static boolean compare2hours(String startHours, String hours) {
        if (TextUtils.isEmpty(startHours) || TextUtils.isEmpty(hours))
            return false;

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(DateFormat.FORMAT_HYPHEN_MARK_FULL, Locale.getDefault());
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(simpleDateFormat.parse(startHours));
            int timestampStart = (calendar.get(Calendar.HOUR_OF_DAY) + 1) * 60 * 60 + calendar.get(Calendar.MINUTE) * 60 +
                    calendar.get(Calendar.SECOND);
            Log.d(TimeUtil.class.getSimpleName(), "compare2hours: " + calendar.get(Calendar.HOUR_OF_DAY) + "1");
            Log.d(TimeUtil.class.getSimpleName(), "compare2hours: " + calendar.get(Calendar.MINUTE));
            Log.d(TimeUtil.class.getSimpleName(), "compare2hours: " + calendar.get(Calendar.SECOND));
            double secondConvert = Double.parseDouble(hours) * 60 * 60;
            Log.d(TimeUtil.class.getSimpleName(), "conpare2hours: " + timestampStart + "-" + secondConvert);
            return timestampStart - secondConvert >= 0;
        } catch (ParseException | java.text.ParseException e) {
            // an unparseable start time counts as not reached
        }
        return false;
    }

    /**
     * Today's date as "MMM dd, yyyy" in the device locale and zone.
     */
    public static String getCurrentDate() {
        SimpleDateFormat sdf = new SimpleDateFormat(DateFormat.FORMAT_CURRENT_DATE, Locale.getDefault());
        Calendar cal = Calendar.getInstance();
        return sdf.format(cal.getTime());
    }

    public static String getCurrentYear() {
        SimpleDateFormat sdf = new SimpleDateFormat(DateFormat.FORMAT_YEAR,
                Locale.getDefault());
        Calendar cal = Calendar.getInstance();
        return sdf.format(cal.getTime());
    }

    /**
     * Reformats FORMAT_HYPHEN_MARK_FULL text as "dd/MM/yyyy HH:mm", e.g. "2019-01-02T18:05:00.000"
     * gives "02/01/2019 18:05"; unparseable text gives "".
     */
    public static String formatDateInHistoryDetail(String date) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(DateFormat.FORMAT_HYPHEN_MARK_FULL, Locale.getDefault());
        try {
            Date dateTime = simpleDateFormat.parse(date);
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault());
            return dateFormat.format(dateTime);
        } catch (java.text.ParseException e) {
            return "";
        }
    }

    /**
     * Keeps only the "HH:mm" clock of the same input, e.g. "18:05", or "" if unparseable.
     */
    public static String getTimeStart(String startTime) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(DateFormat.FORMAT_HYPHEN_MARK_FULL, Locale.getDefault());
        try {
            Date dateTime = simpleDateFormat.parse(startTime);
            SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
            return dateFormat.format(dateTime);
        } catch (java.text.ParseException e) {
            return "";
        }
    }

    /**
     * Splits on "/" and needs at least four parts, the first an English weekday name matched
     * case-sensitively against mTimeEs; the mTimeVi entry at the same index and the next three
     * parts fill the history_detail_format_full_time_in_calendar string. An unmatched first part
     * leaves day as "", and fewer than four parts make the array indexing throw.
     */
    public static String getFullTimeInHistoryDetail(Context context, String dateTime) {
        String[] values = dateTime.split("/");
        String day = "";
        for (int i = 0; i < mTimeEs.length; i++) {
            if (values[0].equals(mTimeEs[i])) {
                day = mTimeVi[i];
            }
        }
        return context.getString(R.string.history_detail_format_full_time_in_calendar, day, values[1], values[2], values[3]);
    }

    /**
     * Produces the weekday/dd/MM/"yyyy HH:mm" text that getFullTimeInDayStart splits:
     * "2019-01-02T18:05:00.000" gives the device-locale weekday name, then "02", "01" and "2019
     * 18:05".
     */
    public static String formatDateFromStartTime(String date) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(DateFormat.FORMAT_HYPHEN_MARK_FULL, Locale.getDefault());
        try {
            Date dateTime = simpleDateFormat.parse(date);
            SimpleDateFormat dateFormat = new SimpleDateFormat("EEEE/dd/MM/yyyy HH:mm", Locale.getDefault());
            return dateFormat.format(dateTime);
        } catch (java.text.ParseException e) {
            return "";
        }
    }

    public static String getFullTimeInDayStart(Context context, String dateTime) {
        // The whole input is lowercased first, so the first part can match an entry of mTimeVis or
        // a lowercased name from mTimeEs; a match picks the mTimeVi entry at the same index, with
        // the same four-part precondition and empty-day fallback as getFullTimeInHistoryDetail.
        String[] values = dateTime.toLowerCase().split("/");
        String day = "";
        for (int i = 0; i < mTimeEs.length; i++) {
            if (values[0].equals(mTimeEs[i]) || values[0].equals(mTimeVis[i])
                    || values[0].equals(mTimeEs[i].toLowerCase())) {
                day = mTimeVi[i];
            }
        }
        return context.getString(R.string.history_detail_format_full_time_in_calendar, day, values[1], values[2], values[3]);
    }

    /**
     * Weekday names Monday to Sunday; the three arrays are parallel by index and the lookup loops
     * run to mTimeEs.length, so all three need the same order and length.
     */
    private static final String[] mTimeEs = {
            "Monday", "Tuesday", "Wednesday", "Thursday",
            "Friday", "Saturday", "Sunday"
    };

    private static final String[] mTimeVis = {
            "th\u1ee9 hai", "th\u1ee9 ba", "th\u1ee9 t\u01b0", "th\u1ee9 n\u0103m",
            "th\u1ee9 s\u00e1u", "th\u1ee9 b\u1ea3y", "ch\u1ee7 nh\u1eadt"
    };

    private static final String[] mTimeVi = {
            "Th\u1ee9 2", "Th\u1ee9 3", "Th\u1ee9 4", "Th\u1ee9 5",
            "Th\u1ee9 6", "Th\u1ee9 7", "Ch\u1ee7 Nh\u1eadt"
    };

    private static final int MAX_DAY = 6;

    /**
     * Constant holder for the patterns used above; as interface fields these are implicitly public
     * static final, and SOURCE retention keeps the annotation itself out of the class files.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface DateFormat {
        // 2018-05-07T10:23:37+08:00
        String FORMAT_SHOPTIMA_ISO_8601 = "yyyy-MM-dd'T'HH:mm:ssZ";

        // 2018-05-07T10:23:37
        String FORMAT_DATE_TIME_RELEASE_DATA_JSON = "yyyy-MM-dd'T'HH:mm:ss";

        String FORMAT_YEAR = "yyyy";
        String FORMAT_MM = "MM";
        String FORMAT_DATE_API = "MM/dd/yyyy";
        /**
         * The 'T' is a quoted literal and SSS holds milliseconds, e.g. "2019-01-02T18:05:00.000".
         */
        String FORMAT_HYPHEN_MARK_FULL = "yyyy-MM-dd'T'HH:mm:ss.SSS";
        String FORMAT_MMM = "MMM";
        String FORMAT_DATE = "dd";
        String FORMAT_CURRENT_DATE = "MMM dd, yyyy";
        String FORMAT_CURRENT_DATE_TIME = "EEE dd,MM yy";
        String FORMAT_CURRENT_TIME = "h:mm a";
        String FORMAT_DD_MMM_YYYY = "dd MMM yyyy";

        // 2019-01-02 18:00:00
        String FORMAT_TOPPEN_DATE_TIME = "yyyy-MM-dd HH:mm:ss";
    }
}

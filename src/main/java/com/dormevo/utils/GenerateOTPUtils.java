/*
 * Decides whether an OTP may be generated, based on values stored in SharePreferencesUtils: the
 * number of OTPs generated so far, the start of the waiting interval, and the time of the last
 * generation. isEnableGenerate first checks the count, then the time since the interval started.
 */
package com.dormevo.utils;

import android.content.Context;

import java.text.SimpleDateFormat;

public class GenerateOTPUtils {

    public static boolean isEnableGenerate(Context context) {
        if (isTimesGenerateValid(context)) {
            return isCurrentTimeIsValidForGenerate(context);
        } else {
            return false;
        }
    }

    private static boolean isCurrentTimeIsValidForGenerate(Context context) {
        if (SharePreferencesUtils.getTimeStartGenerateInterval(context) == 0) {
            return true;
        }
        // A stored start of 0 means no interval is running. Otherwise, generation is blocked while
        // the current value minus the start is below 3. For example, a start of 10 and a current
        // value of 12 gives 2, so the result is false.
        if (TimeUtil.getCurrentHourTime() - SharePreferencesUtils.getTimeStartGenerateInterval(context) < 3) {
            return false;
        }

        return true;
    }

    public static boolean isTimesGenerateValid(Context context) {
        // Allows generation only while the stored count is 0 to 3. A count of 4 or more blocks it.
        return 4 > SharePreferencesUtils.getTimesGenerateOTP(context);
    }

    public static boolean isToday(Context context) {
        // Compares only the calendar date in the default time zone, so any two times on the same
        // day match.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM/dd/yyyy");
        return simpleDateFormat.format(System.currentTimeMillis()).equals(simpleDateFormat.format(SharePreferencesUtils.getLatestTimesOTPGenerated(context)));

    }
}

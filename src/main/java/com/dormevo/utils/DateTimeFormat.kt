/*
 * Converts date-time strings between SimpleDateFormat patterns, or to epoch milliseconds, using
 * the device's default locale and time zone, so results vary with device settings.
 */
package com.dormevo.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Any parse failure, including a null parse result reaching !!, yields an empty string.
 */
fun formatDateFromDateStringWithLocaleDefault(inputDateFormat: String, outputDateFormat: String, inputDate: String): String {
    val df = SimpleDateFormat(inputDateFormat, Locale.getDefault())
    val resultFull = SimpleDateFormat(outputDateFormat, Locale.getDefault())
    return try {
        val date: Date = df.parse(inputDate)!!
        resultFull.format(date)
    } catch (e: Exception) {
        ""
    }
}

fun convertTimeToLong(time: String, inputFormat: String): Long {
    val simpleDateFormat = SimpleDateFormat(inputFormat, Locale.getDefault())
    return try {
        val date: Date? = simpleDateFormat.parse(time)
        // Unparseable input yields 0, which callers cannot tell apart from the epoch itself.
        date?.time ?: 0
    } catch (e: Exception) {
        0
    }
}

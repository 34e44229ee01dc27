/*
 * Computes millisecond delays from the current moment to three target times. These are the next
 * birthday at 08:00, the next Thursday at 11:00, and seven days before a voucher expires. The
 * calendar-based targets use the device's default time zone and locale.
 */
package com.dormevo.utils.localnotification

import android.text.format.DateFormat
import com.dormevo.data.source.remote.api.response.UserInfoResponse
import com.dormevo.utils.DateTimeUtils
import java.util.Calendar
import java.util.Date

class TimeDelay {

    companion object {
        fun schedulerBirthday(userInfoResponse: UserInfoResponse): Long {
            val dateOfBirth: Date = DateTimeUtils.getDateFromString(userInfoResponse.dateOfBirth?: "", "yyyy-MM-dd'T'HH:mm:ss")
            val c = Calendar.getInstance()

            // Captured before c is moved, so the delay is measured from this instant.
            val now = c.timeInMillis

            val dayBirthday = DateFormat.format("dd", dateOfBirth).toString()
            val monthBirthday = DateFormat.format("MM", dateOfBirth).toString()

            c.set(Calendar.DAY_OF_MONTH, dayBirthday.toInt())
            // Calendar months are zero-based, so "03" becomes index 2 (March). A 29 February
            // birthday in a non-leap year rolls to 1 March under the default lenient calendar.
            c.set(Calendar.MONTH, monthBirthday.toInt() - 1)
            c.set(Calendar.HOUR_OF_DAY, 8)
            c.set(Calendar.MINUTE, 0)
            c.set(Calendar.SECOND, 0)

            // If this year's 08:00 has already passed (e.g. the birthday is today and it is
            // 10:00), the target moves to next year, keeping the delay positive.
            if (c.before(Calendar.getInstance())) {
                c.add(Calendar.YEAR, 1)
            }
            val timeDelay: Long =  c.time.time - now
            return timeDelay
        }

        fun getTimeDelayThursdayWeekend(): Long{
            val c = Calendar.getInstance()
            val now = c.timeInMillis
            // Moves to Thursday within the current week, which may lie before today.
            c.set(Calendar.DAY_OF_WEEK, Calendar.THURSDAY)
            c.set(Calendar.HOUR_OF_DAY, 11)
            c.set(Calendar.MINUTE, 0)
            c.set(Calendar.SECOND, 0)
            c.set(Calendar.MILLISECOND, 0)

            if (c.before(Calendar.getInstance())){
                // Example: on Friday this week's Thursday has passed, so the target becomes next
                // week's Thursday.
                c.add(Calendar.DAY_OF_WEEK, 7)
            }
            return c.time.time - now
        }

        fun getTimeDelayVoucherExpiring(timeExpiring: String): Long{
            val timeVoucherExpiring: Date = DateTimeUtils.getDateFromString(timeExpiring, "yyyy-MM-dd'T'HH:mm:ss")
            // 7 * 24 * 60 * 60 * 1000 = 604800000 ms fits in Int. The result is negative when the
            // voucher expires in less than seven days.
            val timeDelay: Long =  timeVoucherExpiring.time - (System.currentTimeMillis() + 7 * 24 * 60* 60 * 1000)
            return timeDelay
        }

    }
}

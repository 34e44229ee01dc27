/*
 * Checks whether a day/month/year string split by slashes names a real date, returning false
 * rather than throwing on any malformed part.
 */
package com.dormevo.utils

class ValidateDateUtils {
    companion object {
        fun isValidateFormat(dateStr: String): Boolean {
            var check = false
            var count = 0
            for (i in dateStr.indices) {
                if (dateStr[i] == '/') {
                    count++
                }
            }
            // Exactly two slashes pass: fewer fail here, more at the second count.
            if (count < 2) {
                return false
            }
            count = 0
            for (i in dateStr.indices) {
                if (dateStr[i] == '/') {
                    count++
                }
            }
            if (count > 2) {
                return false
            }

            // For "9/2/8" these give "9", "2" and "8".
            val dayDate = dateStr.substring(0, dateStr.indexOf('/'))
            val monthDate = dateStr.substring(dateStr.indexOf('/') + 1, dateStr.lastIndexOf('/'))
            val yearDate = dateStr.substring(dateStr.lastIndexOf('/') + 1, dateStr.length)

            try {
                val day = Integer.parseInt(dayDate)
                val month = Integer.parseInt(monthDate)
                val year = Integer.parseInt(yearDate)
                // A month outside 1..12 matches no branch, and non-numeric parts throw into the
                // empty catch; both leave check false.
                when (month) {
                    4, 6, 9, 11 -> check = day <= 30

                    1, 3, 5, 7, 8, 10, 12 ->
                        check = day <= 31

                    2 -> {
                        // Leap years are any year divisible by 4: "29/2/5" gives 5 % 4 = 1, so 29
                        // > 28 fails.
                        check = if (year % 4 > 0) {
                            day <= 28
                        } else {
                            day <= 29
                        }
                    }
                }
                // Rejects day 0 or negative days, which the upper-bound checks accept.
                if (day < 1) check = false

            } catch (ex: Exception) {
            }

            return check
        }
    }
}

/*
 * Compares dotted numeric version strings segment by segment and returns -1, 0 or 1 in compareTo
 * style. Segments compare as integers, so 1.10 beats 1.9. When one string is longer, it ties if
 * its extra segments hold only zeros, so 1.2 equals 1.2.0.
 */
package com.dormevo.utils;

public class VersionHelper {

    public static int compare(String version1, String version2) {
        // Either string empty gives -1, including when both are empty.
        if (version1.isEmpty() || version2.isEmpty()) {
            return -1;
        }

        if (version1.equals(version2)) {
            return 0;
        }

        int lastIndex1 = 0;
        int lastIndex2 = 0;
        int ver1Value, ver2Value, middleResult;

        do {

            int index1 = version1.indexOf('.', lastIndex1);
            int index2 = version2.indexOf('.', lastIndex2);

            String ver1 = index1 < 0 ? version1.substring(lastIndex1).trim() : version1.substring(lastIndex1, index1).trim();
            // A segment that is not a plain integer, such as the empty one in 1..2, makes parseInt
            // throw NumberFormatException.
            ver1Value = Integer.parseInt(ver1);
            String ver2 = index2 < 0 ? version2.substring(lastIndex2).trim() : version2.substring(lastIndex2, index2).trim();
            ver2Value = Integer.parseInt(ver2);
            middleResult = ((Integer) ver1Value).compareTo(ver2Value);
            // indexOf's -1 becomes 0 here, which is how the loop and the tail checks below notice
            // that a string ran out of segments.
            lastIndex1 = index1 + 1;
            lastIndex2 = index2 + 1;
        } while (middleResult == 0 && lastIndex1 > 0 && lastIndex2 > 0);

        if (middleResult == 0) {
            // Example: 1.2.0 against 1.2 leaves lastIndex1 at 4 and lastIndex2 at 0, so only the
            // first string's tail "0" is scanned, giving 0.
            if (lastIndex1 > lastIndex2) {

                return containsNonZeroValue(version1, lastIndex1) ? 1 : 0;
            }

            if (lastIndex1 < lastIndex2) {
                return containsNonZeroValue(version2, lastIndex2) ? -1 : 0;
            }

            return middleResult;
        }
        return middleResult;
    }

    /**
     * Any character other than '0' or '.', letters and spaces included, counts as non-zero.
     */
    private static boolean containsNonZeroValue(final String value, int fromIndex) {
        for (int i = fromIndex; i < value.length(); i++) {
            char symbol = value.charAt(i);

            if ('0' != symbol && '.' != symbol) {
                return true;
            }
        }
        return false;
    }
}

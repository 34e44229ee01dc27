/*
 * Stateless checks on user input: boolean tests for email, password, phone number, verification
 * code, avatar file path and date text, plus getValidationType, which grades a display name into
 * one of the int codes declared at the bottom. Name grading runs an ordered chain of helpers and
 * returns the first rule that fails. Name lengths are counted by getLengthOfAlphaNumeric rather
 * than String.length.
 */
package com.dormevo.utils;

import android.text.TextUtils;
import android.util.Patterns;

import java.io.File;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.regex.Pattern;

/**
 * Responsible input data from UI is valid or not.
 */

public final class ValidationUtil {
    private ValidationUtil() {
    }

    public static boolean isValidEmail(String email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * Setup rule validate for password:
     * <p>
     * - password required atleast 1 letter
     * - password required atleast 1 digit
     * - password allows only letters and digits
     * - password required atleast 8 characters
     */
    public static boolean isValidPassword(String password) {
        final String USER_PASSWORD = "^(?=.*[A-Za-z])(?=.*\\d)[A-Za-z\\d]{8,}$";
        // Examples: "abc12345" matches; "abcdefgh" has no digit and "abc_1234" has a character
        // outside letters and digits, so both fail; null returns false before any matching.
        return password != null && Pattern.compile(USER_PASSWORD).matcher(password).matches();
    }

    public static boolean isValidPhoneNumber(CharSequence phoneNumber) {
        // The 8 to 12 length bounds are checked before Patterns.PHONE, so text that pattern
        // accepts still fails outside that range.
        return phoneNumber != null
                && !TextUtils.isEmpty(phoneNumber)
                && phoneNumber.length() >= 8
                && phoneNumber.length() <= 12
                && Patterns.PHONE.matcher(phoneNumber).matches();
    }

    public static boolean isPhoneNumber(String phone, String countryCode) {
        // Any country code starting with "0" fails before the number is checked; countryCode must
        // not be null.
        return !countryCode.startsWith("0") && isPhoneNumber(phone);
    }

    public static boolean isPhoneNumber(String phoneNumber) {
        final String PHONE_NUMBER = "^[0-9]{7,15}$";

        // Trimmed first, then only 7 to 15 ASCII digits pass, so a leading "+" or inner spaces
        // make it fail.
        phoneNumber = phoneNumber.trim();
        return Pattern.compile(PHONE_NUMBER).matcher(phoneNumber).matches();
    }

    public static boolean isValidVerificationCode(String code) {
        final String VERIFICATION_CODE = "^[0-9]{1,4}$";
        // One to four digits, the upper bound matching MAXIMUM_LENGTH_OF_VERIFICATION_CODE.
        return Pattern.compile(VERIFICATION_CODE).matcher(code).matches();
    }

    public static @ValidationType
    int getValidationType(String name) {
        Pattern pattern = Pattern.compile(VALID_NAME_REGEX);
        // Checks run in this order and the first failure is returned; e.g. "1a" passes the format
        // regex and both length limits, then returns START_WITH_NUMBER.
        if (StringUtils.isBlank(name)) {
            return EMPTY;
        } else if (!pattern.matcher(name).matches()) {
            return WRONG_FORMAT;
        } else if (isUserNameTooShort(name)) {
            return TOO_SHORT;
        } else if (isUserNameTooLong(name)) {
            return TOO_LONG;
        } else if (isUserNameStartWithNumber(name)) {
            return START_WITH_NUMBER;
        } else if (isUserNameStartWithWhiteSpaceOrUnderScore(name)) {
            return START_WITH_WHITESPACE_OR_UNDERSCORE;
        } else {
            return VALID;
        }
    }

    /**
     * True only for a non-empty path naming something that exists on the file system; a directory
     * also counts.
     */
    public static boolean isValidAvatar(String path) {
        boolean exists = false;
        if (!TextUtils.isEmpty(path)) {
            exists = new File(path).exists();
        }
        return exists;
    }

    public static boolean isUserNameStartWithNumber(String userName) {
        userName = userName.trim();
        return Pattern.compile("\\d.*").matcher(userName).matches();
    }

    /**
     * The regex must match the whole trimmed string, so this is true only when it consists wholly
     * of whitespace and underscores, e.g. "__", and false for "_ab".
     */
    public static boolean isUserNameStartWithWhiteSpaceOrUnderScore(String userName) {
        userName = userName.trim();
        return Pattern.compile(VALID_START_WHITES_SPACE_OR_UNDERSCORE).matcher(userName).matches();
    }

    /**
     * Both limits compare getLengthOfAlphaNumeric, not String.length, against 2 and 31.
     */
    public static boolean isUserNameTooShort(String userName) {
        return getLengthOfAlphaNumeric(userName) < MINIMUM_LENGTH_OF_NAME;
    }

    public static boolean isUserNameTooLong(String userName) {
        return getLengthOfAlphaNumeric(userName) > MAXIMUM_LENGTH_OF_NAME;
    }

    public static boolean isAlphaNumeric(String text) {
        return Pattern.compile(VALID_ALPHA_NUMERIC_REGEX).matcher(text).matches();
    }

    /**
     * Counts, one character at a time, those VALID_ALPHA_NUMERIC_REGEX accepts: any letter, digit,
     * whitespace, underscore or dot. "a b" counts 3, "Ann!" counts 3, and blank input counts 0.
     */
    public static int getLengthOfAlphaNumeric(String text) {
        int count = 0;
        if (StringUtils.isBlank(text)) {
            return count;
        }

        for (int i = 0; i < text.length(); ++i) {
            count = isAlphaNumeric(Character.toString(text.charAt(i))) ? count + 1 : count;
        }
        return count;
    }

    /**
     * Check input is valid date or not.
     */
    public static boolean isValidDate(String input) {
        final String FORMAT_DATE = "dd/MM/yyyy";
        DateFormat format = new SimpleDateFormat(FORMAT_DATE);
        // Strict parsing rejects out-of-range fields, e.g. "31/02/2020" is not valid.
        format.setLenient(false);
        try {
            format.parse(input);
        } catch (ParseException e) {
            return false;
        }
        return true;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface ValidationType {
    }

    /**
     * Codes returned by getValidationType, one per rule in its check order, with VALID last.
     */
    public static final int EMPTY = 0;
    public static final int TOO_SHORT = 1;
    public static final int TOO_LONG = 2;
    public static final int WRONG_FORMAT = 3;
    public static final int START_WITH_NUMBER = 4;
    public static final int START_WITH_WHITESPACE_OR_UNDERSCORE = 5;
    public static final int VALID = 6;

    public static final int MAXIMUM_LENGTH_OF_VERIFICATION_CODE = 4;
    private static final int MAXIMUM_LENGTH_OF_NAME = 31;
    private static final int MINIMUM_LENGTH_OF_NAME = 2;
    private static final String VALID_NAME_REGEX = "^[\\w][\\w\\s._]*$";
    /**
     * The * quantifier lets an empty string match, so isAlphaNumeric("") is true.
     */
    private static final String VALID_ALPHA_NUMERIC_REGEX = "^[\\p{L}\\d\\s_.]*$";
    private static final String VALID_START_WHITES_SPACE_OR_UNDERSCORE = "^[\\s_]*$";
    public static final String USER_PASSWORD = "^(?=.*[A-Za-z])(?=.*\\d)[A-Za-z\\d]{8,}$";
}

/*
 * Validates user input with fixed patterns. Every check trims surrounding whitespace first and
 * treats null or empty input as invalid.
 */
package app.util2;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * Input checks of the lock screens: mobile numbers, ID card numbers and password descriptions.
 */
public class PhoneUtils {

    /**
     * 11 digits starting with 1, e.g. "13800138000".
     */
    public static final Pattern MOBILE = Pattern.compile("^1\\d{10}$");

    /**
     * 18-digit ID card: area, birth date yyyyMMdd, sequence and check digit (0-9 or X).
     */
    public static final Pattern ID_CARD =
            Pattern.compile("^[1-9]\\d{5}[1-9]\\d{3}((0[1-9])|(1[0-2]))((0[1-9])|([12]\\d)|(3[01]))\\d{3}([0-9Xx])$");

    /**
     * Chinese characters, letters and digits only, at most 11 of them (the description field's
     * length limit).
     */
    public static final Pattern DESCRIPTION = Pattern.compile("^[\\u4e00-\\u9fa5A-Za-z0-9]{1,11}$");

    /**
     * Leading and trailing spaces are ignored; null or empty input is not a phone number.
     */
    public static boolean isPhoneNumber(CharSequence phone) {
        // Whitespace-only input passes this test, then trims to "" and fails the pattern.
        if (TextUtils.isEmpty(phone)) {
            return false;
        }
        return MOBILE.matcher(phone.toString().trim()).matches();
    }

    public static boolean isValidIdCard(String cardNo) {
        // The pattern runs first, so the first 17 characters are known to be ASCII digits when the
        // loop reads them.
        if (TextUtils.isEmpty(cardNo) || !ID_CARD.matcher(cardNo.trim()).matches()) {
            return false;
        }
        // The last character is the check digit: the first 17 digits weighted by 2^(17-i) mod 11,
        // their sum mod 11 picks it from "10X98765432".
        String id = cardNo.trim();
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            // The weights run 7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2.
            sum += (id.charAt(i) - '0') * ((1 << (17 - i)) % 11);
        }
        // A sum with remainder 0 expects '1' and remainder 2 expects 'X'; a lower-case x is
        // accepted through toUpperCase.
        return Character.toUpperCase(id.charAt(17)) == "10X98765432".charAt(sum % 11);
    }

    public static boolean isValidDescription(String description) {
        if (TextUtils.isEmpty(description)) {
            return false;
        }
        // Trimmed first, so " ab1 " is valid and the 11-character limit is counted after trimming.
        return DESCRIPTION.matcher(description.trim()).matches();
    }
}

package app.util2;

import android.text.TextUtils;

import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtils {
    /**
     * generate random alphabet & number (AZ, az, 0-9)
     *
     * @param length The length of the random string you expect
     * @return The random string, returns null in case of any errors
     */
    public static String randomAlphanumeric(int length)
    {
        return randomStringFrom("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789", length);
    }

    /**
     * generate random string from the source string
     *
     * @param source The source string
     * @param length The length of the random string you expect
     * @return The random string, returns null in case of any errors
     */
    public static String randomStringFrom(String source, int length)
    {
        // An empty or null source, or a length of zero or less, returns null instead of an empty
        // string.
        if (TextUtils.isEmpty(source) || length <= 0) return null;

        // Each character is picked independently and uniformly from source, so repeated characters
        // in source raise their odds. For example, "aab" gives 'a' two chances in three.
        Random rand = new Random();
        char[] ch = new char[length];
        for (int i = 0; i < length; i++) {
            ch[i] = source.charAt(rand.nextInt(source.length()));
        }
        return new String(ch);
    }

    /**
     * normalize spaces to make sure 1 space is inserted for multiple spaces and trim the string (left & right)
     *
     * @param s The source string to normalize
     * @return The normalized string
     */
    public static String normalizeSpaces(String s)
    {
        // Null or empty input gives "" rather than null.
        if (TextUtils.isEmpty(s)) return "";
        String s1 = s.trim();
        // \s+ also matches tabs and newlines, so "  a \t\n b " becomes "a b".
        Pattern pattern = Pattern.compile("\\s+");
        Matcher matcher = pattern.matcher(s1);
        return matcher.replaceAll(" ");
    }
}

/*
 * Converts between byte arrays and hex text for the lock codec. Each byte maps to exactly two
 * characters, so lengths double and halve.
 */
package app.util.codec;

/**
 * Hex text for byte arrays: two lowercase digits per byte, and back.
 */
public class HexUtils {

    public static final char[] DIGITS = "0123456789abcdef".toCharArray();

    /**
     * Null in gives null out; an empty array gives an empty string.
     */
    public static String toHexString(byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        char[] chars = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            // The shift sign-extends negative bytes, so the mask keeps only the nibble: (byte)
            // 0xA5 >> 4 masked gives 0xA, written as 'a'.
            chars[i * 2] = DIGITS[(bytes[i] >> 4) & 0x0F];
            chars[i * 2 + 1] = DIGITS[bytes[i] & 0x0F];
        }
        return new String(chars);
    }

    /**
     * Reads hex text in either case. Null, an odd number of digits or any other character gives
     * null.
     */
    public static byte[] fromHexString(String hex) {
        if (hex == null || hex.length() % 2 != 0) {
            return null;
        }
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            // Character.digit returns -1 for a character that is not a hex digit, and accepts
            // upper-case letters.
            int high = Character.digit(hex.charAt(i * 2), 16);
            int low = Character.digit(hex.charAt(i * 2 + 1), 16);
            if (high < 0 || low < 0) {
                return null;
            }
            // "A5" gives high 10 and low 5, so the byte is 0xA5.
            bytes[i] = (byte) ((high << 4) | low);
        }
        return bytes;
    }
}

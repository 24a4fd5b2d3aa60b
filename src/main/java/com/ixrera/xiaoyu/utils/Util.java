/*
 * Computes the SHA-256 digest of a string's UTF-8 bytes and writes it as 64 hex characters.
 */
package com.ixrera.xiaoyu.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Password digest: passwords are sent as SHA-256, never as plain text.
 */
public class Util {

    /**
     * Lower-case hex SHA-256 of the UTF-8 bytes; null for null.
     */
    public static String getSha256(String str) {
        if (str == null) {
            return null;
        }
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] bytes = digest.digest(str.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder(bytes.length * 2);
            for (byte b : bytes) {
                // & 0xff turns the byte into 0-255 and %02x pads it to two digits: 0x0a gives
                // "0a", -1 gives "ff".
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            LogUtils.e("Util", "getSha256", e);
            // null here too, after logging, so callers see the same result as for null input.
            return null;
        }
    }
}

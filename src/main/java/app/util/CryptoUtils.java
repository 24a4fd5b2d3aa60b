/*
 * Turns a password string into a fixed 64-character lower-case hex digest. Equal input always
 * gives equal output, which is what lets the separate screens agree.
 */
package app.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Account passwords never travel in plain text: login, registration and password change all send
 * the same digest, so a password set in one is accepted by the others.
 */
public class CryptoUtils {

    /**
     * Lower-case hex SHA-256 of the UTF-8 bytes, e.g. "abc" gives "ba7816bf...15ad"; null gives null.
     */
    public static String encrypt(String password) {
        if (password == null) {
            return null;
        }
        try {
            // Every Java platform is required to provide SHA-256, so the catch below is not
            // expected to run.
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] bytes = digest.digest(password.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder(bytes.length * 2);
            for (byte b : bytes) {
                // The 0xf masks undo sign extension of negative bytes; Character.forDigit yields
                // lower-case letters. Byte 0xA5 gives "a5".
                sb.append(Character.forDigit((b >> 4) & 0xf, 16));
                sb.append(Character.forDigit(b & 0xf, 16));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // Rethrown unchecked with only the message, so callers need no throws clause.
            throw new RuntimeException(e.getMessage());
        }
    }
}

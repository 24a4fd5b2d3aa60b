/*
 * Converts text to bytes in UTF-8. CommandParser uses it to store hex text as bytes.
 */
package app.util.codec;

import java.nio.charset.StandardCharsets;

/**
 * Text to bytes in one fixed encoding (UTF-8), so hashes and packets do not depend on the
 * platform's default charset.
 */
public class StringCodec {

    /**
     * Null in gives null out.
     */
    public static byte[] toBytes(String text) {
        if (text == null) {
            return null;
        }
        return text.getBytes(StandardCharsets.UTF_8);
    }
}

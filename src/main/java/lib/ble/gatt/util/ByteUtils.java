/*
 * Two static helpers used around characteristic writes; both build new results and leave their
 * inputs unchanged.
 */
package lib.ble.gatt.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Byte helpers for GATT writes: comparing a confirmed write with what was sent, and cutting a
 * packet into pieces that fit one characteristic write.
 */
public class ByteUtils {

    /**
     * Same length and same bytes; two nulls count as equal.
     */
    public static boolean bytesEqual(byte[] a, byte[] b) {
        return Arrays.equals(a, b);
    }

    /**
     * Cuts data into consecutive pieces of size bytes; the last piece holds what remains. Null
     * data or a size below 1 gives an empty list.
     */
    public static List<byte[]> split(byte[] data, int size) {
        List<byte[]> pieces = new ArrayList<>();
        if (data == null || size < 1) {
            return pieces;
        }
        // For 45 bytes and a size of 20, the loop yields pieces of 20, 20 and 5 bytes; Math.min
        // stops the last copy at the end of the array. Empty data gives an empty list.
        for (int start = 0; start < data.length; start += size) {
            pieces.add(Arrays.copyOfRange(data, start, Math.min(data.length, start + size)));
        }
        return pieces;
    }
}

/*
 * Hashes a string with HashUtils.sha1Bytes, hex-encodes the bytes in lowercase, and reverses the
 * byte order inside each 8-character word of the 40-character result.
 */
package app.util2;

import org.apache.commons.codec.binary.Hex;
import app.util.digest.HashUtils;

public class HexUtils {

    public static String digestToReversedHex(String md5) {
        if (md5 == null) {
            return null;
        }
        byte[] bytes = HashUtils.sha1Bytes(md5);
        md5 = new String(Hex.encodeHex(bytes)).toLowerCase();
        md5 = reverseHexWordOrder(md5);
        return md5;
    }


    public static String reverseHexWordOrder(String hex) {
        // Only a 40-character string is accepted, which splits into five 8-character words; any
        // other length returns null.
        if (hex == null || hex.length() != 40) {
            return null;
        }
        int unit = 8;
        String ret = "";
        int j = hex.length() / unit;
        for (int i = 0; i < j; i++) {
            String sub = hex.substring(i * unit, (i * unit) + unit);
            ret += reverseHexByteOrder(sub);
        }
        return ret;
    }

    public static String reverseHexByteOrder(String s) {
        // Swaps the four character pairs end to end, e.g. 01234567 becomes 67452301; any length
        // other than 8 gives null.
        if (s != null && s.length() == 8) {

            char[] cs = new char[8];
            cs[0] = s.charAt(6);
            cs[1] = s.charAt(7);

            cs[2] = s.charAt(4);
            cs[3] = s.charAt(5);

            cs[4] = s.charAt(2);
            cs[5] = s.charAt(3);

            cs[6] = s.charAt(0);
            cs[7] = s.charAt(1);

            return new String(cs);
        }
        return null;
    }
}

/*
 * Computes an MD5 digest of a string and renders it as lowercase hex through hexDigits. MD5Encode
 * encodes the text with the given charset, or with the platform default when the charset is null
 * or empty. byteArrayToHexString then turns each byte into two characters via byteToHexString. Any
 * exception, including a null str or an unknown charset, yields null.
 */
package com.ralbedex.tools;

import java.security.MessageDigest;

public class MD5Util {
    public static final String hexDigits[] = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "a",
            "b", "c", "d", "e", "f"};

    /**
     * MD5加密
     *
     * @param str     需要加密的串
     * @param charset 加密的字符编码
     */
    public static String MD5Encode(String str, String charset) {
        String resultString = null;
        try {
            resultString = new String(str);
            MessageDigest md = MessageDigest.getInstance("MD5");
            if (charset == null || "".equals(charset))
                resultString = byteArrayToHexString(md.digest(resultString.getBytes()));
            else
                resultString = byteArrayToHexString(md.digest(resultString.getBytes(charset)));
        } catch (Exception exception) {
            resultString = null;
        }
        return resultString;
    }

    /**
     * 转换字节数组为16进制字串
     *
     * @param b 字节数组
     * @return 16进制字串
     */

    public static String byteArrayToHexString(byte[] b) {
        StringBuffer resultSb = new StringBuffer();
        // Each byte gives exactly two characters, so a 16-byte MD5 digest yields 32.
        for (int i = 0; i < b.length; i++) {
            resultSb.append(byteToHexString(b[i]));
        }
        return resultSb.toString();
    }

    /**
     * 转换byte到16进制
     *
     * @param b 要转换的byte
     * @return 16进制格式
     */

    public static String byteToHexString(byte b) {
        int n = b;
        // Java bytes are signed, and adding 256 maps -128..-1 to 128..255. Example: byte -1
        // becomes 255, so d1 = 15 and d2 = 15, giving "ff".
        if (n < 0)
            n = 256 + n;
        int d1 = n / 16;
        int d2 = n % 16;
        return hexDigits[d1] + hexDigits[d2];
    }

}

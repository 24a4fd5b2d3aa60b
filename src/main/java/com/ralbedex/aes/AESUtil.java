/*
 * Wraps javax.crypto AES with a key taken from a string's bytes, plus Base64 helpers from
 * commons-codec for carrying the binary results as text.
 */
package com.ralbedex.aes;

import org.apache.commons.codec.binary.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public class AESUtil {
    /**
     * 生成秘钥
     */
    public static SecretKey generateKey(String password) throws Exception {
        // The key is the string's bytes in the platform default charset, so it must encode to 16,
        // 24 or 32 bytes or Cipher.init throws; a 32-char key from HttpSecretUtil.getAESKey gives
        // a 256-bit key.
        return new SecretKeySpec(password.getBytes(), "AES");
    }

    /**
     * AES 解密
     */
    public static byte[] decryptAES(byte[] data, SecretKey key) throws Exception {
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.DECRYPT_MODE, key);
        return cipher.doFinal(data);
    }

    /**
     * AES 加密
     */
    public static byte[] encryptAES(byte[] data, SecretKey key) throws Exception {
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.ENCRYPT_MODE, key);
        return cipher.doFinal(data);
    }

    /**
     * 字节数组转成Base64字符串
     */
    public static String byte2Base64(byte[] content) {
        return Base64.encodeBase64String(content);
    }

    /**
     * base64字符串转字节数组
     */
    public static byte[] base642Byte(String base64Str) {
        return Base64.decodeBase64(base64Str);
    }
}

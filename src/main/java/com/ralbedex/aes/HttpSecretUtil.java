/*
 * Builds and reads the secrets that travel with requests: a random AES key string and a
 * timestamped client id, each RSA-encrypted with a Base64 public key and then Base64-encoded, plus
 * the matching private-key decryption. getRequestParamCK pairs with decryptCK, and getClientId
 * with decryptClientId.
 */
package com.ralbedex.aes;

import java.io.IOException;
import java.security.PrivateKey;
import java.security.SecureRandom;

public class HttpSecretUtil {
    public static final int AES_KEY_LENGTH = 32;

    /**
     * 生成秘钥
     */
    public static String getAESKey() {
        String base = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";
        SecureRandom random = new SecureRandom();
        StringBuilder sb = new StringBuilder();
        // Draws 32 characters from 62 letters and digits with SecureRandom; all are ASCII, so the
        // string is 32 bytes, fitting AESUtil.generateKey as a 256-bit key.
        for (int i = 0; i < AES_KEY_LENGTH; i++) {
            int index = random.nextInt(base.length());
            sb.append(base.charAt(index));
        }
        return sb.toString();
    }

    /**
     * 用RSA公钥加密aes秘钥
     */
    public static String getRequestParamCK(String ck, String publicKey) throws Exception {
        byte[] encrypText = RSAUtil.publicEncrypt(ck.getBytes("UTF-8"), RSAUtil.string2PublicKey(publicKey));
        return RSAUtil.byte2Base64(encrypText);
    }

    /**
     * 拼装clientId并用RSA公钥加密
     */
    public static String getClientId(String uuid, String publicKey) throws Exception {
        // For a 2048-bit key as RSAUtil generates, the UTF-8 bytes of this text must stay within
        // 245, or publicEncrypt throws.
        String clientId = uuid + "-" + System.currentTimeMillis();
        byte[] encrypText = RSAUtil.publicEncrypt(clientId.getBytes("UTF-8"), RSAUtil.string2PublicKey(publicKey));
        return RSAUtil.byte2Base64(encrypText);
    }

    /**
     * 用RSA私钥解密CK
     */
    public static String decryptCK(String clientKey, String privatekey) throws IOException, Exception {
        byte[] deCode = RSAUtil.base642Byte(clientKey);
        PrivateKey pri = RSAUtil.string2PrivateKey(privatekey);
        byte[] data = RSAUtil.privateDecrypt(deCode, pri);
        return new String(data, "UTF-8");
    }

    /**
     * 解密clientId并取出"-"之前的部分
     *
     * @param uuid       加密的clientId
     * @return 没有"-"时返回null
     */
    public static String decryptClientId(String uuid, String privateKey) throws Exception {
        byte[] deCode = RSAUtil.base642Byte(uuid);
        PrivateKey pri = RSAUtil.string2PrivateKey(privateKey);
        byte[] data = RSAUtil.privateDecrypt(deCode, pri);
        String result = new String(data, "UTF-8");
        // Splits at the first '-', so a uuid that itself contains '-' comes back cut at its own
        // first '-', not at the one added before the timestamp.
        int index = result.indexOf("-");
        if (index == -1) {
            return null;
        } else {
            return result.substring(0, index);
        }
    }
}

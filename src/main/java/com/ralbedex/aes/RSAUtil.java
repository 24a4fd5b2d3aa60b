/*
 * Generates RSA key pairs, converts keys to and from Base64 strings, encrypts with a public key
 * and decrypts with a private key using PKCS#1 v1.5 padding. Public keys travel as X.509
 * SubjectPublicKeyInfo bytes and private keys as PKCS#8 bytes, the formats getEncoded produces and
 * string2PublicKey and string2PrivateKey read back.
 */
package com.ralbedex.aes;

import org.apache.commons.codec.binary.Base64;

import java.io.IOException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class RSAUtil {


    /**
     * A 2048-bit modulus makes every ciphertext 256 bytes and, with PKCS#1 padding, caps plaintext
     * at 256 - 11 = 245 bytes.
     */
    public static final int KEY_SIZE = 2048;

    /**
     * 获取公钥和私钥
     */
    public static KeyPair getKeyPair() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(KEY_SIZE, new SecureRandom());
        return generator.generateKeyPair();
    }

    /**
     * 获取公钥的Base64字符串
     */
    public static String getPublicKey(KeyPair kp) {
        return byte2Base64(kp.getPublic().getEncoded());
    }

    /**
     * 获取私钥的Base64字符串
     */
    public static String getPrivateKey(KeyPair kp) {
        return byte2Base64(kp.getPrivate().getEncoded());
    }

    /**
     * 获取私钥
     */
    public static PrivateKey string2PrivateKey(String content)
            throws Exception {
        byte[] keyBytes = base642Byte(content);
        // Expects the PKCS#8 bytes that getPrivateKey encodes; malformed or non-RSA key bytes make
        // generatePrivate throw InvalidKeySpecException.
        PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(keyBytes);
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        return keyFactory.generatePrivate(keySpec);
    }

    /**
     * 获得公钥
     */
    public static PublicKey string2PublicKey(String content) throws Exception {
        byte[] keyBytes = base642Byte(content);
        X509EncodedKeySpec keySpec = new X509EncodedKeySpec(keyBytes);
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        return keyFactory.generatePublic(keySpec);
    }

    /**
     * 私钥解密
     */
    public static byte[] privateDecrypt(byte[] data, PrivateKey privateKey)
            throws Exception {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, privateKey);
        // data must be one whole ciphertext block made by publicEncrypt with the matching public
        // key; a wrong key or altered bytes typically make doFinal throw BadPaddingException.
        return cipher.doFinal(data);
    }

    /**
     * 公钥加密
     */
    public static byte[] publicEncrypt(byte[] data, PublicKey publicKey)
            throws Exception {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        return cipher.doFinal(data);
    }


    /**
     * 转成Base64字符串
     */
    public static String byte2Base64(byte[] content) {
        return Base64.encodeBase64String(content);
    }

    /**
     * Base64字符串转成字节
     */
    public static byte[] base642Byte(String base64Str) throws IOException {
        return Base64.decodeBase64(base64Str);
    }


}

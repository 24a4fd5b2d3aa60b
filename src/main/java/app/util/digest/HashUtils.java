/*
 * Static helpers for MD5, SHA-1 and SHA-256 digests of strings, byte arrays and streams, returned
 * as raw bytes or as text from HexUtils. String input is first turned into bytes by StringCodec.
 * Each call obtains a fresh MessageDigest, so calls share no digest state.
 */
package app.util.digest;

import app.util.codec.HexUtils;
import app.util.codec.StringCodec;

import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class HashUtils {
    public static byte[] digestStream(MessageDigest digest, InputStream is) throws IOException {
        // Reads in 1024-byte chunks until read returns -1. Example: a 2500-byte stream is fed as
        // 1024, 1024 and 452 bytes. The stream is left open for the caller.
        byte[] bytes = new byte[1024];
        for (int num = is.read(bytes, 0, bytes.length); num > -1; num = is.read(bytes, 0, bytes.length)) {
            digest.update(bytes, 0, num);
        }
        // digest() finishes the hash and resets the MessageDigest.
        return digest.digest();
    }

    public static MessageDigest getInstance(String algorithm) {
        try {
            return MessageDigest.getInstance(algorithm);
        } catch (NoSuchAlgorithmException ex) {
            // The checked exception becomes an unchecked one, keeping only its message.
            throw new RuntimeException(ex.getMessage());
        }
    }

    public static MessageDigest md5Digest() {
        // MD5 results are 16 bytes long.
        return getInstance("MD5");
    }

    public static MessageDigest sha1Digest() {
        // "SHA" is the standard Java name for SHA-1, which gives 20-byte results.
        return getInstance("SHA");
    }

    public static MessageDigest sha256Digest() {
        // SHA-256 results are 32 bytes long.
        return getInstance("SHA-256");
    }

    public static byte[] toBytes(String message) {
        return StringCodec.toBytes(message);
    }

    public static byte[] md5Bytes(String message) {
        return md5Of(StringCodec.toBytes(message));
    }

    public static byte[] md5Of(byte[] message) {
        return md5Digest().digest(message);
    }

    public static byte[] md5Stream(InputStream source) throws IOException {
        return digestStream(md5Digest(), source);
    }

    public static String md5Hex(String message) {
        return HexUtils.toHexString(md5Bytes(message));
    }

    public static String md5HexStream(InputStream source) throws IOException {
        return HexUtils.toHexString(md5Stream(source));
    }

    public static byte[] sha1Bytes(String message) {
        return sha1Of(StringCodec.toBytes(message));
    }

    public static byte[] sha1Of(byte[] message) {
        return sha1Digest().digest(message);
    }

    public static byte[] sha1Stream(InputStream source) throws IOException {
        return digestStream(sha1Digest(), source);
    }

    public static String sha1Hex(String message) {
        return HexUtils.toHexString(sha1Bytes(message));
    }

    public static String sha1HexStream(InputStream source) throws IOException {
        return HexUtils.toHexString(sha1Stream(source));
    }

    public static byte[] sha256Bytes(String message) {
        return sha256Of(StringCodec.toBytes(message));
    }

    public static byte[] sha256Of(byte[] message) {
        return sha256Digest().digest(message);
    }

    public static byte[] sha256Stream(InputStream source) throws IOException {
        return digestStream(sha256Digest(), source);
    }

    public static String sha256Hex(String message) {
        return HexUtils.toHexString(sha256Bytes(message));
    }

    public static String sha256HexStream(InputStream source) throws IOException {
        return HexUtils.toHexString(sha256Stream(source));
    }
}

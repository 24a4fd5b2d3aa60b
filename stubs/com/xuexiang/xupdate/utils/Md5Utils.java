// Stand-in for XUpdate 1.1.x (not served): MD5 of a downloaded apk, and the check against the
// MD5 the server announced.
package com.xuexiang.xupdate.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class Md5Utils {

    private Md5Utils() {
    }

    /**
     * @return the lower-case hex MD5 of file, or null when the file is missing or unreadable
     */
    public static String getFileMD5(File file) {
        if (file == null || !file.isFile()) {
            return null;
        }
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                digest.update(buffer, 0, read);
            }
            byte[] bytes = digest.digest();
            StringBuilder sb = new StringBuilder(bytes.length * 2);
            for (byte b : bytes) {
                sb.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
            }
            return sb.toString();
        } catch (IOException | NoSuchAlgorithmException e) {
            return null;
        }
    }

    /**
     * @return true when file exists and its MD5 equals md5 (case ignored)
     */
    public static boolean isFileValid(String md5, File file) {
        if (md5 == null || md5.trim().isEmpty()) {
            return false;
        }
        String fileMd5 = getFileMD5(file);
        return fileMd5 != null && fileMd5.equalsIgnoreCase(md5.trim());
    }
}

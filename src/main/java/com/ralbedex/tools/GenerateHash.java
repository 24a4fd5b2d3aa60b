/*
 * Produces hex digests of strings and files through HashUtils, upper-casing the MD5 and file
 * results with StringUtil. The string SHA-1 and SHA-256 paths also pass the digest through
 * convertSha1, which cuts it into 8-character blocks and gives each to swap to reverse its
 * character pairs. The file methods open the path as a stream. On IOException they print the stack
 * trace and pass null to StringUtil.toUpperCase instead of a digest. All members are static and
 * keep no state.
 */
package com.ralbedex.tools;

import app.util.digest.HashUtils;

import java.io.FileInputStream;
import java.io.IOException;

public class GenerateHash
{
    /**
     * Hex digest lengths, at two characters per byte for 16-, 20- and 32-byte digests; convertSha1
     * accepts input only at the SHA-1 and SHA-256 lengths.
     */
    public final static int MD5Length = 32;
    public final static int Sha1Length = 40;
    public final static int Sha256Length = 64;

    /**
     * Reverses the order of the four two-character pairs in an 8-character string.
     */
    public static String swap(String str)
    {

        // Null or any length other than 8 returns null; convertSha1 only ever passes exact
        // 8-character blocks.
        if (str == null || str.length() != 8)
        {
            return null;
        }
        // Example: "12345678" becomes "78563412". The two characters inside each pair keep their
        // order, so only the four pairs are read back to front.
        char[] newAry = new char[8];
        newAry[0] = str.charAt(6);
        newAry[1] = str.charAt(7);
        newAry[2] = str.charAt(4);
        newAry[3] = str.charAt(5);
        newAry[4] = str.charAt(2);
        newAry[5] = str.charAt(3);
        newAry[6] = str.charAt(0);
        newAry[7] = str.charAt(1);
        return new String(newAry);
    }

    /**
     * Applies {@link #swap(String)} to each 8-character block of a 40- or 64-character hash.
     */
    public static String convertSha1(String sha1)
    {
        // Only a SHA-1 or SHA-256 hex digest is accepted; any other length returns null.
        if (sha1 == null || sha1.length() != Sha1Length && sha1.length() != Sha256Length)
        {
            return null;
        }
        String c = "";

        // For 40 or 64 characters this gives five or eight blocks; swap never sees a partial block.
        int n = sha1.length() / 8;
        for (int i = 0; i < n; i++)
        {
            String temp = sha1.substring(i * 8, i * 8 + 8);
            temp = swap(temp);
            // Each swapped block is appended at its original position, so block order is kept and
            // only the pairs inside each block move.
            c += temp;
        }
        return c;
    }

    public static String getMD5OfString(String str)
    {
        // The HashUtils result is upper-cased before returning; null input is left to HashUtils
        // and StringUtil.
        return StringUtil.toUpperCase(HashUtils.md5Hex(str));
    }

    public static String getMd5(String path)
    {
        String strMd5 = null;
        try
        {
            // HashUtils reads the stream. An IOException from opening or reading leaves strMd5
            // null, and that null goes on to StringUtil.toUpperCase.
            strMd5 = HashUtils.md5HexStream(new FileInputStream(path));
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        return StringUtil.toUpperCase(strMd5);
    }

    public static String getSha1(String path)
    {
        String strMd5 = null;
        try
        {
            strMd5 = HashUtils.sha1HexStream(new FileInputStream(path));
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        return StringUtil.toUpperCase(strMd5);
    }

    public static String getSha1OfString(String str)
    {
        // Null input returns null before hashing. Otherwise the SHA-1 hex is lower-cased and then
        // pair-swapped block by block in convertSha1, which keeps its 40-character length.
        return str == null ? null : convertSha1(HashUtils.sha1Hex(str).toLowerCase());
    }

    public static String getSha256(String path)
    {
        String strMd5 = null;
        try
        {
            strMd5 = HashUtils.sha256HexStream(new FileInputStream(path));
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        return StringUtil.toUpperCase(strMd5);
    }

    public static String getSha256OfString(String str)
    {
        // Follows the same path as getSha1OfString for SHA-256, but this 64-character hex is
        // upper-cased before convertSha1 splits it into eight blocks.
        return str == null ? null : convertSha1(HashUtils.sha256Hex(str).toUpperCase());
    }

}

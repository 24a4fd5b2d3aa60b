/*
 * Passes both paths to app.util2.ZipUtils.zipFolder and returns its result; an IOException reaches
 * the caller.
 */
package com.ixrera.xiaoyu.utils;

import java.io.IOException;

/**
 * Zips a file or folder into zipFilePath (app.util2.ZipUtils).
 */
public class ZipUtils {

    public static boolean zipFile(String srcFilePath, String zipFilePath) throws IOException {
        return app.util2.ZipUtils.zipFolder(srcFilePath, zipFilePath);
    }
}

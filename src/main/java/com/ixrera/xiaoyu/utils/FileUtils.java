/*
 * Deletes single files or a folder's contents, and writes bitmaps as JPEG files named by the
 * current time under Constant.IMAGE_PATH; the three methods share no state.
 */
package com.ixrera.xiaoyu.utils;

import android.content.Context;
import android.graphics.Bitmap;

import com.ixrera.xiaoyu.constant.Constant;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Temporary photo files of the real-name screens, kept under Constant.IMAGE_PATH.
 */
public class FileUtils {

    public static boolean deleteFile(String filePath) {
        if (filePath == null) {
            return false;
        }
        File file = new File(filePath);
        // Only a regular file is deleted; a folder, a missing path or a failed delete answers
        // false.
        return file.isFile() && file.delete();
    }

    /**
     * Deletes everything inside the folder, keeping the folder; true when nothing is left (also
     * when the folder does not exist).
     */
    public static boolean deleteAllInDir(String dirPath) {
        File dir = new File(dirPath);
        if (!dir.exists()) {
            return true;
        }
        if (!dir.isDirectory()) {
            return false;
        }
        // listFiles answers null when the folder cannot be read, which is then treated as already
        // empty.
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory()) {
                    // Subfolders are emptied depth-first and then removed; the first failure stops
                    // the walk and leaves the remaining entries in place.
                    if (!deleteAllInDir(file.getAbsolutePath()) || !file.delete()) {
                        return false;
                    }
                } else if (!file.delete()) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Writes the bitmap as a JPEG under Constant.IMAGE_PATH and answers its path.
     */
    public static String saveToFile(Context context, Bitmap bitmap) throws IOException {
        File dir = new File(Constant.IMAGE_PATH);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("Cannot create " + dir);
        }
        // Two saves in the same millisecond get the same name, and the second overwrites the
        // first.
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        return file.getAbsolutePath();
    }
}

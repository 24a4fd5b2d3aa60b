/*
 * Saves a bitmap to a file path as JPEG and reports the outcome as a boolean instead of throwing.
 */
package app.core.base.util;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageSaver {

    /**
     * Writes the bitmap as a JPEG (quality 100) to path, creating missing parent folders and
     * replacing an existing file. False when the bitmap is null or the file cannot be written.
     */
    public static boolean saveBitmap(String path, Bitmap bitmap) {
        if (bitmap == null || path == null) {
            return false;
        }
        File file = new File(path);
        File parent = file.getParentFile();
        // A missing parent that mkdirs cannot create gives false before any file is opened; an
        // existing parent is used as it is.
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            return false;
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // The result of compress decides the return value. An IOException from opening or
            // flushing gives false, while one on close is swallowed.
            boolean written = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            return written;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}

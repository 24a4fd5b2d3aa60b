/*
 * Returns the absolute path of the public DCIM directory when external storage is mounted, and
 * null otherwise; getStorageDir is an alias for the same lookup.
 */
package app.util2;

import android.os.Environment;

import java.io.File;

public class StorageUtils {
    public static String getDcimPath() {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File sdCardDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
            String dcimPath = sdCardDir.getAbsolutePath();
            return dcimPath;
        }
        return null;
    }

    public static String getStorageDir() {
        return getDcimPath();
    }
}

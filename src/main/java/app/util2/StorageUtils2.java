/*
 * Returns a directory path ending in the file separator: the public DCIM folder when external
 * storage is mounted, otherwise the app's internal cache directory.
 */
package app.util2;

import android.content.Context;
import android.os.Build;
import android.os.Environment;

import java.io.File;

public class StorageUtils2 {

    public static String getCameraDirectory(Context context) {
        String cachePath;
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {

            // Both branches resolve the same folder, because Environment.DIRECTORY_DCIM is "DCIM".
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                cachePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath() + File.separator;
            } else {
                cachePath = Environment.getExternalStoragePublicDirectory("DCIM").getAbsolutePath() + File.separator;
            }

        } else {
            cachePath = context.getCacheDir().getAbsolutePath() + File.separator;
        }
        return cachePath;
    }


}

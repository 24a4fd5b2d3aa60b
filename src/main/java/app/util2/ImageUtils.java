/*
 * Makes saved files visible to media apps by handing their path to the system media scanner.
 */
package app.util2;

import android.content.Context;
import android.media.MediaScannerConnection;

public class ImageUtils {

    /**
     * Asks the media scanner to index a saved file, so galleries show it without a reboot.
     */
    public static void scanMediaFile(Context context, String path) {
        // The application context keeps the scan from holding an activity. Null MIME types let the
        // scanner infer the type from the extension, and the null callback means no completion
        // notice.
        MediaScannerConnection.scanFile(context.getApplicationContext(), new String[]{path}, null, null);
    }
}

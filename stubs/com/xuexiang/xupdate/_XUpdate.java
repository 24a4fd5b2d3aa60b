// Stand-in for XUpdate 1.1.x (not served): the updater's internal helpers the app calls
// (startInstallApk) and the failure reporting shared by an update run.
package com.xuexiang.xupdate;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.xuexiang.xupdate.entity.UpdateError;

import java.io.File;

public final class _XUpdate {

    private static final String TAG = "XUpdate";
    private static final String APK_MIME_TYPE = "application/vnd.android.package-archive";

    private static volatile boolean sIsCheckingUpdate;

    private _XUpdate() {
    }

    static boolean isCheckingUpdate() {
        return sIsCheckingUpdate;
    }

    public static void setCheckingUpdate(boolean checking) {
        sIsCheckingUpdate = checking;
    }

    /**
     * Opens the system installer for apkFile.
     *
     * @return true when the installer was started
     */
    public static boolean startInstallApk(Context context, File apkFile) {
        if (context == null || apkFile == null || !apkFile.isFile()) {
            onUpdateError(UpdateError.ERROR.INSTALL_FAILED, "No apk file to install");
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(apkUri(context, apkFile), APK_MIME_TYPE);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException | SecurityException e) {
            onUpdateError(UpdateError.ERROR.INSTALL_FAILED, e.getMessage());
            return false;
        }
    }

    /** A content uri through the app's FileProvider (authority "<package>.fileprovider") where declared. */
    private static Uri apkUri(Context context, File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                // This stub fixes the authority to "<package>.fileprovider" and falls back to a
                // file uri when that provider is missing. The library installs through its own
                // provider instead, declared as "<package>.updateFileProvider".
                return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
            } catch (IllegalArgumentException e) {
                log("No FileProvider for " + file + ", using a file uri");
            }
        }
        return Uri.fromFile(file);
    }

    public static void onUpdateError(int code) {
        onUpdateError(new UpdateError(code));
    }

    public static void onUpdateError(int code, String message) {
        onUpdateError(new UpdateError(code, message));
    }

    public static void onUpdateError(UpdateError error) {
        log("update error: " + error);
        if (XUpdate.get().mOnUpdateFailureListener != null) {
            XUpdate.get().mOnUpdateFailureListener.onFailure(error);
        }
    }

    static void log(String message) {
        if (XUpdate.get().mIsDebug) {
            Log.d(TAG, message);
        }
    }
}

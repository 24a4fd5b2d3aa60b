// Stand-in for XUpdate 1.1.x (not served): listener of UpdateManager.download(url, listener).
package com.xuexiang.xupdate.service;

import java.io.File;

public interface OnFileDownloadListener {
    void onStart();

    /**
     * @param progress what the app's IUpdateHttpService reports as progress, passed on unchanged
     * @param total    the total size reported with it
     */
    void onProgress(float progress, long total);

    /**
     * @return true to let the updater install the file itself, false when the app handles it
     */
    boolean onCompleted(File file);

    void onError(Throwable throwable);
}

// Stand-in for XUpdate 1.1.x (not served): the network layer the app hands to XUpdate
// (the app's OkHttpUpdateHttpServiceImpl implements it).
package com.xuexiang.xupdate.proxy;

import java.io.File;
import java.util.Map;

public interface IUpdateHttpService {

    /** GET the version information from url with params; the answer goes to callBack. */
    void asyncGet(String url, Map<String, Object> params, Callback callBack);

    /** POST params to url for the version information; the answer goes to callBack. */
    void asyncPost(String url, Map<String, Object> params, Callback callBack);

    /** Download url into the folder path under fileName, reporting through callback. */
    void download(String url, String path, String fileName, DownloadCallback callback);

    /** Stop the download of url, if one is running. */
    void cancelDownload(String url);

    interface Callback {
        void onSuccess(String result);

        void onError(Throwable throwable);
    }

    interface DownloadCallback {
        void onStart();

        void onProgress(float progress, long total);

        void onSuccess(File file);

        void onError(Throwable throwable);
    }
}

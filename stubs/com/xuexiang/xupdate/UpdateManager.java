// Stand-in for XUpdate 1.1.x (not served): one update run, built by XUpdate.newBuild(context):
// check (update()) or download (download(url, listener)) through the app's IUpdateHttpService.
package com.xuexiang.xupdate;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.entity.UpdateError;
import com.xuexiang.xupdate.proxy.IUpdateChecker;
import com.xuexiang.xupdate.proxy.IUpdateHttpService;
import com.xuexiang.xupdate.proxy.IUpdateParser;
import com.xuexiang.xupdate.proxy.IUpdateProxy;
import com.xuexiang.xupdate.proxy.IUpdatePrompter;
import com.xuexiang.xupdate.proxy.impl.DefaultUpdateChecker;
import com.xuexiang.xupdate.service.OnFileDownloadListener;
import com.xuexiang.xupdate.utils.UpdateUtils;

import java.io.File;
import java.util.Map;
import java.util.TreeMap;

public class UpdateManager implements IUpdateProxy {

    /** Folder under the apk cache dir for a download whose version is not known. */
    static final String UNKNOWN_VERSION_DIR = "unknown_version";
    /** File name for a download url that does not name an apk. */
    static final String DEFAULT_APK_NAME = "temp.apk";

    private final Context mContext;
    private final String mUpdateUrl;
    private final Map<String, Object> mParams;
    private final String mApkCacheDir;
    private final IUpdateChecker mUpdateChecker;
    private final IUpdateParser mUpdateParser;
    private final IUpdatePrompter mUpdatePrompter;
    private final IUpdateHttpService mUpdateHttpService;
    private final boolean mIsGet;
    private final boolean mIsWifiOnly;
    private final boolean mIsAutoMode;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private String mDownloadingUrl;

    private UpdateManager(Builder builder) {
        mContext = builder.context;
        mUpdateUrl = builder.updateUrl;
        mParams = builder.params;
        mApkCacheDir = builder.apkCacheDir;
        mUpdateChecker = builder.updateChecker != null ? builder.updateChecker : new DefaultUpdateChecker();
        mUpdateParser = builder.updateParser;
        mUpdatePrompter = builder.updatePrompter;
        mUpdateHttpService = XUpdate.get().mUpdateHttpService;
        mIsGet = builder.isGet;
        mIsWifiOnly = builder.isWifiOnly;
        mIsAutoMode = builder.isAutoMode;
    }

    /** Checks the update url for a new version and prompts for it. */
    public void update() {
        _XUpdate.log("update check: " + mUpdateUrl);
        if (_XUpdate.isCheckingUpdate()) {
            _XUpdate.onUpdateError(UpdateError.ERROR.CHECK_UPDATING);
            return;
        }
        if (mIsWifiOnly) {
            if (!UpdateUtils.checkWifi(mContext)) {
                _XUpdate.onUpdateError(UpdateError.ERROR.CHECK_NO_WIFI);
                return;
            }
        } else if (!UpdateUtils.checkNetwork(mContext)) {
            _XUpdate.onUpdateError(UpdateError.ERROR.CHECK_NO_NETWORK);
            return;
        }
        if (TextUtils.isEmpty(mUpdateUrl)) {
            _XUpdate.onUpdateError(UpdateError.ERROR.CHECK_NET_REQUEST, "No update url set");
            return;
        }
        _XUpdate.setCheckingUpdate(true);
        mUpdateChecker.onBeforeCheck();
        mUpdateChecker.checkVersion(mIsGet, mUpdateUrl, mParams, this);
    }

    /**
     * Downloads url into the apk cache dir (its "unknown_version" folder, as temp.apk unless the
     * url names an apk file).
     */
    public void download(String url, OnFileDownloadListener downloadListener) {
        UpdateEntity entity = new UpdateEntity().setHasUpdate(true).setDownloadUrl(url);
        startDownload(entity, downloadListener);
    }

    @Override
    public Context getContext() {
        return mContext;
    }

    @Override
    public String getUrl() {
        return mUpdateUrl;
    }

    @Override
    public IUpdateHttpService getIUpdateHttpService() {
        return mUpdateHttpService;
    }

    @Override
    public UpdateEntity parseJson(String json) throws Exception {
        if (mUpdateParser == null) {
            throw new IllegalStateException("No IUpdateParser set");
        }
        UpdateEntity entity = mUpdateParser.parseJson(json);
        if (entity != null && entity.getApkCacheDir() == null) {
            entity.setApkCacheDir(mApkCacheDir);
        }
        return entity;
    }

    @Override
    public void findNewVersion(UpdateEntity updateEntity) {
        _XUpdate.log("new version found: " + updateEntity);
        if (mIsAutoMode) {
            startDownload(updateEntity, null);
        } else if (mUpdatePrompter != null) {
            mUpdatePrompter.showPrompt(updateEntity, this);
        } else {
            _XUpdate.onUpdateError(UpdateError.ERROR.PROMPT_UNKNOWN, "No IUpdatePrompter set");
        }
    }

    @Override
    public void noNewVersion(Throwable throwable) {
        mUpdateChecker.noNewVersion(throwable);
    }

    @Override
    public void startDownload(final UpdateEntity updateEntity, final OnFileDownloadListener downloadListener) {
        final String url = updateEntity.getDownloadUrl();
        if (mUpdateHttpService == null) {
            fail(downloadListener, new UpdateError(UpdateError.ERROR.DOWNLOAD_FAILED, "No IUpdateHttpService set"));
            return;
        }
        if (TextUtils.isEmpty(url)) {
            fail(downloadListener, new UpdateError(UpdateError.ERROR.DOWNLOAD_FAILED, "No download url"));
            return;
        }
        String baseDir = updateEntity.getApkCacheDir() != null ? updateEntity.getApkCacheDir() : mApkCacheDir;
        if (TextUtils.isEmpty(baseDir)) {
            File cache = mContext.getExternalCacheDir() != null ? mContext.getExternalCacheDir() : mContext.getCacheDir();
            baseDir = new File(cache, "xupdate").getAbsolutePath();
        }
        String versionDir = TextUtils.isEmpty(updateEntity.getVersionName()) ? UNKNOWN_VERSION_DIR : updateEntity.getVersionName();
        File dir = new File(baseDir, versionDir);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            fail(downloadListener, new UpdateError(UpdateError.ERROR.CHECK_APK_CACHE_DIR_EMPTY, "Cannot create " + dir));
            return;
        }
        mDownloadingUrl = url;
        _XUpdate.log("download " + url + " into " + dir);
        mUpdateHttpService.download(url, dir.getAbsolutePath(), apkFileName(url), new IUpdateHttpService.DownloadCallback() {
            @Override
            public void onStart() {
                runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        if (downloadListener != null) {
                            downloadListener.onStart();
                        }
                    }
                });
            }

            @Override
            public void onProgress(final float progress, final long total) {
                runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        if (downloadListener != null) {
                            downloadListener.onProgress(progress, total);
                        }
                    }
                });
            }

            @Override
            public void onSuccess(final File file) {
                runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        mDownloadingUrl = null;
                        boolean install = downloadListener == null || downloadListener.onCompleted(file);
                        if (install) {
                            _XUpdate.startInstallApk(mContext, file);
                        }
                    }
                });
            }

            @Override
            public void onError(final Throwable throwable) {
                runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        mDownloadingUrl = null;
                        fail(downloadListener, new UpdateError(UpdateError.ERROR.DOWNLOAD_FAILED,
                                throwable != null ? throwable.getMessage() : null, throwable));
                    }
                });
            }
        });
    }

    @Override
    public void cancelDownload() {
        if (mUpdateHttpService != null && mDownloadingUrl != null) {
            mUpdateHttpService.cancelDownload(mDownloadingUrl);
            mDownloadingUrl = null;
        }
    }

    private void fail(OnFileDownloadListener downloadListener, UpdateError error) {
        if (downloadListener != null) {
            downloadListener.onError(error);
        }
        _XUpdate.onUpdateError(error);
    }

    static String apkFileName(String url) {
        String path = url;
        int query = path.indexOf('?');
        if (query >= 0) {
            path = path.substring(0, query);
        }
        String name = path.substring(path.lastIndexOf('/') + 1);
        return name.toLowerCase().endsWith(".apk") ? name : DEFAULT_APK_NAME;
    }

    private void runOnMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mMainHandler.post(runnable);
        }
    }

    public static class Builder {
        final Context context;
        String updateUrl;
        final Map<String, Object> params = new TreeMap<>();
        String apkCacheDir;
        IUpdateChecker updateChecker;
        IUpdateParser updateParser;
        IUpdatePrompter updatePrompter;
        boolean isGet;
        boolean isWifiOnly;
        boolean isAutoMode;

        Builder(Context context) {
            this.context = context;
            XUpdate global = XUpdate.get();
            params.putAll(global.mParams);
            isGet = global.mIsGet;
            isWifiOnly = global.mIsWifiOnly;
            isAutoMode = global.mIsAutoMode;
        }

        public Builder updateUrl(String updateUrl) {
            this.updateUrl = updateUrl;
            return this;
        }

        public Builder apkCacheDir(String apkCacheDir) {
            this.apkCacheDir = apkCacheDir;
            return this;
        }

        public Builder updateChecker(IUpdateChecker updateChecker) {
            this.updateChecker = updateChecker;
            return this;
        }

        public Builder updateParser(IUpdateParser updateParser) {
            this.updateParser = updateParser;
            return this;
        }

        public Builder updatePrompter(IUpdatePrompter updatePrompter) {
            this.updatePrompter = updatePrompter;
            return this;
        }

        public UpdateManager build() {
            return new UpdateManager(this);
        }

        /** Builds the run and checks for a new version. */
        public void update() {
            build().update();
        }
    }
}

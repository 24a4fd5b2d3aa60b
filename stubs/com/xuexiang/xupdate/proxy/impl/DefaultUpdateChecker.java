// Stand-in for XUpdate 1.1.x (not served): the version checker that asks the server through the
// app's IUpdateHttpService, parses the answer with the app's parser and hands a new version on.
package com.xuexiang.xupdate.proxy.impl;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.xuexiang.xupdate._XUpdate;
import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.entity.UpdateError;
import com.xuexiang.xupdate.proxy.IUpdateChecker;
import com.xuexiang.xupdate.proxy.IUpdateHttpService;
import com.xuexiang.xupdate.proxy.IUpdateProxy;

import java.util.Map;

public class DefaultUpdateChecker implements IUpdateChecker {

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void onBeforeCheck() {
    }

    /**
     * Unlike the library, this stub does not first report CHECK_UPDATING when a download or prompt
     * is already under way; it always sends the request.
     */
    @Override
    public void checkVersion(boolean isGet, String url, Map<String, Object> params, final IUpdateProxy updateProxy) {
        IUpdateHttpService httpService = updateProxy.getIUpdateHttpService();
        if (httpService == null) {
            finishCheck();
            _XUpdate.onUpdateError(UpdateError.ERROR.CHECK_NET_REQUEST, "No IUpdateHttpService set");
            return;
        }
        IUpdateHttpService.Callback callback = new IUpdateHttpService.Callback() {
            @Override
            public void onSuccess(final String result) {
                // The service may answer on any thread; the prompter shows UI, so go to the main thread.
                runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        finishCheck();
                        processCheckResult(result, updateProxy);
                    }
                });
            }

            @Override
            public void onError(final Throwable throwable) {
                runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        finishCheck();
                        _XUpdate.onUpdateError(UpdateError.ERROR.CHECK_NET_REQUEST,
                                throwable != null ? throwable.getMessage() : null);
                    }
                });
            }
        };
        if (isGet) {
            httpService.asyncGet(url, params, callback);
        } else {
            httpService.asyncPost(url, params, callback);
        }
    }

    private void finishCheck() {
        _XUpdate.setCheckingUpdate(false);
        onAfterCheck();
    }

    @Override
    public void onAfterCheck() {
    }

    @Override
    public void processCheckResult(String result, IUpdateProxy updateProxy) {
        if (TextUtils.isEmpty(result)) {
            _XUpdate.onUpdateError(UpdateError.ERROR.CHECK_JSON_EMPTY);
            return;
        }
        UpdateEntity entity;
        try {
            entity = updateProxy.parseJson(result);
        } catch (Exception e) {
            _XUpdate.onUpdateError(UpdateError.ERROR.CHECK_PARSE, e.getMessage());
            return;
        }
        if (entity == null) {
            _XUpdate.onUpdateError(UpdateError.ERROR.CHECK_PARSE, "Parser returned no version information");
            return;
        }
        // The library also drops an ignored version here and reports an empty apk cache folder as
        // 2008. This stub skips both and hands on every found version.
        if (entity.isHasUpdate()) {
            updateProxy.findNewVersion(entity);
        } else {
            updateProxy.noNewVersion(null);
        }
    }

    @Override
    public void noNewVersion(Throwable throwable) {
        _XUpdate.onUpdateError(UpdateError.ERROR.CHECK_NO_NEW_VERSION,
                throwable != null ? throwable.getMessage() : null);
    }

    private void runOnMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mMainHandler.post(runnable);
        }
    }
}

/*
 * Loads update info for the version screen with a ServerStatusRequest and passes it to the view.
 * Loading is shown before the request and hidden on every outcome. A reply with Message.ok has its
 * obj parsed as AppUpdate JSON, any other code becomes a mapped error message, and a transport
 * failure becomes the request-error message.
 */
package com.ixrera.lock.module.version;

import android.text.TextUtils;

import app.api.home.ServerStatusRequest;
import app.net.EmptyObserver;
import app.util.JsonUtils;
import app.util2.ErrorMessageMapper;

import com.ralbedex.sharedata.Message;
import com.ixrera.lock.base.YMBasePresenter;
import com.ixrera.lock.model.entity.ApiResponse;
import com.ixrera.lock.model.entity.AppUpdate;
import com.ixrera.xiaoyu.R;

/**
 * Asks the server for the app's update info; the reply's obj holds it as JSON.
 */
public class VersionPresenter extends YMBasePresenter<VersionView> {

    public VersionPresenter(VersionView view) {
        super(view);
    }

    public void loadAppUpdate() {
        view.showLoading();
        new ServerStatusRequest(new EmptyObserver<ApiResponse>() {
            @Override
            public void onNext(ApiResponse apiResponse) {
                view.hideLoading();
                if (apiResponse.getRet() == Message.ok) {
                    AppUpdate appUpdate = null;
                    // An empty or null obj leaves appUpdate null, which the view shows as already
                    // up to date.
                    if (!TextUtils.isEmpty(apiResponse.getObj())) {
                        appUpdate = JsonUtils.fromJson(apiResponse.getObj(), AppUpdate.class);
                    }
                    view.showAppUpdate(appUpdate);
                } else {
                    int errorRes = ErrorMessageMapper.getErrorStringRes(apiResponse.getRet());
                    view.showMessageRes(errorRes);
                }
            }

            @Override
            public void onError(Throwable e) {
                view.hideLoading();
                view.showMessageRes(R.string.request_error);
            }
        }, clearSession()).execute();
    }
}

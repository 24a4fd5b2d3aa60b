/*
 * Sends the provider change for one lock, built from the view's session values, home id, serial
 * and selected provider, and reports the outcome back to the view. On success the view moves to
 * the switching screen. A server error code is mapped to a message resource, and a failed request
 * shows the generic request error. Loading is hidden first in every case.
 */
package com.ixrera.lock.module.lock.switchs;

import app.api.home.SetNetworkRequest;
import app.net.EmptyObserver;
import app.util2.ErrorMessageMapper;

import com.ralbedex.sharedata.Message;
import com.ixrera.lock.base.YMBasePresenter;
import com.ixrera.lock.model.entity.ApiResponse;
import com.ixrera.xiaoyu.R;

/**
 * Sends the lock's new network provider to the server, which then switches the lock over.
 */
public class NetworkProviderPresenter extends YMBasePresenter<NetworkProviderView> {

    public NetworkProviderPresenter(NetworkProviderView view) {
        super(view);
    }

    public void changeProvider() {
        view.showLoading();
        // The home id and the provider number are sent as decimal strings; for example, provider 1
        // is sent as "1".
        new SetNetworkRequest(view.getUserName(), view.getSessionId(), view.getUserPhone(),
                String.valueOf(view.getHome().getId()), view.getSerial(), String.valueOf(view.getSelectedProvider()),
                new EmptyObserver<ApiResponse>() {
                    @Override
                    public void onNext(ApiResponse apiResponse) {
                        view.hideLoading();
                        if (apiResponse.getRet() == Message.ok) {
                            // Only a success code moves on. Otherwise the view stays on this
                            // screen with a message, so confirm can be pressed again.
                            view.onNetworkChanging();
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

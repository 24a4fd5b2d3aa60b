/*
 * Sends a device refresh command for the lock the view shows and reports the outcome as a message.
 * refreshCommend reads the lock from the view and stops with a data error unless both its home and
 * home lock exist. It then shows loading and builds a DeviceSyncRequest from the session's user
 * name, session id and phone, plus the home id and the lock serial number. The observer hides
 * loading on every outcome and turns the reply into a success message, a mapped error message or
 * the request-error message.
 */
package com.ixrera.lock.module.main.lockdevice.alock;

import app.api.home.DeviceSyncRequest;
import app.lock.detail2.DetailMarker;
import app.lock.detail2.DetailView;
import app.net.EmptyObserver;
import app.util2.ErrorMessageMapper;

import com.ralbedex.sharedata.Home;
import com.ralbedex.sharedata.HomeLock;
import com.ralbedex.sharedata.Message;
import com.ixrera.lock.base.YMBasePresenter;
import com.ixrera.lock.model.entity.ApiResponse;
import com.ixrera.lock.model.entity.YMLock;
import com.ixrera.xiaoyu.R;

/**
 * Drives the single-lock card of the lock tab: sends the device refresh command for its lock.
 */
public class ALockPresenter extends YMBasePresenter<DetailView> implements DetailMarker {

    public ALockPresenter(DetailView view) {
        super(view);
    }

    /**
     * 刷新指令
     */
    public void refreshCommend() {
        // The view may not hold a lock yet; a null lock leaves home and homeLock null and so ends
        // in the data error below.
        YMLock ymLock = view.lock();

        Home home = null;
        HomeLock homeLock = null;
        if (ymLock != null) {
            home = ymLock.getHome();
            homeLock = ymLock.getHomeLock();
        }
        // Both home and home lock are needed, for the home id and the lock serial number.
        if (home == null || homeLock == null) {
            view.showMessageRes(R.string.data_error);
            return;
        }

        view.showLoading();
        new DeviceSyncRequest(view.getUserName(), view.getSessionId(), view.getUserPhone(), home.getId() + "", homeLock.getSerialNumber(), new EmptyObserver<ApiResponse>() {
            @Override
            public void onNext(ApiResponse apiResponse) {
                view.hideLoading();
                if (apiResponse.getRet() == Message.ok) {
                    view.showMessageRes(R.string.refresh_commend_success);
                } else {
                    // Any reply code other than Message.ok is shown through the string resource
                    // the mapper returns for that code.
                    int errorString = ErrorMessageMapper.getErrorStringRes(apiResponse.getRet());
                    view.showMessageRes(errorString);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                view.hideLoading();
                view.showMessageRes(R.string.request_error);
            }
        }, clearSession()).execute();
    }
}

/*
 * Loads a smart lock's binding data and sends a refresh command for the lock shown by a
 * BindingView, reporting progress and results through that view. Both requests follow one pattern:
 * check the lock data from view.getYmLock(), show loading, and run the request with the user's
 * name, session and phone. Each response then hides loading and shows a string resource chosen
 * from the response code. loadBindingInfo passes a parsed result to handleBindingInfo, which
 * caches it in HomeDataStore and hands the people and this lock's entry to view.bindPersons.
 */
package com.ixrera.lock.module.lock.main;

import app.api.home.DeviceSyncRequest;
import app.api.home.HomeRequest;
import app.data.HomeDataStore;
import app.ui.lock.binding.BindingMarker;
import app.ui.lock.binding.BindingView;
import app.util2.ErrorMessageMapper;
import app.net.EmptyObserver;

import com.ralbedex.entity.SmartLockBindingInfo;
import com.ralbedex.entity.SmartLockBindingItemInfo;
import com.ralbedex.sharedata.Home;
import com.ralbedex.sharedata.HomeLock;
import com.ralbedex.sharedata.Message;
import com.ixrera.lock.base.YMBasePresenter;
import com.ixrera.lock.model.entity.ApiResponse;
import com.ixrera.lock.model.entity.YMLock;
import com.ixrera.xiaoyu.R;

public class LockMainPresenter extends YMBasePresenter<BindingView> implements BindingMarker {

    public LockMainPresenter(BindingView view) {
        super(view);
    }

    /**
     * 加载锁绑定信息
     */
    public void loadBindingInfo() {
        // The lock and its home must both be present. The home id is sent as text, so id 42
        // becomes "42".
        YMLock ymLock = view.getYmLock();

        if (ymLock == null || ymLock.getHome() == null) {
            view.showMessageRes(R.string.data_error);
            return;
        }
        view.showLoading();
        new HomeRequest(view.getUserName(), view.getSessionId(), view.getUserPhone(), ymLock.getHome().getId() + "", new EmptyObserver<ApiResponse>() {
            @Override
            public void onNext(ApiResponse apiResponse) {
                view.hideLoading();
                // Only Message.ok leads to parsing; any other code is mapped by ErrorMessageMapper
                // to a message resource.
                if (apiResponse.getRet() == Message.ok) {
                    SmartLockBindingInfo smartLockBindingInfo = SmartLockBindingInfo.parse(apiResponse.getObj());
                    if (smartLockBindingInfo == null) {
                        // A payload that cannot be parsed is reported through onError, so it shows
                        // the same request_error message as a failed request.
                        onError(null);
                    } else {
                        handleBindingInfo(smartLockBindingInfo);
                    }
                } else {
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

    /**
     * 处理绑定信息
     *
     * @param smartLockBindingInfo 绑定信息
     */
    public final void handleBindingInfo(SmartLockBindingInfo smartLockBindingInfo) {
        // The whole response is cached before any checks, so the store is updated even when no
        // entry for this lock is found.
        HomeDataStore.getInstance().addBindingInfo(smartLockBindingInfo);
        HomeDataStore.getInstance().putPeople(smartLockBindingInfo.getPeople());

        // Expects getYmLock() to be non-null. loadBindingInfo checks this before sending its
        // request, but a direct call to this method has no such check.
        YMLock ymLock = view.getYmLock();
        if (ymLock.getHomeLock() == null || smartLockBindingInfo.getBindingInfoList() == null) {
            view.showMessageRes(R.string.data_error);
            return;
        }

        HomeLock homeLock = ymLock.getHomeLock();
        SmartLockBindingItemInfo temItemInfo;
        // Picks the first entry whose lock id equals the home lock's id and skips entries without
        // a lock. For example, with lock id 7 and entries for locks 3 and 7, the entry for 7 is
        // bound and the method returns, so any later entry for 7 is ignored.
        for (SmartLockBindingItemInfo itemInfo : smartLockBindingInfo.getBindingInfoList()) {
            if (itemInfo.getLock() == null || homeLock.getLockId() != itemInfo.getLock().getLockid()) {
                continue;
            }
            temItemInfo = itemInfo;
            view.bindPersons(smartLockBindingInfo.getPeople(), temItemInfo);
            return;
        }
        // Reached when no entry matched, including when the list is empty.
        view.showMessageRes(R.string.data_error);
    }

    /**
     * 发送刷新锁指令请求
     */
    public void refreshCommend() {
        YMLock ymLock = view.getYmLock();

        // Both home and homeLock are required here because the request also carries the lock's
        // serial number.
        Home home = null;
        HomeLock homeLock = null;
        if (ymLock != null) {
            home = ymLock.getHome();
            homeLock = ymLock.getHomeLock();
        }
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

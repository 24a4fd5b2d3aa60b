/*
 * Requests the locks and bound people of one home from the server and passes the answer to the
 * lock list view. onRequestData sends the device id, session id, home id and current user id
 * through queryLocksAndPeople, and the result is handled on the main thread. A ret equal to
 * Message.ok is parsed from obj into SmartLockBindingInfo; any other ret goes to showErrorMsg, and
 * a failed call shows a cannot-connect toast. bindView must come before a request, unbindView
 * cancels running requests, and onDestroy drops the view.
 */
package com.ixrera.xiaoyu.ui.lock_device.lock_list_fragment;

import com.ralbedex.entity.SmartLockBindingInfo;
import com.ralbedex.sharedata.Message;
import com.ralbedex.tools.ObjectSerialize;
import com.ixrera.xiaoyu.R;
import com.ixrera.xiaoyu.api.ApiManager;
import com.ixrera.xiaoyu.base.BaseApplication;
import com.ixrera.xiaoyu.base.BasePresenter;
import com.ixrera.xiaoyu.base.ImpBaseView;
import com.ixrera.xiaoyu.base.RxSchedulerHelper;
import com.ixrera.xiaoyu.utils.CommonUtils;
import com.ixrera.xiaoyu.utils.GlobalParams;
import com.ixrera.xiaoyu.utils.LogUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Loads the locks and bound people of the home being polled (the view's getHomeId) for the lock
 * list. On an answer the view's polling is first moved on to the next lock, then the data is
 * handed over, and handling it starts the next poll.
 */
public class LockListPresenter extends BasePresenter implements LockListContract.Presenter {
    /**
     * Set by bindView and cleared only by onDestroy; unbindView leaves it in place.
     */
    private LockListContract.View mView;

    @Override
    public void bindView(ImpBaseView view) {
        mView = (LockListContract.View) view;
    }

    @Override
    public void unbindView() {
        // Disposing the subscriptions collected by addDisposable keeps late answers from reaching
        // a view that is going away.
        dispose();
    }

    @Override
    public void onDestroy() {
        mView = null;
    }

    @Override
    public void onRequestData() {
        // Without a bound view there is nothing to read the parameters from, so no request is
        // made.
        if (mView == null) return;
        Map<String, String> params = new HashMap<>(CommonUtils.initialCapacity(4));
        params.put("deviceid", mView.getDeviceID());
        params.put("sessionId", GlobalParams.getSessionId());
        params.put("homeId", "" + mView.getHomeId());
        params.put("operatorId", "" + BaseApplication.getInstance().getCurrentUser().getUserId());
        ApiManager.getInstance().getBaseApi().queryLocksAndPeople(params)
                .compose(RxSchedulerHelper.ioMain()).subscribe(new Observer<Object>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(Object response) {
                // Every outcome closes the loading state, since onNext, onError and onComplete
                // each call closeLoading.
                mView.closeLoading();
                try {
                    // The response arrives as a plain Object, so it is serialised back to JSON
                    // text to read the ret code and the obj payload.
                    JSONObject jsonObject = new JSONObject(ObjectSerialize.serialize(response));
                    if (Message.ok == jsonObject.getInt("ret")) {
                        SmartLockBindingInfo smartLockBindingInfo = SmartLockBindingInfo.parse(jsonObject.getString("obj"));
                        // Polling is stopped before the data is handed over, and only on a
                        // successful answer; an error code does not call stopPolling.
                        mView.stopPolling();
                        mView.responseData(smartLockBindingInfo);
                    } else {
                        mView.showErrorMsg(jsonObject.getInt("ret"));
                    }
                } catch (Exception e) {
                    // A malformed answer is only logged; the view gets neither data nor an error
                    // call.
                    LogUtils.v("onRequestData", e.toString() + "  response:" + response);
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.closeLoading();
                LogUtils.e("Request--->", "onError", e);
                mView.showToastMsg(R.string.cannotconnectserver);
            }

            @Override
            public void onComplete() {
                mView.closeLoading();
            }
        });
    }
}

/*
 * Loads and refreshes a home's lock bindings for the device-management screen. onRequestData
 * queries locks and people, and synchronizationLock asks the server to re-sync one lock by serial
 * number; both build parameters from the view, the session and the current user, then parse the
 * reply into SmartLockBindingInfo for the view. Subscriptions go to addDisposable, unbindView
 * calls dispose, and onDestroy drops the view.
 */
package com.ixrera.xiaoyu.ui.lock_device.device_management;

import com.ralbedex.entity.SmartLock;
import com.ralbedex.entity.SmartLockBindingInfo;
import com.ralbedex.entity.SmartLockBindingItemInfo;
import com.ralbedex.sharedata.Message;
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

public class DeviceManagementPresenter extends BasePresenter implements DeviceManagementContract.Presenter {
    /**
     * Set by bindView and cleared only by onDestroy; unbindView leaves it in place.
     */
    private DeviceManagementContract.View mView;

    @Override
    public void bindView(ImpBaseView view) {
        mView = (DeviceManagementContract.View) view;
    }

    @Override
    public void unbindView() {
        dispose();
    }

    @Override
    public void onDestroy() {
        mView = null;
    }

    @Override
    public void onRequestData() {
        if (mView == null) return;
        Map params = new HashMap<>(CommonUtils.initialCapacity(4));
        params.put("deviceid", mView.getDeviceID());
        params.put("sessionId", GlobalParams.getSessionId());
        // Concatenation sends the numeric ids as decimal text, e.g. home 12 goes out as "12".
        params.put("homeId", "" + mView.getHomeId());
        params.put("operatorId", "" + BaseApplication.getInstance().getCurrentUser().getUserId());
        // 日志中不输出sessionId
        Map logParams = new HashMap<>(params);
        // Only the copy loses sessionId; the request map still carries it.
        logParams.remove("sessionId");
        LogUtils.showLog(logParams.toString());
        ApiManager.getInstance().getBaseApi().queryLocksAndPeople(params)
                .compose(RxSchedulerHelper.ioMain()).subscribe(new Observer<Object>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(Object response) {
                // Closed before parsing, so the dialog goes away even for an error code or an
                // unparseable reply.
                mView.closeLoading();
                try {
                    JSONObject jsonObject = new JSONObject(String.valueOf(response));
                    // Accepted only when ret equals Message.ok; obj then holds the binding data as
                    // a JSON string, and any other ret goes to showErrorMsg as a code.
                    if (Message.ok == jsonObject.getInt("ret")) {
                        SmartLockBindingInfo smartLockBindingInfo = SmartLockBindingInfo.parse(jsonObject.getString("obj"));
                        mView.responseData(smartLockBindingInfo);
                    } else {
                        mView.showErrorMsg(jsonObject.getInt("ret"));
                    }
                } catch (Exception e) {
                    // Malformed JSON or a missing ret or obj key ends here and is only logged with
                    // the raw reply, so the view gets neither data nor an error.
                    LogUtils.v("onRequestData", e.toString() + "  response:" + response);
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.closeLoading();
                LogUtils.e("Request--->", "onError", e);
                // Transport failures show a fixed cannot-connect toast instead of a server code.
                mView.showToastMsg(R.string.cannotconnectserver);
            }

            @Override
            public void onComplete() {
                // closeLoading can run twice for one request, after onNext and here, so the view
                // must tolerate repeat calls.
                mView.closeLoading();
            }
        });
    }

    @Override
    public void synchronizationLock() {
        if (mView == null) return;
        SmartLockBindingItemInfo bindingItemInfo = mView.getLockBindingItemInfo();
        SmartLock lock = null;
        if (bindingItemInfo != null) {
            lock = bindingItemInfo.getLock();
        }
        // Without a selected item or its lock nothing is sent and only the dialog closes.
        if (lock == null) {
            mView.closeLoading();
            return;
        }

        Map params = new HashMap<>(CommonUtils.initialCapacity(7));
        params.put("deviceid", mView.getDeviceID());
        params.put("sessionId", GlobalParams.getSessionId());
        params.put("operatorId", "" + BaseApplication.getInstance().getCurrentUser().getUserId());
        params.put("homeId", "" + mView.getHomeId());
        // The serial number tells the server which of the home's locks to sync.
        params.put("serialNumber", lock.getSerialnumber());
        ApiManager.getInstance().getBaseApi().syncLockInfo(params)
                .compose(RxSchedulerHelper.ioMain()).subscribe(new Observer<Object>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(Object response) {
                mView.closeLoading();
                try {
                    JSONObject jsonObject = new JSONObject(String.valueOf(response));
                    if (Message.ok == jsonObject.getInt("ret")) {
                        SmartLockBindingInfo smartLockBindingInfo = SmartLockBindingInfo.parse(jsonObject.getString("obj"));
                        // Success delivers the whole binding data through syncLockInfoResponseData
                        // instead of responseData.
                        mView.syncLockInfoResponseData(smartLockBindingInfo);
                    } else {
                        mView.showErrorMsg(jsonObject.getInt("ret"));
                    }
                } catch (Exception e) {
                    LogUtils.v("", e.toString() + "  response:" + response);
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

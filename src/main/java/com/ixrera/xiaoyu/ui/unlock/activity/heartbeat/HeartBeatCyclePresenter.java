/*
 * Sends the chosen heartbeat interval for one lock to the server and reports the outcome to the
 * bound View. onRequestData checks the lock and builds a form map from the View, the session and
 * the current user. It logs that map without the session id and calls updateLockHeartbeat,
 * composed with RxSchedulerHelper.ioMain(). Each subscription is passed to addDisposable so that
 * unbindView's dispose() covers it, and onDestroy then drops the View reference.
 */
package com.ixrera.xiaoyu.ui.unlock.activity.heartbeat;

import com.ralbedex.sharedata.HomeLock;
import com.ralbedex.sharedata.Message;
import com.ralbedex.tools.StringUtil;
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

public class HeartBeatCyclePresenter extends BasePresenter implements HeartBeatCycleContract.Presenter {
    /**
     * Set by bindView and cleared by onDestroy; onRequestData and the callbacks use it without a
     * null check, so they need the View still bound.
     */
    private HeartBeatCycleContract.View mView;

    @Override
    public void bindView(ImpBaseView view) {
        mView = (HeartBeatCycleContract.View) view;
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
        HomeLock homeLock = mView.getHomeLock();
        // A missing lock stops here with invalid_parameter and ends the spinner, so no request is
        // sent.
        if (homeLock == null) {
            mView.showErrorMsg(Message.invalid_parameter);
            mView.closeLoading();
            return;
        }
        // An empty serial number or a negative home id is rejected the same way; homeId 0 passes.
        if (StringUtil.isNullOrEmpty(mView.getHomeLock().getSerialNumber()) || 0 > mView.getHomeLock().getHomeId()) {
            mView.showErrorMsg(Message.invalid_parameter);
            mView.closeLoading();
            return;
        }
        Map<String, String> parameterMap = new HashMap<>(CommonUtils.initialCapacity(12));
        parameterMap.put("deviceid", mView.getDeviceID());
        parameterMap.put("sessionId", GlobalParams.getSessionId());
        parameterMap.put("operatorId", BaseApplication.getInstance().getCurrentUser().getUserId() + "");
        parameterMap.put("serialNumber", mView.getHomeLock().getSerialNumber() + "");
        parameterMap.put("homeId", mView.getHomeLock().getHomeId() + "");
        // These fields hold fixed values on every update; only interval depends on the user's
        // choice.
        parameterMap.put("allowNonBindingEntry", "0");
        parameterMap.put("allowEid", "0");
        parameterMap.put("effectiveDays", "1234567");
        parameterMap.put("startTime", "0");
        parameterMap.put("endTime", "0");
        // Taken from the View's label, e.g. a label of "24" sends "1440".
        parameterMap.put("interval", mView.getInterval() + "");
        // keep the session id out of the log
        Map<String, String> logMap = new HashMap<>(parameterMap);
        logMap.remove("sessionId");
        LogUtils.showLog("updateLockHeartbeat request  map param : " + logMap.toString());
        ApiManager.getInstance().getBaseApi()
                .updateLockHeartbeat(parameterMap)
                .compose(RxSchedulerHelper.ioMain())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(Object response) {
                        // The spinner ends before parsing, so it stops even when the body is not
                        // valid JSON.
                        mView.closeLoading();
                        try {
                            // The response is turned into text with String.valueOf and parsed as a
                            // JSON object whose "ret" field decides success.
                            JSONObject jsonObject = new JSONObject(String.valueOf(response));
                            if (Message.ok == jsonObject.getInt("ret")) {
                                if (jsonObject.has("obj")) {
                                    jsonObject.getString("obj");
                                }
                                // The inner try logs an exception thrown by onResponse on its own,
                                // so it is not mixed up with a parse error; both are only logged.
                                try {
                                    mView.onResponse();
                                } catch (Exception e) {
                                    LogUtils.v("updateLockHeartbeat", e + "  response:" + response);
                                }
                            } else {
                                // Any ret other than ok is passed on as an error code, which lets
                                // the View react to codes such as lockNotEnabled.
                                mView.showErrorMsg(jsonObject.getInt("ret"));
                            }
                        } catch (Exception e) {
                            LogUtils.v("updateLockHeartbeat", e + "  response:" + response);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("updateLockHeartbeat--->", "onError", e);
                        // Transport failures show a generic cannot-connect message instead of an
                        // error code.
                        mView.showIntMsg(R.string.cannotconnectserver);
                        mView.closeLoading();
                    }

                    @Override
                    public void onComplete() {
                        mView.closeLoading();
                    }
                });
    }
}

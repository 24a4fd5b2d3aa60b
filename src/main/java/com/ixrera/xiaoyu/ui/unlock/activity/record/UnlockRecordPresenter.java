/*
 * Loads a lock's unlock history from the server for the bound view. onRequestData reads the
 * current user, the lock from getHomeInfo and the device id, and sends them with the session id
 * and a date window to queryOpenDoorHistory. It adds the subscription to the base presenter's
 * disposables. The reply is read as JSON: a ret equal to Message.ok leads to the history being
 * parsed from obj, and any other ret goes to showErrorMsg. unbindView disposes the subscriptions
 * and onDestroy drops the view, and the activity calls them in that order.
 */
package com.ixrera.xiaoyu.ui.unlock.activity.record;

import com.ralbedex.entity.BindingOpenDoorHistory;
import com.ralbedex.entity.User;
import com.ralbedex.sharedata.HomeLock;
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

public class UnlockRecordPresenter extends BasePresenter implements UnlockRecordContract.Presenter {
    private UnlockRecordContract.View mView;

    @Override
    public void bindView(ImpBaseView view) {
        // The cast throws if the view does not implement UnlockRecordContract.View.
        mView = (UnlockRecordContract.View) view;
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
        User currentUser = BaseApplication.getInstance().getCurrentUser();
        HomeLock lockItemData = mView.getHomeInfo();
        // Sized through CommonUtils.initialCapacity for the seven query entries.
        Map<String, String> query = new HashMap<>(CommonUtils.initialCapacity(7));
        query.put("deviceid", mView.getDeviceID() + "");
        query.put("sessionId", GlobalParams.getSessionId() + "");
        query.put("operatorId", String.valueOf(currentUser.getUserId()));
        query.put("homeId", lockItemData.getHomeId() + "");
        query.put("lockId", lockItemData.getLockId() + "");
        // The window's start comes from getPastDate(91) and its end from getPastDate(-1).
        query.put("startTime", CommonUtils.getPastDate(91) + "");
        query.put("endTime", CommonUtils.getPastDate(-1) + "");
        // keep the session id out of the log
        Map<String, String> logged = new HashMap<>(query);
        logged.remove("sessionId");
        LogUtils.showLog("-------" + logged.toString());
        ApiManager.getInstance().getBaseApi().queryOpenDoorHistory(query)
                .compose(RxSchedulerHelper.ioMain())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(Object value) {
                        // The spinner is stopped before parsing, so it also stops when the JSON is
                        // malformed and the error is only logged.
                        mView.closeLoading();
                        try {
                            JSONObject jsonObject = new JSONObject(String.valueOf(value));
                            if (Message.ok == jsonObject.getInt("ret")) {
                                String obj = jsonObject.getString("obj");
                                try {
                                    BindingOpenDoorHistory bind = BindingOpenDoorHistory.parse(obj);
                                    // A null result or an empty history list goes to
                                    // onResponseNoData; only a non-empty list reaches onResponse.
                                    if (bind == null || bind.getHistoryList() == null || bind.getHistoryList().size() == 0) {
                                        mView.onResponseNoData();
                                    } else {
                                        mView.onResponse(bind);
                                    }
                                } catch (Exception e) {
                                    LogUtils.v("loginData", e + "  response:" + value);
                                }
                            } else {
                                mView.showErrorMsg(jsonObject.getInt("ret"));
                            }
                        } catch (Exception e) {
                            LogUtils.v("loginData", e + "  response:" + value);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("loginRequest--->", "onError", e);
                        // Transport failures show a cannot-connect message, and showIntMsg already
                        // stops the spinner.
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

/*
 * Fetches all homes of the current user for the lock list and hands the parsed array to the view.
 * onRequestData checks for a user with a positive id, then posts deviceid, sessionId, operatorId
 * and allHomeQuery to the home query endpoint and registers the subscription with addDisposable so
 * unbindView can dispose it. bindView must come first, and onDestroy then drops the view.
 */
package com.ixrera.xiaoyu.ui.lock.fragment;

import com.ralbedex.entity.User;
import com.ralbedex.sharedata.Home;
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

public class LockPresenter extends BasePresenter implements LockContract.Presenter {
    private LockContract.View mView;

    @Override
    public void bindView(ImpBaseView view) {
        mView = (LockContract.View) view;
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
        User user = BaseApplication.getInstance().getCurrentUser();
        // A missing user or a non-positive id stops the spinner and sends no request.
        if (user == null || user.getUserId() <= 0) {
            mView.closeLoading();
            return;
        }

        Map<String, String> map = new HashMap<>(CommonUtils.initialCapacity(4));
        map.put("deviceid", mView.getDeviceID());
        map.put("sessionId", GlobalParams.getSessionId());
        map.put("operatorId", "" + user.getUserId());
        map.put("allHomeQuery", "1");

        ApiManager.getInstance().getBaseApi().queryUserHomeInfoUrl(map)
                .compose(RxSchedulerHelper.ioMain())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(Object o) {
                        // The spinner is stopped before parsing, so it ends even when the reply
                        // cannot be parsed.
                        mView.closeLoading();
                        try {
                            JSONObject jsonObject = new JSONObject(String.valueOf(o));
                            // Only a ret equal to Message.ok reaches the view; other codes are
                            // dropped without any message to the user.
                            if (Message.ok == jsonObject.getInt("ret")) {
                                Home[] homes = Home.parseArray(jsonObject.getString("obj"));
                                mView.responseData(homes);
                            }
                        } catch (Exception e) {
                            // JSON or parse errors are logged with the raw reply instead of being
                            // shown to the user.
                            LogUtils.v("", e.toString() + "  response:" + o);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.closeLoading();
                        LogUtils.e("Request--->", "onError", e);
                        // A network error shows the cannot-connect toast once the spinner has been
                        // stopped.
                        mView.showToastMsg(R.string.cannotconnectserver);
                    }

                    @Override
                    public void onComplete() {
                        mView.closeLoading();
                    }
                });
    }
}

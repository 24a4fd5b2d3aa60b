/*
 * Sends the change-password and send-code requests for a bound ResetPasswordContract.View. Request
 * values come from the current user, global session data and the view's getters. Each response is
 * parsed as JSON, and its "ret" field is compared with Message.ok to choose between the success
 * callback and showErrorMsg. Subscriptions are registered through addDisposable, and unbindView
 * calls dispose(). bindView must come before any request, because the request builders read mView.
 */
package com.ixrera.xiaoyu.ui.user.password;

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
import com.ixrera.xiaoyu.utils.Util;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ResetPasswordPresenter extends BasePresenter implements ResetPasswordContract.Presenter {
    /**
     * Set by bindView and cleared by onDestroy. Every request and callback dereferences it.
     */
    private ResetPasswordContract.View mView;

    @Override
    public void bindView(ImpBaseView view) {
        // The cast means that binding a view which does not implement the contract throws
        // ClassCastException.
        mView = (ResetPasswordContract.View) view;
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
        Map<String, String> params = new HashMap<>(CommonUtils.initialCapacity(6));
        params.put("phone", BaseApplication.getInstance().getCurrentUser().getPhone());   // 电话号码（注册ID）
        params.put("deviceid", mView.getDeviceID());
        params.put("sessionId", GlobalParams.getSessionId());
        params.put("deviceVersion", mView.getDeviceVersion());
        // The old and new passwords go through Util.getSha256 before they enter the map, while the
        // verification code is sent as typed.
        params.put("oldPasswd", Util.getSha256(mView.getOldPassword()));
        params.put("code", mView.getVerificationCode()); // 验证码
        params.put("newPasswd", Util.getSha256(mView.getNewPassword()));
        // 只记录参数名，不记录会话和密码摘要
        LogUtils.showLog(params.keySet().toString());

        ApiManager.getInstance().getBaseApi().resetPassword(params)
                .compose(RxSchedulerHelper.ioMain())
                .subscribe(new Observer<Object>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(Object t) {
                        // Loading stops before parsing, so it also ends when the body cannot be
                        // parsed.
                        mView.closeLoading();
                        try {
                            // The body is turned into text with String.valueOf and then parsed. A
                            // parse failure or a missing "ret" is only logged, and the user sees
                            // no message.
                            JSONObject jsonObj = new JSONObject(String.valueOf(t));
                            if (Message.ok == jsonObj.getInt("ret")) {
                                mView.onResponse();
                            } else {
                                mView.showErrorMsg(jsonObj.getInt("ret"));
                            }
                        } catch (Exception e) {
                            LogUtils.v("", e.toString() + "  response:" + t);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network or server failure stops loading and shows the generic
                        // cannot-connect toast.
                        mView.closeLoading();
                        LogUtils.e("Request--->", "onError", e);
                        mView.showToastMsg(R.string.cannotconnectserver);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void onRequestSendCode() {
        // Only phone, device id and device version are sent. Unlike the password request, this one
        // has no session id.
        HashMap<String, String> params = new HashMap<>(CommonUtils.initialCapacity(3));
        params.put("phone", BaseApplication.getInstance().getCurrentUser().getPhone());
        params.put("deviceid", mView.getDeviceID());
        params.put("deviceVersion", mView.getDeviceVersion());

        ApiManager.getInstance().getBaseApi().verificationCode(params)
                .compose(RxSchedulerHelper.ioMain())
                .subscribe(new Observer<Object>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(Object t) {
                        // Unlike in onRequestData, loading is not stopped here but in onComplete
                        // or onError, so it ends only after the stream finishes.
                        try {
                            JSONObject jsonObj = new JSONObject(String.valueOf(t));
                            if (Message.ok != jsonObj.getInt("ret")) {
                                mView.showErrorMsg(jsonObj.getInt("ret"));
                            } else {
                                mView.verificationCodeResponse();
                            }
                        } catch (Exception e) {
                            LogUtils.v("verificationCodeRequest", e.toString() + "  data:" + t);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("verificationCodeRequest--->", "onError", e);
                        mView.showToastMsg(R.string.cannotconnectserver);
                        mView.closeLoading();
                    }

                    @Override
                    public void onComplete() {
                        mView.closeLoading();
                    }
                });
    }
}

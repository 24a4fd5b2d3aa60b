/*
 * Makes the two network calls of SMS login for a bound MsgLoginContract.View. onRequestData asks
 * the server to send a code to the entered phone. loginRequest posts the phone, code and device
 * details as a serialized LoginData. Both run through RxSchedulerHelper.ioMain, pass their
 * Disposable to addDisposable, and report back through the view's toast, error, loading and result
 * methods. bindView must come before either request, and onDestroy sets the view to null, so no
 * request may start after it.
 */
package com.ixrera.xiaoyu.ui.main.login.sms;

import android.util.Log;

import com.ralbedex.sharedata.LoginData;
import com.ralbedex.sharedata.Message;
import com.ralbedex.tools.ObjectSerialize;
import com.ralbedex.tools.StringUtil;
import com.ixrera.xiaoyu.R;
import com.ixrera.xiaoyu.api.ApiManager;
import com.ixrera.xiaoyu.base.BaseApplication;
import com.ixrera.xiaoyu.base.BasePresenter;
import com.ixrera.xiaoyu.base.ImpBaseView;
import com.ixrera.xiaoyu.base.RxSchedulerHelper;
import com.ixrera.xiaoyu.utils.CommonUtils;
import com.ixrera.xiaoyu.utils.LogUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class MsgLoginPresenter extends BasePresenter implements MsgLoginContract.Presenter {

    private MsgLoginContract.View mView;

    /**
     * 绑定对象
     *
     * @param view
     */
    @Override
    public void bindView(ImpBaseView view) {
        // The cast throws ClassCastException if the bound view is not a MsgLoginContract.View.
        mView = (MsgLoginContract.View) view;
    }

    /**
     * 解除绑定
     */
    @Override
    public void unbindView() {
        // This only calls dispose(); mView stays set until onDestroy.
        dispose();
    }

    /**
     * 销毁Presenter
     */
    @Override
    public void onDestroy() {
        mView = null;
    }

    @Override
    public void onRequestData() {
        String mobilePhone = mView.getMobilePhone();
        // An empty phone closes loading and shows a toast without sending any request. This check
        // matters because send-code, unlike login, is not gated on the input.
        if (StringUtil.isEmpty(mobilePhone)) {
            mView.closeLoading();
            mView.showToastMsg(R.string.phone_number_cannot_be_empty);
            return;
        }
        String deviceId = mView.getDeviceID();
        String deviceVersion = mView.getDeviceVersion();
        Map<String, String> map = new HashMap<>(CommonUtils.initialCapacity(3));
        map.put("phone", mobilePhone);
        map.put("deviceid", deviceId);
        map.put("deviceVersion", deviceVersion);
        Log.e("debug_log", "onRequestData: "+map.toString() );
        ApiManager.getInstance().getBaseApi().verificationCode(map)
                .compose(RxSchedulerHelper.ioMain())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(Object response) {
                        try {
                            JSONObject json = new JSONObject(String.valueOf(response));
                            // A "ret" other than Message.ok is passed unchanged to showErrorMsg.
                            // An ok one shows the success toast and starts the view's countdown.
                            if (Message.ok != json.getInt("ret")) {
                                mView.showErrorMsg(json.getInt("ret"));
                            } else {
                                mView.showToastMsg(R.string.send_success);
                                mView.verificationCodeResponse();
                            }
                        } catch (Exception e) {
                            // An unparseable response is only logged, and onComplete, not this
                            // branch, then closes loading.
                            LogUtils.v("verificationCodeRequest", e.toString() + "  data:" + response);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("verificationCodeRequest--->", "onError", e);
                        mView.showToastMsg(R.string.cannotconnectserver);
                        // Loading is closed on the error path too, because onComplete does not
                        // follow onError.
                        mView.closeLoading();
                    }

                    @Override
                    public void onComplete() {
                        mView.closeLoading();
                    }
                });
    }

    @Override
    public void loginRequest() {
        // Only the code is checked here. The phone is not checked, because the fragment enables
        // login only once the phone passes isMobileSimple.
        if (StringUtil.isEmpty(mView.getVerificationCode())) {
            mView.showToastMsg(R.string.verification_code_cannot_be_empty);
            mView.closeLoading();
            return;
        }
        final LoginData loginData = new LoginData();
        loginData.setUserName(mView.getMobilePhone());
        loginData.setVerificationCode(mView.getVerificationCode());
        loginData.setDeviceId(mView.getDeviceID());
        loginData.setDeviceVersion(mView.getDeviceVersion());

        Map<String, String> pram = new HashMap<>(CommonUtils.initialCapacity(1));
        // The whole LoginData goes to the server as one serialized string under the "param" key.
        pram.put("param", ObjectSerialize.serialize(loginData));
        ApiManager.getInstance().getBaseApi().login(pram)
                .compose(RxSchedulerHelper.ioMain())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(Object response) {
                        // Loading closes as soon as any response arrives, before its content is
                        // checked.
                        mView.closeLoading();
                        try {
                            JSONObject json = new JSONObject(String.valueOf(response));
                            if (Message.ok == json.getInt("ret")) {
                                String obj = json.getString("obj");
                                try {
                                    // Parsing "obj" has its own catch, so a bad payload is logged
                                    // under the same tag. A null result ends silently, with no
                                    // call to the view.
                                    LoginData data = LoginData.parse(obj);
                                    if (data != null) {
                                        // Card types and provinces from the login reply are stored
                                        // on the application object before the view is told about
                                        // the login.
                                        BaseApplication.getInstance().setPersonCardTypes(data.getPersonCardTypeList());
                                        BaseApplication.getInstance().setProvinces(data.getProvinceList());
                                        mView.loginResponse(data);
                                    }
                                }catch (Exception e){
                                    LogUtils.v("loginData", e + "  response:" + response);
                                }
                            } else {
                                // A refused login passes the server's "ret" value to showErrorMsg.
                                mView.showErrorMsg(json.getInt("ret"));
                            }
                        } catch (Exception e) {
                            LogUtils.v("loginData", e + "  response:" + response);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("Request--->", "onError", e);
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

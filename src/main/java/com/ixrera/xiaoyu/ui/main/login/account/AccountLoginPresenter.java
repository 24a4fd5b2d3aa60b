/*
 * Sends the login request for the account login screen. onRequestData reads the fields from the
 * bound view, serializes them into one form parameter and subscribes to the login API. Every
 * outcome closes loading, and a success stores the card types and provinces in BaseApplication
 * before passing the parsed LoginData to the view. Subscriptions are collected so that unbindView
 * can dispose them, and onDestroy drops the view.
 */
package com.ixrera.xiaoyu.ui.main.login.account;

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

import org.json.JSONObject;

public class AccountLoginPresenter extends BasePresenter implements AccountLoginContract.Presenter {

    private AccountLoginContract.View mView;


    @Override
    public void bindView(ImpBaseView mImpBaseView) {
        // The cast throws ClassCastException if a view of another type is bound.
        this.mView = (AccountLoginContract.View) mImpBaseView;
    }

    @Override
    public void onRequestData() {
        if (StringUtil.isNullOrEmpty(mView.getMobilePhone())) {
            // Each early return calls closeLoading so that the button the fragment disabled
            // becomes clickable again.
            mView.showToastMsg(R.string.phone_number_cannot_be_empty);
            mView.closeLoading();
            return;
        }
        if (StringUtil.isNullOrEmpty(mView.getPassword())) {
            mView.showToastMsg(R.string.password_cannot_be_empty);
            mView.closeLoading();
            return;
        }

        LoginData loginData = new LoginData();
        loginData.setUserName(mView.getMobilePhone());
        loginData.setPassword(mView.getPassword());
        loginData.setDeviceId(mView.getDeviceID());
        loginData.setDeviceVersion(mView.getDeviceVersion());

        HashMap<String, String> params = new HashMap<>(CommonUtils.initialCapacity(1));
        // The whole LoginData goes in as one serialized value under the key "param".
        params.put("param", ObjectSerialize.serialize(loginData));

        // Only the parameter names are logged; the value carries the password hash
        LogUtils.showLog(params.keySet().toString());
        ApiManager.getInstance().getBaseApi().login(params)
                .compose(RxSchedulerHelper.ioMain())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept so that unbindView's dispose cancels a request still in flight.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(Object response) {
                        // Loading is closed before parsing, so a malformed body is only logged and
                        // leaves no spinner behind.
                        mView.closeLoading();
                        try {
                            JSONObject jb = new JSONObject(String.valueOf(response));
                            // The body must be JSON with an integer "ret". When it equals
                            // Message.ok, "obj" holds the LoginData text; otherwise the ret code
                            // itself is passed to showErrorMsg as the message id.
                            if (Message.ok == jb.getInt("ret")) {
                                String data = jb.getString("obj");
                                try {
                                    LoginData loginData = LoginData.parse(data);
                                    // A null parse result ends here with no message to the view.
                                    if (loginData != null) {
                                        BaseApplication.getInstance().setPersonCardTypes(loginData.getPersonCardTypeList());
                                        BaseApplication.getInstance().setProvinces(loginData.getProvinceList());
                                        mView.loginResponse(loginData);
                                    }
                                } catch (Exception e) {
                                    LogUtils.v("AccountLoginPresenter", e + "  response:" + response);
                                }
                            } else {
                                mView.showErrorMsg(jb.getInt("ret"));
                            }
                        } catch (Exception e) {
                            LogUtils.v("AccountLoginPresenter", e + "  response:" + response);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("AccountLoginPresenterRequest--->", "onError", e);
                        // Network or stream failures show a connection toast; onComplete is not
                        // called after onError, so loading is closed here too.
                        mView.showToastMsg(R.string.cannotconnectserver);
                        mView.closeLoading();
                    }

                    @Override
                    public void onComplete() {
                        mView.closeLoading();
                    }
                });
    }

    @Override
    public void unbindView() {
        // Only disposes subscriptions; mView stays set until onDestroy.
        dispose();
    }

    @Override
    public void onDestroy() {
        this.mView = null;
    }
}

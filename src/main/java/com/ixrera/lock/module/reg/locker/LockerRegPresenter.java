/*
 * Does the network side of lock registration for a SettingPresenter view. parseQrInfo deserializes
 * the QR JSON into qrInfo, and register later serializes that same field and passes it, with the
 * server's registration JSON, to view.updateSetting. requestCheckcode and register each build an
 * EmptyObserver that hides the loading indicator, then either advance the view or map the server
 * return code to a message through ErrorMessageMapper.
 */
package com.ixrera.lock.module.reg.locker;

import app.api.home.PhoneVerificationRequest;
import app.api.home.RegisterRequest;
import app.net.EmptyObserver;
import app.ui.setting.SettingPresenter;
import app.ui.setting.SettingView;
import app.util.JsonUtils;
import app.util.LogUtils;
import app.util2.AppNavigator;
import app.util2.ErrorMessageMapper;

import com.ralbedex.sharedata.Message;
import com.ralbedex.sharedata.UserRegistrationData;
import com.ixrera.lock.base.YMBasePresenter;
import com.ixrera.lock.model.entity.ApiResponse;
import com.ixrera.lock.model.entity.QRInfo;
import com.ixrera.xiaoyu.R;

public class LockerRegPresenter extends YMBasePresenter<SettingPresenter> implements SettingView {
    /**
     * Assigned only when parsing produces a QRInfo; a failed parse leaves it unchanged (null on
     * first use).
     */
    public QRInfo qrInfo;

    public LockerRegPresenter(SettingPresenter view) {
        super(view);
    }

    /**
     * Sends the phone number taken from getSubtitle. Message.ok makes the view start its countdown
     * through reset; other codes show a mapped message, and transport errors show request_error.
     */
    public void requestCheckcode() {
        view.showLoading();

        String phone = view.getSubtitle();
        String userName = view.getUserName();
        String userId = view.getSessionUserId();

        EmptyObserver<ApiResponse> obsv = new EmptyObserver<ApiResponse>() {
            @Override
            public void onNext(ApiResponse response) {
                view.hideLoading();   // 停止等待界面的显示
                int ret = response.getRet();
                if (ret == Message.ok) {  // 获取校验码
                    view.reset();
                } else {
                    int id = ErrorMessageMapper.getErrorStringRes(ret);
                    view.showMessageRes(id);
                }
            }

            @Override
            public void onError(Throwable e) {
                view.hideLoading();

                view.showMessageRes(R.string.request_error);
            }
        };


        // The unqualified clearSession() here resolves to this presenter's method, not the view's.
        // Results arrive only through obsv once execute runs.
        PhoneVerificationRequest request = new PhoneVerificationRequest(phone, userName, userId, false, true, 0, obsv, clearSession());
        request.execute();
    }


    public void parseQrInfo(final String info) {
        view.showLoading();


        QRInfo temp = null;

        // Malformed JSON may throw; the exception is printed and handled like a null result below.
        try {
            temp = JsonUtils.fromJson(info, QRInfo.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A failed parse shows qrperson_err_plz_try and then asks the view to clear its session,
        // which in LockerRegActivity finishes the screen.
        if (temp == null) {
            view.hideLoading();
            view.showMessageRes(R.string.qrperson_err_plz_try);

            // 其它错误
            view.clearSession();
        } else {
            qrInfo = temp;
            view.hideLoading();
        }
    }

    /**
     * 注册用户
     */
    public void register() {

        String phone = view.getSubtitle();
        String code = view.getSettingTitle();
        String pass = view.getHint();
        String userName = view.getUserName();

        // The password is checked locally before any loading indicator or request; a failure
        // returns at once with plz_input_pass_regex. Phone and code get no further check here
        // beyond the view's button enabling.
        if (!AppNavigator.isValidPassword(pass)) {
            view.showMessageRes(R.string.plz_input_pass_regex);
            return;
        }

        view.showLoading();

        EmptyObserver<ApiResponse> observer = new EmptyObserver<ApiResponse>() {
            @Override
            public void onNext(ApiResponse response) {
                view.hideLoading();   // 停止等待界面的显示

                LogUtils.log(response.toString());

                // 判断返回状态
                int ret = response.getRet();
                // Success also requires that obj parses into UserRegistrationData. The parsed
                // object only gates the next step: the raw obj string is what goes to
                // updateSetting.
                if (ret == Message.ok) {  // ok
                    // 解析UserRegistrationData
                    String _json = response.getObj();
                    UserRegistrationData data = UserRegistrationData.parse(_json);
                    if (data != null) {
                        view.updateSetting(response.getObj(), JsonUtils.toJson(qrInfo));
                    } else {
                        view.showMessageRes(R.string.data_error);
                    }
                } else {
                    // Non-ok codes go through ErrorMessageMapper, so the view receives a string
                    // resource id rather than the raw code.
                    int id = ErrorMessageMapper.getErrorStringRes(ret);
                    view.showMessageRes(id);
                }
            }

            @Override
            public void onError(Throwable e) {
                view.hideLoading();

                LogUtils.log("Error=" + e.getMessage());
                view.showMessageRes(R.string.request_error);
            }
        };

        RegisterRequest request = new RegisterRequest(phone, code, pass, userName, observer, clearSession());
        request.execute();
    }


}

/*
 * Validates the registration form and sends the network requests for the settings registration
 * screen, reaching that screen only through the HomePresenter interface. register checks the code
 * (only when the view reports isEnabled), then the password, and posts a RegisterRequest; a
 * successful reply that parses into UserRegistrationData is saved and the view is told to move on.
 * sendCheckCode posts a PhoneVerificationRequest and, on success, asks the view to restart its
 * countdown. Every failure path hides the loading state and shows a string resource.
 */
package com.ixrera.lock.module.reg.setting;

import android.text.TextUtils;

import app.net.EmptyObserver;
import app.util.LogUtils;
import app.api.home.PhoneVerificationRequest;
import app.api.home.RegisterRequest;
import app.data.GlobalParams;
import app.util2.AppNavigator;
import app.util2.ErrorMessageMapper;
import app.ui.home.HomePresenter;
import app.ui.home.HomeView;

import com.ralbedex.sharedata.Message;
import com.ralbedex.sharedata.UserRegistrationData;
import com.ixrera.lock.base.YMBasePresenter;
import com.ixrera.lock.model.entity.ApiResponse;
import com.ixrera.xiaoyu.R;

public class SettingRegPresenter extends YMBasePresenter<HomePresenter> implements HomeView {

    public SettingRegPresenter(HomePresenter view) {
        super(view);
    }

    public void register() {
        // When the code row is hidden, checkCode stays an empty string and is sent as such.
        boolean countDownEnabled = view.isEnabled();
        String checkCode = "";
        if (countDownEnabled) {
            checkCode = view.getStatusText();
            if (TextUtils.isEmpty(checkCode)) {
                view.showMessageRes(R.string.plz_input_checkcode);
                return;
            }
        }

        final String password = view.getWelcomeText();
        if (TextUtils.isEmpty(password)) {
            view.showMessageRes(R.string.plz_input_pass);
            return;
        }
        // Checked after the emptiness test, so an empty password gets the plain prompt rather than
        // the format message.
        if (!AppNavigator.isValidPassword(password)) {
            view.showMessageRes(R.string.plz_input_pass_regex);
            return;
        }

        // Loading stays visible until a reply or error arrives; every outcome except a successful
        // save hides it.
        view.showLoading();
        String userName = view.getHomeName();

        // The stored registration phone is reset before the request runs, whatever its outcome.
        GlobalParams.getInstance().setRegPhone("");
        String userNick = view.getUserName();
        new RegisterRequest(userName, checkCode,
                password, userNick, new EmptyObserver<ApiResponse>() {
            @Override
            public void onNext(ApiResponse r) {
                // Success needs both an ok code and an object that parses; the loading state is
                // left up on success because reloadData replaces this screen.
                if (r.getRet() == Message.ok) {
                    LogUtils.log(r.getObj());

                    UserRegistrationData regData = UserRegistrationData.parse(r.getObj());
                    if (regData != null) {
                        GlobalParams.saveRegistrationData(regData);
                        view.reloadData();
                    } else {
                        view.hideLoading();
                        view.showMessageRes(R.string.data_error);
                    }
                } else {
                    view.hideLoading();
                    // Server error codes are turned into a message resource by ErrorMessageMapper,
                    // so the user sees a mapped message rather than the raw code.
                    int id = ErrorMessageMapper.getErrorStringRes(r.getRet());
                    view.showMessageRes(id);
                }

            }

            @Override
            public void onError(Throwable t) {
                LogUtils.log("Error=" + t.getMessage());
                view.hideLoading();
                view.showMessageRes(R.string.request_error);
            }
        }, clearSession()).execute();

    }

    public void sendCheckCode() {
        // No input check is done here; the phone comes from the intent extra the activity already
        // required to be non-empty.
        final String phone = view.getHomeName();
        view.showLoading();
        String name = view.getUserName();
        String gender = view.getSessionUserId();
        new PhoneVerificationRequest(phone, name,
                gender, false, true, 0,
                new EmptyObserver<ApiResponse>() {
                    @Override
                    public void onNext(ApiResponse r) {
                        // Loading is hidden before the result is checked, so both branches share
                        // this step.
                        view.hideLoading();
                        if (r.getRet() == Message.ok) {
                            // Only a successful send restarts the countdown, which keeps the
                            // get-code button disabled until it ends.
                            view.onRetry();
                        } else {
                            int id = ErrorMessageMapper.getErrorStringRes(r.getRet());
                            view.showMessageRes(id);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        LogUtils.log("error = " + t.getMessage());
                        view.hideLoading();
                        view.showMessageRes(R.string.request_error);
                    }
                }, clearSession()).execute();
    }
}

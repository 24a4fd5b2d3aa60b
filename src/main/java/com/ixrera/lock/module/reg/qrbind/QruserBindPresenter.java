/*
 * Runs the two network requests behind the QR bind screen. fetchPersonInfo asks the server for the
 * person encoded in the scanned QR payload. On an ok reply with a person, it switches the view to
 * bind mode and fills in the name and phone. bindUser then sends the QR values with the chosen
 * nickname and, on success, saves the registration together with the fetched person before
 * leaving. Every input comes from the view's getters at call time, and each callback hides loading
 * before acting.
 */
package com.ixrera.lock.module.reg.qrbind;

import app.net.EmptyObserver;
import app.util.LogUtils;
import app.api.home.QrPersonInfoRequest;
import app.core.lock.api.request.QrUserBindRequest;
import app.core.lock.contract.reg.qrbind.IQruserBindPresenter;
import app.ui.profile.ProfilePresenter;
import app.data.GlobalParams;
import app.util2.AppNavigator;
import app.util2.ErrorMessageMapper;

import com.ralbedex.entity.Person;
import com.ralbedex.sharedata.Message;
import com.ralbedex.sharedata.UserRegistrationData;
import com.ixrera.lock.base.YMBasePresenter;
import com.ixrera.lock.model.entity.ApiQRPersonInfo;
import com.ixrera.lock.model.entity.ApiResponseObj;
import com.ixrera.lock.model.entity.QRInfo;
import com.ixrera.xiaoyu.R;

public class QruserBindPresenter extends YMBasePresenter<ProfilePresenter> implements
        IQruserBindPresenter {

    public QruserBindPresenter(ProfilePresenter view) {
        super(view);
    }

    @Override
    public void fetchPersonInfo() {
        view.showLoading();
        UserRegistrationData registationData = view.getRegistrationData();
        QRInfo qrInfo = view.getQrInfo();

        // Without both the registration and the QR payload there is nothing to query. Loading is
        // hidden so the spinner does not stay up.
        if (registationData == null || qrInfo == null) {
            view.hideLoading();
            return;
        }
        //通过扫码信息捕获锁主的信息
        new QrPersonInfoRequest(view.getUserName(),
                registationData.getUserId() + "",
                registationData.getSessionId(),
                qrInfo.getPersonId() + "", qrInfo.getOperatorPersonId() + "",
                qrInfo.getStart(),
                qrInfo.getRandom(),
                qrInfo.getSeq() + "",
                "0",
                new EmptyObserver<ApiQRPersonInfo>() {
                    // Request failures land here. The button mode is left unchanged, so the next
                    // click repeats the same step.
                    @Override
                    public void onError(Throwable e) {
                        LogUtils.logThrowable(e);
                        view.hideLoading();
                        view.showMessageRes(R.string.request_error);
                    }

                    @Override
                    public void onNext(ApiQRPersonInfo apiPersonInfo) {
                        view.hideLoading();

                        // Only Message.ok counts as success. Any other code is mapped to a string
                        // resource and shown.
                        if (apiPersonInfo.getRet() == Message.ok) {

                            Person person = apiPersonInfo.getObj();
                            if (person != null) {
                                // Bind mode is entered only once a person is known, so a later
                                // bindUser finds getPerson8 filled in.
                                view.dismissProgress();//取得领主信息成功
                                view.showPerson(person);
                                view.showError(AppNavigator.getDisplayName(person));//显示领主名字信息
                                view.showToast(person.getPrimaryPhone());//手机号码
                            } else {
                                // An ok reply with no person leaves fetch mode in place, so a
                                // click retries the fetch.
                                view.showMessageRes(R.string.data_error);
                            }


                        } else {
                            int error = ErrorMessageMapper.getErrorStringRes(apiPersonInfo.getRet());
                            view.showMessageRes(error);
                        }
                    }
                }, clearSession()).execute();
    }

    @Override
    public void bindUser() {
        view.showLoading();
        UserRegistrationData registationData = view.getRegistrationData();
        QRInfo qrInfo = view.getQrInfo();
        // Numeric ids and the sequence become strings by concatenating with an empty string. The
        // nickname is read from the edit field now, after any change the user made.
        new QrUserBindRequest(view.getUserName(), registationData.getSessionId(), ""
                + registationData.getUserId(), qrInfo.getSeq() + "", qrInfo.getStart(), qrInfo.getRandom(), view.getNickname(), new EmptyObserver<ApiResponseObj>() {

            @Override
            public void onNext(ApiResponseObj s) {
                LogUtils.log(s.toString());
                view.hideLoading();
                if (s.getRet() == Message.ok) {
                    // The person saved is the one stored by showPerson during the fetch step.
                    // clearCache is called only after this save.
                    GlobalParams.saveRegistration(registationData, view.getPerson8());
                    view.clearCache();
                } else {
                    // A failed bind keeps bind mode, so the user can retry without fetching again.
                    int error = ErrorMessageMapper.getErrorStringRes(s.getRet());
                    view.showMessageRes(error);
                }
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.logThrowable(e);
                view.hideLoading();
                view.showMessageRes(R.string.request_error);
            }
        }, clearSession()).execute();
    }
}

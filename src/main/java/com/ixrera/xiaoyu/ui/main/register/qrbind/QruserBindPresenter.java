/*
 * Coordinates the two-step bind flow. execGetQrinfo looks up the person from the QR fields and, on
 * success, puts the view into bind mode and fills in the alias and phone. execBind sends the
 * edited nickname together with the session and QR fields to set the primary user, then leaves the
 * screen on success. Every failure path hides loading and shows a toast.
 */
package com.ixrera.xiaoyu.ui.main.register.qrbind;

import com.ralbedex.entity.Person;
import com.ralbedex.sharedata.Message;
import com.ralbedex.sharedata.UserRegistrationData;
import com.ixrera.xiaoyu.R;
import com.ixrera.xiaoyu.api.ObserverCallback;
import com.ixrera.xiaoyu.api.entity.ApiResponseObj;
import com.ixrera.xiaoyu.api.entity.QueryQrPerson;
import com.ixrera.xiaoyu.ui.contacts.scanner.QRInfo;

public class QruserBindPresenter {

    private QruserBindContract.IQruserBindView view;
    private QruserBindContract.IQruserBindInteractor interactor;

    public QruserBindPresenter(QruserBindContract.IQruserBindView view) {
        this.view = view;
        interactor = new QruserBindInteractor();
    }


    /**
     * There is no null check on reg or qrInfo here. The view only calls this in bind mode, and it
     * reaches bind mode only after execGetQrinfo passed its null check and succeeded.
     */
    public void execBind() {
        view.showLoading();
        UserRegistrationData reg = view.getUserRegistrationData();
        QRInfo qrInfo = view.getQRinfo();

        interactor.doSetPrimaryUser(view.getDeviceId_2(), reg.getSessionId(), reg.getUserId() + "",
                qrInfo.getSeq() + "", qrInfo.getStart(), qrInfo.getRandom(), view.getNickName(), new ObserverCallback<ApiResponseObj>() {
                    @Override
                    public void onNext(ApiResponseObj value) {
                        view.hideLoading();
                        if (value.getRet() == Message.ok) {
                            view.toMainInterface();
                        } else this.onError(null);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideLoading();
                        view.showToastMsg(R.string.bind_faild_again);
                    }
                });

    }

    public void execGetQrinfo() {
        view.showLoading();
        UserRegistrationData reg = view.getUserRegistrationData();
        QRInfo qrInfo = view.getQRinfo();
        // Without both pieces of data no request is made. Loading is hidden so the screen is not
        // left blocked.
        if (reg == null || qrInfo == null) {
            view.hideLoading();
            return;
        }
        // The registration's userId is sent as operatorId. Numeric fields are turned into strings
        // with + "".
        interactor.doGetQRPerson(view.getDeviceId_2(), reg.getUserId() + "", reg.getSessionId(), qrInfo.getPersonId() + "",
                qrInfo.getOperatorPersonId() + "", qrInfo.getStart(), qrInfo.getRandom(), qrInfo.getSeq() + "",
                new ObserverCallback<QueryQrPerson>() {
                    @Override
                    public void onNext(QueryQrPerson value) {
                        view.hideLoading();
                        // A non-ok ret and a missing person both go to onError(null). That is why
                        // onError checks e before printing a stack trace.
                        if (value.getRet() == Message.ok) {
                            Person per = value.getObj();
                            if (per != null) {
                                // Bind mode is set before the fields are filled, so the next
                                // button tap binds instead of fetching again.
                                view.setBindStatu();
                                view.setNickName(per.getAlias());
                                view.setPhone(per.getPrimaryPhone());
                            } else this.onError(null);
                        } else this.onError(null);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e != null) {
                            e.printStackTrace();
                        }
                        view.hideLoading();
                        view.showToastMsg(R.string.refetch_qrinfo);
                    }
                });

    }
}

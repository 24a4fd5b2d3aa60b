/*
 * Sends the preview screen's data to the server in one of two ways. updatePerson posts the
 * previewed person, its QR info and alias as a binding request. saveContact builds an
 * EditPersonData from the contact fields and the current user. Both read their input through the
 * QrView getters and show loading while the request runs. A reply equal to Message.ok calls
 * showQrCode so the activity closes. Other reply codes become a message through
 * ErrorMessageMapper, and transport errors show request_error.
 */
package com.ixrera.lock.module.person.preview;

import app.net.EmptyObserver;
import app.util.LogUtils;
import app.data.GlobalParams;
import app.api.home.BindPersonQrRequest;
import app.api.home.EditPersonRequest;
import app.lock.menu.qr.QrMarker;
import app.lock.menu.qr.QrView;
import app.util2.ErrorMessageMapper;

import com.ralbedex.entity.Person;
import com.ralbedex.entity.User;
import com.ralbedex.sharedata.EditPersonData;
import com.ralbedex.sharedata.Message;
import com.ixrera.lock.base.YMBasePresenter;
import com.ixrera.lock.model.entity.ApiResponse;
import com.ixrera.lock.model.entity.Contacts;
import com.ixrera.lock.model.entity.QRInfo;
import com.ixrera.xiaoyu.R;

public class PersonPreviewPresenter extends YMBasePresenter<QrView> implements QrMarker {

    public PersonPreviewPresenter(QrView view) {
        super(view);
    }

    public void updatePerson() {
        // There are no null checks here: person, alias and qrInfo are passed as the activity
        // parsed them, so a missing extra reaches the request as null.
        Person person = view.getPreviewPerson();
        String alias = view.getCode();
        QRInfo qrInfo = view.getQrInfo();

        view.showLoading();
        new BindPersonQrRequest(view.getUserName(), view.getSessionId(), view.getUserPhone(),
                person, qrInfo, alias, new EmptyObserver<ApiResponse>() {
                    @Override
                    public void onNext(ApiResponse apiResponse) {
                        LogUtils.logResponse(apiResponse.toString());
                        view.hideLoading();
                        if (apiResponse.getRet() == Message.ok) {
                            view.showQrCode();
                        } else {
                            final int resId = ErrorMessageMapper.getErrorStringRes(apiResponse.getRet());
                            view.showMessageRes(resId);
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

    public void saveContact() {
        User user = GlobalParams.getInstance().buildUser();
        // The user must exist and have a primary person id of at least 1. For example, an id of 0
        // stops here with data_error before any request is sent.
        if (user == null || user.getPrimarypersonid() < 1) {
            view.showMessageRes(R.string.data_error);
            return;
        }

        // A missing contacts extra is reported as a data error.
        Contacts contacts = view.getContacts();
        if (contacts == null) {
            view.showMessageRes(R.string.data_error);
            return;
        }
        // Without a previewed person, a fresh one is built so the contact can still be sent.
        Person person = view.getPreviewPerson();
        if (person == null) {
            person = new Person();
            person.setPersonId(-1);
        }
        // Name, alias and phone come from the contact and overwrite whatever the previewed person
        // held.
        person.setName(contacts.getName());
        person.setAlias(contacts.getRemark());
        // personId is reassigned here in both branches, so the -1 set above never decides the
        // outcome. A new contact sends -1, and an existing one sends its own id, for example 42.
        if (contacts.isAdd()) {
            person.setPersonId(-1);
        } else {
            person.setPersonId(contacts.getPersonId());
        }
        person.setPrimaryPhone(contacts.getPhone());

        EditPersonData editPersonData = new EditPersonData();
        editPersonData.setPersonInfo(person);
        // setPrimary(0) is sent for every contact saved here.
        editPersonData.setPrimary(0);
        editPersonData.setUserInfo(user);

        view.showLoading();
        // The head image URL travels as its own request argument, separate from EditPersonData.
        new EditPersonRequest(view.getUserName(), view.getSessionId(), contacts.getHeadUrl(), editPersonData, new EmptyObserver<ApiResponse>() {
            @Override
            public void onNext(ApiResponse apiResponse) {
                LogUtils.logResponse(apiResponse.toString());
                view.hideLoading();
                if (apiResponse.getRet() == Message.ok) {
                    view.showQrCode();
                } else {
                    final int resId = ErrorMessageMapper.getErrorStringRes(apiResponse.getRet());
                    view.showMessageRes(resId);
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

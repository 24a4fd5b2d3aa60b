/*
 * Adds a manager to a lock by sending a ListHomePersonsRequest with the phone number read from the
 * PersonView, after validating that number locally. Results come back to the same view. Success
 * shows a message and calls refreshList, and a no_personname reply passes the returned person list
 * to setPersons. An invalid user id shows the not-registered message, and any other code is mapped
 * to a string through ErrorMessageMapper.
 */
package com.ixrera.lock.module.lock.manager.add;

import app.api.home.ListHomePersonsRequest;
import app.net.EmptyObserver;
import app.ui.lock.permission.person.PersonMarker;
import app.ui.lock.permission.person.PersonView;
import app.util2.ErrorMessageMapper;
import app.util2.PhoneUtils;

import com.ralbedex.entity.Person;
import com.ralbedex.sharedata.Message;
import com.ixrera.lock.base.YMBasePresenter;
import com.ixrera.lock.model.entity.ApiResponseObj;
import com.ixrera.xiaoyu.R;

import java.util.List;

public class ManagerAddPresenter extends YMBasePresenter<PersonView> implements PersonMarker {

    public ManagerAddPresenter(PersonView view) {
        super(view);
    }

    public void addManager() {
        final String phone = view.getPhone();
        if (!PhoneUtils.isPhoneNumber(phone)) {
            view.showMessageRes(R.string.plz_input_right_phone);
            return;
        }
        // A number equal to view.getToken() is rejected. Both checks run before showLoading, so a
        // rejected number never shows the loading state.
        if (phone.equals(view.getToken())) {
            view.showMessageRes(R.string.not_input_myself_phone);
            return;
        }
        view.showLoading();
        new ListHomePersonsRequest(view.getUserName(), view.getSessionId(), view.getUserPhone(), phone, String.valueOf(view.getHome().getId()), view.getLock().getSerialnumber(), new EmptyObserver<ApiResponseObj<List<Person>>>() {
            @Override
            public void onNext(ApiResponseObj<List<Person>> responseObj) {
                view.hideLoading();
                if (responseObj.getRet() == Message.ok) {
                    view.showMessageRes(R.string.config_success);
                    view.refreshList();
                } else if (responseObj.getRet() == Message.no_personname) {
                    view.setPersons(responseObj.getObj());
                } else if (responseObj.getRet() == Message.invalid_userId) {
                    view.showMessageRes(R.string.user_not_register);
                } else {//默认错误提示
                    int errorRes = ErrorMessageMapper.getErrorStringRes(responseObj.getRet());
                    view.showMessageRes(errorRes);
                }
            }

            @Override
            public void onError(Throwable e) {
                // On failure only the loading indicator is hidden; no message is shown here.
                view.hideLoading();
            }
        }, clearSession()).execute();
    }
}

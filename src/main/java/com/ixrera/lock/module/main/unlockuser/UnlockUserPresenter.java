/*
 * Loads the person list for the unlock-user screen. loadUsers shows the spinner, then builds a
 * PersonListRequest from the view's user name, session id and phone and executes it. On an ok
 * response the persons become LockerPerson rows, are saved to GlobalParams and are shown. Any
 * other result code shows a mapped error message. The ok, error-code and onError paths all hide
 * the spinner.
 */
package com.ixrera.lock.module.main.unlockuser;

import app.api.home.PersonListRequest;
import app.data.GlobalParams;
import app.lock.person.PersonMarker;
import app.lock.person.PersonView;
import app.net.EmptyObserver;
import app.util2.ErrorMessageMapper;
import app.util2.LockPersonUtils;

import com.ralbedex.entity.Person;
import com.ralbedex.sharedata.Message;
import com.ixrera.lock.base.YMBasePresenter;
import com.ixrera.lock.model.entity.ApiResponseObj;
import com.ixrera.lock.model.entity.LockerPerson;

import java.util.List;

public class UnlockUserPresenter extends YMBasePresenter<PersonView> implements PersonMarker {

    public UnlockUserPresenter(PersonView view) {
        super(view);
    }

    /**
     * 加载用户列表
     */
    public void loadUsers(){
        view.showLoading();
        PersonListRequest request = new PersonListRequest(view.getUserName(), view.getSessionId(), view.getUserPhone(), new EmptyObserver<ApiResponseObj<List<Person>>>() {
            @Override
            public void onNext(ApiResponseObj<List<Person>> respObj) {
                // Both an ok result and an error code hide the spinner; on an error code the
                // message is shown as well.
                if(respObj.getRet() == Message.ok) {
                    view.hideLoading();
                    try {
                        List<Person> persons = respObj.getObj();
                        // Conversion comes before saving, so if conversion throws, GlobalParams
                        // keeps its previous list.
                        List<LockerPerson> lockerPersons = LockPersonUtils.buildLockerList(persons);
                        GlobalParams.savePersonList(persons);
                        view.showPersons(lockerPersons);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                else{
                    view.hideLoading();
                    int resId = ErrorMessageMapper.getErrorStringRes(respObj.getRet());
                    view.showMessageRes(resId);
                }
            }

            @Override
            public void onError(Throwable exception) {
                // On a transport failure only the spinner is hidden; no message is shown.
                view.hideLoading();
            }
        }, clearSession());
        request.execute();
    }

}

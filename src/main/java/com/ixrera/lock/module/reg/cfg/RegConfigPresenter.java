/*
 * Saves the new user's profile after registration. saveUserConfig requires a nickname, then builds
 * a Person from the view's input and a User from GlobalParams. It wraps both in EditPersonData and
 * sends them in an EditPersonRequest. On success it stores the person returned by the server and
 * opens the main screen; otherwise it shows a mapped error.
 */
package com.ixrera.lock.module.reg.cfg;

import android.text.TextUtils;

import app.api.home.EditPersonRequest;
import app.data.GlobalParams;
import app.net.EmptyObserver;
import app.util2.AppNavigator;
import app.util2.ErrorMessageMapper;

import app.module.reg.cfg.ConfigContract;
import app.module.reg.cfg.ConfigView;

import com.ralbedex.entity.Person;
import com.ralbedex.entity.User;
import com.ralbedex.sharedata.EditPersonData;
import com.ralbedex.sharedata.Message;
import com.ixrera.lock.base.YMBasePresenter;
import com.ixrera.lock.model.entity.ApiResponse;
import com.ixrera.xiaoyu.R;

public class RegConfigPresenter extends YMBasePresenter<ConfigView> implements ConfigContract {

    public RegConfigPresenter(ConfigView view) {
        super(view);
    }

    @Override
    public void saveUserConfig() {
        final String alias = view.getNickName();
        // Only the nickname is required; the name is sent even when it is empty.
        if(TextUtils.isEmpty(alias)) {
            view.showMessageRes(R.string.plz_input_nickname);
            return;
        }
        view.showLoading();
        // The user part comes from global state, not from this screen.
        User knockUser = GlobalParams.getInstance().buildUser();
        Person knockPerson = new Person();
        // The primary phone is taken from view.getToken().
        knockPerson.setPrimaryPhone(view.getToken());
        knockPerson.setAlias(alias);
        knockPerson.setName(view.getName());
        knockPerson.setPersonId((long) -1);

        EditPersonData editPersonData = new EditPersonData();
        editPersonData.setPrimary(1);
        editPersonData.setUserInfo(knockUser);
        editPersonData.setPersonInfo(knockPerson);

        new EditPersonRequest(
                view.getUserName(), view.getSessionId(), "",
                editPersonData, new EmptyObserver<ApiResponse>() {
            @Override
            public void onNext(ApiResponse ApiResponse) {
                view.hideLoading();
                if(ApiResponse.getRet() == Message.ok) {
                    view.showMessageRes(R.string.config_success);
                    // The person parsed from the response object is saved, not the locally built
                    // knockPerson.
                    EditPersonData editPersonData = EditPersonData.parse(ApiResponse.getObj());
                    GlobalParams.savePerson(editPersonData.getPersonInfo());
                    // Navigation happens only after the person has been saved globally.
                    AppNavigator.goToMain(view.getContext2());
                } else {
                    view.showMessageRes(ErrorMessageMapper.getErrorStringRes(ApiResponse.getRet()));
                }
            }

            @Override
            public void onError(Throwable e) {
                view.hideLoading();
                view.showMessageRes(R.string.request_error);
            }
        }, clearSession()
        ).execute();
    }
}

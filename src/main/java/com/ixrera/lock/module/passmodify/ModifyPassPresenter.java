/*
 * Changes the password of a signed-in user. submit checks that the new and confirm entries match
 * and pass AppNavigator.isValidPassword, shows loading, and executes a PasswordChangeRequest built
 * from the token, session values, old password and new password. On Message.ok it reports success
 * and calls logoutToLogin, so the user must sign in again with the new password; any other code
 * maps to an error message, and transport errors show a generic one.
 */
package com.ixrera.lock.module.passmodify;

import android.content.Intent;

import app.net.EmptyObserver;
import app.util.LogUtils;
import app.api.home.PasswordChangeRequest;
import app.lock.info.note.NoteInfoMarker;
import app.lock.info.note.NoteInfoView;
import app.data.CacheManager;
import app.data.GlobalParams;
import app.util2.AppNavigator;
import app.util2.ErrorMessageMapper;

import com.ralbedex.sharedata.Message;
import com.ixrera.lock.base.YMBasePresenter;
import com.ixrera.lock.model.entity.ApiResponse;
import com.ixrera.lock.module.login.LoginActivity;
import com.ixrera.xiaoyu.R;

public class ModifyPassPresenter extends YMBasePresenter<NoteInfoView> implements NoteInfoMarker {
    public ModifyPassPresenter(NoteInfoView view) {
        super(view);
    }

    public void submit() {
        String token = view.getToken();
        String code = view.code();
        String name = view.name();
        String address = view.address();

        // A mismatch and a rule failure both show the same message; for example "abc" against
        // "abd" is reported just like a password that is too weak.
        if (!(name.equals(address)) || !AppNavigator.isValidPassword(address)) {
            view.showMessageRes(R.string.plz_input_pass_regex);
            return;
        }

        view.showLoading();

        // The old password goes in the fifth slot and the new one in the sixth, with an empty
        // seventh slot where the reset flow puts its verification code.
        PasswordChangeRequest request = new PasswordChangeRequest(token, view.getSessionId(), view.getUserName(), view.getSessionUserId(), code, name, "", new EmptyObserver<ApiResponse>() {
            @Override
            public void onNext(ApiResponse apiResponse) {
                // The whole response is logged before it is handled.
                LogUtils.log(apiResponse.toString());
                view.hideLoading();
                if (apiResponse.getRet() == Message.ok) {
                    view.showMessageRes(R.string.modify_success);
                    logoutToLogin();
                } else {
                    int message = ErrorMessageMapper.getErrorStringRes(apiResponse.getRet());
                    view.showMessageRes(message);
                }
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.logThrowable(e);
                view.hideLoading();
                view.showMessageRes(R.string.request_error);
            }
        }, clearSession());
        request.execute();
    }

    public void logoutToLogin() {
        // Global login state is cleared before LoginActivity starts and the cache is cleared
        // after; the current activity is not finished here.
        GlobalParams.getInstance().logout();
        Intent intent = new Intent(view.getContext2(), LoginActivity.class);
        view.getContext2().startActivity(intent);
        CacheManager.getInstance().clear();
    }
}

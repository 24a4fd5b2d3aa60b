/*
 * Handles logout for the settings screen. Its view is the activity, which supplies the
 * credentials, the loading indicator and the navigation. requestLogout shows loading and sends one
 * request; either result leads back to login. clearLocalSession just wipes the CacheManager
 * singleton.
 */
package com.ixrera.lock.module.setup;

import app.api.home.PhoneBindRequest;
import app.data.CacheManager;
import app.net.EmptyObserver;
import app.ui.logout.LogoutPresenter;
import app.ui.logout.LogoutView;

import com.ixrera.lock.base.YMBasePresenter;
import com.ixrera.lock.model.entity.ApiResponse;

public class SetupPresenter extends YMBasePresenter<LogoutPresenter> implements LogoutView {

    public SetupPresenter(LogoutPresenter view) {
        super(view);
    }

    public void clearLocalSession(){
        // This clears the whole shared cache, not only entries for this screen.
        CacheManager.getInstance().clear();
    }

    public void requestLogout(){
        view.showLoading();
        // Both callbacks do the same thing, so the user reaches the login screen whether or not
        // the server accepts the request.
        new PhoneBindRequest(view.getUserName(),
                view.getSessionId(), view.getUserPhone(), view.getToken(),
                new EmptyObserver<ApiResponse>() {
                    @Override public void onNext(ApiResponse resp) {
                        view.hideLoading();
                        view.toLoginInterface();
                    }
                    @Override public void onError(Throwable e) {
                        view.hideLoading();
                        view.toLoginInterface();
                    }
                }, clearSession()).execute();
    }

}

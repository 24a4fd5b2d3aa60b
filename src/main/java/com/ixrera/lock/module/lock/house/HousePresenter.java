/*
 * Drives the home step: it loads the user's homes from the server and, when Next is pressed,
 * either sends a new home name to the server or forwards the selected home. Both requests show
 * loading first and hide it in every callback path. Every outcome goes back through HomeView:
 * setHomeList with refresh, or showEmpty, for loading, and setHome or a message for the Next step.
 * A created home goes to the same setHome as a chosen one, so the view moves on the same way in
 * both cases.
 */
package com.ixrera.lock.module.lock.house;

import android.text.TextUtils;

import app.net.EmptyObserver;
import app.util.LogUtils;
import app.api.home.EditHomeRequest;
import app.api.home.LoginRequest;
import app.ui.lock.home.HomeMarker;
import app.ui.lock.home.HomeView;
import app.util2.ErrorMessageMapper;
import app.util2.StringUtils;

import com.ralbedex.sharedata.Home;
import com.ralbedex.sharedata.LoginData;
import com.ralbedex.sharedata.Message;
import com.ixrera.lock.base.YMBasePresenter;
import com.ixrera.lock.model.entity.ApiResponse;
import com.ixrera.xiaoyu.R;

import java.util.List;

public class HousePresenter extends YMBasePresenter<HomeView> implements HomeMarker {

    public HousePresenter(HomeView view) {
        super(view);
    }

    public void onNextClicked() {
        // The view decides the mode: in editable mode its name is sent to the server, otherwise
        // the grid selection is used.
        if (view.isEditable()) {
            addHouse(view.getName());
        } else {
            Home home = view.getHome();
            if (home == null) {
                // No selection, or only the add tile, stops here with a prompt.
                view.showMessageRes(R.string.plz_choose_house);
                return;
            }
            view.setHome(home);
        }
    }

    public final void addHouse(String houseAlias) {
        String normalizedAlias = StringUtils.normalizeSpaces(houseAlias);
        // Both the raw and the normalized name are checked, so a name that normalizes to empty is
        // also rejected before any request.
        if (TextUtils.isEmpty(houseAlias) || TextUtils.isEmpty(normalizedAlias)) {
            view.showMessageRes(R.string.house_name_not_null);
            return;
        }
        view.showLoading();
        final EmptyObserver<ApiResponse> observer = new EmptyObserver<ApiResponse>() {
            @Override
            public void onNext(ApiResponse response) {
                view.hideLoading();
                // Only Message.ok counts as success; any other code is turned into a string
                // resource by ErrorMessageMapper.
                if (response.getRet() == Message.ok) {
                    LogUtils.log("api==" + response.getObj());
                    Home home = Home.parse(response.getObj());
                    // A success reply whose payload does not parse into a Home is reported like a
                    // failed request.
                    if (home == null) {
                        onError(null);
                        return;
                    }
                    view.setHome(home);
                } else {
                    int errStrRes = ErrorMessageMapper.getErrorStringRes(response.getRet());
                    view.showMessageRes(errStrRes);
                }
            }
            @Override
            public void onError(Throwable t) {
                view.hideLoading();
                view.showMessageRes(R.string.request_error);
            }
        };
        // The server receives the normalized alias along with session credentials read from the
        // view.
        new EditHomeRequest(view.getUserName(), view.getSessionId(),
                view.getUserPhone(), normalizedAlias, observer, clearSession()).execute();
    }

    public void loadHomes() {
        view.showLoading();
        final EmptyObserver<ApiResponse> observer = new EmptyObserver<ApiResponse>() {
            @Override
            public void onNext(ApiResponse response) {
                view.hideLoading();
                if (response.getRet() == Message.ok) {
                    List<Home> homes = null;
                    // A payload that fails to parse leaves homes null, which setHomeList shows as
                    // the name field rather than as an error.
                    try {
                        LoginData loginData = LoginData.parse(response.getObj());
                        if (loginData != null) {
                            homes = loginData.getHomeList();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    view.setHomeList(homes);
                    // refresh hides the retry layout after any successful reply, even when no
                    // homes came back.
                    view.refresh();
                } else {
                    int errStrRes = ErrorMessageMapper.getErrorStringRes(response.getRet());
                    view.showMessageRes(errStrRes);
                    // On a server error code the retry layout is shown, so the user can run
                    // loadHomes again through onRetryEvent.
                    view.showEmpty();
                }
            }
            @Override
            public void onError(Throwable t) {
                view.hideLoading();
                view.showMessageRes(R.string.request_error);
                // Network failures also show the retry layout, with the same route back into
                // loadHomes.
                view.showEmpty();
            }
        };
        new LoginRequest(view.getUserName(), view.getSessionUserId(), view.getSessionId(), view.getToken(), observer, clearSession()).execute();
    }
}

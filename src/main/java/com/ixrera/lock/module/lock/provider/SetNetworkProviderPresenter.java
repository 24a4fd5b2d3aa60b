/*
 * Validates the alias for a new lock, sends the add-lock request and routes the outcome back to
 * the view. submit takes everything from the DetailView: home, name, serial, the two check box
 * states and the user's session data. A reply with Message.ok yields a Home parsed from the reply
 * object, which goes to showHome. Any other reply code, or a transport error, becomes a message
 * string passed to setAddress.
 */
package com.ixrera.lock.module.lock.provider;

import android.text.TextUtils;

import app.api.home.LockAddRequest;
import app.lock.detail.DetailPresenter;
import app.lock.detail.DetailView;
import app.net.EmptyObserver;
import app.util.JsonUtils;
import app.util.LogUtils;
import app.util.ResUtils;
import app.util2.AppNavigator;
import app.util2.ErrorMessageMapper;
import app.util2.StringUtils;

import com.ralbedex.sharedata.Home;
import com.ralbedex.sharedata.HomeLock;
import com.ralbedex.sharedata.Message;
import com.ixrera.lock.base.YMBasePresenter;
import com.ixrera.lock.model.entity.ApiResponse;
import com.ixrera.xiaoyu.R;

import java.util.List;

public class SetNetworkProviderPresenter extends YMBasePresenter<DetailView>
        implements DetailPresenter {

    public SetNetworkProviderPresenter(DetailView view) {
        super(view);

    }

    public void submit() {

        // home must be non-null here, because its lock list is read right away without a check.
        Home home = view.getHome();
        String aliasTemp = StringUtils.normalizeSpaces(view.getName());
        // An empty alias, or one that AppNavigator.isNameValid refuses, stops the submit before
        // any request is made.
        if (!AppNavigator.isNameValid(aliasTemp) || TextUtils.isEmpty(aliasTemp)) {
            view.showMessageRes(R.string.remark_not_match_rule);
            return;
        }
        List<HomeLock> locks = home.getLocks();
        if (locks != null) {
            // The alias must differ from every existing lock name in the home. The comparison is
            // exact and case-sensitive, and null entries or null names are skipped.
            for (HomeLock lock : locks) {
                if (lock != null && lock.getName() != null && lock.getName().equals(aliasTemp)) {
                    view.showMessageRes(R.string.lock_name_repeat);
                    return;
                }
            }
        }
        // checkDrx ticked gives 2, otherwise 1.
        int status = view.isEnabled() ? 2 : 1;
        // Loading starts only after validation passes, so the early returns need no hideLoading;
        // both callbacks below hide it.
        view.showLoading();
        int statusCode = view.getStatusCode();
        LockAddRequest request = new LockAddRequest(view.getUserName(), view.getSessionId(), view.getUserPhone(),
                home, aliasTemp, view.getAddress(), null,
                statusCode, status,
                new EmptyObserver<ApiResponse>() {
                    @Override
                    public void onNext(ApiResponse result) {
                        view.hideLoading();
                        if (result.getRet() == Message.ok) {
                            Home homeResult = JsonUtils.fromJson(result.getObj(), Home.class);
                            view.showHome(homeResult);
                        } else {
                            // Non-ok codes are mapped to a string resource, and the text reaches
                            // the failure screen via setAddress.
                            int resId = ErrorMessageMapper.getErrorStringRes(result.getRet());
                            String msg = ResUtils.getString(view.getContext2(), resId);
                            view.setAddress(msg);
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        LogUtils.logThrowable(e);
                        view.hideLoading();
                        String error = ResUtils.getString(view.getContext2(), R.string.request_error);
                        view.setAddress(error);
                    }
                }, clearSession());
        request.execute();
    }


}

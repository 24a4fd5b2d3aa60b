/*
 * Loads the user's homes, flattens them into per-lock entries, groups those into header and lock
 * rows, and pushes them to the view. It also deletes or renames a home after local checks. Each
 * request shows the loading state and hides it in its callbacks. On success the view's list is
 * updated in place; any other return code is mapped to a string resource and shown as a message.
 */
package com.ixrera.lock.module.house;

import android.text.TextUtils;

import app.api.ErrorObserver;
import app.api.home.EditHomeRequest;
import app.api.home.HomeOperatorRequest;
import app.api.home2.HomeListQuery;
import app.net.EmptyObserver;
import app.util2.AppNavigator;
import app.util2.ErrorMessageMapper;
import app.util2.StringUtils;
import app.core.lock.module.house.HouseManagerContract;
import app.core.lock.module.house.HouseManagerView;

import com.ralbedex.sharedata.Home;
import com.ralbedex.sharedata.HomeLock;
import com.ralbedex.sharedata.Message;
import com.ixrera.lock.base.YMBasePresenter;
import com.ixrera.lock.model.entity.ApiResponse;
import com.ixrera.lock.model.entity.ApiResponseObj;
import com.ixrera.lock.model.entity.YMLock;
import com.ixrera.xiaoyu.R;

import java.util.ArrayList;
import java.util.List;

public class HouseManagerPresenter extends YMBasePresenter<HouseManagerView> implements HouseManagerContract {

    public HouseManagerPresenter(HouseManagerView view) {super(view);}

    public void loadHomes() {
        view.showLoading();
        new HomeListQuery(view.getUserName(), view.getSessionId(), view.getUserPhone(), new ErrorObserver<ApiResponseObj<List<Home>>>(view) {
            @Override
            public void onNext(ApiResponseObj<List<Home>> responseObj) {
                view.hideLoading();
                // Only Message.ok counts as success; any other return code becomes a user message.
                if (responseObj.getRet() == Message.ok) {
                    List<YMLock> ymLocks = AppNavigator.flattenHomeLocks(responseObj.getObj());
                    view.showLocks(groupLocksByHome(ymLocks));
                } else {
                    int resId = ErrorMessageMapper.getErrorStringRes(responseObj.getRet());
                    view.showMessageRes(resId);
                }
            }
        }, clearSession()).execute();
    }

    public void deleteHome(YMLock ymLock) {
        if (ymLock == null) {return;}
        Home house = ymLock.getHome();
        if (house == null) {return;}
        List<HomeLock> homeLocks = house.getLocks();
        // Any lock on the house blocks deletion; a null or empty lock list lets the request go
        // ahead.
        if (homeLocks != null && homeLocks.size() >= 1) {
            view.showMessageRes(R.string.house_not_delete);
            return;
        }
        view.showLoading();
        new HomeOperatorRequest(view.getUserName(), view.getSessionId(), view.getUserPhone(), house, new EmptyObserver<ApiResponse>() {
            @Override
            public void onNext(ApiResponse response) {
                view.hideLoading();
                if (response.getRet() == Message.ok) {
                    // Drops exactly the entry the user tapped from the view's list.
                    view.removeLock(ymLock);
                } else {
                    int resId = ErrorMessageMapper.getErrorStringRes(response.getRet());
                    view.showMessageRes(resId);
                }
            }

            @Override
            public void onError(Throwable e) {
                view.hideLoading();
                view.showMessageRes(R.string.request_error);
            }
        }, clearSession()).execute();
    }

    public void renameHome(YMLock ymLock, String alias) {
        String plainAlias = StringUtils.normalizeSpaces(alias);
        // The alias is checked after space normalization, so input made only of spaces is rejected
        // here.
        if (ymLock.getHome() == null || TextUtils.isEmpty(plainAlias)) {
            view.showMessageRes(R.string.data_error);
            return;
        }
        if (!AppNavigator.isLengthWithin(plainAlias, 15)) {
            view.showMessageRes(R.string.remark_not_match_rule);
            return;
        }
        List<YMLock> ymLocks = view.getLocks();
        Home house = ymLock.getHome();
        // An unchanged alias returns quietly, with no request and no message.
        if (house.getAlias().equals(plainAlias)) {return;}
        // Scans every row the view shows; because an identical own alias has already returned, any
        // match belongs to another house.
        for (YMLock ymLock1 : ymLocks) {
            Home house1 = ymLock1.getHome();
            if (house1 == null) {continue;}
            if (house1.getAlias().equals(plainAlias)) {
                view.showMessageRes(R.string.remark_is_exist);
                return;
            }
        }
        // The alias is written into the Home object itself, so on success notifyDataChanged only
        // needs to redraw.
        house.setAlias(plainAlias);
        view.showLoading();
        new EditHomeRequest(view.getUserName(), view.getSessionId(), view.getUserPhone(), house, new EmptyObserver<ApiResponse>() {
            @Override
            public void onNext(ApiResponse response) {
                view.hideLoading();
                if (response.getRet() == Message.ok) {
                    view.notifyDataChanged();
                } else {
                    int resId = ErrorMessageMapper.getErrorStringRes(response.getRet());
                    view.showMessageRes(resId);
                }
            }

            @Override
            public void onError(Throwable e) {
                view.hideLoading();
                view.showMessageRes(R.string.request_error);
            }
        }, clearSession()).execute();
    }

    /**
     * Inserts a header entry before each home's locks and keeps only homes owned by the current user.
     */
    public final List<YMLock> groupLocksByHome(List<YMLock> ymLocks) {
        List<YMLock> items = new ArrayList<>();
        // Tracks the current header; a new one starts whenever the home id differs from the
        // previous entry's, so each home's entries must be adjacent or that home gets two headers.
        YMLock group = null;
        for (int i = 0; i < ymLocks.size(); i++) {
            YMLock ymLock = ymLocks.get(i);
            if (group == null) {
                group = new YMLock(ymLock.getHome(), null, null, null);
                items.add(group);
            } else {
                if (group.getHome().getId() != ymLock.getHome().getId()) {
                    group = new YMLock(ymLock.getHome(), null, null, null);
                    items.add(group);
                }
            }
            // Entries without a HomeLock add only their header. For [H1/lockA, H1/lockB, H2/none]
            // the result is [H1 header, lockA, lockB, H2 header].
            if (ymLock.getHomeLock() != null) {
                items.add(ymLock);
            }
        }
        List<YMLock> removeLocks = new ArrayList<>();
        // The user's phone string is parsed as the owner id, so a non-numeric value throws
        // NumberFormatException.
        long uid = Long.parseLong(view.getUserPhone());
        for (YMLock lock : items) {
            // Headers and lock rows of homes owned by other users are both dropped.
            if (lock.getHome().getUserId() != uid) {
                removeLocks.add(lock);
            }
        }
        // Removal is collected first and done after the loop, so the list is not changed while it
        // is being iterated.
        items.removeAll(removeLocks);
        return items;
    }
}

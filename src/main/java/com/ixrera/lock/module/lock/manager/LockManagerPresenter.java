/*
 * Handles the server calls for LockManagerActivity through PermissionView. loadPermissions fetches
 * the permission list for the view's lock and hands it to setPermissions. removeManager removes
 * one user and then calls loadPermissions so the list matches the server. Both show loading before
 * the request and hide it in every callback.
 */
package com.ixrera.lock.module.lock.manager;

import app.api.home.HomeLockPermissionRequest;
import app.api.home.RemoveUserRequest;
import app.net.EmptyObserver;
import app.ui.lock.permission.PermissionMarker;
import app.ui.lock.permission.PermissionView;
import app.util2.ErrorMessageMapper;

import com.ralbedex.entity.SmartLock;
import com.ralbedex.sharedata.HomeLockPermission;
import com.ralbedex.sharedata.Message;
import com.ixrera.lock.base.YMBasePresenter;
import com.ixrera.lock.model.entity.ApiResponseObj;
import com.ixrera.xiaoyu.R;

import java.util.List;

/**
 * Loads who holds permissions on the lock and removes a manager from it.
 */
public class LockManagerPresenter extends YMBasePresenter<PermissionView> implements PermissionMarker {

    public LockManagerPresenter(PermissionView view) {
        super(view);
    }

    /**
     * 加载锁的管理员
     */
    public void loadPermissions() {
        SmartLock lock = view.getLock();
        view.showLoading();
        // The lock id goes as a decimal string; getLock must be non-null, so the view has to read
        // its intent before this runs.
        new HomeLockPermissionRequest(view.getUserName(), view.getSessionId(), view.getUserPhone(),
                String.valueOf(lock.getLockid()), new EmptyObserver<ApiResponseObj<List<HomeLockPermission>>>() {
            @Override
            public void onNext(ApiResponseObj<List<HomeLockPermission>> obj) {
                view.hideLoading();
                if (obj.getRet() == Message.ok) {
                    // The server's list is given to the view as it is, so its order is the display
                    // order.
                    view.setPermissions(obj.getObj());
                } else {
                    int errorRes = ErrorMessageMapper.getErrorStringRes(obj.getRet());
                    view.showMessageRes(errorRes);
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
     * 删除管理员; the list is loaded again once the server removed the user.
     */
    public void removeManager(HomeLockPermission permission) {
        // A null permission sends nothing and shows no loading.
        if (permission == null) {
            return;
        }
        view.showLoading();
        // Removal is keyed by the user id, the home's id and the lock's serial number, not by the
        // lock id used for loading.
        new RemoveUserRequest(
                view.getUserName(),
                view.getSessionId(),
                view.getUserPhone(),
                String.valueOf(permission.getUserId()),
                String.valueOf(view.getHome().getId()),
                view.getLock().getSerialnumber(),
                new EmptyObserver<ApiResponseObj>() {
                    @Override
                    public void onNext(ApiResponseObj obj) {
                        view.hideLoading();
                        if (obj.getRet() == Message.ok) {
                            view.showMessageRes(R.string.delete_success);
                            // The reload shows loading again right after it was hidden above.
                            loadPermissions();
                        } else {
                            int errorRes = ErrorMessageMapper.getErrorStringRes(obj.getRet());
                            view.showMessageRes(errorRes);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideLoading();
                        view.showMessageRes(R.string.request_error);
                    }
                }, clearSession()).execute();
    }
}

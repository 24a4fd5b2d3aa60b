/*
 * Presenter for the lock notification screen that uses the view's context to open the system
 * notification settings and to check whether notifications are enabled, asking the view to refresh
 * its status only when they are not.
 */
package com.ixrera.lock.module.lock.notify;

import app.util.PermissionUtils;
import app.ui.lock.notify.NotifyMarker;
import app.ui.lock.notify.NotifyView;

import com.ixrera.lock.base.YMBasePresenter;

public class LockNotifyPresenter extends YMBasePresenter<NotifyView>
        implements NotifyMarker {


    public LockNotifyPresenter(NotifyView view) {
        super(view);
    }

    @Override
    public void openNotificationSetting() {
        PermissionUtils.openNotificationSetting(view.getContext2());
    }

    @Override
    public void checkNotificationEnabled() {
        boolean hasPermission = PermissionUtils.isNotificationEnabled(view.getContext2());
        if (!hasPermission) view.refreshStatus();
    }

}

/*
 * Pairs the settings screen with its presenter: the view supplies the user and receives loading
 * and logout-success callbacks.
 */
package com.ixrera.xiaoyu.ui.user.setting;

import com.ralbedex.entity.User;
import com.ixrera.xiaoyu.base.ImpBasePresenter;
import com.ixrera.xiaoyu.base.ImpBaseView;

public interface SettingContract {

    interface View extends ImpBaseView {
        User getUser_2();

        void closeLoading();

        void onResponse();
    }

    interface Presenter extends ImpBasePresenter {
    }
}

/*
 * Pairs the user screen's view, which must supply the current user's id, with its presenter.
 */
package com.ixrera.xiaoyu.ui.renting_main.user;

import com.ixrera.xiaoyu.base.ImpBasePresenter;
import com.ixrera.xiaoyu.base.ImpBaseView;

public interface UserContract {
    interface View extends ImpBaseView {

        String getUserId();
    }

    interface Presenter extends ImpBasePresenter {
    }
}

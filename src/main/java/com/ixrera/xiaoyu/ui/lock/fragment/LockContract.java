/*
 * Pairs the lock-list presenter with its view, which receives fetched homes and can stop the
 * loading indicator.
 */
package com.ixrera.xiaoyu.ui.lock.fragment;

import com.ralbedex.sharedata.Home;
import com.ixrera.xiaoyu.base.ImpBasePresenter;
import com.ixrera.xiaoyu.base.ImpBaseView;

public interface LockContract {
    interface Presenter extends ImpBasePresenter {

    }

    interface View extends ImpBaseView {
        void responseData(Home[] homes);

        void closeLoading();

    }
}

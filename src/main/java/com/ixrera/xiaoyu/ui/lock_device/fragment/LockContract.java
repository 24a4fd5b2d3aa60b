/*
 * Pairs a view that receives an array of Home records and closes its loading state with a
 * presenter that adds no methods.
 */
package com.ixrera.xiaoyu.ui.lock_device.fragment;

import com.ralbedex.sharedata.Home;
import com.ixrera.xiaoyu.base.ImpBasePresenter;
import com.ixrera.xiaoyu.base.ImpBaseView;

public interface LockContract {
    interface View extends ImpBaseView {

        void closeLoading();

        void responseData(Home[] data);
    }

    interface Presenter extends ImpBasePresenter {
    }
}

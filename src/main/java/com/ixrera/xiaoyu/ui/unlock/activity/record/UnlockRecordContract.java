/*
 * Pairs the unlock record screen with its presenter. The presenter adds nothing to
 * ImpBasePresenter, and the view declares the callbacks the presenter uses to read the lock and
 * report results.
 */
package com.ixrera.xiaoyu.ui.unlock.activity.record;

import com.ralbedex.entity.BindingOpenDoorHistory;
import com.ralbedex.sharedata.HomeLock;
import com.ixrera.xiaoyu.base.ImpBasePresenter;
import com.ixrera.xiaoyu.base.ImpBaseView;

public class UnlockRecordContract {
    interface Presenter extends ImpBasePresenter {
    }

    interface View extends ImpBaseView {
        void closeLoading();   //关闭加载框或者刷新
        void onResponse(BindingOpenDoorHistory obj);
        void onResponseNoData();
        void showIntMsg(int message) ;
        HomeLock getHomeInfo();
    }
}

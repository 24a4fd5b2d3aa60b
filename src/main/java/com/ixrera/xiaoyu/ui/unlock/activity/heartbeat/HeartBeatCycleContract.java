/*
 * Defines the two sides of the heartbeat screen. The View supplies the lock, the device id and the
 * chosen interval and shows the results. The Presenter adds no methods of its own to
 * ImpBasePresenter.
 */
package com.ixrera.xiaoyu.ui.unlock.activity.heartbeat;

import com.ralbedex.sharedata.HomeLock;
import com.ixrera.xiaoyu.base.ImpBasePresenter;
import com.ixrera.xiaoyu.base.ImpBaseView;

public interface HeartBeatCycleContract {
    interface View extends ImpBaseView {
        /**
         * 请求成功
         */
        void onResponse();

        /**
         * 关闭加载提示
         */
        void closeLoading();

        /**
         * 锁
         *
         * @return
         */
        HomeLock getHomeLock();

        /**
         * 交互周期
         *
         * @return
         */
        int getInterval();

        /**
         * 提示信息
         *
         * @param msgId
         */
        void showIntMsg(int msgId);
    }

    interface Presenter extends ImpBasePresenter {

    }
}

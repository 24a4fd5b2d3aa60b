/*
 * Defines the two sides of the warning list screen. The View supplies the lock, the device id and
 * the chosen warning type, and receives either the event list or the result of a clear. The
 * Presenter adds stopLockWarn to ImpBasePresenter.
 */
package com.ixrera.xiaoyu.ui.unlock.activity.lockwarninginfo;

import com.ralbedex.sharedata.HomeLock;
import com.ralbedex.sharedata.LockWarningEvent;
import com.ixrera.xiaoyu.base.ImpBasePresenter;
import com.ixrera.xiaoyu.base.ImpBaseView;

import java.util.List;

public interface LockWarningInfoContract {
    interface View extends ImpBaseView {

        /**
         * 获取
         *
         * @param lockWarningEvents
         */
        void onResponse(List<LockWarningEvent> lockWarningEvents);


        /**
         * 关闭加载
         */
        void closeLoading();

        /**
         * 锁
         *
         * @return
         */
        HomeLock getHomeInfo();

        /**
         * 清除信息返回
         *
         * @param ret
         */
        void onStopLockWarnResponse(int ret);

        /**
         * 返回警告类型
         *
         * @return
         */
        int getWarningType();

        /**
         * 提示信息
         *
         * @param msgId
         */
        void showIntMsg(int msgId);
    }

    /**
     * stopLockWarn is its only addition; the activity calls it 500 ms after the user confirms the
     * clear dialog.
     */
    interface Presenter extends ImpBasePresenter {
        /**
         * 清除信息
         */
        void stopLockWarn();
    }
}

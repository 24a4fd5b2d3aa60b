/*
 * Pairs the temporary-password screen with its presenter: the view supplies the lock, phone, time
 * window and opening count, and receives the response, loading and message callbacks.
 */
package com.ixrera.xiaoyu.ui.unlock.activity.password;

import com.ralbedex.sharedata.HomeLock;
import com.ixrera.xiaoyu.base.ImpBasePresenter;
import com.ixrera.xiaoyu.base.ImpBaseView;

public interface SetTemporaryPasswordContract {

    interface View extends ImpBaseView {
        /**
         * Receives the server result string; an empty string leaves the screen open.
         */
        void onResponse(String response);

        void closeLoading();

        void showIntMsg(int msg);

        HomeLock getHomeInfo();

        String getPhone();

        String getBeginTime();

        String getEndTime();

        String getOpenTimes();


    }

    /**
     * Declares nothing beyond ImpBasePresenter.
     */
    interface Presenter extends ImpBasePresenter {
    }
   
}

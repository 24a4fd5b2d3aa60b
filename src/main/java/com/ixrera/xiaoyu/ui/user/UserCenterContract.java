/*
 * Pairs the user-center screen with its presenter: the view supplies the device, user and person
 * ids, and it receives the loaded head image and the end of loading.
 */
package com.ixrera.xiaoyu.ui.user;

import android.graphics.Bitmap;

import com.ixrera.xiaoyu.base.ImpBasePresenter;
import com.ixrera.xiaoyu.base.ImpBaseView;

/**
 * 个人中心Contract
 */
public interface UserCenterContract {
    interface View extends ImpBaseView{
        void closeLoading();

        long getPersonId();

        long getUserId();

        void responseLoadImage(Bitmap bitmap);
    }

    interface Presenter extends ImpBasePresenter {

    }
}

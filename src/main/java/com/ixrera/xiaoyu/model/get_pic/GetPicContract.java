/*
 * Pairs a view that supplies an image location and takes the decoded Bitmap with a presenter that
 * fetches it.
 */
package com.ixrera.xiaoyu.model.get_pic;

import android.graphics.Bitmap;

import com.ixrera.xiaoyu.base.ImpBasePresenter;
import com.ixrera.xiaoyu.base.ImpBaseView;

public interface GetPicContract {


    interface View extends ImpBaseView {

        String getUrl();

        void responseLoadImage(Bitmap bitmap);

        void closeLoading();
    }


    interface Presenter extends ImpBasePresenter{

    }

}

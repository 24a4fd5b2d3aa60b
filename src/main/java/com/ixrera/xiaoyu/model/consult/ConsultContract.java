/*
 * Declares the consultation roles: the view supplies the user, order, type and text, and
 * onRequestConsult reports a successful submission through onResponseConsult.
 */
package com.ixrera.xiaoyu.model.consult;

import com.ixrera.xiaoyu.base.ImpBasePresenter;
import com.ixrera.xiaoyu.base.ImpBaseView;

public interface ConsultContract {

    interface View extends ImpBaseView {

        void showLoading();

        void closeLoading();

        long getUserId_2();

        String getOrderId();

        int getType();

        String getInfo();

        void onResponseConsult();

    }

    interface Presenter extends ImpBasePresenter {

        void onRequestConsult();

    }

}

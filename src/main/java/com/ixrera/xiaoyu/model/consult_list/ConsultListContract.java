/*
 * Declares the consultation list roles: the view gives the user id and message type and receives
 * the loaded ConsultListBean through onResponseConsultList.
 */
package com.ixrera.xiaoyu.model.consult_list;

import com.ixrera.xiaoyu.base.ImpBasePresenter;
import com.ixrera.xiaoyu.base.ImpBaseView;
import com.ixrera.xiaoyu.common.bean.message.ConsultListBean;

public interface ConsultListContract {

    interface View extends ImpBaseView {

        void closeLoading();

        long getUserId_2();

        int getMsgType();

        void onResponseConsultList(ConsultListBean value);

    }

    interface Presenter extends ImpBasePresenter {


    }

}

/*
 * Contract for the unread count: the view gives only the user id and receives a CommonObjIsIntBean
 * holding the server's reply.
 */
package com.ixrera.xiaoyu.model.message_unread;

import com.ixrera.xiaoyu.base.ImpBasePresenter;
import com.ixrera.xiaoyu.base.ImpBaseView;
import com.ixrera.xiaoyu.common.bean.common.CommonObjIsIntBean;

/**
 * Asks for the number of unread messages of the logged-in user.
 */
public interface MessageUnreadContract {
    interface View extends ImpBaseView {
        long getUserId_2();

        //@function obj 为未读消息数
        void onResponseMessageUnread(CommonObjIsIntBean bean);
    }

    /**
     * Adds nothing; the request runs in the inherited onRequestData.
     */
    interface Presenter extends ImpBasePresenter {
    }
}

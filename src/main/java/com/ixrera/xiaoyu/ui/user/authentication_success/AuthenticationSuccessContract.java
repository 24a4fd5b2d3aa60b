/*
 * Pairs the view and presenter interfaces for the authentication-details screen: the view adds
 * callbacks to show a parsed Person and to stop loading, and the presenter adds nothing to its
 * base.
 */
package com.ixrera.xiaoyu.ui.user.authentication_success;

import com.ralbedex.entity.Person;
import com.ixrera.xiaoyu.base.ImpBasePresenter;
import com.ixrera.xiaoyu.base.ImpBaseView;

/**
 * Title: 契约接口
 */

public interface AuthenticationSuccessContract {
    interface View extends ImpBaseView {
        /**
         * 显示返回的数据
         * @param person
         */
        void responseData(Person person);

        /**
         * 停止刷新
         */
        void closeLoading();
    }

    interface Presenter extends ImpBasePresenter {
    }
}

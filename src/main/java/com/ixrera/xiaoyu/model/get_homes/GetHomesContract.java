/*
 * Declares the roles for loading all of a user's homes; the view only closes loading and receives
 * the parsed Home array.
 */
package com.ixrera.xiaoyu.model.get_homes;

import com.ralbedex.sharedata.Home;
import com.ixrera.xiaoyu.base.ImpBasePresenter;
import com.ixrera.xiaoyu.base.ImpBaseView;

public interface GetHomesContract {
    interface Presenter extends ImpBasePresenter {
    }

    interface View extends ImpBaseView {

        void closeLoading();

        void responseData(Home[] homes);
    }
}

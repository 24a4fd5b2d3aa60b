/*
 * Contract between the nickname screen and its presenter: the View supplies nickname, session id
 * and user, and receives closeLoading and the parsed reply, while the Presenter adds nothing to
 * the base presenter.
 */
package com.ixrera.xiaoyu.ui.user.nickname;

import com.ralbedex.entity.User;
import com.ralbedex.sharedata.EditPersonData;
import com.ixrera.xiaoyu.base.ImpBasePresenter;
import com.ixrera.xiaoyu.base.ImpBaseView;

public interface NickNameContract {
    interface View extends ImpBaseView{
        String getNickName();

        String getSessionID();

        User getUser_2();

        void closeLoading();

        void responseModifyNickName(EditPersonData personData);

    }
    interface Presenter extends ImpBasePresenter{

    }
}

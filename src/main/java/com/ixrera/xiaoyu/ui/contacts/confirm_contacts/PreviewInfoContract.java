/*
 * Defines both sides of the preview screen: the View supplies the contact fields, mode, ids and
 * session data the request needs and receives loading, message and result callbacks, while the
 * Presenter adds nothing beyond its base type.
 */
package com.ixrera.xiaoyu.ui.contacts.confirm_contacts;

import com.ralbedex.entity.User;
import com.ralbedex.sharedata.EditPersonData;
import com.ixrera.xiaoyu.base.ImpBasePresenter;
import com.ixrera.xiaoyu.base.ImpBaseView;

public interface PreviewInfoContract {
    interface View extends ImpBaseView {

        boolean isAdd();

        String getNickName();

        String getHead();

        String getRemark();

        String getPhone();

        String getSessionID();

        User getUser_2();

        long getPersonId();

        void closeLoading();

        void showMsg(int msg);

        void responseAdd(EditPersonData editPersonData);
    }

    interface Presenter extends ImpBasePresenter {

    }
}

/*
 * Declares the reset screen's roles: the presenter adds nothing to its base, and the view supplies
 * the Person and stops the loading indicator.
 */
package com.ixrera.xiaoyu.ui.unlock.reset;

import com.ralbedex.entity.Person;
import com.ixrera.xiaoyu.base.ImpBasePresenter;
import com.ixrera.xiaoyu.base.ImpBaseView;

public interface UnlockPeopleResetContract {

    interface Presenter extends ImpBasePresenter {

    }

    interface View extends ImpBaseView {

        Person getPerson();

        void closeLoading();

    }

}

/*
 * Declares the view and presenter contracts for the add-people screen; neither adds methods to its
 * base interface.
 */
package com.ixrera.xiaoyu.ui.unlock.addunlockperson;

import com.ixrera.xiaoyu.base.ImpBasePresenter;
import com.ixrera.xiaoyu.base.ImpBaseView;

/**
 * 功能：添加使用人员Contact
 */

public interface AddUnlockPeopleContact {

    interface View extends ImpBaseView {
    }

    interface Presenter extends ImpBasePresenter {
    }
}

/*
 * Presenter for the add-people screen that only holds its view and sends no requests. unbindView
 * disposes tracked subscriptions, and onDestroy clears the view reference.
 */
package com.ixrera.xiaoyu.ui.unlock.addunlockperson;

import com.ixrera.xiaoyu.base.BasePresenter;
import com.ixrera.xiaoyu.base.ImpBaseView;

public class AddUnlockPeoplePresenter extends BasePresenter implements AddUnlockPeopleContact.Presenter {

    private AddUnlockPeopleContact.View mView;

    @Override
    public void bindView(ImpBaseView view) {
        mView = ((AddUnlockPeopleContact.View) view);
    }

    @Override
    public void unbindView() {
        dispose();
    }

    @Override
    public void onDestroy() {
        mView = null;
    }

    @Override
    public void onRequestData() {

    }
}

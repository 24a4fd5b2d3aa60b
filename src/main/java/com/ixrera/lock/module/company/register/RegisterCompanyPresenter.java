package com.ixrera.lock.module.company.register;

import app.lock.api.LockApi;
import app.lock.api.LockBase;

import com.ixrera.lock.base.YMBasePresenter;

/**
 * Adds no behaviour of its own; the view is held as LockBase.
 */
public class RegisterCompanyPresenter extends YMBasePresenter<LockBase> implements LockApi {

    public RegisterCompanyPresenter(LockBase view) {
        super(view);
    }
}

/*
 * Wallet screen presenter that only passes its view to the base presenter and adds no members.
 */
package com.ixrera.lock.module.account;

import app.shared.api.SharedApi;
import app.shared.api.SharedBaseApi;

import com.ixrera.lock.base.YMBasePresenter;

public class AccountPresenter extends YMBasePresenter<SharedBaseApi> implements SharedApi {

    public AccountPresenter(SharedBaseApi view) {
        super(view);
    }
}

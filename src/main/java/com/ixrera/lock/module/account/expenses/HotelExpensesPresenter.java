/*
 * Expenses screen presenter that passes its view to the base presenter and adds no members of its
 * own.
 */
package com.ixrera.lock.module.account.expenses;

import app.shared.api.extra.ExtraApi;
import app.shared.api.extra.ExtraBaseApi;

import com.ixrera.lock.base.YMBasePresenter;

public class HotelExpensesPresenter extends YMBasePresenter<ExtraBaseApi> implements ExtraApi {

    public HotelExpensesPresenter(ExtraBaseApi view) {
        super(view);
    }
}

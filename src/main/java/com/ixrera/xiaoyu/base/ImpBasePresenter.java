/*
 * Contract for a presenter that requests data, binds or unbinds a view, and is destroyed.
 */
package com.ixrera.xiaoyu.base;

public interface ImpBasePresenter {
    void onRequestData();

    void onDestroy();

    void unbindView();

    void bindView(ImpBaseView baseView);
}

/*
 * Base presenter that keeps the view it was built with in a public field, so subclasses can call
 * back into it.
 */
package com.ixrera.lock.base;

import app.base.AppMarker;
import app.base.SessionView;

import com.ixrera.frame.base.mvp.BasePresenter;

/**
 * APPPresenter基类
 */

public abstract class YMBasePresenter<V extends SessionView> extends BasePresenter implements AppMarker {

    public V view;

    public YMBasePresenter(V view) {
        this.view = view;
    }


}

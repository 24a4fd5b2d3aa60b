/*
 * Presenter for the locks fragment; it adds nothing beyond the base presenter it is built with.
 */
package com.ixrera.lock.module.main.lockdevice.locks;

import app.lock.decor.DecorMarker;
import app.lock.decor.DecorView;

import com.ixrera.lock.base.YMBasePresenter;

public class LocksPresenter extends YMBasePresenter<DecorView> implements DecorMarker {
    public LocksPresenter(DecorView view) {
        super(view);
    }
}

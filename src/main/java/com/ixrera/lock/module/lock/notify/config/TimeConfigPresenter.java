/*
 * Presenter for the time configuration screen; it only hands the view to YMBasePresenter and
 * implements RepeatMarker.
 */
package com.ixrera.lock.module.lock.notify.config;

import app.ui.lock.notify.dialog.RepeatMarker;
import app.ui.lock.notify.dialog.RepeatView;

import com.ixrera.lock.base.YMBasePresenter;

public class TimeConfigPresenter extends YMBasePresenter<RepeatView>
        implements RepeatMarker {

    public TimeConfigPresenter(RepeatView view) {
        super(view);
    }

}

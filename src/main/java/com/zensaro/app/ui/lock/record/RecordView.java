/*
 * Extends SessionView so a screen supplies its SmartLock and Home and shows a
 * BindingOpenDoorHistory.
 */
package com.zensaro.app.ui.lock.record;

import app.base.SessionView;

import com.ralbedex.entity.BindingOpenDoorHistory;
import com.ralbedex.entity.SmartLock;
import com.ralbedex.sharedata.Home;

public interface RecordView extends SessionView {
    SmartLock getLock();
    Home getHome();

    void showOpenDoorHistory(BindingOpenDoorHistory bindingOpenDoorHistory);
}

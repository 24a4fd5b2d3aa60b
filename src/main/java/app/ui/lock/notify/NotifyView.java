/*
 * Session view for notification settings: refreshStatus updates its state, two events handle start
 * and end time, four callbacks receive a CompoundButton with its new checked state, and
 * onFinishEvent handles finishing.
 */
package app.ui.lock.notify;

import android.widget.CompoundButton;

import app.base.SessionView;

public interface NotifyView extends SessionView {

    void refreshStatus();

    void onStartTimeEvent();

    void onEndTimeEvent();

    void onAppMsgEvent(CompoundButton v, boolean isCheck);

    void onNoDisturbingEvent(CompoundButton v, boolean isCheck);

    void onPhoneMsgEvent(CompoundButton v, boolean isCheck);

    void onPhoneCallEvent(CompoundButton v, boolean isCheck);

    void onFinishEvent();
}

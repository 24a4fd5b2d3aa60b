/*
 * Session view with callbacks for repeat, start time, end time and confirm events.
 */
package app.ui.lock.notify.dialog;

import app.base.SessionView;

public interface RepeatView extends SessionView {

    void onRepeatEvent();

    void onStartTimeEvent();

    void onEndTimeEvent();

    void onConfirmEvent();
}

/*
 * Extends SessionView with a schedule form's values: start and end times set and read as strings,
 * plus time zone, week days, label, repeat mode, remark and schedule id. It also exposes the
 * SmartLock and Home, and time, focus and finish events.
 */
package app.lock.schedule;

import android.widget.CompoundButton;

import app.base.SessionView;

import com.ralbedex.entity.SmartLock;
import com.ralbedex.sharedata.Home;

public interface ScheduleView extends SessionView {
    void setStartTime(String date);
    void setEndTime(String date);

    SmartLock getLock();

    void onStartTimeEvent();

    /**
     * The parameters match CompoundButton.OnCheckedChangeListener.onCheckedChanged, so an
     * implementation can forward a toggle's change straight here.
     */
    void onFocusEvent(CompoundButton buttonView,boolean isChecked);

    void onEndTimeEvent();
    String getTimeZone();

    String getStartTime();
    String getEndTime();
    String getWeekDays();
    String getLabel();

    Home getHome();

    int getRepeatMode();

    void onFinishEvent();

    String getRemark();

    String getScheduleId();
}

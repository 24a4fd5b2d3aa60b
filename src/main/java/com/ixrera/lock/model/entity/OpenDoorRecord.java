/*
 * Wraps a person and one of their door-opening events for display. The constructor parses the
 * event time to milliseconds once and caches it as separate date and time strings. Alias, card
 * number, open type and fingerprint index are read through to the wrapped objects on each call.
 * The isTop, upperLine and lowerLine flags are plain view state that only callers set.
 */
package com.ixrera.lock.model.entity;

import app.util2.AppNavigator;
import app.util2.DateUtils;

import com.ralbedex.entity.BindingOpenDoor;
import com.ralbedex.entity.Person;

public class OpenDoorRecord {
    public Person person;
    public BindingOpenDoor openDoor;
    public boolean isTop;
    public boolean upperLine = false;
    public boolean lowerLine = false;
    public long dateLong;
    public String strDate;
    public String strTime;

    public OpenDoorRecord(Person person, BindingOpenDoor openDoor) {
        this.person = person;
        this.openDoor = openDoor;
        // openDoor must be non-null here. The three derived values are computed once, so a later
        // change to the event's time does not reach them.
        this.dateLong = DateUtils.parseToMillis(openDoor.getTime());
        this.strDate = DateUtils.formatDate(dateLong);
        this.strTime = DateUtils.formatTime(dateLong);
    }

    public String getAlias() {
        return AppNavigator.getDisplayName(person);
    }

    public String getPersonCardIdNo() {
        return openDoor.getPersonCardIdNo();
    }

    public int getOpenType() {
        return openDoor.getType();
    }

    public int getWhichfingerprint() {
        return openDoor.getWhichfingerprint();
    }

    public boolean isTop() {
        return isTop;
    }

    public void setTop(boolean top) {
        isTop = top;
    }

    public boolean isUpperLine() {
        return upperLine;
    }

    public void setUpperLine(boolean upperLine) {
        this.upperLine = upperLine;
    }

    public boolean isLowerLine() {
        return lowerLine;
    }

    public void setLowerLine(boolean lowerLine) {
        this.lowerLine = lowerLine;
    }

    public String getDate() {
        return strDate;
    }

    public String getTime() {
        return strTime;
    }

    public long getDateLong() {
        return dateLong;
    }

    @Override
    public String toString() {
        // Prints only the three flags and the cached date and time, not the person or the event.
        return "OpenDoorRecord{" +
                "isTop=" + isTop +
                ", upperLine=" + upperLine +
                ", lowerLine=" + lowerLine +
                ", date='" + strDate + " " + strTime + '\'' +
                '}';
    }
}

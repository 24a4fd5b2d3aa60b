/*
 * A list entry for lock warnings. It is either built from a LockWarningEvent, copying that event's
 * type and time, or it is a header row with only a type and no event.
 */
package com.ixrera.lock.model.entity;

import com.ralbedex.sharedata.LockWarningEvent;

public class LockWarningInfo {

    public int warnType;
    public String time;
    public boolean isHead;
    public LockWarningEvent warningEvent;


    /**
     * event must not be null, because its type and time are read here.
     */
    public LockWarningInfo(LockWarningEvent event) {
        this.warningEvent = event;
        this.warnType = event.getWarnType();
        this.time = event.getWarnTime();
    }

    public LockWarningInfo(boolean isHead, int type) {
        this.isHead = isHead;
        // Header rows leave time as null.
        this.warnType = type;
        this.warningEvent = null;
    }

    public String getTime() {
        return time;
    }

    public int getWarnType() {
        return warnType;
    }

    public void setWarnType(int warnType) {
        this.warnType = warnType;
    }

    public boolean isHead() {
        return isHead;
    }

    public void setHead(boolean head) {
        isHead = head;
    }

    public LockWarningEvent getWarningEvent() {
        return warningEvent;
    }

    /**
     * Replacing the event does not refresh warnType or time, which keep the values copied in the
     * constructor.
     */
    public void setWarningEvent(LockWarningEvent warningEvent) {
        this.warningEvent = warningEvent;
    }
}

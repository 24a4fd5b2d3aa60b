/*
 * Holds the data of a heartbeat event for a lock: sequence number, result status, interval, and
 * start and effective time strings. It has no parse method, so its fields are set through the
 * setters or by a JSON mapper reading the public fields.
 */
package com.ralbedex.entity;

import com.google.gson.annotations.Expose;

public class HeartBeatEvent {

    @Expose
    public long lockid;

    @Expose
    public long cmdseq;

    @Expose
    public int status;

    @Expose
    public int interval;

    @Expose
    public String start;

    @Expose
    public String effective;

    public HeartBeatEvent() {
    }

    /**
     * A new instance starts with status 0, which equals STATUS_SUCCESS. Status must therefore be
     * set explicitly before it can mean waiting or failure.
     */
    public static final int STATUS_SUCCESS = 0;
    public static final int STATUS_FAIL = -1;
    public static final int STATUS_WAITING = 1;

    public long getCmdseq() {
        return cmdseq;
    }

    public String getEffective() {
        return effective;
    }

    public int getInterval() {
        return interval;
    }

    public long getLockid() {
        return lockid;
    }

    public String getStart() {
        return start;
    }

    public int getStatus() {
        return status;
    }

    public void setCmdseq(long cmdseq) {
        this.cmdseq = cmdseq;
    }

    public void setEffective(String effective) {
        this.effective = effective;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    public void setLockid(long lockid) {
        this.lockid = lockid;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}

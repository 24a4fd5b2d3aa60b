/*
 * Mutable row type in which the meaning of time and dataTime depends on status, so a reader must
 * check status before using either. type and personid describe the unlock, with personid 0 marking
 * the current user. Every field has a setter, so rows are filled one by one.
 */
package com.ixrera.xiaoyu.common.bean.unlock;

/**
 * One row of the flat unlock history built on the record screen: status "0" is a day header
 * (time holds the day), status "1" an unlock (dataTime holds its day, time its time of day).
 */
public class UnlockRecordBean {

    /**
     * Holds the string "0" or "1", so compare it with equals rather than ==.
     */
    private String status;
    private String time;
    private String dataTime;
    private int type;           // 开锁方式
    private long personid;      // 0: 当前用户

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getDataTime() {
        return dataTime;
    }

    public void setDataTime(String dataTime) {
        this.dataTime = dataTime;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getPersonid() {
        return personid;
    }

    public void setPersonid(long personid) {
        this.personid = personid;
    }
}

/*
 * Holds a set of lock options: flags for fingerprint, ID card and password, whether use is
 * permanent, start and end times, a free value string, and a phone-receiver flag. It has plain
 * accessors only, apart from the defaults set on its fields.
 */
package com.ixrera.lock.model.entity;

import app.util2.DateUtils;

public class LockerShortcutCfg {

    /**
     * Fingerprint starts on and ID card starts off. passwd and isPhoneReceiver start false, as
     * boolean fields do by default.
     */
    public boolean fingerPrint = true;
    public boolean idcard = false;

    public boolean passwd;

    /**
     * foreverUse and endTime are separate fields, so setting one does not change the other.
     */
    public boolean foreverUse = true;
    /**
     * Both times are taken when the object is constructed, so an instance kept for a while still
     * carries its creation date as the start.
     */
    public String startTime = DateUtils.getCurrentDate();
    public String endTime = DateUtils.getForeverDate();

    public String  value;

    public boolean isPhoneReceiver;

    public boolean isPhoneReceiver() {
        return isPhoneReceiver;
    }

    public void setPhoneReceiver(boolean phoneReceiver) {
        isPhoneReceiver = phoneReceiver;
    }

    public boolean isFingerPrint() {
        return fingerPrint;
    }

    public void setFingerPrint(boolean fingerPrint) {
        this.fingerPrint = fingerPrint;
    }

    public boolean isIdcard() {
        return idcard;
    }

    public void setIdcard(boolean idcard) {
        this.idcard = idcard;
    }

    public boolean isPasswd() {
        return passwd;
    }

    public void setPasswd(boolean passwd) {
        this.passwd = passwd;
    }

    public boolean isForeverUse() {
        return foreverUse;
    }

    public void setForeverUse(boolean foreverUse) {
        this.foreverUse = foreverUse;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        // Prints the fingerprint and ID card flags and the validity fields. passwd, value and
        // isPhoneReceiver are not included.
        return "LockerShortcutCfg{" +
                "fingerPrint=" + fingerPrint +
                ", idcard=" + idcard +
                ", foreverUse=" + foreverUse +
                ", startTime='" + startTime + '\'' +
                ", endTime='" + endTime + '\'' +
                '}';
    }
}

/*
 * Models one door-opening event: the lock, the person, how the door was opened and when. parse
 * fills the fields with Gson, then normalize rewrites time into the form getDateTimeString
 * produces, or null when it does not parse. isSame compares two events field by field, and the
 * constants pair each type code from the field comment with a label string.
 */
package com.ralbedex.entity;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;

import com.ralbedex.tools.DateTimeUtil;
import com.ralbedex.tools.StringUtil;

import java.util.Date;

public class BindingOpenDoor {

    @Expose
    public int type; //1: 指纹 ; 2: 身份证/IC卡 ； 3：密码 ; 4:机械钥匙; 5:临时密码; 7：胁迫指纹

    @Expose
    public long lockid;

    @Expose
    public long personid;

    @Expose
    public String time;

    @Expose
    public int offline;

    @Expose
    public String personCardIdNo;

    @Expose
    public int personCardType;

    @Expose
    public int whichfingerprint;

    public BindingOpenDoor() {
    }

    /**
     * Both events must be non-null. lockid, personid, type, personCardType, personCardIdNo and
     * time must all match. offline and whichfingerprint are ignored, so two events differing only
     * in those count as the same.
     */
    public static boolean isSame(BindingOpenDoor o1, BindingOpenDoor o2) {
        if(o1.lockid != o2.lockid || o1.personid != o2.personid || o1.type != o2.type) {
            return false;
        }
        if(o1.personCardType != o2.personCardType || !StringUtil.equal(o1.personCardIdNo, o2.personCardIdNo, true)) {
            return false;
        }
        if(!StringUtil.equal(o1.time, o2.time, true)) {
            return false;
        }
        return true;
    }

    /**
     * Each code has a _name label below with the same prefix. Code 6 has no constant, so a type of
     * 6 or any value outside 1..7 has no label here.
     */
    public static final int finger = 1;
    public static final int personIdCard = 2;
    public static final int combination = 3;
    public static final int key = 4;
    public static final int temporaryCombination = 5;
    public static final int coercion_finger = 7;

    public static final String finger_name = "指纹";
    public static final String personIdCard_name = "身份证/IC卡";
    public static final String combination_name = "密码";
    public static final String key_name = "机械钥匙";
    public static final String temporaryCombination_name = "临时密码";
    public static final String coercion_finger_name = "胁迫指纹";

    public static BindingOpenDoor parse(String jsonString) {
        BindingOpenDoor obj = new Gson().fromJson(jsonString, BindingOpenDoor.class);
        obj.normalize();
        return obj;
    }

    public void normalize() {
        // Parsing and re-rendering puts every parseable time in one form, so isSame's string
        // comparison is not thrown off by formatting differences. A time that does not parse
        // becomes null.
        Date st = DateTimeUtil.parseDatetime(time);
        if(st != null) {
            time = DateTimeUtil.getDateTimeString(st);
        }
        else {
            time = null;
        }
    }

    public long getLockid() {
        return lockid;
    }

    public int getOffline() {
        return offline;
    }

    public String getPersonCardIdNo() {
        return personCardIdNo;
    }

    public int getPersonCardType() {
        return personCardType;
    }

    public long getPersonid() {
        return personid;
    }

    public String getTime() {
        return time;
    }

    public int getType() {
        return type;
    }

    public int getWhichfingerprint() {
        return whichfingerprint;
    }

    public void setLockid(long lockid) {
        this.lockid = lockid;
    }

    public void setOffline(int offline) {
        this.offline = offline;
    }

    public void setPersonCardIdNo(String personCardIdNo) {
        this.personCardIdNo = personCardIdNo;
    }

    public void setPersonCardType(int personCardType) {
        this.personCardType = personCardType;
    }

    public void setPersonid(long personid) {
        this.personid = personid;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setWhichfingerprint(int whichfingerprint) {
        this.whichfingerprint = whichfingerprint;
    }
}

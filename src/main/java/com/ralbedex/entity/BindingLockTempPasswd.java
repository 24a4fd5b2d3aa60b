/*
 * Models a temporary door-lock password record, its JSON parsing and two list helpers. parse fills
 * the fields with Gson, then normalize clamps openDoorTimes and rewrites start, expire and
 * password into one form. Objects made through the setters skip that step unless a caller runs
 * normalize. isSame matches two records by lock, time window, use count and active status.
 * calculateTmpId picks the lowest free slot id from 0 to 9.
 */
package com.ralbedex.entity;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;

import com.ralbedex.tools.DateTimeUtil;
import com.ralbedex.tools.StringUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class BindingLockTempPasswd {

    @Expose
    public String bindingtime;

    @Expose
    public String description;

    @Expose
    public int openDoorTimes;

    @Expose
    public long lockid;

    @Expose
    public long cmdSeq;

    @Expose
    public String serialnumber;

    @Expose
    public long operatorid;

    @Expose
    public int tmpId;

    @Expose
    public String password;

    @Expose
    public String expire;

    @Expose
    public String start;

    @Expose
    public String phone;

    /**
     * A record whose JSON lacks status reads as 0, which matches none of the status constants
     * below.
     */
    @Expose
    public int status; //1:已提交 -1:正在提交 -2正在删除

    @Expose
    public String unbindingtime;

    public BindingLockTempPasswd() {
    }

    /**
     * Both records must be non-null. password, tmpId, phone, description, operatorid and cmdSeq
     * are not compared. Normalize both records first so that start and expire are compared in one
     * form.
     */
    public static boolean isSame(BindingLockTempPasswd o1, BindingLockTempPasswd o2) {
        // Fails only when the lock id and the serial number both differ. For example, lockid 7
        // against 7 with serials A and B still passes, because the serial check is never reached.
        if(o1.lockid != o2.lockid && !StringUtil.equal(o1.serialnumber, o2.serialnumber, true)) {
            return false;
        }
        if(!StringUtil.equal(o1.start, o2.start, true) || !StringUtil.equal(o1.expire, o2.expire, true)) {
            return false;
        }
        if(o1.openDoorTimes != o2.openDoorTimes) {
            return false;
        }
        // Status counts only as active (-1 or 1) or not. So -1 against 1 matches, while 1 against
        // -2 or 0 does not.
        boolean v1 = o1.status == binding_start || o1.status == binding_success;
        boolean v2 = o2.status == binding_start || o2.status == binding_success;
        if(v1 != v2) {
            return false;
        }
        return true;
    }

    /**
     * A null or empty list gives 0, and ten or more records give -1. Otherwise the result is the
     * lowest id in 0..9 not used as a tmpId; for example, ids 0, 1 and 3 give 2.
     */
    public static int calculateTmpId(List<BindingLockTempPasswd> list) {
        if(list == null || list.size() == 0) {
            return 0;
        }
        if(list.size() >= 10) {
            return -1;
        }
        boolean[] haveUsed = new boolean[10];
        for(BindingLockTempPasswd elem : list) {
            // Ids outside 0..9 are skipped rather than indexing past the array. Repeated ids mark
            // the same slot.
            if(elem.getTmpId() >= 0 && elem.getTmpId() < 10) {
                haveUsed[elem.getTmpId()] = true;
            }
        }
        for (int i = 0; i < haveUsed.length; i++) {
            if(!haveUsed[i]) {
                return i;
            }
        }
        return -1;
    }

    public static final int binding_start = -1;
    public static final int unbinding_start = -2;
    public static final int binding_success = 1;
    /**
     * normalize stores any count above maxTime as unlimitedTime, so 255 is the only value over 200
     * that a normalized record holds.
     */
    public static final int unlimitedTime = 255;
    public static final int maxTime = 200;

    public static BindingLockTempPasswd parse(String jsonString) {
        BindingLockTempPasswd obj = new Gson().fromJson(jsonString, BindingLockTempPasswd.class);
        obj.normalize();
        return obj;
    }

    public void normalize() {
        // A count of 0 or less becomes 3, a count above 200 becomes 255, and 1..200 stay as they
        // are: 0 -> 3, 150 -> 150, 201 -> 255.
        if(openDoorTimes <= 0) {
            openDoorTimes = 3;
        }
        else if(openDoorTimes > maxTime) {
            openDoorTimes = unlimitedTime;
        }

        // An unparseable start is replaced by the current time only when a password is set.
        // Otherwise it is left exactly as received.
        Date st = DateTimeUtil.parseDatetime(start);
        if(st != null) {
            start = DateTimeUtil.getDateTimeString(st);
        }
        else if(StringUtil.isNotEmpty(password)){
            st = new Date();
            // The fallback formats with its own pattern in the JVM's default time zone, not
            // through getDateTimeString.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            start = formatter.format(st);
        }

        Date ed = DateTimeUtil.parseDatetime(expire);
        if(ed != null) {
            expire = DateTimeUtil.getDateTimeString(ed);
        }
        else {
            // Unlike start, an unparseable or missing expire is cleared to null and gets no
            // default.
            expire = null;
        }

        if(StringUtil.isNotEmpty(password)) {
            password = StringUtil.trim(password);
        }
    }

    public String getBindingtime() {
        return bindingtime;
    }

    public long getCmdSeq() {
        return cmdSeq;
    }

    public String getDescription() {
        return description;
    }

    public String getExpire() {
        return expire;
    }

    public long getLockid() {
        return lockid;
    }

    public int getOpenDoorTimes() {
        return openDoorTimes;
    }

    public long getOperatorid() {
        return operatorid;
    }

    public String getPassword() {
        return password;
    }

    public String getPhone() {
        return phone;
    }

    public String getSerialnumber() {
        return serialnumber;
    }

    public String getStart() {
        return start;
    }

    public int getStatus() {
        return status;
    }

    public int getTmpId() {
        return tmpId;
    }

    public String getUnbindingtime() {
        return unbindingtime;
    }

    public void setBindingtime(String bindingtime) {
        this.bindingtime = bindingtime;
    }

    public void setCmdSeq(long cmdSeq) {
        this.cmdSeq = cmdSeq;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setExpire(String expire) {
        this.expire = expire;
    }

    public void setLockid(long lockid) {
        this.lockid = lockid;
    }

    public void setOpenDoorTimes(int openDoorTimes) {
        this.openDoorTimes = openDoorTimes;
    }

    public void setOperatorid(long operatorid) {
        this.operatorid = operatorid;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setSerialnumber(String serialnumber) {
        this.serialnumber = serialnumber;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTmpId(int tmpId) {
        this.tmpId = tmpId;
    }

    public void setUnbindingtime(String unbindingtime) {
        this.unbindingtime = unbindingtime;
    }
}

/*
 * Holds one time rule with check-in and check-out times stored as strings, a status that uses the
 * two STATUS constants, and owner, relation and type ids. parse is the only logic and builds the
 * object from a JSON object with Gson; everything else is public fields with plain getters and
 * setters.
 */
package com.ralbedex.entity;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;

/**
 * 时间规则实体类
 */
public class SettingTime {
    /**
     * 规则ID
     */
    @Expose
    public long timeId;

    /**
     * 入住时间
     */
    @Expose
    public String checkInTime;

    /**
     * 离店时间
     */
    @Expose
    public String checkOutTime;

    /**
     * 删除状态（1 生效、0 删除）
     */
    @Expose
    public int status;

    /**
     * 时间规则名称
     */
    @Expose
    public String ruleName;


    /**
     * relationId is a primitive long, so JSON without it leaves 0.
     */
    @Expose
    public long relationId;

    /**
     * 时间
     */

    @Expose
    public String time;

    /**
     * 备注
     */

    @Expose
    public String remarks;

    /**
     * 类型
     */
    @Expose
    public int type;

    /**
     * 用户id
     */
    @Expose
    public long userId;

    public static SettingTime parse(String source) throws Exception {
        // Null or empty text returns null without calling Gson; any exception from fromJson is
        // printed and turns into null as well, so a caller receives a SettingTime or null.
        if (source == null || source.isEmpty()) return null;
        SettingTime res = null;
        try {
            res = new Gson().fromJson(source, SettingTime.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return res;
    }

    /**
     * Times come back as the raw strings parsed or set; nothing checks their format or the order
     * of check-in and check-out.
     */
    public String getCheckInTime() {
        return checkInTime;
    }

    public String getCheckOutTime() {
        return checkOutTime;
    }

    public long getRelationId() {
        return relationId;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getRuleName() {
        return ruleName;
    }

    public int getStatus() {
        return status;
    }

    public String getTime() {
        return time;
    }

    public long getTimeId() {
        return timeId;
    }

    public int getType() {
        return type;
    }

    public long getUserId() {
        return userId;
    }

    public void setCheckInTime(String checkInTime) {
        this.checkInTime = checkInTime;
    }

    public void setCheckOutTime(String checkOutTime) {
        this.checkOutTime = checkOutTime;
    }

    public void setRelationId(long relationId) {
        this.relationId = relationId;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setRuleName(String ruleName) {
        this.ruleName = ruleName;
    }

    /**
     * Default Gson skips static fields, so these values are not part of the JSON. A status left
     * out of the JSON reads as 0, the same as STATUS_DELETE.
     */
    public final static int STATUS_ENABLED  = 1;
    public final static int STATUS_DELETE   = 0;

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTimeId(long timeId) {
        this.timeId = timeId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}

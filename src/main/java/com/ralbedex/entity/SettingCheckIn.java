/*
 * Models one rule that can hold child rules of the same type in scis, so a whole rule tree comes
 * out of one JSON document. parse turns a JSON object into one rule and parseToList turns a JSON
 * array into a list; both print any parsing exception and return null instead. The int constants
 * give the values used for status and for methods. Apart from the two parsers the class is public
 * fields with matching getters and setters, and nothing validates the values set.
 */
package com.ralbedex.entity;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

/**
 * 折算规则实体类
 */
public class SettingCheckIn {
    /**
     * 规则ID
     */
    @Expose
    public long checkInId;
    /**
     * 规则编码
     */
    @Expose
    public String checkInCode;

    /**
     * 折算规则名称
     */
    @Expose
    public String ruleName;

    /**
     * 类型
     */
    @Expose
    public int type;

    /**
     * 规则类型
     */

    @Expose
    public int ruleType;
    /**
     * 规则子类
     */
    @Expose
    public List<SettingCheckIn> scis;

    /**
     * 时间
     */

    @Expose
    public String time;

    /**
     * 关联ID
     */
    @Expose
    public long relationId;
    /**
     * 删除状态（1 生效、0 删除）
     */
    @Expose
    public int status;

    /**
     *处理方式
     */
    @Expose
    public int methods;

    /**
     * 不满分钟
     */
    @Expose
    public String lessMinute;

    /**
     * 超过分钟
     */
    @Expose
    public String moreMinute;

    /**
     * 用户id
     */
    @Expose
    public long userId;

    /**
     * 备注
     */

    @Expose
    public String remarks;

    /**
     * Values for status. The default Gson used in parse skips static fields, so these constants
     * are never read from or written to JSON.
     */
    public static final int STATUS_ENABLED  = 1;
    public static final int STATUS_DELETE   = 0;
    /**
     * Values for methods. None of them is 0, which is the value methods keeps when the JSON leaves
     * it out.
     */
    public static final int methods_noCharge = 1;//不计费
    public static final int methods_hour = 0x02;//折成小时
    public static final int methods_roomrate = 0x03;//折成房费

    public static SettingCheckIn parse(String source) throws Exception {
        // Null or empty text returns null before Gson runs, and any exception from fromJson is
        // printed and also gives null, so a caller gets a rule or null.
        if (source == null || source.isEmpty()) return null;
        SettingCheckIn res = null;
        try {
            res = new Gson().fromJson(source, SettingCheckIn.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return res;
    }

    /**
     * Unlike parse, there is no empty-text check: Gson returns null for null or empty text, which
     * gives an empty list here. For example '[{...}, null]' gives one rule, '[]' gives an empty
     * list, and a lone object '{...}' throws inside fromJson and yields null.
     */
    public static List<SettingCheckIn> parseToList(String source){

        List<SettingCheckIn> settingCheckInList = new ArrayList<>();
        try {
            SettingCheckIn[] settingCheckIns = new Gson().fromJson(source, SettingCheckIn[].class);
            if (settingCheckIns != null && settingCheckIns.length > 0) {
                for (SettingCheckIn e : settingCheckIns) {
                    // Only top-level nulls are dropped; null entries inside a rule's scis list
                    // stay as parsed.
                    if (e != null) {
                        settingCheckInList.add(e);
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
            return null;
        }

        return settingCheckInList;

    }

    public String getCheckInCode() {
        return checkInCode;
    }

    public long getCheckInId() {
        return checkInId;
    }

    public String getLessMinute() {
        return lessMinute;
    }

    public int getMethods() {
        return methods;
    }

    public String getMoreMinute() {
        return moreMinute;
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

    public int getRuleType() {
        return ruleType;
    }

    /**
     * Returns the child list itself, so changes made through it show up in this rule; it is null
     * when the JSON had no scis.
     */
    public List<SettingCheckIn> getScis() {
        return scis;
    }

    public int getStatus() {
        return status;
    }

    public String getTime() {
        return time;
    }

    public int getType() {
        return type;
    }

    public long getUserId() {
        return userId;
    }

    public void setCheckInCode(String checkInCode) {
        this.checkInCode = checkInCode;
    }

    public void setCheckInId(long checkInId) {
        this.checkInId = checkInId;
    }

    public void setLessMinute(String lessMinute) {
        this.lessMinute = lessMinute;
    }

    public void setMethods(int methods) {
        this.methods = methods;
    }

    public void setMoreMinute(String moreMinute) {
        this.moreMinute = moreMinute;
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

    public void setRuleType(int ruleType) {
        this.ruleType = ruleType;
    }

    public void setScis(List<SettingCheckIn> scis) {
        this.scis = scis;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}

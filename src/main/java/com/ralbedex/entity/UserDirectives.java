/*
 * Models one user directive: its type, three status strings (phonestatus, appstatus and
 * messagestatus), a frequency, a start and end time, the home and lock it applies to, the owner's
 * user id, and two nested lists, phones and settings. parseToList turns a JSON array into a list
 * of these with Gson, which also fills the nested lists from the same JSON. Apart from that
 * method, the class is public fields with plain getters and setters and does no validation.
 */
package com.ralbedex.entity;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户指令实体类
 */
public class UserDirectives {
    /**
     * 指令Id
     */
    @Expose
    public long directivesid;
    /**
     * 指令类型
     */
    @Expose
    public long type;
    /**
     * 状态
     */
    @Expose
    public String phonestatus;

    /**
     * 状态
     */
    @Expose
    public String appstatus;

    /**
     * 状态
     */
    @Expose
    public String messagestatus;

    /**
     * 频率
     */
    @Expose
    public long frequency;
    /**
     * 开始时间
     */
    @Expose
    public String starttime;
    /**
     * 结束时间
     */
    @Expose
    public String endtime;

    /**
     * 指令关联时间
     */
    @Expose
    public String time;

    /**
     * homeid
     */
    @Expose
    public long homeid;
    /**
     * homename
     */
    @Expose
    public String homename;

    /**
     * lockid
     */
    @Expose
    public long lockid;
    /**
     * lockname
     */
    @Expose
    public String lockname;
    /**
     * 设置手机号码
     */
    @Expose
    public List<MessagePhone> phones;

    /**
     * userId
     */
    @Expose
    public long userId;

    /**
     * Filled by Gson from a JSON array named settings. It stays null when that key is missing, and
     * null entries inside it are kept.
     */
    @Expose
    public List<MessagePhoneSetting> settings;

    /**
     * Null elements in the array are dropped. An empty array, or a null result from Gson.fromJson, gives
     * an empty list. Any exception from Gson.fromJson is printed and makes the method return null instead
     * of a list, so callers must check for null as well as for an empty list.
     */
    public static List<UserDirectives> parseToList(String source) {
        // Created before the try so that every successful parse returns a list, even when Gson
        // yields nothing.
        List<UserDirectives> userDirectivesList = new ArrayList<>();

        try {
            // The target is an array type, so a top-level JSON object throws here. For example,
            // '{}' gives null, while '[{}]' gives one directive with every field at its default.
            UserDirectives[] userDirectives = new Gson().fromJson(source, UserDirectives[].class);
            if (userDirectives != null && userDirectives.length > 0) {
                for (UserDirectives e : userDirectives) {
                    // Only top-level nulls are filtered; for '[null, {}]' the list holds one
                    // element.
                    if (e != null) {
                        userDirectivesList.add(e);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return userDirectivesList;
    }

    /**
     * The status values are strings taken as given; nothing checks what they contain.
     */
    public String getAppstatus() {
        return appstatus;
    }

    public long getDirectivesid() {
        return directivesid;
    }

    public String getEndtime() {
        return endtime;
    }

    public long getFrequency() {
        return frequency;
    }

    public long getHomeid() {
        return homeid;
    }

    public String getHomename() {
        return homename;
    }

    public long getLockid() {
        return lockid;
    }

    public String getLockname() {
        return lockname;
    }

    public String getMessagestatus() {
        return messagestatus;
    }

    /**
     * Returns the stored list itself, so a caller that changes it changes this directive too; it
     * may be null.
     */
    public List<MessagePhone> getPhones() {
        return phones;
    }

    public String getPhonestatus() {
        return phonestatus;
    }

    public List<MessagePhoneSetting> getSettings() {
        return settings;
    }

    public String getStarttime() {
        return starttime;
    }

    public String getTime() {
        return time;
    }

    /**
     * type and frequency are longs and read as 0 when absent from the JSON, the same as an
     * explicit 0.
     */
    public long getType() {
        return type;
    }

    public long getUserId() {
        return userId;
    }

    public void setAppstatus(String appstatus) {
        this.appstatus = appstatus;
    }

    public void setDirectivesid(long directivesid) {
        this.directivesid = directivesid;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public void setFrequency(long frequency) {
        this.frequency = frequency;
    }

    public void setHomeid(long homeid) {
        this.homeid = homeid;
    }

    public void setHomename(String homename) {
        this.homename = homename;
    }

    public void setLockid(long lockid) {
        this.lockid = lockid;
    }

    public void setLockname(String lockname) {
        this.lockname = lockname;
    }

    public void setMessagestatus(String messagestatus) {
        this.messagestatus = messagestatus;
    }

    public void setPhones(List<MessagePhone> phones) {
        this.phones = phones;
    }

    public void setPhonestatus(String phonestatus) {
        this.phonestatus = phonestatus;
    }

    public void setSettings(List<MessagePhoneSetting> settings) {
        this.settings = settings;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setType(long type) {
        this.type = type;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}

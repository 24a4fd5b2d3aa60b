package com.ralbedex.entity;

import c.c.b.f_2;
import c.c.b.y.a_2;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户指令实体类
 */
public class UserDirectives {
    /**
     * 指令Id
     */
    @a_2
    public long directivesid;
    /**
     * 指令类型
     */
    @a_2
    public long type;
    /**
     * 状态
     */
    @a_2
    public String phonestatus;

    /**
     * 状态
     */
    @a_2
    public String appstatus;

    /**
     * 状态
     */
    @a_2
    public String messagestatus;

    /**
     * 频率
     */
    @a_2
    public long frequency;
    /**
     * 开始时间
     */
    @a_2
    public String starttime;
    /**
     * 结束时间
     */
    @a_2
    public String endtime;

    /**
     * 指令关联时间
     */
    @a_2
    public String time;

    /**
     * homeid
     */
    @a_2
    public long homeid;
    /**
     * homename
     */
    @a_2
    public String homename;

    /**
     * lockid
     */
    @a_2
    public long lockid;
    /**
     * lockname
     */
    @a_2
    public String lockname;
    /**
     * 设置手机号码
     */
    @a_2
    public List<MessagePhone> phones;

    /**
     * userId
     */
    @a_2
    public long userId;

    /**
     * The message phone settings linked to this directive. The list may be null when the source
     * has none.
     */
    @a_2
    public List<MessagePhoneSetting> settings;

    /**
     * Null elements in the array are dropped. An empty array, or a null result from f_2.a, gives
     * an empty list. Any exception from f_2.a is printed and makes the method return null instead
     * of a list, so callers must check for null as well as for an empty list.
     */
    public static List<UserDirectives> parseToList(String source) {
        List<UserDirectives> userDirectivesList = new ArrayList<>();

        try {
            UserDirectives[] userDirectives = new f_2().a(source, UserDirectives[].class);
            if (userDirectives != null && userDirectives.length > 0) {
                for (UserDirectives e : userDirectives) {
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
     * The phone, app and message statuses are separate strings with no values defined here.
     * Compare them as strings, not as numbers.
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
     * Type is a long here, while SettingCheckIn and SettingTime hold their type in an int.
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

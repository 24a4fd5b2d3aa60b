/*
 * Models a directive type with the same fields as UserDirectives, except that directivestypeid
 * takes the place of directivesid and a person id and name are added next to the home and lock.
 * parseToList reads a JSON array into a list of these with Gson, which also fills the nested
 * phones and settings lists. Everything else is public fields with plain getters and setters.
 * Nothing checks or links the values, and no method here converts to or from UserDirectives.
 */
package com.ralbedex.entity;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户指令类型实体类
 */
public class UserDirectivesType {
    /**
     * 指令类型Id
     */
    @Expose
    public long directivestypeid;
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
     * personid
     */
    @Expose
    public long personid;
    /**
     * personname
     */
    @Expose
    public String personname;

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
     * userId
     */
    @Expose
    public long userId;
    /**
     * 设置手机号码
     */
    @Expose
    public List<MessagePhone> phones;

    /**
     * Filled by Gson from a JSON array named settings. The field stays null when the key is
     * absent, and null entries inside it are not removed.
     */
    @Expose
    public List<MessagePhoneSetting> settings;

    /**
     * This follows the same pattern as UserDirectives.parseToList. Null elements in the array are
     * dropped, and an empty array or a null result from Gson.fromJson gives an empty list. Any exception
     * from Gson.fromJson is printed and makes the method return null, so callers have to handle a null
     * list as well as an empty one.
     */
    public static List<UserDirectivesType> parseToList(String source) {
        // Built before the try so that the success path always returns a non-null list, however
        // little Gson returns.
        List<UserDirectivesType> userDirectivesTypeList = new ArrayList<>();

        try {
            // Parsing targets an array type, so JSON whose top level is an object, such as '{}',
            // throws and the method returns null, while '[]' returns an empty list.
            UserDirectivesType[] userDirectivesTypes = new Gson().fromJson(source, UserDirectivesType[].class);
            if (userDirectivesTypes != null && userDirectivesTypes.length > 0) {
                for (UserDirectivesType e : userDirectivesTypes) {
                    // Only the top level is filtered: '[{}, null, {}]' gives two elements, each
                    // with all fields at defaults, numbers 0 and references null.
                    if (e != null) {
                        userDirectivesTypeList.add(e);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return userDirectivesTypeList;
    }

    public String getAppstatus() {
        return appstatus;
    }

    /**
     * directivestypeid is a primitive long, so an unset id reads as 0.
     */
    public long getDirectivestypeid() {
        return directivestypeid;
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
     * personid defaults to 0 and personname to null when the JSON omits them; nothing ties the id
     * to the name.
     */
    public long getPersonid() {
        return personid;
    }

    public String getPersonname() {
        return personname;
    }

    /**
     * Returns the held list, not a copy, so changes through it reach this object; it is null if
     * phones was never set.
     */
    public List<MessagePhone> getPhones() {
        return phones;
    }

    /**
     * The three status fields are free strings; nothing here checks their contents.
     */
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
     * type and frequency are longs with 0 as their unset value.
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

    public void setDirectivestypeid(long directivestypeid) {
        this.directivestypeid = directivestypeid;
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

    public void setPersonid(long personid) {
        this.personid = personid;
    }

    public void setPersonname(String personname) {
        this.personname = personname;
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

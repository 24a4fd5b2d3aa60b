/*
 * Plain JSON-mapped record linking a device token to a user id, with its own id, an app type code
 * and a time string. It has no logic: the fields are public, and the getters and setters only read
 * and write them.
 */
package com.ralbedex.entity;

import com.google.gson.annotations.Expose;

public class PhoneDevice {
    @Expose
    public String deviceToken;
    @Expose
    public long userid;
    @Expose
    public long id;
    @Expose
    public int appType;
    @Expose
    public String time;

    public int getAppType() {
        return appType;
    }

    public String getDeviceToken() {
        return deviceToken;
    }

    public long getId() {
        return id;
    }

    public String getTime() {
        return time;
    }

    public long getUserid() {
        return userid;
    }

    public void setAppType(int appType) {
        this.appType = appType;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setUserid(long userid) {
        this.userid = userid;
    }
}

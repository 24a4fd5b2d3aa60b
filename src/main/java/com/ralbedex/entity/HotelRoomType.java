/*
 * Models a hotel room type with nested configuration: check-in code and fee code pairs with
 * display names, check-in and check-out times, and lists of child room types and setting entries.
 * parse builds it from JSON with Gson, recursing through the nested lists, and turns empty or
 * malformed input into null. The type and status codes are mutable statics, and the static setters
 * change the type codes for all users of the class at once.
 */
package com.ralbedex.entity;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;

import java.util.List;

public class HotelRoomType {
    @Expose
    public long id;
    @Expose
    public long userId;

    @Expose
    public String name;

    @Expose
    public String time;

    @Expose
    public int type;

    @Expose
    public String checkInCode;

    @Expose
    public String checkInCodeName;

    @Expose
    public String checkInCodeFee;

    @Expose
    public String checkInCodeFeeName;

    @Expose
    public long timeId;

    @Expose
    public int relationId;

    @Expose
    public int status;

    @Expose
    public String checkInTime;

    @Expose
    public String checkOutTime;

    /**
     * Each child is a full HotelRoomType, so Gson fills the tree to whatever depth the JSON nests.
     */
    @Expose
    public List<HotelRoomType> hotelRoomType;

    /**
     * settingCheckIn and settingCheckInFee share the SettingCheckIn element type and differ only
     * by the JSON key they are read from.
     */
    @Expose
    public List<SettingCheckIn> settingCheckIn;

    @Expose
    public List<SettingCheckIn> settingCheckInFee;

    @Expose
    public List<SettingTime> settingTime;

    /**
     * These are not final: setTYPE_FEES and setTYPE_CHECKOUT reassign them for the whole JVM, so
     * any comparison of type against them uses the last value set. Gson skips static fields, so
     * they never come from JSON.
     */
    public static int TYPE_FEES = 1;
    public static int TYPE_CHECKOUT = 2;
    /**
     * These are also non-final but have no setters. A status missing from JSON reads as 0, which
     * is STATUS_DISABLED.
     */
    public static int STATUS_ENABLED = 1;
    public static int STATUS_DISABLED = 0;

    /**
     * A null result does not separate empty input from a Gson failure; in the failure case the
     * stack trace is printed first.
     */
    public static HotelRoomType parse(String jsonString) throws Exception {
        if (jsonString == null || jsonString.isEmpty()) {
            return null;
        }
        HotelRoomType obj = null;
        try {
            obj = new Gson().fromJson(jsonString, HotelRoomType.class);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
        return obj;
    }

    public String getCheckInCode() {
        return checkInCode;
    }

    public String getCheckInCodeFee() {
        return checkInCodeFee;
    }

    public String getCheckInCodeFeeName() {
        return checkInCodeFeeName;
    }

    public String getCheckInCodeName() {
        return checkInCodeName;
    }

    public String getCheckInTime() {
        return checkInTime;
    }

    public String getCheckOutTime() {
        return checkOutTime;
    }

    public List<HotelRoomType> getHotelRoomType() {
        return hotelRoomType;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getRelationId() {
        return relationId;
    }

    public List<SettingCheckIn> getSettingCheckIn() {
        return settingCheckIn;
    }

    public List<SettingCheckIn> getSettingCheckInFee() {
        return settingCheckInFee;
    }

    public List<SettingTime> getSettingTime() {
        return settingTime;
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

    public void setCheckInCode(String checkInCode) {
        this.checkInCode = checkInCode;
    }

    public void setCheckInCodeFee(String checkInCodeFee) {
        this.checkInCodeFee = checkInCodeFee;
    }

    public void setCheckInCodeFeeName(String checkInCodeFeeName) {
        this.checkInCodeFeeName = checkInCodeFeeName;
    }

    public void setCheckInCodeName(String checkInCodeName) {
        this.checkInCodeName = checkInCodeName;
    }

    public void setCheckInTime(String checkInTime) {
        this.checkInTime = checkInTime;
    }

    public void setCheckOutTime(String checkOutTime) {
        this.checkOutTime = checkOutTime;
    }

    public void setHotelRoomType(List<HotelRoomType> hotelRoomType) {
        this.hotelRoomType = hotelRoomType;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRelationId(int relationId) {
        this.relationId = relationId;
    }

    public void setSettingCheckIn(List<SettingCheckIn> settingCheckIn) {
        this.settingCheckIn = settingCheckIn;
    }

    public void setSettingCheckInFee(List<SettingCheckIn> settingCheckInFee) {
        this.settingCheckInFee = settingCheckInFee;
    }

    public void setSettingTime(List<SettingTime> settingTime) {
        this.settingTime = settingTime;
    }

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

    /**
     * Reads return the current value, including any change made through the matching static
     * setter.
     */
    public static int getTYPE_CHECKOUT() {
        return TYPE_CHECKOUT;
    }

    public static int getTYPE_FEES() {
        return TYPE_FEES;
    }

    /**
     * Changing a code here affects every comparison against it in the process, and two callers
     * setting different values overwrite each other.
     */
    public static void setTYPE_CHECKOUT(int TYPE_CHECKOUT) {
        HotelRoomType.TYPE_CHECKOUT = TYPE_CHECKOUT;
    }

    public static void setTYPE_FEES(int TYPE_FEES) {
        HotelRoomType.TYPE_FEES = TYPE_FEES;
    }
}

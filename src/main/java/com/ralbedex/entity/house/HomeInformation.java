/*
 * Holds one home record mapped from JSON: identifiers, floor, area, room counts, orientation,
 * pictures and a lock id. parse turns JSON text into a new instance with a fresh Gson, matching
 * keys to the exact field names, which mix camelCase and underscore styles. The public fields and
 * the plain getters and setters share the same storage, with no validation.
 */
package com.ralbedex.entity.house;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;

import java.util.List;

public class HomeInformation {
    /**
     * The three static constants hold 0, 1 and 2. Gson skips static fields, so they are never read
     * from or written to JSON.
     */
    public static final int homeproperty_self = 0;
    public static final int homeproperty_commercial = 1;
    public static final int homeproperty_net = 2;

    @Expose
    public long premisesId;

    @Expose
    public String code;

    @Expose
    public long userId;

    public String getCode() {
        return this.code;
    }

    public long getPremisesId() {
        return this.premisesId;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setPremisesId(long premisesId) {
        this.premisesId = premisesId;
    }

    public long getUserId() {
        return this.userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    /**
     * homeId, id and premisesId each come from their own JSON key, and none is derived from
     * another.
     */
    @Expose
    public long homeId;

    public long getHomeId() {
        return this.homeId;
    }

    public void setHomeId(long homeId) {
        this.homeId = homeId;
    }

    @Expose
    public int homeFloor;

    @Expose
    public long lockId;

    @Expose
    public String createTime;

    /**
     * Stored as float, so a decimal area is rounded to float precision.
     */
    @Expose
    public float homeArea;

    /**
     * The counts use underscore names, so JSON must say rooms_num, kitchen_num and so on. A
     * camelCase key such as roomsNum is ignored, and the count stays 0.
     */
    @Expose
    public int rooms_num;

    @Expose
    public int kitchen_num;

    @Expose
    public int homeProperty;

    @Expose
    public int offices_num;

    @Expose
    public long id;

    @Expose
    public String homeNumber;

    @Expose
    public int balcony_num;

    /**
     * Each object in the JSON array becomes a Picture. The list is null when the key is absent.
     */
    @Expose
    public List<Picture> pictures;

    @Expose
    public int toilet_num;

    @Expose
    public String serialNumber;

    @Expose
    public int homeOrientation;

    public int getBalcony_num() {
        return this.balcony_num;
    }

    public String getCreateTime() {
        return this.createTime;
    }

    public float getHomeArea() {
        return this.homeArea;
    }

    public int getHomeFloor() {
        return this.homeFloor;
    }

    public String getHomeNumber() {
        return this.homeNumber;
    }

    public int getHomeOrientation() {
        return this.homeOrientation;
    }

    public int getHomeProperty() {
        return this.homeProperty;
    }

    public long getId() {
        return this.id;
    }

    public int getKitchen_num() {
        return this.kitchen_num;
    }

    public long getLockId() {
        return this.lockId;
    }

    public int getOffices_num() {
        return this.offices_num;
    }

    public List<Picture> getPictures() {
        return this.pictures;
    }

    public int getRooms_num() {
        return this.rooms_num;
    }

    public String getSerialNumber() {
        return this.serialNumber;
    }

    public int getToilet_num() {
        return this.toilet_num;
    }

    public void setBalcony_num(int balcony_num) {
        this.balcony_num = balcony_num;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setHomeArea(float homeArea) {
        this.homeArea = homeArea;
    }

    public void setHomeFloor(int homeFloor) {
        this.homeFloor = homeFloor;
    }

    public void setHomeNumber(String homeNumber) {
        this.homeNumber = homeNumber;
    }

    public void setHomeOrientation(int homeOrientation) {
        this.homeOrientation = homeOrientation;
    }

    public void setHomeProperty(int homeProperty) {
        this.homeProperty = homeProperty;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setKitchen_num(int kitchen_num) {
        this.kitchen_num = kitchen_num;
    }

    public void setLockId(long lockId) {
        this.lockId = lockId;
    }

    public void setOffices_num(int offices_num) {
        this.offices_num = offices_num;
    }

    public void setPictures(List<Picture> pictures) {
        this.pictures = pictures;
    }

    public void setRooms_num(int rooms_num) {
        this.rooms_num = rooms_num;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public void setToilet_num(int toilet_num) {
        this.toilet_num = toilet_num;
    }

    /**
     * Returns null when json is null or empty, and also when Gson fails. Examples are malformed
     * text or a non-numeric string such as "abc" where homeFloor expects a number, in which case
     * the stack trace is printed. The throws clause still makes callers handle Exception, though
     * every failure inside is caught.
     */
    public static HomeInformation parse(String json) throws Exception {
        if (json != null && !json.isEmpty()) {
            try {
                return new Gson().fromJson(json, HomeInformation.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return null;
    }
}

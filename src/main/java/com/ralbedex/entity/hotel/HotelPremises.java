/*
 * Holds one hotel room listing mapped from JSON: room, price, fee, check-in time, door-mode and
 * picture fields. parse turns JSON text into a new instance with a fresh Gson, matching keys to
 * the exact field names. Unknown keys are ignored, and absent keys leave the defaults in place.
 * The public fields and the plain getters and setters share the same storage, and no value is
 * validated or derived from another.
 */
package com.ralbedex.entity.hotel;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;

import com.ralbedex.entity.house.Picture;

import java.util.List;

public class HotelPremises {
    /**
     * The static constants are skipped by Gson, so they never appear in parsed or written JSON.
     */
    public static final int STATUS_DELETE = 0;

    public static final float max_price = 2000;
    public static final int LowerShelf_ENABLED = 3;
    public static final int UpperShelf_ENABLED = 2;

    @Expose
    public String checkinConditions;

    @Expose
    public String hotelCode;

    @Expose
    public String description;

    @Expose
    public String hotelName;

    @Expose
    public long firstPictureId;

    @Expose
    public String endTime;

    @Expose
    public long premisesId;

    @Expose
    public float roomArea;

    @Expose
    public float deposit;

    /**
     * time, startTime and endTime are plain strings. Gson copies their JSON text as is, and
     * nothing here parses or compares them.
     */
    @Expose
    public String time;

    @Expose
    public int roomStatus;

    @Expose
    public int checkinNumber;

    @Expose
    public String startTime;

    @Expose
    public int supportHourRoom;

    /**
     * This is a single string, not a list, so a JSON array under this key makes Gson fail and
     * parse return null.
     */
    @Expose
    public String openDoorModeIds;

    /**
     * serviceFeeProportion and serviceFeeAmount are stored independently. Nothing here computes
     * one from the other or from roomPrice.
     */
    @Expose
    public float serviceFeeProportion;

    @Expose
    public long hotelId;

    /**
     * Each object in the JSON array becomes a Picture. The list stays null when the key is
     * missing.
     */
    @Expose
    public List<Picture> pictures;

    /**
     * JSON without this key leaves 1 rather than 0, while an explicit 0 in JSON overrides it.
     */
    @Expose
    public int isSpecialOffer = 1;

    @Expose
    public long userId;

    @Expose
    public String serialNumber;

    @Expose
    public float serviceFeeAmount;

    @Expose
    public String roomNumber;

    @Expose
    public String roomConfigure;

    @Expose
    public float roomPrice;

    @Expose
    public long roomTypeId;

    /**
     * Gson creates instances through this constructor, so field initializers such as
     * isSpecialOffer = 1 run before JSON values are copied in.
     */
    public HotelPremises() {
        super();
    }

    public String getCheckinConditions() {
        return this.checkinConditions;
    }

    public int getCheckinNumber() {
        return this.checkinNumber;
    }

    public float getDeposit() {
        return this.deposit;
    }

    public String getDescription() {
        return this.description;
    }

    public String getEndTime() {
        return this.endTime;
    }

    public long getFirstPictureId() {
        return this.firstPictureId;
    }

    public String getHotelCode() {
        return this.hotelCode;
    }

    public long getHotelId() {
        return this.hotelId;
    }

    public String getHotelName() {
        return this.hotelName;
    }

    public int getIsSpecialOffer() {
        return this.isSpecialOffer;
    }

    public String getOpenDoorModeIds() {
        return this.openDoorModeIds;
    }

    public List<Picture> getPictures() {
        return this.pictures;
    }

    public long getPremisesId() {
        return this.premisesId;
    }

    public float getRoomArea() {
        return this.roomArea;
    }

    public String getRoomConfigure() {
        return this.roomConfigure;
    }

    public String getRoomNumber() {
        return this.roomNumber;
    }

    public float getRoomPrice() {
        return this.roomPrice;
    }

    public int getRoomStatus() {
        return this.roomStatus;
    }

    public long getRoomTypeId() {
        return this.roomTypeId;
    }

    public String getSerialNumber() {
        return this.serialNumber;
    }

    public float getServiceFeeAmount() {
        return this.serviceFeeAmount;
    }

    public float getServiceFeeProportion() {
        return this.serviceFeeProportion;
    }

    public String getStartTime() {
        return this.startTime;
    }

    public int getSupportHourRoom() {
        return this.supportHourRoom;
    }

    public String getTime() {
        return this.time;
    }

    public long getUserId() {
        return this.userId;
    }

    public void setCheckinConditions(String checkinConditions) {
        this.checkinConditions = checkinConditions;
    }

    public void setCheckinNumber(int checkinNumber) {
        this.checkinNumber = checkinNumber;
    }

    public void setDeposit(float deposit) {
        this.deposit = deposit;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setFirstPictureId(long firstPictureId) {
        this.firstPictureId = firstPictureId;
    }

    public void setHotelCode(String hotelCode) {
        this.hotelCode = hotelCode;
    }

    public void setHotelId(long hotelId) {
        this.hotelId = hotelId;
    }

    public void setHotelName(String hotelName) {
        this.hotelName = hotelName;
    }

    public void setIsSpecialOffer(int isSpecialOffer) {
        this.isSpecialOffer = isSpecialOffer;
    }

    public void setOpenDoorModeIds(String openDoorModeIds) {
        this.openDoorModeIds = openDoorModeIds;
    }

    public void setPictures(List<Picture> pictures) {
        this.pictures = pictures;
    }

    public void setPremisesId(long premisesId) {
        this.premisesId = premisesId;
    }

    public void setRoomArea(float roomArea) {
        this.roomArea = roomArea;
    }

    public void setRoomConfigure(String roomConfigure) {
        this.roomConfigure = roomConfigure;
    }

    public void setRoomNumber(String roomNumber) {
        this.roomNumber = roomNumber;
    }

    public void setRoomPrice(float roomPrice) {
        this.roomPrice = roomPrice;
    }

    public void setRoomStatus(int roomStatus) {
        this.roomStatus = roomStatus;
    }

    public void setRoomTypeId(long roomTypeId) {
        this.roomTypeId = roomTypeId;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public void setServiceFeeAmount(float serviceFeeAmount) {
        this.serviceFeeAmount = serviceFeeAmount;
    }

    public void setServiceFeeProportion(float serviceFeeProportion) {
        this.serviceFeeProportion = serviceFeeProportion;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setSupportHourRoom(int supportHourRoom) {
        this.supportHourRoom = supportHourRoom;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    /**
     * Returns null for null or empty input without calling Gson. Any exception from Gson is
     * caught, printed and turned into null, for example for malformed text or "abc" where
     * roomPrice expects a number. The throws clause still obliges callers to handle Exception.
     */
    public static HotelPremises parse(String json) throws Exception {
        if (json != null && !json.isEmpty()) {
            try {
                return new Gson().fromJson(json, HotelPremises.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return null;
    }
}

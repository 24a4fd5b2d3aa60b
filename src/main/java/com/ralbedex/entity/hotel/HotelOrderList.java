/*
 * Holds one hotel order as a flat record mapped from JSON, and turns JSON text into one such
 * record or a list of them. parse and parseToList each build a fresh Gson and match JSON keys to
 * the exact Java field names. Unknown keys are ignored, and fields whose key is absent keep their
 * Java default of 0, 0.0f or null. The public fields and the plain getters and setters read and
 * write the same storage, with no checks or conversion.
 */
package com.ralbedex.entity.hotel;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;

import com.ralbedex.entity.pay.PaymentRecord;

import java.util.ArrayList;
import java.util.List;

/**
 * No constructor is declared, so Gson builds instances through the implicit no-argument one, and
 * every field starts at its default before JSON values are copied in.
 */
public class HotelOrderList {
    @Expose
    public long orderId;

    @Expose
    public String orderCode;

    /**
     * Check-in times and createTime are plain strings, so Gson stores the JSON text unchanged and
     * no date format is checked or parsed here.
     */
    @Expose
    public String checkinStartTime;

    @Expose
    public String checkinEndTime;

    @Expose
    public int orderCount;

    /**
     * Money fields are float, so a JSON decimal such as 0.1 is stored as the nearest float value
     * rather than exactly.
     */
    @Expose
    public float paymentDeposit;

    @Expose
    public float paymentAmount;

    @Expose
    public String description;

    @Expose
    public int companyId;

    @Expose
    public long premisesId;

    @Expose
    public String roomNumber;

    @Expose
    public int status;

    @Expose
    public String guestName;

    @Expose
    public String guestPhone;

    @Expose
    public String guestIdCardNo;

    @Expose
    public String orderSerialNumber;

    @Expose
    public long roomTypeId;

    @Expose
    public long hotelId;

    @Expose
    public String createTime;

    @Expose
    public long userId;

    @Expose
    public float roomPrice;

    @Expose
    public String hotelName;

    @Expose
    public long firstPictureId;

    @Expose
    public String contactsPhone;

    /**
     * Each object in a JSON array becomes a PaymentRecord. The list stays null when the key is
     * missing, so readers must allow for null as well as an empty list.
     */
    @Expose
    public List<PaymentRecord> records;

    /**
     * Returns null without calling Gson when json is null or empty. Malformed text, or a value
     * such as "abc" where orderId expects a number, is caught, its stack trace is printed, and
     * null is returned, so null covers both missing and bad input.
     */
    public static HotelOrderList parse(String json) {
        if (json != null && !json.isEmpty()) {
            try {
                return new Gson().fromJson(json, HotelOrderList.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return null;
    }

    /**
     * Maps a JSON array into a new ArrayList and drops null elements. For example,
     * [{"orderId":1},null,{"orderId":2}] gives two records. A failure, including a JSON object
     * where an array is expected, is printed and yields null instead.
     */
    public static List<HotelOrderList> parseToList(String json) {
        List<HotelOrderList> list = new ArrayList<>();
        try {
            HotelOrderList[] parsed = new Gson().fromJson(json, HotelOrderList[].class);
            // Gson gives a null array for null or empty input and a zero-length array for [], and
            // both leave the list empty.
            if (parsed != null && parsed.length > 0) {
                HotelOrderList[] items = parsed;
                int count = items.length;
                int i;
                for (i = 0; i < count; ++i) {
                    HotelOrderList item = items[i];
                    if (item != null) {
                        list.add(item);
                    }
                }
            }

            // Reached whenever Gson did not throw, so a list is returned, possibly empty.
            return list;
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Only reached after an exception, so callers see null for a failed parse and an empty
        // list when there are no items.
        return null;
    }

    public String getCheckinEndTime() {
        return this.checkinEndTime;
    }

    public String getCheckinStartTime() {
        return this.checkinStartTime;
    }

    public int getCompanyId() {
        return this.companyId;
    }

    public String getContactsPhone() {
        return this.contactsPhone;
    }

    public String getCreateTime() {
        return this.createTime;
    }

    public String getDescription() {
        return this.description;
    }

    public long getFirstPictureId() {
        return this.firstPictureId;
    }

    public String getGuestIdCardNo() {
        return this.guestIdCardNo;
    }

    public String getGuestName() {
        return this.guestName;
    }

    public String getGuestPhone() {
        return this.guestPhone;
    }

    public long getHotelId() {
        return this.hotelId;
    }

    public String getHotelName() {
        return this.hotelName;
    }

    public String getOrderCode() {
        return this.orderCode;
    }

    public int getOrderCount() {
        return this.orderCount;
    }

    public long getOrderId() {
        return this.orderId;
    }

    public String getOrderSerialNumber() {
        return this.orderSerialNumber;
    }

    public float getPaymentAmount() {
        return this.paymentAmount;
    }

    public float getPaymentDeposit() {
        return this.paymentDeposit;
    }

    public long getPremisesId() {
        return this.premisesId;
    }

    /**
     * Returns the stored list itself, so changes made through it show up in this order.
     */
    public List<PaymentRecord> getRecords() {
        return this.records;
    }

    public String getRoomNumber() {
        return this.roomNumber;
    }

    public float getRoomPrice() {
        return this.roomPrice;
    }

    public long getRoomTypeId() {
        return this.roomTypeId;
    }

    public int getStatus() {
        return this.status;
    }

    public long getUserId() {
        return this.userId;
    }

    public void setCheckinEndTime(String checkinEndTime) {
        this.checkinEndTime = checkinEndTime;
    }

    public void setCheckinStartTime(String checkinStartTime) {
        this.checkinStartTime = checkinStartTime;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public void setContactsPhone(String contactsPhone) {
        this.contactsPhone = contactsPhone;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFirstPictureId(long firstPictureId) {
        this.firstPictureId = firstPictureId;
    }

    public void setGuestIdCardNo(String guestIdCardNo) {
        this.guestIdCardNo = guestIdCardNo;
    }

    public void setGuestName(String guestName) {
        this.guestName = guestName;
    }

    public void setGuestPhone(String guestPhone) {
        this.guestPhone = guestPhone;
    }

    public void setHotelId(long hotelId) {
        this.hotelId = hotelId;
    }

    public void setHotelName(String hotelName) {
        this.hotelName = hotelName;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public void setOrderCount(int orderCount) {
        this.orderCount = orderCount;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public void setOrderSerialNumber(String orderSerialNumber) {
        this.orderSerialNumber = orderSerialNumber;
    }

    public void setPaymentAmount(float paymentAmount) {
        this.paymentAmount = paymentAmount;
    }

    public void setPaymentDeposit(float paymentDeposit) {
        this.paymentDeposit = paymentDeposit;
    }

    public void setPremisesId(long premisesId) {
        this.premisesId = premisesId;
    }

    /**
     * Keeps the caller's reference, so later changes to that list are visible here.
     */
    public void setRecords(List<PaymentRecord> records) {
        this.records = records;
    }

    public void setRoomNumber(String roomNumber) {
        this.roomNumber = roomNumber;
    }

    public void setRoomPrice(float roomPrice) {
        this.roomPrice = roomPrice;
    }

    public void setRoomTypeId(long roomTypeId) {
        this.roomTypeId = roomTypeId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}

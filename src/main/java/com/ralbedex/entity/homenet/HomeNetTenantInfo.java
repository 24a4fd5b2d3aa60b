/*
 * Holds a tenant record that parse reads from a JSON object with Gson. Personal details, owner
 * contact details, rent and payment codes, location ids and dates sit in flat fields, with nested
 * lists of pictures and HomeNetOrder bookings. parse fills the public fields, and the accessors
 * only read or replace them, with no validation or derived values. Numbers default to 0, and
 * strings and lists to null, when their keys are missing.
 */
package com.ralbedex.entity.homenet;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;

import com.ralbedex.entity.house.Picture;

import java.util.List;

/**
 * Owner name, phone and card number are copied into flat fields rather than held as a HomeLandlord
 * object, so nothing here links them to a landlord record.
 */
public class HomeNetTenantInfo {
    //房客ID
    @Expose
    public long tenantId;
    //名称
    @Expose
    public String name;
    //电话
    @Expose
    public String phone;
    //性别
    @Expose
    public String sex;
    //生日
    @Expose
    public String birthday;
    //证件号
    @Expose
    public String cardIdNo;
    //租住信息
    @Expose
    public String rentInfo;
    //房主名称
    @Expose
    public String ownerName;
    //房主电话
    @Expose
    public String ownerPhone;
    //房主身份证号
    @Expose
    public String ownerCardIdNo;
    //房价
    @Expose
    public float rentCost;
    //押金支付方式
    @Expose
    public int depositPayType;
    //服务费支付方式
    @Expose
    public int serviceFeePayType;
    //租客编号
    @Expose
    public String tenantCode;
    //省id
    @Expose
    public long province;
    //市id
    @Expose
    public long city;
    //房源id
    @Expose
    public long homeNetId;
    //类型
    @Expose
    public int type;



    //入住时间 检入
    @Expose
    public String checkinDate;
    //入住时间  退租
    @Expose
    public String checkinDateEnd;
    //照片
    @Expose
    public String photo;

    //小区名
    @Expose
    public String communityName;
    //门牌号
    @Expose
    public String houseAddress;

    //图片列表
    @Expose
    public List<Picture> pictures;
    //订单列表
    @Expose
    public List<HomeNetOrder> orders;

    /**
     * A single order id kept apart from the orders list; nothing here checks it against any
     * entry's homeNetOrderId.
     */
    @Expose
    public long orderId;


    /**
     * Returns null for null or empty input, or on any Exception from Gson.fromJson, after printing the
     * stack trace. The declared Exception never escapes.
     */
    public static HomeNetTenantInfo parse(String json) throws Exception{
        if(json==null||json.isEmpty()){
            return  null;
        }
        try {
            Gson gson=new Gson();
            // Nested orders are built by Gson directly into HomeNetOrder, not through
            // HomeNetOrder.parseToList, so a null element in the JSON array stays as a null entry
            // in orders.
            return gson.fromJson(json,HomeNetTenantInfo.class);
        }catch (Exception e){
            e.printStackTrace();
            return  null;
        }
    }

    public String getBirthday() {
        return birthday;
    }

    public String getCardIdNo() {
        return cardIdNo;
    }

    public String getCheckinDate() {
        return checkinDate;
    }

    /**
     * Both checkin dates are raw strings; nothing here checks that the end follows the start.
     */
    public String getCheckinDateEnd() {
        return checkinDateEnd;
    }

    /**
     * long here, while HomeNetInformation keeps cityId as int.
     */
    public long getCity() {
        return city;
    }

    public String getCommunityName() {
        return communityName;
    }

    /**
     * The pay types and type are bare int codes; a missing key leaves 0.
     */
    public int getDepositPayType() {
        return depositPayType;
    }

    /**
     * A quoted numeric string such as "42" also parses into this long.
     */
    public long getHomeNetId() {
        return homeNetId;
    }

    public String getHouseAddress() {
        return houseAddress;
    }

    public String getName() {
        return name;
    }

    public long getOrderId() {
        return orderId;
    }

    /**
     * Returns the stored list itself, null when the JSON had no orders key; the list may hold null
     * entries.
     */
    public List<HomeNetOrder> getOrders() {
        return orders;
    }

    public String getOwnerCardIdNo() {
        return ownerCardIdNo;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public String getOwnerPhone() {
        return ownerPhone;
    }

    public String getPhone() {
        return phone;
    }

    /**
     * A single string, separate from the pictures list.
     */
    public String getPhoto() {
        return photo;
    }

    public List<Picture> getPictures() {
        return pictures;
    }

    public long getProvince() {
        return province;
    }

    /**
     * float keeps about seven significant digits, so 1234567.89 comes back as 1234567.875.
     */
    public float getRentCost() {
        return rentCost;
    }

    public String getRentInfo() {
        return rentInfo;
    }

    public int getServiceFeePayType() {
        return serviceFeePayType;
    }

    public String getSex() {
        return sex;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    /**
     * tenantId is numeric and tenantCode a string; both are kept and neither is derived from the
     * other.
     */
    public long getTenantId() {
        return tenantId;
    }

    public int getType() {
        return type;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setCardIdNo(String cardIdNo) {
        this.cardIdNo = cardIdNo;
    }

    public void setCheckinDate(String checkinDate) {
        this.checkinDate = checkinDate;
    }

    public void setCheckinDateEnd(String checkinDateEnd) {
        this.checkinDateEnd = checkinDateEnd;
    }

    public void setCity(long city) {
        this.city = city;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    public void setDepositPayType(int depositPayType) {
        this.depositPayType = depositPayType;
    }

    public void setHomeNetId(long homeNetId) {
        this.homeNetId = homeNetId;
    }

    public void setHouseAddress(String houseAddress) {
        this.houseAddress = houseAddress;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    /**
     * Stores the given list without copying, so later changes to it show here.
     */
    public void setOrders(List<HomeNetOrder> orders) {
        this.orders = orders;
    }

    public void setOwnerCardIdNo(String ownerCardIdNo) {
        this.ownerCardIdNo = ownerCardIdNo;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public void setOwnerPhone(String ownerPhone) {
        this.ownerPhone = ownerPhone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setPictures(List<Picture> pictures) {
        this.pictures = pictures;
    }

    public void setProvince(long province) {
        this.province = province;
    }

    public void setRentCost(float rentCost) {
        this.rentCost = rentCost;
    }

    public void setRentInfo(String rentInfo) {
        this.rentInfo = rentInfo;
    }

    public void setServiceFeePayType(int serviceFeePayType) {
        this.serviceFeePayType = serviceFeePayType;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public void setTenantId(long tenantId) {
        this.tenantId = tenantId;
    }

    /**
     * Accepts any int; this class defines no codes for type.
     */
    public void setType(int type) {
        this.type = type;
    }

}

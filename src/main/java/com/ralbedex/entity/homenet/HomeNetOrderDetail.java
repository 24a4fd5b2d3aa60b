/*
 * Holds the guest and order details of a booking, read from a JSON object by parse with Gson. All
 * values are flat strings or long ids with no nested objects, and the accessors only read or
 * replace them.
 */
package com.ralbedex.entity.homenet;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;

/**
 * City and province are long here, while HomeNetInformation keeps cityId and provinceId as int.
 */
public class HomeNetOrderDetail {
    //姓名
    @Expose
    public String name;
    //手机号码
    @Expose
    public String phone;
    //生日
    @Expose
    public String birthday;
    //身份证号
    @Expose
    public String cardIdNo;
    //性别
    @Expose
    public String sex;
    //租客编号
    @Expose
    public String tenantCode;
    //城市id
    @Expose
    public long city;
    //省份id
    @Expose
    public long province;
    //订单序列号
    @Expose
    public String orderSerialNumber;
    //订单代码
    @Expose
    public String orderCode;
    //入住时间段
    @Expose
    public String checkinStartTime;
    //退房时间段
    @Expose
    public String checkinEndTime;

    /**
     * Returns null for null or empty input, and when Gson.fromJson throws, after printing the stack trace.
     * The declared Exception is never propagated.
     */
    public static HomeNetOrderDetail parse(String json) throws Exception{
        if(json==null||json.isEmpty()){
            return null;
        }
        try {
            Gson gson=new Gson();
            // Plain Gson ignores @Expose and matches keys to field names exactly. A city sent as a
            // quoted number still parses, but one with a fraction makes parse return null.
            return gson.fromJson(json,HomeNetOrderDetail.class);
        }catch (Exception  e){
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

    public String getCheckinEndTime() {
        return checkinEndTime;
    }

    public String getCheckinStartTime() {
        return checkinStartTime;
    }

    /**
     * 0 when the JSON had no city key, which cannot be told apart from a real id of 0.
     */
    public long getCity() {
        return city;
    }

    public String getName() {
        return name;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public String getOrderSerialNumber() {
        return orderSerialNumber;
    }

    public String getPhone() {
        return phone;
    }

    public long getProvince() {
        return province;
    }

    /**
     * Sex, birthday and the checkin times are raw strings copied as sent; nothing here parses or
     * validates them.
     */
    public String getSex() {
        return sex;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setCardIdNo(String cardIdNo) {
        this.cardIdNo = cardIdNo;
    }

    public void setCheckinEndTime(String checkinEndTime) {
        this.checkinEndTime = checkinEndTime;
    }

    public void setCheckinStartTime(String checkinStartTime) {
        this.checkinStartTime = checkinStartTime;
    }

    public void setCity(long city) {
        this.city = city;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public void setOrderSerialNumber(String orderSerialNumber) {
        this.orderSerialNumber = orderSerialNumber;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setProvince(long province) {
        this.province = province;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }
}

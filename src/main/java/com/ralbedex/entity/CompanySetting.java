/*
 * Holds one company's settings: its id, name, phone and SMS credential strings, and a push title.
 * parse fills them from JSON with Gson and makes no checks.
 */
package com.ralbedex.entity;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;

public class CompanySetting {

    @Expose
    public int companyid;

    @Expose
    public String companyname;

    @Expose
    public String phone_appid;

    @Expose
    public String phone_apikey;

    @Expose
    public String sms_appkey;

    @Expose
    public String sms_merchantId;

    @Expose
    public String pushtitle;

    public CompanySetting() {
    }

    /**
     * These are two company id codes, 0 and 1. Because companyid is an int, a JSON object without
     * companyid reads as 0, the first code.
     */
    public static final int company_yumei = 0;
    public static final int company_zhongzheng = 1;

    /**
     * Returns whatever Gson produces. Null input gives null, and malformed JSON surfaces as Gson's
     * exception.
     */
    public static CompanySetting parse(String jsonString) {
        CompanySetting obj = new Gson().fromJson(jsonString, CompanySetting.class);
        return obj;
    }

    public int getCompanyid() {
        return companyid;
    }

    public String getCompanyname() {
        return companyname;
    }

    public String getPhone_apikey() {
        return phone_apikey;
    }

    public String getPhone_appid() {
        return phone_appid;
    }

    public String getPushtitle() {
        return pushtitle;
    }

    public String getSms_appkey() {
        return sms_appkey;
    }

    public String getSms_merchantId() {
        return sms_merchantId;
    }

    public void setCompanyid(int companyid) {
        this.companyid = companyid;
    }

    public void setCompanyname(String companyname) {
        this.companyname = companyname;
    }

    public void setPhone_apikey(String phone_apikey) {
        this.phone_apikey = phone_apikey;
    }

    public void setPhone_appid(String phone_appid) {
        this.phone_appid = phone_appid;
    }

    public void setPushtitle(String pushtitle) {
        this.pushtitle = pushtitle;
    }

    public void setSms_appkey(String sms_appkey) {
        this.sms_appkey = sms_appkey;
    }

    public void setSms_merchantId(String sms_merchantId) {
        this.sms_merchantId = sms_merchantId;
    }
}

package com.ralbedex.entity;

import c.c.b.f_2;
import c.c.b.y.a_2;

/**
 * Per-company settings read from JSON, holding identifiers and keys for phone and SMS services and
 * the push notification title.
 */
public class CompanySetting {

    @a_2
    public int companyid;

    @a_2
    public String companyname;

    @a_2
    public String phone_appid;

    @a_2
    public String phone_apikey;

    @a_2
    public String sms_appkey;

    @a_2
    public String sms_merchantId;

    @a_2
    public String pushtitle;

    public CompanySetting() {
    }

    /**
     * Company codes compared against companyid.
     */
    public static final int company_yumei = 0;
    public static final int company_zhongzheng = 1;

    /**
     * Does not guard against empty input, unlike Enterprise.parse.
     */
    public static CompanySetting parse(String jsonString) {
        CompanySetting obj = new f_2().a(jsonString, CompanySetting.class);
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

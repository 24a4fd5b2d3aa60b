/*
 * Holds one phone number entry with a company id, a time string and a user id, and parses it from
 * a JSON object with Gson.
 */
package com.ralbedex.entity;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;

public class WhiteListPhone {
    /**
     * 电话名单
     */
    @Expose
    public String phone;
    /**
     * 公司ID
     */
    @Expose
    public int companyid;
    /**
     * 时间
     */
    @Expose
    public String time;

    /**
     * userId
     */
    @Expose
    public long userid;

    public static WhiteListPhone parse(String source) throws  Exception{
        // Null or empty text gives null without calling Gson, and any parse exception is printed
        // and also gives null, so only a WhiteListPhone or null comes back.
        if(source ==null ||source.isEmpty()){
            return null;
        }
        WhiteListPhone res = null;
        try {
            Gson gson = new Gson();
            res = gson.fromJson(source, WhiteListPhone.class);
        }catch (Exception e){
            e.printStackTrace();
            return null;
        }
        return res;
    }

    /**
     * companyid is an int while userid is a long; both read as 0 when the JSON leaves them out.
     */
    public int getCompanyid() {
        return companyid;
    }

    public String getPhone() {
        return phone;
    }

    public String getTime() {
        return time;
    }

    public long getUserid() {
        return userid;
    }

    public void setCompanyid(int companyid) {
        this.companyid = companyid;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setUserid(long userid) {
        this.userid = userid;
    }
}

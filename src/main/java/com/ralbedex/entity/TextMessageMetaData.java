/*
 * Holds the settings for sending text messages, a host URL, app key, company name and merchant id,
 * filled from a string map by generate.
 */
package com.ralbedex.entity;

import com.google.gson.annotations.Expose;

import java.util.HashMap;

public class TextMessageMetaData {
    @Expose
    public String hostUrl; //域名
    @Expose
    public String appKey;
    @Expose
    public String companyName;//公司名称
    @Expose
    public String mallId;//商户号

    /**
     * Each field takes one map key. An absent key leaves that field null, and a null map throws
     * NullPointerException. The keys differ from the field names; for example, mallId comes from
     * textMessage_merchant_id.
     */
    public static TextMessageMetaData generate(HashMap<String, String> map) {
        TextMessageMetaData tmmd = new TextMessageMetaData();
        tmmd.setCompanyName(map.get("companyName"));
        tmmd.setHostUrl(map.get("textMessageUrlHost"));
        tmmd.setAppKey(map.get("textMessage_app_key"));
        tmmd.setMallId(map.get("textMessage_merchant_id"));
        return tmmd;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getHostUrl() {
        return hostUrl;
    }

    public String getMallId() {
        return mallId;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setHostUrl(String hostUrl) {
        this.hostUrl = hostUrl;
    }

    public void setMallId(String mallId) {
        this.mallId = mallId;
    }
}

/*
 * Holds three phone-message settings, url, appid and apikey, filled from a string map by generate,
 * which is the only place the map keys appear.
 */
package com.ralbedex.entity;

import com.google.gson.annotations.Expose;

import java.util.HashMap;

public class PhoneMessageMetaData {
    @Expose
    public String url;
    @Expose
    public String appid;
    @Expose
    public String apikey;

    /**
     * A key that is absent from the map leaves its field null, and a null map throws
     * NullPointerException on the first get.
     */
    public static PhoneMessageMetaData generate(HashMap<String, String> map) {
        PhoneMessageMetaData pmmd = new PhoneMessageMetaData();
        pmmd.setUrl(map.get("phoneMessage_url"));
        pmmd.setAppid(map.get("phoneMessage_appid"));
        pmmd.setApikey(map.get("phoneMessage_apikey"));
        return pmmd;
    }

    public String getApikey() {
        return apikey;
    }

    public String getAppid() {
        return appid;
    }

    public String getUrl() {
        return url;
    }

    public void setApikey(String apikey) {
        this.apikey = apikey;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}

/*
 * Carries the people, a password result string and per-lock binding entries, all parsed from one
 * JSON object by parse.
 */
package com.ralbedex.entity;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;

import com.ralbedex.tools.StringUtil;

import java.util.List;

public class SmartLockBindingInfo {

    @Expose
    public List<Person> people;

    @Expose
    public String passwordRet;

    @Expose
    public List<SmartLockBindingItemInfo> bindingInfoList;

    public static SmartLockBindingInfo parse(String source) {
        // Input that StringUtil.isNotEmpty rejects gives null. Unlike the other parsers in this
        // package, exceptions from Gson are not caught here and reach the caller.
        return StringUtil.isNotEmpty(source) ? new Gson().fromJson(source, SmartLockBindingInfo.class) : null;
    }

    public List<SmartLockBindingItemInfo> getBindingInfoList() {
        return bindingInfoList;
    }

    public String getPasswordRet() {
        return passwordRet;
    }

    public List<Person> getPeople() {
        return people;
    }

    public void setBindingInfoList(List<SmartLockBindingItemInfo> bindingInfoList) {
        this.bindingInfoList = bindingInfoList;
    }

    public void setPasswordRet(String passwordRet) {
        this.passwordRet = passwordRet;
    }

    public void setPeople(List<Person> people) {
        this.people = people;
    }
}

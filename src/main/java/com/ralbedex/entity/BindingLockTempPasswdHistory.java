/*
 * Holds a batch of temporary-password records together with a list of Person entries, built from
 * JSON by Gson in one call. Gson fills the BindingLockTempPasswd entries directly, so their
 * normalize step does not run here. Callers that need clamped counts and reformatted times must
 * normalize each entry.
 */
package com.ralbedex.entity;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;

import java.util.List;

public class BindingLockTempPasswdHistory {

    @Expose
    public List<BindingLockTempPasswd> historyList;

    @Expose
    public List<Person> personList;

    public BindingLockTempPasswdHistory() {
    }

    public static BindingLockTempPasswdHistory parse(String jsonString) {
        BindingLockTempPasswdHistory obj = new Gson().fromJson(jsonString, BindingLockTempPasswdHistory.class);
        return obj;
    }

    public List<BindingLockTempPasswd> getHistoryList() {
        return historyList;
    }

    public List<Person> getPersonList() {
        return personList;
    }

    public void setHistoryList(List<BindingLockTempPasswd> historyList) {
        this.historyList = historyList;
    }

    public void setPersonList(List<Person> personList) {
        this.personList = personList;
    }
}

/*
 * Holds a batch of door-opening events together with a list of Person entries, parsed from JSON
 * with Gson. parse returns null early for input that StringUtil.isNullOrEmpty rejects. The events
 * come straight from Gson, so BindingOpenDoor.normalize is not applied to their time values.
 */
package com.ralbedex.entity;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;

import com.ralbedex.tools.StringUtil;

import java.util.List;

public class BindingOpenDoorHistory {

    @Expose
    public List<BindingOpenDoor> historyList;

    @Expose
    public List<Person> personList;

    public BindingOpenDoorHistory() {
    }

    public static BindingOpenDoorHistory parse(String jsonString) {
        if(StringUtil.isNullOrEmpty(jsonString)) {
            return null;
        }
        BindingOpenDoorHistory obj = new Gson().fromJson(jsonString, BindingOpenDoorHistory.class);
        return obj;
    }

    public List<BindingOpenDoor> getHistoryList() {
        return historyList;
    }

    public List<Person> getPersonList() {
        return personList;
    }

    public void setHistoryList(List<BindingOpenDoor> historyList) {
        this.historyList = historyList;
    }

    public void setPersonList(List<Person> personList) {
        this.personList = personList;
    }
}

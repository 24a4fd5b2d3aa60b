package com.ralbedex.entity;

import c.c.b.f_2;
import c.c.b.y.a_2;

import com.ralbedex.tools.StringUtil;

import java.util.List;

/**
 * JSON response holding door-opening records and the people they refer to.
 */
public class BindingOpenDoorHistory {

    @a_2
    public List<BindingOpenDoor> historyList;

    @a_2
    public List<Person> personList;

    public BindingOpenDoorHistory() {
    }

    public static BindingOpenDoorHistory parse(String jsonString) {
        // Returns null for null or empty input instead of calling the parser; records are not
        // normalized here.
        if(StringUtil.isNullOrEmpty(jsonString)) {
            return null;
        }
        BindingOpenDoorHistory obj = new f_2().a(jsonString, BindingOpenDoorHistory.class);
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

package com.ralbedex.entity;

import c.c.b.f_2;
import c.c.b.y.a_2;

import java.util.List;

/**
 * JSON response holding temporary password records and the people they refer to; entries are not
 * normalized by parse.
 */
public class BindingLockTempPasswdHistory {

    @a_2
    public List<BindingLockTempPasswd> historyList;

    @a_2
    public List<Person> personList;

    public BindingLockTempPasswdHistory() {
    }

    public static BindingLockTempPasswdHistory parse(String jsonString) {
        BindingLockTempPasswdHistory obj = new f_2().a(jsonString, BindingLockTempPasswdHistory.class);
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

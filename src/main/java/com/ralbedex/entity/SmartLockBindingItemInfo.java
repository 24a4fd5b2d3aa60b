/*
 * Groups everything bound to one smart lock: the lock, its alias, bound people, temporary
 * passwords and warning events. The two add methods and addWarningEventInfo create their list on
 * first use, so an object built empty, or parsed from JSON without these keys, can be filled
 * without setting the lists first.
 */
package com.ralbedex.entity;

import com.google.gson.annotations.Expose;

import com.ralbedex.sharedata.LockWarningEvent;

import java.util.ArrayList;
import java.util.List;

public class SmartLockBindingItemInfo {
    @Expose
    public SmartLock lock;
    @Expose
    public String alias;
    @Expose
    public List<BindingLockPerson> bindingInfo;
    @Expose
    public List<BindingLockTempPasswd> tempPasswdInfo;

    @Expose
    public List<LockWarningEvent> warningEventInfo;

    /**
     * A null person is ignored, so bindingInfo stays null if only nulls are added.
     */
    public void add(BindingLockPerson person) {
        if (person != null) {
            if (bindingInfo == null) {
                bindingInfo = new ArrayList<>();
            }
            bindingInfo.add(person);
        }
    }

    /**
     * Unlike the two add methods, this one does not skip a null event; it is stored in the list.
     */
    public void addWarningEventInfo(LockWarningEvent event) {
        if (warningEventInfo == null) {
            warningEventInfo = new ArrayList<>();
        }
        warningEventInfo.add(event);
    }

    public String getAlias() {
        return alias;
    }

    public List<BindingLockPerson> getBindingInfo() {
        return bindingInfo;
    }

    public SmartLock getLock() {
        return lock;
    }

    public List<BindingLockTempPasswd> getTempPasswdInfo() {
        return tempPasswdInfo;
    }

    public List<LockWarningEvent> getWarningEventInfo() {
        return warningEventInfo;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setBindingInfo(List<BindingLockPerson> bindingInfo) {
        this.bindingInfo = bindingInfo;
    }

    public void setLock(SmartLock lock) {
        this.lock = lock;
    }

    public void setTempPasswdInfo(List<BindingLockTempPasswd> tempPasswdInfo) {
        this.tempPasswdInfo = tempPasswdInfo;
    }

    public void setWarningEventInfo(List<LockWarningEvent> warningEventInfo) {
        this.warningEventInfo = warningEventInfo;
    }

    /**
     * Same as add for people: null passwords are dropped, and the list is made on the first
     * non-null one.
     */
    public void add(BindingLockTempPasswd passwd) {
        if (passwd != null) {
            if (tempPasswdInfo == null) {
                tempPasswdInfo = new ArrayList<>();
            }
            tempPasswdInfo.add(passwd);
        }
    }
}

/*
 * Stores only ids for a home, a lock and a set of persons, and each getter looks the objects up
 * again in the shared HomeDataStore instance. So results follow what the store holds now, not what
 * was passed in. The setters for a home lock and for a binding item both write lockId, so
 * whichever runs last picks the lock that getHomeLock and getItemInfo look up.
 */
package com.ixrera.lock.model.entity;

import app.data.HomeDataStore;

import com.ralbedex.entity.Person;
import com.ralbedex.entity.SmartLockBindingItemInfo;
import com.ralbedex.sharedata.Home;
import com.ralbedex.sharedata.HomeLock;

import java.util.ArrayList;
import java.util.List;

public class YMLock {
    public long homeId;
    public long lockId;
    public List<Long> personIds;

    public YMLock() {
    }

    public YMLock(Home home, HomeLock homeLock, SmartLockBindingItemInfo itemInfo, List<Person> personList) {
        // A null home or lock is stored as -1. The no-argument constructor instead leaves both ids
        // at 0 and personIds null.
        this.homeId = home == null ? -1 : home.getId();
        this.lockId = homeLock == null ? -1 : homeLock.getLockId();
        this.personIds = new ArrayList<>();
        // A null or empty list leaves personIds empty, not null, and order and duplicates are
        // kept.
        if (personList != null && personList.size() > 0) {
            for (Person person : personList) {
                personIds.add(Long.valueOf(person.getPersonid()));
            }
        }
    }

    public Home getHome() {
        return HomeDataStore.getInstance().getHome(homeId);
    }

    public void setHome(Home home) {
        this.homeId = home.getId();
    }

    public HomeLock getHomeLock() {
        return HomeDataStore.getInstance().getHomeLock(lockId);
    }

    public void setHomeLock(HomeLock homeLock) {
        // A null lock leaves the previous lockId in place.
        if (homeLock != null) {
            this.lockId = homeLock.getLockId();
        }
    }

    public SmartLockBindingItemInfo getItemInfo() {
        return HomeDataStore.getInstance().getBindingItemByLockId(lockId);
    }

    public void setItemInfo(SmartLockBindingItemInfo itemInfo) {
        if (itemInfo != null && itemInfo.getLock() != null) {
            this.lockId = itemInfo.getLock().getLockid();
        }
    }

    public List<Person> getPersonList() {
        return HomeDataStore.getInstance().getPeopleByIds(personIds);
    }

    /**
     * Replaces the existing ids with those of the given persons.
     */
    public void setPersonList(List<Person> personList) {
        this.personIds = new ArrayList<>();
        if (personList != null && personList.size() > 0) {
            for (Person person : personList) {
                personIds.add(Long.valueOf(person.getPersonid()));
            }
        }
    }
}

/*
 * One row in a multi-type list of homes, locks and keys, where itemType tells the adapter whether
 * the row is a title, a body or a bottom part. A row carries a home and the YMLock entries built
 * for it, and addHomeLock wraps each lock with the home set at that moment.
 */
package com.ixrera.lock.model.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ralbedex.entity.Person;
import com.ralbedex.entity.SmartLockBindingItemInfo;
import com.ralbedex.sharedata.Home;
import com.ralbedex.sharedata.HomeLock;

import java.util.ArrayList;
import java.util.List;

/**
 * 房间-锁-钥匙列表显示
 */

public class HouseLocks implements MultiItemEntity {

    public static final int TYPE_TITLE = 1;
    public static final int TYPE_CHILD_BODY = 2;
    public static final int TYPE_CHILD_BOTTOM = 3;


    public int itemType;

    public Home home;

    public List<YMLock> homeLockList;


    public HouseLocks(int itemType) {
        this.itemType = itemType;
        homeLockList = new ArrayList<>();
    }

    public void addHomeLock(HomeLock homeLock, SmartLockBindingItemInfo lockInfo, List<Person> personList) {
        // Uses the current home field, so setHome must come first. Otherwise the YMLock is built
        // with a null home.
        YMLock ymLock = new YMLock(home, homeLock, lockInfo, personList);
        homeLockList.add(ymLock);
    }


    public YMLock getHomeLockByIndex(int index) {

        // Out-of-range indices return null instead of throwing. With two locks, index 2 or -1
        // returns null.
        if (index >= 0 && index < homeLockList.size()) {
            return homeLockList.get(index);
        }
        return null;
    }


    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int type) {
        this.itemType = type;
    }

    public Home getHome() {
        return home;
    }

    public void setHome(Home home) {
        this.home = home;

    }


    /**
     * Returns the live list, so any change the caller makes shows up in this row.
     */
    public List<YMLock> getHomeLockList() {
        return homeLockList;
    }

}

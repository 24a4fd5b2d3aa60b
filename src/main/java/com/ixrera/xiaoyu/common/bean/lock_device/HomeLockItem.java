/*
 * Holds one home and lock pair for a list entry, with isAdd as a separate flag. All three values
 * come from the constructor and can be replaced later through the setters.
 */
package com.ixrera.xiaoyu.common.bean.lock_device;

import com.ralbedex.sharedata.Home;
import com.ralbedex.sharedata.HomeLock;

public class HomeLockItem {

    /**
     * Taken from the first constructor argument and changed only through setAdd; nothing here ties
     * it to whether the lock or home is null.
     */
    private boolean isAdd;
    private HomeLock mHomeLock;
    private Home mHome;

    public HomeLockItem(boolean isAdd, HomeLock homeLock, Home home) {
        this.isAdd = isAdd;
        mHome = home;
        mHomeLock = homeLock;
    }

    public HomeLock getHomeLock() {
        return mHomeLock;
    }

    public void setHomeLock(HomeLock homeLock) {
        mHomeLock = homeLock;
    }

    public Home getHome() {
        return mHome;
    }

    public void setHome(Home home) {
        mHome = home;
    }

    public boolean isAdd() {
        return isAdd;
    }

    public void setAdd(boolean add) {
        isAdd = add;
    }

}

/*
 * Mutable home and lock pair built with no arguments; unlike the lock_device HomeLockItem it has
 * no isAdd flag, and both fields stay null until set.
 */
package com.ixrera.xiaoyu.common.bean.unlock;

import com.ralbedex.sharedata.Home;
import com.ralbedex.sharedata.HomeLock;

public class HomeLockItem {
    private HomeLock mHomeLock;
    private Home mHome;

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
}

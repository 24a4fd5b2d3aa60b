/*
 * Groups a home, one of its locks and the unlock-people entries for that lock into one list row.
 * All three fields start null and are filled only through the setters.
 */
package com.ixrera.xiaoyu.common.bean.lock_device;

import com.ralbedex.sharedata.Home;
import com.ralbedex.sharedata.HomeLock;

import java.util.List;

public class LockListItem {
    private HomeLock mHomeLock;
    private Home mHome;
    /**
     * Null until setUnlockPeopleList is called; the list reference is kept as passed in, so later
     * changes to that list show through here.
     */
    private List<UnlockPeopleListBean> mUnlockPeopleList;

    public List<UnlockPeopleListBean> getUnlockPeopleList() {
        return mUnlockPeopleList;
    }

    public void setUnlockPeopleList(List<UnlockPeopleListBean> unlockPeopleList) {
        mUnlockPeopleList = unlockPeopleList;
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

}

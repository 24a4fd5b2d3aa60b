/*
 * Decides which lock screen LockManageView shows, using login data from the server or, failing
 * that, from CacheManager2. fetchLoginData goes to saveLoginData, which chooses by home count:
 * none leads to showHome(null), one to loadLocks, several to showHouseLocks. loadLocks chooses by
 * lock count: none shows the home, several show the lock list, and exactly one triggers
 * loadBindingInfo. That method fetches the home's binding info, falls back to the cache, and shows
 * the detail via showLockDetail. HomeDataStore receives homes, binding info and people along the
 * way.
 */
package com.ixrera.lock.module.main.lockdevice;

import app.net.EmptyObserver;
import app.api.home.GetDeviceUsersRequest;
import app.api.home.HomeRequest;
import app.data.CacheManager2;
import app.data.GlobalParams;
import app.data.HomeDataStore;
import app.lock.ui.lockdevice.LockListView;
import app.lock.ui.lockdevice.LockManageView;
import app.util2.ErrorMessageMapper;

import com.ralbedex.entity.SmartLockBindingInfo;
import com.ralbedex.entity.SmartLockBindingItemInfo;
import com.ralbedex.sharedata.Home;
import com.ralbedex.sharedata.HomeLock;
import com.ralbedex.sharedata.LoginData;
import com.ralbedex.sharedata.Message;
import com.ixrera.lock.YMApp;
import com.ixrera.lock.base.YMBasePresenter;
import com.ixrera.lock.model.entity.ApiResponse;
import com.ixrera.lock.model.entity.HouseLocks;
import com.ixrera.lock.model.entity.YMLock;
import com.ixrera.xiaoyu.R;

import java.util.ArrayList;
import java.util.List;

public class LockDevicePresenter extends YMBasePresenter<LockManageView> implements LockListView {

    public LockDevicePresenter(LockManageView view) {
        super(view);
    }

    /**
     * Called after every successful load of login data, from the server or the cache, so push
     * setup runs again on each refresh.
     */
    public void reloadApp() {
        YMApp.initPush();
    }

    public void refresh() {
        fetchLoginData();
    }

    /**
     * Loading is hidden only by the later branch chosen, never here, so each path below must end
     * in a call that hides it.
     */
    public final void fetchLoginData() {
        view.showLoading();
        new GetDeviceUsersRequest(view.getUserName(), view.getSessionId(), view.getUserPhone(),
            new EmptyObserver<ApiResponse>() {
                @Override
                public void onNext(ApiResponse response) {
                    LoginData loginData = null;
                    // A parse exception is caught and leaves loginData null, so bad data is
                    // treated like a missing response.
                    if (response.getRet() == Message.ok) {
                        try {
                            loginData = LoginData.parse(response.getObj());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        int strId = ErrorMessageMapper.getErrorStringRes(response.getRet());
                        view.showMessageRes(strId);
                    }
                    // Fresh data is saved through GlobalParams; when none arrived, the cached copy
                    // from CacheManager2 is used instead.
                    if (loginData == null) {
                        loginData = CacheManager2.getInstance().getLoginData();
                    } else {
                        GlobalParams.saveLoginData(loginData);
                    }
                    // With no fresh or cached data this falls into onError(null); the null error
                    // skips the request_error message, and the cache, checked again there, leads
                    // to onDataEmpty.
                    if (loginData == null) {
                        onError(null);
                    } else {
                        saveLoginData(loginData);
                        reloadApp();
                    }
                }

                @Override
                public void onError(Throwable error) {
                    view.hideLoading();
                    // A real failure shows request_error but still falls back to cached login
                    // data, so the screen can show stale data offline.
                    if (error != null) {
                        view.showMessageRes(R.string.request_error);
                    }
                    LoginData loginData = CacheManager2.getInstance().getLoginData();
                    if (loginData == null) {
                        view.onDataEmpty();
                    } else {
                        saveLoginData(loginData);
                        reloadApp();
                    }
                }
            }, clearSession()).execute();
    }

    /**
     * Builds one YMLock per lock in each home, pairing it with its binding item by lock id; the
     * caller only reaches here when there is exactly one home.
     */
    public final void loadLocks(LoginData loginData) {
        List<Home> homes = loginData.getHomeList();
        List<YMLock> locks = new ArrayList<>();
        for (Home home : homes) {
            SmartLockBindingInfo bindingInfo = loginData.getSmartLockBindingInfo();
            List<HomeLock> homeLocks = home.getLocks();
            // Without binding info no locks are collected, so the user is sent to showHome even if
            // the home lists locks.
            if (homeLocks != null && bindingInfo != null) {
                for (HomeLock homeLock : homeLocks) {
                    SmartLockBindingItemInfo itemInfo = findBindingItem(homeLock, bindingInfo);
                    YMLock lock = new YMLock(home, homeLock, itemInfo, bindingInfo.getPeople());
                    locks.add(lock);
                }
            }
        }
        int count = locks.size();
        view.hideLoading();
        Home temp = homes.size() > 0 ? homes.get(0) : null;
        // 0 locks shows the first home, or null if the list is empty; 1 lock needs a further
        // request for its detail; 2 or more show the home's lock list.
        if (count <= 0) {
            view.showHome(temp);
        } else if (count == 1) {
            YMLock lock = locks.get(0);
            loadBindingInfo(lock);
        } else {
            view.hideLoading();
            view.showHomeLocks(temp, locks);
        }
    }

    /**
     * A null or empty home list shows the home screen with null; otherwise homes, binding info and
     * people are stored before the view is chosen.
     */
    public final void saveLoginData(LoginData loginData) {
        List<Home> homeList = loginData.getHomeList();
        if (homeList != null && homeList.size() > 0) {
            HomeDataStore.getInstance().addHomes(homeList);
            HomeDataStore.getInstance().addBindingInfo(loginData.getSmartLockBindingInfo());
            HomeDataStore.getInstance().putPeople(loginData.getPersonList());

            if (homeList.size() == 1) {
                loadLocks(loginData);
            } else {
                showHouseLocks(loginData);
            }
        } else {
            view.hideLoading();
            view.showHome(null);
        }
    }

    /**
     * Returns the first binding item whose lock id equals the home lock's id, or null when any
     * input is null or nothing matches.
     */
    public final SmartLockBindingItemInfo findBindingItem(HomeLock homeLock, SmartLockBindingInfo bindingInfo) {
        if (homeLock != null && bindingInfo != null && bindingInfo.getBindingInfoList() != null) {
            for (SmartLockBindingItemInfo info : bindingInfo.getBindingInfoList()) {
                if (info.getLock() != null && homeLock.getLockId() == info.getLock().getLockid()) {
                    return info;
                }
            }
        }
        return null;
    }

    /**
     * Flattens all homes into one list: a header row (type 1) for each home, then rows of up to
     * three locks. Homes without binding info or locks get only the header.
     */
    public final void showHouseLocks(LoginData loginData) {
        List<Home> homeList = loginData.getHomeList();
        List<HouseLocks> locks = new ArrayList<>();
        for (Home itemHome : homeList) {
            // The constructor argument sets the row kind: 1 for a home header, 2 for a full lock
            // row, 3 for the home's last lock row.
            HouseLocks homeItem = new HouseLocks(1);
            homeItem.setHome(itemHome);
            locks.add(homeItem);
            List<HomeLock> homeLocks = itemHome.getLocks();
            if (loginData.getSmartLockBindingInfo() != null && homeLocks != null && homeLocks.size() > 0) {
                HouseLocks lockLine;
                // 每行最多三把锁
                int columns = (homeLocks.size() - 1) / 3 + 1;
                // Rows are ceil(n / 3); for 7 locks, (7 - 1) / 3 + 1 = 3 rows holding indices 0-2,
                // 3-5 and 6, with indices 7 and 8 skipped by the bounds checks below.
                for (int row = 0; row < columns; row++) {
                    int col = row * 3;
                    int second = col + 1;
                    int third = col + 2;
                    // The last row gets kind 3 even when it is also the first, so a home with 1 to
                    // 3 locks has a single row of kind 3.
                    if (row + 1 >= columns) {
                        lockLine = new HouseLocks(3);
                    } else {
                        lockLine = new HouseLocks(2);
                    }
                    lockLine.setHome(itemHome);
                    SmartLockBindingInfo bindingInfo = loginData.getSmartLockBindingInfo();
                    // The first slot is always filled, since row * 3 < n for every row; the second
                    // and third slots are checked because the last row may be short.
                    if (col < homeLocks.size()) {
                        HomeLock homeLock = homeLocks.get(col);
                        SmartLockBindingItemInfo itemInfo = matchBindingItem(homeLock, loginData.getSmartLockBindingInfo());
                        lockLine.addHomeLock(homeLock, itemInfo, bindingInfo.getPeople());
                    }
                    if (second < homeLocks.size()) {
                        HomeLock homeLock = homeLocks.get(second);
                        SmartLockBindingItemInfo bindingItemInfo = matchBindingItem(homeLock, loginData.getSmartLockBindingInfo());
                        lockLine.addHomeLock(homeLock, bindingItemInfo, bindingInfo.getPeople());
                    }
                    if (third < homeLocks.size()) {
                        HomeLock homeLock = homeLocks.get(third);
                        SmartLockBindingItemInfo bindingItemInfo = matchBindingItem(homeLock, loginData.getSmartLockBindingInfo());
                        lockLine.addHomeLock(homeLock, bindingItemInfo, bindingInfo.getPeople());
                    }
                    locks.add(lockLine);
                }
            }
        }
        view.hideLoading();
        view.showHouseLocks(locks);
    }

    /**
     * Like findBindingItem, this skips a null list and entries without a lock.
     */
    public final SmartLockBindingItemInfo matchBindingItem(HomeLock homeLock, SmartLockBindingInfo itemInfo) {
        // Unlike findBindingItem, this has no null check on homeLock or itemInfo; callers pass the
        // binding info only after checking it is not null.
        List<SmartLockBindingItemInfo> bindingItemInfos = itemInfo.getBindingInfoList();
        if (bindingItemInfos == null) {
            return null;
        }
        for (SmartLockBindingItemInfo item : bindingItemInfos) {
            if (item.getLock() != null && item.getLock().getLockid() == homeLock.getLockId()) {
                return item;
            }
        }
        return null;
    }

    /**
     * A lock without a home cannot be looked up, so the empty screen and a data error message are
     * shown with no request.
     */
    public final void loadBindingInfo(YMLock lock) {
        Home home = lock != null ? lock.getHome() : null;
        if (home == null) {
            view.hideLoading();
            view.onDataEmpty();
            view.showMessageRes(R.string.data_error);
            return;
        }
        // The home id is sent as a string; the result replaces the cached binding info on success.
        new HomeRequest(view.getUserName(), view.getSessionId(), view.getUserPhone(), "" + home.getId(),
            new EmptyObserver<ApiResponse>() {
                @Override
                public void onNext(ApiResponse response) {
                    view.hideLoading();

                    SmartLockBindingInfo bindingInfo = null;
                    if (response.getRet() == Message.ok) {
                        bindingInfo = SmartLockBindingInfo.parse(response.getObj());
                    } else {
                        int strId = ErrorMessageMapper.getErrorStringRes(response.getRet());
                        view.showMessageRes(strId);
                    }

                    // A failed or unparsable response falls back to the binding info cached by an
                    // earlier success.
                    if (bindingInfo == null) {
                        bindingInfo = CacheManager2.getInstance().getSmartLockBindingInfo();
                    } else {
                        CacheManager2.getInstance().setSmartLockBindingInfo(bindingInfo);
                    }

                    // As in fetchLoginData, onError(null) reuses the cache fallback without
                    // showing request_error and ends in onDataEmpty when the cache is empty too.
                    if (bindingInfo == null) {
                        onError(null);
                    } else {
                        showLockDetail(bindingInfo, lock);
                    }
                }

                @Override
                public void onError(Throwable error) {
                    view.hideLoading();
                    if (error != null) {
                        view.showMessageRes(R.string.request_error);
                    }
                    SmartLockBindingInfo bindingInfo = CacheManager2.getInstance().getSmartLockBindingInfo();
                    if (bindingInfo == null) {
                        view.onDataEmpty();
                    } else {
                        showLockDetail(bindingInfo, lock);
                    }
                }
            }, clearSession()).execute();
    }

    /**
     * Stores the binding info and people, then shows the binding item whose lock id matches the
     * lock; with no match, or with a missing lock or list, it shows data_error and the empty
     * screen.
     */
    public final void showLockDetail(SmartLockBindingInfo bindingInfo, YMLock ymLock) {
        HomeDataStore.getInstance().addBindingInfo(bindingInfo);
        HomeDataStore.getInstance().putPeople(bindingInfo.getPeople());

        if (ymLock.getHomeLock() != null && bindingInfo.getBindingInfoList() != null) {
            HomeLock homeLock = ymLock.getHomeLock();
            List<SmartLockBindingItemInfo> bindingItemInfos = bindingInfo.getBindingInfoList();
            for (SmartLockBindingItemInfo itemInfo : bindingItemInfos) {
                if (itemInfo.getLock() != null && homeLock.getLockId() == itemInfo.getLock().getLockid()) {
                    view.showBindingInfo(ymLock, bindingInfo.getPeople(), itemInfo);
                    return;
                }
            }
        }
        view.showMessageRes(R.string.data_error);
        view.onDataEmpty();
    }
}

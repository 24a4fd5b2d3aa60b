/*
 * Hosts the lock management screen: a title bar, a pull-to-refresh layout and one frame that holds
 * whichever child fragment matches the data. Every refresh trigger (first view setup, resume,
 * becoming visible, swipe) ends in presenter.refresh(). The presenter then calls back exactly one
 * of showHome, showBindingInfo, showHomeLocks, showHouseLocks or onDataEmpty. Each of these either
 * updates the existing child fragment in flayoutLock or swaps in a new one.
 */
package com.ixrera.lock.module.main.lockdevice;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;

import app.base.SessionFragmentBase;
import app.lock.ui.lockdevice.LockManageView;
import app.lock.empty.EmptyFragment;

import com.ralbedex.entity.Person;
import com.ralbedex.entity.SmartLockBindingItemInfo;
import com.ralbedex.sharedata.Home;
import com.ixrera.lock.base.YMActionBar;
import com.ixrera.lock.model.entity.HouseLocks;
import com.ixrera.lock.model.entity.YMLock;
import com.ixrera.lock.module.main.lockdevice.alock.ALockFragment;
import com.ixrera.lock.module.main.lockdevice.house.HouseFragment;
import com.ixrera.lock.module.main.lockdevice.locks.LocksFragment;
import com.ixrera.lock.module.main.lockdevice.nolock.NolockFragment;
import com.ixrera.xiaoyu.R;

import java.util.List;

/**
 * 锁管理
 */
public class LockDeviceFragment extends SessionFragmentBase<LockDevicePresenter>
    implements LockManageView, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.actionBar) public YMActionBar actionBar;
    @BindView(R.id.flayoutLock) public FrameLayout flayoutLock;
    @BindView(R.id.swipLayout) public SwipeRefreshLayout swipLayout;

    @Override public int getLayoutResId() {
        return R.layout.fragment_lock_device;
    }

    /**
     * Public entry for callers outside the fragment; it takes the same path as a swipe refresh.
     */
    public void refreshData() {
        onRefresh();
    }

    /**
     * The action bar margin is set before the first request so the title sits below the status bar
     * from the first frame.
     */
    @Override public void initViews(Bundle savedInstanceState) {
        applyStatusBarMargin();

        actionBar.setMainTitle(R.string.lock_device);
        swipLayout.setColorSchemeResources(R.color.colorTheme);
        swipLayout.setOnRefreshListener(this);

        requestData();
    }

    /**
     * The presenter's loading state is shown through the swipe spinner, so programmatic refreshes
     * also show it.
     */
    @Override public void showLoading() {
        swipLayout.setRefreshing(true);
    }

    @Override public void hideLoading() {
        swipLayout.setRefreshing(false);
    }

    @Override public void setupStatusBar() {
        super.setupStatusBar();
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarColor(R.color.colorPrimary);
        immersionBar.keyboardEnable(false);
        immersionBar.init();
    }

    /**
     * Only the transition to visible reloads; hiding the fragment makes no request.
     */
    @Override public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            refreshData();
        }
    }

    /**
     * Together with initViews this means the first display issues two refresh requests.
     */
    @Override public void onResume() {
        super.onResume();
        refreshData();
    }

    @Override public void onRefresh() {
        presenter.refresh();
    }

    /**
     * Gives the action bar full width, wrap-content height and a top margin equal to the status
     * bar height, replacing any layout params it had.
     */
    public final void applyStatusBarMargin() {
        int statusBarHeight = ImmersionBar.getStatusBarHeight(this);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, statusBarHeight, 0, 0);

        actionBar.setLayoutParams(layoutParams);
    }

    public void requestData() {
        presenter.refresh();
    }

    @Override public LockDevicePresenter createPresenter() {
        return new LockDevicePresenter(this);
    }

    /**
     * Same pattern for each show method: a child fragment is looked up by its upper-cased simple
     * class name; if found it is updated in place, otherwise a new instance is created with the
     * data and put into flayoutLock.
     */
    @Override public void showHome(Home home) {
        Fragment fragment = findChildFragmentByTag(NolockFragment.class.getSimpleName().toUpperCase());
        if (fragment == null) {
            fragment = NolockFragment.newInstance(home);
            replaceFragment(flayoutLock.getId(), fragment);
        } else {
            ((NolockFragment) fragment).setHome(home);
        }
    }

    /**
     * Used when the user has exactly one lock; the person list and binding item come from the
     * presenter's server or cached binding info.
     */
    @Override public void showBindingInfo(YMLock ymLock, List<Person> people, SmartLockBindingItemInfo itemInfo) {
        Fragment fragment = findChildFragmentByTag(ALockFragment.class.getSimpleName().toUpperCase());
        if (fragment == null) {
            fragment = ALockFragment.newInstance(ymLock, people, itemInfo);
            replaceFragment(flayoutLock.getId(), fragment);
        } else {
            ((ALockFragment) fragment).updateLock(ymLock, people, itemInfo);
        }
    }

    @Override public void showHomeLocks(Home home, List<YMLock> ymLocks) {
        Fragment fragment = findChildFragmentByTag(LocksFragment.class.getSimpleName().toUpperCase());
        if (fragment == null) {
            fragment = LocksFragment.newInstance(home, ymLocks);
            replaceFragment(flayoutLock.getId(), fragment);
        } else {
            ((LocksFragment) fragment).setData(home, ymLocks);
        }
    }

    /**
     * Used when login data holds more than one home; the flat row list is built by the presenter.
     */
    @Override public void showHouseLocks(List<HouseLocks> itemInfos) {
        Fragment fragment = findChildFragmentByTag(HouseFragment.class.getSimpleName().toUpperCase());
        if (fragment == null) {
            fragment = HouseFragment.newInstance(itemInfos);
            replaceFragment(flayoutLock.getId(), fragment);
        } else {
            ((HouseFragment) fragment).refreshLocks(itemInfos);
        }
    }

    @Override public void onDataEmpty() {
        // Unlike the other show methods, this looks the fragment up with findFragmentByTag and
        // always calls replaceFragment, whether the fragment was found or new.
        Fragment fragment = findFragmentByTag(EmptyFragment.class.getSimpleName().toUpperCase());
        if (fragment == null) {
            fragment = new EmptyFragment();
        }
        replaceFragment(flayoutLock.getId(), fragment);
    }
}

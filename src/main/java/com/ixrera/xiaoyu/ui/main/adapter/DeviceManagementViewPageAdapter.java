/*
 * Feeds a ViewPager from a fixed list of fragments, one page per fragment, in list order.
 */
package com.ixrera.xiaoyu.ui.main.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of the main screens' ViewPager: one page per fragment, in list order.
 */
public class DeviceManagementViewPageAdapter extends FragmentPagerAdapter {

    private final List<Fragment> mFragments;

    public DeviceManagementViewPageAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        // A null list reports zero pages. getItem has no such guard and relies on being asked only
        // for positions below this count.
        return mFragments == null ? 0 : mFragments.size();
    }
}

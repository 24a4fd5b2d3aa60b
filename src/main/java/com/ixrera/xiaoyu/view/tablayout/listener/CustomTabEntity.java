/*
 * Supplies what CommonTabLayout reads for each tab: the title once when the tabs are built, and an
 * icon on every selection change.
 */
package com.ixrera.xiaoyu.view.tablayout.listener;

/**
 * One tab of a {@link com.ixrera.xiaoyu.view.tablayout.CommonTabLayout}: its title and its
 * selected and unselected icon resources.
 */
public interface CustomTabEntity {

    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}

/*
 * Immutable tab description handed to the custom tab layout through CustomTabEntity. The
 * constructor fixes the title and the two icon ids. The three getters return them unchanged, and
 * the layout picks the selected or the unselected icon according to the tab's state.
 */
package com.ixrera.xiaoyu.common.bean.main;

import com.ixrera.xiaoyu.view.tablayout.listener.CustomTabEntity;

/**
 * One tab of the main bottom navigation: its title and its selected and unselected icons.
 */
public class TabLayoutEntity implements CustomTabEntity {

    private String title;
    private int selectedIcon;
    private int unSelectedIcon;

    public TabLayoutEntity(String title, int selectedIcon, int unSelectedIcon) {
        this.title = title;
        this.selectedIcon = selectedIcon;
        this.unSelectedIcon = unSelectedIcon;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabSelectedIcon() {
        return selectedIcon;
    }

    @Override
    public int getTabUnselectedIcon() {
        return unSelectedIcon;
    }
}

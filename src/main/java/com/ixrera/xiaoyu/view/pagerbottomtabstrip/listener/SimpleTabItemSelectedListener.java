package com.ixrera.xiaoyu.view.pagerbottomtabstrip.listener;

/**
 * Told when the selected item of a bottom navigation changes.
 */
public interface SimpleTabItemSelectedListener {

    /**
     * @param index the newly selected item
     * @param old   the item selected before
     */
    void onSelected(int index, int old);
}

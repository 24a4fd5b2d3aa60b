package com.ixrera.xiaoyu.ui.house_source_release.adapter;

import com.chad.library.adapter.base.BaseViewHolder;

public class TimeLineViewHolder extends BaseViewHolder {
    /**
     * Passes a null view to the base holder.
     */
    protected TimeLineViewHolder() {
        super(null);
    }
}

package com.ixrera.xiaoyu.ui.house_source_release.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;

public class TimeLineViewHolder extends BaseViewHolder {
    /**
     * Passes the row view to the base holder.
     */
    protected TimeLineViewHolder(View view) {
        super(view);
    }
}

/*
 * Adapter over strings, constructed with layout id 0 and a convert that binds nothing to the row.
 */
package com.ixrera.xiaoyu.ui.renting_main.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class SearchAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    protected SearchAdapter() {
        super(0);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {


    }
}

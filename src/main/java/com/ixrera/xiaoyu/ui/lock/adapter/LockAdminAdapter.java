/*
 * Adapter over a list of strings that inflates the given layout for each row. convert is empty, so
 * each row shows the layout as defined and no item text is bound to it.
 */
package com.ixrera.xiaoyu.ui.lock.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class LockAdminAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public LockAdminAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }
}

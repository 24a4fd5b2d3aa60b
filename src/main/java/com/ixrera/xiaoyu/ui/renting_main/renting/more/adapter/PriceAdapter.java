/*
 * Shows a list of price texts, one per row, in a row layout chosen by the caller.
 */
package com.ixrera.xiaoyu.ui.renting_main.renting.more.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrera.xiaoyu.R;

import java.util.List;

/**
 * Rows of the price-range filter: one price range text per row.
 */
public class PriceAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public PriceAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        // The caller's layout must contain tv_price, which receives the item text unchanged.
        holder.setText(R.id.tv_price, item);
    }
}

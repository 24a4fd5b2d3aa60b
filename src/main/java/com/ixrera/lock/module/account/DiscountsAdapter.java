/*
 * Adapter for discount rows that inflates each row from the discounts item layout and starts empty
 * until setNewData is called.
 */
package com.ixrera.lock.module.account;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrera.xiaoyu.R;

public class DiscountsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public DiscountsAdapter() {
        super(R.layout.layout_discounts_adpter, null);
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {

    }
}

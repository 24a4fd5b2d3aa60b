/*
 * Adapter for expense rows that inflates each row from the expenses item layout and starts empty
 * until setNewData is called.
 */
package com.ixrera.lock.module.account.expenses;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrera.xiaoyu.R;

public class ExpensesAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public ExpensesAdapter() {
        super(R.layout.layout_expenses_adapter, null);
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {

    }
}

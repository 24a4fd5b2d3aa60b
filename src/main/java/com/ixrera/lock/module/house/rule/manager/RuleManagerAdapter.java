/*
 * Recycler adapter over String items that inflates adapter_rule_manager_view for each row. It
 * starts with a null data list and receives its items through setNewData from RuleManagerActivity.
 */
package com.ixrera.lock.module.house.rule.manager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrera.xiaoyu.R;

public class RuleManagerAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public RuleManagerAdapter() {
        super(R.layout.adapter_rule_manager_view, null);
    }

    @Override
    public void convert(BaseViewHolder holder, String o) {

    }
}

/*
 * Recycler adapter over String items that inflates adapter_room_category_view for each row. It
 * starts with a null data list and receives its items through setNewData from
 * RoomCategoryActivity.
 */
package com.ixrera.lock.module.house.rule.category;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrera.xiaoyu.R;

public class RoomCategoryAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public RoomCategoryAdapter() {
        super(R.layout.adapter_room_category_view, null);
    }

    @Override
    public void convert(BaseViewHolder holder, String o) {

    }
}

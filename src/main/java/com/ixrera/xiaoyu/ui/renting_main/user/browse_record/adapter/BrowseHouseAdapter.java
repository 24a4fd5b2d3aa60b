/*
 * Declares a BaseQuickAdapter for House rows. Its protected constructor passes layout id 0 to the
 * base class, and its convert binds nothing; BrowseRecordActivity lists houses through
 * HouseAdapter instead.
 */
package com.ixrera.xiaoyu.ui.renting_main.user.browse_record.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrera.xiaoyu.common.bean.entity.House;

public class BrowseHouseAdapter extends BaseQuickAdapter<House, BaseViewHolder> {

    protected BrowseHouseAdapter() {
        super(0);
    }

    @Override
    protected void convert(BaseViewHolder helper, House item) {

    }

}

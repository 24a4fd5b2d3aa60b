/*
 * Binds a list of strings to recycler rows through BaseQuickAdapter, writing each string into
 * tv_name, and ignores a request to replace the data with the list it already holds.
 */
package com.ixrera.xiaoyu.ui.renting_main.renting.more.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrera.xiaoyu.R;
import com.ixrera.xiaoyu.utils.LogUtils;

import java.util.List;

public class AreaAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public AreaAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        holder.setText(R.id.tv_name, item);
    }

    @Override
    public void setNewData(List<String> data) {
        // This compares references, not contents. The same list object is only logged, while an
        // equal but distinct list still replaces the data.
        if (getData() == data) {
            LogUtils.showLog("Same data");
            return;
        }
        super.setNewData(data);
    }

}

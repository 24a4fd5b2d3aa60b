/*
 * Binds each TagListBean to a checkbox row showing its name and checked state, with checkbox
 * clicks routed to the adapter's child-click listener.
 */
package com.ixrera.xiaoyu.ui.house_source_release.adapter;

import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralbedex.tools.StringUtil;
import com.ixrera.xiaoyu.R;
import com.ixrera.xiaoyu.common.bean.house_source_release.TagListBean;

public class ApartmentCharacteristicsAdapter extends BaseQuickAdapter<TagListBean, BaseViewHolder> {

    public ApartmentCharacteristicsAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, TagListBean item) {
        if(item != null){
            // Registers the checkbox id so its clicks reach the adapter's item child click
            // listener.
            helper.addOnClickListener(R.id.cb_item);
            CheckBox cbItem = helper.getView(R.id.cb_item);
            String name = item.getName();
            // An empty name leaves the checkbox text unchanged.
            if(StringUtil.isNotEmpty(name)){
                cbItem.setText(name);
            }
            cbItem.setChecked(item.isChecked());
            // isClicked decides whether the checkbox accepts clicks, separately from its checked
            // state.
            cbItem.setClickable(item.isClicked());
        }
    }
}

/*
 * Binds each configuration item to a checkbox row showing its name and checked state, with
 * checkbox clicks routed to the adapter's child-click listener.
 */
package com.ixrera.xiaoyu.ui.house_source_release.adapter;

import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralbedex.tools.StringUtil;
import com.ixrera.xiaoyu.R;
import com.ixrera.xiaoyu.common.bean.house_source_release.ConfigurelistBean;

public class HouseConfigAdapter extends BaseQuickAdapter<ConfigurelistBean, BaseViewHolder> {


    public HouseConfigAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ConfigurelistBean item) {

        if(item != null){
            // Registers the checkbox id so clicks reach the adapter's item child click listener.
            helper.addOnClickListener(R.id.cb_item);
            CheckBox cbItem = helper.getView(R.id.cb_item);
            String configName = item.getConfigName();
            // An empty config name leaves the checkbox text unchanged.
            if(StringUtil.isNotEmpty(configName)){
                cbItem.setText(configName);
            }
            cbItem.setChecked(item.isChecked());
            // isClicked controls whether the checkbox accepts clicks, separate from isChecked.
            cbItem.setClickable(item.isClicked());
        }
    }
}

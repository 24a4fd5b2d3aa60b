/*
 * Shows one listing amenity as an icon and name. The name is set only for checked items, and the
 * icon comes from a fixed map from config id strings to drawables, loaded through Glide at 22 by
 * 16dp.
 */
package com.ixrera.xiaoyu.ui.house_source_release.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralbedex.tools.StringUtil;
import com.ixrera.xiaoyu.R;
import com.ixrera.xiaoyu.common.bean.house_source_release.ConfigurelistBean;
import com.ixrera.xiaoyu.utils.GlideApp;
import com.ixrera.xiaoyu.utils.SizeUtils;

import java.util.HashMap;
import java.util.Map;

public class DetailsConfigAdapter extends BaseQuickAdapter<ConfigurelistBean, BaseViewHolder> {

    public DetailsConfigAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * Keys are config ids as strings; an id with no entry, such as 14, gets no icon loaded.
     */
    private static Map<String,Integer> integerMap = new HashMap<String,Integer>(){
        {
            put("1",R.mipmap.wifi);
            put("2",R.mipmap.bed);
            put("3",R.mipmap.wardrobe);
            put("4",R.mipmap.sofa);
            put("5",R.mipmap.tables);
            put("6",R.mipmap.tv);
            put("7",R.mipmap.air_conditioning);
            put("8",R.mipmap.refrigerator);
            put("9",R.mipmap.heating);
            put("10",R.mipmap.washing_machine);
            put("11",R.mipmap.water_heater);
            put("12",R.mipmap.kitchen_gas);
            put("13",R.mipmap.lampblack_machine);
            put("15",R.mipmap.microwave_oven);
            put("16",R.mipmap.balcony);
            put("17",R.mipmap.cook);
            put("18",R.mipmap.toilet);
        }
    };

    @Override
    protected void convert(BaseViewHolder helper, ConfigurelistBean item) {

        if(item != null){
            ImageView ivIcon = helper.getView(R.id.iv_config_icon);
            TextView tvName = helper.getView(R.id.tv_config_name);

            String configName = item.getConfigName();
            if(StringUtil.isNotEmpty(configName)){
                // Unchecked items leave the name view unchanged.
                if(item.isChecked()){
                    tvName.setText(configName);
                }
            }
            // String.valueOf may give a decimal form; removing ".0" turns "15.0" into "15" so it
            // matches a map key.
            String configId = String.valueOf(item.getConfigId());
            if(StringUtil.isNotEmpty(configId)){
                if(integerMap.containsKey(configId.replace(".0",""))){
                    // Glide loads the resolved Drawable itself, with the portrait image as
                    // placeholder and error image.
                    GlideApp.with(mContext)
                            .load(mContext.getResources().getDrawable(integerMap.get(configId.replace(".0",""))))
                            .error(R.mipmap.portrait)
                            .placeholder(R.mipmap.portrait)
                            .override(SizeUtils.dp2px(22), SizeUtils.dp2px(16))
                            .into(ivIcon);
                }
            }
        }
    }
}

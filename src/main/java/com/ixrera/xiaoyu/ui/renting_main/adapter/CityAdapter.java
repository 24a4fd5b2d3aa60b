/*
 * Lists cities by name and marks the one whose id matches the current city id given at
 * construction. The matching row gets teal text and a visible check image.
 */
package com.ixrera.xiaoyu.ui.renting_main.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrera.xiaoyu.R;
import com.ixrera.xiaoyu.common.bean.entity.City;

import java.util.List;

public class CityAdapter extends BaseQuickAdapter<City, BaseViewHolder> {
    private String currentCityId;
    public CityAdapter(int layoutResId,@Nullable List<City> data,String currentCityId) {
        super(layoutResId,data);
        this.currentCityId = currentCityId;
    }

    @Override
    protected void convert(BaseViewHolder helper, City item) {
        helper.setText(R.id.tv_city, item.getName());
        TextView textView = (TextView) helper.getView(R.id.tv_city);
        // The numeric cityId is turned into a string for comparison, so a null currentCityId never
        // matches.
        if (String.valueOf(item.getCityId()).equals(currentCityId)){
            textView.setTextColor(Color.parseColor("#00A3AF"));
            helper.setGone(R.id.img_check,true);
        }else {
            // The setGone flag here means visible: true shows the check image, false removes it
            // from the layout.
            helper.setGone(R.id.img_check,false);
        }
    }
}

/*
 * Binds a list of RentLocations to rows of a given layout, writing each location's city name into
 * the tvCity view of the row.
 */
package com.ixrera.lock.module.hotel.city.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralbedex.tools.StringUtil;
import com.ixrera.lock.model.entity.RentCity;
import com.ixrera.lock.model.entity.RentLocations;
import com.ixrera.xiaoyu.R;

public class LocationAdapter extends BaseQuickAdapter<RentLocations, BaseViewHolder> {
    public LocationAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder helper, RentLocations item) {
        if (item != null) {
            RentCity city = item.getCity();
            if (city != null && StringUtil.isNotEmpty(city.getCityName())) {
                helper.setText(R.id.tvCity, item.getCity().getCityName());
            }
        }
    }
}

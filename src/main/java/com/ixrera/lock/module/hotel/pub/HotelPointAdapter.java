/*
 * Lists hotel facility entries (Config) parsed from JSON, showing each name with an icon picked by
 * keyword, and tracks which rows the user has selected. loadConfigs replaces the data using
 * HomeDataStore's parser. toggleSelection flips a row in selectedConfigs, keyed by position.
 * convert reads the same map to tint selected rows in the theme colour and the others in dark
 * grey, and getSelectedConfigs copies the map's values out. toggleSelection only updates the map,
 * so a row's colours change the next time it is bound.
 */
package com.ixrera.lock.module.hotel.pub;

import android.widget.ImageView;
import android.widget.TextView;

import app.util.ResUtils;
import app.data.HomeDataStore;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralbedex.entity.house.Config;
import com.ixrera.xiaoyu.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HotelPointAdapter extends BaseQuickAdapter<Config, BaseViewHolder> {

    /**
     * Maps an adapter position to the Config that was at that position when it was toggled; a
     * present key means the row is selected.
     */
    public Map<Integer, Config> selectedConfigs = new HashMap<>();

    public HotelPointAdapter() {
        // Starts with no data; rows appear once loadConfigs supplies them.
        super(R.layout.layout_hotel_point_item, null);
    }

    public void loadConfigs(String configsJson) {
        List<Config> configs = HomeDataStore.getInstance().parseRoomConfigs(configsJson);
        setNewData(configs);
    }

    /**
     * Returns a new list, so changing it does not change the selection. Its order follows HashMap
     * iteration, not row order.
     */
    public List<Config> getSelectedConfigs() {
        List<Config> selected = new ArrayList<>();
        for (Integer key : selectedConfigs.keySet()) {
            selected.add(selectedConfigs.get(key));
        }
        return selected;
    }

    public void toggleSelection(int position) {
        // Positions outside the current data, including -1, are ignored instead of throwing.
        if (position >= 0 && position < mData.size()) {
            // Toggling the same position twice deselects it: toggle(2) stores mData.get(2) under
            // key 2, and a second toggle(2) removes key 2.
            if (selectedConfigs.get(position) == null) {
                selectedConfigs.put(position, mData.get(position));
            } else {
                selectedConfigs.remove(position);
            }
        }
    }

    @Override
    public void convert(BaseViewHolder helper, Config item) {
        ImageView imgPoint = helper.getView(R.id.imgPoint);
        TextView txtPoint = helper.getView(R.id.txtPoint);

        String configName = item.getName();
        txtPoint.setText(configName);

        // Keywords are tested in order and the first substring match wins, so a name containing
        // both "餐厅" and "酒吧" gets the restaurant icon. A name that matches none of them falls back
        // to the room-service icon.
        if (configName.contains("餐厅")) {
            imgPoint.setImageResource(R.drawable.ic_restaurant);
        } else if (configName.contains("咖啡厅")) {
            imgPoint.setImageResource(R.drawable.ic_coffee);
        } else if (configName.contains("游泳池")) {
            imgPoint.setImageResource(R.drawable.ic_pool);
        } else if (configName.contains("健身")) {
            imgPoint.setImageResource(R.drawable.ic_bodybuilding);
        } else if (configName.contains("桑拿")) {
            imgPoint.setImageResource(R.drawable.ic_spa);
        } else if (configName.contains("酒吧")) {
            imgPoint.setImageResource(R.drawable.ic_bar);
        } else if (configName.contains("商务中心")) {
            imgPoint.setImageResource(R.drawable.ic_business_centre);
        } else if (configName.contains("会议设施")) {
            imgPoint.setImageResource(R.drawable.ic_conference_facilities);
        } else if (configName.contains("高尔夫")) {
            imgPoint.setImageResource(R.drawable.ic_golf);
        } else if (configName.contains("棋牌室")) {
            imgPoint.setImageResource(R.drawable.ic_chess_room);
        } else if (configName.contains("美容美发")) {
            imgPoint.setImageResource(R.drawable.ic_hairdressing);
        } else if (configName.contains("保龄球")) {
            imgPoint.setImageResource(R.drawable.ic_bowling);
        } else if (configName.contains("Wifi")) {
            imgPoint.setImageResource(R.drawable.ic_wifi);
        } else if (configName.contains("空调")) {
            imgPoint.setImageResource(R.drawable.ic_air_conditioner);
        } else if (configName.contains("电脑")) {
            imgPoint.setImageResource(R.drawable.ic_computer);
        } else if (configName.contains("冰箱")) {
            imgPoint.setImageResource(R.drawable.ic_refrigerator);
        } else if (configName.contains("电视机")) {
            imgPoint.setImageResource(R.drawable.ic_television);
        } else if (configName.contains("热水壶")) {
            imgPoint.setImageResource(R.drawable.ic_kettle);
        } else if (configName.contains("热水器")) {
            imgPoint.setImageResource(R.drawable.ic_heater);
        } else if (configName.contains("桌椅")) {
            imgPoint.setImageResource(R.drawable.ic_chairs);
        } else if (configName.contains("沙发")) {
            imgPoint.setImageResource(R.drawable.ic_sofa);
        } else if (configName.contains("衣柜")) {
            imgPoint.setImageResource(R.drawable.ic_wardrobe);
        } else if (configName.contains("暖气")) {
            imgPoint.setImageResource(R.drawable.ic_heating);
        } else if (configName.contains("带窗")) {
            imgPoint.setImageResource(R.drawable.ic_window);
        } else if (configName.contains("阳台")) {
            imgPoint.setImageResource(R.drawable.ic_balcony);
        } else if (configName.contains("一次性用品")) {
            imgPoint.setImageResource(R.drawable.ic_disposable);
        } else if (configName.contains("卫生间")) {
            imgPoint.setImageResource(R.drawable.ic_toilet);
        } else if (configName.contains("麻将桌")) {
            imgPoint.setImageResource(R.drawable.ic_mahjong);
        } else if (configName.contains("电吹风")) {
            imgPoint.setImageResource(R.drawable.ic_hair_drier);
        } else {
            imgPoint.setImageResource(R.drawable.ic_room_service);
        }

        // Looks up selection by the holder's current adapter position, the same kind of key
        // toggleSelection stores under.
        int position = helper.getAdapterPosition();
        if (selectedConfigs.get(position) != null) {
            // Both branches set the icon tint and the text colour, so a recycled row never keeps
            // the previous row's colours.
            int color = ResUtils.getColor(mContext, R.color.colorTheme);
            imgPoint.setColorFilter(color);
            txtPoint.setTextColor(color);
        } else {
            int color = ResUtils.getColor(mContext, R.color.colorBlack333);
            imgPoint.setColorFilter(color);
            txtPoint.setTextColor(color);
        }
    }

    // Intentionally does nothing.
    public void setSelectable(boolean selectable) {}
}

/*
 * Keeps one selected index and draws every row from it. convert compares each row's adapter
 * position with selectedPosition, selectPosition moves the index and redraws, and
 * getSelectedConfig maps the index back to its option.
 */
package com.ixrera.lock.module.hotel.search;

import android.widget.TextView;

import app.util.ResUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralbedex.entity.house.Config;
import com.ixrera.xiaoyu.R;

/**
 * Single-choice grid of filter options in the hotel filter pop-ups; the selected option is drawn
 * in the theme colour.
 */
public class WinCheckAdapter extends BaseQuickAdapter<Config, BaseViewHolder> {

    /**
     * -1 until a position is selected, matching no row.
     */
    public int selectedPosition = -1;

    public WinCheckAdapter() {
        super(R.layout.layout_win_check_item, null);
    }

    @Override
    public void convert(BaseViewHolder helper, Config item) {
        TextView txtName = helper.getView(R.id.txtName);
        // A null name shows as empty text, not as the word null.
        txtName.setText(item.getName() == null ? "" : item.getName());
        if (helper.getAdapterPosition() == selectedPosition) {
            txtName.setBackgroundResource(R.drawable.rect_theme_style_item);
            txtName.setTextColor(ResUtils.getColor(mContext, R.color.colorTheme));
        } else {
            txtName.setBackgroundResource(R.drawable.rect_gray_style_item);
            txtName.setTextColor(ResUtils.getColor(mContext, R.color.colorBlack333));
        }
    }

    public void selectPosition(int position) {
        // No range check here; a position past the list simply matches no row.
        this.selectedPosition = position;
        // Every row is redrawn so the previous selection loses its colour.
        notifyDataSetChanged();
    }

    /**
     * The option at the selected position, or null while nothing valid is selected.
     */
    public Config getSelectedConfig() {
        // The check also covers data replaced by a shorter list: with position 5 selected and 3
        // options, the result is null rather than an exception.
        if (selectedPosition < 0 || selectedPosition >= getData().size()) {
            return null;
        }
        return getItem(selectedPosition);
    }
}

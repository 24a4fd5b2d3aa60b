/*
 * A single-choice list of strings. The row whose position equals selectedPosition shows
 * theme-coloured text and a visible check mark, while every other row shows dark text and a hidden
 * mark. setSelectedPosition changes the choice and redraws all rows so the old row is cleared.
 */
package com.ixrera.lock.module.hotel.pub;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.ResUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrera.xiaoyu.R;

import java.util.List;

public class StringCheckedAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * -1 means no row is selected, since no adapter position equals it.
     */
    public int selectedPosition = -1;

    public StringCheckedAdapter(List<String> checkedItems) {
        super(R.layout.layout_win_distance_item, checkedItems);
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        TextView txtDistanceVal = helper.getView(R.id.txtDistanceVal);
        ImageView imgCheckMark = helper.getView(R.id.imgCheckMark);
        txtDistanceVal.setText(item);

        if (helper.getAdapterPosition() == selectedPosition) {
            txtDistanceVal.setTextColor(ResUtils.getColor(mContext, R.color.colorTheme));
            imgCheckMark.setVisibility(View.VISIBLE);
        } else {
            txtDistanceVal.setTextColor(ResUtils.getColor(mContext, R.color.colorBlack333));
            // INVISIBLE keeps the check mark's space, so the text does not shift when the
            // selection moves.
            imgCheckMark.setVisibility(View.INVISIBLE);
        }
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }
}

/*
 * Backs the home grid, tracking one selected position and treating index 0 as the slot for a new
 * home's name. Selection changes and alias edits redraw every tile, so the tile that was selected
 * before is rebound too.
 */
package com.ixrera.lock.module.lock.house;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralbedex.sharedata.Home;
import com.ixrera.xiaoyu.R;

public class HouseAdapter extends BaseQuickAdapter<Home, BaseViewHolder> {

    /**
     * -1 means no selection, 0 is the add tile, and higher values index real homes.
     */
    public int selectedPosition = -1;

    public HouseAdapter() {
        super(R.layout.layout_house_adapter_item, null);
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public Home getSelectedHome() {
        // Position 0 is left out because it is the placeholder, and the upper bound guards against
        // a selection left over from before the data changed.
        if (selectedPosition > 0 && selectedPosition < mData.size()) {
            return mData.get(selectedPosition);
        }
        return null;
    }

    public boolean containsAlias(String text) {
        for (Home home : mData) {
            // Homes without an alias are skipped, including the placeholder before it is named, so
            // an empty name never counts as a duplicate.
            if (home == null || TextUtils.isEmpty(home.getAlias())) {
                continue;
            }
            // The comparison is exact and case-sensitive.
            if (home.getAlias().equals(text)) {
                return true;
            }
        }
        return false;
    }

    public void setFirstAlias(String text) {
        // Needs a non-empty list. It is only reached after a tap on tile 0, which exists once
        // setHomeList has added the placeholder.
        mData.get(0).setAlias(text);
        notifyDataSetChanged();
    }

    @Override
    public void convert(BaseViewHolder helper, Home item) {
        TextView txtHomeAlias = helper.getView(R.id.txtHomeAlias);
        TextView txtAddIcon = helper.getView(R.id.txtAddIcon);
        // An unnamed home shows the add icon and no text.
        if (TextUtils.isEmpty(item.getAlias())) {
            txtAddIcon.setVisibility(View.VISIBLE);
            txtHomeAlias.setText("");
        } else {
            txtAddIcon.setVisibility(View.INVISIBLE);
            txtHomeAlias.setText(item.getAlias());
        }

        // The selected tile is marked by disabling its label. Every other label is re-enabled,
        // since a recycled view keeps the state from its last bind.
        if (helper.getAdapterPosition() == selectedPosition) {
            txtHomeAlias.setEnabled(false);
        } else {
            txtHomeAlias.setEnabled(true);
        }
    }
}

/*
 * Binds star-level choices to list rows: each row gets a theme background when its item is
 * checked, or a gray one when it is not, and shows the item's name, or an empty string when the
 * name is null.
 */
package com.ixrera.lock.module.main.explore.view;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrera.lock.model.entity.StarLevelItem;
import com.ixrera.xiaoyu.R;

import java.util.List;

public class StarLevelAdapter extends BaseQuickAdapter<StarLevelItem, BaseViewHolder> {

    public StarLevelAdapter(int layoutResId, List<StarLevelItem> list) {
        super(layoutResId, list);
    }

    @Override
    public void convert(BaseViewHolder helper, StarLevelItem item) {

        // The rootView in the row layout must be a ConstraintLayout, or this cast throws
        // ClassCastException.
        ViewGroup relativeLayout = (ConstraintLayout) helper.getView(R.id.rootView);
        TextView textView = helper.getView(R.id.textView);
        // For a null item nothing is set, so the row keeps whatever it showed when it was last
        // bound.
        if (item != null) {
            if (item.isChecked()) {
                relativeLayout.setBackgroundResource(R.drawable.rect_theme_style_item);
            } else {
                relativeLayout.setBackgroundResource(R.drawable.rect_gray_style_item);
            }

            textView.setText(item.getName() == null ? "" : item.getName());
        }
    }
}

/*
 * Shows one row per YMLock in the move list, labelled with that lock's home alias.
 */
package com.ixrera.lock.module.house.move;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrera.lock.model.entity.YMLock;
import com.ixrera.xiaoyu.R;

public class HouseListAdapter extends BaseQuickAdapter<YMLock, BaseViewHolder> {

    public HouseListAdapter() {
        super(R.layout.layout_house_list_adapter_item, null);
    }

    @Override
    public void convert(BaseViewHolder helper, YMLock item) {
        TextView houseName= helper.getView(R.id.txtHouseName);
        String name=item.getHome().getAlias();
        // A null or empty alias shows the literal "unknown"; getHome() itself must not be null.
        if (TextUtils.isEmpty(name))
            houseName.setText("unknown");
        else
            houseName.setText(name);
    }
}

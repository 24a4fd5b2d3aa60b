/*
 * Renders each YMLock entry as either a house header or a lock row from one item layout, choosing
 * by whether the entry carries a HomeLock. It only registers the child views for clicks; the
 * activity's listener decides what each click does by view id.
 */
package com.ixrera.lock.module.house;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daimajia.swipe.SwipeLayout;
import com.ixrera.lock.model.entity.YMLock;
import com.ixrera.xiaoyu.R;

public class HouseManagerAdapter extends BaseQuickAdapter<YMLock, BaseViewHolder> {

    public HouseManagerAdapter() {
        // Starts with no data; the activity fills it with setNewData once the presenter has loaded
        // homes.
        super(R.layout.layout_house_manager_adapter_item, null);
    }

    @Override
    public void convert(BaseViewHolder helper, YMLock lock) {
        SwipeLayout swipeLayout = helper.getView(R.id.swipeLayout);
        TextView txtHouseName = helper.getView(R.id.txtHouseName);
        TextView txtLockName = helper.getView(R.id.txtLockName);
        TextView txtLockMove = helper.getView(R.id.txtLockMove);

        // All five ids are forwarded to the activity's listener, which takes no action for
        // layoutHouse and txtLockName.
        helper.addOnClickListener(R.id.layoutHouse);
        helper.addOnClickListener(R.id.txtDelete);
        helper.addOnClickListener(R.id.txtUpdate);
        helper.addOnClickListener(R.id.txtLockName);
        helper.addOnClickListener(R.id.txtLockMove);

        // Header row: the swipe layout is shown and the lock name and move button are hidden.
        // INVISIBLE keeps their space, so both row kinds keep the same layout size.
        if (lock.getHomeLock() == null) {
            txtHouseName.setVisibility(View.VISIBLE);
            txtHouseName.setText(lock.getHome().getAlias());
            swipeLayout.setVisibility(View.VISIBLE);
            txtLockName.setVisibility(View.INVISIBLE);
            txtLockMove.setVisibility(View.INVISIBLE);
        } else {
            // Lock rows hide the swipe layout, so its actions are only reachable on header rows.
            swipeLayout.setVisibility(View.INVISIBLE);
            txtHouseName.setVisibility(View.INVISIBLE);
            txtLockName.setVisibility(View.VISIBLE);
            txtLockMove.setVisibility(View.VISIBLE);
            txtLockName.setText(lock.getHomeLock().getName());
        }
    }
}

/*
 * Lists bound locks. Each HomeLockItem row shows the lock name, falls back to its serial number,
 * and shows or hides the delete icon from a status flag fixed at construction.
 */
package com.ixrera.xiaoyu.ui.unlock.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralbedex.tools.StringUtil;
import com.ixrera.xiaoyu.R;
import com.ixrera.xiaoyu.common.bean.unlock.HomeLockItem;

import java.util.List;

/**
 * 已绑定锁列表adapter
 *
 */
public class UnlockItemAdapter extends BaseQuickAdapter<HomeLockItem, BaseViewHolder> {
    /**
     * Set once in the constructor. True shows iv_delete on every bound row; false hides it.
     */
    private boolean mStatus;

    public UnlockItemAdapter(int layoutResId, @Nullable List<HomeLockItem> data, boolean status) {
        super(layoutResId, data);
        mStatus = status;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeLockItem item) {
        if (item != null) {
            ImageView delete = helper.getView(R.id.iv_delete);
            TextView iv_lock_name = helper.getView(R.id.tv_lock_name);

            // A null or empty name shows the serial number instead. If both are empty the text
            // view is left unchanged, so a recycled row can keep another lock's text.
            if (StringUtil.isNullOrEmpty(item.getHomeLock().getName())) {
                if(StringUtil.isNotEmpty(item.getHomeLock().getSerialNumber())) {
                    iv_lock_name.setText(item.getHomeLock().getSerialNumber());
                }
            }else {
                helper.setText(R.id.tv_lock_name, item.getHomeLock().getName());
            }

            // Adapter position 1 hides the bottom divider; every other position shows it.
            if (1 == helper.getAdapterPosition()) {
                helper.getView(R.id.view_lock_bottom).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.view_lock_bottom).setVisibility(View.VISIBLE);
            }
            if (mStatus) {
                delete.setVisibility(View.VISIBLE);
            } else {
                delete.setVisibility(View.GONE);
            }
        }
            View view = helper.getView(R.id.tv_delete);
            // The layout position in tv_delete's tag is refreshed on every bind. The click
            // listener is attached only once per view, because hasOnClickListeners stays true
            // after recycling.
            view.setTag(helper.getLayoutPosition());
            if (!view.hasOnClickListeners()) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //空实现，不处理点击
                    }
                });
            }

    }

}

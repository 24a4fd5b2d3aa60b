/*
 * Binds HomeLockItem entries of the home screen lock grid. An item flagged as add that has neither
 * a home nor a lock becomes the dotted add tile with gray text. Any other item is drawn as a lock
 * tile with no background and the door icon. Its title is the lock's name, or the lock's serial
 * number when the name is null or empty. A null item is left unbound.
 */
package com.ixrera.xiaoyu.ui.lock_device.adapter;

import android.support.annotation.Nullable;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralbedex.tools.StringUtil;
import com.ixrera.xiaoyu.R;
import com.ixrera.xiaoyu.common.bean.lock_device.HomeLockItem;

import java.util.List;

/**
 * 首页门锁adapter
 */

public class LockAdapter extends BaseQuickAdapter<HomeLockItem, BaseViewHolder> {
    public LockAdapter(int layoutResId, @Nullable List<HomeLockItem> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeLockItem item) {
        helper.getAdapterPosition();
        if (item != null) {
            // All three conditions must hold; an add item that still carries a home or a lock goes
            // to the lock tile branches below.
            if (item.isAdd() && item.getHome() == null && item.getHomeLock() == null) {
                helper.setBackgroundRes(R.id.ll_bg, R.mipmap.dotted);
                helper.setImageResource(R.id.iv, R.mipmap.add_equipment);
                helper.setText(R.id.tv_lock_name, R.string.add).setTextColor(R.id.tv_lock_name, mContext.getResources().getColor(R.color.colorGray_999));
            } else if (StringUtil.isNullOrEmpty(item.getHomeLock().getName())) {
                // When both the name and the serial number are null or empty, nothing is set, so
                // the reused row keeps whatever an earlier bind put there.
                if (StringUtil.isNotEmpty(item.getHomeLock().getSerialNumber())) {
                    helper.setText(R.id.tv_lock_name, item.getHomeLock().getSerialNumber()).setTextColor(R.id.tv_lock_name, mContext.getResources().getColor(R.color.colorBlack_333));
                    LinearLayout rl_bg = helper.getView(R.id.ll_bg);
                    rl_bg.setBackground(null);
                    helper.setImageResource(R.id.iv, R.mipmap.door_management_home);
                }
            } else {
                helper.setText(R.id.tv_lock_name, item.getHomeLock().getName()).setTextColor(R.id.tv_lock_name, mContext.getResources().getColor(R.color.colorBlack_333));
                LinearLayout rl_bg = helper.getView(R.id.ll_bg);
                rl_bg.setBackground(null);
                helper.setImageResource(R.id.iv, R.mipmap.door_management_home);
            }
        }
    }
}

/*
 * Fills each dropdown row with the name of a lock, read from the HomeLockItem's nested home lock
 * and written to the row's tv_content text view.
 */
package com.ixrera.xiaoyu.ui.house_source_release.spinner_adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralbedex.tools.StringUtil;
import com.ixrera.xiaoyu.R;
import com.ixrera.xiaoyu.common.bean.unlock.HomeLockItem;

import java.util.List;

/**
 * 下拉菜单adapter
 */

public class SpinnerLockAdapter extends BaseQuickAdapter<HomeLockItem, BaseViewHolder> {

    /**
     * A null list is accepted; BaseQuickAdapter then starts from an empty list.
     */
    public SpinnerLockAdapter(int layoutResId, @Nullable List<HomeLockItem> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeLockItem item) {
        TextView textView = helper.getView(R.id.tv_content);
        // A skipped row is cleared so it does not keep the text of the item this recycled view last
        // held.
        textView.setText("");
        // The item, its home lock and the lock's name may each be absent; in any of these cases
        // the row stays blank.
        if (item != null) {
            if (item.getHomeLock() != null){
                String lockName = item.getHomeLock().getName();
                if (StringUtil.isNotEmpty(lockName)) {
                    textView.setText(lockName);
                }
            }
        }
    }
}

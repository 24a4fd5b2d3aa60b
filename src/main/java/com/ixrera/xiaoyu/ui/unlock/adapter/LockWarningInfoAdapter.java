/*
 * Binds one LockWarningEvent per row, writing its warning time and a label for its warning type
 * code.
 */
package com.ixrera.xiaoyu.ui.unlock.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralbedex.sharedata.LockWarningEvent;
import com.ixrera.xiaoyu.R;

/**
 * 锁报警信息的自定义adapter
 *
 */
public class LockWarningInfoAdapter extends BaseQuickAdapter<LockWarningEvent, BaseViewHolder> {

    @Override
    protected void convert(BaseViewHolder helper, LockWarningEvent item) {

        TextView clear = helper.getView(R.id.tv_lock_warning_clear);

        helper.setText(R.id.tv_lock_warning_time, item.getWarnTime());

        TextView warning_type = helper.getView(R.id.tv_lock_warning_type);
        helper.getAdapterPosition();
        // Codes 1 to 4 map to the low battery, illegal door opening, broken lock and other string
        // resources. Any other code leaves the type text as the layout or a recycled row last set
        // it.
        switch (item.getWarnType()) {
            case 1:
                warning_type.setText(R.string.low_battery);
                break;
            case 2:
                warning_type.setText(R.string.illegal_open_door);
                break;

            case 3:
                warning_type.setText(R.string.break_lock);
                break;
            case 4:
                warning_type.setText(R.string.other);
                break;
            default:
                break;
        }

    }

    protected LockWarningInfoAdapter() {
        super(0);
    }
}

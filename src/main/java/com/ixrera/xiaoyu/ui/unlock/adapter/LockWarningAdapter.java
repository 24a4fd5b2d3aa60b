/*
 * Renders a grouped list of lock warnings. BaseSectionQuickAdapter sends header sections to
 * convertHead and item sections to convert, and both write into tv_lock_warning_type. Header rows
 * show the section title. Item rows show the warning time and a label chosen from the warning type
 * code.
 */
package com.ixrera.xiaoyu.ui.unlock.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralbedex.tools.StringUtil;
import com.ixrera.xiaoyu.R;
import com.ixrera.xiaoyu.ui.unlock.adapter.entity.WarningTypeSection;

import java.util.List;

/**
 * 锁报警信息的分组列表adapter
 *
 */
public class LockWarningAdapter extends BaseSectionQuickAdapter<WarningTypeSection, BaseViewHolder> {

    public LockWarningAdapter(int layoutResId, int sectionHeadResId, List<WarningTypeSection> data) {
        super(layoutResId, sectionHeadResId, data);
    }


    @Override
    protected void convertHead(BaseViewHolder helper, WarningTypeSection item) {
        if(item != null) {
            if(!StringUtil.isNullOrEmpty(item.header)) {
                helper.setText(R.id.tv_lock_warning_type, item.header);
            } else {
                helper.setText(R.id.tv_lock_warning_type, "");
            }
            // Registering the clear view as a child click lets the list's item-child click
            // listener receive taps on it. Without this, taps on the header's clear view reach no
            // adapter listener.
            helper.addOnClickListener(R.id.tv_lock_warning_clear);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, WarningTypeSection item) {
        if(item != null) {
            if(!StringUtil.isNullOrEmpty(item.header)) {
                helper.setText(R.id.tv_lock_warning_type, item.header);
            } else {
                helper.setText(R.id.tv_lock_warning_type, "");
            }
            // item.t is read without a null check, so every item section needs a non-null warning
            // event.
            if(!StringUtil.isNullOrEmpty(item.t.getWarnTime())) {
                helper.setText(R.id.tv_lock_warning_time, item.t.getWarnTime());
            } else {
                helper.setText(R.id.tv_lock_warning_time, "");
            }
            helper.setVisible(R.id.view_lock_bottom, true);

            TextView warning_type = helper.getView(R.id.tv_lock_warning_type);
            // The header text written above is replaced when the type is 1 to 4; for example, type
            // 2 shows illegal_open_door. Any other code keeps the header text, or blank.
            switch (item.t.getWarnType()) {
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
    }
}

/*
 * Renders unlock records as a sectioned list. Header sections show a time; item sections show who
 * unlocked, with which method, and when. The method labels are resolved through mContext, which is
 * inherited from BaseQuickAdapter.
 */
package com.ixrera.xiaoyu.ui.unlock.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralbedex.tools.StringUtil;
import com.ixrera.xiaoyu.R;
import com.ixrera.xiaoyu.ui.unlock.adapter.entity.UnlockRecordItem;

import java.text.MessageFormat;

/**
 * 开锁记录的分组列表adapter
 *
 */
public class UnlockRecordAdapter extends BaseSectionQuickAdapter<UnlockRecordItem, BaseViewHolder> {

    @Override
    protected void convertHead(BaseViewHolder helper, UnlockRecordItem item) {
        if (item != null) {
            TextView time = helper.getView(R.id.time);
            // An empty time leaves the header text as it was, which on a recycled header may be an
            // earlier section's time.
            if (StringUtil.isNotEmpty(item.getTime())) {
                time.setText(item.getTime());
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, UnlockRecordItem item) {
        if (item != null && item.t != null) {
            // Only positive type codes are shown. Codes 1 to 5 select the string resources one to
            // five, and larger codes leave the type empty.
            if(item.t.getType() > 0){
                String type = "";
                if (item.t.getType() == 1) {
                    type = mContext.getString(R.string.one);
                } else if (item.t.getType() == 2) {
                    type = mContext.getString(R.string.two);
                } else if (item.t.getType() == 3) {
                    type = mContext.getString(R.string.three);
                } else if (item.t.getType() == 4) {
                    type = mContext.getString(R.string.four);
                } else if (item.t.getType() == 5) {
                    type = mContext.getString(R.string.five);
                }
                // For name X and type 2, the text is "X使用" followed by the two resource. With an
                // empty name the action text is not written.
                if (!StringUtil.isNullOrEmpty(item.t.getName())) {
                    TextView action = helper.getView(R.id.tx_action);
                    action.setText(MessageFormat.format("{0}使用{1}", item.t.getName(), type));
                }

                if (!StringUtil.isNullOrEmpty(item.t.getDataTime())) {
                    TextView action = helper.getView(R.id.tx_action_time);
                    action.setText(item.t.getDataTime());
                }
            }

        }
    }

    protected UnlockRecordAdapter() {
        super(0, 0, null);
    }
}

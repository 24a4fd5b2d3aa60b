/*
 * Binds a consultation entry, showing its time formatted by DateFormatUtils and its message text.
 */
package com.ixrera.xiaoyu.ui.house_source_release.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrera.xiaoyu.R;
import com.ixrera.xiaoyu.common.bean.house_source_release.ConsultListBean;
import com.ixrera.xiaoyu.ui.unlock.datepicker.DateFormatUtils;

public class ConsultAdapter extends BaseQuickAdapter<ConsultListBean.ObjBean, BaseViewHolder> {

    public ConsultAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ConsultListBean.ObjBean item) {
        // A null time shows empty text; a non-numeric time makes Long.parseLong throw
        // NumberFormatException.
        helper.setText(R.id.tv_time, item.getTime() == null ? "":DateFormatUtils.long2Str(Long.parseLong(item.getTime()), true));
        helper.setText(R.id.tv_content, item.getInfo());
    }
}

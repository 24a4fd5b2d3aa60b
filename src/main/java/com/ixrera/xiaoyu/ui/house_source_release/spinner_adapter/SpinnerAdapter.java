package com.ixrera.xiaoyu.ui.house_source_release.spinner_adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralbedex.tools.StringUtil;
import com.ixrera.xiaoyu.R;

import java.util.List;

/**
 * 下拉菜单adapter
 */

public class SpinnerAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public SpinnerAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView textView = helper.getView(R.id.tv_content);
        // Rows with an empty item are not cleared here, so the list should hold no empty strings.
        if (StringUtil.isNotEmpty(item)) {
            textView.setText(item);
        }
    }
}

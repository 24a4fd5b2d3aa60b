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
        // A row with an empty item is cleared so it does not keep the text of the item this
        // recycled view last held.
        textView.setText("");
        if (StringUtil.isNotEmpty(item)) {
            textView.setText(item);
        }
    }
}

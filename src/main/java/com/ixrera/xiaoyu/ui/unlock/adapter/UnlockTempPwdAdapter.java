/*
 * Lists temporary lock passwords, one BindingLockTempPasswd per row, showing only each entry's
 * phone number.
 */
package com.ixrera.xiaoyu.ui.unlock.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralbedex.entity.BindingLockTempPasswd;
import com.ralbedex.tools.StringUtil;
import com.ixrera.xiaoyu.R;

import java.util.List;

/**
 * 临时密码列表adapter
 *
 */
public class UnlockTempPwdAdapter extends BaseQuickAdapter<BindingLockTempPasswd, BaseViewHolder> {

    public UnlockTempPwdAdapter(int layoutResId, @Nullable List<BindingLockTempPasswd> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BindingLockTempPasswd item) {
        // An empty phone writes an empty string rather than being skipped, so a recycled row never
        // keeps a previous entry's number.
        helper.setText(R.id.tv_mobile_phone, StringUtil.isNotEmpty(item.getPhone()) ? item.getPhone() : "");
    }
}

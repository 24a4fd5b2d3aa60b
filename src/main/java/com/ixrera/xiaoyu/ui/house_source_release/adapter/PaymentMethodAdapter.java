/*
 * Lists payment methods with a name, icon, check mark and optional balance. The public
 * currentPosition field decides which row is checked.
 */
package com.ixrera.xiaoyu.ui.house_source_release.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrera.xiaoyu.R;
import com.ixrera.xiaoyu.common.bean.entity.PaymentBean;

import java.util.List;

/**
 * @describe：支付方式
 */
public class PaymentMethodAdapter extends BaseQuickAdapter<PaymentBean, BaseViewHolder> {

    public PaymentMethodAdapter(int layoutResId, @Nullable List<PaymentBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PaymentBean item) {
        helper.setText(R.id.tv_pay_name, item.getName());
        helper.setImageResource(R.id.img_icon, item.getImgId());
        // currentPosition starts at 0, so the first row is checked until the host changes the
        // field and refreshes. Clicks on the check view reach the base adapter's child-click
        // listener.
        helper.setChecked(R.id.check, currentPosition == helper.getLayoutPosition());
        // A negative balance hides the balance text, while zero or more is shown after a yuan
        // sign.
        if (item.getBalance() >= 0) {
            helper.setText(R.id.tv_balance, "￥" + String.valueOf(item.getBalance()));
            helper.setVisible(R.id.tv_balance, true);
        } else {
            helper.setVisible(R.id.tv_balance, false);
        }
        helper.addOnClickListener(R.id.check);
    }

    public int currentPosition;
}

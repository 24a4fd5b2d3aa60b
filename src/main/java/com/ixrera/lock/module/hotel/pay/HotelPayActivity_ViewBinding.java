/*
 * Connects HotelPayActivity's view fields to the views in its layout. The constructor looks up
 * each id in the source view and casts it to the field's type; a required view that is missing or
 * of the wrong type fails there. unbind clears those fields and the target reference once.
 */
package com.ixrera.lock.module.hotel.pay;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrera.lock.base.YMActionBar;
import com.ixrera.xiaoyu.R;

public class HotelPayActivity_ViewBinding implements Unbinder {
    private HotelPayActivity target;

    public HotelPayActivity_ViewBinding(HotelPayActivity target, View source) {
        this.target = target;

        target.actionBar = Utils.findRequiredViewAsType(source, R.id.actionBar, "field 'actionBar'", YMActionBar.class);
        target.checkBoxWechat = Utils.findRequiredViewAsType(source, R.id.checkBoxWechat, "field 'checkBoxWechat'", CheckBox.class);
        target.checkBoxAliPay = Utils.findRequiredViewAsType(source, R.id.checkBoxAliPay, "field 'checkBoxAliPay'", CheckBox.class);
        target.btnPay = Utils.findRequiredViewAsType(source, R.id.btnPay, "field 'btnPay'", Button.class);
        target.txtPayMoney = Utils.findRequiredViewAsType(source, R.id.txtPayMoney, "field 'txtPayMoney'", TextView.class);
        target.txtTimeCount = Utils.findRequiredViewAsType(source, R.id.txtTimeCount, "field 'txtTimeCount'", TextView.class);
        target.txtPayTitle = Utils.findRequiredViewAsType(source, R.id.txtPayTitle, "field 'txtPayTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        HotelPayActivity target = this.target;
        // A second unbind finds target already null and throws, so bindings can be released only
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.actionBar = null;
        target.checkBoxWechat = null;
        target.checkBoxAliPay = null;
        target.btnPay = null;
        target.txtPayMoney = null;
        target.txtTimeCount = null;
        target.txtPayTitle = null;
    }
}

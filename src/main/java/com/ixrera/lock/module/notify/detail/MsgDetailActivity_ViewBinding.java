/*
 * Connects MsgDetailActivity's five view fields to views in its inflated layout and later clears
 * them. The constructor looks up each id under the source view and casts it to the field's type,
 * failing with an exception if a view is missing or has the wrong type. unbind may run only once,
 * because a second call finds target already cleared and throws.
 */
package com.ixrera.lock.module.notify.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrera.lock.base.YMActionBar;
import com.ixrera.xiaoyu.R;

public class MsgDetailActivity_ViewBinding implements Unbinder {
    public MsgDetailActivity target;

    public MsgDetailActivity_ViewBinding(MsgDetailActivity target, View source) {
        this.target = target;

        target.actionBar = Utils.findRequiredViewAsType(source, R.id.actionBar, "field 'actionBar'", YMActionBar.class);
        target.imgMsgIcon = Utils.findRequiredViewAsType(source, R.id.imgMsgIcon, "field 'imgMsgIcon'", ImageView.class);
        target.txtMsgTitle = Utils.findRequiredViewAsType(source, R.id.txtMsgTitle, "field 'txtMsgTitle'", TextView.class);
        target.txtMsgDate = Utils.findRequiredViewAsType(source, R.id.txtMsgDate, "field 'txtMsgDate'", TextView.class);
        target.txtMsgDetail = Utils.findRequiredViewAsType(source, R.id.txtMsgDetail, "field 'txtMsgDetail'", TextView.class);
    }

    @Override
    public void unbind() {
        MsgDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Target is cleared before the fields so that a repeated unbind is caught by the check
        // above.
        this.target = null;

        target.actionBar = null;
        target.imgMsgIcon = null;
        target.txtMsgTitle = null;
        target.txtMsgDate = null;
        target.txtMsgDetail = null;
    }
}

/*
 * Butter Knife binding for SystematicNotificationActivity. The constructor looks up the four views
 * by id inside the source view and assigns them to the activity's fields, and unbind sets those
 * fields back to null. findRequiredViewAsType throws if a view is missing or of the wrong type,
 * naming the field in its message.
 */
package com.ixrera.xiaoyu.ui.message_center.systematic_notification;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrera.xiaoyu.R;

public class SystematicNotificationActivity_ViewBinding implements Unbinder {
    private SystematicNotificationActivity target;

    @UiThread
    public SystematicNotificationActivity_ViewBinding(SystematicNotificationActivity target, View source) {
        this.target = target;

        target.mIvItemIcon = Utils.findRequiredViewAsType(source, R.id.iv_item_icon, "field 'mIvItemIcon'", ImageView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
        target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SystematicNotificationActivity target = this.target;
        // target is cleared on the first unbind, so a second call throws here instead of nulling
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvItemIcon = null;
        target.mTvTitle = null;
        target.mTvTime = null;
        target.mTvContent = null;
    }
}

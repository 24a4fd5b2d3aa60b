/*
 * Binds the seven view fields of SpecialFocusActivity by looking up their ids in a source view and
 * casting each one to its declared type; unbind clears them again.
 */
package com.ixrera.lock.module.lock.notify.special;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrera.lock.base.YMActionBar;
import com.ixrera.lock.module.lock.notify.PhoneReceiveView;
import com.ixrera.lock.widget.SwitchView;
import com.ixrera.xiaoyu.R;

public class SpecialFocusActivity_ViewBinding implements Unbinder {
    public SpecialFocusActivity target;

    public SpecialFocusActivity_ViewBinding(SpecialFocusActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when an id is absent or the view has another type, and
        // names the given field in its error.
        target.actionBar = Utils.findRequiredViewAsType(source, R.id.actionBar, "field 'actionBar'", YMActionBar.class);
        target.recyclerTimes = Utils.findRequiredViewAsType(source, R.id.recyclerTimes, "field 'recyclerTimes'", RecyclerView.class);

        target.messageView = Utils.findRequiredViewAsType(source, R.id.messageView, "field 'messageView'", SwitchView.class);
        target.smsView = Utils.findRequiredViewAsType(source, R.id.smsView, "field 'smsView'", SwitchView.class);
        target.phoneMsgValue = Utils.findRequiredViewAsType(source, R.id.phoneMsgValue, "field 'phoneMsgValue'", PhoneReceiveView.class);
        target.phoneCallView = Utils.findRequiredViewAsType(source, R.id.phoneCallView, "field 'phoneCallView'", SwitchView.class);
        target.phoneCallValue = Utils.findRequiredViewAsType(source, R.id.phoneCallValue, "field 'phoneCallValue'", PhoneReceiveView.class);
    }

    @Override
    public void unbind() {
        SpecialFocusActivity target = this.target;
        // A second unbind throws, because the first one sets target to null before clearing the
        // fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.actionBar = null;
        target.recyclerTimes = null;

        target.messageView = null;
        target.smsView = null;
        target.phoneMsgValue = null;
        target.phoneCallView = null;
        target.phoneCallValue = null;
    }
}

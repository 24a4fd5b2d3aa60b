/*
 * Wires the views of a LockTempPreviewActivity to its fields and the status row's click to
 * onStatusEvent, and undoes this on unbind. Each lookup is required, so an id missing from the
 * layout fails during construction. unbind nulls every field and may run only once.
 */
package com.ixrera.lock.module.lock.temp.preview;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrera.lock.base.YMActionBar;
import com.ixrera.lock.widget.ShowMValueView;
import com.ixrera.xiaoyu.R;

public class LockTempPreviewActivity_ViewBinding implements Unbinder {

    public LockTempPreviewActivity target;

    /**
     * Kept so that unbind can remove the click listener from the status view.
     */
    public View statusClickView;

    public LockTempPreviewActivity_ViewBinding(final LockTempPreviewActivity target, View source) {
        this.target = target;

        target.actionBar = Utils.findRequiredViewAsType(source, R.id.actionBar, "field 'actionBar'", YMActionBar.class);
        target.startTime = Utils.findRequiredViewAsType(source, R.id.startTime, "field 'startTime'", ShowMValueView.class);
        target.endTime = Utils.findRequiredViewAsType(source, R.id.endTime, "field 'endTime'", ShowMValueView.class);
        target.authPerson = Utils.findRequiredViewAsType(source, R.id.authPerson, "field 'authPerson'", ShowMValueView.class);
        target.openDoorNum = Utils.findRequiredViewAsType(source, R.id.openDoorNum, "field 'openDoorNum'", ShowMValueView.class);
        target.createTime = Utils.findRequiredViewAsType(source, R.id.createTime, "field 'createTime'", ShowMValueView.class);
        // Looked up as a plain View first so that the same instance can be cast for the field and
        // also given the click listener.
        View status = Utils.findRequiredView(source, R.id.statusView, "field 'statusView' and method 'onStatusEvent'");
        target.statusView = Utils.castView(status, R.id.statusView, "field 'statusView'", ShowMValueView.class);
        statusClickView = status;
        // DebouncingOnClickListener filters out rapid repeat taps before calling onStatusEvent.
        status.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onStatusEvent();
            }
        });
        target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", ShowMValueView.class);
        target.passwordType = Utils.findRequiredViewAsType(source, R.id.passwordType, "field 'passwordType'", ShowMValueView.class);
    }

    @Override
    public void unbind() {
        LockTempPreviewActivity target = this.target;
        // A null target means unbind has already run, so a second call throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // The target is cleared before the fields so that the binding no longer holds the
            // activity.
            this.target = null;
            target.actionBar = null;
            target.startTime = null;
            target.endTime = null;
            target.authPerson = null;
            target.openDoorNum = null;
            target.createTime = null;
            target.statusView = null;
            target.description = null;
            target.passwordType = null;
            this.statusClickView.setOnClickListener(null);
            this.statusClickView = null;
        }
    }
}

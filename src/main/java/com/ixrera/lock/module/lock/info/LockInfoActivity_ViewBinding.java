/*
 * Binds LockInfoActivity's seven views from a layout root onto its public fields and clears them
 * again on unbind. The constructor must run once before the activity reads any field, and unbind
 * may run only once per binding.
 */
package com.ixrera.lock.module.lock.info;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrera.lock.base.YMActionBar;
import com.ixrera.lock.widget.ShowMValueView;
import com.ixrera.xiaoyu.R;

public class LockInfoActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value marks the binding as already
     * released.
     */
    public LockInfoActivity target;

    public LockInfoActivity_ViewBinding(LockInfoActivity target, View source) {
        this.target = target;

        // Each lookup finds the id under source and casts it to the given class; the quoted field
        // name appears in the error raised when the view is missing or has another type.
        target.actionBar = Utils.findRequiredViewAsType(source, R.id.actionBar, "field 'actionBar'", YMActionBar.class);
        target.lockAlias = Utils.findRequiredViewAsType(source, R.id.lockAlias, "field 'lockAlias'", ShowMValueView.class);
        target.lockSerialNo = Utils.findRequiredViewAsType(source, R.id.lockSerialNo, "field 'lockSerialNo'", ShowMValueView.class);
        target.lockStatus = Utils.findRequiredViewAsType(source, R.id.lockStatus, "field 'lockStatus'", ShowMValueView.class);
        target.lockAddTime = Utils.findRequiredViewAsType(source, R.id.lockAddTime, "field 'lockAddTime'", ShowMValueView.class);
        target.lockFirmware = Utils.findRequiredViewAsType(source, R.id.lockFirmware, "field 'lockFirmware'", ShowMValueView.class);
        target.lockMode = Utils.findRequiredViewAsType(source, R.id.lockMode, "field 'lockMode'", ShowMValueView.class);
    }

    @Override
    public void unbind() {
        LockInfoActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping the view references keeps the activity from holding the old view tree after
        // unbind.
        target.actionBar = null;
        target.lockAlias = null;
        target.lockSerialNo = null;
        target.lockStatus = null;
        target.lockAddTime = null;
        target.lockFirmware = null;
        target.lockMode = null;
    }
}

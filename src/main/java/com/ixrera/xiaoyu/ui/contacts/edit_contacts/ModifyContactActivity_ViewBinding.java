/*
 * Binds ModifyContactActivity's four view fields from the source view, and routes clicks on the
 * title-right icon, the head image and the finish button to its single onClick. Each clickable
 * view is kept in a field so unbind can remove its listener. unbind clears the fields and
 * listeners and may run only once.
 */
package com.ixrera.xiaoyu.ui.contacts.edit_contacts;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrera.xiaoyu.R;

public class ModifyContactActivity_ViewBinding implements Unbinder {
    private ModifyContactActivity target;

    private View view848;
    private View view847;
    private View view840;

    @UiThread
    public ModifyContactActivity_ViewBinding(final ModifyContactActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails if the id is missing from the layout; the text names the field
        // and method for that error.
        view = Utils.findRequiredView(source, R.id.iv_title_right, "field 'mIvTitleRight' and method 'onClick'");
        target.mIvTitleRight = Utils.castView(view, R.id.iv_title_right, "field 'mIvTitleRight'", ImageView.class);
        view848 = view;
        // DebouncingOnClickListener drops rapid repeat clicks before forwarding the view to
        // onClick, whose switch picks the action by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_head, "field 'mIvHead' and method 'onClick'");
        target.mIvHead = Utils.castView(view, R.id.iv_head, "field 'mIvHead'", ImageView.class);
        view847 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The edit texts only need their fields set; they get no click handling.
        target.mEtRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'mEtRemark'", EditText.class);
        target.mEtMobilePhone = Utils.findRequiredViewAsType(source, R.id.et_mobile_phone, "field 'mEtMobilePhone'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_accomplish, "method 'onClick'");
        view840 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ModifyContactActivity target = this.target;
        // target is nulled just below, so a second unbind call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvTitleRight = null;
        target.mIvHead = null;
        target.mEtRemark = null;
        target.mEtMobilePhone = null;

        // Detaching the listeners drops the views' references to the activity.
        view848.setOnClickListener(null);
        view848 = null;
        view847.setOnClickListener(null);
        view847 = null;
        view840.setOnClickListener(null);
        view840 = null;
    }
}

/*
 * Connects AddContactActivity's annotated fields and click handler to views in the inflated
 * layout, and disconnects them on unbind. The constructor looks up each required view, stores it
 * in the activity's fields, and sends clicks on four views to the activity's onClick. The click
 * views are kept in their own fields so unbind can clear their listeners.
 */
package com.ixrera.xiaoyu.ui.contacts.add_contacts;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrera.xiaoyu.R;

public class AddContactActivity_ViewBinding implements Unbinder {

    /**
     * Activity being bound; null after unbind, which is what makes a second unbind throw.
     */
    private AddContactActivity target;

    private View headView;
    private View accomplishView;
    private View titleRightView;
    private View realNameView;

    /**
     * A required view missing from the layout makes the lookup fail inside the constructor, so a
     * layout without one of these ids cannot be bound.
     */
    @UiThread
    public AddContactActivity_ViewBinding(final AddContactActivity target, View source) {
        this.target = target;

        target.mIvTitleRight = Utils.findRequiredViewAsType(source, R.id.iv_title_right, "field 'mIvTitleRight'", ImageView.class);
        View view = Utils.findRequiredView(source, R.id.iv_head, "field 'mIvHead' and method 'onClick'");
        target.mIvHead = Utils.castView(view, R.id.iv_head, "field 'mIvHead'", ImageView.class);
        headView = view;
        // DebouncingOnClickListener passes the click to doClick only when no other click is in
        // flight, which guards against double taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mEtRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'mEtRemark'", EditText.class);
        target.mEtMobilePhone = Utils.findRequiredViewAsType(source, R.id.et_mobile_phone, "field 'mEtMobilePhone'", EditText.class);
        // These views have no field in the activity; they are kept here only so unbind can clear
        // their listeners.
        view = Utils.findRequiredView(source, R.id.btn_accomplish, "method 'onClick'");
        accomplishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_title_right, "method 'onClick'");
        titleRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_real_name, "method 'onClick'");
        realNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Must run at most once: it clears the activity's view fields and each click listener so the
     * views no longer refer back to the activity.
     */
    @CallSuper
    @Override
    public void unbind() {
        AddContactActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvTitleRight = null;
        target.mIvHead = null;
        target.mEtRemark = null;
        target.mEtMobilePhone = null;

        headView.setOnClickListener(null);
        headView = null;
        accomplishView.setOnClickListener(null);
        accomplishView = null;
        titleRightView.setOnClickListener(null);
        titleRightView = null;
        realNameView.setOnClickListener(null);
        realNameView = null;
    }
}

/*
 * Connects ContactInfoActivity to its layout: the constructor looks up the views, stores them in
 * the activity's fields, and routes clicks on three views to the activity's onClick. It keeps
 * those three clickable views so that unbind can remove their listeners, and it clears the fields.
 * The constructor must run before the activity touches the bound fields, and unbind may run only
 * once.
 */
package com.ixrera.xiaoyu.ui.contacts.info;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrera.xiaoyu.R;

public class ContactInfoActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor; becoming null marks the binding as already cleared.
     */
    private ContactInfoActivity target;

    /**
     * These three fields hold the views that got click listeners, so unbind can detach them; the
     * title-right view has no activity field of its own.
     */
    private View view2131296831;
    private View view2131296811;
    private View view2131296337;

    @UiThread
    public ContactInfoActivity_ViewBinding(final ContactInfoActivity target, View source) {
        this.target = target;

        View view;
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
        target.mIvTitleRight = Utils.findRequiredViewAsType(source, R.id.iv_title_right, "field 'mIvTitleRight'", ImageView.class);
        target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", ImageView.class);
        target.mTvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'mTvNickname'", TextView.class);
        target.mTvMobilePhone = Utils.findRequiredViewAsType(source, R.id.tv_mobile_phone, "field 'mTvMobilePhone'", TextView.class);
        target.editNickName = Utils.findRequiredViewAsType(source,R.id.editNickName,"field 'editNickName'", EditText.class);
        view = Utils.findRequiredView(source, R.id.ll_qr_code, "field 'qrCode' and method 'onClick'");
        target.qrCode = view;
        view2131296811 = view;
        // The debouncing listener drops a click that arrives right after another one, which keeps
        // a double tap from starting the same action twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnAddPerson, "field 'btnAddPerson' and method 'onClick'");
        // The button needs a cast to Button because its view was first looked up as a plain View
        // to attach the listener.
        target.btnAddPerson = Utils.castView(view,R.id.btnAddPerson,"field 'btnAddPerson'", Button.class);
        view2131296337 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The title area gets only a click handler; the activity shows the icon inside it through
        // mIvTitleRight.
        view = Utils.findRequiredView(source, R.id.ll_title_right, "method 'onClick'");
        view2131296831 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ContactInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRefreshLayout = null;
        target.mIvTitleRight = null;
        target.mIvHead = null;
        target.mTvNickname = null;
        target.mTvMobilePhone = null;
        target.editNickName = null;
        target.qrCode = null;
        target.btnAddPerson = null;

        view2131296811.setOnClickListener(null);
        view2131296811 = null;
        view2131296337.setOnClickListener(null);
        view2131296337 = null;
        view2131296831.setOnClickListener(null);
        view2131296831 = null;
    }
}

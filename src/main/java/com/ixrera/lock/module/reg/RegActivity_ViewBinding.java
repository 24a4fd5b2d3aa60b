/*
 * Connects the registration layout to the activity. The action bar, phone field and agreement box
 * are plain field bindings. The protocol text and the next button are also kept in their own
 * fields and given debouncing click listeners that call showUserProtocol and onNextStep. unbind
 * clears the activity's fields, then removes the two listeners and drops the kept views; a second
 * unbind throws because the target is already null.
 */
package com.ixrera.lock.module.reg;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrera.lock.base.YMActionBar;
import com.ixrera.xiaoyu.R;

/**
 * Binds the layout views into the activity and routes the next and protocol clicks.
 */
public class RegActivity_ViewBinding implements Unbinder {
    public RegActivity target;

    /**
     * Kept only so that unbind can still reach these two views after the activity's fields are
     * cleared.
     */
    public View txtUserProtocolView;
    public View btnNextView;

    public RegActivity_ViewBinding(final RegActivity target, View source) {
        this.target = target;

        View view;
        target.actionBar = Utils.findRequiredViewAsType(source, R.id.actionBar, "field 'actionBar'", YMActionBar.class);
        target.editMobilePhone = Utils.findRequiredViewAsType(source, R.id.editMobilePhone, "field 'editMobilePhone'", EditText.class);
        target.cboxUserAgreement = Utils.findRequiredViewAsType(source, R.id.cboxUserAgreement, "field 'cboxUserAgreement'", CheckBox.class);
        // findRequiredView throws at bind time when the view is missing, and the message names
        // both the field and the method so the failing binding is clear.
        view = Utils.findRequiredView(source, R.id.txtUserProtocol, "field 'txtUserProtocol' and method 'showUserProtocol'");
        target.txtUserProtocol = Utils.castView(view, R.id.txtUserProtocol, "field 'txtUserProtocol'", TextView.class);
        txtUserProtocolView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showUserProtocol();
            }
        });
        view = Utils.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'onNextStep'");
        target.btnNext = Utils.castView(view, R.id.btnNext, "field 'btnNext'", Button.class);
        btnNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNextStep();
            }
        });
    }

    @Override
    public void unbind() {
        // Held in a local so the fields can still be cleared after the target reference is
        // dropped.
        RegActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.actionBar = null;
        target.editMobilePhone = null;
        target.cboxUserAgreement = null;
        target.txtUserProtocol = null;
        target.btnNext = null;

        txtUserProtocolView.setOnClickListener(null);
        txtUserProtocolView = null;
        btnNextView.setOnClickListener(null);
        btnNextView = null;
    }
}

/*
 * Connects the user center layout to the fragment's fields and entry methods. The constructor
 * looks up each required view and stores it in the matching field. For each of the six entry rows,
 * it also keeps the view in its own field and sets a debouncing click listener that calls the
 * fragment's method. unbind undoes this in the same pairs: it clears the fragment's fields, then
 * removes each row's listener and drops the kept view. The target is cleared first, so a second
 * unbind throws instead of touching views that are already gone.
 */
package com.ixrera.lock.module.main.usercenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrera.lock.widget.FunctionView;
import com.ixrera.xiaoyu.R;

/**
 * Binds the head, name and phone views and the six entry rows, each row routed to its screen.
 */
public class UserCenterFragment_ViewBinding implements Unbinder {
    /**
     * The bound fragment. It is null after unbind, which is how a repeated unbind is caught.
     */
    public UserCenterFragment target;

    /**
     * Row views kept only so that unbind can remove their click listeners after the fragment's own
     * fields are already cleared.
     */
    public View realNameView;
    public View myOrderView;
    public View houseManagerView;
    public View msgNotifyView;
    public View myAccountView;
    public View setupView;

    public UserCenterFragment_ViewBinding(final UserCenterFragment target, View source) {
        this.target = target;

        // Reused for each row: the row is looked up once, cast into the fragment field, kept in
        // its own field and given its listener.
        View view;
        target.imgHead = Utils.findRequiredViewAsType(source, R.id.imgHead, "field 'imgHead'", ImageView.class);
        target.txtName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'txtName'", TextView.class);
        target.txtPhone = Utils.findRequiredViewAsType(source, R.id.txtPhone, "field 'txtPhone'", TextView.class);
        // The description names both the field and the method, so a missing row view reports what
        // depended on it.
        view = Utils.findRequiredView(source, R.id.realName, "field 'realName' and method 'toRealNameInterface'");
        target.realName = Utils.castView(view, R.id.realName, "field 'realName'", FunctionView.class);
        realNameView = view;
        // The debouncing listener ignores a click that comes before the previous one has been
        // handled, so a quick double tap does not start the same screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toRealNameInterface();
            }
        });
        view = Utils.findRequiredView(source, R.id.myOrder, "field 'myOrder' and method 'toMyOrderInterface'");
        target.myOrder = Utils.castView(view, R.id.myOrder, "field 'myOrder'", FunctionView.class);
        myOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toMyOrderInterface();
            }
        });
        view = Utils.findRequiredView(source, R.id.houseManager, "field 'houseManager' and method 'toHouseManagerInterface'");
        target.houseManager = Utils.castView(view, R.id.houseManager, "field 'houseManager'", FunctionView.class);
        houseManagerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toHouseManagerInterface();
            }
        });
        view = Utils.findRequiredView(source, R.id.msgNotify, "field 'msgNotify' and method 'toMsgNotifyInterface'");
        target.msgNotify = Utils.castView(view, R.id.msgNotify, "field 'msgNotify'", FunctionView.class);
        msgNotifyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toMsgNotifyInterface();
            }
        });
        view = Utils.findRequiredView(source, R.id.myAccount, "field 'myAccount' and method 'toAccountInterface'");
        target.myAccount = Utils.castView(view, R.id.myAccount, "field 'myAccount'", FunctionView.class);
        myAccountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toAccountInterface();
            }
        });
        view = Utils.findRequiredView(source, R.id.setup, "field 'setup' and method 'toSetupInterface'");
        target.setup = Utils.castView(view, R.id.setup, "field 'setup'", FunctionView.class);
        setupView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toSetupInterface();
            }
        });
    }

    @Override
    public void unbind() {
        // Copied to a local before the field is cleared, so the rest of unbind can still reach the
        // fragment.
        UserCenterFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgHead = null;
        target.txtName = null;
        target.txtPhone = null;
        target.realName = null;
        target.myOrder = null;
        target.houseManager = null;
        target.msgNotify = null;
        target.myAccount = null;
        target.setup = null;

        // Listeners are removed through the kept row views, since the fragment's own fields were
        // set to null just above.
        realNameView.setOnClickListener(null);
        realNameView = null;
        myOrderView.setOnClickListener(null);
        myOrderView = null;
        houseManagerView.setOnClickListener(null);
        houseManagerView = null;
        msgNotifyView.setOnClickListener(null);
        msgNotifyView = null;
        myAccountView.setOnClickListener(null);
        myAccountView = null;
        setupView.setOnClickListener(null);
        setupView = null;
    }
}

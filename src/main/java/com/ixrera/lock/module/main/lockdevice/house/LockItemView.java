/*
 * A row view that inflates the house lock item layout into itself and exposes three text fields
 * for a lock's name, role and status. The role and status are wrapped in format strings before
 * display, while the name is shown as given.
 */
package com.ixrera.lock.module.main.lockdevice.house;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.ResUtils;

import com.ixrera.xiaoyu.R;

public class LockItemView extends LinearLayout {

    public TextView nameView;
    public TextView statusView;
    public TextView roleView;

    public LockItemView(Context context) {
        this(context, null);
    }

    /**
     * The layout has to be inflated into this view before the lookups below, or the three text
     * fields would be null and every setter would fail.
     */
    public LockItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_house_item_lock, this);
        nameView = (TextView) findViewById(R.id.txtLockName);
        statusView = (TextView) findViewById(R.id.txtLockStatu);
        roleView = (TextView) findViewById(R.id.txtRole);
    }

    public void setLockName(String name) {
        nameView.setText(name);
    }

    public void setLockRole(String role) {
        String roleName = ResUtils.getFormattedString(getContext(), R.string.fmt_lock_role, role);
        roleView.setText(roleName);
    }

    public void setLockStatus(String status) {
        String statu = ResUtils.getFormattedString(getContext(), R.string.fmt_lock_status, status);
        statusView.setText(statu);
    }
}

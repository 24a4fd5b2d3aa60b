/*
 * Header row for the locker list that inflates layout_locker_list_header into itself; the activity
 * attaches the add click handler.
 */
package com.ixrera.lock.module.lock.list;

import android.content.Context;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixrera.xiaoyu.R;

public class LockerListHeader extends ConstraintLayout {
    public LockerListHeader(Context context) {
        super(context);
        inflate(context, R.layout.layout_locker_list_header, this);
    }
}

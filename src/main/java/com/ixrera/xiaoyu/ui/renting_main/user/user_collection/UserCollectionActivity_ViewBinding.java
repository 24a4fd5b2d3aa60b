/*
 * Connects UserCollectionActivity to its views. The constructor stores the list_house RecyclerView
 * in listHouse and routes clicks on img_back to the activity's onClick, and unbind undoes both. A
 * second unbind throws IllegalStateException.
 */
package com.ixrera.xiaoyu.ui.renting_main.user.user_collection;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrera.xiaoyu.R;

public class UserCollectionActivity_ViewBinding implements Unbinder {
    private UserCollectionActivity target;

    /**
     * Holds the back button so unbind can remove its click listener.
     */
    private View view2131296605;

    @UiThread
    public UserCollectionActivity_ViewBinding(final UserCollectionActivity target, View source) {
        this.target = target;

        View view;
        target.listHouse = Utils.findRequiredViewAsType(source, R.id.list_house, "field 'listHouse'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
        view2131296605 = view;
        // Clicks in quick succession are filtered by DebouncingOnClickListener before
        // target.onClick runs.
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
        UserCollectionActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listHouse = null;

        // Removing the listener keeps later clicks from reaching a target whose fields are now
        // null.
        view2131296605.setOnClickListener(null);
        view2131296605 = null;
    }
}

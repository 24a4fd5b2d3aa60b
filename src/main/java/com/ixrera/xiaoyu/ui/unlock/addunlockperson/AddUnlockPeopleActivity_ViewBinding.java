/*
 * Connects the add-people screen's contacts row to the activity's onClick through a debouncing
 * listener. unbind removes that connection and can run once.
 */
package com.ixrera.xiaoyu.ui.unlock.addunlockperson;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrera.xiaoyu.R;

public class AddUnlockPeopleActivity_ViewBinding implements Unbinder {
    private AddUnlockPeopleActivity target;

    private View addFromContactView;

    @UiThread
    public AddUnlockPeopleActivity_ViewBinding(final AddUnlockPeopleActivity target, View source) {
        this.target = target;

        // The description string goes into the exception that is thrown when the layout has no
        // view with this id.
        addFromContactView = Utils.findRequiredView(source, R.id.ll_add_from_contact, "method 'onClick'");
        addFromContactView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        AddUnlockPeopleActivity target = this.target;
        // A second unbind throws, because the first call has already cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        addFromContactView.setOnClickListener(null);
        addFromContactView = null;
    }
}

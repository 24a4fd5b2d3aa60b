/*
 * Looks up the action bar and the round head image in the inflated layout and stores them in
 * PersonHeadActivity's fields; each lookup fails if its view is missing or has the wrong type.
 * unbind clears both fields.
 */
package com.ixrera.lock.module.person.head;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrera.frame.widget.CircleImageView;
import com.ixrera.lock.base.YMActionBar;
import com.ixrera.xiaoyu.R;

public class PersonHeadActivity_ViewBinding implements Unbinder {
    public PersonHeadActivity target;

    public PersonHeadActivity_ViewBinding(PersonHeadActivity target, View source) {
        this.target = target;

        target.actionBar = Utils.findRequiredViewAsType(source, R.id.actionBar, "field 'actionBar'", YMActionBar.class);
        target.imgHead = Utils.findRequiredViewAsType(source, R.id.imgHead, "field 'imgHead'", CircleImageView.class);
    }

    @Override
    public void unbind() {
        PersonHeadActivity target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.actionBar = null;
        target.imgHead = null;
    }
}

/*
 * Looks up the action bar, the seven InputValueView rows and the confirm button in the inflated
 * layout, stores them in PersonModifyActivity's fields, and wires the button to modifyEvent. Each
 * lookup fails if its view is missing or has the wrong type. unbind undoes all of this, so the
 * activity's view fields and the click handler cannot be used after it.
 */
package com.ixrera.lock.module.person.modify;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrera.lock.base.YMActionBar;
import com.ixrera.lock.widget.InputValueView;
import com.ixrera.xiaoyu.R;

public class PersonModifyActivity_ViewBinding implements Unbinder {
    public PersonModifyActivity target;

    /**
     * Kept so that unbind can remove the click listener from the button.
     */
    public View confirmView;

    public PersonModifyActivity_ViewBinding(final PersonModifyActivity target, View source) {
        this.target = target;

        target.actionBar = Utils.findRequiredViewAsType(source, R.id.actionBar, "field 'actionBar'", YMActionBar.class);
        target.headView = Utils.findRequiredViewAsType(source, R.id.headView, "field 'headView'", InputValueView.class);
        target.nameView = Utils.findRequiredViewAsType(source, R.id.nameView, "field 'nameView'", InputValueView.class);
        target.remarkView = Utils.findRequiredViewAsType(source, R.id.remarkView, "field 'remarkView'", InputValueView.class);
        target.phoneView = Utils.findRequiredViewAsType(source, R.id.phoneView, "field 'phoneView'", InputValueView.class);
        target.realNameView = Utils.findRequiredViewAsType(source, R.id.realNameView, "field 'realNameView'", InputValueView.class);
        target.cardTypeView = Utils.findRequiredViewAsType(source, R.id.cardTypeView, "field 'cardTypeView'", InputValueView.class);
        target.cardNumView = Utils.findRequiredViewAsType(source, R.id.cardNumView, "field 'cardNumView'", InputValueView.class);
        View view;
        // The button is found as a plain View so the listener can be set on it, then cast for the
        // typed field.
        view = Utils.findRequiredView(source, R.id.btnConfirm, "field 'btnConfirm' and method 'modifyEvent'");
        target.btnConfirm = Utils.castView(view, R.id.btnConfirm, "field 'btnConfirm'", Button.class);
        confirmView = view;
        // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap on confirm calls
        // modifyEvent once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.modifyEvent();
            }
        });
    }

    @Override
    public void unbind() {
        PersonModifyActivity target = this.target;
        // Calling unbind twice throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.actionBar = null;
        target.headView = null;
        target.nameView = null;
        target.remarkView = null;
        target.phoneView = null;
        target.realNameView = null;
        target.cardTypeView = null;
        target.cardNumView = null;
        target.btnConfirm = null;

        // Removing the listener stops a late click from calling modifyEvent on the unbound
        // activity.
        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}

/*
 * Binds LockFaildActivity's views and wires btnBack to onBackEvent, then undoes both on unbind.
 * The button's View is kept in btnBackClickView because unbind clears the activity's fields before
 * it removes the listener.
 */
package com.ixrera.lock.module.lock.faild;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrera.lock.base.YMActionBar;
import com.ixrera.xiaoyu.R;

public class LockFaildActivity_ViewBinding implements Unbinder {
  public LockFaildActivity target;

  /**
   * Kept apart from target.btnBack so the listener can still be removed after unbind has nulled
   * the activity field.
   */
  public View btnBackClickView;

  public LockFaildActivity_ViewBinding(LockFaildActivity target, View source) {
    this.target = target;

    target.actionBar = Utils.findRequiredViewAsType(source, R.id.actionBar, "field 'actionBar'", YMActionBar.class);
    target.txtErrorMsg = Utils.findRequiredViewAsType(source, R.id.txtErrorMsg, "field 'txtErrorMsg'", TextView.class);
    View view;
    // One lookup feeds both the field and the click method, so the error text names both if the id
    // is missing.
    view = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onBackEvent'");
    target.btnBack = Utils.castView(view, R.id.btnBack, "field 'btnBack'", Button.class);
    btnBackClickView = view;
    // ButterKnife's debouncing listener filters rapid repeated taps before calling onBackEvent.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackEvent();
      }
    });
    target.btnContact = Utils.findRequiredViewAsType(source, R.id.btnContact, "field 'btnContact'", Button.class);
  }

  @Override
  public void unbind() {
    LockFaildActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBar = null;
    target.txtErrorMsg = null;
    target.btnBack = null;
    target.btnContact = null;

    // Removing the listener drops the anonymous listener's captured reference to the activity.
    btnBackClickView.setOnClickListener(null);
    btnBackClickView = null;
  }
}

/*
 * Connects LockAliasActivity's annotated fields and its click handler to the inflated layout. The
 * constructor looks up each view by id and casts it, and unbind reverses that work.
 */
package com.ixrera.lock.module.lock.alias;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrera.lock.base.YMActionBar;
import com.ixrera.xiaoyu.R;

public class LockAliasActivity_ViewBinding implements Unbinder {
  public LockAliasActivity target;

  public View viewBtnNext;

  public LockAliasActivity_ViewBinding(final LockAliasActivity target, View source) {
    this.target = target;

    View view;
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.actionBar, "field 'actionBar'", YMActionBar.class);
    target.editLockName = Utils.findRequiredViewAsType(source, R.id.editLockName, "field 'editLockName'", EditText.class);
    // The description names both the field and the method, so a missing btnNext view produces an
    // error that points at both.
    view = Utils.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'onNextStep'");
    target.btnNext = Utils.castView(view, R.id.btnNext, "field 'btnNext'", Button.class);
    viewBtnNext = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not start
    // onNextStep twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextStep();
      }
    });
  }

  @Override
  public void unbind() {
    LockAliasActivity target = this.target;
    // unbind may only run once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBar = null;
    target.editLockName = null;
    target.btnNext = null;

    // The listener is removed so the button no longer holds a reference to the activity after
    // unbinding.
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
  }
}

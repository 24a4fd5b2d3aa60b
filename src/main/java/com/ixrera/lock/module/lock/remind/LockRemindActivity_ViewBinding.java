/*
 * Binds the six required views of LockRemindActivity and routes clicks on the confirm button to
 * onConfirmEvent, then undoes all of it in unbind. The confirm view is kept in a field of its own
 * because unbind still has to remove its click listener after the activity's fields are cleared.
 */
package com.ixrera.lock.module.lock.remind;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrera.lock.base.YMActionBar;
import com.ixrera.xiaoyu.R;

public class LockRemindActivity_ViewBinding implements Unbinder {
  public LockRemindActivity target;

  public View btnConfirmView;

  public LockRemindActivity_ViewBinding(final LockRemindActivity target, View source) {
    this.target = target;

    View view;
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.actionBar, "field 'actionBar'", YMActionBar.class);
    // The confirm view is looked up once, cast for the field and reused for the click listener, so
    // both refer to the same view.
    view = Utils.findRequiredView(source, R.id.btnConfirm, "field 'btnConfirm' and method 'onConfirmEvent'");
    target.btnConfirm = Utils.castView(view, R.id.btnConfirm, "field 'btnConfirm'", Button.class);
    btnConfirmView = view;
    // DebouncingOnClickListener drops clicks that follow one another in quick succession, so a
    // double tap calls onConfirmEvent only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onConfirmEvent();
      }
    });
    target.txtHint = Utils.findRequiredViewAsType(source, R.id.txtHint, "field 'txtHint'", TextView.class);
    target.txtHint03 = Utils.findRequiredViewAsType(source, R.id.txtHint03, "field 'txtHint03'", TextView.class);
    target.imgProgress = Utils.findRequiredViewAsType(source, R.id.imgProgress, "field 'imgProgress'", ImageView.class);
    target.circleAnim = Utils.findRequiredViewAsType(source, R.id.circleAnim, "field 'circleAnim'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    LockRemindActivity target = this.target;
    // Calling unbind twice throws; clearing target first marks the binding as used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBar = null;
    target.btnConfirm = null;
    target.txtHint = null;
    target.txtHint03 = null;
    target.imgProgress = null;
    target.circleAnim = null;

    // Removing the listener drops its hold on the activity, which the anonymous listener keeps
    // through the final target parameter.
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}

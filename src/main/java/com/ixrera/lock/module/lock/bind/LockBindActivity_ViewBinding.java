/*
 * Connects LockBindActivity's progress image and its two buttons to the inflated layout. It routes
 * each button's click to onSuccessEvent or onViewPassEvent. unbind clears the fields and removes
 * both listeners.
 */
package com.ixrera.lock.module.lock.bind;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrera.xiaoyu.R;

public class LockBindActivity_ViewBinding implements Unbinder {
  public LockBindActivity target;

  public View viewBtnFinish;

  public View viewBtnViewPass;

  public LockBindActivity_ViewBinding(final LockBindActivity target, View source) {
    this.target = target;

    View view;
    target.imgProgress = Utils.findRequiredViewAsType(source, R.id.imgProgress, "field 'imgProgress'", ImageView.class);
    // Each button is found once, assigned to the activity's field and kept in a binding field, so
    // its listener can be removed later.
    view = Utils.findRequiredView(source, R.id.btnFinish, "field 'btnFinish' and method 'onSuccessEvent'");
    target.btnFinish = Utils.castView(view, R.id.btnFinish, "field 'btnFinish'", Button.class);
    viewBtnFinish = view;
    // DebouncingOnClickListener ignores rapid repeated clicks, so one tap calls onSuccessEvent
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSuccessEvent();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnViewPass, "field 'btnViewPass' and method 'onViewPassEvent'");
    target.btnViewPass = Utils.castView(view, R.id.btnViewPass, "field 'btnViewPass'", Button.class);
    viewBtnViewPass = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewPassEvent();
      }
    });
  }

  @Override
  public void unbind() {
    LockBindActivity target = this.target;
    // Calling unbind twice throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgProgress = null;
    target.btnFinish = null;
    target.btnViewPass = null;

    // Listeners are removed so the buttons stop referencing the activity after unbinding.
    viewBtnFinish.setOnClickListener(null);
    viewBtnFinish = null;
    viewBtnViewPass.setOnClickListener(null);
    viewBtnViewPass = null;
  }
}

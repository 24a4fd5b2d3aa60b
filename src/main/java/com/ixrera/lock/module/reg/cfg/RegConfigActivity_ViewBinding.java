/*
 * Binds RegConfigActivity's views to the views in its layout. The constructor finds each required
 * view by id and assigns it to the activity's public field. It also attaches a debouncing click
 * listener to the finish button that calls onFinishEvent. unbind undoes both the field assignments
 * and the listener.
 */
package com.ixrera.lock.module.reg.cfg;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrera.lock.base.YMActionBar;
import com.ixrera.lock.widget.InputValueView;
import com.ixrera.xiaoyu.R;

public class RegConfigActivity_ViewBinding implements Unbinder {
  public RegConfigActivity target;

  public View btnFinishView;

  public RegConfigActivity_ViewBinding(final RegConfigActivity target, View source) {
    this.target = target;

    View view;
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.actionBar, "field 'actionBar'", YMActionBar.class);
    target.nickNameView = Utils.findRequiredViewAsType(source, R.id.nickNameView, "field 'nickNameView'", InputValueView.class);
    target.nameView = Utils.findRequiredViewAsType(source, R.id.nameView, "field 'nameView'", InputValueView.class);
    target.txtHint = Utils.findRequiredViewAsType(source, R.id.txtHint, "field 'txtHint'", TextView.class);
    // The button is first fetched as a plain View so that this same reference can be kept in
    // btnFinishView and used later to remove the listener.
    view = Utils.findRequiredView(source, R.id.btnFinish, "field 'btnFinish' and method 'onFinishEvent'");
    target.btnFinish = Utils.castView(view, R.id.btnFinish, "field 'btnFinish'", Button.class);
    btnFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFinishEvent();
      }
    });
  }

  @Override
  public void unbind() {
    RegConfigActivity target = this.target;
    // unbind may run only once: target is nulled below, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBar = null;
    target.nickNameView = null;
    target.nameView = null;
    target.txtHint = null;
    target.btnFinish = null;

    // The listener is removed through the saved view, because target.btnFinish has just been set
    // to null.
    btnFinishView.setOnClickListener(null);
    btnFinishView = null;
  }
}

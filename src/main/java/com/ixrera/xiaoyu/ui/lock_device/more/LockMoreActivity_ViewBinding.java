/*
 * Connects LockMoreActivity's layout to its code. The constructor looks up the refresh layout into
 * mRefreshLayout and the three option rows, keeping each row so its listener can be removed later.
 * Each row gets a DebouncingOnClickListener that forwards the click to the activity's single
 * onClick, which switches on the view id. unbind reverses this exactly once, clearing the target,
 * the layout field and every listener.
 */
package com.ixrera.xiaoyu.ui.lock_device.more;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrera.xiaoyu.R;

public class LockMoreActivity_ViewBinding implements Unbinder {
  private LockMoreActivity target;

  private View view2131296770;

  private View view2131296782;

  private View view2131296766;

  @UiThread
  public LockMoreActivity_ViewBinding(final LockMoreActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout, naming the field or method in
    // the message.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_edit_alias, "method 'onClick'");
    view2131296770 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_init, "method 'onClick'");
    view2131296782 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_delete, "method 'onClick'");
    view2131296766 = view;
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
    LockMoreActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;

    view2131296770.setOnClickListener(null);
    view2131296770 = null;
    view2131296782.setOnClickListener(null);
    view2131296782 = null;
    view2131296766.setOnClickListener(null);
    view2131296766 = null;
  }
}

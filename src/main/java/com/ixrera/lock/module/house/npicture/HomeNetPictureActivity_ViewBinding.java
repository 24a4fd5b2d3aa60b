/*
 * Connects the picture activity's fields to views in its layout and routes finish-button clicks,
 * with repeated taps debounced, to onSaveSortPicture. unbind clears those fields and the listener,
 * and a second unbind throws because target is already null.
 */
package com.ixrera.lock.module.house.npicture;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrera.lock.base.YMActionBar;
import com.ixrera.xiaoyu.R;

public class HomeNetPictureActivity_ViewBinding implements Unbinder {
  public HomeNetPictureActivity target;

  /**
   * Kept so unbind can detach its click listener.
   */
  public View btnFinish;

  public HomeNetPictureActivity_ViewBinding(final HomeNetPictureActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails at bind time if the view is absent or has another type.
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.actionBar, "field 'actionBar'", YMActionBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btnFinish, "method 'onSaveSortPicture'");
    btnFinish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveSortPicture();
      }
    });
  }

  @Override
  public void unbind() {
    HomeNetPictureActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBar = null;
    target.recyclerView = null;

    btnFinish.setOnClickListener(null);
    btnFinish = null;
  }
}

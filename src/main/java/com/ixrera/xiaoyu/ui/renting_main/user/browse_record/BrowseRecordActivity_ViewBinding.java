/*
 * Wires BrowseRecordActivity to its layout. The constructor stores list_house as a RecyclerView in
 * target.listHouse and gives img_back a debounced listener that forwards to target.onClick. unbind
 * clears both the field and the listener and may run only once.
 */
package com.ixrera.xiaoyu.ui.renting_main.user.browse_record;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrera.xiaoyu.R;

public class BrowseRecordActivity_ViewBinding implements Unbinder {
  private BrowseRecordActivity target;

  /**
   * Keeps the img_back view so unbind can remove its listener.
   */
  private View view2131296605;

  @UiThread
  public BrowseRecordActivity_ViewBinding(final BrowseRecordActivity target, View source) {
    this.target = target;

    View view;
    target.listHouse = Utils.findRequiredViewAsType(source, R.id.list_house, "field 'listHouse'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    view2131296605 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BrowseRecordActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listHouse = null;

    // Dropping the listener releases its hold on the activity through the captured target.
    view2131296605.setOnClickListener(null);
    view2131296605 = null;
  }
}

/*
 * Connects AreaActivity's annotated fields and click handler to the views of an inflated layout,
 * and undoes that connection on unbind. The constructor finds the city list and the location label
 * by id. It then puts debouncing click listeners on the label and on the close button, and both
 * listeners forward to target.onClick. The two view fields keep those clickable views so that
 * unbind can remove their listeners, and unbind may run only once.
 */
package com.ixrera.xiaoyu.ui.renting_main.renting.area;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrera.xiaoyu.R;

public class AreaActivity_ViewBinding implements Unbinder {
  private AreaActivity target;

  /**
   * Holds the tv_location view so that unbind can remove its click listener.
   */
  private View view2131297167;

  /**
   * Holds the img_close view for the same reason.
   */
  private View view2131296609;

  @UiThread
  public AreaActivity_ViewBinding(final AreaActivity target, View source) {
    this.target = target;

    View view;
    target.listCity = Utils.findRequiredViewAsType(source, R.id.list_city, "field 'listCity'", RecyclerView.class);
    // The label is both a bound field and a click target, so this one lookup serves the cast below
    // and the listener.
    view = Utils.findRequiredView(source, R.id.tv_location, "field 'tvLocation' and method 'onClick'");
    target.tvLocation = Utils.castView(view, R.id.tv_location, "field 'tvLocation'", TextView.class);
    view2131297167 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_close, "method 'onClick'");
    view2131296609 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AreaActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws instead of clearing the views
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listCity = null;
    target.tvLocation = null;

    view2131297167.setOnClickListener(null);
    view2131297167 = null;
    view2131296609.setOnClickListener(null);
    view2131296609 = null;
  }
}

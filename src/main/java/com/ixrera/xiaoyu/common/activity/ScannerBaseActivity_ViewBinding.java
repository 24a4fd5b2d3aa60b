/*
 * Binds ScannerBaseActivity's three views to its fields and sends clicks on the light, right and
 * left icons to its onClick. The constructor looks up each required view in the given source and
 * keeps the clickable ones in the numbered view fields, so unbind can remove their listeners
 * later. unbind clears the target, the bound fields and the listeners, and may run only once.
 */
package com.ixrera.xiaoyu.common.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.ixrera.xiaoyu.R;

public class ScannerBaseActivity_ViewBinding implements Unbinder {
  /**
   * Cleared first in unbind, so a second unbind finds it null and throws IllegalStateException.
   */
  private ScannerBaseActivity target;

  private View view2131296669;

  private View view2131296677;

  private View view2131296663;

  @UiThread
  public ScannerBaseActivity_ViewBinding(final ScannerBaseActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type; the quoted text names the field in that error.
    target.mDbView = Utils.findRequiredViewAsType(source, R.id.dbv, "field 'mDbView'", DecoratedBarcodeView.class);
    // iv_open_light is both a bound field and a click target, so it is looked up once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.iv_open_light, "field 'mIvOpenLight' and method 'onClick'");
    target.mIvOpenLight = Utils.castView(view, R.id.iv_open_light, "field 'mIvOpenLight'", ImageView.class);
    view2131296669 = view;
    // The debouncing listener drops rapid repeated clicks, then passes the view to onClick, which
    // switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mTvOpenLight = Utils.findRequiredViewAsType(source, R.id.tv_open_light, "field 'mTvOpenLight'", TextView.class);
    // iv_right and iv_left are click targets only; their views are kept just so unbind can clear
    // the listeners.
    view = Utils.findRequiredView(source, R.id.iv_right, "method 'onClick'");
    view2131296677 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onClick'");
    view2131296663 = view;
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
    ScannerBaseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDbView = null;
    target.mIvOpenLight = null;
    target.mTvOpenLight = null;

    // Removing the listeners stops these views from holding the activity through the anonymous
    // listener instances.
    view2131296669.setOnClickListener(null);
    view2131296669 = null;
    view2131296677.setOnClickListener(null);
    view2131296677 = null;
    view2131296663.setOnClickListener(null);
    view2131296663 = null;
  }
}

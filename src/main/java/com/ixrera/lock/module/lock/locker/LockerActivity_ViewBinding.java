/*
 * Connects LockerActivity's annotated fields and click methods to the views of a layout. The
 * constructor looks up each required view, casts it into the matching field and attaches debounced
 * click listeners that call onStatuEvent, toFocusConfig or toCfgSpecialFocus. unbind nulls those
 * fields, detaches the listeners and throws on a second call.
 */
package com.ixrera.lock.module.lock.locker;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrera.lock.base.YMActionBar;
import com.ixrera.lock.widget.ShowMValueView;
import com.ixrera.lock.widget.SwitchView;
import com.ixrera.xiaoyu.R;

public class LockerActivity_ViewBinding implements Unbinder {
  public LockerActivity target;

  /**
   * Kept so unbind can remove the listeners it added.
   */
  public View statusClickView;
  public View switchFocusClickView;
  public View specialFocusClickView;

  public LockerActivity_ViewBinding(final LockerActivity target, View source) {
    this.target = target;

    target.actionBar = Utils.findRequiredViewAsType(source, R.id.actionBar, "field 'actionBar'", YMActionBar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.statusView, "field 'statusView' and method 'onStatuEvent'");
    target.statusView = Utils.castView(view, R.id.statusView, "field 'statusView'", ShowMValueView.class);
    statusClickView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // processed, so a fast double tap triggers once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStatuEvent();
      }
    });
    target.startView = Utils.findRequiredViewAsType(source, R.id.startView, "field 'startView'", ShowMValueView.class);
    target.endView = Utils.findRequiredViewAsType(source, R.id.endView, "field 'endView'", ShowMValueView.class);
    target.unlockWayView = Utils.findRequiredViewAsType(source, R.id.unlockWayView, "field 'unlockWayView'", ShowMValueView.class);
    // A click on this row opens toFocusConfig; this is separate from the checked-change listener
    // that initView puts on its switch.
    view = Utils.findRequiredView(source, R.id.switchFocus, "field 'switchFocus' and method 'toFocusConfig'");
    target.switchFocus = Utils.castView(view, R.id.switchFocus, "field 'switchFocus'", SwitchView.class);
    switchFocusClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toFocusConfig();
      }
    });
    view = Utils.findRequiredView(source, R.id.specialFocusView, "field 'specialFocusView' and method 'toCfgSpecialFocus'");
    target.specialFocusView = Utils.castView(view, R.id.specialFocusView, "field 'specialFocusView'", SwitchView.class);
    specialFocusClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toCfgSpecialFocus();
      }
    });
  }

  @Override
  public void unbind() {
    LockerActivity target = this.target;
    // target is nulled first, so a repeated unbind fails here instead of touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBar = null;
    target.statusView = null;
    target.startView = null;
    target.endView = null;
    target.unlockWayView = null;
    target.switchFocus = null;
    target.specialFocusView = null;

    statusClickView.setOnClickListener(null);
    statusClickView = null;
    switchFocusClickView.setOnClickListener(null);
    switchFocusClickView = null;
    specialFocusClickView.setOnClickListener(null);
    specialFocusClickView = null;
  }
}

/*
 * Connects MapActivity's map field and back-button handler to an inflated layout, and disconnects
 * them on unbind. The constructor finds the MapView by id and puts a debouncing click listener on
 * the back image that forwards to target.onClick. The stored view lets unbind remove that
 * listener, and a second unbind throws.
 */
package com.ixrera.xiaoyu.ui.renting_main.renting.map;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.ixrera.xiaoyu.R;

public class MapActivity_ViewBinding implements Unbinder {
  private MapActivity target;

  /**
   * The img_back view, kept so that unbind can remove its listener.
   */
  private View view2131296605;

  @UiThread
  public MapActivity_ViewBinding(final MapActivity target, View source) {
    this.target = target;

    View view;
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mMapView'", MapView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    view2131296605 = view;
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
    MapActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once mMapView is cleared, MyLocationListener sees null and ignores later fixes.
    target.mMapView = null;

    view2131296605.setOnClickListener(null);
    view2131296605 = null;
  }
}

/*
 * Binds MapLocationActivity's action bar and map view by id and sets up no click handling. unbind
 * nulls both fields and can be called only once.
 */
package com.ixrera.lock.module.share.location;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.tencentmap.mapsdk.maps.MapView;
import com.ixrera.lock.base.YMActionBar;
import com.ixrera.xiaoyu.R;

public class MapLocationActivity_ViewBinding implements Unbinder {
  public MapLocationActivity target;

  public MapLocationActivity_ViewBinding(MapLocationActivity target, View source) {
    this.target = target;

    target.actionBar = Utils.findRequiredViewAsType(source, R.id.actionBar, "field 'actionBar'", YMActionBar.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
  }

  @Override
  public void unbind() {
    MapLocationActivity target = this.target;
    // A second unbind throws, because the target was already cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBar = null;
    target.mapView = null;
  }
}

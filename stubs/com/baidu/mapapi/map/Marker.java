// Stand-in for the Baidu Map SDK (not served): a marker on the map.
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.animation.Animation;
import com.baidu.mapapi.model.LatLng;

public final class Marker extends Overlay {
    LatLng position;
    final BitmapDescriptor icon;
    final String title;
    final Point fixedScreenPosition;
    Animation animation;

    Marker(BaiduMap map, MarkerOptions options) {
        super(map);
        this.position = options.position;
        this.icon = options.icon;
        this.title = options.title;
        this.fixedScreenPosition = options.fixedScreenPosition;
    }

    /** Draws this marker above the others. */
    public void setToTop() {
        map.bringToTop(this);
    }

    public void setAnimation(Animation animation) {
        this.animation = animation;
    }
}

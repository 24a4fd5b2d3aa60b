// Stand-in for the Baidu Map SDK (not served): a marker animation through screen points.
package com.baidu.mapapi.animation;

import android.graphics.Point;

public class Transformation extends Animation {
    final Point[] points;

    public Transformation(Point... points) {
        this.points = points;
    }
}

// Stand-in for the Tencent map SDK's map view classes (served SDK cannot render here): a marker
// to add.
package com.tencent.tencentmap.mapsdk.maps.model;

public final class MarkerOptions {
    final LatLng position;

    public MarkerOptions(LatLng position) {
        this.position = position;
    }
}

// Stand-in for the Tencent map SDK's map view classes (served SDK cannot render here): a marker
// on the map.
package com.tencent.tencentmap.mapsdk.maps.model;

public final class Marker {
    private LatLng position;
    private final Runnable onChange;

    /** Made by TencentMap.addMarker; onChange redraws the map. */
    public Marker(MarkerOptions options, Runnable onChange) {
        this.position = options.position;
        this.onChange = onChange;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
        if (onChange != null) {
            onChange.run();
        }
    }
}

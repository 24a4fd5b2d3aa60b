// Stand-in for the Tencent map SDK's map view classes (com.tencent.map:tencent-map-vector-sdk is
// served, but its map runs from a packed module and a native renderer that cannot load here): a
// geographic position.
package com.tencent.tencentmap.mapsdk.maps.model;

public final class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public String toString() {
        return "lat/lng: (" + latitude + "," + longitude + ")";
    }
}

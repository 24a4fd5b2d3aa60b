// Stand-in for the Tencent map SDK's map view classes (served SDK cannot render here): the map
// model behind a MapView; keeps the camera and markers in fields and reports taps as positions.
package com.tencent.tencentmap.mapsdk.maps;

import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class TencentMap {

    /** Where a new map looks: Beijing, city zoom. */
    private static final CameraPosition DEFAULT_CAMERA = new CameraPosition(new LatLng(39.908692, 116.397477), 11f, 0f, 0f);

    private final MapView mapView;
    private CameraPosition cameraPosition = DEFAULT_CAMERA;
    final List<Marker> markers = new ArrayList<>();
    private OnMapClickListener onMapClickListener;

    TencentMap(MapView mapView) {
        this.mapView = mapView;
    }

    CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public void moveCamera(CameraUpdate update) {
        if (update != null && update.position != null) {
            cameraPosition = update.position;
            mapView.invalidate();
        }
    }

    void moveCameraTo(CameraPosition position) {
        cameraPosition = position;
        mapView.invalidate();
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, new Runnable() {
            @Override
            public void run() {
                mapView.invalidate();
            }
        });
        markers.add(marker);
        mapView.invalidate();
        return marker;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        onMapClickListener = listener;
    }

    void onMapClick(LatLng latLng) {
        if (onMapClickListener != null) {
            onMapClickListener.onMapClick(latLng);
        }
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }
}

// Stand-in for the Baidu Map SDK (not served; the map renderer is a native host): the map model
// behind a MapView. It keeps the status (centre, zoom), the overlays and the location layer in
// fields, and tells the status listener about every change, whether made by code or by dragging.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {

    /** Where a new map looks: Beijing, city zoom. */
    private static final LatLng DEFAULT_CENTER = new LatLng(39.915119, 116.403963);
    private static final float DEFAULT_ZOOM = 12f;

    private final MapView mapView;
    private MapStatus status = new MapStatus(DEFAULT_CENTER, DEFAULT_ZOOM);
    final List<Overlay> overlays = new ArrayList<>();
    private boolean myLocationEnabled;
    private MyLocationData myLocationData;
    private OnMapStatusChangeListener statusChangeListener;

    BaiduMap(MapView mapView) {
        this.mapView = mapView;
    }

    MapStatus getMapStatus() {
        return status;
    }

    /** Turns the "my location" layer on or off. */
    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        mapView.invalidate();
    }

    /** The device position for the location layer; ignored while the layer is off. */
    public void setMyLocationData(MyLocationData data) {
        if (!myLocationEnabled) {
            return;
        }
        myLocationData = data;
        mapView.invalidate();
    }

    MyLocationData getLocationData() {
        return myLocationEnabled ? myLocationData : null;
    }

    public void setMapStatus(MapStatusUpdate update) {
        if (update == null) {
            return;
        }
        changeStatus(update.applyTo(status), OnMapStatusChangeListener.REASON_DEVELOPER_ANIMATION);
    }

    void changeStatus(MapStatus newStatus, int reason) {
        OnMapStatusChangeListener listener = statusChangeListener;
        if (listener != null) {
            listener.onMapStatusChangeStart(status);
            listener.onMapStatusChangeStart(status, reason);
        }
        status = newStatus;
        mapView.invalidate();
        if (listener != null) {
            listener.onMapStatusChange(status);
            listener.onMapStatusChangeFinish(status);
        }
    }

    /** A step of a drag: the listener hears start / change / finish from the MapView's gesture. */
    void moveStatus(MapStatus newStatus) {
        status = newStatus;
        mapView.invalidate();
        if (statusChangeListener != null) {
            statusChangeListener.onMapStatusChange(status);
        }
    }

    OnMapStatusChangeListener getStatusChangeListener() {
        return statusChangeListener;
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        statusChangeListener = listener;
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.createOverlay(this);
        overlays.add(overlay);
        mapView.invalidate();
        return overlay;
    }

    public List<Overlay> addOverlays(List<OverlayOptions> options) {
        List<Overlay> added = new ArrayList<>();
        for (OverlayOptions option : options) {
            Overlay overlay = option.createOverlay(this);
            overlays.add(overlay);
            added.add(overlay);
        }
        mapView.invalidate();
        return added;
    }

    void removeOverlay(Overlay overlay) {
        if (overlays.remove(overlay)) {
            mapView.invalidate();
        }
    }

    void bringToTop(Overlay overlay) {
        if (overlays.remove(overlay)) {
            overlays.add(overlay);
            mapView.invalidate();
        }
    }

    public interface OnMapStatusChangeListener {
        /** Reasons given to onMapStatusChangeStart(status, reason). */
        int REASON_GESTURE = 1;
        int REASON_API_ANIMATION = 2;
        int REASON_DEVELOPER_ANIMATION = 3;

        void onMapStatusChangeStart(MapStatus status);

        /** @param reason REASON_GESTURE, REASON_API_ANIMATION or REASON_DEVELOPER_ANIMATION */
        void onMapStatusChangeStart(MapStatus status, int reason);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }
}

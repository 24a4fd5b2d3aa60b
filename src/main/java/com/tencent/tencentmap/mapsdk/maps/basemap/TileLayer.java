/*
 * Attaches a tile overlay to a map view and pushes tile URL updates to it, asking the map to
 * redraw after each change.
 */
package com.tencent.tencentmap.mapsdk.maps.basemap;

import android.view.View;

public class TileLayer {
    public MapSourceConfig config;
    public MapView2 mapView = null;
    public TileOverlay overlay = null;

    public TileLayer(View view) {
        // Throws ClassCastException unless the view is a MapView2.
        this.mapView = (MapView2) view;
    }

    public void setConfig(MapSourceConfig config2) {
        this.config = config2;
    }

    public TileRequest addTileOverlay(TileUrlProvider provider) {
        if (this.mapView == null) {
            // Without a map view no overlay is created and the caller gets null.
            return null;
        }
        this.overlay = new TileOverlay(this.mapView, this.config, provider);
        this.overlay.enabled = true;
        // Keep the base tiles below every other layer
        this.overlay.setZIndex(Float.NEGATIVE_INFINITY);
        this.overlay.reload();
        this.mapView.addOverlay(this.overlay);
        this.mapView.getMap().requestRender();
        // The returned request keeps the overlay URL as it is now, for a later refresh.
        return new TileRequest(this.overlay, this, this.overlay.getUrl());
    }

    public void setTileUrl(String url) {
        if (this.mapView != null) {
            this.mapView.updateTileUrl(url, true);
            this.mapView.getMap().requestRender();
        }
    }
}

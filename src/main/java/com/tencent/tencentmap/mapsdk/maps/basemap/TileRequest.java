/*
 * Keeps an overlay URL so refresh can reapply it through the owning layer, which does nothing if
 * it has no map view.
 */
package com.tencent.tencentmap.mapsdk.maps.basemap;

public class TileRequest {
    public TileOverlay overlay;
    public TileLayer layer;
    public String url;

    public TileRequest(TileOverlay overlay2, TileLayer layer2, String url2) {
        this.overlay = overlay2;
        this.layer = layer2;
        this.url = url2;
    }

    public void refresh() {
        this.layer.setTileUrl(this.url);
    }
}

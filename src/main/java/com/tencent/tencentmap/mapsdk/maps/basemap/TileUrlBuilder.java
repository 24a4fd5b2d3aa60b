/*
 * Builds a tile URL by filling the x, y and zoom placeholders of the current server URL taken from
 * the config's tile source.
 */
package com.tencent.tencentmap.mapsdk.maps.basemap;

import android.util.Log;

public class TileUrlBuilder implements TileUrlProvider {
    public MapSourceConfig config;

    public TileUrlBuilder(MapSourceConfig config2) {
        this.config = config2;
    }

    @Override // com.tencent.tencentmap.mapsdk.maps.basemap.TileUrlProvider
    public String getTileUrl(int x, int y, int zoom) {
        // Returns null when there is no config or when setMapType has not yet chosen a URL.
        if (this.config == null) {
            return null;
        }
        MapSourceConfig.TileSource tileSource = this.config.getTileSource();
        String serverUrl = tileSource.getCurrentUrl();
        if (serverUrl == null) {
            return null;
        }
        String url = serverUrl;
        // For example, zoom 3 and y 1 become y 6 (8 - 1 - 1) and zoom 2.
        if (tileSource.getMapType().equals("taiwanmap")) {
            // Taiwan tiles count rows from the other edge and sit one zoom level lower
            y = (int) (Math.pow(2.0d, (double) zoom) - 1.0d - y);
            zoom--;
        }
        // Every occurrence of each placeholder is replaced, for example "{z}/{x}/{y}" with x 5, y
        // 6, zoom 2 gives "2/5/6".
        String url2 = url.replace("{x}", String.valueOf(x)).replace("{y}", String.valueOf(y))
                .replace("{z}", String.valueOf(zoom));
        Log.e("TileURL", "getServerUrl:" + url2);
        return url2;
    }
}

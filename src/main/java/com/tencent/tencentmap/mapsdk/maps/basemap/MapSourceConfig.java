/*
 * Loads the map tile source settings from the app config reader and an optional frontier data
 * file, and holds them. getTileSource returns null until loadConfig or updateTileSource has run.
 * Both of those replace the TileSource under the shared write lock, and getTileSource reads it
 * under the read lock. The enabled and frontier flags are static, so every instance shares them,
 * and setEnabled on any instance changes them for all.
 */
package com.tencent.tencentmap.mapsdk.maps.basemap;

import android.content.Context;

import com.tencent.tencentmap.io.AppConfigReader;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class MapSourceConfig {

    public static boolean enabled = false;
    public static boolean frontierEnabled = false;
    public boolean dirty = false;
    public static boolean ready = false;
    public TileSource tileSource;
    /**
     * Static, so a single lock serializes tileSource swaps across every instance.
     */
    public static ReentrantReadWriteLock lock = new ReentrantReadWriteLock();

    public static void setFrontierEnabled(boolean enabledFrontier) {
        frontierEnabled = enabledFrontier;
    }

    public void loadConfig(Context context) {
        try {
            lock.writeLock().lock();
            AppConfigReader reader = AppConfigReader.getInstance(context);
            enabled = reader.isEnabled();
            frontierEnabled = reader.isFrontierEnabled();

            int tileSize = reader.getTileSize();
            int maxZoom = reader.getMaxZoom();
            int minZoom = reader.getMinZoom();
            String subPath = reader.getSubPath();
            String mapPath = reader.getMapPath();
            String serverUrl = reader.getServerUrl();
            String serverTaiWan = reader.getTaiwanServerUrl();
            // The tile source is replaced before the frontier file is read, so a missing or
            // unreadable file still leaves the new source in place.
            tileSource = new TileSource(tileSize, maxZoom, minZoom, serverUrl, serverTaiWan, subPath, mapPath);

            byte[] data = FileUtils.readFile(context, "frontier.dat");
            if (data == null) {
                return;
            }
            try {
                String frontierStr = new String(data, "utf-8");
                String[] result = FileUtils.splitFields(frontierStr);
                // Fields are used by position. With two fields only the primary is set, from index
                // 1. With exactly three the secondary also comes from index 2. Four or more set
                // only the primary.
                if (result != null && result.length >= 2) {
                    FrontierConfig.setPrimary(result[1]);
                }
                if (result == null || result.length != 3) {
                    return;
                }
                FrontierConfig.setSecondary(result[2]);
                // Each return inside the try still runs the finally block, so the write lock is
                // released on every path.
                return;
            } catch (UnsupportedEncodingException ex) {
                ex.printStackTrace();
                return;
            }
        } finally {
            lock.writeLock().unlock();
        }
    }

    public TileSource getTileSource() {
        try {
            lock.readLock().lock();
            return this.tileSource;
        } finally {
            lock.readLock().unlock();
        }
    }

    public boolean isFrontierEnabled() {
        return frontierEnabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        MapSourceConfig.enabled = enabled;
    }

    public void updateTileSource(int tileSize, int maxZoom, int minZoom, String normalUrl, String taiwanUrl, String subUrl, String mapUrl) {
        try {
            lock.writeLock().lock();
            // A fresh TileSource starts with mapType, currentUrl and changed unset until
            // setMapType is called on it.
            tileSource = new TileSource(tileSize, maxZoom, minZoom, normalUrl, taiwanUrl, subUrl, mapUrl);
        } finally {
            lock.writeLock().unlock();
        }
    }

    /**
     * Fixed server settings plus a selected map type, which picks currentUrl from the Taiwan or
     * normal URL.
     */
    public static class TileSource {
        public final int tileSize;
        public final String taiwanUrl;
        public final String normalUrl;
        public final String subdomainUrl;
        public final String fallbackUrl;
        public final int minZoom;
        public final int maxZoom;
        public String mapType;
        public String currentUrl;
        public boolean changed;

        public TileSource(int tileSize, int maxZoom, int minZoom, String normalUrl, String taiwanUrl, String subUrl, String mapUrl) {
            this.tileSize = tileSize;
            this.maxZoom = maxZoom;
            this.minZoom = minZoom;
            this.normalUrl = normalUrl;
            this.taiwanUrl = taiwanUrl;
            this.subdomainUrl = subUrl;
            this.fallbackUrl = mapUrl;
        }

        public String getMapType() {
            return mapType;
        }

        public boolean isChanged() {
            return changed;
        }

        public void resetChanged() {
            changed = false;
        }

        public String getCurrentUrl() {
            return currentUrl;
        }

        public void setMapType(String mapType) {
            // A new type sets changed and a repeated one clears it. For example, from null,
            // setMapType("taiwanmap") sets changed and points currentUrl at taiwanUrl, and calling
            // it again with the same value resets changed to false.
            if (this.mapType == null || !this.mapType.equals(mapType)) {
                changed = true;
                this.mapType = mapType;
                // Switching to null still marks a change but keeps the previous currentUrl.
                if (mapType != null) {
                    if (mapType.equals("taiwanmap")) {
                        currentUrl = taiwanUrl;
                        return;
                    } else {
                        currentUrl = normalUrl;
                        return;
                    }
                }
                return;
            }
            changed = false;
        }
    }
}

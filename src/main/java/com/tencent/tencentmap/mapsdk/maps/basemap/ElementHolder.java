/*
 * Holds one MapElement reference that callers set and read directly.
 */
package com.tencent.tencentmap.mapsdk.maps.basemap;

public class ElementHolder {

    public MapElement element;

    public void setElement(MapElement element2) {
        this.element = element2;
    }
}

// Stand-in for the map SDK's marker (com.baidu.mapapi.map.Marker), made from its options.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class Marker {
    private final MarkerOptions options;

    Marker(MarkerOptions options) {
        this.options = options;
    }

    public int getZIndex() {
        return options.zIndex;
    }

    public LatLng getPosition() {
        return options.position;
    }
}

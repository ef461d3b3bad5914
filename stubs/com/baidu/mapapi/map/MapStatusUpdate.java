// Stand-in for the map SDK's camera change (com.baidu.mapapi.map.MapStatusUpdate): a new centre,
// a new zoom, or both; null means unchanged.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class MapStatusUpdate {
    final LatLng target;
    final Float zoom;

    MapStatusUpdate(LatLng target, Float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}

// Stand-in for the map SDK's own-location layer style (com.baidu.mapapi.map
// .MyLocationConfiguration).
package com.baidu.mapapi.map;

public class MyLocationConfiguration {
    /**
     * Only NORMAL here; the map SDK also has FOLLOWING and COMPASS.
     */
    public enum LocationMode {
        NORMAL
    }

    final LocationMode mode;
    final boolean enableDirection;
    final BitmapDescriptor marker;
    final int accuracyFillColor;
    final int accuracyStrokeColor;

    public MyLocationConfiguration(LocationMode mode, boolean enableDirection, BitmapDescriptor marker,
                                   int accuracyFillColor, int accuracyStrokeColor) {
        this.mode = mode;
        this.enableDirection = enableDirection;
        this.marker = marker;
        this.accuracyFillColor = accuracyFillColor;
        this.accuracyStrokeColor = accuracyStrokeColor;
    }
}

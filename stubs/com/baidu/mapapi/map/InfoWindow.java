// Stand-in for the map SDK's pop-up above a point (com.baidu.mapapi.map.InfoWindow).
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class InfoWindow {
    final BitmapDescriptor content;
    final LatLng position;
    final int yOffset;
    final OnInfoWindowClickListener listener;

    public InfoWindow(BitmapDescriptor content, LatLng position, int yOffset, OnInfoWindowClickListener listener) {
        this.content = content;
        this.position = position;
        this.yOffset = yOffset;
        this.listener = listener;
    }

    public interface OnInfoWindowClickListener {
        /**
         * Never called in this stub, which draws nothing to tap; the map SDK calls it when the
         * shown window is tapped.
         */
        void onInfoWindowClick();
    }
}

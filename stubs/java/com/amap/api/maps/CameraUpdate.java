// Stand-in for AMap's CameraUpdate: the zoom or the bounds (with padding in px) the camera moves to.
package com.amap.api.maps;

import com.amap.api.maps.model.LatLngBounds;

public final class CameraUpdate {

    final float zoom;
    final LatLngBounds bounds;
    final int padding;

    CameraUpdate(float zoom, LatLngBounds bounds, int padding) {
        this.zoom = zoom;
        this.bounds = bounds;
        this.padding = padding;
    }
}

// Stand-in for Google Maps' CameraUpdate (play-services-maps needs Google Play services on a device).
// A camera move, resolved by the stand-in GoogleMap against its current camera and view size.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdate {
    final LatLng target;          // null: keep the target
    final float zoom;             // NaN: keep the zoom
    final LatLngBounds bounds;    // non-null: fit these bounds, padding pixels from the edges
    final int padding;

    CameraUpdate(LatLng target, float zoom, LatLngBounds bounds, int padding) {
        this.target = target;
        this.zoom = zoom;
        this.bounds = bounds;
        this.padding = padding;
    }
}

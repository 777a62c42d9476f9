// Stand-in for Google Maps' BitmapDescriptor (play-services-maps needs Google Play services on a device).
// A marker icon: a bitmap, or (bitmap null) the default pin drawn in the given hue.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

/**
 * Unlike the real, opaque class, bitmap and hue are readable.
 */
public final class BitmapDescriptor {
    private final Bitmap bitmap;
    private final float hue;

    BitmapDescriptor(Bitmap bitmap, float hue) {
        this.bitmap = bitmap;
        this.hue = hue;
    }

    /** The icon's bitmap; null for the default pin. */
    public Bitmap getBitmap() {
        return bitmap;
    }

    /** The default pin's hue in degrees (0 red). */
    public float getHue() {
        return hue;
    }
}

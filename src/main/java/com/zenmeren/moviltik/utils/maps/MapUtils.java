/*
 * Computes a camera target and a zoom that show given bounds in a view of known pixel size. Each
 * axis is turned into dp with the system display density and yields its own zoom, and the smaller
 * one, capped at 21, wins.
 */
package com.zenmeren.moviltik.utils.maps;

import android.content.res.Resources;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

/**
 * Camera values that fit bounds in a map view (Web Mercator, 256 dp tiles).
 */
public class MapUtils {

    private static final int WORLD_DP = 256;
    private static final float ZOOM_MAX = 21;

    public static LatLng getBoundCenter(LatLngBounds bounds) {
        return bounds.getCenter();
    }

    /**
     * The largest zoom at which the bounds fit in a view of that size, in pixels.
     */
    public static float getBoundsZoomLevel(LatLngBounds bounds, int widthPx, int heightPx) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        double latFraction = (latRad(bounds.northeast.latitude) - latRad(bounds.southwest.latitude)) / Math.PI;
        double lngDiff = bounds.northeast.longitude - bounds.southwest.longitude;
        // A negative span means the bounds cross the antimeridian, so 360 is added.
        double lngFraction = (lngDiff < 0 ? lngDiff + 360 : lngDiff) / 360;
        double latZoom = zoom(heightPx / density, latFraction);
        double lngZoom = zoom(widthPx / density, lngFraction);
        return (float) Math.min(Math.min(latZoom, lngZoom), ZOOM_MAX);
    }

    private static double latRad(double latitude) {
        double sin = Math.sin(latitude * Math.PI / 180);
        double radX2 = Math.log((1 + sin) / (1 - sin)) / 2;
        return Math.max(Math.min(radX2, Math.PI), -Math.PI) / 2;
    }

    private static double zoom(double mapDp, double fraction) {
        if (fraction <= 0) {
            return ZOOM_MAX;
        }
        // With 360 dp and a span of 1/256 of the world, log2(360) ≈ 8.49, floored to 8. A zero
        // span, as for a single point, returns 21.
        return Math.floor(Math.log(mapDp / WORLD_DP / fraction) / Math.log(2));
    }
}

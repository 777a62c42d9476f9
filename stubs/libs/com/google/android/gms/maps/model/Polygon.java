// Stand-in for Google Maps' Polygon (play-services-maps needs Google Play services on a device).
// A polygon kept and drawn by the stand-in GoogleMap.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class Polygon {
    private final List<Polygon> owner;
    private final Runnable onChange;
    private final List<LatLng> points;
    private final int fillColor, strokeColor;
    private final float strokeWidth;

    /** Made by GoogleMap.addPolygon: owner is the map's polygon list, onChange redraws the map. */
    public Polygon(PolygonOptions options, List<Polygon> owner, Runnable onChange) {
        this.owner = owner;
        this.onChange = onChange;
        points = new ArrayList<>(options.getPoints());
        fillColor = options.getFillColor();
        strokeColor = options.getStrokeColor();
        strokeWidth = options.getStrokeWidth();
    }

    public List<LatLng> getPoints() {
        return points;
    }

    public int getFillColor() {
        return fillColor;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    public void remove() {
        if (owner.remove(this)) onChange.run();
    }
}

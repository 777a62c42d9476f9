/*
 * Helpers around a GoogleMap: camera animation to a location, polygon drawing for zones, a
 * canvas-drawn pin bitmap for markers and a blocking reverse-geocoding lookup. The map methods
 * live on a lazily created singleton with no state, while the pin and geocoding helpers are
 * static.
 */
package com.zenmeren.moviltik.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;

import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PolygonOptions;
import com.zenmeren.commons.BaseApplication;
import com.zenmeren.commons.utils.LogUtils;
import com.zenmeren.moviltik.R;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * Map helpers: camera, zone polygons, the text pins of the parkings and reverse geocoding.
 */
public class MoviltikMapUtils {

    /**
     * Zoom used by the two-argument zoomToLocation.
     */
    private static final int DEFAULT_ZOOM = 16;
    private static MoviltikMapUtils sInstance;

    public static synchronized MoviltikMapUtils getInstance() {
        if (sInstance == null) {
            sInstance = new MoviltikMapUtils();
        }
        return sInstance;
    }

    public void zoomToLocation(GoogleMap map, Location location) {
        zoomToLocation(map, location, DEFAULT_ZOOM);
    }

    public void zoomToLocation(GoogleMap map, Location location, int zoom) {
        map.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), zoom));
    }

    /**
     * Draws the polygon filled and outlined with the colour; null (nothing drawn) with fewer than
     * three points.
     */
    public PolygonOptions drawPolygon(GoogleMap map, List<LatLng> points, int color) {
        if (map == null || points == null || points.size() < 3) {
            return null;
        }
        // OR with 0xFF000000 forces full alpha on the outline, so a translucent fill such as
        // 0x4000FF00 gets the opaque stroke 0xFF00FF00, drawn 2 dp wide.
        PolygonOptions options = new PolygonOptions()
                .addAll(points)
                .fillColor(color)
                .strokeColor(color | 0xFF000000)
                .strokeWidth(MetricUtils.dp(2));
        map.addPolygon(options);
        // Returns the options, not the Polygon from addPolygon, which is not kept.
        return options;
    }

    /**
     * A round pin with a point below, in the app's colour, with the text (a count or "...") in it.
     */
    public static Bitmap createBitmapPin(Context context, String text) {
        // At density 2 the pin is 80 by 104 px: an 80 px circle on top and a point reaching down
        // to the bottom edge.
        int width = MetricUtils.dp(context, 40);
        int height = MetricUtils.dp(context, 52);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(ContextCompat.getColor(context, R.color.app_secondary_color));
        canvas.drawOval(new RectF(0, 0, width, width), paint);
        Path point = new Path();
        // The triangle starts at 80% of the circle's height, inside the circle, so the two shapes
        // join without a gap. At width 80 it runs from (16,64) to (40,104) to (64,64).
        point.moveTo(width * 0.2f, width * 0.8f);
        point.lineTo(width / 2f, height);
        point.lineTo(width * 0.8f, width * 0.8f);
        point.close();
        canvas.drawPath(point, paint);

        Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // Texts longer than three characters get the smaller size: at width 80 that is 24 px
        // instead of 32 px.
        textPaint.setTextSize(width * (text.length() > 3 ? 0.3f : 0.4f));
        textPaint.setTypeface(FontUtils.getInstance().getMontserratBoldTypeface());
        // ascent is negative and descent positive, so subtracting half their sum moves the
        // baseline down and centres the text box on the circle's centre.
        canvas.drawText(text, width / 2f, width / 2f - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
        return bitmap;
    }

    /**
     * The address of a place, or null when it cannot be found. Slow: not on the main thread.
     */
    public static Address getLocationFormGoogle(double latitude, double longitude) {
        try {
            // Asks for at most one result. IllegalArgumentException covers a latitude or longitude
            // out of range, and IOException a failed lookup.
            List<Address> addresses = new Geocoder(BaseApplication.INSTANCE, Locale.getDefault()).getFromLocation(latitude, longitude, 1);
            return addresses == null || addresses.isEmpty() ? null : addresses.get(0);
        } catch (IOException | IllegalArgumentException e) {
            LogUtils.w("Address not found: " + e);
            return null;
        }
    }
}

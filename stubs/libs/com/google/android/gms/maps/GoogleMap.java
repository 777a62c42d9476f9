// Stand-in for Google Maps' GoogleMap (play-services-maps needs Google Play services on a device and
// phones Google's servers for tiles). It keeps the markers, polygons, camera, listeners and info window
// adapter the app hands it, and shows them on a plain view without tiles: polygons and markers drawn
// in Web Mercator around the camera target. A tap on a marker goes to the marker click listener (by
// default the camera centres on it and its info window opens), any other tap to the map click
// listener; a drag pans the camera (move started, then idle). The my-location layer reads the fused
// location stand-in. Camera moves and animations land at once.
package com.google.android.gms.maps;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.Priority;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;

import java.util.ArrayList;
import java.util.List;

public class GoogleMap {

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface OnMarkerClickListener {
        /** True when the click is consumed; false lets the default behaviour run. */
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng point);
    }

    /** @deprecated as in the real library; still called by the app. */
    @Deprecated
    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }

    public interface OnCameraMoveStartedListener {
        int REASON_GESTURE = 1;
        int REASON_API_ANIMATION = 2;
        int REASON_DEVELOPER_ANIMATION = 3;

        void onCameraMoveStarted(int reason);
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    private static final float MIN_ZOOM = 2f, MAX_ZOOM = 21f;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polygon> polygons = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private MapView view;
    private CameraPosition camera;
    private int nextMarkerId;

    private OnMapLoadedCallback mapLoadedCallback;
    private OnMarkerClickListener markerClickListener;
    private OnMapClickListener mapClickListener;
    private OnMyLocationChangeListener myLocationChangeListener;
    private OnCameraMoveStartedListener cameraMoveStartedListener;
    private OnCameraIdleListener cameraIdleListener;
    private boolean firstIdlePosted;
    private InfoWindowAdapter infoWindowAdapter;
    private OnInfoWindowClickListener infoWindowClickListener;

    private boolean myLocationEnabled;
    private Location myLocation;
    private LocationCallback myLocationCallback;
    private Marker infoWindowMarker;
    private View infoWindow;

    GoogleMap(Context context, CameraPosition camera) {
        this.context = context.getApplicationContext();
        this.camera = clampZoom(camera);
    }

    // ---- the view (made by SupportMapFragment, one at a time) ----

    View createView(Context viewContext) {
        view = new MapView(viewContext);
        return view;
    }

    void detachView() {
        infoWindowMarker = null;
        infoWindow = null;
        view = null;
    }

    private void redraw() {
        if (view == null) return;
        view.invalidate();
        if (infoWindow != null) view.requestLayout();
    }

    // ---- the map's content ----

    public final void clear() {
        markers.clear();
        polygons.clear();
        hideInfoWindow();
        redraw();
    }

    public final Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker("m" + nextMarkerId++, options, markers, this::redraw);
        markers.add(marker);
        redraw();
        return marker;
    }

    public final Polygon addPolygon(PolygonOptions options) {
        Polygon polygon = new Polygon(options, polygons, this::redraw);
        polygons.add(polygon);
        redraw();
        return polygon;
    }

    public final UiSettings getUiSettings() {
        return uiSettings;
    }

    // ---- camera ----

    public final CameraPosition getCameraPosition() {
        return camera;
    }

    public final void moveCamera(CameraUpdate update) {
        setCamera(resolve(update), OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION);
    }

    public final void animateCamera(CameraUpdate update) {
        setCamera(resolve(update), OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION);
    }

    private void setCamera(CameraPosition next, int reason) {
        camera = clampZoom(next);
        redraw();
        handler.post(() -> {
            if (cameraMoveStartedListener != null) cameraMoveStartedListener.onCameraMoveStarted(reason);
            if (cameraIdleListener != null) cameraIdleListener.onCameraIdle();
        });
    }

    private static CameraPosition clampZoom(CameraPosition position) {
        float zoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, position.zoom));
        return zoom == position.zoom ? position : new CameraPosition(position.target, zoom);
    }

    private CameraPosition resolve(CameraUpdate update) {
        if (update.bounds == null) {
            return new CameraPosition(update.target != null ? update.target : camera.target,
                    Float.isNaN(update.zoom) ? camera.zoom : update.zoom);
        }
        int width = view == null ? 0 : view.getWidth(), height = view == null ? 0 : view.getHeight();
        if (width == 0 || height == 0) {
            throw new IllegalStateException("Error using newLatLngBounds(LatLngBounds, int): Map size can't be 0."
                    + " Most likely, layout has not yet occured for the map view.");
        }
        double west = mercatorX(update.bounds.southwest), east = mercatorX(update.bounds.northeast);
        double spanX = east >= west ? east - west : east - west + 1;
        double north = mercatorY(update.bounds.northeast), south = mercatorY(update.bounds.southwest);
        double spanY = south - north;
        double tile = 256 * density();
        double zoomX = spanX > 0 ? log2(Math.max(1, width - 2 * update.padding) / (tile * spanX)) : MAX_ZOOM;
        double zoomY = spanY > 0 ? log2(Math.max(1, height - 2 * update.padding) / (tile * spanY)) : MAX_ZOOM;
        LatLng center = fromMercator((west + spanX / 2) % 1, (north + south) / 2);
        return new CameraPosition(center, (float) Math.min(zoomX, zoomY));
    }

    // ---- Web Mercator: x and y in [0, 1) of the world, screen pixels around the camera target ----

    private static double log2(double v) {
        return Math.log(v) / Math.log(2);
    }

    private static double mercatorX(LatLng p) {
        return (p.longitude + 180) / 360;
    }

    private static double mercatorY(LatLng p) {
        double sin = Math.max(-0.9999, Math.min(0.9999, Math.sin(Math.toRadians(p.latitude))));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    private static LatLng fromMercator(double x, double y) {
        return new LatLng(Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y)))), x * 360 - 180);
    }

    private float density() {
        return context.getResources().getDisplayMetrics().density;
    }

    private double worldPixels() {
        return 256 * density() * Math.pow(2, camera.zoom);
    }

    private PointF toScreen(LatLng p) {
        double dx = mercatorX(p) - mercatorX(camera.target);
        if (dx > 0.5) dx -= 1;
        if (dx < -0.5) dx += 1;
        double dy = mercatorY(p) - mercatorY(camera.target);
        return new PointF((float) (view.getWidth() / 2.0 + dx * worldPixels()),
                (float) (view.getHeight() / 2.0 + dy * worldPixels()));
    }

    private LatLng fromScreen(float x, float y) {
        double mx = mercatorX(camera.target) + (x - view.getWidth() / 2.0) / worldPixels();
        double my = mercatorY(camera.target) + (y - view.getHeight() / 2.0) / worldPixels();
        return fromMercator(((mx % 1) + 1) % 1, Math.max(0, Math.min(1, my)));
    }

    /** The marker's icon on screen: a bitmap anchored at its bottom middle, or the default pin. */
    private RectF iconRect(Marker marker) {
        PointF p = toScreen(marker.getPosition());
        Bitmap bitmap = marker.getIcon().getBitmap();
        float w = bitmap != null ? bitmap.getWidth() : 20 * density();
        float h = bitmap != null ? bitmap.getHeight() : 20 * density();
        // No marker anchor is read here; the real map places the icon by the marker's anchor,
        // which defaults to this bottom-middle point.
        return new RectF(p.x - w / 2, p.y - h, p.x + w / 2, p.y);
    }

    // ---- listeners ----

    /** Called once, when the map view has a size (at once if it has one already). */
    public final void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        // The real map waits until it has finished rendering, tiles included, before calling back;
        // here a laid-out view is enough.
        mapLoadedCallback = callback;
        if (view != null && view.getWidth() > 0 && view.getHeight() > 0) postMapLoaded();
    }

    private void postMapLoaded() {
        handler.post(() -> {
            OnMapLoadedCallback callback = mapLoadedCallback;
            mapLoadedCallback = null;
            if (callback != null) callback.onMapLoaded();
        });
    }

    public final void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public final void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public final void setOnCameraMoveStartedListener(OnCameraMoveStartedListener listener) {
        cameraMoveStartedListener = listener;
    }

    public final void setOnCameraIdleListener(OnCameraIdleListener listener) {
        cameraIdleListener = listener;
    }

    public final void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    public final void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        infoWindowClickListener = listener;
    }

    /** @deprecated as in the real library; still called by the app. */
    @Deprecated
    public final void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
        myLocationChangeListener = listener;
    }

    // ---- my location ----

    public final boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    /** Follows the device through the fused location stand-in; needs a location permission. */
    public final void setMyLocationEnabled(boolean enabled) {
        if (enabled == myLocationEnabled) return;
        FusedLocationProviderClient client = LocationServices.getFusedLocationProviderClient(context);
        if (enabled) {
            if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                    && context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                throw new SecurityException("my location requires permission ACCESS_FINE_LOCATION or ACCESS_COARSE_LOCATION");
            }
            myLocationCallback = new LocationCallback() {
                @Override
                public void onLocationResult(LocationResult result) {
                    onMyLocation(result.getLastLocation());
                }
            };
            client.requestLocationUpdates(new LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 1000).build(),
                    myLocationCallback, Looper.getMainLooper());
            client.getLastLocation().addOnSuccessListener(location -> {
                if (location != null && myLocation == null && myLocationEnabled) onMyLocation(location);
            });
        } else {
            client.removeLocationUpdates(myLocationCallback);
            myLocationCallback = null;
            myLocation = null;
        }
        myLocationEnabled = enabled;
        redraw();
    }

    private void onMyLocation(Location location) {
        if (location == null) return;
        myLocation = location;
        redraw();
        if (myLocationChangeListener != null) myLocationChangeListener.onMyLocationChange(location);
    }

    // ---- taps ----

    private void onTap(float x, float y) {
        for (int i = markers.size() - 1; i >= 0; i--) {
            Marker marker = markers.get(i);
            if (iconRect(marker).contains(x, y)) {
                if (markerClickListener == null || !markerClickListener.onMarkerClick(marker)) {
                    setCamera(new CameraPosition(marker.getPosition(), camera.zoom), OnCameraMoveStartedListener.REASON_API_ANIMATION);
                    showInfoWindow(marker);
                }
                return;
            }
        }
        hideInfoWindow();
        if (mapClickListener != null) mapClickListener.onMapClick(fromScreen(x, y));
    }

    private void showInfoWindow(Marker marker) {
        hideInfoWindow();
        View window = infoWindowAdapter != null ? infoWindowAdapter.getInfoWindow(marker) : null;
        // In the real map the getInfoContents view is set inside the default window frame, and
        // every info window is drawn as a still image; here the adapter's view is added bare and
        // live, so it keeps updating and its children receive touches.
        if (window == null && infoWindowAdapter != null) window = infoWindowAdapter.getInfoContents(marker);
        if (window == null && marker.getTitle() != null) {
            TextView text = new TextView(view.getContext());
            // The real default window shows the title and snippet in a bubble with a pointer; this
            // one is plain black text on white.
            text.setText(marker.getSnippet() == null ? marker.getTitle() : marker.getTitle() + "\n" + marker.getSnippet());
            text.setTextColor(Color.BLACK);
            text.setBackgroundColor(Color.WHITE);
            int pad = (int) (8 * density());
            text.setPadding(pad, pad, pad, pad);
            window = text;
        }
        if (window == null || view == null) return;
        window.setOnClickListener(v -> {
            if (infoWindowClickListener != null) infoWindowClickListener.onInfoWindowClick(marker);
        });
        infoWindowMarker = marker;
        infoWindow = window;
        view.addView(window, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
    }

    private void hideInfoWindow() {
        if (infoWindow != null && view != null) view.removeView(infoWindow);
        infoWindow = null;
        infoWindowMarker = null;
    }

    /** The plain view the map shows: no tiles, only what the app put on the map. */
    private final class MapView extends FrameLayout {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final int touchSlop;
        private float downX, downY, lastX, lastY;
        private boolean dragging;

        MapView(Context context) {
            super(context);
            setWillNotDraw(false);
            touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        }

        @Override
        protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
            super.onLayout(changed, left, top, right, bottom);
            if (getWidth() > 0 && getHeight() > 0 && mapLoadedCallback != null) postMapLoaded();
            if (getWidth() > 0 && getHeight() > 0 && !firstIdlePosted) {
                // as the real map, the camera reports idle once the first frame is drawn
                firstIdlePosted = true;
                handler.post(() -> {
                    if (cameraIdleListener != null) cameraIdleListener.onCameraIdle();
                });
            }
            if (infoWindow != null && infoWindowMarker != null) {
                RectF icon = iconRect(infoWindowMarker);
                infoWindow.setX(icon.left + icon.width() * infoWindowMarker.getInfoWindowAnchorU() - infoWindow.getWidth() / 2f);
                infoWindow.setY(icon.top + icon.height() * infoWindowMarker.getInfoWindowAnchorV() - infoWindow.getHeight());
            }
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawColor(0xFFEDE9E1);
            // Unlike the real map, this draws no polygon holes, geodesic edges or z-index
            // ordering, only the outline from getPoints.
            for (Polygon polygon : polygons) {
                Path path = new Path();
                for (LatLng point : polygon.getPoints()) {
                    PointF p = toScreen(point);
                    if (path.isEmpty()) path.moveTo(p.x, p.y);
                    else path.lineTo(p.x, p.y);
                }
                path.close();
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(polygon.getFillColor());
                canvas.drawPath(path, paint);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(polygon.getStrokeWidth());
                paint.setColor(polygon.getStrokeColor());
                canvas.drawPath(path, paint);
            }
            // Only a dot is drawn; the real my-location layer also shows an accuracy circle around
            // it.
            if (myLocationEnabled && myLocation != null) {
                PointF p = toScreen(new LatLng(myLocation.getLatitude(), myLocation.getLongitude()));
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(Color.WHITE);
                canvas.drawCircle(p.x, p.y, 9 * density(), paint);
                paint.setColor(0xFF1A73E8);
                canvas.drawCircle(p.x, p.y, 7 * density(), paint);
            }
            // Markers are drawn in the order added, and onTap hit-tests them from the last; the
            // real map orders them by z-index first.
            for (Marker marker : markers) {
                RectF icon = iconRect(marker);
                BitmapDescriptor descriptor = marker.getIcon();
                if (descriptor.getBitmap() != null) {
                    canvas.drawBitmap(descriptor.getBitmap(), icon.left, icon.top, null);
                } else {
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(Color.HSVToColor(new float[]{descriptor.getHue(), 0.9f, 0.9f}));
                    canvas.drawCircle(icon.centerX(), icon.centerY(), icon.width() / 2, paint);
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setStrokeWidth(density());
                    paint.setColor(Color.BLACK);
                    canvas.drawCircle(icon.centerX(), icon.centerY(), icon.width() / 2, paint);
                }
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // Only a one-finger drag and a tap are handled, while the real map also zooms by pinch
            // and double tap and rotates and tilts by gesture.
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = lastX = event.getX();
                    downY = lastY = event.getY();
                    dragging = false;
                    return true;
                case MotionEvent.ACTION_MOVE:
                    if (!dragging && Math.hypot(event.getX() - downX, event.getY() - downY) > touchSlop) {
                        dragging = true;
                        if (cameraMoveStartedListener != null)
                            cameraMoveStartedListener.onCameraMoveStarted(OnCameraMoveStartedListener.REASON_GESTURE);
                    }
                    if (dragging) {
                        LatLng target = fromScreen(getWidth() / 2f - (event.getX() - lastX), getHeight() / 2f - (event.getY() - lastY));
                        camera = new CameraPosition(target, camera.zoom);
                        lastX = event.getX();
                        lastY = event.getY();
                        redraw();
                    }
                    return true;
                case MotionEvent.ACTION_UP:
                    if (dragging) {
                        if (cameraIdleListener != null) cameraIdleListener.onCameraIdle();
                    } else {
                        onTap(event.getX(), event.getY());
                    }
                    return true;
                default:
                    return super.onTouchEvent(event);
            }
        }
    }
}

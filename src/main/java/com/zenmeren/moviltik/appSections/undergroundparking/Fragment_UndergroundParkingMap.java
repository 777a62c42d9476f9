/*
 * Shows underground parkings as map markers whose pins carry the number of free places, refreshed
 * every five minutes while the fragment is resumed. onCreateView finds the views and then posts
 * the creation of a child map fragment, so the holder's size is known when the first camera is
 * built. When the map reports it has loaded, markers are built from the local table. Each marker
 * is tagged with an inner manager that owns its icon text and the details panel, and then the
 * periodic updater starts. A non-null mListMarkers marks that this setup has run, and onResume and
 * zoomTo both check it. Tapping a parking marker fills the details panel, and any camera move
 * hides it.
 */
package com.zenmeren.moviltik.appSections.undergroundparking;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatDrawableManager;

import com.zenmeren.commons.utils.LogUtils;
import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.appSections.undergroundparking.undergroundParkingDetails.Activity_UndergroundParkingDetails;
import com.zenmeren.moviltik.custom.baseActivities.MoviltikBaseFragment;
import com.zenmeren.moviltik.model.UndergroundParking;
import com.zenmeren.moviltik.model.UndergroundParkingAvailability;
import com.zenmeren.moviltik.model.UndergroundParkingTable;
import com.zenmeren.moviltik.utils.I18nUtils;
import com.zenmeren.moviltik.utils.MoviltikLocationUtils;
import com.zenmeren.moviltik.utils.MoviltikMapUtils;
import com.zenmeren.moviltik.utils.PermissionsUtils;
import com.zenmeren.moviltik.utils.maps.MapUtils;
import com.zenmeren.moviltik.webservices.newAsTasks.undergroundParkings.TaskGetUndergroundParkingAvailability;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.LinkedList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import java9.util.Optional;
import java9.util.stream.StreamSupport;

public class Fragment_UndergroundParkingMap extends MoviltikBaseFragment implements OnMapReadyCallback {

    public static final float DEFAULT_MAP_ANIMATION_ZOOM = 16f;

    private FloatingActionButton mButtonMyLocation;

    /* MAP */
    private GoogleMap mMap;
    private SupportMapFragment mMapFragment;

    /**
     * Stays null until the map-loaded setup runs, and it doubles as the "map is ready" flag.
     */
    private List<Marker> mListMarkers;

    private Handler mUndergroundParkingsUpdaterHandler;
    /**
     * Reschedules itself on mUndergroundParkingsUpdaterHandler after each run; onPause removes it
     * from that handler.
     */
    private Runnable mUndergroundParkingsUpdaterCode;

    private PermissionsUtils mPermissionManager;
    private Marker mCurrentPositionMarker;

    private View mMapFragmentHolder;

    /* DETAIL */
    private TextView mDetailsTextParkingPlacesLeft;
    private TextView mDetailsTextParkingLocation;
    private TextView mDetailsTextParkingName;
    private ImageView mDetailsPinIcon;

    private View mDetailsView;

    private View mParent;

    /**
     * A zoom target requested before the map loaded; it is applied once at the end of setup and
     * then cleared.
     */
    private LatLng mPendingZoom;

    public static Fragment_UndergroundParkingMap newInstance() {
        Bundle bundle = new Bundle();
        Fragment_UndergroundParkingMap fragment = new Fragment_UndergroundParkingMap();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mParent = inflater.inflate(R.layout.fragment_underground_parking_map, container, false);
        initComponents();
        initPermissionUtils();
        initMap();
        return mParent;
    }

    private void initPermissionUtils() {
        mPermissionManager = new PermissionsUtils(this);
    }

    private void initComponents() {
        mDetailsTextParkingPlacesLeft = mParent.findViewById(R.id.underground_map_details_text_parking_places_left);
        mDetailsTextParkingLocation = mParent.findViewById(R.id.underground_map_details_text_parking_location);
        mDetailsTextParkingName = mParent.findViewById(R.id.underground_map_details_text_parking_name);

        mMapFragmentHolder = mParent.findViewById(R.id.underground_map_fragment_map);

        mButtonMyLocation = mParent.findViewById(R.id.underground_map_button_my_location);

        mDetailsPinIcon = mParent.findViewById(R.id.underground_map_details_icon_pin);
        mDetailsView = mParent.findViewById(R.id.underground_map_details_view);
    }

    private void initMap() {

        // Posting on the holder runs this later on the UI thread, after the view is attached, so
        // the holder's width and height used for the initial zoom are not read too early.
        mMapFragmentHolder.post(()-> {

            SupportMapFragment mapFragment = SupportMapFragment.newInstance(createInitialMapOptions());
            mapFragment.getMapAsync(this);

            // If the transaction throws, for instance when the fragment's state is already saved,
            // only a debug line is logged and no map is shown.
            try {
                getChildFragmentManager()
                    .beginTransaction()
                    .replace(R.id.underground_map_fragment_map, mapFragment)
                    .commit();
            } catch (Exception ex) {
                LogUtils.d("error replacing map fragment");
            }
        });
    }

    private GoogleMapOptions createInitialMapOptions() {
        // With stored parkings the camera starts framed on them; otherwise it starts on a fixed
        // wide view.
        return UndergroundParkingTable.isThereAnyUndergroundParking() ?
                    new GoogleMapOptions().camera(getUndergroundParkingPosition()) :
                    new GoogleMapOptions().camera(getSpainCameraPosition());
    }

    private CameraPosition getUndergroundParkingPosition() {
        List<LatLng> allUndergroundParkingsPositions = UndergroundParkingTable.getAllPositions();

        // LatLngBounds.build throws when no point was included, so an empty position list falls
        // back to the wide view.
        if (allUndergroundParkingsPositions.isEmpty())
            return getSpainCameraPosition();

        LatLngBounds.Builder bounds = LatLngBounds.builder();

        for (LatLng parkingPosition : allUndergroundParkingsPositions)
            bounds.include(parkingPosition);

        LatLngBounds bound = bounds.build();
        // The target is the centre of the box enclosing every parking, and the zoom is derived
        // from that box and the holder's pixel size.
        return CameraPosition.builder()
                .target(MapUtils.getBoundCenter(bound))
                .zoom(MapUtils.getBoundsZoomLevel(bound, mMapFragmentHolder.getWidth(), mMapFragmentHolder.getHeight()))
                .build();
    }

    private CameraPosition getSpainCameraPosition() {
        // A fixed country-level view at zoom 5, used when there are no parkings or no positions.
        return CameraPosition.builder()
                .target(new LatLng(40.453533, -3.742138))
                .zoom(5)
                .build();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        // Everything waits for the map to finish loading, in this order. The list is created
        // before markers are added, and markers exist before listeners and bounds use them. The
        // updater starts after them, so its first refresh finds every marker.
        mMap.setOnMapLoadedCallback(()-> {
            initUndergroundMarkers();
            addUndergroundMarkersToMap();
            configureMarkers();
            updateMapInMarkersBounds();
            initMyLocationButton();
            initUndergroundParkingsUpdater();
            if (mPendingZoom != null) {
                // This runs after updateMapInMarkersBounds, so a pending zoom at level 16
                // overrides the animation to the marker bounds.
                mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(mPendingZoom, 16.0f));
                mPendingZoom = null;
            }
        });
    }

    private void updateMapInMarkersBounds() {
        // Only applies with three or more markers, so with zero to two markers the initial camera
        // from createInitialMapOptions stays. For example, three markers are animated into view
        // with 130 pixels of padding.
        Optional.ofNullable(mListMarkers)
                .filter(markers -> markers.size() > 2)
                .ifPresent(markers -> {

                    LatLngBounds.Builder builder = new LatLngBounds.Builder();

                    for (Marker marker : markers)
                        builder.include(marker.getPosition());

                    LatLngBounds bounds = builder.build();

                    int padding = 130; // offset from edges of the map in pixels
                    CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(bounds, padding);

                    mMap.animateCamera(cu);
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first start happens in the map-loaded callback. This restarts the updater after
        // onPause only once the map has loaded.
        Optional.ofNullable(mListMarkers).ifPresent(markers -> initUndergroundParkingsUpdater());
    }

    private void initUndergroundParkingsUpdater() {
        // Each call makes a new handler and runnable, and onPause removes only the most recently
        // stored runnable.
        mUndergroundParkingsUpdaterHandler = new Handler();
        mUndergroundParkingsUpdaterCode = new Runnable() {
            @Override
            public void run() {
                updateUndergroundParkings();
                mUndergroundParkingsUpdaterHandler.postDelayed(this, TimeUnit.MINUTES.toMillis(5));
            }
        };
        // The first refresh happens immediately, then every five minutes (300000 ms) through
        // postDelayed.
        mUndergroundParkingsUpdaterCode.run();
    }

    private LatLng putMyLocationMarkerIntoTheMap(LatLng myLocation) {
        Bitmap pinBitmap = getBitmapFromVectorDrawable(getContext(), R.drawable.ic_place_black_24dp);
        // One position marker is reused: the first call creates it and later calls only move it.
        Optional.ofNullable(mCurrentPositionMarker).ifPresentOrElse(marker -> {
            marker.setPosition(myLocation);
        }, () -> {
            mCurrentPositionMarker =
                    mMap.addMarker(new MarkerOptions()
                            .position(myLocation)
                            .icon(BitmapDescriptorFactory.fromBitmap(pinBitmap)));
        });

        return myLocation;
    }

    private void initUndergroundMarkers() {
        mListMarkers = new LinkedList<>();
    }

    @Override
    public void showLoadingDialog() {
        super.showLoadingDialog();
        // Here the loading dialog can be dismissed by the user.
        mProgressDialog.setCancelable(true);
    }

    private void initMyLocationButton() {
        mButtonMyLocation.setOnClickListener(view -> MoviltikLocationUtils.newLocationRequest(this, this::onMyLocationRetrieved).tryToObtainMyLocation());
    }

    private void onMyLocationRetrieved(Location location) {
        // The location request reports here on success, so the dialog is dismissed, the
        // own-position marker is placed, and the camera moves there at zoom 16.
        dismissLoadingDialog();
        putMyLocationMarkerIntoTheMap(new LatLng(location.getLatitude(), location.getLongitude()));
        mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), 16f));
    }

    private void configureMarkers() {
        mMap.setOnMarkerClickListener(marker -> {
            // Taps on the own-position marker are consumed with no action.
            if(mCurrentPositionMarker != null && marker.getId().equals(mCurrentPositionMarker.getId()))
                    return true;

            Optional.ofNullable(marker.getTag())
                    .filter(UndergroundParkingMarkerManager.class::isInstance)
                    .map(UndergroundParkingMarkerManager.class::cast)
                    .ifPresent(UndergroundParkingMarkerManager::showMarkerDetails);
            // Returning true for every marker suppresses the map's default behaviour for the tap,
            // and the details panel is shown instead for parking markers.
            return true;
        });

        mMap.setInfoWindowAdapter(new AdapterMap_UndergroundMarkerInfoWindow(getContext()));
        mMap.setOnInfoWindowClickListener(marker -> Activity_UndergroundParkingDetails.startActivity(getContext(), (Long) marker.getTag()));

        // Any camera move, whatever its reason, hides the details panel.
        mMap.setOnCameraMoveStartedListener(reason -> mDetailsView.setVisibility(View.GONE));
    }

    private void addUndergroundMarkersToMap() {
        List<UndergroundParking> undergroundParkings = UndergroundParkingTable.getCurrent().findAll();

        for(UndergroundParking px : undergroundParkings) {

            // Parkings without a location get no marker, so periodic refreshes never reach them.
            if (px.getLocation() == null)
                continue;

            Marker marker = mMap.addMarker(new MarkerOptions()
                    .position(px.getLocation())
                    .icon(BitmapDescriptorFactory.fromBitmap(MoviltikMapUtils.createBitmapPin(getContext(), "...")))
                    .title(px.getName())
                    .infoWindowAnchor(0.5f, 0.0f)
                    .snippet(px.getAddress()));

            if(marker != null) {
                // The tag is how click handling and the refresh find a marker's manager; only
                // markers that addMarker actually returned are kept in the list.
                marker.setTag(new UndergroundParkingMarkerManager(marker, px));
                mListMarkers.add(marker);
            }
        }
    }

    private void updateUndergroundParkings() {
        new TaskGetUndergroundParkingAvailability()
            .onSuccess(availabilities -> {
                // A fragment left before the answer came has no context for the pins.
                if (getContext() == null) return;
                // Each manager looks up its parking id in the answer. A count such as 7 shows as
                // "7", and a missing entry or a null count resets the pin to "...".
                StreamSupport.stream(mListMarkers)
                        .map(Marker::getTag)
                        .filter(UndergroundParkingMarkerManager.class::isInstance)
                        .map(UndergroundParkingMarkerManager.class::cast)
                        .forEach(markerManager -> {
                            Optional.ofNullable(availabilities.get(markerManager.getUndergroundParkingId()))
                                .map(UndergroundParkingAvailability::getNumberOfParkings)
                                .map(String::valueOf)
                                .ifPresentOrElse(markerManager::updateIconText, markerManager::setIconTextToLoading);
                        });
            })
            .onFail(this::showSimpleErrorDialog)
            .execute();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The handler is null until the updater first starts, which happens only after the map
        // loads.
        Optional.ofNullable(mUndergroundParkingsUpdaterHandler).ifPresent(handler -> handler.removeCallbacks(mUndergroundParkingsUpdaterCode));
    }

    /**
     * Binds one marker to its parking and keeps the last icon text and bitmap, so the details
     * panel shows exactly what the pin shows.
     */
    private class UndergroundParkingMarkerManager {

        private Marker mMarker;
        private UndergroundParking mUndergroundParking;

        private String mIconText;
        private Bitmap mPinDrawable;

        public UndergroundParkingMarkerManager(Marker marker, UndergroundParking undergroundParking) {
            mMarker = marker;
            mUndergroundParking = undergroundParking;
            // Starting in the loading state makes sure mIconText and mPinDrawable are never null
            // once the manager exists.
            setIconTextToLoading();
        }

        public Long getUndergroundParkingId() {
            return mUndergroundParking.getOid();
        }

        public void updateIconText(String iconText) {
            // The bitmap is rebuilt from the fragment's context on every update, which is why the
            // refresh callback returns early when the context is gone.
            mPinDrawable = MoviltikMapUtils.createBitmapPin(getContext(), iconText);
            mIconText = iconText;
            mMarker.setIcon(BitmapDescriptorFactory.fromBitmap(mPinDrawable));
        }

        public void setIconTextToLoading() {
            updateIconText("...");
        }

        public void showMarkerDetails() {
            try {
                // Fills the free-places text with the current icon text, which is "..." while
                // loading. A formatting failure is only printed, and the rest of the panel is
                // still filled.
                mDetailsTextParkingPlacesLeft.setText(I18nUtils.getTransltedResourceForFormatting(R.string.TR_PLAZAS_DISPONIBLES_PLACEHOLDER).format(mIconText));
            } catch(Exception e) {
                e.printStackTrace();
            }
            mDetailsTextParkingLocation.setText(Optional.ofNullable(mUndergroundParking.getAddress()).orElse(" - "));
            mDetailsTextParkingName.setText(Optional.ofNullable(mUndergroundParking.getName()).orElse(" - "));
            mDetailsPinIcon.setImageBitmap(mPinDrawable);
            // Tapping the panel opens the details screen for this parking's id.
            mDetailsView.setOnClickListener(view -> Activity_UndergroundParkingDetails.startActivity(Objects.requireNonNull(getContext()), getUndergroundParkingId()));
            mDetailsView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Renders a drawable at its intrinsic size onto an ARGB_8888 bitmap through a canvas, so
     * vector resources can be used as marker icons.
     */
    public static Bitmap getBitmapFromVectorDrawable(Context context, int drawableId) {
        Drawable drawable = AppCompatDrawableManager.get().getDrawable(context, drawableId);
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results are passed on to the permission helper created in onCreateView.
        mPermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public void zoomTo(LatLng latLng) {
        // Before the map has loaded, the zoom is kept and applied at the end of the setup.
        if (mListMarkers == null) {
            mPendingZoom = latLng;
            return;
        }
        // After setup, the zoom is attached to a new map-loaded callback, which replaces the setup
        // callback registered in onMapReady.
        mMap.setOnMapLoadedCallback(() -> mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16.0f)));
    }

}

/*
 * Shows the map step of the parking flow, where the user pans the camera over a point and the
 * fragment works out which parking zones contain the camera centre. Zones are drawn as translucent
 * polygons, and each drawn polygon is recorded with its zone in mMapPolygons. That map serves both
 * the point-in-polygon lookup behind the Next button and the check against drawing a zone twice.
 * Markers are added for disabled places, park machines and underground parkings; underground
 * availability numbers refresh every five minutes while resumed. setParkContext must be called
 * before the fragment resumes, because camera, resume and click code use mParkContext without a
 * null check. City changes are handled through the static mLastLocation and the
 * CitySelectorFragment flag.
 */
package com.zenmeren.moviltik.appSections.park.sectionTabZone;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.commons.tracker.TrackerManager;
import com.zenmeren.moviltik.MoviltikApplicationCache;
import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.appDrawer.MoviltikDrawerActivity;
import com.zenmeren.moviltik.appSections.currentCity.CitySelectorFragment;
import com.zenmeren.moviltik.appSections.park.DrawerFragment_MapPark;
import com.zenmeren.moviltik.appSections.vehicle.ChoseVehicleActivity;
import com.zenmeren.moviltik.custom.baseActivities.DrawerFragment;
import com.zenmeren.moviltik.custom.baseActivities.MoviltikBaseFragment;
import com.zenmeren.moviltik.model.BaseZone;
import com.zenmeren.moviltik.model.City;
import com.zenmeren.moviltik.model.CityTable;
import com.zenmeren.moviltik.model.DisabledPlaces;
import com.zenmeren.moviltik.model.DisabledPlacesTable;
import com.zenmeren.moviltik.model.ParkMachines;
import com.zenmeren.moviltik.model.ParkMachinesTable;
import com.zenmeren.moviltik.model.UndergroundParking;
import com.zenmeren.moviltik.model.UndergroundParkingAvailability;
import com.zenmeren.moviltik.model.UndergroundParkingTable;
import com.zenmeren.moviltik.model.Zone;
import com.zenmeren.moviltik.model.ZoneTable;
import com.zenmeren.moviltik.notifications.MoviltikNotificationManager;
import com.zenmeren.moviltik.utils.DialogUtils;
import com.zenmeren.moviltik.utils.FontUtils;
import com.zenmeren.moviltik.utils.LoginUtils;
import com.zenmeren.moviltik.utils.MoviltikLocationUtils;
import com.zenmeren.moviltik.utils.MoviltikMapUtils;
import com.zenmeren.moviltik.utils.interfaces.ICurrentTabListener;
import com.zenmeren.moviltik.utils.interfaces.IOnAddressRetrievedListener;
import com.zenmeren.moviltik.utils.interfaces.IParkContext;
import com.zenmeren.moviltik.webservices.newAsTasks.undergroundParkings.TaskGetUndergroundParkingAvailability;
import com.zenmeren.moviltik.webservices.newAsTasks.zones.TaskGetZonesByLocation;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.maps.android.PolyUtil;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import java9.util.Optional;
import java9.util.concurrent.CompletableFuture;
import java9.util.function.Consumer;
import java9.util.function.Predicate;
import java9.util.stream.Collectors;
import java9.util.stream.StreamSupport;

public class MapViewFragment extends MoviltikBaseFragment implements OnMapReadyCallback, IOnAddressRetrievedListener, ICurrentTabListener {

    /**
     * True only after the last camera-idle pass found at least one zone; cleared as soon as the
     * camera starts moving. The Next click handler reads it.
     */
    private boolean mButtonNextEnabled;

    private MoviltikMapUtils mMapUtils;
    private GoogleMap mMap;
    private View mMapPlaceholder;
    private View mButtonCancel;
    private TextView mButtonNext;
    private ImageView mButtonGetCurrentLocation;
    /**
     * Keyed by the PolygonOptions returned from drawPolygon. A non-empty map is taken by the
     * map-loaded callback as the sign that the layers are already drawn.
     */
    private Map<PolygonOptions, Zone> mMapPolygons;
    /**
     * Keyed by underground parking oid. Rebuilt by initUndergroundParkings and read when
     * availability numbers arrive.
     */
    private Map<Long, Marker> mMapUndergroundMarkers;
    /**
     * Static, so it outlives this instance and is shared with any later MapViewFragment. Written
     * on location fixes, camera idle and city changes, and read to recentre the camera.
     */
    public static LatLng mLastLocation;
    /**
     * Alpha prefix joined to the zone type colour before Color.parseColor; for a colour of FF0000
     * this gives #40FF0000, an alpha of 0x40 out of 0xFF.
     */
    private static final String COLOR_OPACITY = "#40";
    private IParkContext mParkContext;
    /**
     * Created only in the map-loaded callback, so onResume and onPause skip it until the map has
     * loaded once.
     */
    private Handler mUndergroundParkingsUpdaterHandler;
    private Runnable mUndergroundParkingsUpdaterCode;
    private Marker mCurrLocationMarker;
    private static final String ARGS_IS_ADDITIONAL_PARKING = "ARGS_IS_ADDITIONAL_PARKING";
    /**
     * Only the first tap on the location button passes true on to checkIfLocationChanged.
     */
    private boolean mFirstTimeLocationRequested = true;
    /**
     * Recreated in every onResume, so onPause unsubscribes exactly the instance that was
     * subscribed.
     */
    private Runnable mCityChangedEvent;
    /**
     * Positions for which a zone request was sent. A new position triggers a request only when it
     * is farther than the city margin from all of them, and a failed request removes its position
     * so it can be retried.
     */
    private final Collection<Location> mAlreadyRequestedZonesLocations = new LinkedList<>();

    /**
     * The flag travels in the arguments so it survives recreation; initArgs reads it to show or
     * hide the cancel button.
     */
    public static MapViewFragment newInstance(Boolean isAdditionalParking) {
        MapViewFragment fragment = new MapViewFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(ARGS_IS_ADDITIONAL_PARKING, isAdditionalParking);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_map, container, false);

        // initComponents must run first, since the following init steps and the map callbacks use
        // the views and mMapPolygons it creates.
        initComponents(rootView);
        initButtons();
        initFonts();
        initTranslations();
        initArgs();
        // Each fix is stored as the shared last location and zoomed to, always with the
        // location-changed check enabled.
        MoviltikLocationUtils.newLocationRequest(this, location -> {
            mLastLocation = new LatLng(location.getLatitude(), location.getLongitude());
            zoomToLocation(location, true);
        }, true).tryToObtainLocationUpdatesCheckingPermissions();

        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start; initMap reuses the child map fragment when it already exists.
        initMap();
    }

    private void initArgs() {
        // A missing arguments bundle counts as false, so the cancel button is hidden.
        Optional.ofNullable(getArguments())
                .map(b -> b.getBoolean(ARGS_IS_ADDITIONAL_PARKING))
                .or(() -> Optional.of(false))
                .map(isAdditionalParking -> isAdditionalParking ? View.VISIBLE : View.GONE)
                .ifPresent(mButtonCancel::setVisibility);
    }

    private void initTranslations() {
        mButtonNext.setText(I18nUtils.getTranslatedResource(R.string.TR_LOCALIZANDO).toUpperCase());
    }

    private void initFonts() {
        Typeface typeface = FontUtils.getInstance().getMontserratRegularTypeface();
        mButtonNext.setTypeface(typeface);

    }

    private void initButtons() {
        // Acts only when the parent is a DrawerFragment; otherwise the tap does nothing.
        mButtonCancel.setOnClickListener(v ->
                Optional.ofNullable(getParentFragment())
                        .filter(DrawerFragment.class::isInstance)
                        .map(DrawerFragment.class::cast)
                        .ifPresent(drawerFragment -> {
                            drawerFragment.clearDrawing();
                            drawerFragment.replaceMeWithFragment(1);
                        })
        );
        mButtonNext.setOnClickListener(v -> {
            // A vehicle id of -1 means no vehicle is chosen; confirming the dialog opens
            // ChoseVehicleActivity.
            if(LoginUtils.getCurrentUserVehicleId() == -1){ //No vehicle chosen: offer to go to ChoseVehicleActivity
                DialogUtils.showDialog(getContext(), dialogInterface -> {
                    startActivityChoseCar();
                }, I18nUtils.getTranslatedResource(R.string.TR_SIN_VEHICULOS_PARA_ESTACIONAR));
            }else{
                if (mButtonNextEnabled) {
                    // More than one zone happens when polygons overlap at the camera centre; the
                    // user must pick one before moving on.
                    if (mParkContext.getZoneList().size() > 1) {
                        mParkContext.showDialogZoneSelector();
                    } else {
                        mParkContext.changeTab(1);
                        TrackerManager.getInstance().trackEvent("PARK", "PARK_PLACE_NEXT", "");
                    }
                } else {
                    // When the button is disabled but zones are known, the tap is ignored
                    // silently.
                    if (mParkContext.getZoneList().isEmpty()) {
                        DialogUtils.showDialog(getContext(), I18nUtils.getTranslatedResource(R.string.TR_ES_NECESARIO_TENER_UNA_POSICION));
                    }
                }
            }
        });
        // One-shot fix; only the first fix after creation also runs the activity's
        // location-changed check.
        mButtonGetCurrentLocation.setOnClickListener(view ->
                MoviltikLocationUtils.newLocationRequest(this, location -> {
                    zoomToLocation(location, mFirstTimeLocationRequested);
                    mFirstTimeLocationRequested = false;
                }).tryToObtainMyLocation()
        );
    }

    private void startActivityChoseCar() {
        Intent i = new Intent(getContext(), ChoseVehicleActivity.class);
        startActivity(i);
        getActivity().overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left);
    }

    private void zoomToLocation(Location location, boolean checkIfLocationChanged) {
        Log.d("MapViewFragment", "zoomToLocation: " + location.toString());
        // Before onMapReady mMap is null, so only the activity check and the location layer setup
        // run.
        if (mMap != null) mMapUtils.zoomToLocation(mMap, location);
        MoviltikDrawerActivity moviltikDrawerActivity = (MoviltikDrawerActivity) this.getActivity();
        if (checkIfLocationChanged && moviltikDrawerActivity != null) {
            moviltikDrawerActivity.checkIfLocationChanged(location);
        }
        followAndDrawUserLocation();
    }

    private void initMap() {
        // Posted to the placeholder so it runs after the view is attached; isAdded guards against
        // the fragment being detached by then.
        mMapPlaceholder.post(() -> {
            if (isAdded()) {
                SupportMapFragment supportMapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map_map);
                if (supportMapFragment == null) {
                    GoogleMapOptions options = new GoogleMapOptions().camera(getCurrentCityCamera());
                    supportMapFragment = SupportMapFragment.newInstance(options);
                    // commitAllowingStateLoss avoids an exception when the host state has already
                    // been saved.
                    getChildFragmentManager().beginTransaction().replace(R.id.map_map, supportMapFragment).commitAllowingStateLoss();
                }
                supportMapFragment.getMapAsync(this);
            }
        });
    }

    @Override
    public void onResume() {

        // Same redraw as the city-change branch below, and it also fetches underground
        // availability at once so the new markers do not stay on "...".
        mCityChangedEvent = () -> {
            final City currentCity = CityTable.getCurrent()
                    .findOneWithColumn(CityTable.getCurrent().columnOid, LoginUtils.getCurrentUserCityId());

            if (mMap != null && currentCity != null && currentCity.getLocation() != null) {
                // Clearing the map removes every marker and polygon, so mMapPolygons is emptied
                // too, keeping it in step with what is drawn.
                mMap.clear();
                mMapPolygons.clear();
                initUndergroundParkings();
                updateUndergroundParkings();
                initDisabledPlaces(mMap);
                initParkMachines(mMap);
                initPolygons(mMap);
                mMap.moveCamera(CameraUpdateFactory.newLatLng(
                        mLastLocation = currentCity.getLocation()
                ));

                CitySelectorFragment.setCityChanged(false);
            }
        };

        MoviltikNotificationManager.subscribeToCityChangedEvents(mCityChangedEvent);

        super.onResume();

        // After a city change the flow returns to tab 0. The redraw happens only if the map exists
        // and the city is known; otherwise the flag stays set and the map load callback
        // handles it.
        if (CitySelectorFragment.hasCityChanged()) {
            mParkContext.changeTab(0);

            final City currentCity = CityTable.getCurrent()
                    .findOneWithColumn(CityTable.getCurrent().columnOid, LoginUtils.getCurrentUserCityId());

            if (mMap != null && currentCity != null && currentCity.getLocation() != null) {
                mMap.clear();
                mMapPolygons.clear();
                initUndergroundParkings();
                initDisabledPlaces(mMap);
                initParkMachines(mMap);
                initPolygons(mMap);
                mMap.moveCamera(CameraUpdateFactory.newLatLng(
                        mLastLocation = currentCity.getLocation()
                ));

                CitySelectorFragment.setCityChanged(false);
            }
        } else if (mMap != null && mLastLocation != null) {
            mMap.moveCamera(CameraUpdateFactory.newLatLng(
                    mLastLocation
            ));
        }

        // Restarts the self-rescheduling refresh that onPause removed.
        Optional.ofNullable(mUndergroundParkingsUpdaterHandler)
                .ifPresent(h -> h.post(mUndergroundParkingsUpdaterCode));

        followAndDrawUserLocation();
        Log.d("MapViewFragment", "LocationRequest");
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unsubscribing and removing the refresh callbacks stops background updates while the map
        // is not visible.
        MoviltikNotificationManager.unsubscribeToCityChangedEvents(mCityChangedEvent);

        Optional.ofNullable(mUndergroundParkingsUpdaterHandler)
                .ifPresent(h -> h.removeCallbacks(mUndergroundParkingsUpdaterCode));
    }

    private CameraPosition getCurrentCityCamera() {
        // The city location is used when there is no last position or the city has just changed.
        if (mLastLocation == null ||
                CitySelectorFragment.hasCityChanged()) {
            City city = CityTable.getCurrent().findOneWithColumn(CityTable.getCurrent().columnOid, LoginUtils.getCurrentUserCityId());

            try {
                // Any failure here, for instance a city that cannot be found, forces a master-data
                // reload and falls back to (1, 1) at the default zoom.
                return CameraPosition.builder().target(new LatLng(city.getLocationLatitude(), city.getLocationLongitude())).zoom(15).build();
            } catch (Exception e) {
                MoviltikApplicationCache.getInstance().setForceMasterdata(true);
                e.printStackTrace();
                return CameraPosition.builder().target(new LatLng(1, 1)).build();
            }
        }
        // Reaching this line means the flag was already false, so resetting it changes nothing.
        CitySelectorFragment.setCityChanged(false);
        return CameraPosition.builder().target(mLastLocation).zoom(15).build();
    }

    private void initComponents(View rootView) {
        mButtonGetCurrentLocation = rootView.findViewById(R.id.map_button_icon_my_ubication);
        mMapPlaceholder = rootView.findViewById(R.id.map_map);
        mButtonCancel = rootView.findViewById(R.id.map_button_cancel);
        mMapPolygons = new HashMap<>();
        mButtonNext = rootView.findViewById(R.id.map_button_siguiente);
        mMapUtils = MoviltikMapUtils.getInstance();
    }

    @Override
    public void onMapReady(GoogleMap map) {
        // After the parent finishes loading, the instructions dialog is shown only while the
        // park-info counter is below 1 and tab 0 is current, and the counter is then incremented.
        if (getParentFragment() instanceof DrawerFragment_MapPark) {
            ((DrawerFragment_MapPark) getParentFragment()).onFinishLoading(() -> {
                if (MoviltikApplicationCache.getInstance().getNumTimesParkInfoSeen() < 1 && ((DrawerFragment_MapPark) getParentFragment()).getCurrentTab() == 0) {
                    DialogUtils.showDialog(getContext(), I18nUtils.getTranslatedResource(R.string.TR_INSTRUCCIONES_MAPA));
                    MoviltikApplicationCache.getInstance().incrementNumTimesParkInfoSeen();
                }
            });
        }
        mMap = map;
        // The built-in my-location button is hidden because mButtonGetCurrentLocation does this
        // job.
        mMap.getUiSettings().setMyLocationButtonEnabled(false);
        mMap.setOnMapLoadedCallback(() -> {
            // A null context means the fragment was detached before the tiles loaded.
            if (getContext() == null) return;

            initMovement(map);
            // Camera listeners are reattached on every load, but the layers are drawn only while
            // no polygon is recorded.
            if (!mMapPolygons.isEmpty()) return;

            initPolygons(map);
            initDisabledPlaces(map);
            initParkMachines(map);
            initUndergroundParkings();
            initUndergroundParkingsUpdater();
            // Returning true consumes marker taps, so the map's default behaviour for a tapped
            // marker does not occur.
            map.setOnMarkerClickListener(marker -> true);

            if (mLastLocation != null && !CitySelectorFragment.hasCityChanged()) {
                mMap.moveCamera(CameraUpdateFactory.newLatLng(mLastLocation));
            } else if (CitySelectorFragment.hasCityChanged()) {
                // Disabled places and park machines are drawn a second time on this path, and
                // polygons only if the first pass drew none.
                final City currentCity = CityTable.getCurrent()
                        .findOneWithColumn(CityTable.getCurrent().columnOid, LoginUtils.getCurrentUserCityId());

                if (currentCity != null && mMap != null && currentCity.getLocation() != null) {
                    initDisabledPlaces(mMap);
                    initParkMachines(mMap);

                    if (mMapPolygons.isEmpty()) {
                        initPolygons(mMap);
                    }

                    mMap.moveCamera(CameraUpdateFactory.newLatLng(
                            mLastLocation = currentCity.getLocation()
                    ));

                    CitySelectorFragment.setCityChanged(false);
                }
            }
        });

        followAndDrawUserLocation();
    }

    /**
     * Turns on the my-location layer once, only when the map exists and fine location is granted.
     * For cities that fetch zones by location, it also installs a listener that loads zones as the
     * user moves.
     */
    private void followAndDrawUserLocation() {
        if (mMap != null && getContext() != null && !mMap.isMyLocationEnabled() &&
                ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            mMap.setMyLocationEnabled(true);
            City currentCity = CityTable.getCurrentCity();
            if (currentCity != null && currentCity.getRetrieveZonesByLocation()) {
                mMap.setOnMyLocationChangeListener(location -> {
                    if (shouldRequestNewZonesForLocation(location)) {
                        mAlreadyRequestedZonesLocations.add(location);
                        // Request, drop zones already drawn, then draw the rest on the UI thread.
                        // The exceptionally handler sits at the end of the chain, so a failure in
                        // any stage frees the position for another request.
                        requestNewZonesForLocation(location)
                                .thenApply(this::filterZonesAlreadyPresentInTheMap)
                                .thenAccept(runOnUiThread(this::addZonesToMap))
                                .exceptionally(e -> {
                                    mAlreadyRequestedZonesLocations.remove(location);
                                    return null;
                                });
                    }
                });
            }
        }
    }

    /**
     * Wraps a future callback so map work runs on the main thread; requireActivity throws if the
     * fragment is no longer attached.
     */
    private <T> Consumer<T> runOnUiThread(Consumer<T> consumer) {
        return v -> requireActivity().runOnUiThread(() -> consumer.accept(v));
    }

    /**
     * Keeps zones whose oid matches no drawn zone's oid. Each incoming zone scans every drawn
     * polygon, so the cost is incoming times drawn.
     */
    private List<? extends Zone> filterZonesAlreadyPresentInTheMap(List<? extends Zone> zones) {
        return StreamSupport.stream(zones).filter(z ->
                StreamSupport.stream(mMapPolygons.values())
                        .map(BaseZone::getOid)
                        .noneMatch(Predicate.isEqual(z.getOid()))).collect(Collectors.toList());
    }

    private void addZonesToMap(List<? extends Zone> zones) {
        StreamSupport.stream(zones).forEach((Zone zone) -> addZoneToMap(mMap, zone));
    }

    private CompletableFuture<List<? extends Zone>> requestNewZonesForLocation(Location location) {
        return new TaskGetZonesByLocation(location.getLatitude(), location.getLongitude()).getAsFuture();
    }

    /**
     * A null margin means every position change requests zones. With an empty history allMatch is
     * true, so the first position always triggers a request. Example: with a 500 m margin and a
     * previous request 300 m away, no request is sent; at 800 m from all of them, one is sent.
     */
    private boolean shouldRequestNewZonesForLocation(Location location) {
        final Float minimumDistanceToRequestNewZones = getMinimumDistanceToRequestNewZones();
        if (minimumDistanceToRequestNewZones == null) return true;

        return StreamSupport.stream(mAlreadyRequestedZonesLocations)
                .allMatch(l -> getDistance(location, l) > minimumDistanceToRequestNewZones);
    }

    private Float getMinimumDistanceToRequestNewZones() {
        // Compared with Location.distanceTo, which measures in metres.
        return CityTable.getCurrentCity().getRetrieveZonesMarginUpdate();
    }

    private float getDistance(Location location1, Location location2) {
        return location1.distanceTo(location2);
    }

    /**
     * Keeps a single user marker by removing the previous one before adding the new one.
     */
    private void updateUserLocationMarker(LatLng location) {
        if (mCurrLocationMarker != null) {
            mCurrLocationMarker.remove();
        }

        Log.d("MapViewFragment", "updateUserLocationMarker: " + location);

        //Place current location marker
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(location);
        markerOptions.icon(BitmapDescriptorFactory.defaultMarker());

        mCurrLocationMarker = mMap.addMarker(markerOptions);
    }

    private void initUndergroundParkingsUpdater() {
        mUndergroundParkingsUpdaterHandler = new Handler();
        // The runnable fetches availability and then reschedules itself 300000 ms later. The
        // no-argument Handler is bound to the calling thread's looper, which is the map callback's
        // thread here.
        mUndergroundParkingsUpdaterHandler.post(mUndergroundParkingsUpdaterCode = () -> {
            updateUndergroundParkings();
            mUndergroundParkingsUpdaterHandler.postDelayed(mUndergroundParkingsUpdaterCode, TimeUnit.MINUTES.toMillis(5));
        });
    }

    private void initUndergroundParkings() {
        // A fresh map replaces the old one. Only parkings of the current city get markers, and
        // each starts with a "..." pin.
        mMapUndergroundMarkers = new HashMap<>();

        StreamSupport
                .stream(UndergroundParkingTable.getCurrent().findAll())
                .filter(UndergroundParking::doesParkingBelongToTheCurrentCity)
                .forEach(this::putUndergroundParkingIntoMap);
    }

    private void updateUndergroundParkings() {
        new TaskGetUndergroundParkingAvailability()
                .onSuccess(this::updateUndergroundParkingMarkersNumbers)
                .execute();
    }

    /**
     * Markers missing from the response are added with a null value so they revert to "...". This
     * mutates the map the task passed in.
     */
    private void updateUndergroundParkingMarkersNumbers(Map<Long, UndergroundParkingAvailability> parkingAvailabilityMap) {
        StreamSupport
                .stream(mMapUndergroundMarkers.entrySet())
                .filter(v -> !parkingAvailabilityMap.containsKey(v.getKey()))
                .forEach(v -> parkingAvailabilityMap.put(v.getKey(), null));

        // Entries whose oid has no marker find nothing in mMapUndergroundMarkers and are skipped.
        StreamSupport
                .stream(parkingAvailabilityMap.entrySet())
                .forEach(this::updateUndergroundParkingMarkerNumber);
    }

    private void updateUndergroundParkingMarkerNumber(Map.Entry<Long, UndergroundParkingAvailability> entry) {
        // An availability of 12 becomes "12"; a null availability or a null count shows "...".
        final String text = Optional.ofNullable(entry.getValue())
                .map(UndergroundParkingAvailability::getNumberOfParkings)
                .map(String::valueOf)
                .orElse("...");

        Optional.ofNullable(entry.getKey())
                .map(mMapUndergroundMarkers::get)
                .ifPresent(m -> m.setIcon(BitmapDescriptorFactory.fromBitmap(
                        MoviltikMapUtils.createBitmapPin(getContext(), text))));
    }

    private void putUndergroundParkingIntoMap(UndergroundParking undergroundParking) {
        mMapUndergroundMarkers.put(
                undergroundParking.getOid(),
                createMarkerForUndegroundParking(undergroundParking));
    }

    private Marker createMarkerForUndegroundParking(UndergroundParking undergroundParking) {
        // The info window anchor (0.5, 0) puts the window at the horizontal centre of the pin's
        // top edge.
        return mMap.addMarker(new MarkerOptions().position(undergroundParking.getLocation())
                .icon(BitmapDescriptorFactory.fromBitmap(MoviltikMapUtils.createBitmapPin(getContext(), "...")))
                .title(undergroundParking.getName())
                .infoWindowAnchor((float) 0.5, (float) 0)
                .snippet(undergroundParking.getAddress()));
    }

    private void initParkMachines(GoogleMap map) {
        // Without a context the drawable cannot be decoded, so nothing is drawn.
        if (getContext() == null) return;
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Asks the decoder to downsample the source so it is marker-sized. One bitmap is decoded
        // and shared by all markers.
        options.inSampleSize = 12;
        Bitmap bitmap = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.ic_park_machine, options);
        // Every row in the table gets a marker; no city filter is applied here.
        for (ParkMachines parkMachines : ParkMachinesTable.getCurrent().findAll()) {
            map.addMarker(new MarkerOptions().position(parkMachines.getLocation()).icon(BitmapDescriptorFactory.fromBitmap(bitmap)));
        }
    }

    private void initDisabledPlaces(GoogleMap map) {
        if (getContext() == null) return;
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Same approach as the park machines, with a larger downsample factor for this icon.
        options.inSampleSize = 14;
        Bitmap bitmap = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.ic_disabled_place, options);
        for (DisabledPlaces disabledPlaces : DisabledPlacesTable.getCurrent().findAll()) {
            map.addMarker(new MarkerOptions().position(disabledPlaces.getLocation()).icon(BitmapDescriptorFactory.fromBitmap(bitmap)));
        }
    }

    private void initMovement(GoogleMap map) {
        // While the camera moves the chosen point is unknown, so the zone list and saved location
        // are cleared and Next is disabled until the camera settles.
        map.setOnCameraMoveStartedListener(i -> {
            mButtonNextEnabled = false;
            mButtonNext.setText(I18nUtils.getTranslatedResource(R.string.TR_LOCALIZANDO).toUpperCase());
            mButtonNext.setEnabled(false);
            mParkContext.setCurrentZone(Collections.emptyList());
            mParkContext.saveLocation(null);
        });
        // On idle the camera centre becomes the park location and the shared last position, and
        // the zone lookup runs again.
        map.setOnCameraIdleListener(() -> {
            CameraPosition cameraPosition = map.getCameraPosition();
            mParkContext.saveLocation(cameraPosition.target);
            onAddressCalculated("");
            mLastLocation = cameraPosition.target;
        });
    }

    /**
     * Returns every zone whose polygon contains the point, so overlapping zones yield more than
     * one entry. The false argument treats polygon edges as rhumb lines, not great-circle
     * segments.
     */
    private List<Zone> getZonesFromLocation(LatLng location) {
        return StreamSupport.stream(mMapPolygons.entrySet())
                .filter(entry -> PolyUtil.containsLocation(location, entry.getKey().getPoints(), false))
                .map(Map.Entry::getValue)
                .collect(Collectors.toList());
    }

    private void initPolygons(GoogleMap map) {
        final City city = CityTable.getCurrentCity();

        // Only cities that do not fetch zones by location draw the stored zones; the others get
        // zones from the location listener. Zones without points are skipped.
        if (city != null && !city.getRetrieveZonesByLocation())
            StreamSupport.stream(ZoneTable.getCurrent().findAll())
                    .filter(zone -> !zone.getZonePoints().isEmpty())
                    .forEach(zone -> addZoneToMap(map, zone));
    }

    private void addZoneToMap(GoogleMap map, Zone zone) {
        // A zone is recorded only when drawPolygon returns options, so zones it does not draw are
        // left out of the lookup and duplicate checks.
        Optional.ofNullable(MoviltikMapUtils.getInstance().drawPolygon(map, StreamSupport.stream(zone.getZonePoints()).map(zonePoint -> new LatLng(zonePoint.getLocationLatitude(), zonePoint.getLocationLongitude())).collect(Collectors.toList()), Color.parseColor(COLOR_OPACITY + zone.getZoneType().getColor())))
                .ifPresent(options -> mMapPolygons.put(options, zone));
    }

    /**
     * The address argument is only logged. The city name is saved as the address, and the button
     * shows Next or, when no zone contains the camera centre, an outside-zone text.
     */
    @Override
    public void onAddressCalculated(String address) {
        Log.d("onAddressCalculated", "address: " + address + " buttonNextEnabled: " + mButtonNextEnabled);
        mParkContext.setCurrentZone(getZonesFromLocation(mMap.getCameraPosition().target));
        Optional.ofNullable(CityTable.getCurrentCity()).ifPresent(city -> mParkContext.saveAddress(city.getName()));
        mButtonNext.setText(I18nUtils.getTranslatedResource(R.string.TR_SIGUIENTE).toUpperCase());
        final boolean isOutsideZone = mParkContext.getZoneList().isEmpty();
        mButtonNextEnabled = !isOutsideZone;
        if (!isOutsideZone) {
            mButtonNext.setEnabled(true);
        } else {
            mButtonNext.setEnabled(false);
            mButtonNext.setText(I18nUtils.getTranslatedResource(R.string.TR_FUERA_DE_ZONA).toUpperCase());
        }
    }

    /**
     * Also registers this fragment for tab changes, so the park context can notify it through
     * onTabChanged.
     */
    public void setParkContext(IParkContext parkContext) {
        mParkContext = parkContext;
        mParkContext.setCurrentTabListener(this);
    }

    @Override
    public void onTabChanged(int tab) {
        // Only tab 0 is tracked as a screen view.
        switch (tab) {
            case 0:
                TrackerManager.getInstance().trackScreen("PARK_TAB_PLACE");
                break;
        }
    }

    public IParkContext getParkContext() {
        return mParkContext;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Returning true marks this fragment's progress indicator as cancellable.
     */
    @Override
    protected boolean isProgressCancellable() {
        return true;
    }

}

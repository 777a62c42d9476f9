/*
 * Shows electric charge points on a Google map, with a bottom card for the selected point. After
 * the map loads, points are fetched without a location, and again with the device location once it
 * arrives. They are drawn as markers kept in a map by point id, so refetches move and restyle
 * existing markers instead of adding new ones. The user's active charge, refreshed on create and
 * on each resume, decides the pin: the point being charged at gets the unavailable pin, others the
 * available one, each in selected and unselected variants. Tapping a marker fills and shows the
 * card, tapping the map hides it, and tapping the card opens the point's detail screen.
 */
package com.zenmeren.moviltik.appSections.electricCharge;

import android.content.Context;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.custom.baseActivities.DrawerFragment;
import com.zenmeren.moviltik.custom.baseActivities.IFragmentController;
import com.zenmeren.moviltik.custom.toolbars.ToolbarBell;
import com.zenmeren.moviltik.custom.toolbars.ToolbarOptions;
import com.zenmeren.moviltik.model.Charge;
import com.zenmeren.moviltik.model.ChargePoint;
import com.zenmeren.moviltik.model.SocketStatus;
import com.zenmeren.moviltik.utils.DrawableUtils;
import com.zenmeren.moviltik.utils.I18nUtils;
import com.zenmeren.moviltik.utils.MoviltikLocationUtils;
import com.zenmeren.moviltik.utils.MoviltikMapUtils;
import com.zenmeren.moviltik.webservices.newAsTasks.vehiclesElectric.charge.TaskRetrieveCharges;
import com.zenmeren.moviltik.webservices.newAsTasks.vehiclesElectric.chargePoints.TaskSearchChargePoints;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import java9.util.function.Consumer;

public class ElectricChargeMapPointsFragment extends DrawerFragment implements OnMapReadyCallback {

    /**
     * Camera target used only when the map fragment is first created, at zoom 5.6.
     */
    private final LatLng SPAIN_LOCATION = new LatLng(40.1238095, -4.0476363);
    /**
     * The four pins are rasterised once per fragment instance; the SELECTED variants mark the
     * point shown in the bottom card.
     */
    private final Bitmap IC_AVAILABLE_UNSELECTED = DrawableUtils.getBitmapFromVectorDrawable(R.drawable.ic_pin_thunder_green_black);
    private final Bitmap IC_AVAILABLE_SELECTED = DrawableUtils.getBitmapFromVectorDrawable(R.drawable.ic_pin_thunder_green_white);
    private final Bitmap IC_UNAVAILABLE_UNSELECTED = DrawableUtils.getBitmapFromVectorDrawable(R.drawable.ic_pin_thunder_blue_black);
    private final Bitmap IC_UNAVAILABLE_SELECTED = DrawableUtils.getBitmapFromVectorDrawable(R.drawable.ic_pin_thunder_blue_white);

    /**
     * Zoom applied when centering on a newly obtained device location.
     */
    private final int MAP_DEFAULT_ZOOM = 17;

    //region VARIABLES
    private GoogleMap mGoogleMap;
    private FrameLayout mFf_mapContainer;
    /**
     * mLastPressedMarker is not cleared when the card hides; it is the marker whose pin gets reset
     * to unselected on the next card change.
     */
    private Marker mUserPositionMarker, mLastPressedMarker;
    private Location mLastKnownLocation;
    /**
     * Keyed by ChargePoint oid; stays null until the first successful search, and marker taps are
     * ignored until then.
     */
    private HashMap<Long, Marker> mChargePointsIdWithMarker;
    private RecyclerView mLv_mapCardSocketTypes;
    private AppCompatImageView mImg_mapCardPin;
    private ViewGroup mCl_bottomMapCard;
    private TextView mTv_mapCardTitle, mTv_mapCardDistance, mTv_mapCardAvailability;
    /**
     * Null when no charge is in progress, while a request is pending, or after a failed one.
     */
    private Charge mUserActiveCharge = null;
    //endregion

    public static ElectricChargeMapPointsFragment newInstance(IFragmentController fragmentController, Bundle bundle) {
        ElectricChargeMapPointsFragment fragment = new ElectricChargeMapPointsFragment();
        fragment.setFragmentController(fragmentController);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This first check shows a loading dialog and opens the detail screen of a running charge.
        // onResume repeats the check silently, so right after creation two requests go out.
        this.checkIfUserHasActiveCharge(true);
    }

    private void checkIfUserHasActiveCharge(boolean openDetail) {
        if(openDetail) this.showLoadingDialog();
        // Cleared up front, so until the response arrives every point counts as available.
        this.mUserActiveCharge = null;
        new TaskRetrieveCharges(new Charge.Status[]{Charge.Status.CHARGING})
            .onSuccess(charges -> {
                this.dismissLoadingDialog();
                if(charges.isEmpty()) return;
                // A single result is taken as is; with several, the first whose isCharging is true
                // wins, and none is kept if none is charging.
                if(charges.size() == 1){
                    this.mUserActiveCharge = charges.get(0);
                    if(openDetail) ElectricChargeDetailActivity.start(this.getContext(), charges.get(0));
                }else{
                    for(Charge userCharge : charges){
                        if(userCharge.isCharging()){
                            this.mUserActiveCharge = userCharge;
                            if(openDetail) ElectricChargeDetailActivity.start(this.getContext(), userCharge);
                            break;
                        }
                    }
                }
            })
            .onFail(error -> this.dismissLoadingDialog()).execute();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View v = super.onCreateView(layoutInflater, viewGroup, bundle);
        this.initComponents(v);
        return v;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on each start; an existing child map fragment is found and reused, so only the
        // first start builds one.
        this.initMap();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only refreshes mUserActiveCharge, without a loading dialog or opening the detail; pins
        // pick up the change when they are next drawn or tapped.
        this.checkIfUserHasActiveCharge(false);
    }

    private void initMap() {
        // Posted so it runs later on the UI thread; isAdded skips the work if the fragment was
        // detached in between.
        mFf_mapContainer.post(() -> {
            if(!this.isAdded()) return;
            SupportMapFragment supportMapFragment = (SupportMapFragment) this.getChildFragmentManager().findFragmentById(R.id.fl_map_electric_charge_map);
            if (supportMapFragment == null) {
                final CameraPosition position = CameraPosition.builder().target(this.SPAIN_LOCATION).zoom(5.6f).build();
                supportMapFragment = SupportMapFragment.newInstance(new GoogleMapOptions().camera(position));
                // commitAllowingStateLoss avoids an IllegalStateException if state was already
                // saved when the posted task runs.
                this.getChildFragmentManager().beginTransaction().replace(R.id.fl_map_electric_charge_map, supportMapFragment).commitAllowingStateLoss();
            }
            supportMapFragment.getMapAsync(this);
        });
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mGoogleMap = googleMap;
        mGoogleMap.setOnMapLoadedCallback(this::onMapLoadedCallback);
        mGoogleMap.setOnMarkerClickListener(this::onMapMarkerPressed);
        // A tap on empty map hides the card and resets the selected pin.
        mGoogleMap.setOnMapClickListener(latLng -> this.manageBottomCardInfo(false, null));
    }

    private void onMapLoadedCallback() {
        // The first fetch needs no location, so points appear even when location is off.
        this.tryToGetChargePoints(null);
        if(isLocationEnabled()) this.getDeviceLocation(this::onLocationObtained);
    }

    private void getDeviceLocation(Consumer<Location> locationConsumer) {
        MoviltikLocationUtils.newLocationRequest(this, locationConsumer).tryToObtainMyLocation();
    }

    private void onLocationObtained(Location location) {
        this.mLastKnownLocation = location;
        // Before the map is ready nothing is drawn; the load callback fetches the points then.
        if(mGoogleMap == null) return;
        this.tryToGetChargePoints(location);
        this.updateMapUserLocation(location);
        MoviltikMapUtils.getInstance().zoomToLocation(mGoogleMap, location, this.MAP_DEFAULT_ZOOM);
    }

    private boolean isLocationEnabled() {
        // A detached fragment has no context, which counts as location disabled.
        if(this.getContext() == null) return false;
        final LocationManager locationManager = (LocationManager) getContext().getSystemService(Context.LOCATION_SERVICE);
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    /**
     * Returning false lets the map run its default marker handling; true consumes the tap.
     */
    private boolean onMapMarkerPressed(Marker marker) {
        // No points have been drawn yet.
        if(mChargePointsIdWithMarker == null) return false;
        if(marker.equals(this.mUserPositionMarker)) {
            this.manageBottomCardInfo(false, null);
            return false;
        }
        final ChargePoint chargePoint = (ChargePoint) marker.getTag();
        if(chargePoint == null) return false;
        // The card text is refreshed even on the early exit below, so repeated taps on the
        // selected marker still show current data.
        this.updateChargePointCardInfo(chargePoint);

        // Tapping the already selected marker while the card is open changes no selection state.
        if(this.mCl_bottomMapCard.getVisibility() == View.VISIBLE && this.mLastPressedMarker != null && this.mLastPressedMarker.equals(marker) ) return false;

        // Must run before the icon change and before mLastPressedMarker is replaced:
        // manageBottomCardInfo resets the previous marker to its unselected pin, then this one
        // gets the selected pin. If the same marker is tapped while the card is hidden, it is
        // reset and then selected again.
        this.manageBottomCardInfo(true, chargePoint);

        marker.setIcon(BitmapDescriptorFactory.fromBitmap(isAvailable(chargePoint) ? IC_AVAILABLE_SELECTED : IC_UNAVAILABLE_SELECTED));

        this.mLastPressedMarker = marker;
        return true;
    }

    private boolean isAvailable(ChargePoint chargePoint) {
        // Example: with an active charge at point 42, point 42 gives false and point 7 gives true;
        // with no active charge, every point gives true. Socket state is separate and comes from
        // getSocketAvailability.
        return this.mUserActiveCharge == null || !this.mUserActiveCharge.getChargePointId().equals(chargePoint.getOid());
    }

    private void updateChargePointCardInfo(ChargePoint chargePoint) {
        if (getContext() == null) return;
        this.mImg_mapCardPin.setImageBitmap(isAvailable(chargePoint) ? IC_AVAILABLE_SELECTED : IC_UNAVAILABLE_SELECTED);
        this.mTv_mapCardTitle.setText(chargePoint.getName());
        if(this.mLastKnownLocation != null) {
            final String TR_DISTANCE_FORMAT = I18nUtils.getTranslatedResourceForFormat(R.string.TR_DISTANCE_PLACEHOLDER);
            // distanceTo returns metres, so 2350 m becomes 2.35 before formatting with the
            // translated pattern.
            final float distanceInKilometers = this.mLastKnownLocation.distanceTo(chargePoint.getMapsLocation()) / 1000;
            this.mTv_mapCardDistance.setText(String.format(Locale.getDefault(), TR_DISTANCE_FORMAT, distanceInKilometers));
        } else this.mTv_mapCardDistance.setText("--");

        final SocketStatus.Status status = chargePoint.getSocketAvailability();
        this.mTv_mapCardAvailability.setText(I18nUtils.getTranslatedResource(status.mTr_text));
        this.mTv_mapCardAvailability.setBackgroundResource(status.mBg_shape);

        // A new adapter replaces the previous image list on each refresh.
        this.mLv_mapCardSocketTypes.setAdapter(new SocketTypesAdapter(chargePoint.getConnectorTypesImages()));
    }

    private void onCardInfoPressed(View view) {
        // The card's tag is the point set by manageBottomCardInfo or drawChargePointsOnMap; it is
        // null once the card was hidden.
        final ChargePoint chargePoint = (ChargePoint) view.getTag();
        if(chargePoint == null) return;
        // The distance text on the card, "--" without a location, is passed along as is.
        ElectricChargeMapPointDetailActivity.start(getContext(), chargePoint, chargePoint.getSockets(), this.mTv_mapCardDistance.getText().toString());
    }

    private void updateMapUserLocation(Location deviceLocation) {
        if(deviceLocation == null) return;
        final LatLng latLng = new LatLng(deviceLocation.getLatitude(), deviceLocation.getLongitude());
        // The user marker is created on the first fix and only moved afterwards, so one at most
        // exists.
        if(this.mUserPositionMarker == null) {
            final Bitmap iconImg = DrawableUtils.getBitmapFromVectorDrawable(R.drawable.ic_place_black_24dp);
            this.mUserPositionMarker = mGoogleMap.addMarker(new MarkerOptions()
                .position(latLng)
                .icon(BitmapDescriptorFactory.fromBitmap(iconImg)));
        }else{
            this.mUserPositionMarker.setPosition(latLng);
        }
    }

    private void tryToGetChargePoints(Location deviceLocation) {
        // Only success is handled; on failure the drawn markers stay as they are.
        new TaskSearchChargePoints(deviceLocation).onSuccess(this::drawChargePointsOnMap).execute();
    }

    private void drawChargePointsOnMap(List<ChargePoint> chargePoints) {
        if(chargePoints == null) return;
        if(mChargePointsIdWithMarker == null) mChargePointsIdWithMarker = new HashMap<>();
        // This is the point in the open card, if any; its marker keeps the selected pin and the
        // card is refreshed with the new data.
        final ChargePoint lastChargePointPressed = (ChargePoint) this.mCl_bottomMapCard.getTag();
        for(ChargePoint chargePoint : chargePoints) {
            Marker chargePointMarker = mChargePointsIdWithMarker.get(chargePoint.getOid());
            // Reused markers keep their identity, so mLastPressedMarker still refers to a marker
            // on the map after a refetch.
            if (chargePointMarker == null) chargePointMarker = mGoogleMap.addMarker(new MarkerOptions().position(chargePoint.getLocation()));
            else chargePointMarker.setPosition(chargePoint.getLocation());

            final Bitmap icon;
            if(lastChargePointPressed != null && lastChargePointPressed.getOid().equals(chargePoint.getOid())){
                icon = isAvailable(chargePoint) ? IC_AVAILABLE_SELECTED : IC_UNAVAILABLE_SELECTED;
                this.updateChargePointCardInfo(chargePoint);
                // Swaps the card tag for the fresh object, so the detail screen opened from the
                // card gets the new data.
                this.mCl_bottomMapCard.setTag(chargePoint);
            }else{
                icon = isAvailable(chargePoint) ? IC_AVAILABLE_UNSELECTED : IC_UNAVAILABLE_UNSELECTED;
            }
            chargePointMarker.setIcon(BitmapDescriptorFactory.fromBitmap(icon));
            // onMapMarkerPressed and updateLastSelectedMarkerDrawable read the point back from
            // this tag.
            chargePointMarker.setTag(chargePoint);
            mChargePointsIdWithMarker.put(chargePoint.getOid(), chargePointMarker);
        }
    }

    /**
     * Puts the unselected pin back on the last tapped marker, choosing the colour from its current
     * tag.
     */
    private void updateLastSelectedMarkerDrawable() {
        if(this.mLastPressedMarker == null) return;
        final ChargePoint chargePoint = (ChargePoint) this.mLastPressedMarker.getTag();
        if(chargePoint != null) this.mLastPressedMarker.setIcon(BitmapDescriptorFactory.fromBitmap(isAvailable(chargePoint) ? IC_AVAILABLE_UNSELECTED : IC_UNAVAILABLE_UNSELECTED));
    }

    private void manageBottomCardInfo(boolean show, ChargePoint chargePoint) {
        // Animates only on a real change of visibility; showing while already visible just
        // switches the point and resets the previous pin.
        if ((show && this.mCl_bottomMapCard.getVisibility() == View.GONE) || (!show && this.mCl_bottomMapCard.getVisibility() == View.VISIBLE)) {
            final int animationId = show ? R.anim.bottom_up : R.anim.bottom_down;
            this.mCl_bottomMapCard.startAnimation(AnimationUtils.loadAnimation(getContext(), animationId));
            this.mCl_bottomMapCard.setVisibility(show ? View.VISIBLE : View.GONE);
        }
        // A null point clears the selection, and onCardInfoPressed then does nothing.
        this.mCl_bottomMapCard.setTag(chargePoint);
        this.updateLastSelectedMarkerDrawable();
    }

    private void initComponents(View v) {
        this.mFf_mapContainer = (FrameLayout) v.findViewById(R.id.fl_map_electric_charge_map);
        final ImageView img_map_my_location = (ImageView) v.findViewById(R.id.img_map_electric_charge_my_location);
        img_map_my_location.setOnClickListener(view -> this.getDeviceLocation(this::onLocationObtained));
        this.mCl_bottomMapCard = (ViewGroup) findViewById(R.id.cl_frgm_map_electric_charge_card);
        this.mCl_bottomMapCard.setOnClickListener(this::onCardInfoPressed);
        this.mImg_mapCardPin = (AppCompatImageView) findViewById(R.id.img_frgm_map_electric_charge_card_pin);
        this.mTv_mapCardTitle = (TextView) findViewById(R.id.tv_frgm_map_electric_charge_card_title);
        this.mTv_mapCardDistance = (TextView) findViewById(R.id.tv_frgm_map_electric_charge_card_distance);
        this.mTv_mapCardAvailability = (TextView) findViewById(R.id.tv_frgm_map_electric_charge_card_availability);
        this.mLv_mapCardSocketTypes = (RecyclerView) findViewById(R.id.lv_frgm_map_electric_charge_card_socket_types);
        // The socket type images sit in one horizontal row.
        this.mLv_mapCardSocketTypes.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_electric_charge_map_points;
    }

    @Override
    public ToolbarOptions getToolbarOptions() {
        return new ToolbarBell(I18nUtils.getTranslatedResource(R.string.TR_PUNTOS_DE_RECARGA_VE), 2000L);
    }

    /**
     * Lists the connector type images of the card's point, handing each string to the shared
     * ImageLoader for the row's image view.
     */
    private class SocketTypesAdapter extends RecyclerView.Adapter<SocketTypesAdapter.ItemHolder> {

        private ArrayList<String> mImages;

        public SocketTypesAdapter(ArrayList<String> images) {
            this.mImages = images;
        }

        @Override
        public ItemHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            final View view = LayoutInflater.from(ElectricChargeMapPointsFragment.this.getContext()).inflate(R.layout.layout_simple_image, viewGroup, false);
            return new ItemHolder(view);
        }

        @Override
        public void onBindViewHolder(ItemHolder itemHolder, int i) {
            ImageLoader.getInstance().displayImage(mImages.get(i), itemHolder.image);
        }

        @Override
        public int getItemCount() {
            return mImages.size();
        }

        class ItemHolder extends RecyclerView.ViewHolder {

            ImageView image;

            public ItemHolder(View itemView) {
                super(itemView);
                this.image = (ImageView) itemView.findViewById(R.id.img_layout_simple_img);
            }
        }
    }
}

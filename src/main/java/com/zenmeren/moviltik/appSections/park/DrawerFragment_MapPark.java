/*
 * Runs the parking screen: a two-page pager holding a map fragment and a ticket fragment, under a
 * three-tab indicator whose third tab opens the complaints screen instead of a page. The fragment
 * acts as the IParkContext shared by both child fragments, holding the location, address and zone
 * list that the map side saves and the ticket side reads, and it forwards zone choices to the
 * ticket fragment. onCreateView wires views, pager, tabs and dialogs in that order. onResume
 * checks for a running ticket, picks a vehicle and subscribes to city changes until onPause. The
 * park callbacks show a loading dialog, store the new ticket and navigate away.
 */
package com.zenmeren.moviltik.appSections.park;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.commons.tracker.TrackerManager;
import com.zenmeren.commons.utils.NetworkUtils;
import com.zenmeren.commons.utils.StringUtils;
import com.zenmeren.moviltik.MoviltikApplication;
import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.appSections.complaints.ComplaintsActivity;
import com.zenmeren.moviltik.appSections.park.activeParking.DrawerFragment_ListActiveTickets;
import com.zenmeren.moviltik.appSections.park.sectionTabTicket.TicketViewFragment;
import com.zenmeren.moviltik.appSections.park.sectionTabZone.MapViewFragment;
import com.zenmeren.moviltik.appSections.park.zoneSelector.DialogZoneSelector;
import com.zenmeren.moviltik.appSections.rateApp.DialogRateApp;
import com.zenmeren.moviltik.appSections.rateApp.ThanksForRatingDialog;
import com.zenmeren.moviltik.appSections.vehicle.ChoseVehicleActivity;
import com.zenmeren.moviltik.custom.MoviltikFragmentPagerAdapter;
import com.zenmeren.moviltik.custom.baseActivities.DrawerFragment;
import com.zenmeren.moviltik.custom.baseActivities.IFragmentController;
import com.zenmeren.moviltik.custom.baseActivities.UpdatedBaseDialog;
import com.zenmeren.moviltik.custom.toolbars.ToolbarBell;
import com.zenmeren.moviltik.custom.toolbars.ToolbarOptions;
import com.zenmeren.moviltik.custom.views.MoviltikPagerIndicator;
import com.zenmeren.moviltik.custom.views.MoviltikUnswipeableViewPager;
import com.zenmeren.moviltik.model.StarEvaluationTable;
import com.zenmeren.moviltik.model.UserParkTicket;
import com.zenmeren.moviltik.model.UserParkTicketTable;
import com.zenmeren.moviltik.model.UserVehicle;
import com.zenmeren.moviltik.model.UserVehicleTable;
import com.zenmeren.moviltik.model.Zone;
import com.zenmeren.moviltik.notifications.MoviltikNotificationManager;
import com.zenmeren.moviltik.utils.DialogUtils;
import com.zenmeren.moviltik.utils.FontUtils;
import com.zenmeren.moviltik.utils.LoginUtils;
import com.zenmeren.moviltik.utils.interfaces.ICurrentTabListener;
import com.zenmeren.moviltik.utils.interfaces.IParkContext;
import com.zenmeren.moviltik.webservices.oldAsServices.park.payment.IParkCarListener;
import com.google.android.gms.maps.model.LatLng;

import java.text.MessageFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import java9.util.Objects;
import java9.util.Optional;
import java9.util.function.Consumer;

public class DrawerFragment_MapPark extends DrawerFragment implements IParkContext, IParkCarListener, DialogRateApp.IOnDismissRateDialogListener {
    public static final String ARGS_KEY_PARK_TICKET_ID = "args_key_park_ticket_id";
    public static final String ARGS_ADDITIONAL_PARKING = "ARGS_ADDITIONAL_PARKING";
    /**
     * Static, so one value is shared by every instance; it is set from outside through
     * setHasATicketFinished and read in onResume together with StarEvaluationTable to decide
     * whether to show the rate dialog.
     */
    private static boolean sHasATicketFinished = false;

    /**
     * Arguments go through setArguments, so the flags read later (ARGS_ADDITIONAL_PARKING) come
     * from this bundle; the controller is attached directly on the instance.
     */
    public static DrawerFragment newInstance(IFragmentController controller, Bundle args) {
        DrawerFragment_MapPark fragment = new DrawerFragment_MapPark();
        fragment.setArguments(args);
        fragment.setFragmentController(controller);
        return fragment;
    }

    public static void setHasATicketFinished(boolean state) {
        sHasATicketFinished = state;
    }

    private MoviltikPagerIndicator mPagerIndicator;
    private MoviltikUnswipeableViewPager mViewPager;
    private MoviltikPagerIndicator.MoviltikTab mTabPlace;
    private MoviltikPagerIndicator.MoviltikTab mTabTicket;
    private MoviltikPagerIndicator.MoviltikTab mTabUndoComplaint;
    /**
     * Null until setCurrentZone is first called; getZoneList turns null into an empty list, so
     * callers of that method never see null.
     */
    private List<Zone> mZoneList;
    private MapViewFragment mMapFragment;
    private TicketViewFragment mTicketFragment;
    private MoviltikFragmentPagerAdapter mFragmentPagerAdapter;
    private TextView mTextSelectedVehicle;
    private RelativeLayout mButtonChoseCar;
    private UpdatedBaseDialog<List<Zone>, Zone> mDialogZoneSelector;
    private LatLng mLocation;
    private String mAddress;
    private DialogUtils mDialogUtils;
    private DialogRateApp mDialogRateApp;
    /**
     * Built once in onCreateView so that the very same Runnable instance is passed to subscribe in
     * onResume and to unsubscribe in onPause.
     */
    private Runnable mOnCityChangedNotification;
    /**
     * mFinishedLoading turns true after the first checkIfTicketExists; with mTicketFound it
     * decides whether onFinishLoading runs its callback at once or stores it in
     * mOnFinishLoadingCallback.
     */
    private boolean mFinishedLoading;
    private boolean mTicketFound;
    private Runnable mOnFinishLoadingCallback;

    @Override
    public int getLayoutResource() {
        return R.layout.activity_park;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // initComponents must run first because every later init step uses the view and tab fields
        // it fills in.
        initComponents();
        initTranslations();
        initFonts();
        initViewPager();
        initTabs();
        initButtons();
        initDialogs();
        initNotificationListener();
        checkConnection();

        return view;
    }

    private void initNotificationListener() {
        // A city change clears what is drawn and replaces this fragment with destination 0.
        mOnCityChangedNotification = () -> {
            clearDrawing();
            replaceMeWithFragment(0);
        };
    }

    private void initDialogs() {
        mDialogRateApp = new DialogRateApp(getContext());
        mDialogRateApp.setOnDismissrateDialogListener(this);
        mDialogUtils = new DialogUtils(getContext());
        // A null result is ignored; a chosen zone is forwarded to the ticket fragment and the
        // pager then moves to page 1, the ticket page.
        mDialogZoneSelector = new DialogZoneSelector(getActivity()).onResult(-1, (Consumer<Zone>) zone -> Optional.ofNullable(zone).ifPresent(zone1 -> {
            notifyZoneChanged(zone1);
            changeTab(1);
        }));
    }

    private void notifyZoneChanged(Zone zone) {
        // Does nothing while the ticket fragment has not been created yet.
        Optional.ofNullable(mTicketFragment).ifPresent(fragment -> fragment.onZoneChanged(zone));
    }

    @Override
    public ToolbarOptions getToolbarOptions() {
        return new ToolbarBell(I18nUtils.getTranslatedResource(R.string.TR_ESTACIONAR));
    }

    private void checkConnection() {
        // Only shows a warning; the rest of onCreateView still runs and the screen loads without a
        // network.
        if (!NetworkUtils.isNetworkAvailable(getContext()))
            DialogUtils.showDialog(getContext(), I18nUtils.getTranslatedResource(R.string.TR_ESTA_APLICACION_REQUIERE_CONEXION_A_INTERENET_PARA_SU_CORRECTO_FUNCIONAMIENTO));
    }

    /**
     * Compares each stored ticket's end time with the server time passed in; the first one still
     * running is opened by its oid and the loop stops. For example, at a server time of 10:00 a
     * ticket ending 10:30 is found, one ending 9:45 is skipped. When none is found, a callback
     * stored by onFinishLoading runs here. mFinishedLoading is set either way.
     */
    private void checkIfTicketExists(Long serverDateInMs) {
        mTicketFound = false;
        for (UserParkTicket ticket : UserParkTicketTable.getCurrent().findAll()) {
            if (ticket.getEndTime().after(new Date(serverDateInMs))) {
                Bundle bundle = new Bundle();
                bundle.putLong(DrawerFragment_ListActiveTickets.ARGS_KEY_TICKET_ID, ticket.getOid());
                replaceMeWithFragment(1, bundle);
                mTicketFound = true;
                break;
            }
        }
        if (!mTicketFound) {
            if (mOnFinishLoadingCallback != null) {
                mOnFinishLoadingCallback.run();
            }
        }
        mFinishedLoading = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with the subscribe in onResume, so city-change events reach this fragment only
        // while it is resumed.
        MoviltikNotificationManager.unsubscribeToCityChangedEvents(mOnCityChangedNotification);
    }

    @Override
    public void onResume() {
        super.onResume();

        if (sHasATicketFinished && StarEvaluationTable.shouldShowRateDialog()) {
            mDialogRateApp.show();
        }
        MoviltikNotificationManager.subscribeToCityChangedEvents(mOnCityChangedNotification);
        // The active-ticket check is skipped only when ARGS_ADDITIONAL_PARKING is true; with no
        // arguments or no such key the value is false and the check runs.
        if (!Optional.ofNullable(getArguments()).map(bundle -> bundle.getBoolean(ARGS_ADDITIONAL_PARKING)).map(aBoolean -> aBoolean).orElse(false)) {
            checkIfTicketExists(MoviltikApplication.getServerTimeInMS());
        }
        if (LoginUtils.getCurrentUserVehicleId() == -1) {
            // With no stored vehicle id (-1), the first unparked vehicle becomes the current one;
            // if there is none, the label shows the "no vehicle selected" text.
            Optional.ofNullable(UserVehicleTable.getFirstUnparkedVehicle()).ifPresentOrElse(vehicle -> LoginUtils.saveCurrentUserVehicleId(vehicle.getOid()), () -> mTextSelectedVehicle.setText(I18nUtils.getTranslatedResource(R.string.TR_NINGUN_VEHICULO_SELECCIONADO)));
        }
        // The id is read again so that a vehicle saved just above is shown at once; the label
        // reads plate then name, e.g. "1234ABC Car".
        if (LoginUtils.getCurrentUserVehicleId() != -1) {
            UserVehicle vehicle = UserVehicleTable.getCurrent().findOneWithColumn(UserVehicleTable.getCurrent().columnOid, LoginUtils.getCurrentUserVehicleId());
            if (vehicle != null) {
                mTextSelectedVehicle.setText(MessageFormat.format("{0} {1}", vehicle.getLicplate(), vehicle.getName()));
            }
        }
        // With no vehicles at all, both pager and indicator are forced back to the map page.
        if (UserVehicleTable.getCurrent().findAll().isEmpty()) {
            mViewPager.setCurrentItem(0);
            mPagerIndicator.setCurrentTab(0);
        }

    }

    private void initButtons() {
        mButtonChoseCar.setOnClickListener(view -> {
            startActivityChoseCar();
            TrackerManager.getInstance().trackEvent("PARK", "PARK_CHOSE_VEHICLE", "");
        });
    }

    private void startActivityChoseCar() {
        ChoseVehicleActivity.startForResult(this);
        getActivity().overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Prices are reloaded only when the chooser returns RESULT_OK and the ticket tab is
        // showing.
        if (requestCode == ChoseVehicleActivity.REQUEST_CODE && resultCode == Activity.RESULT_OK && mPagerIndicator.getCurrentItemPosition() == 1) {
            if (mTicketFragment != null)
                mTicketFragment.loadTablePrices();
        }
    }

    private void initViewPager() {
        // The map fragment receives the additional-parking flag, false when there are no
        // arguments. Pages are added map then ticket, so page indices 0 and 1 match the first two
        // tabs; the third tab has no page.
        mMapFragment = MapViewFragment.newInstance(Optional.ofNullable(getArguments()).map(bundle -> bundle.getBoolean(ARGS_ADDITIONAL_PARKING)).orElse(false));
        mTicketFragment = TicketViewFragment.newInstance(this);
        mMapFragment.setParkContext(this);
        mTicketFragment.setParkContext(this);
        this.mFragmentPagerAdapter = new MoviltikFragmentPagerAdapter(getChildFragmentManager());
        mViewPager.setAdapter(mFragmentPagerAdapter);
        this.mFragmentPagerAdapter.addFragment(mMapFragment);
        this.mFragmentPagerAdapter.addFragment(mTicketFragment);
        this.mFragmentPagerAdapter.notifyDataSetChanged();

        TrackerManager.getInstance().trackScreen("PARK_TAB_PLACE");
    }

    private void initTabs() {
        mTabPlace.setImgResource(R.drawable.ic_map_marker_white);
        mTabPlace.setTabClickListener(view -> {
            onTabClicked(0);
            TrackerManager.getInstance().trackEvent("PARK", "PARK_PLACE_TAB", "");
        });

        mTabTicket.setImgResource(R.drawable.ic_ticket_white);
        mTabTicket.setTabClickListener(view -> {
            onTabClicked(1);
            TrackerManager.getInstance().trackEvent("PARK", "PARK_TICKET_TAB", "");
        });

        mTabUndoComplaint.setImgResource(R.drawable.ic_alert_white);
        mTabUndoComplaint.setTabClickListener(view -> {
            // Guards against the fragment being detached, when there is no activity to start from.
            if (getActivity() == null) return;

            getActivity().startActivity(new Intent(getActivity(), ComplaintsActivity.class));
            getActivity().overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left);
        });

        mPagerIndicator.addTab(mTabPlace);
        mPagerIndicator.addTab(mTabTicket);
        mPagerIndicator.addTab(mTabUndoComplaint);
    }

    /**
     * Tab 0 is selected directly, and the position check below then returns. For tab 1: with no
     * zones a position warning is shown; with several zones the selector opens and its result
     * changes the tab; with exactly one zone, the address, vehicle and marker checks must all
     * pass. For example, tab 1 with zones [A, B] only opens the selector.
     */
    private void onTabClicked(int tabID) {
        if (tabID == 0) {
            changeTab(0);
        }
        // Clicking the tab that is already showing does nothing further.
        if (mPagerIndicator.getCurrentItemPosition() == tabID) {
            return;
        }
        if (isAddressInvalid()) {
            DialogUtils.showDialog(getContext(), I18nUtils.getTranslatedResource(R.string.TR_ES_NECESARIO_TENER_UNA_POSICION));
        } else if (getZoneList().size() > 1) {
            showDialogZoneSelector();
        } else {
            if (isAddressLoading())
                return;

            if (!isThereAnyVehicleSelected()) {
                DialogUtils.showDialog(getContext(), dialogInterface -> startActivityChoseCar(), I18nUtils.getTranslatedResource(R.string.TR_SIN_VEHICULOS_PARA_ESTACIONAR));
            } else if (!isTheMapMarkerInsideParkingZone()) {
                DialogUtils.showDialog(getContext(), I18nUtils.getTranslatedResource(R.string.TR_ES_NECESARIO_TENER_UNA_POSICION));
            } else
                changeTab(tabID);
        }
    }

    /**
     * True when the map fragment or its park context is missing, or when that context reports a
     * null zone list.
     */
    private boolean isAddressLoading() {
        return Optional.ofNullable(mMapFragment)
                .map(MapViewFragment::getParkContext)
                .map(IParkContext::getZoneList)
                .map(Objects::isNull)
                .orElse(true);
    }

    private boolean isTheMapMarkerInsideParkingZone() {
        // Requires a zone list and an address that is not the "loading location" text; a null
        // address is turned into a string first, so it never throws here.
        return mZoneList != null && !StringUtils.getStringNullSafe(mAddress).equals(I18nUtils.getTranslatedResource(R.string.TR_CARGANDO_LOCALIZACION));
    }

    private boolean isThereAnyVehicleSelected() {
        // -1 is the same "no vehicle stored" value that onResume checks.
        return LoginUtils.getCurrentUserVehicleId() != -1;
    }

    private void initTranslations() {
        mTabTicket.setText(I18nUtils.getTranslatedResource(R.string.TR_TICKET));
        mTabPlace.setText(I18nUtils.getTranslatedResource(R.string.TR_LUGAR));
        mTabUndoComplaint.setText(I18nUtils.getTranslatedResource(R.string.TR_ANULACION_DENUNCIAS));
    }

    private void initFonts() {
        Typeface typeface = FontUtils.getInstance().getMontserratRegularTypeface();
        mTextSelectedVehicle.setTypeface(typeface);
        mTabPlace.setTextTypeface(typeface);
        mTabUndoComplaint.setTextTypeface(typeface);
        mTabTicket.setTextTypeface(typeface);
    }

    private void initComponents() {
        mTextSelectedVehicle = findViewById(R.id.park_text_vehicle);
        mPagerIndicator = findViewById(R.id.park_viewpager_indicator);
        mButtonChoseCar = findViewById(R.id.park_area_button_chose_vehicle);
        mTabTicket = new MoviltikPagerIndicator.MoviltikTab();
        mViewPager = findViewById(R.id.park_viewpager);
        mTabPlace = new MoviltikPagerIndicator.MoviltikTab();
        mTabUndoComplaint = new MoviltikPagerIndicator.MoviltikTab();
    }

    @Override
    public LatLng getLocation() {
        return mLocation;
    }

    @Override
    public void saveLocation(LatLng location) {
        mLocation = location;
    }

    @Override
    public void setCurrentTabListener(ICurrentTabListener tabListener) {
        // Each call adds another page listener without removing earlier ones, so every registered
        // listener hears onTabChanged for each selected page.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                tabListener.onTabChanged(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public int getCurrentTab() {
        return mViewPager.getCurrentItem();
    }

    @Override
    public void showDialogZoneSelector() {
        // The dialog receives the current zone list, which is empty rather than null when no zones
        // are known.
        mDialogZoneSelector.withArgs(getZoneList()).show();
    }

    @Override
    public void changeTab(int tabID) {
        // The indicator and the pager are moved together so that the highlighted tab matches the
        // visible page.
        mPagerIndicator.setCurrentTab(tabID);
        mViewPager.setCurrentItem(tabID);
    }

    @Override
    public void setCurrentZone(List<Zone> zoneList) {
        // zoneList must not be null, as size() is called on it. A single zone is forwarded to the
        // ticket fragment at once; several zones wait for the selector; an empty list only clears
        // the choice.
        mZoneList = zoneList;
        if (zoneList.size() == 1) {
            notifyZoneChanged(zoneList.get(0));
        }
    }

    @Override
    public void saveAddress(String address) {
        this.mAddress = address;
    }

    @Override
    public List<Zone> getZoneList() {
        return Optional.ofNullable(mZoneList).orElse(Collections.emptyList());
    }

    @Override
    public String getAddress() {
        return mAddress;
    }

    private void showDialogPinGuardado() {
        mDialogUtils.showDialog(
                I18nUtils.getTranslatedResource(R.string.TR_PIN),
                I18nUtils.getTranslatedResource(R.string.TR_PIN_GUARDADO)
        );
    }

    @Override
    public void parkSuccess(UserParkTicket parkTicket) {
        // Closes the loading dialog opened by parkRequestSent, saves the ticket locally, then
        // opens destination 1 with the ticket's oid.
        dismissLoadingDialog();
        parkTicket.save();
        Bundle bundle = new Bundle();
        bundle.putLong(DrawerFragment_ListActiveTickets.ARGS_KEY_TICKET_ID, parkTicket.getOid());
        replaceMeWithFragment(1, bundle);
    }

    @Override
    public void parkFailed(Exception e) {
        showSimpleErrorDialog(e);
    }

    @Override
    public void parkRequestSent() {
        // Its matching dismissal is in parkSuccess.
        showLoadingDialog();
    }

    @Override
    public void onBackPressed() {
        // Back from page 1 or 2 returns to the map page instead of leaving the screen.
        boolean sentToComplaints = Optional.ofNullable(mViewPager)
                .map(ViewPager::getCurrentItem)
                .map(integer -> integer == 2 || integer == 1)
                .orElse(false);
        boolean comesFromReceipt = Optional.ofNullable(getArguments())
                .map(bundle -> bundle.getBoolean(ARGS_ADDITIONAL_PARKING))
                .orElse(false);
        if (sentToComplaints) {
            changeTab(0);
        } else if (comesFromReceipt) {
            // Opened with ARGS_ADDITIONAL_PARKING set, back goes to destination 1 instead of the
            // default handling.
            replaceMeWithFragment(1);
        } else
            super.onBackPressed();
    }

    /**
     * Runs the callback now if loading is done and no ticket was found. Otherwise it is stored,
     * replacing any earlier one, and checkIfTicketExists runs it only when it finds no running
     * ticket.
     */
    public void onFinishLoading(Runnable callback) {
        if (mFinishedLoading && !mTicketFound) {
            callback.run();
        } else
            this.mOnFinishLoadingCallback = callback;
    }

    /**
     * The address counts as invalid whenever no zones are known, i.e. before setCurrentZone or
     * after an empty list.
     */
    public boolean isAddressInvalid() {
        return getZoneList().isEmpty();
    }

    @Override
    public void onRateDialogDismissed(boolean solicited) {
        // A solicited rating shows the thanks dialog; any exception from creating or showing it is
        // caught and printed, so dismissing the rate dialog does not crash.
        if (solicited) {
            try {
                new ThanksForRatingDialog(mDialogRateApp.getContext()).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Callback that receives the zone a user has settled on, one zone per call.
     */
    public interface ZonesChangedListener {
        void onZoneChanged(Zone zone);
    }
}

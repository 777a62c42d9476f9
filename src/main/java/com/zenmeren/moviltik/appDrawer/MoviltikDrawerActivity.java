/*
 * Hosts the app's navigation drawer and keeps exactly one DrawerFragment at a time in the
 * drawer_area_fragment container, chosen by the FragmentId constants. onCreate binds the views and
 * menu buttons, picks the first section from the launching intent or the current city, commits it,
 * formats the toolbar and fills the drawer header with user and city data. Every later navigation
 * goes through replaceCurrentFragment, which asks the inner FragmentFactory for a new fragment,
 * moves toolbar formatting from the old fragment to the new one and refreshes which menu buttons
 * look selected. mCurrentFragmentId and mCurrentFragment are the shared state read by the buttons,
 * the location check, notification handling and back presses.
 */
package com.zenmeren.moviltik.appDrawer;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.IntDef;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.commons.utils.LogUtils;
import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.appSections.about.AboutFragment;
import com.zenmeren.moviltik.appSections.complaints.ComplaintsFragment;
import com.zenmeren.moviltik.appSections.configuration.ConfigurationFragment;
import com.zenmeren.moviltik.appSections.contact.ContactFragment;
import com.zenmeren.moviltik.appSections.currentCity.CitySelectorFragment;
import com.zenmeren.moviltik.appSections.currentCity.DialogChangeCity;
import com.zenmeren.moviltik.appSections.discountVouchers.FragmentDiscountVouchers;
import com.zenmeren.moviltik.appSections.electricCharge.ElectricChargeMapPointsFragment;
import com.zenmeren.moviltik.appSections.park.DrawerFragment_MapPark;
import com.zenmeren.moviltik.appSections.park.activeParking.DrawerFragment_ListActiveTickets;
import com.zenmeren.moviltik.appSections.profile.MyProfileFragment;
import com.zenmeren.moviltik.appSections.splash.SplashActivity;
import com.zenmeren.moviltik.appSections.ticketRecords.TicketRecordListFragment;
import com.zenmeren.moviltik.appSections.undergroundparking.FragmentDrawer_UndergroundParking;
import com.zenmeren.moviltik.appSections.undergroundparking.parkingInProgress.FragmentDrawer_ActiveUndergroundParking;
import com.zenmeren.moviltik.custom.baseActivities.DrawerFragment;
import com.zenmeren.moviltik.custom.baseActivities.IFragmentController;
import com.zenmeren.moviltik.custom.baseActivities.MoviltikBaseActivity;
import com.zenmeren.moviltik.custom.baseActivities.UpdatedBaseDialog;
import com.zenmeren.moviltik.model.City;
import com.zenmeren.moviltik.model.CityTable;
import com.zenmeren.moviltik.model.User;
import com.zenmeren.moviltik.model.UserNotification;
import com.zenmeren.moviltik.model.UserNotificationTable;
import com.zenmeren.moviltik.model.UserTable;
import com.zenmeren.moviltik.model.UserUndergroundParkingTicketTable;
import com.zenmeren.moviltik.notifications.MoviltikNotificationManager;
import com.zenmeren.moviltik.settings.AppSettings;
import com.zenmeren.moviltik.utils.AsyncDatabaseUtils;
import com.zenmeren.moviltik.utils.DialogUtils;
import com.zenmeren.moviltik.utils.LoginUtils;
import com.zenmeren.moviltik.utils.MoviltikLocationUtils;
import com.zenmeren.moviltik.utils.StringUtils;
import com.zenmeren.moviltik.utils.lambda.functionalInterfaces.FIParameterlessClickListener;
import com.zenmeren.moviltik.utils.lambda.functionalInterfaces.FIParameterlessConsumer;
import com.zenmeren.moviltik.webservices.newAsTasks.undergroundParkings.TaskGetUndergroundParkingTickets;
import com.squareup.picasso.Picasso;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import java9.util.Optional;
import java9.util.function.Predicate;

/**
 * Implements IFragmentController, so fragments built with this activity in their newInstance calls
 * can be given navigation, blanking and toolbar refresh through replaceCurrentFragment,
 * clearDrawing and reloadToolbar.
 */
public class MoviltikDrawerActivity extends MoviltikBaseActivity implements IFragmentController {

    /**
     * Bundle key under which onSaveInstanceState stores mCurrentFragmentId, read back by
     * onRestoreInstanceState to rebuild the same section.
     */
    private static final String STATE_FRAGMENT_ID = "STATE_FRAGMENT_ID";

    /**
     * A single empty Fragment committed by clearDrawing; being static, the same instance is used
     * on every call.
     */
    public static final Fragment BLANK_FRAGMENT = new Fragment();

    //BROADCAST OR NOTIFICATIONS
    public static final String ARGS_DRAWER_FIRST_FRAGMENT = "ARGS_DRAWER_FIRST_FRAGMENT";
    /**
     * Intent extra holding a notification oid; initArgs looks it up in UserNotificationTable and
     * passes the row to MoviltikNotificationManager.
     */
    public static final String ARGS_NOTIFICATION_ID = "ARGS_NOTIFICATION_ID";

    //FRAGMENT ID
    public static final int FRAGMENT_PARK = 0;
    /**
     * These ints are the switch keys in FragmentFactory and are also what gets saved under
     * STATE_FRAGMENT_ID, so renumbering one changes which section a restored activity shows.
     */
    public static final int FRAGMENT_UPDATE_PARK = 1;
    public static final int FRAGMENT_PROFILE = 2;
    public static final int FRAGMENT_COMPLAINTS = 3;
    public static final int FRAGMENT_CONTACT = 4;
    public static final int FRAGMENT_CONFIGURATION = 5;
    public static final int FRAGMENT_TICKET_LIST = 6;
    public static final int FRAGMENT_ABOUT = 7;
    public static final int FRAGMENT_CITY_SELECTOR = 8;
    public static final int FRAGMENT_UNDERGROUND_PARKING = 9;
    public static final int FRAGMENT_MAP_ELECTRIC_CHARGE = 10;
    public static final int FRAGMENT_DISCOUNT_VOUCHERS = 11;
    public static final int FRAGMENT_DISCOUNT_VOUCHERS_SHOP = 12;

    /**
     * The IntDef lets lint flag plain ints passed where a FragmentId is expected; SOURCE retention
     * means no check exists at runtime.
     */
    @IntDef({FRAGMENT_PARK, FRAGMENT_UPDATE_PARK, FRAGMENT_PROFILE, FRAGMENT_COMPLAINTS, FRAGMENT_CONTACT, FRAGMENT_CONFIGURATION,
            FRAGMENT_TICKET_LIST, FRAGMENT_ABOUT, FRAGMENT_CITY_SELECTOR, FRAGMENT_UNDERGROUND_PARKING, FRAGMENT_MAP_ELECTRIC_CHARGE,
            FRAGMENT_DISCOUNT_VOUCHERS, FRAGMENT_DISCOUNT_VOUCHERS_SHOP})
    @Retention(RetentionPolicy.SOURCE)
    public @interface FragmentId { }

    /**
     * Overwritten by initArgs before any fragment is shown; replaceCurrentFragment sets it before
     * building the new fragment, so updateDrawerButtons and checkIfLocationChanged always see the
     * section being shown.
     */
    @FragmentId
    private int mCurrentFragmentId = FRAGMENT_PARK;

    /* Logic */
    private DrawerFragment mCurrentFragment;
    /**
     * Created in initComponents, which has to run before initArgs because initArgs builds the
     * first fragment with it.
     */
    private FragmentFactory mFragmentFactory;

    /**
     * Set in onDestroy; replaceCurrentFragment returns at once when it is true, so late callbacks
     * such as the underground ticket task do not start transactions on a destroyed activity.
     */
    private boolean mIsDestroyed;

    /* Ui */
    private RelativeLayout mDrawerAreaFragment;
    private ImageView mToolbarBackground;
    private Toolbar mDrawerToolbar;
    private DrawerLayout mDrawerLayout;

    private View mButtonUndergroundParking;
    private View mButtonElectricRecharges;
    private View mButtonPaymentMethods;
    private View mButtonMyProfile;
    private View mButtonVehicles;
    private View mButtonParking;
    private View mButtonRecords;
    private View mButtonAbout;
    private View mButtonConfiguration;
    private View mButtonOtherCities;
    private View mButtonContactUs;
    private View mButtonLogOut;
    private TextView mTextUserName;
    private ImageView mImageUserProfilePhoto;
    private View mButtonDiscountVouchers;
    private View mButtonDiscountVouchersShop;
    private View mVCommercialGreenPoint;
    private View mTvCommercialText;
    /**
     * Built once in initDialogs and reused; checkIfLocationChanged loads a city oid into it
     * through withArgs before each show.
     */
    private UpdatedBaseDialog<Long, Void> mDialogChangeCity;


    /* LifeCycles */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_drawer);

        // Order matters: initComponents binds views and creates the factory, initButtons attaches
        // listeners to those views, initArgs picks mCurrentFragment, initFragment commits it and
        // initFragmentToolbar formats it; initBroadcastReceiver only creates the receiver, which
        // onResume registers.
        initComponents();
        initButtons();
        initArgs();
        initFragment();
        initFragmentToolbar();
        initDrawer();
        reloadData();
        initDialogs();
        initBroadcastReceiver();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Checked on every start, so a user who refused is asked again later, within the limits
        // the system itself puts on repeated prompts.
        checkForNotificationPermission();
    }

    /* Dialogs */
    private void initDialogs() {
        // The callback is tied to RESULT_OK only and posted with runOnUiThread, so onCityChanged,
        // which commits a fragment transaction, runs on the main thread whichever thread delivers
        // the result.
        mDialogChangeCity = new DialogChangeCity(this).onResult(Activity.RESULT_OK, ()
                -> runOnUiThread(this::onCityChanged));
    }

    private void onCityChanged() {
        // After a city change the park map is shown only when the new city's parking meters are
        // active; otherwise the underground parking section opens.
        if (hasCurrentCityParkingMeters())
            replaceCurrentFragment(FRAGMENT_PARK, null, false);
        else
            changeCurrentFragmentWithPublicParkings();
    }

    private void changeCurrentFragmentWithPublicParkings() {
        replaceCurrentFragment(FRAGMENT_UNDERGROUND_PARKING, null, false);
    }

    private boolean hasCurrentCityParkingMeters() {
        // A null current city or a null getActive both give an empty Optional, which becomes
        // false.
        return Optional.ofNullable(CityTable.getCurrentCity())
                .map(City::getActive)
                .orElse(false);
    }

    //Logic
    private BroadcastReceiver mBroadcastReceiver;

    private void initBroadcastReceiver() {
        // One receiver serves all three local actions; whatever the action, it reruns reloadData
        // to refresh name, photo, city label and menu visibility.
        mBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                reloadData();
            }
        };
    }

    @Override
    public void onResume(){
        super.onResume();
        // Registered in onResume and removed in onPause, so broadcasts only refresh the drawer
        // while the activity is in the foreground; the action strings must match exactly what
        // senders broadcast.
        LocalBroadcastManager.getInstance(this).registerReceiver(
                mBroadcastReceiver, new IntentFilter("INTENT_FILTER_USER_IMAGE_UPDATED")
        );
        LocalBroadcastManager.getInstance(this).registerReceiver(
                mBroadcastReceiver, new IntentFilter("INTENT_FILTER_USER_NAME_UPDATED")
        );
        LocalBroadcastManager.getInstance(this).registerReceiver(
                mBroadcastReceiver, new IntentFilter("INTENT_FILTER_CITY_CHANGED")
        );
        // Each resume looks up the device location again, which can offer the change-city dialog.
        checkLocationChanges();
    }

    /**
     * registerForActivityResult has to be called before the activity reaches STARTED, which is why
     * this is a field initializer rather than code in onStart; the result is only logged.
     */
    private final ActivityResultLauncher<String> requestNotificationsPermission = registerForActivityResult(
            new ActivityResultContracts.RequestPermission(), isGranted -> {
                LogUtils.d("notificationPermission result: " + isGranted);
    });

    private void checkForNotificationPermission() {
        // POST_NOTIFICATIONS is a runtime permission only from Android 13 (TIRAMISU), so older
        // versions skip the request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS)
                    != PackageManager.PERMISSION_GRANTED) {
                requestNotificationsPermission.launch(Manifest.permission.POST_NOTIFICATIONS);
            }
        }
    }
    
    /* ----- FOREGROUND ----- */
    private void checkLocationChanges() {
        // A found location goes to checkIfLocationChanged; failure is ignored through the noop
        // consumer.
        MoviltikLocationUtils.newLocationRequest(this,
                this::checkIfLocationChanged, FIParameterlessConsumer::noop, true)
                .tryToObtainMyLocation();
    }

    public void checkIfLocationChanged(Location location) {
        // Only while the park map is shown: if the location lies inside the perimeter of a city
        // other than the current one, the dialog gets that city's oid and is shown. Example:
        // current city A and the user inside B's perimeter gives a dialog for B; inside A or
        // outside every perimeter gives nothing.
        if (mCurrentFragmentId == FRAGMENT_PARK)
            Optional.ofNullable(CityTable.getCityWithLocationInPerimeter(location))
                    .filter(Not(City::isCurrentCity))
                    .map(City::getOid)
                    .map(mDialogChangeCity::withArgs)
                    .ifPresent(Dialog::show);
    }
    
    @Override
    public void onPause() {
        super.onPause();
        // One unregisterReceiver call removes the receiver from every filter it was registered
        // with.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mBroadcastReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mBroadcastReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mBroadcastReceiver);
    }

    private void reloadData() {
        // The name is set only when present, so a user without a name keeps whatever text the view
        // already shows.
        Optional.ofNullable(UserTable.getCurrentUser()).map(User::getName)
                .ifPresent(mTextUserName::setText);
        // The photo is loaded only for a non-empty icon URL; otherwise the image from the layout
        // stays.
        Optional.ofNullable(UserTable.getCurrentUser()).map(User::getIcon)
                .filter(Not(StringUtils::isEmpty))
                .ifPresent(this::updateUserPhoto);
        Optional.ofNullable(CityTable.getCurrentCity())
                .ifPresent(city -> {
                    if (!StringUtils.isEmpty(city.getName()))
                        mTextCity.setText(city.getName());

                    // The underground button follows getActiveUnderground, and if that section is
                    // on screen when the city loses it, the drawer switches to the park section.
                    mButtonUndergroundParking.setVisibility(city.getActiveUnderground() ? View.VISIBLE : View.GONE);

                    if (!city.getActiveUnderground() && mCurrentFragmentId == FRAGMENT_UNDERGROUND_PARKING)
                        replaceCurrentFragment(FRAGMENT_PARK, null, false);
                });

        // The parking button follows the same meter check used by onCityChanged, so a missing city
        // hides it.
        mButtonParking.setVisibility(hasCurrentCityParkingMeters() ? View.VISIBLE : View.GONE);

        // With vouchers enabled the plain vouchers button is always shown, while the shop button
        // and its green dot and label follow LoginUtils.isCommercialUserType; with vouchers
        // disabled only the plain button is hidden and the commercial views keep their layout
        // visibility.
        if (AppSettings.isDiscountVouchersSectionEnabled()) {
            // Only for commercial users
            mButtonDiscountVouchersShop.setVisibility(LoginUtils.isCommercialUserType(AppSettings.isMoviltikApp()) ? View.VISIBLE : View.GONE);
            mVCommercialGreenPoint.setVisibility(LoginUtils.isCommercialUserType(AppSettings.isMoviltikApp()) ? View.VISIBLE : View.GONE);
            mTvCommercialText.setVisibility(LoginUtils.isCommercialUserType(AppSettings.isMoviltikApp()) ? View.VISIBLE : View.GONE);

            mButtonDiscountVouchers.setVisibility(View.VISIBLE);
        } else {
            if (mButtonDiscountVouchers.getVisibility() == View.VISIBLE) mButtonDiscountVouchers.setVisibility(View.GONE);
        }
    }

    /**
     * Negates a predicate for use in Optional.filter; for example Not(StringUtils::isEmpty) keeps
     * only non-empty strings.
     */
    private <W> Predicate<W> Not(Predicate<W> predicate) {
        return item -> !predicate.test(item);
    }

    private void updateUserPhoto(String photoURL) {
        // Clears the tint list, or else the color filter, so the loaded photo shows in its own
        // colours; when both are set only the tint list is cleared in this call.
        if (mImageUserProfilePhoto.getImageTintList() != null)
            mImageUserProfilePhoto.setImageTintList(null);
        else if (mImageUserProfilePhoto.getColorFilter() != null)
            mImageUserProfilePhoto.clearColorFilter();

        // fit() scales the image to the view's bounds, so Picasso waits until the view has been
        // measured before loading.
        Picasso.get()
                .load(photoURL)
                .fit()
                .into(mImageUserProfilePhoto);
    }

    private void tryToLogOut() {
        // Only the accept button has an action: it logs out, starts SplashActivity and finishes
        // this activity so back does not return to the drawer.
        DialogUtils.showDialogWithAceptCancelButton(this,
                I18nUtils.getTranslatedResource(R.string.TR_CERRAR_SESION),
                I18nUtils.getTranslatedResource(R.string.TR_ESTA_SEGURO_QUE_DESEA_CERRAR_LA_SESION),
                (dialog, which) -> {
                    LoginUtils.logOut();
                    startActivity(new Intent(MoviltikDrawerActivity.this, SplashActivity.class));
                    finish();
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Read by replaceCurrentFragment to ignore navigation requested after this point.
        mIsDestroyed = true;
    }

    /* Initializers */
    private void initButtons() {
        // Fetches underground tickets before opening the section: on success they are stored
        // through overrideUndergroundTickets and the section opens only once that write finishes,
        // so FragmentFactory's isThereAnyTicketActive check sees the fresh tickets; on failure the
        // section opens on whatever tickets are stored and the error is shown.
        mButtonUndergroundParking.setOnClickListener(click ->
        {
            showLoadingDialog();
            new TaskGetUndergroundParkingTickets(true).onSuccess(tickets ->
                    AsyncDatabaseUtils.overrideUndergroundTickets(tickets).onFinish(() -> {
                        dismissLoadingDialog();
                        replaceCurrentFragment(FRAGMENT_UNDERGROUND_PARKING, null, false);
                    })).onFail(error -> {
                replaceCurrentFragment(FRAGMENT_UNDERGROUND_PARKING, null, false);
                showSimpleErrorMessage(error);
            }).execute();
        });
        mButtonElectricRecharges.setOnClickListener(click ->
                replaceCurrentFragment(FRAGMENT_MAP_ELECTRIC_CHARGE, null, false));
        // Payment methods, My Profile and Vehicles all open FRAGMENT_PROFILE, differing only in
        // the first-tab bundle, which updateDrawerButtons reads back to choose the highlighted
        // button.
        mButtonPaymentMethods.setOnClickListener(click -> replaceCurrentFragment(FRAGMENT_PROFILE,
                MyProfileFragment.ProfileFirstShownTab.FRAGMENT_PAYMENT_DATA.getBundle(), false));
        mButtonConfiguration.setOnClickListener(click ->
                replaceCurrentFragment(FRAGMENT_CONFIGURATION, null, false));
        mButtonOtherCities.setOnClickListener(click ->
                replaceCurrentFragment(FRAGMENT_CITY_SELECTOR, null, false));
        mButtonContactUs.setOnClickListener(click ->
                replaceCurrentFragment(FRAGMENT_CONTACT, null, false));
        mButtonMyProfile.setOnClickListener(click -> replaceCurrentFragment(FRAGMENT_PROFILE,
                MyProfileFragment.ProfileFirstShownTab.FRAGMENT_CONTACT.getBundle(), false));
        mButtonVehicles.setOnClickListener(click ->
                replaceCurrentFragment(FRAGMENT_PROFILE,
                MyProfileFragment.ProfileFirstShownTab.FRAGMENT_VEHICLES.getBundle(), false));
        mButtonRecords.setOnClickListener(click ->
                replaceCurrentFragment(FRAGMENT_TICKET_LIST, null, false));
        mButtonParking.setOnClickListener(click ->
                replaceCurrentFragment(FRAGMENT_PARK, null, false));
        mButtonAbout.setOnClickListener(click ->
                replaceCurrentFragment(FRAGMENT_ABOUT, null, false));
        mButtonDiscountVouchers.setOnClickListener(click ->
                replaceCurrentFragment(FRAGMENT_DISCOUNT_VOUCHERS, null, false));
        mButtonDiscountVouchersShop.setOnClickListener(click ->
                replaceCurrentFragment(FRAGMENT_DISCOUNT_VOUCHERS_SHOP, null, false));
        // The cast tells the compiler which functional interface the no-argument method reference
        // implements.
        mButtonLogOut.setOnClickListener((FIParameterlessClickListener) this::tryToLogOut);

        // Runs while mCurrentFragment is still null; the Optional.ofNullable guards in
        // updateDrawerButtons keep that from failing, and initFragment calls it again once the
        // first fragment exists.
        updateDrawerButtons();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        // Rebuilds the saved section with an empty bundle, so arguments such as the profile's
        // first tab are not restored.
        if (savedInstanceState.containsKey(STATE_FRAGMENT_ID))
            replaceCurrentFragment(savedInstanceState.getInt(STATE_FRAGMENT_ID),
                    new Bundle(), false);
    }

    /**
     * Builds a new fragment on each call; an id not matched by the switch falls through to the
     * park map. Complaints and contact always receive an empty bundle, and both voucher ids ignore
     * the given arguments and build their own.
     */
    private class FragmentFactory {

        public DrawerFragment getFragment(@FragmentId int fragmentId, Bundle arguments) {

            switch (fragmentId) {
                case FRAGMENT_UPDATE_PARK:
                    return DrawerFragment_ListActiveTickets.newInstance(MoviltikDrawerActivity.this, arguments);
                case FRAGMENT_TICKET_LIST:
                    return TicketRecordListFragment.newInstance(MoviltikDrawerActivity.this, arguments);
                case FRAGMENT_PROFILE:
                    return MyProfileFragment.newInstance(MoviltikDrawerActivity.this, arguments);
                case FRAGMENT_COMPLAINTS:
                    return ComplaintsFragment.newInstance(MoviltikDrawerActivity.this, new Bundle());
                case FRAGMENT_CONTACT:
                    return ContactFragment.newInstance(MoviltikDrawerActivity.this, new Bundle());
                case FRAGMENT_CONFIGURATION:
                    return ConfigurationFragment.newInstance(MoviltikDrawerActivity.this, arguments);
                case FRAGMENT_ABOUT:
                    return AboutFragment.newInstance(MoviltikDrawerActivity.this, arguments);
                case FRAGMENT_CITY_SELECTOR:
                    return CitySelectorFragment.newInstance(MoviltikDrawerActivity.this, arguments);
                case FRAGMENT_PARK:
                    return DrawerFragment_MapPark.newInstance(MoviltikDrawerActivity.this, arguments);
                case FRAGMENT_UNDERGROUND_PARKING:
                    // The underground id yields the active-parking fragment when any active ticket
                    // is stored, and the plain underground fragment otherwise.
                    if (UserUndergroundParkingTicketTable.isThereAnyTicketActive())
                        return FragmentDrawer_ActiveUndergroundParking.newInstance(MoviltikDrawerActivity.this, arguments);
                    else
                        return FragmentDrawer_UndergroundParking.newInstance(MoviltikDrawerActivity.this, arguments);
                case FRAGMENT_MAP_ELECTRIC_CHARGE:
                    return ElectricChargeMapPointsFragment.newInstance(MoviltikDrawerActivity.this, arguments);
                case FRAGMENT_DISCOUNT_VOUCHERS:
                    Bundle bundleFragmentDiscountVouchers = new Bundle();
                    // The same fragment class serves both voucher entries, told apart only by
                    // arg_type: 1 for the vouchers button, 2 for the shop button.
                    bundleFragmentDiscountVouchers.putInt("arg_type", 1);
                    return FragmentDiscountVouchers.Companion.newInstance(MoviltikDrawerActivity.this, bundleFragmentDiscountVouchers);
                case FRAGMENT_DISCOUNT_VOUCHERS_SHOP:
                    Bundle bundleFragmentDiscountVouchersShop = new Bundle();
                    bundleFragmentDiscountVouchersShop.putInt("arg_type", 2);
                    return FragmentDiscountVouchers.Companion.newInstance(MoviltikDrawerActivity.this, bundleFragmentDiscountVouchersShop);
            }
            // Fallback for ids the switch does not list.
            return DrawerFragment_MapPark.newInstance(MoviltikDrawerActivity.this, arguments);
        }

    };

    private void initDrawer() {
        // Links the toolbar's drawer icon to mDrawerLayout; syncState sets the icon to match
        // whether the drawer is open, and the listener animates it as the drawer slides.
        ActionBarDrawerToggle drawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout, mDrawerToolbar, R.string.ok, R.string.ok);
        // SRC_ATOP paints the arrow entirely in drawer_background_color while keeping its shape.
        drawerToggle.getDrawerArrowDrawable().setColorFilter(ContextCompat.getColor(this, R.color.drawer_background_color), PorterDuff.Mode.SRC_ATOP);
        drawerToggle.syncState();
        mDrawerLayout.addDrawerListener(drawerToggle);
    }

    private void initFragmentToolbar() {
        // Needs mCurrentFragment, so it has to follow initArgs.
        mCurrentFragment.getToolbarOptions().format(this, mDrawerToolbar, mToolbarBackground);
    }

    private void initFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.drawer_area_fragment, mCurrentFragment);
        // commitAllowingStateLoss does not throw after onSaveInstanceState; such a transaction may
        // be lost on restore, and the section is then rebuilt from STATE_FRAGMENT_ID.
        transaction.commitAllowingStateLoss();
        updateDrawerButtons();
    }

    private void initArgs() {

        // The extra, when present, wins and is not checked against the city here. Without it:
        // current city active gives FRAGMENT_PARK; inactive, null active or no current city gives
        // FRAGMENT_UNDERGROUND_PARKING.
        mCurrentFragmentId = this.getIntent().getIntExtra(ARGS_DRAWER_FIRST_FRAGMENT,
                Optional.ofNullable(CityTable.getCurrentCity()).map(City::getActive)
                        .filter(Boolean::booleanValue).map(active -> FRAGMENT_PARK)
                        .orElse(FRAGMENT_UNDERGROUND_PARKING));
        mCurrentFragment = mFragmentFactory.getFragment(mCurrentFragmentId, new Bundle());

        if (getIntent().hasExtra(ARGS_NOTIFICATION_ID)) {
            // Long.MIN_VALUE is only the default when the extra holds no long; a lookup that finds
            // no row skips handling.
            UserNotification notification = UserNotificationTable.getCurrent().findOneWithColumn(
                    UserNotificationTable.getCurrent().columnOid, getIntent().getLongExtra(
                            ARGS_NOTIFICATION_ID, Long.MIN_VALUE)
            );

            if (notification != null) {
                // The type is overwritten to "txt" before the manager handles the notification.
                notification.setNotificationType("txt");
                MoviltikNotificationManager.newInstance().manageNotification(this, notification, false);
            }
        }
    }

    private void initComponents() {
        mDrawerAreaFragment = findViewById(R.id.drawer_area_fragment);
        mToolbarBackground = findViewById(R.id.drawer_toolbar_background);
        mDrawerToolbar = findViewById(R.id.drawer_toolbar);
        mDrawerLayout = findViewById(R.id.drawer_layout);

        // Must exist before initArgs, which builds the first fragment with it.
        mFragmentFactory = new FragmentFactory();

        mButtonUndergroundParking = findViewById(R.id.drawer_button_underground_parking);
        mButtonElectricRecharges = findViewById(R.id.drawer_button_map_electric_charge);
        mImageUserProfilePhoto = findViewById(R.id.drawer_icon_profile_photo);
        mButtonPaymentMethods = findViewById(R.id.drawer_button_payment_methods);
        mButtonConfiguration = findViewById(R.id.drawer_button_configuration);
        mButtonOtherCities = findViewById(R.id.drawer_text_label_other_cities);
        mButtonContactUs = findViewById(R.id.drawer_button_contact_us);
        mButtonMyProfile = findViewById(R.id.drawer_button_my_profile);
        mButtonVehicles = findViewById(R.id.drawer_button_vehicles);
        mButtonParking = findViewById(R.id.drawer_button_parking);
        mButtonRecords = findViewById(R.id.drawer_button_records);
        mButtonLogOut = findViewById(R.id.drawer_button_log_out);
        mTextUserName = findViewById(R.id.drawer_text_user_name);
        mButtonAbout = findViewById(R.id.drawer_button_about);
        mTextCity = findViewById(R.id.drawer_text_city);
        mVCommercialGreenPoint = findViewById(R.id.v_drawer_commercial_point);
        mTvCommercialText = findViewById(R.id.tv_drawer_commercial);
        mButtonDiscountVouchersShop = findViewById(R.id.ll_drawer_discount_vouchers_shop);
        mButtonDiscountVouchers = findViewById(R.id.ll_drawer_discount_vouchers);

        // Shown only when the electrical vehicles section is enabled; otherwise the layout's own
        // visibility stays.
        if (AppSettings.isElectricalVehiclesSectionEnabled()) mButtonElectricRecharges.setVisibility(View.VISIBLE);
    }

    /* Utils */
    /**
     * Substitución del fragment activo. Solo se añade a la pila del backstack si el parametro
     * addToStack es true.
     */
    @Override
    public void replaceCurrentFragment(@FragmentId int fragmentId, Bundle arguments, boolean addToStack) {
        // After onDestroy nothing is replaced, so late callbacks are dropped.
        if (mIsDestroyed) return;

        // Park requested for a city whose meters are off redirects to underground with the same
        // arguments and stack flag. Unlike hasCurrentCityParkingMeters, this only triggers when
        // getActive is false: with no current city, or a null getActive, the park map is shown.
        if (fragmentId == FRAGMENT_PARK && Optional.ofNullable(CityTable.getCurrentCity())
                .map(City::getActive).map(active -> !active).orElse(false)) {
            replaceCurrentFragment(FRAGMENT_UNDERGROUND_PARKING, arguments, addToStack);
            return;
        }

        // When leaving an underground fragment, the new fragment's arguments get
        // ARGS_SHOULD_RETURN_TO_UNDERGROUND_PARKING set to true, creating a bundle if none was
        // given; this includes replacing one underground fragment with another.
        if (mCurrentFragment instanceof FragmentDrawer_ActiveUndergroundParking
            || mCurrentFragment instanceof FragmentDrawer_UndergroundParking) {
            if (arguments == null) arguments = new Bundle();
            arguments.putBoolean("ARGS_SHOULD_RETURN_TO_UNDERGROUND_PARKING", true);
        }

        mCurrentFragmentId = fragmentId;

        // The old fragment's toolbar formatting is undone and it is told it was replaced before
        // the new fragment exists, so the new one formats a cleared toolbar.
        mCurrentFragment.getToolbarOptions().deFormat(mDrawerToolbar);
        mCurrentFragment.onReplaced();

        mCurrentFragment = mFragmentFactory.getFragment(mCurrentFragmentId, arguments);

        // Decides whether the content container sits below the toolbar or under it, from the new
        // fragment's toolbar options.
        if (mCurrentFragment.getToolbarOptions().isAbove()) putToolbarAbove();
        else putToolbarOn();

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.drawer_area_fragment, mCurrentFragment);

        // Only with addToStack does back return to the previous section through the fragment
        // manager; every call in this class passes false.
        if (addToStack) transaction.addToBackStack(null);

        transaction.commitAllowingStateLoss();

        // Formatting runs straight after commit, without waiting for the transaction to execute,
        // so the toolbar changes immediately.
        mCurrentFragment.getToolbarOptions().format(this, mDrawerToolbar, mToolbarBackground);
        updateDrawerButtons();

        // Closes the drawer so picking an entry also dismisses the menu.
        mDrawerLayout.closeDrawers();
    }

    private void updateDrawerButtons() {
        // Highlights the button matching mCurrentFragmentId; My Profile is highlighted for any
        // profile tab, while payment methods and vehicles also need a matching
        // ARG_FIRST_SHOWN_TAB.
        mButtonUndergroundParking.setSelected(mCurrentFragmentId == FRAGMENT_UNDERGROUND_PARKING);
        mButtonElectricRecharges.setSelected(mCurrentFragmentId == FRAGMENT_MAP_ELECTRIC_CHARGE);
        // When the profile fragment's arguments hold FRAGMENT_VEHICLES under ARG_FIRST_SHOWN_TAB,
        // My Profile and Vehicles are selected and payment methods is not; missing arguments give
        // false.
        mButtonPaymentMethods.setSelected(mCurrentFragmentId == FRAGMENT_PROFILE &&
                Optional.ofNullable(mCurrentFragment).map(Fragment::getArguments)
                .map(args -> args.getSerializable("ARG_FIRST_SHOWN_TAB"))
                .map(MyProfileFragment.ProfileFirstShownTab.FRAGMENT_PAYMENT_DATA::equals)
                .orElse(false));
        mButtonConfiguration.setSelected(mCurrentFragmentId == FRAGMENT_CONFIGURATION);
        mButtonOtherCities.setSelected(mCurrentFragmentId == FRAGMENT_CITY_SELECTOR);
        mButtonContactUs.setSelected(mCurrentFragmentId == FRAGMENT_CONTACT);
        mButtonMyProfile.setSelected(mCurrentFragmentId == FRAGMENT_PROFILE);
        mButtonVehicles.setSelected(mCurrentFragmentId == FRAGMENT_PROFILE &&
                Optional.ofNullable(mCurrentFragment).map(Fragment::getArguments)
                .map(args -> args.getSerializable("ARG_FIRST_SHOWN_TAB"))
                .map(MyProfileFragment.ProfileFirstShownTab.FRAGMENT_VEHICLES::equals)
                .orElse(false));
        mButtonRecords.setSelected(mCurrentFragmentId == FRAGMENT_TICKET_LIST);
        mButtonParking.setSelected(mCurrentFragmentId == FRAGMENT_PARK);
        mButtonAbout.setSelected(mCurrentFragmentId == FRAGMENT_ABOUT);
        mButtonDiscountVouchers.setSelected(mCurrentFragmentId == FRAGMENT_DISCOUNT_VOUCHERS);
        mButtonDiscountVouchersShop.setSelected(mCurrentFragmentId == FRAGMENT_DISCOUNT_VOUCHERS_SHOP);
    }

    private void putToolbarOn() {
        RelativeLayout.LayoutParams drawerAreaLayoutParams = (RelativeLayout.LayoutParams)
                mDrawerAreaFragment.getLayoutParams();
        // An anchor of 0 removes the BELOW rule, letting the container start at the top of its
        // parent, under the toolbar.
        drawerAreaLayoutParams.addRule(RelativeLayout.BELOW, 0);
    }

    private void putToolbarAbove() {
        RelativeLayout.LayoutParams drawerAreaLayoutParams = (RelativeLayout.LayoutParams)
                mDrawerAreaFragment.getLayoutParams();
        // Anchors the container below drawer_area_toolbar so the content starts where the toolbar
        // ends.
        drawerAreaLayoutParams.addRule(RelativeLayout.BELOW, R.id.drawer_area_toolbar);
    }

    @Override
    public void clearDrawing() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Blanks the content area without touching mCurrentFragment or mCurrentFragmentId, so back
        // presses, the toolbar and the saved section still refer to the previous fragment.
        transaction.replace(R.id.drawer_area_fragment, BLANK_FRAGMENT);
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void reloadToolbar() {
        // Same toolbar steps as replaceCurrentFragment, applied to the current fragment after its
        // toolbar options change.
        mCurrentFragment.getToolbarOptions().deFormat(mDrawerToolbar);

        if (mCurrentFragment.getToolbarOptions().isAbove()) putToolbarAbove();
        else putToolbarOn();

        mCurrentFragment.getToolbarOptions().format(this, mDrawerToolbar, mToolbarBackground);
    }

    /**
     * Bound in initComponents and filled with the current city's name by reloadData.
     */
    private TextView mTextCity;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // workaround for Android bug 19917
        outState.putString("WORKAROUND_FOR_BUG_19917_KEY", "WORKAROUND_FOR_BUG_19917_VALUE");

        // Saved before calling super so the id is in the state passed on to the framework.
        outState.putInt(STATE_FRAGMENT_ID, mCurrentFragmentId);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void manageNotification(UserNotification notification) {
        // The shared manager handles the notification first, then the current fragment, if any,
        // also receives it.
        MoviltikNotificationManager.newInstance().manageNotification(this, notification);
        Optional.ofNullable(mCurrentFragment).ifPresent(fragment
                -> fragment.manageNotification(notification));
    }

    @Override
    public void onBackPressed() {
        // Back is handed wholly to the fragment; this method does not call super, so the activity
        // neither pops the back stack nor finishes on its own.
        mCurrentFragment.onBackPressed();
    }

    @Override
    public Activity getActivity() {
        // Lets IFragmentController users reach the activity as a plain Activity.
        return this;
    }
}

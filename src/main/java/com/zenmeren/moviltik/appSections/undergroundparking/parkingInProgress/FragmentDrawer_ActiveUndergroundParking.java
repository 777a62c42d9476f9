/*
 * Shows the user's active underground parking ticket and lets them apply discount vouchers to it.
 * On view creation it binds the views, wires the buttons, then reads the active ticket from the
 * local ticket table into the labels and the more-info dialog. Each resume rebuilds the toolbar,
 * fetches the user's vouchers, keeps those matching the ticket's city and redraws the discount
 * area. Chosen voucher codes go to the server, and the ticket it returns replaces the held one
 * before the discount area is redrawn again. Some notifications re-download the tickets, overwrite
 * them locally and then swap this fragment for another.
 */
package com.zenmeren.moviltik.appSections.undergroundparking.parkingInProgress;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.moviltik.MoviltikApplicationCache;
import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.appSections.park.sectionTabTicket.dialogs.DialogAvailableDiscountVouchers;
import com.zenmeren.moviltik.appSections.qrScan.QrScanActivity;
import com.zenmeren.moviltik.appSections.undergroundparking.undergroundBonos.Dialog_UndergroundBonosNowAvailable;
import com.zenmeren.moviltik.appSections.undergroundparking.undergroundParkingDetails.Activity_UndergroundParkingDetails;
import com.zenmeren.moviltik.custom.baseActivities.DrawerFragment;
import com.zenmeren.moviltik.custom.baseActivities.IFragmentController;
import com.zenmeren.moviltik.custom.toolbars.ToolbarBell;
import com.zenmeren.moviltik.custom.toolbars.ToolbarBellWithTicket;
import com.zenmeren.moviltik.custom.toolbars.ToolbarOptions;
import com.zenmeren.moviltik.custom.toolbars.ToolbarQRScan;
import com.zenmeren.moviltik.model.BaseUserNotification;
import com.zenmeren.moviltik.model.City;
import com.zenmeren.moviltik.model.CityTable;
import com.zenmeren.moviltik.model.IDiscountVoucher;
import com.zenmeren.moviltik.model.UserDiscountVoucher;
import com.zenmeren.moviltik.model.UserNotification;
import com.zenmeren.moviltik.model.UserUndergroundParkingTicket;
import com.zenmeren.moviltik.model.UserUndergroundParkingTicketTable;
import com.zenmeren.moviltik.model.UserVehicle;
import com.zenmeren.moviltik.settings.AppSettings;
import com.zenmeren.moviltik.utils.AsyncDatabaseUtils;
import com.zenmeren.moviltik.utils.DialogUtils;
import com.zenmeren.moviltik.utils.StaticResources;
import com.zenmeren.moviltik.webservices.newAsTasks.discountVouchers.TaskGetDiscountsUserList;
import com.zenmeren.moviltik.webservices.newAsTasks.undergroundParkings.TaskAssociateDiscountCodeUndergroundParkTicket;
import com.zenmeren.moviltik.webservices.newAsTasks.undergroundParkings.TaskGetUndergroundParkingTickets;

import java.util.ArrayList;

import java9.util.Optional;
import java9.util.function.Consumer;

public class FragmentDrawer_ActiveUndergroundParking extends DrawerFragment {

    private TextView mTextDate;
    /**
     * Loaded in initData and replaced by the server's copy after a discount is applied; the click
     * listeners read it at click time, so they always use the latest copy.
     */
    private UserUndergroundParkingTicket mActiveTicket;

    /**
     * Created only when an active ticket exists, so it stays null if initData returns early.
     */
    private Dialog_ActiveUndergroundParking mDialogMoreInfo;
    private BroadcastReceiver mBroadcastReceiver;

    private TextView mButtonAvailableTariffs;
    private TextView mTextVehicleLicPlate;
    private TextView mTextVehicleModel;
    private TextView mTextParkingName;
    private TextView mTextParkingPlace;
    private TextView mButtonMoreInfo;
    private TextView mTvDiscountAmountApplied;
    private View mLlDiscountInfo;
    private View mLlApplyDiscount;
    private View mLlPeatonalAccess;

    /**
     * Vouchers usable on the active ticket, rebuilt on every resume; when it is empty, the
     * apply-discount row is hidden and tapping it does nothing.
     */
    private ArrayList<IDiscountVoucher> mDiscountVouchers = new ArrayList<>();

    /**
     * Arguments and controller are set on the new instance before it is attached, so they are
     * available when its views are built.
     */
    public static FragmentDrawer_ActiveUndergroundParking newInstance(IFragmentController controller, Bundle args) {
        FragmentDrawer_ActiveUndergroundParking newInstance = new FragmentDrawer_ActiveUndergroundParking();
        newInstance.setArguments(args);
        newInstance.setFragmentController(controller);
        return newInstance;
    }

    @Override @NonNull public ToolbarOptions getToolbarOptions() {
        // Moviltik builds show a bell toolbar, with the ticket variant only when the bonos section
        // is enabled; all other builds get a QR-scan toolbar that is given this fragment.
        if(AppSettings.isMoviltikApp()) {
            return MoviltikApplicationCache.getInstance().isBonosSectionEnabled() ?
                    new ToolbarBellWithTicket(I18nUtils.getTranslatedResource(R.string.TR_PARKING)) :
                    new ToolbarBell(I18nUtils.getTranslatedResource(R.string.TR_PARKING));
        }else{
            return new ToolbarQRScan(com.zenmeren.moviltik.utils.I18nUtils.getTranslatedResource(R.string.TR_PARKING), this);
        }
    }

    @Override
    @LayoutRes
    public int getLayoutResource() { return R.layout.fragment_active_underground_parking; }

    @Override
    protected void onCreateView(Bundle savedInstanceState) {
        // initComponents must run first because the button setup and data loading use the views it
        // looks up; initData must run before any resume-driven discount redraw, since that redraw
        // uses the dialog it creates.
        initComponents();
        initButtons();
        initData();
        initEventListener();
    }

    private void checkIfBonoSectionIsNowActive() {
        if(!AppSettings.isMoviltikApp())
            return;

        // The flag is cleared right after the check, so the announcement shows at most once each
        // time the flag is set; non-Moviltik builds return above and leave the flag untouched.
        if(MoviltikApplicationCache.getInstance().shouldShowBonosNewSectionDialog())
            new Dialog_UndergroundBonosNowAvailable(getContext()).show();

        MoviltikApplicationCache.getInstance().setShouldShowBonosNewSectionDialog(false);
    }

    private void initData() {
        mActiveTicket = UserUndergroundParkingTicketTable.getActiveParkingTicket();
        // Without an active ticket, only an error dialog appears; the labels keep their layout
        // values and the more-info dialog is never created.
        if (mActiveTicket == null) {
            DialogUtils.showDialog(getContext(),
                    I18nUtils.getTranslatedResource(R.string.TR_ERROR),
                    I18nUtils.getTranslatedResource(R.string.TR_ERROR_INESPERADO));
            return;
        }

        initMoreInfoDialog();
        mTextDate.setText(StaticResources.FORMAT_DATE_DASH_HOUR_H.format(mActiveTicket.getStartTime()));
        mTextParkingName.setText(mActiveTicket.getUndergroundParking().getName());
        mTextParkingPlace.setText(mActiveTicket.getUndergroundParking().getAddress());

        UserVehicle vehicle;
        // A ticket may have no vehicle; in that case the plate and model labels keep their layout
        // text.
        if((vehicle = mActiveTicket.getUserVehicle()) != null){
            mTextVehicleLicPlate.setText(vehicle.getLicplate());
            mTextVehicleModel.setText(vehicle.getName());
        }
    }

    @Override
    public void manageNotification(UserNotification notification) {
        // Only notifications of the two underground types cause a reload; the loading dialog is
        // dismissed only after the local overwrite finishes and the fragment has been replaced.
        if(isUndergroundNotification(notification)) {
            showLoadingDialog();
            new TaskGetUndergroundParkingTickets(true)
                    .onSuccess(undergroundTickets -> AsyncDatabaseUtils.overrideUndergroundTickets(undergroundTickets)
                            .onFinish(() -> {
                                replaceMeWithFragment(9);
                                dismissLoadingDialog();
                            }))
                    .execute();
        }
    }

    private boolean isUndergroundNotification(UserNotification notification){
        // A null notification or a null type gives false here, so the caller ignores it instead of
        // failing.
        String notificationType = Optional.ofNullable(notification).map(BaseUserNotification::getNotificationType).orElse(null);
        return Optional.ofNullable(notificationType).map(type -> "ups".equals(type) || "upf".equals(type)).orElse(false);
    }

    private void initEventListener() {
        mBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                showLoadingDialog();
                new TaskGetUndergroundParkingTickets(true)
                        .onSuccess(undergroundTickets -> {
                            AsyncDatabaseUtils.overrideUndergroundTickets(undergroundTickets)
                                    .onFinish(() -> replaceMeWithFragment(9));
                            dismissLoadingDialog();
                        })
                        .execute();
            }
        };
    }

    private void initMoreInfoDialog() {
        // A RESULT_OK from the dialog replaces this fragment, the same switch the notification
        // reload makes.
        mDialogMoreInfo = (Dialog_ActiveUndergroundParking) new Dialog_ActiveUndergroundParking(getContext(), mActiveTicket)
                .onResult(Activity.RESULT_OK, () -> replaceMeWithFragment(9));
    }

    private void initButtons() {
        mButtonMoreInfo.setOnClickListener(v -> mDialogMoreInfo.show());
        mButtonAvailableTariffs.setOnClickListener(v -> Activity_UndergroundParkingDetails.startActivity(getContext(), mActiveTicket.getUndergroundParkingId()));
    }

    @Override
    public void onResume() {
        super.onResume();
        reloadToolbar();
        // Vouchers are fetched again on every resume, so the discount area matches the server each
        // time the screen returns.
        loadUserDiscountVouchers();
        checkIfBonoSectionIsNowActive();
    }

    private void loadUserDiscountVouchers(){
        new TaskGetDiscountsUserList(true)
                .onSuccess(discountVouchers -> {
                    // The request can finish after initData found no ticket; returning here keeps
                    // initDiscounts from using a null ticket and a dialog that was never created.
                    if (mActiveTicket == null)
                        return;
                    mDiscountVouchers.clear();
                    // Vouchers are matched by the city id of their discount. For example, with a
                    // ticket in city 5 and vouchers for cities 5 and 7, only the city-5 voucher is
                    // kept. A ticket without a city keeps every voucher in the Vilanova build and
                    // none in any other build.
                    if(mActiveTicket.getCityId() != null) {
                        for (UserDiscountVoucher discountVoucher : discountVouchers) {
                            if (discountVoucher.getDiscount().getCityId().equals(mActiveTicket.getCityId()))
                                mDiscountVouchers.add(discountVoucher);
                        }
                    }else if(AppSettings.isVilanovaApp()){
                        mDiscountVouchers.addAll(discountVouchers);
                    }

                    initDiscounts();
                })
                .execute();
    }

    /**
     * Redraws the discount area from mActiveTicket and mDiscountVouchers. It is called after each
     * voucher load and after a discount is applied, and it also passes the discount state on to
     * the more-info dialog.
     */
    private void initDiscounts() {
        String formattedDiscount = mActiveTicket.getDiscountAppliedFormatted();

        mLlDiscountInfo.setVisibility(mActiveTicket.hasDiscount() ? View.VISIBLE : View.GONE);
        mDialogMoreInfo.setHasDiscount(mActiveTicket.hasDiscount(), formattedDiscount);
        mTvDiscountAmountApplied.setText(formattedDiscount);
        mTvDiscountAmountApplied.setVisibility(mActiveTicket.hasDiscount() ? View.VISIBLE : View.GONE);

        City currentCity = CityTable.getCurrentCity();
        // Once a discount is applied, no further voucher can be offered, whatever vouchers are
        // held.
        if(mActiveTicket.hasDiscount() || mDiscountVouchers.isEmpty()) { // Already discounted or no vouchers available
            mLlApplyDiscount.setVisibility(View.GONE);
        }else if(!mActiveTicket.hasDiscount() || AppSettings.isVilanovaApp() || currentCity.getEnableDiscountsPass()) {
            mLlApplyDiscount.setVisibility(View.VISIBLE);
        }
    }

    private void initComponents(){
        mButtonAvailableTariffs = findViewById(R.id.active_underground_parking_button_available_tariffs);
        mTextVehicleLicPlate = findViewById(R.id.active_underground_parking_text_vehicle_licplate);
        mTextVehicleModel = findViewById(R.id.active_underground_parking_Text_vehicle_model);
        mTextParkingPlace = findViewById(R.id.active_underground_parking_text_place);
        mTextParkingName = findViewById(R.id.active_underground_parking_text_name);
        mButtonMoreInfo = findViewById(R.id.active_underground_parking_button_more_info);
        mTextDate = findViewById(R.id.active_underground_parking_text_date);
        mLlDiscountInfo = findViewById(R.id.ll_active_underground_parking_discount_info);
        mTvDiscountAmountApplied = findViewById(R.id.tv_active_underground_parking_discount);
        mLlApplyDiscount = findViewById(R.id.ll_active_underground_parking_apply_discount);
        // The listener re-checks the voucher list on each tap, because the list is refilled on
        // every resume.
        mLlApplyDiscount.setOnClickListener(v -> showDiscountVouchersIfAvailable());
        mLlPeatonalAccess = findViewById(R.id.ll_active_underground_parking_peaton_access);
        // The pedestrian-access row is shown only when the setting for underground QR exit
        // scanning is enabled; its dialog gets the ticket oid as a string.
        mLlPeatonalAccess.setVisibility(AppSettings.isUndergroundQrTicketScanExitEnabled() ? View.VISIBLE : View.GONE);
        mLlPeatonalAccess.setOnClickListener(v -> {
           new DialogOpeningPeatonAccess(getContext(),  String.valueOf(mActiveTicket.getOid())).show();
        });
    }

    private void showDiscountVouchersIfAvailable() {
        if(!mDiscountVouchers.isEmpty()) {
            new DialogAvailableDiscountVouchers(getContext())
                    .withArgs(mDiscountVouchers)
                    .onResult(Activity.RESULT_OK, (Consumer<ArrayList<String>>) this::tryToApplyDiscount)
                    .show();
        }
    }

    private void tryToApplyDiscount(ArrayList<String> discountCodes) {
        new TaskAssociateDiscountCodeUndergroundParkTicket(mActiveTicket.getOid(), discountCodes)
                .onSuccess(undergroundParkingTicket -> {
                    // The server's ticket replaces the local one, so hasDiscount and the formatted
                    // amount in initDiscounts reflect the discount that was just applied.
                    mActiveTicket = undergroundParkingTicket;
                    // The redraw is posted through mHandler rather than called directly inside the
                    // task callback; a failure shows the error dialog and leaves the ticket as it
                    // was.
                    mHandler.post(FragmentDrawer_ActiveUndergroundParking.this::initDiscounts);
                })
                .onFail(FragmentDrawer_ActiveUndergroundParking.this::showSimpleErrorDialog)
                .execute();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only results for the camera permission request are handled here. Any other code goes
        // only to super.
        if(requestCode == StaticResources.REQ_CODE_CAMERA_PERMISSION) {
            // An empty results array, as when the request is interrupted, counts as a denial and
            // shows the toast.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                QrScanActivity.Companion.startActivity(requireContext(), QrScanActivity.ScanMode.PARKING_MANUAL_PAYMENT, null);
            else {
                Toast.makeText(getContext(), com.zenmeren.moviltik.utils.I18nUtils.getTranslatedResource(R.string.TR_PERMISO_NEGADO), Toast.LENGTH_LONG).show();
            }
        }
    }
}

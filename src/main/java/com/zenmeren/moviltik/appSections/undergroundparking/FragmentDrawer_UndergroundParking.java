/*
 * A drawer section for underground parking. Its ViewPager holds either a map page and a list page,
 * when the user has active underground vehicles, or a single page asking for a vehicle. Buttons
 * open the vehicle-assignment and search screens. The results of those screens rebuild the pages,
 * or move the map to the chosen car park. Underground notifications trigger a fetch of underground
 * tickets, store them, and switch the drawer to section 9. One-time dialogs for first access and
 * for the bonos section are controlled by flags in the application cache.
 */
package com.zenmeren.moviltik.appSections.undergroundparking;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.zenmeren.moviltik.MoviltikApplicationCache;
import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.appSections.qrScan.QrScanActivity;
import com.zenmeren.moviltik.appSections.undergroundparking.assignedVehicles.Activity_AssignedVehicles;
import com.zenmeren.moviltik.appSections.undergroundparking.undergroundBonos.Dialog_UndergroundBonosNowAvailable;
import com.zenmeren.moviltik.appSections.undergroundparking.undergroundInstructions.Dialog_UndergroundInstructions;
import com.zenmeren.moviltik.appSections.undergroundparking.undergroundSearch.Activity_UndergroundParkingSearch;
import com.zenmeren.moviltik.custom.MoviltikFragmentPagerAdapter;
import com.zenmeren.moviltik.custom.ResizeAnimation;
import com.zenmeren.moviltik.custom.baseActivities.DrawerFragment;
import com.zenmeren.moviltik.custom.baseActivities.IFragmentController;
import com.zenmeren.moviltik.custom.toolbars.ToolbarBell;
import com.zenmeren.moviltik.custom.toolbars.ToolbarBellWithTicket;
import com.zenmeren.moviltik.custom.toolbars.ToolbarOptions;
import com.zenmeren.moviltik.custom.toolbars.ToolbarQRScan;
import com.zenmeren.moviltik.custom.views.I18nTextView;
import com.zenmeren.moviltik.model.BaseUserNotification;
import com.zenmeren.moviltik.model.UndergroundParking;
import com.zenmeren.moviltik.model.UndergroundParkingTable;
import com.zenmeren.moviltik.model.UserNotification;
import com.zenmeren.moviltik.model.UserNotificationTable;
import com.zenmeren.moviltik.model.UserVehicleTable;
import com.zenmeren.moviltik.settings.AppSettings;
import com.zenmeren.moviltik.utils.AsyncDatabaseUtils;
import com.zenmeren.moviltik.utils.DialogUtils;
import com.zenmeren.moviltik.utils.I18nUtils;
import com.zenmeren.moviltik.utils.StaticResources;
import com.zenmeren.moviltik.webservices.newAsTasks.undergroundParkings.TaskGetUndergroundParkingTickets;

import java.util.ArrayList;

import java9.util.Optional;

public class FragmentDrawer_UndergroundParking extends DrawerFragment{

    public static DrawerFragment newInstance(IFragmentController controller, Bundle args){

        FragmentDrawer_UndergroundParking drawerFragment = new FragmentDrawer_UndergroundParking();
        drawerFragment.setArguments(args);
        drawerFragment.setFragmentController(controller);
        return drawerFragment;
    }

    /**
     * Public request code for the vehicle-assignment screen; its result is handled in
     * onActivityResult.
     */
    public static final int REQ_CODE_ASSIGN_VEHICLES = 0;
    private static final int REQ_CODE_SEARCH_UNDERGROUND_PARKING = 1;
    private static boolean sShouldShowDialogBonosNewSection = false;
    private static final String FRAGMENT_NAME_NO_VEHICLE_ASSIGNED = "FRAGMENT_NAME_NO_VEHICLE_ASSIGNED";

    private ImageView mButtonCloseMessageNoParkingsArea, mButtonListMapToggle, mButtonSearch;
    private FrameLayout mAreaNoParkingsAvailiable, mButtonAssignedCars;
    private ViewPager mViewPagerContents;
    private MoviltikFragmentPagerAdapter mAdapterFragments;
    private Fragment_UndergroundParkingMap mFragmentUndergroundParkingMap;
    private Fragment_UndergroundParkingList mFragmentUndergroundParkingList;
    private Fragment_NoVehicleAssigned mFragmentNoVehiclesAssigned;
    private I18nTextView mTextAssignedCars;
    private BroadcastReceiver mBroadcastReceiver;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The steps depend on each other: views are looked up before buttons are wired, and the
        // pager adapter and page fragments must exist before initData adds pages to it.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        initComponents();
        initButtons();
        initViewPager();
        initFragments();
        initData();
        return view;
    }

    private void checkIfBonoSectionIsNowActive() {

        // Only the Moviltik app variant checks for or shows the bonos dialog.
        if(!AppSettings.isMoviltikApp()){
            return;
        }

        if(MoviltikApplicationCache.getInstance().isBonosSectionEnabled() && MoviltikApplicationCache.getInstance().shouldShowBonosNewSectionDialog()){
            new Dialog_UndergroundBonosNowAvailable(getContext()).show();
        }
        // The flag is cleared whether or not the dialog appeared, so the check can show it at most
        // once.
        MoviltikApplicationCache.getInstance().setShouldShowBonosNewSectionDialog(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        reloadToolbar();
        checkIfBonoSectionIsNowActive();
    }

    @Override
    public void manageNotification(UserNotification notification) {
        // Only notification types "ups" and "upf" are handled, and they are compared
        // case-sensitively. Any other type, or a null notification, is ignored.
        if(isUndergroundNotification(notification)){
            showLoadingDialog();
            new TaskGetUndergroundParkingTickets(true).onSuccess(tickets ->
                AsyncDatabaseUtils.overrideUndergroundTickets(tickets).onFinish(()->{
                    // 9: underground tickets section
                    replaceMeWithFragment(9);
                    // The loading dialog closes only after the local table override finishes,
                    // which is also when the section switches.
                    dismissLoadingDialog();
                })
            ).execute();
        }
    }

    private boolean isUndergroundNotification(UserNotification notification){
        // A null notification or a null type gives false through the empty Optional.
        return Optional.ofNullable(notification).map(BaseUserNotification::getNotificationType).map(type -> "ups".equals(type) || "upf".equals(type)).orElse(false);
    }

    private void initEventListener() {
        mBroadcastReceiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                // Follows the "notification_id" extra through a lookup in the local notification
                // table. Each missing step (no extras, no id, no stored row) ends the chain, and
                // nothing happens.
                Optional.of(intent)
                        .map(Intent::getExtras)
                        .map(bundle -> bundle.get("notification_id"))
                        .map(UserNotificationTable.getCurrent()::findOneByPk)
                        .map(item -> (UserNotification)item)
                        .map(n -> "txt".equalsIgnoreCase(n.getNotificationType()) || "ups".equalsIgnoreCase(n.getNotificationType()) || "upf".equalsIgnoreCase(n.getNotificationType()))
                        .ifPresent(isUnderGroundOrParkingTextNotification -> {
                            if(!isUnderGroundOrParkingTextNotification){
                                return;
                            }
                            showLoadingDialog();
                            new TaskGetUndergroundParkingTickets(true).onSuccess(tickets -> {
                                AsyncDatabaseUtils.overrideUndergroundTickets(tickets).onFinish(()->{
                                    replaceMeWithFragment(9);
                                });
                                // The dialog is dismissed as soon as the local override has
                                // started, while the section switch waits for onFinish.
                                dismissLoadingDialog();
                            }).execute();
                        });
            }
        };
    }

    /**
     * All three page fragments are created up front, so onActivityResult can swap between the two
     * page sets without recreating them.
     */
    private void initFragments() {
        mFragmentUndergroundParkingList = Fragment_UndergroundParkingList.newInstance();
        mFragmentUndergroundParkingMap = Fragment_UndergroundParkingMap.newInstance();
        mFragmentNoVehiclesAssigned = Fragment_NoVehicleAssigned.newInstance();
    }

    private void initData() {

        // With active vehicles, the pager gets two pages in this order: map at index 0 and list at
        // index 1. toggleMap and changeListToMap rely on that order.
        if(UserVehicleTable.isThereAnyUndergroundActiveVehicle()){
            // The placeholder text is formatted with the count of active underground vehicles, for
            // example 2 for two cars.
            mTextAssignedCars.setText(I18nUtils.getTransltedResourceForFormatting(R.string.TR_COCHES_ASIGNADOS_PLACEHOLDER).format(UserVehicleTable.getNumUndergroundActiveVehicles()));
            mAdapterFragments.addFragment(mFragmentUndergroundParkingMap);
            mAdapterFragments.addFragment(mFragmentUndergroundParkingList);
            mAdapterFragments.notifyDataSetChanged();
        } else{
            mTextAssignedCars.setText(I18nUtils.getTranslatedResource(R.string.TR_SIN_COCHES_ASIGNADOS));
            mAdapterFragments.addFragment(mFragmentNoVehiclesAssigned);
            mAdapterFragments.notifyDataSetChanged();
            // The instructions dialog appears only when the user has no vehicle and is opening
            // this section for the first time.
            if(MoviltikApplicationCache.getInstance().isFirstTimeAccessingUndergroundParkings()){
                Dialog_UndergroundInstructions dialogInstructions = new Dialog_UndergroundInstructions();
                dialogInstructions.show(getChildFragmentManager(), "DIALOG_UNDERGROUND_INSTRUCTIONS");
            }
        }
        // The first-access flag is cleared on both branches, so the instructions can appear at
        // most once.
        MoviltikApplicationCache.getInstance().setIsFirstTimeAccessingUndergroundParking(false);
    }

    private void initViewPager() {
        mAdapterFragments = new MoviltikFragmentPagerAdapter(getChildFragmentManager());
        mViewPagerContents.setAdapter(mAdapterFragments);
    }

    private void initButtons() {
        mButtonSearch.setOnClickListener(v -> {
            // A page count of 2 means the map and list pages are installed, which happens only
            // when vehicles are assigned. Otherwise the user is told to assign a vehicle first.
            if(mAdapterFragments.getCount() == 2){
                Activity_UndergroundParkingSearch.start(FragmentDrawer_UndergroundParking.this, REQ_CODE_SEARCH_UNDERGROUND_PARKING);
            } else {
                DialogUtils.showDefaultAppDialog(getContext(), I18nUtils.getTranslatedResource(R.string.TR_DEBES_ASIGNAR_UN_VEHICULO_PARA_CONTINUAR), DialogInterface::dismiss);
            }
        });

        mButtonCloseMessageNoParkingsArea.setOnClickListener(v -> {
            // Hides the no-parkings banner by animation over 1000 ms. The arguments pair its
            // current width and height with the same width and a height of 0.
            ResizeAnimation a = new ResizeAnimation(
                    mAreaNoParkingsAvailiable,
                    mAreaNoParkingsAvailiable.getWidth(),
                    mAreaNoParkingsAvailiable.getHeight(),
                    mAreaNoParkingsAvailiable.getWidth(),
                    0);
            a.setDuration(1000);
            mAreaNoParkingsAvailiable.startAnimation(a);
        });
        mButtonAssignedCars.setOnClickListener(v -> {
            startActivityForResult(new Intent(getContext(), Activity_AssignedVehicles.class), REQ_CODE_ASSIGN_VEHICLES);
            // Sets a slide-in-from-right transition for the assignment screen.
            getActivity().overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left);
        });
        mButtonListMapToggle.setOnClickListener(v -> {
            // Uses the same two-page check as the search button: toggling needs both the map and
            // the list pages.
            if(mAdapterFragments.getCount() == 2) {
                toggleMap();
            } else {
                DialogUtils.showDefaultAppDialog(getContext(), I18nUtils.getTranslatedResource(R.string.TR_DEBES_ASIGNAR_UN_VEHICULO_PARA_CONTINUAR), DialogInterface::dismiss);
            }
        });
    }

    private void toggleMap(){
        // Page 0 is the map, so from the map this goes to the list, and from any other page it
        // goes back to the map.
        if(mViewPagerContents.getCurrentItem() == 0){
            changeMapToList();
        } else {
            changeListToMap();
        }
    }


    private void changeListToMap(){
        // The button shows the icon of the page it would switch to: a list icon while on the map.
        mButtonListMapToggle.setImageResource(R.drawable.ic_toc_white_24dp);
        mViewPagerContents.setCurrentItem(0);
    }

    private void changeMapToList(){
        // While the list is shown, the button shows the map icon.
        mButtonListMapToggle.setImageResource(R.drawable.ic_map_white_24dp);
        mViewPagerContents.setCurrentItem(1);
    }

    private void initComponents() {
        mButtonCloseMessageNoParkingsArea = (ImageView) findViewById(R.id.underground_parking_button_close_no_parkings_available_message);
        mAreaNoParkingsAvailiable = (FrameLayout) findViewById(R.id.underground_parking_area_message_no_parkings_available_message);
        mButtonListMapToggle = (ImageView) findViewById(R.id.underground_parking_button_point_list);
        mButtonAssignedCars = (FrameLayout) findViewById(R.id.underground_parking_button_assigned_vehicles);
        mViewPagerContents = (ViewPager) findViewById(R.id.underground_parking_container_viewpager);
        mTextAssignedCars = (I18nTextView) findViewById(R.id.underground_parking_text_assigned_vehicles);
        mButtonSearch = (ImageView) findViewById(R.id.underground_parking_button_magnifying_glass);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_underground_parking_container;
    }

    @Override
    public ToolbarOptions getToolbarOptions() {

        // Non-Moviltik builds get a QR-scan toolbar that receives this fragment. That ties in with
        // the camera-permission result handled below.
        if (!AppSettings.isMoviltikApp()) {
            return new ToolbarQRScan(I18nUtils.getTranslatedResource(R.string.TR_PARKING), this);
        }

        // In the Moviltik app, the toolbar adds a ticket action only when the bonos section is
        // enabled.
        return MoviltikApplicationCache.getInstance().isBonosSectionEnabled()
                ? new ToolbarBellWithTicket(I18nUtils.getTranslatedResource(R.string.TR_PARKING)) :
                new ToolbarBell(I18nUtils.getTranslatedResource(R.string.TR_PARKING));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // The camera permission request for the QR scanner
        if (requestCode == StaticResources.REQ_CODE_CAMERA_PERMISSION) {
            // Android delivers an empty results array when the permission request is interrupted.
            // That case is treated as a denial and shows the "permission denied" toast.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                QrScanActivity.Companion.startActivity(requireContext(), QrScanActivity.ScanMode.PARKING_MANUAL_PAYMENT, null);
            } else {
                Toast.makeText(getContext(), I18nUtils.getTranslatedResource(R.string.TR_PERMISO_NEGADO), Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, such as a cancelled screen, leave the pages and text
        // unchanged.
        if(resultCode == Activity.RESULT_OK){
            if(requestCode == REQ_CODE_ASSIGN_VEHICLES){
                ArrayList<Integer> assignedVehicles = data.getIntegerArrayListExtra("ARGS_SELECTED_VEHICLES");
                // A missing vehicle list is treated as empty, which switches the pager to the
                // no-vehicle page.
                assignedVehicles = assignedVehicles == null ? new ArrayList<>() : assignedVehicles;
                if(assignedVehicles.isEmpty()){
                    // The pages are rebuilt only when the wanted set is not already installed, so
                    // an unchanged state keeps the current pages.
                    if(!mAdapterFragments.contains(mFragmentNoVehiclesAssigned)){
                        mAdapterFragments.removeAllFragments();
                        mAdapterFragments.addFragment(mFragmentNoVehiclesAssigned);
                        mAdapterFragments.notifyDataSetChanged();
                    }
                    mTextAssignedCars.setText(I18nUtils.getTranslatedResource(R.string.TR_SIN_COCHES_ASIGNADOS));
                } else {
                    if(!mAdapterFragments.contains(mFragmentUndergroundParkingMap)){
                        mAdapterFragments.removeAllFragments();
                        mAdapterFragments.addFragment(mFragmentUndergroundParkingMap);
                        mAdapterFragments.addFragment(mFragmentUndergroundParkingList);
                        mAdapterFragments.notifyDataSetChanged();
                    }
                    // The label shows the number of selected vehicles returned by the screen, for
                    // example 3 when three are chosen.
                    mTextAssignedCars.setText(I18nUtils.getTransltedResourceForFormatting(R.string.TR_COCHES_ASIGNADOS_PLACEHOLDER).format(assignedVehicles.size()));
                }
            } else if(requestCode == REQ_CODE_SEARCH_UNDERGROUND_PARKING){
                // A missing id extra falls back to Long.MIN_VALUE. If no car park matches the id,
                // the lookup gives null and the method returns early.
                UndergroundParking result = (UndergroundParking) UndergroundParkingTable.getCurrent().findOneByPk(data.getLongExtra("ARGS_SELECTED_UNDERGROUND_PARKING_ID", Long.MIN_VALUE));
                if (result == null) return;
                // Switches to the map page before zooming, so the zoom is visible on the map.
                changeListToMap();
                mFragmentUndergroundParkingMap.zoomTo(result.getLocation());
            }
        }
    }

    public void notifyThereAreNoUndergroundParkingsInThisCity() {
        // Shows the banner that the close button collapses. Nothing here hides it again except
        // that button.
        mAreaNoParkingsAvailiable.setVisibility(View.VISIBLE);
    }
}

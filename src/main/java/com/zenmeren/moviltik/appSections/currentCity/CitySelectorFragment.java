/*
 * Lists every city alphabetically and lets the user switch their current city. Tapping a row
 * stores the new city id, sets the static changed flag, and reloads master data, vehicles, tickets
 * and underground parking tickets in parallel behind a loading dialog. When all four finish, it
 * broadcasts the city change and replaces itself with another fragment. If any of them fails, it
 * shows an error, records the failure so the same city can be tapped again, and still dismisses
 * the dialog. The dialog methods are overridden to post to the UI thread because the reload chain
 * calls them from background threads.
 */
package com.zenmeren.moviltik.appSections.currentCity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.moviltik.MoviltikApplication;
import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.custom.baseActivities.DrawerFragment;
import com.zenmeren.moviltik.custom.baseActivities.IFragmentController;
import com.zenmeren.moviltik.custom.toolbars.ToolbarOptions;
import com.zenmeren.moviltik.custom.toolbars.ToolbarTitle;
import com.zenmeren.moviltik.model.City;
import com.zenmeren.moviltik.model.CityTable;
import com.zenmeren.moviltik.utils.FontUtils;
import com.zenmeren.moviltik.utils.LoginUtils;
import com.zenmeren.moviltik.utils.MetricUtils;
import com.zenmeren.moviltik.utils.MoviltikDatabaseUtils;
import com.zenmeren.moviltik.webservices.newAsTasks.masterdata.TaskGetMasterdata;
import com.zenmeren.moviltik.webservices.newAsTasks.tickets.TaskGetUserTickets;
import com.zenmeren.moviltik.webservices.newAsTasks.undergroundParkings.TaskGetUndergroundParkingTickets;
import com.zenmeren.moviltik.webservices.newAsTasks.vehicles.TaskGetUserVehicles;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import java9.util.Objects;
import java9.util.Optional;
import java9.util.concurrent.CompletableFuture;

public class CitySelectorFragment extends DrawerFragment {

    public static final String ARGS_SHOULD_RETURN_TO_UNDERGROUND_PARKING = "ARGS_SHOULD_RETURN_TO_UNDERGROUND_PARKING";

    public static final String INTENT_FILTER_CITY_CHANGED = "INTENT_FILTER_CITY_CHANGED";

    /**
     * Static, so it is shared by every instance and can be read through hasCityChanged after this
     * fragment is gone. Each city switch sets it; only setCityChanged clears it.
     */
    private static boolean sCityChanged;

    protected View mParent;
    private ListView mListView;
    /**
     * Written from a background callback when a reload fails and read on the UI thread when a row
     * is tapped, hence volatile.
     */
    private volatile boolean mReloadFailed;

    public static CitySelectorFragment newInstance(IFragmentController fragmentController, Bundle args) {
        final CitySelectorFragment instance = new CitySelectorFragment();
        instance.setArguments(args);
        instance.setFragmentController(fragmentController);
        return instance;
    }

    public static void setCityChanged(boolean cityChanged) {
        CitySelectorFragment.sCityChanged = cityChanged;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mParent = super.onCreateView(inflater, container, savedInstanceState);
        initComponents();
        initListView();
        return mParent;
    }

    private void initListView() {
        // The header is passed as not selectable, so tapping it triggers no row action.
        mListView.addHeaderView(getListHeaderView(), null, false);
        mListView.setAdapter(new CityAdapter(getContext(), sort(CityTable.getCurrent().findAll())));
    }

    private View getListHeaderView() {
        final View view = LayoutInflater.from(getContext()).inflate(R.layout.item_city_selector_header, null);
        final int padding = MetricUtils.dp(20);
        view.setPadding(padding, padding, padding, padding);
        return view;
    }

    private List<City> sort(ArrayList<City> findAll) {
        // Sorts the list in place with case-sensitive String.compareTo, so capitalised names come
        // before lowercase ones. For example, Zaragoza sorts ahead of avila because Z (90) is
        // below a (97).
        Collections.sort(findAll, (city, city2) -> city.getName().compareTo(city2.getName()));
        return findAll;
    }

    private void initComponents() {
        mListView = (ListView) findViewById(R.id.city_selector_listview);
    }

    @Override
    public ToolbarOptions getToolbarOptions() {
        return new ToolbarTitle(I18nUtils.getTranslatedResource(R.string.TR_OTRAS_CIUDADES));
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_city_selector;
    }

    public static boolean hasCityChanged() {
        return sCityChanged;
    }

    private class CityAdapter extends ArrayAdapter<City> {

        CityAdapter(Context context, List<City> objects) {
            super(context, 0, objects);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses a recycled row when one is given. This row has no view holder, so its
            // children are looked up again on each bind.
            convertView = Optional.ofNullable(convertView).orElse(LayoutInflater.from(getContext()).inflate(R.layout.item_city_selector, parent, false));
            ImageView checkImage = convertView.findViewById(R.id.item_city_selector_image_check);
            TextView cityText = convertView.findViewById(R.id.item_city_selector_text_city);
            View parkMachineImage = convertView.findViewById(R.id.item_city_selector_image_park_machine);
            View pImage = convertView.findViewById(R.id.item_city_selector_image_p);

            Optional<City> optionalItem = getOptionalItem(position);
            // A missing item maps to id -1 before changeCityToId runs.
            convertView.setOnClickListener(v -> changeCityToId(optionalItem.map(City::getOid).orElse(-1L)));

            cityText.setTypeface(FontUtils.getInstance().getMontserratLightTypeface());
            cityText.setText(optionalItem.map(City::getName).orElse("---"));
            // The name gets the highlight colour only when this city's oid equals the current user
            // city id; every other row uses the grey colour. The check mark on the next line
            // follows the same test.
            cityText.setTextColor(ContextCompat.getColor(parent.getContext(), optionalItem.map(City::getOid).map(LoginUtils.getCurrentUserCityId()::equals).filter(Boolean::booleanValue).map(aBoolean -> R.color.color_1BBFA4).orElse(R.color.grey_58595A)));
            checkImage.setVisibility(optionalItem.map(City::getOid).map(LoginUtils.getCurrentUserCityId()::equals).filter(Boolean::booleanValue).map(aBoolean -> View.VISIBLE).orElse(View.GONE));
            // The P icon follows getActiveUnderground and the parking machine icon follows
            // getActive, each independent of the selection.
            pImage.setVisibility(optionalItem.filter(City::getActiveUnderground).map(city -> View.VISIBLE).orElse(View.GONE));
            parkMachineImage.setVisibility(optionalItem.filter(City::getActive).map(city -> View.VISIBLE).orElse(View.GONE));
            return convertView;
        }

        private void changeCityToId(Long cityId) {
            // Reselecting the current city does nothing unless its last reload failed.
            // Objects.equals also handles a null id.
            if (!mReloadFailed && Objects.equals(cityId, LoginUtils.getCurrentUserCityId()))
                return;
            // Clears the failure flag before a new attempt, so only this reload's outcome decides
            // whether the same city can be retried.
            mReloadFailed = false;
            LoginUtils.setUserCityId(cityId);
            sCityChanged = true;
            reloadData();
            // Redraws the rows at once, so the check mark moves to the new city while the reload
            // is still running.
            notifyDataSetChanged();
        }

        private Optional<City> getOptionalItem(int position) {
            return Optional.ofNullable(getItem(position));
        }
    }

    // Reloads the city-dependent data, then notifies the change and navigates away
    private void reloadData() {
        // Starts on a background thread; the showLoadingDialog override below moves the dialog
        // onto the UI thread.
        CompletableFuture.runAsync(CitySelectorFragment.this::showLoadingDialog)
                .thenCompose(aVoid -> {
                    // allOf completes once all four requests and their database writes finish. It
                    // completes exceptionally if any of them fails, which skips the navigation
                    // step.
                    return CompletableFuture.allOf(
                            new TaskGetMasterdata()
                                    .getAsFuture()
                                    .thenAcceptAsync(MoviltikDatabaseUtils::overrideMasterdata),
                            new TaskGetUserVehicles()
                                    .getAsFuture()
                                    .thenAcceptAsync(MoviltikDatabaseUtils::overrideVehicles),
                            new TaskGetUserTickets()
                                    .getAsFuture()
                                    .thenAcceptAsync(MoviltikDatabaseUtils::overrideTickets),
                            new TaskGetUndergroundParkingTickets(true)
                                    .getAsFuture()
                                    .thenAcceptAsync(MoviltikDatabaseUtils::overrideUndergroundTickets)
                    );
                })
                .thenRun(() -> {
                    Optional.ofNullable(CitySelectorFragment.this.getActivity())
                            .ifPresent(activity -> activity.runOnUiThread(() -> {
                                updateCityChangedFlag();
                                // When ARGS_SHOULD_RETURN_TO_UNDERGROUND_PARKING is true in the
                                // arguments, the fragment is replaced with 9, otherwise with 0.
                                // Missing arguments count as false.
                                if (getArguments() != null && getArguments().getBoolean(ARGS_SHOULD_RETURN_TO_UNDERGROUND_PARKING, false)) {
                                    replaceMeWithFragment(9);
                                } else {
                                    replaceMeWithFragment(0);
                                }
                            }));
                })
                .exceptionally(ex -> {
                    // Returning null turns the failure into a normal completion, so the dismiss
                    // step that follows runs after both success and failure.
                    mReloadFailed = true;
                    showSimpleErrorDialog(ex);
                    return null;
                })
                .thenRun(this::dismissLoadingDialog);
    }

    @Override
    public void showSimpleErrorDialog(Throwable t) {
        // Each of these three overrides does nothing when the fragment is detached, since
        // getActivity then returns null.
        Optional.ofNullable(getActivity()).ifPresent(activity -> activity.runOnUiThread(() -> super.showSimpleErrorDialog(t)));
    }

    @Override
    public void showLoadingDialog() {
        Optional.ofNullable(getActivity()).ifPresent(activity -> activity.runOnUiThread(super::showLoadingDialog));
    }

    @Override
    public void dismissLoadingDialog() {
        Optional.ofNullable(getActivity()).ifPresent(activity -> activity.runOnUiThread(super::dismissLoadingDialog));
    }

    private void updateCityChangedFlag() {
        // Broadcasts INTENT_FILTER_CITY_CHANGED so that in-process receivers registered for that
        // action learn of the switch.
        sCityChanged = true;
        notifyCityChanged();
    }

    /**
     * Static, so other code can announce a city change without an instance. LocalBroadcastManager
     * delivers only inside this app process.
     */
    public static void notifyCityChanged() {
        LocalBroadcastManager
                .getInstance(MoviltikApplication.getCurrent())
                .sendBroadcast(new Intent(INTENT_FILTER_CITY_CHANGED));
    }
}

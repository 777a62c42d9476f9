/*
 * Lists the underground parkings from the current table and then adds a pin bitmap with the live
 * count of free places for each one. onCreateView runs three steps in a fixed order. It finds the
 * list view, attaches a new adapter, and only then loads data, so initData can always rely on the
 * adapter. initData hands the stored parkings to the adapter. It then either tells a drawer parent
 * that there are none, or asks the web service for availability and turns the answer into a map of
 * pins keyed like the answer.
 */
package com.zenmeren.moviltik.appSections.undergroundparking;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.custom.baseActivities.MoviltikBaseFragment;
import com.zenmeren.moviltik.model.UndergroundParking;
import com.zenmeren.moviltik.model.UndergroundParkingAvailability;
import com.zenmeren.moviltik.model.UndergroundParkingTable;
import com.zenmeren.moviltik.utils.MoviltikMapUtils;
import com.zenmeren.moviltik.webservices.newAsTasks.undergroundParkings.TaskGetUndergroundParkingAvailability;

import java.util.ArrayList;
import java.util.Map;

import java9.util.Optional;
import java9.util.stream.Collectors;
import java9.util.stream.StreamSupport;

public class Fragment_UndergroundParkingList extends MoviltikBaseFragment {

    private ListView mListUndergroundParkings;

    private Adapter_UndergoundParkings mAdapterUndergroundParkings;

    public static Fragment_UndergroundParkingList newInstance() {
        Bundle bundle = new Bundle();
        Fragment_UndergroundParkingList fragment = new Fragment_UndergroundParkingList();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_underground_parking_list, container, false);
        // The order matters: initListUndergroundParkings needs the list view found here, and
        // initData needs the adapter created there.
        initComponents(view);
        initListUndergroundParkings();
        initData();
        return view;
    }

    private void initData() {
        ArrayList<UndergroundParking> undergroundParkings = UndergroundParkingTable.getCurrent().findAll();
        // Rows are shown at once from local data; the network answer later only adds pins to these
        // same rows.
        mAdapterUndergroundParkings.setItems(undergroundParkings);
        mAdapterUndergroundParkings.notifyDataSetChanged();

        // An empty list skips the request only when the parent is the drawer fragment; under any
        // other parent, even an empty list still starts the availability request.
        if(undergroundParkings.isEmpty() && getParentFragment() instanceof FragmentDrawer_UndergroundParking) {
            ((FragmentDrawer_UndergroundParking)getParentFragment()).notifyThereAreNoUndergroundParkingsInThisCity();
        } else {
            new TaskGetUndergroundParkingAvailability()
                .onSuccess(availabilities -> {
                    // A fragment left before the answer came has no context for the pins.
                    if (getContext() == null) return;
                    // Each availability entry becomes one bitmap under the same key, and the
                    // source map's unique keys avoid duplicate-key errors in toMap. For example,
                    // an entry whose availability reports 12 places gets a pin reading "12", and
                    // an entry with a null value gets "...".
                    Map<Long,Bitmap> pinCache = StreamSupport.stream(availabilities.entrySet())
                        .collect(Collectors.toMap(Map.Entry::getKey, entry -> {
                            String iconText = Optional.ofNullable(entry.getValue())
                                                    .map(UndergroundParkingAvailability::getNumberOfParkings)
                                                    .map(String::valueOf).orElse("...");
                            return MoviltikMapUtils.createBitmapPin(getContext(), iconText);
                        }));
                    mAdapterUndergroundParkings.setPins(pinCache);
                    // The adapter is notified again so the visible rows redraw with the new pins.
                    mAdapterUndergroundParkings.notifyDataSetChanged();
                })
                .execute();

        }
    }

    private void initListUndergroundParkings() {
        mAdapterUndergroundParkings = new Adapter_UndergoundParkings();
        mListUndergroundParkings.setAdapter(mAdapterUndergroundParkings);
    }

    private void initComponents(View view) {
        mListUndergroundParkings = view.findViewById(R.id.underground_parking_list_list_parkings);
    }

}

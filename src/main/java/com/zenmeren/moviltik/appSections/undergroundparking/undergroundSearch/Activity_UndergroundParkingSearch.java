/*
 * Lets the user pick an underground parking from all rows of UndergroundParkingTable by typing
 * search text, then returns the chosen id as an activity result. onCreate builds the adapter in
 * initListView before the text watcher, the data set observer and the data load reference it. The
 * parking list is filled at once from the local table. An availability task runs in the background
 * and later hands the adapter a pin bitmap for each parking oid. Typing filters the adapter on
 * name, address or city name, and an empty result swaps the list for a no-results text.
 */
package com.zenmeren.moviltik.appSections.undergroundparking.undergroundSearch;

import android.content.Context;
import android.content.Intent;
import android.database.DataSetObserver;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.custom.baseActivities.MoviltikBaseActivity;
import com.zenmeren.moviltik.model.UndergroundParkingAvailability;
import com.zenmeren.moviltik.model.UndergroundParkingTable;
import com.zenmeren.moviltik.utils.MoviltikMapUtils;
import com.zenmeren.moviltik.utils.StringUtils;
import com.zenmeren.moviltik.utils.simple.TextWatcherAdapter;
import com.zenmeren.moviltik.webservices.newAsTasks.undergroundParkings.TaskGetUndergroundParkingAvailability;

import java.util.Map;

import java9.util.Optional;
import java9.util.stream.Collectors;
import java9.util.stream.StreamSupport;

public class Activity_UndergroundParkingSearch extends MoviltikBaseActivity {

    /**
     * Identificador del parking seleccionado por el usuario
     **/
    public static final String ARGS_SELECTED_UNDERGROUND_PARKING_ID = "ARGS_SELECTED_UNDERGROUND_PARKING_ID";
    /**
     * Shown in place of the list whenever the adapter holds zero items.
     */
    private TextView mTextWithoutFilterResult;
    private EditText mInputSearch;
    private ListView mListParkings;
    private Toolbar mToolbar;
    private ImageView mButtonCross;
    private LinearLayout mParent;
    /**
     * Created in initListView, which must run before initButtons, initTextWatcher,
     * initDatasetListener and initData because all of them use it.
     */
    private Adapter_UndergroundParkingSearch mAdapterUndergroundParkings;

    public static void start(Context context) {
        context.startActivity(new Intent(context, Activity_UndergroundParkingSearch.class));
    }

    /**
     * Inicia la activity esperando un resultado ({@link #ARGS_SELECTED_UNDERGROUND_PARKING_ID})
     **/
    public static void start(Fragment fragment, int requesCode) {
        fragment.startActivityForResult(new Intent(fragment.getContext(), Activity_UndergroundParkingSearch.class), requesCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_underground_parking_search);
        initComponents();
        initToolbar();
        initListView();
        initButtons();
        initTextWatcher();
        initDatasetListener();
        initData();
    }

    private void initToolbar() {

        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    }

    /**
     * Keeps the list and the no-results text in step with the adapter count after each
     * notifyDataSetChanged, including the initial load and the later arrival of pins.
     */
    private void initDatasetListener() {
        mAdapterUndergroundParkings.registerDataSetObserver(new DataSetObserver() {

            @Override
            public void onChanged() {
                super.onChanged();

                if (mAdapterUndergroundParkings.getCount() == 0) {
                    mListParkings.setVisibility(View.GONE);
                    mTextWithoutFilterResult.setVisibility(View.VISIBLE);
                } else {
                    mListParkings.setVisibility(View.VISIBLE);
                    mTextWithoutFilterResult.setVisibility(View.GONE);
                }

            }

            @Override
            public void onInvalidated() {
                super.onInvalidated();
                // Invalidation is treated as a change, so the same count check runs.
                onChanged();
            }
        });
    }

    private void initTextWatcher() {
        mInputSearch.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // Visibility is updated directly after filtering as well, using the same
                // zero-count rule as the data set observer.
                mAdapterUndergroundParkings.filter(s.toString());
                if (mAdapterUndergroundParkings.getCount() == 0) {
                    mListParkings.setVisibility(View.GONE);
                    mTextWithoutFilterResult.setVisibility(View.VISIBLE);
                } else {
                    mListParkings.setVisibility(View.VISIBLE);
                    mTextWithoutFilterResult.setVisibility(View.GONE);
                }
            }
        });
    }

    private void initButtons() {
        // Clearing the text fires the text watcher, which reruns the filter with an empty query.
        mButtonCross.setOnClickListener(v -> mInputSearch.setText(""));
        mInputSearch.setOnEditorActionListener((v, actionId, event) -> {

            // On the search action with no items, the no-results text is forced visible; the
            // keyboard is hidden for any editor action.
            if (actionId == EditorInfo.IME_ACTION_SEARCH && !(mAdapterUndergroundParkings.getCount() > 0)) {
                mTextWithoutFilterResult.setVisibility(View.VISIBLE);
            }

            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(v.getWindowToken(), 0);

            // Returning false leaves the default editor action handling in place.
            return false;
        });
    }

    private void initData() {
        // Runs asynchronously and maps each availability entry to a pin keyed by the same oid. The
        // pin's label is the count, or "..." when the value or its count is null; for example, key
        // 7 with a count of 12 becomes a pin "12" under key 7. No failure callback is set, so if
        // the task fails the adapter never receives pins and keeps drawing placeholders.
        new TaskGetUndergroundParkingAvailability()
                .onSuccess(map -> {
                    Map<Long, Bitmap> pins = StreamSupport
                            .stream(map.entrySet())
                            .collect(Collectors.toMap(
                                    Map.Entry::getKey,
                                    entry -> MoviltikMapUtils.createBitmapPin(getContext(), Optional.ofNullable(entry.getValue())
                                            .map(UndergroundParkingAvailability::getNumberOfParkings)
                                            .map(String::valueOf)
                                            .orElse("..."))
                            ));
                    // Replaces the whole pin map and redraws, so rows shown before the task
                    // finished pick up their counts.
                    mAdapterUndergroundParkings.setPins(pins);
                    mAdapterUndergroundParkings.notifyDataSetChanged();
                })
                .execute();

        // Items come from the local table right away, independent of whether or when the
        // availability task finishes.
        mAdapterUndergroundParkings.setItems(UndergroundParkingTable.getCurrent().findAll());
        mAdapterUndergroundParkings.notifyDataSetChanged();
    }

    private void initListView() {

        mAdapterUndergroundParkings = new Adapter_UndergroundParkingSearch();

        // Both the query and each field pass through StringUtils.prepareForComparing. Name, then
        // address, then city name are checked, and the first field that contains the query keeps
        // the item.
        mAdapterUndergroundParkings.setFilter((it, item) -> {

            if (StringUtils.prepareForComparing(item.getName()).contains(StringUtils.prepareForComparing(it))) {
                return true;
            } else if (StringUtils.prepareForComparing(item.getAddress()).contains(StringUtils.prepareForComparing(it))) {
                return true;
            } else if (StringUtils.prepareForComparing(item.getCity().getName()).contains(StringUtils.prepareForComparing(it))) {
                return true;
            } else {
                return false;
            }

        });

        // Puts the clicked row's id into the result under ARGS_SELECTED_UNDERGROUND_PARKING_ID and
        // closes, so a caller started through the Fragment overload reads it in its result.
        mAdapterUndergroundParkings.setOnItemClickListener((v, v2, i, id) -> {
            setResult(RESULT_OK, new Intent().putExtra(Activity_UndergroundParkingSearch.ARGS_SELECTED_UNDERGROUND_PARKING_ID, id));
            finish();
        });

        mListParkings.setAdapter(mAdapterUndergroundParkings);
        // Adds empty header and footer views at both ends of the list.
        mListParkings.addFooterView(new View(getContext()));
        mListParkings.addHeaderView(new View(getContext()));
    }

    private void initComponents() {
        mTextWithoutFilterResult = findViewById(R.id.parking_search_list_text_without_filter_results);
        mListParkings = findViewById(R.id.parking_search_list_parkings);
        mButtonCross = findViewById(R.id.parking_search_button_cross);
        mInputSearch = findViewById(R.id.parking_search_input_search);
        mToolbar = findViewById(R.id.parking_search_toolbar);
        mParent = findViewById(R.id.parking_search_parent);
    }
}

/*
 * Lists purchasable bonos with TaskGetBonosForUndergroundParking: built with the underground
 * parking id from the launching intent when one is present, or through its no-argument form
 * otherwise. With an id, the toolbar title shows that parking's name, looked up in
 * UndergroundParkingTable. The screen shares the activity_my_bonos layout and its view ids with
 * the bought-bonos list, offers pull-to-refresh, and toggles a no-bonos text from an adapter
 * observer.
 */
package com.zenmeren.moviltik.appSections.undergroundparking.undergroundBonos;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.custom.baseActivities.MoviltikBaseActivity;
import com.zenmeren.moviltik.model.BonoData;
import com.zenmeren.moviltik.model.UndergroundParking;
import com.zenmeren.moviltik.model.UndergroundParkingTable;
import com.zenmeren.moviltik.webservices.newAsTasks.bonos.TaskGetBonosForUndergroundParking;

import java.util.List;

import java9.util.Optional;
import java9.util.stream.Stream;

public class Activity_BonoListBuyable extends MoviltikBaseActivity {

    /**
     * Extra key for the optional parking id; the extra is absent when the screen was started
     * without one.
     */
    private static final String ARGS_UNDERGORUND_PARKING_ID = "ARGS_UNDERGORUND_PARKING_ID";

    public static void start(Context context) {
        start(context, null);
    }

    /**
     * A null id adds no extra, so initData later builds the no-argument task.
     */
    public static void start(Context context, Long undergroundParkingId) {
        Intent intent = new Intent(context, Activity_BonoListBuyable.class);
        Optional.ofNullable(undergroundParkingId).ifPresent(argId -> intent.putExtra(ARGS_UNDERGORUND_PARKING_ID, argId));
        context.startActivity(intent);
        // The slide transition is applied only when the context is an Activity.
        if (context instanceof Activity)
            ((Activity) context).overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right);
    }

    private Toolbar mToolbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_bonos);
        initComponents();
        initToolbar();
        initRecyclerView();
        // initData is also the refresh listener set next, so a pull reloads with the same intent
        // and therefore the same parking choice.
        initData();
        initSwipeLayout();
    }

    private void initSwipeLayout() {
        mSwipeRefreshLayout.setOnRefreshListener(this::initData);
    }

    /**
     * Stream.of wraps the single intent, and filtering on hasExtra means the Long.MIN_VALUE
     * default is never used here. For example, an intent carrying id 12 yields new
     * TaskGetBonosForUndergroundParking(12L).
     */
    protected void initData() {
        // Filter by parking when an id was passed, otherwise load all bonos
        Stream.of(getIntent())
                .filter(intent -> intent.hasExtra(ARGS_UNDERGORUND_PARKING_ID))
                .map(intent -> intent.getLongExtra(ARGS_UNDERGORUND_PARKING_ID, Long.MIN_VALUE))
                .findAny()
                .map(TaskGetBonosForUndergroundParking::new)
                .orElse(new TaskGetBonosForUndergroundParking())
                .onPreExecution(this::showLoadingIndicator)
                .onSuccess(this::setItems)
                .onFail(this::showSimpleErrorMessage)
                .onPostExecution(this::hideLoadingIndicator)
                .execute();
    }

    protected void hideLoadingIndicator() {
        mSwipeRefreshLayout.setRefreshing(false);
    }

    protected void showLoadingIndicator() {
        mSwipeRefreshLayout.setRefreshing(true);
    }

    private void setItems(List<BonoData> bonoDatas) {
        mRecyclerViewBonosAdapter.setItems(bonoDatas);
        // notifyDataSetChanged drives the observer below, which shows or hides the no-bonos text.
        mRecyclerViewBonosAdapter.notifyDataSetChanged();
    }

    protected void initRecyclerView() {
        mRecyclerViewBonosAdapter = new RecyclerViewAdapter_BonoListBuyable();
        mRecyclerViewBonosAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                // The text is visible only when the adapter reports zero items.
                mTextNoBonos.setVisibility(mRecyclerViewBonosAdapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
            }
        });
        mRecyclerViewBonos.setAdapter(mRecyclerViewBonosAdapter);
        mRecyclerViewBonos.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
    }

    protected void initToolbar() {
        mToolbar.setTitleTextColor(getResources().getColor(R.color.toolbar_text_color));
        setSupportActionBar(mToolbar);
        Optional.ofNullable(getSupportActionBar()).ifPresent(supportActionBar -> supportActionBar.setDisplayShowTitleEnabled(false));
        // Without the extra, getLongExtra returns Long.MIN_VALUE, and that value is still looked
        // up. Because Optional.map turns a null result into an empty Optional, the title is set
        // only when both the lookup and getName give a value; otherwise the layout's own title
        // stays.
        Optional.of(getIntent())
                .map(intent -> intent.getLongExtra(ARGS_UNDERGORUND_PARKING_ID, Long.MIN_VALUE))
                .map(UndergroundParkingTable.getCurrent()::findOneByPk)
                .map(UndergroundParking.class::cast)
                .map(UndergroundParking::getName)
                .ifPresent(mTextToolbarTitle::setText);
    }

    protected RecyclerViewAdapter_BonoListBuyable mRecyclerViewBonosAdapter;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private RecyclerView mRecyclerViewBonos;
    private TextView mTextToolbarTitle;
    private TextView mTextNoBonos;

    protected void initComponents() {
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.my_bonos_swiperefresh_bonos);
        mRecyclerViewBonos = (RecyclerView) findViewById(R.id.my_bonos_recyclerview_bonos);
        mTextToolbarTitle = (TextView) findViewById(R.id.my_bonos_toolbar_title);
        mTextNoBonos = (TextView) findViewById(R.id.my_bonos_text_nobonos);
        mToolbar = (Toolbar) findViewById(R.id.my_bonos_toolbar);
    }
}

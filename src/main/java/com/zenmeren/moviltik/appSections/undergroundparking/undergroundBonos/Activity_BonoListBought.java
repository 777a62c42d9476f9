/*
 * Lists the bonos the user has bought, loaded by TaskGetUserBonos into a RecyclerView with
 * pull-to-refresh. Tapping an item opens the bought-bono details for a result, and an OK result
 * from there reloads the list. The screen slides in from the right when started and out to the
 * right on back.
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
import com.zenmeren.moviltik.model.BoughtBonoData;
import com.zenmeren.moviltik.webservices.newAsTasks.bonos.TaskGetUserBonos;

import java.util.List;

import java9.util.Optional;

public class Activity_BonoListBought extends MoviltikBaseActivity {

    public static void start(Context context) {
        Intent intent = new Intent(context, Activity_BonoListBought.class);
        context.startActivity(intent);
        // The slide transition can only be overridden on an Activity, so a plain context starts
        // the screen with the default animation.
        if (context instanceof Activity)
            ((Activity) context).overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right);
    }

    private Toolbar mToolbar;
    /**
     * Request code that onActivityResult matches in order to reload after the details screen
     * returns RESULT_OK.
     */
    private static final int REQ_CODE_BONO_DETAILS = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_bonos);
        initComponents();
        initToolbar();
        // initRecyclerView runs before initData so the adapter exists when the loaded items reach
        // setItems.
        initRecyclerView();
        initData();
        initSwipeLayout();
    }

    private void initSwipeLayout() {
        mSwipeRefreshLayout.setOnRefreshListener(this::initData);
    }

    /**
     * Also serves as the pull-to-refresh listener. The swipe indicator is turned on before the
     * request and cleared in the post-execution step.
     */
    protected void initData() {
        new TaskGetUserBonos()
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

    private void setItems(List<BoughtBonoData> items) {
        // notifyDataSetChanged fires the observer registered in initRecyclerView, which shows the
        // no-bonos text when the list is empty.
        mRecyclerViewBonosAdapter.setItems(items);
        mRecyclerViewBonosAdapter.notifyDataSetChanged();
    }

    protected void initRecyclerView() {
        mRecyclerViewBonosAdapter = new RecyclerViewAdapter_BonoListBought(this::openBonoDetailsForResult);
        mRecyclerViewBonosAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                // Only onChanged is overridden, so the empty text follows whole-list notifications
                // such as the one setItems sends.
                mTextNoBonos.setVisibility(mRecyclerViewBonosAdapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
            }
        });
        mRecyclerViewBonos.setAdapter(mRecyclerViewBonosAdapter);
        mRecyclerViewBonos.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
    }

    private void openBonoDetailsForResult(BoughtBonoData data) {
        Activity_BonoDetailsBought.startForResult(Activity_BonoListBought.this, data, REQ_CODE_BONO_DETAILS);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and non-OK results leave the list as it is.
        if (requestCode == REQ_CODE_BONO_DETAILS && resultCode == RESULT_OK) {
            mSwipeRefreshLayout.setRefreshing(true);
            initData();
        }
    }

    protected void initToolbar() {
        mToolbar.setTitleTextColor(getResources().getColor(R.color.toolbar_text_color));
        setSupportActionBar(mToolbar);
        Optional.ofNullable(getSupportActionBar()).ifPresent(supportActionBar -> supportActionBar.setDisplayShowTitleEnabled(false));
    }

    protected RecyclerViewAdapter_BonoListBought mRecyclerViewBonosAdapter;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private RecyclerView mRecyclerViewBonos;
    private TextView mTextNoBonos;

    protected void initComponents() {
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.my_bonos_swiperefresh_bonos);
        mRecyclerViewBonos = (RecyclerView) findViewById(R.id.my_bonos_recyclerview_bonos);
        mTextNoBonos = (TextView) findViewById(R.id.my_bonos_text_nobonos);
        mToolbar = (Toolbar) findViewById(R.id.my_bonos_toolbar);
    }
}

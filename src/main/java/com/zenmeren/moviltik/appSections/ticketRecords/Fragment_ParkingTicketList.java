/*
 * Shows the user's parking tickets in a list, refreshing them from the server each time the
 * fragment resumes. The street tickets are fetched first, saved locally and shown at once. That
 * success then starts the underground-ticket fetch, whose result replaces the adapter contents
 * with street and underground tickets together. A data-set observer on the adapter keeps the "no
 * items" text in step with the item count. A failed street fetch shows an error message instead.
 */
package com.zenmeren.moviltik.appSections.ticketRecords;

import android.database.DataSetObserver;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.custom.baseActivities.MoviltikBaseFragment;
import com.zenmeren.moviltik.model.ParkingTicket;
import com.zenmeren.moviltik.model.UserParkTicket;
import com.zenmeren.moviltik.utils.I18nUtils;
import com.zenmeren.moviltik.utils.MoviltikDatabaseUtils;
import com.zenmeren.moviltik.webservices.newAsTasks.tickets.TaskGetUserTickets;
import com.zenmeren.moviltik.webservices.newAsTasks.undergroundParkings.TaskGetUndergroundParkingTickets;

import java.util.LinkedList;
import java.util.List;

public class Fragment_ParkingTicketList extends MoviltikBaseFragment {

    private View mParent;
    private ProgressBar mProgressBar;
    private TextView mTextNoItems;
    private ListView mListView;
    private Adapter_TicketList mAdapter;

    public static Fragment_ParkingTicketList newInstance() {

        Bundle args = new Bundle();

        // The argument bundle is empty, but setting it lets callers and the framework attach
        // arguments later.
        Fragment_ParkingTicketList fragment = new Fragment_ParkingTicketList();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        mParent = inflater.inflate(R.layout.fragment_list_items, container, false);
        // initComponents must run before initListView, which uses the list view and the "no items"
        // text it looks up.
        initComponents();
        initListView();
        return mParent;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only on creation, so returning to this screen always refetches
        // both ticket sources.
        initData();
    }

    private void initData() {
        new TaskGetUserTickets()
                .onSuccess(tickets -> {
                    // The street tickets are stored locally before they are displayed; the adapter
                    // gets its own LinkedList copy of them.
                    MoviltikDatabaseUtils.overrideTickets(tickets);
                    mAdapter.setItems(new LinkedList<>(tickets));
                    mAdapter.notifyDataSetChanged();
                    // The spinner is hidden as soon as the street tickets arrive, even though the
                    // underground fetch is still pending.
                    mProgressBar.setVisibility(View.GONE);
                    loadUndergroundTickets(tickets);
                })
                .onFail(__ -> {
                    // The observer is not triggered here because the adapter is untouched, so the
                    // error text is set and shown directly.
                    mTextNoItems.setText(I18nUtils.getTranslatedResource(R.string.TR_ERROR_OBTENIENDO_INFORMACION));
                    mTextNoItems.setVisibility(View.VISIBLE);
                    mProgressBar.setVisibility(View.GONE);
                }).execute();
    }

    /**
     * The underground tickets of the city join the street ones in the list (and in the local
     * table Activity_UndergroundTicketDetails reads). A failure leaves the street tickets alone.
     */
    private void loadUndergroundTickets(List<UserParkTicket> parkTickets) {
        new TaskGetUndergroundParkingTickets(true)
                .onSuccess(tickets -> {
                    MoviltikDatabaseUtils.overrideUndergroundTickets(tickets);
                    // Copies the street list before appending, so the shown order is street
                    // tickets first, then underground ones.
                    List<ParkingTicket> all = new LinkedList<>(parkTickets);
                    all.addAll(tickets);
                    mAdapter.setItems(all);
                    mAdapter.notifyDataSetChanged();
                }).execute();
    }

    private void initListView() {
        mAdapter = new Adapter_TicketList();
        mAdapter.registerDataSetObserver(
                new DataSetObserver() {
                    @Override
                    public void onChanged() {
                        super.onChanged();
                        // Called on every notifyDataSetChanged: an empty result shows the "no
                        // items" text and any item hides it.
                        if (mAdapter.getCount() == 0) {
                            mTextNoItems.setVisibility(View.VISIBLE);
                        } else {
                            mTextNoItems.setVisibility(View.GONE);
                        }

                    }

                    @Override
                    public void onInvalidated() {
                        super.onInvalidated();
                        // Invalidation is handled the same way as a change, so the empty-state
                        // text is refreshed in both cases.
                        onChanged();
                    }
                }
        );
        mListView.setAdapter(mAdapter);
    }

    private void initComponents() {
        mProgressBar = mParent.findViewById(R.id.list_items_progress_bar);
        mTextNoItems = mParent.findViewById(R.id.list_items_text_no_items);
        mListView = mParent.findViewById(R.id.list_items_listview);
    }

}

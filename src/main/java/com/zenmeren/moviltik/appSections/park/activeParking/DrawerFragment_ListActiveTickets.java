/*
 * Shows the user's active parking tickets as swipeable pages, loaded from UserParkTicketTable into
 * Adapter_ActiveTickets, and can open the page of a ticket id passed in the arguments. A
 * DataSetObserver on the adapter goes back to the map fragment when no tickets remain, and shows
 * the dot indicator only when there are two or more pages. Child ticket fragments report
 * unparking, expiry and removal through OnTicketUpdatedListener. These reports update the adapter
 * and animate the page that takes the removed one's place. A city change also returns to the map,
 * but it is only listened for between resume and pause.
 */
package com.zenmeren.moviltik.appSections.park.activeParking;

import android.database.DataSetObserver;
import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.custom.baseActivities.DrawerFragment;
import com.zenmeren.moviltik.custom.baseActivities.IFragmentController;
import com.zenmeren.moviltik.custom.toolbars.ToolbarBell;
import com.zenmeren.moviltik.custom.toolbars.ToolbarOptions;
import com.zenmeren.moviltik.custom.views.DotViewPagerIndicator;
import com.zenmeren.moviltik.model.UserParkTicket;
import com.zenmeren.moviltik.model.UserParkTicketTable;
import com.zenmeren.moviltik.notifications.MoviltikNotificationManager;
import com.zenmeren.moviltik.utils.I18nUtils;

import java.util.List;

import java9.util.Optional;

public class DrawerFragment_ListActiveTickets extends DrawerFragment implements Fragment_ActiveTicket.OnTicketUpdatedListener {

    private Adapter_ActiveTickets mViewPagerAdapter;
    private DotViewPagerIndicator mViewPagerIndicator;
    private View mButtonNewPark;
    public static String ARGS_KEY_TICKET_ID = "args_key_ticket_id";
    private ViewPager mViewPager;
    private Runnable mOnCityChangedNotification;

    public static DrawerFragment newInstance(IFragmentController fragmentController, Bundle arguments) {
        DrawerFragment_ListActiveTickets fragment = new DrawerFragment_ListActiveTickets();
        fragment.setArguments(arguments);
        fragment.setFragmentController(fragmentController);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        MoviltikNotificationManager.subscribeToCityChangedEvents(mOnCityChangedNotification);
    }

    @Override
    public void onPause() {
        super.onPause();
        MoviltikNotificationManager.unsubscribeToCityChangedEvents(mOnCityChangedNotification);
    }

    @Override
    protected void onCreateView(Bundle savedInstanceState) {
        super.onCreateView(savedInstanceState);

        // Views are looked up before the adapter is attached, and tickets are loaded before the
        // requested page is selected. The city runnable is built here, before onResume subscribes
        // it.
        initComponents();
        initViewPager();
        initButtons();
        initData();
        initCurrentTicket();
        initNotificationListener();
    }

    private void initNotificationListener() {
        mOnCityChangedNotification = () -> {
            clearDrawing();
            replaceMeWithFragment(0);
        };
    }

    private void initCurrentTicket() {
        // Bundle.getLong returns 0 when the key is absent, so a missing id looks up key 0. A null
        // position from getPositionFromId empties the Optional and leaves the pager on its current
        // page.
        Optional.ofNullable(getArguments())
                .map(bundle -> bundle.getLong(ARGS_KEY_TICKET_ID))
                .map(Long::intValue)
                .map(mViewPagerAdapter::getPositionFromId)
                .ifPresent(mViewPager::setCurrentItem);
    }

    private void initButtons() {
        mButtonNewPark.setOnClickListener(view -> {
            clearDrawing();
            replaceMeWithFragment(0, generateAdditionalParkBundle());
        });
    }

    private Bundle generateAdditionalParkBundle() {
        Bundle arguments = new Bundle();
        arguments.putBoolean("ARGS_ADDITIONAL_PARKING", true);
        return arguments;
    }

    private void initData() {
        final List<UserParkTicket> currentTickets = UserParkTicketTable.getAllActiveTickets();
        mViewPagerAdapter.setData(currentTickets);

        // This notification also runs the observer, so when there are no active tickets the drawer
        // goes straight back to the map.
        mViewPagerAdapter.notifyDataSetChanged();
    }

    private void initViewPager() {
        // The child manager holds the pages; the parent manager's fragment lifecycle starts and
        // stops the adapter's one-second tick loop.
        mViewPagerAdapter = new Adapter_ActiveTickets(getChildFragmentManager(), getFragmentManager());
        mViewPagerAdapter.registerDataSetObserver(createViewPagerAdapterObserver());
        mViewPager.setAdapter(mViewPagerAdapter);
        mViewPagerIndicator.attachToViewPager(mViewPager);
    }

    private DataSetObserver createViewPagerAdapterObserver() {
        return new DataSetObserver() {
            @Override
            public void onChanged() {
                // Runs after each notifyDataSetChanged and looks at the page count: 0 leaves, 1
                // hides the dots, more shows them.
                switch (mViewPagerAdapter.getCount()) {
                    case 0:
                        returnToMapView();
                        break;
                    case 1:
                        hideViewPagerIndicator();
                        break;
                    default:
                        showViewPagerIndicator();
                }
            }
        };
    }

    private void showViewPagerIndicator() {
        mViewPagerIndicator.setVisibility(View.VISIBLE);
    }

    private void hideViewPagerIndicator() {
        mViewPagerIndicator.setVisibility(View.GONE);
    }

    private void returnToMapView() {
        replaceMeWithFragment(0);
    }

    private void initComponents() {
        mViewPagerIndicator = findViewById(R.id.active_parking_viewpager_indicator);
        mButtonNewPark = findViewById(R.id.active_parking_button_new_parking);
        mViewPager = findViewById(R.id.active_parking_viewpager_tickets);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.drawerfragment_active_parking;
    }

    @Override
    public ToolbarOptions getToolbarOptions() {
        return new ToolbarBell(I18nUtils.getTranslatedResource(R.string.TR_ESTACIONAR));
    }

    @Override
    public void onTicketUnparked(UserParkTicket ticket) {
        // The page has already played its unpark animation, so this is handled as a plain removal.
        onTicketRemoved(ticket);
    }

    @Override
    public void onTicketExpired(UserParkTicket ticket) {
        mViewPagerAdapter.setItemAsExpired(ticket);
        // Notifying lets the pager see the old fragment as POSITION_NONE and build the expired
        // page in its slot.
        mViewPagerAdapter.notifyDataSetChanged();
    }

    @Override
    public void onTicketRemoved(UserParkTicket ticket) {
        // Both flags are taken before removal because the count changes. If the current page was
        // the last of several, the pager falls back to the previous page, which slides in from the
        // left. For example, with three tickets and index 2 shown, removing it slides index 1 in.
        boolean isLast = mViewPagerAdapter.getCount() > 1 && mViewPager.getCurrentItem() == mViewPagerAdapter.getCount() - 1;
        boolean isFirst = mViewPagerAdapter.getCount() > 1 && mViewPager.getCurrentItem() >= 0;

        mViewPagerAdapter.removeItem(ticket);
        mViewPagerAdapter.notifyDataSetChanged();

        // Otherwise, with several pages, the page that now sits at the current index slides in
        // from the right.
        if (isLast)
            mViewPagerAdapter.animateItemFromLeft(mViewPager.getCurrentItem());
        else if (isFirst)
            mViewPagerAdapter.animateItemFromRight(mViewPager.getCurrentItem());
    }
}

/*
 * Drawer section created by newInstance with its controller, whose layout comes from
 * getLayoutResource through the DrawerFragment base. onCreateView finds the pager in that layout
 * and fills it with a child-fragment adapter holding the parking ticket list. The toolbar is a
 * bell toolbar titled with the translated history string.
 */
package com.zenmeren.moviltik.appSections.ticketRecords;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.custom.MoviltikFragmentPagerAdapter;
import com.zenmeren.moviltik.custom.baseActivities.DrawerFragment;
import com.zenmeren.moviltik.custom.baseActivities.IFragmentController;
import com.zenmeren.moviltik.custom.toolbars.ToolbarBell;
import com.zenmeren.moviltik.custom.toolbars.ToolbarOptions;
import com.zenmeren.moviltik.utils.I18nUtils;

/**
 * Drawer section "history": a pager holding the list of the user's street and underground
 * tickets.
 */
public class TicketRecordListFragment extends DrawerFragment {

    /**
     * The arguments are passed through unchanged, and the controller is set on the instance before
     * it is returned.
     */
    public static DrawerFragment newInstance(IFragmentController controller, Bundle args) {
        TicketRecordListFragment fragment = new TicketRecordListFragment();
        fragment.setArguments(args);
        fragment.setFragmentController(controller);
        return fragment;
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_ticket_list;
    }

    @Override
    public ToolbarOptions getToolbarOptions() {
        return new ToolbarBell(I18nUtils.getTranslatedResource(R.string.TR_HISTORIAL));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ViewPager viewPager = findViewById(R.id.ticket_list_viewpager);
        // The child fragment manager makes the pages belong to this fragment, so they live and go
        // away with it.
        MoviltikFragmentPagerAdapter adapter = new MoviltikFragmentPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(adapter);
        adapter.addFragment(Fragment_ParkingTicketList.newInstance());
        // Pages are added after setAdapter, so the adapter has to be told that its count changed.
        adapter.notifyDataSetChanged();
        return view;
    }
}

/*
 * Hosts the complaints section and decides which child screen fills its container. Each resume
 * pops the back stack, downloads the user's complaints, stores them locally and splits them by
 * server time into active and past lists. When any complaint is active the active pager is shown;
 * otherwise the history list is shown. The active pager calls back in to show the history list
 * from the local table, and the toolbar info button opens an information screen.
 */
package com.zenmeren.moviltik.appSections.complaints;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.commons.tracker.TrackerManager;
import com.zenmeren.moviltik.MoviltikApplication;
import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.appSections.info.Info1Activity;
import com.zenmeren.moviltik.custom.baseActivities.DrawerFragment;
import com.zenmeren.moviltik.custom.baseActivities.IFragmentController;
import com.zenmeren.moviltik.custom.toolbars.ToolbarInfo;
import com.zenmeren.moviltik.custom.toolbars.ToolbarOptions;
import com.zenmeren.moviltik.model.AppInfo;
import com.zenmeren.moviltik.model.AppInfoTable;
import com.zenmeren.moviltik.model.UserComplaint;
import com.zenmeren.moviltik.model.UserComplaintTable;
import com.zenmeren.moviltik.utils.MoviltikDatabaseUtils;
import com.zenmeren.moviltik.webservices.newAsTasks.complaints.TaskGetUserComplaints;

import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import java9.util.Optional;

public class ComplaintsFragment extends DrawerFragment {

    public static DrawerFragment newInstance(final IFragmentController fragmentController, final Bundle bundle) {
        final ComplaintsFragment frament=new ComplaintsFragment();
        frament.setArguments(bundle);
        frament.setFragmentController(fragmentController);
        return frament;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the explicit onResume calls the active pager makes once
        // no complaints remain, so the section is rebuilt from fresh server data each time.
        inflateProperFragment();
    }

    private void inflateProperFragment() {
        // Popping first drops a history list pushed by switchToComplaintsListFragmentFromLocal
        // before the container is replaced again.
        Optional.ofNullable(getFragmentManager())
                .ifPresent(FragmentManager::popBackStack);
        new TaskGetUserComplaints()
                .onPreExecution(this::showLoadingDialog)
                .onSuccess(complaints -> {
                    // The downloaded list overwrites the local complaints before it is split.
                    MoviltikDatabaseUtils.overrideComplaints(complaints);
                    final List<UserComplaint> complaintsActivas = getActiveComplaintsFrom(complaints,
                            MoviltikApplication.getServerTimeInMS());
                    final List<UserComplaint> complaintsPaidUsed = getPastComplaintsFrom(complaints,
                            MoviltikApplication.getServerTimeInMS());
                    // Active complaints take precedence: if even one is active, the past list is
                    // not shown.
                    if (complaintsActivas.isEmpty()) {
                        inflateListComplaints(complaintsPaidUsed);
                    }
                    else {
                        inflateActiveComplaints(complaintsActivas);
                    }
                })
                .onFail(this::showSimpleErrorDialog)
                .onPostExecution(this::dismissLoadingDialog)
                .execute();
    }

    private void inflateActiveComplaints(List<UserComplaint> complaintsActivas) {
        // commitAllowingStateLoss lets the replace go through even when the result arrives after
        // the host's state was saved; without a fragment manager nothing happens.
        Optional.ofNullable(getFragmentManager())
                .ifPresent(fragmentManager -> fragmentManager.beginTransaction()
        .replace(R.id.complaints_container,
                ComplaintsActiveFragment.newInstance(complaintsActivas, this))
        .commitAllowingStateLoss());
    }

    private void inflateListComplaints(List<UserComplaint> complaintsPaidUsed) {
        Optional.ofNullable(getFragmentManager())
                .ifPresent(fragmentManager -> fragmentManager.beginTransaction()
        .replace(R.id.complaints_container,
                ComplaintsListFragment.newInstance(complaintsPaidUsed, this))
        .commitAllowingStateLoss());
    }

    @Override
    public void onSaveInstanceState(final Bundle bundle) {
        // Adds a fixed key and value to the saved state before the superclass writes its own.
        bundle.putString("WORKAROUND_FOR_BUG_19917_KEY", "WORKAROUND_FOR_BUG_19917_VALUE");
        super.onSaveInstanceState(bundle);
    }

    /**
     * A complaint is past when it is paid or expired before the given time; for example, an unpaid
     * complaint expiring at 10:00 counts as past at 10:01.
     */
    private List<UserComplaint> getPastComplaintsFrom(List<UserComplaint> complaints, Long time) {
        final List<UserComplaint> complaintsPaidUsed = new LinkedList<>();

        for (final UserComplaint c : complaints) {
            if (c.getPaid() || c.getExpirationTime().before(new Date(time))) {
                complaintsPaidUsed.add(c);
            }
        }
        return complaintsPaidUsed;
    }

    /**
     * Active means unpaid and expiring strictly after the given time; an unpaid complaint whose
     * expiration equals the time exactly ends up in neither list.
     */
    private List<UserComplaint> getActiveComplaintsFrom(final List<UserComplaint> complaints, final Long time) {
        final List<UserComplaint> complaintsActivas = new LinkedList<>();

        for (final UserComplaint c : complaints) {
            if (c.getExpirationTime().after(new Date(time)) && !c.getPaid()) {
                complaintsActivas.add(c);
            }
        }

        return complaintsActivas;
    }

    @Override
    public ToolbarOptions getToolbarOptions() {
        return new ToolbarInfo(I18nUtils.getTranslatedResource(R.string.TR_DENUNCIAS),
                view -> {
                    startActivityInfoComplaint();
                    TrackerManager.getInstance().trackEvent("COMPLAINTS", "COMPLAINT_INFO", "");
                });
    }

    private void startActivityInfoComplaint() {
        final Bundle extrasAPantallaInfo = new Bundle();
        final String titulo = I18nUtils.getTranslatedResource(R.string.TR_INFORMACION_SOBRE_MULTAS_Y_DENUNCIAS);
        // Reads the info text from the first AppInfo row, so that table must hold at least one row
        // or get(0) throws.
        final String textoInfo = ((AppInfo) AppInfoTable.getCurrent().findAll().get(0)).getComplaintInfo();

        extrasAPantallaInfo.putString("infokey", titulo);
        extrasAPantallaInfo.putString("infobody", textoInfo);

        TrackerManager.getInstance().trackScreen("INFO_COMPLAINTS");

        Intent intent = new Intent(getContext(), Info1Activity.class);
        intent.putExtras(extrasAPantallaInfo);
        startActivity(intent);
    }


    /**
     * Unlike the server-driven path, this uses complaints already in the local table and adds the
     * replace to the back stack. Back therefore returns to the active pager, and the next resume
     * pops the list.
     */
    public void switchToComplaintsListFragmentFromLocal() {
        Optional.ofNullable(getFragmentManager())
                .ifPresent(fragmentManager -> {
                    fragmentManager.beginTransaction()
                            .replace(R.id.complaints_container,
                                    ComplaintsListFragment.newInstance(UserComplaintTable.getCurrent().findInactiveComplaints(), this))
                            .addToBackStack(null)
                            .setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left)
                            .commitAllowingStateLoss();

                });

    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_complaints_container;
    }
}

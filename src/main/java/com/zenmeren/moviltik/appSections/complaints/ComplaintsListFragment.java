/*
 * Shows a user's complaints as a list, newest first, with an empty-state message and a
 * search-by-code button. The caller passes the complaints through newInstance, which stores them
 * in the fragment arguments. onCreateView finds the views, sets texts and fonts, creates the
 * adapter and then hands it those arguments. A DataSetObserver, registered in onResume and removed
 * in onStop, toggles the empty-state text whenever the adapter's data changes or is invalidated.
 * Tapping a row opens the complaint detail screen, and a successful code search re-runs onResume
 * on the target fragment.
 */
package com.zenmeren.moviltik.appSections.complaints;

import android.app.Activity;
import android.content.Intent;
import android.database.DataSetObserver;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.commons.tracker.TrackerManager;
import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.custom.CustomTypefaceSpan;
import com.zenmeren.moviltik.custom.baseActivities.MoviltikBaseFragment;
import com.zenmeren.moviltik.model.BaseZone;
import com.zenmeren.moviltik.model.CityTable;
import com.zenmeren.moviltik.model.UserComplaint;
import com.zenmeren.moviltik.utils.FontUtils;
import com.zenmeren.moviltik.utils.lambda.functionalInterfaces.FIParameterlessClickListener;
import com.zenmeren.moviltik.webservices.newAsTasks.complaints.TaskGetUserComplaints;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import java9.util.Optional;

public class ComplaintsListFragment extends MoviltikBaseFragment {

    private View mParent;
    private AdapterComplaints mAdapterComplaints;
    private TextView mHeaderComplaintsList;
    private ListView mListComplaints;
    private TextView mTextNoMultas;
    private View mBottomGradient;
    private View mButtonSearch;

    /**
     * Shows the empty-state text only when the adapter holds zero complaints. Both callbacks run
     * the same check, so both setData (invalidate) and addItem (change) update it.
     */
    private final DataSetObserver mDataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            super.onChanged();
            updateTextNoComplaintsVisibility();
        }

        @Override
        public void onInvalidated() {
            super.onInvalidated();
            updateTextNoComplaintsVisibility();
        }

        private void updateTextNoComplaintsVisibility() {
            mTextNoMultas.setVisibility(mAdapterComplaints.getCount() > 0 ? View.GONE : View.VISIBLE);
        }
    };

    /**
     * Copies the complaints into an ArrayList for the Bundle, calling setFechaalta(null) on each
     * one first; this changes the caller's own objects. The list is stored under a null key, which
     * initData reads back with the same null key. The target fragment is the one
     * refreshTargetFragment later resumes.
     */
    @SuppressWarnings("ConstantConditions")
    public static Fragment newInstance(List<UserComplaint> complaintList, Fragment targetFragment) {
        Bundle args = new Bundle();
        ArrayList<UserComplaint> list = new ArrayList<>();
        for (UserComplaint item : complaintList) {
            item.setFechaalta(null);
            list.add(item);
        }
        args.putParcelableArrayList(null, list);
        final ComplaintsListFragment fragment = new ComplaintsListFragment();
        fragment.setTargetFragment(targetFragment, 0);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The steps run in this order because each init reads views that initComponents finds, and
        // initData needs the adapter that initListView creates.
        mParent = inflater.inflate(R.layout.fragment_complaints_list, container, false);
        initComponents();
        initTranslations();
        initFonts();
        initListView();
        initButtons();
        initData();
        return mParent;
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // DataSetObservable throws IllegalStateException for an observer that is already
            // registered, so a second register without an onStop in between is caught and only
            // logged.
            mAdapterComplaints.registerDataSetObserver(mDataSetObserver);
        } catch (Exception e) {
            Log.d("ComplainsListFragment", "error registering data observer" + e);
        }
        // Runs the check once by hand so the empty-state text matches the current data even if no
        // change fires after resuming.
        mDataSetObserver.onChanged();
    }

    @Override
    public void onStop() {
        super.onStop();
        try {
            // Unregistering an observer that is not registered also throws, and that is likewise
            // caught and logged.
            mAdapterComplaints.unregisterDataSetObserver(mDataSetObserver);
        } catch (Exception e) {
            Log.d("ComplainsListFragment", "error unregistering data observer" + e);
        }
    }

    private void initButtons() {
        // The dialog is built once here. Its show method becomes the click action, and a RESULT_OK
        // from it calls refreshTargetFragment.
        mButtonSearch.setOnClickListener(FIParameterlessClickListener.runnableToClickListener(
                new DialogSearchComplaintByCode(getContext())
                        .onResult(Activity.RESULT_OK, this::refreshTargetFragment)::show
        ));
    }

    private void refreshTargetFragment() {
        // Calls onResume on the target fragment directly as its refresh hook. Nothing happens when
        // newInstance was given no target.
        Optional.ofNullable(getTargetFragment()).ifPresent(Fragment::onResume);
    }

    private void initData() {
        // The bottom gradient appears only when the current city enables importing complaints with
        // a code.
        mBottomGradient.setVisibility(CityTable.getCurrentCity().getEnableImportComplaintsWithCode() ? View.VISIBLE : View.GONE);
        // Reads the list stored by newInstance under the null key. setData sorts it and
        // invalidates, which the observer turns into the empty-state update once it is registered.
        mAdapterComplaints.setData(getArguments().getParcelableArrayList(null));
    }

    private void initListView() {
        mListComplaints.setAdapter(mAdapterComplaints = new AdapterComplaints());
    }


    private void initFonts() {
        Typeface montserratLightTypeface = FontUtils.getInstance().getMontserratLightTypeface();
        mTextNoMultas.setTypeface(montserratLightTypeface);
        mHeaderComplaintsList.setTypeface(montserratLightTypeface);
    }

    private void initTranslations() {
        mHeaderComplaintsList.setText(I18nUtils.getTranslatedResource(R.string.TR_HISTORIAL_DE_DENUNCIAS));
        mTextNoMultas.setText(I18nUtils.getTranslatedResource(R.string.TR_NO_TIENES_MULTAS));
    }

    private void initComponents() {
        mHeaderComplaintsList = mParent.findViewById(R.id.complaints_header_historial_de_denuncias);
        mListComplaints = mParent.findViewById(R.id.complaints_listview);
        mBottomGradient = mParent.findViewById(R.id.fl_bottom_gradient);
        mButtonSearch = mParent.findViewById(R.id.button_search);
        mTextNoMultas = mParent.findViewById(R.id.complaints_text_no_hay_multas);
    }


    /**
     * Binds each row by writing the row's views and complaint into shared fields at the start of
     * getView and then filling them, so the helper methods are only valid during a getView call.
     */
    private class AdapterComplaints extends BaseAdapter {

        private List<UserComplaint> mListComplaints = new LinkedList<>();
        private View mParent;
        private TextView mTextComplaintZoneType;
        private TextView mTextComplaintVehicle;
        private TextView mTextComplaintDate;
        private TextView mTextComplaintHour;
        private UserComplaint mComplaint;

        @Override
        public int getCount() {
            return mListComplaints.size();
        }

        @Override
        public UserComplaint getItem(int position) {
            return mListComplaints.get(position);
        }

        @Override
        public long getItemId(int position) {
            return mListComplaints.get(position).getOid();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row must come from initFromLoayout, since only that path stores the child
            // TextViews as tags keyed by their own ids.
            if (convertView != null)
                initFromConvertView(convertView);
            else
                initFromLoayout(parent);

            mComplaint = getItem(position);
            initFonts();
            initData();
            initButtons();

            return mParent;
        }

        private void initFromLoayout(ViewGroup parent) {
            mParent = LayoutInflater.from(getContext()).inflate(R.layout.item_complaint, parent, false);
            // The tags act as a view holder: each child is found once at inflation and later
            // fetched from its tag instead of searching the tree again.
            mParent.setTag(R.id.vehicle_event_text_zone_type, mParent.findViewById(R.id.vehicle_event_text_zone_type));
            mParent.setTag(R.id.vehicle_event_text_vehicle_licplate, mParent.findViewById(R.id.vehicle_event_text_vehicle_licplate));
            mParent.setTag(R.id.vehicle_event_text_date, mParent.findViewById(R.id.vehicle_event_text_date));
            mParent.setTag(R.id.vehicle_event_text_hour, mParent.findViewById(R.id.vehicle_event_text_hour));
            initFromConvertView(mParent);
        }

        private void initFromConvertView(View convertView) {
            mParent = convertView;
            mTextComplaintZoneType = (TextView) convertView.getTag(R.id.vehicle_event_text_zone_type);
            mTextComplaintVehicle = (TextView) mParent.getTag(R.id.vehicle_event_text_vehicle_licplate);
            mTextComplaintDate = (TextView) mParent.getTag(R.id.vehicle_event_text_date);
            mTextComplaintHour = (TextView) mParent.getTag(R.id.vehicle_event_text_hour);
        }

        private void initButtons() {
            // Copies the complaint into a local because the next getView overwrites mComplaint.
            // Without the copy, every row's click would open the last bound complaint.
            final UserComplaint complaint = mComplaint;
            mParent.setOnClickListener(view -> {
                TrackerManager.getInstance().trackEvent("COMPLAINTS", "COMPLAINT_DETAILS", "");
                Bundle b = new Bundle();
                b.putLong("complaint_id", complaint.getOid());
                Intent complaintsIntent = new Intent(getContext(), ComplaintDetail.class);
                complaintsIntent.putExtras(b);
                startActivity(complaintsIntent);
                // Plays the slide-in animation for the detail screen. It must follow startActivity
                // to apply to that transition.
                getActivity().overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left);
            });
        }

        private void initFonts() {
            final FontUtils fontUtils = FontUtils.getInstance();
            final Typeface montserratRegularTypeFace = fontUtils.getMontserratRegularTypeface();
            mTextComplaintZoneType.setTypeface(montserratRegularTypeFace);
            mTextComplaintDate.setTypeface(montserratRegularTypeFace);
        }

        private void initData() {
            mTextComplaintDate.setText(new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(mComplaint.getStartTime()));
            // The hour comes from the same start time as the date with the HH:mm pattern; for
            // example, a time of 9:05 in the morning gives 09:05, which is placed into the
            // translated hour placeholder.
            mTextComplaintHour.setText(com.zenmeren.moviltik.utils.I18nUtils.getTransltedResourceForFormatting(R.string.TR_HORA_PLACEHOLDER).format(new SimpleDateFormat("HH:mm", Locale.getDefault()).format(mComplaint.getStartTime())));
            // Shows -- when the complaint has no zone.
            mTextComplaintZoneType.setText(Optional.ofNullable(mComplaint.getZone()).map(BaseZone::getName).orElse("--"));
            String placas = mComplaint.getUserVehicle().getLicplate();
            String model = mComplaint.getUserVehicle().getName();
            // Licence plate in light font, vehicle name after the space in regular font
            final SpannableString spannableString = new SpannableString(placas + " " + model);
            // For plate ABC123 (length 6) and name Golf the text is ABC123 Golf. The light span
            // covers indices 0 to 6 and the regular span covers 7 to 11, which leaves the space at
            // index 6 unstyled.
            spannableString.setSpan(new CustomTypefaceSpan("sans-serif", FontUtils.getInstance().getMontserratLightTypeface()), 0, placas.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new CustomTypefaceSpan("sans-serif", FontUtils.getInstance().getMontserratRegularTypeface()), placas.length() + 1, placas.length() + model.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            mTextComplaintVehicle.setText(spannableString);
        }

        public void setData(List<UserComplaint> complaints) {
            // Keeps and sorts the given list itself, not a copy, ordering by start time
            // descending. For start times of 10:00 and 12:00, the 12:00 complaint is listed first.
            this.mListComplaints = complaints;
            Collections.sort(complaints, (t0, t1) -> t1.getStartTime().compareTo(t0.getStartTime()));
            // Invalidation makes the list redraw every row and calls the observer's onInvalidated.
            notifyDataSetInvalidated();
        }

        public void addItem(UserComplaint complaint) {
            // Adds to whichever list setData last stored, then re-sorts so the new item lands in
            // date order.
            mListComplaints.add(complaint);
            Collections.sort(mListComplaints, (t0, t1) -> t1.getStartTime().compareTo(t0.getStartTime()));
            notifyDataSetChanged();
        }
    }

}

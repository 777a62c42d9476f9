/*
 * Shows the user's active complaints as swipeable pages and lets the user nullify the one on
 * screen. The parent passes the complaints in the argument bundle, and initData feeds them to a
 * pager adapter that keeps one page per complaint at the same index. Nullifying first makes sure a
 * credit card is selected, going through card lookup, card choice or card creation and then back
 * into the same method. On success the page is removed, the arrows are recomputed and the local
 * complaint row is replaced. Payment verification results arrive through onActivityResult, and
 * once no complaints remain the target fragment is resumed so it rebuilds its content.
 */
package com.zenmeren.moviltik.appSections.complaints;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.commons.tracker.TrackerManager;
import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.appSections.park.DialogFragmentChoseCreditCard;
import com.zenmeren.moviltik.appSections.payment.PaymentVerificationWebViewActivity;
import com.zenmeren.moviltik.custom.baseActivities.MoviltikBaseFragment;
import com.zenmeren.moviltik.model.MoviltikCreditCard;
import com.zenmeren.moviltik.model.UserComplaint;
import com.zenmeren.moviltik.model.UserComplaintTable;
import com.zenmeren.moviltik.utils.DialogUtils;
import com.zenmeren.moviltik.utils.FontUtils;
import com.zenmeren.moviltik.utils.LoginUtils;
import com.zenmeren.moviltik.utils.PaymentUtils;
import com.zenmeren.moviltik.utils.StaticResources;
import com.zenmeren.moviltik.webservices.newAsTasks.WebServicePaymentException;
import com.zenmeren.moviltik.webservices.newAsTasks.complaints.TaskGetUserComplaints;
import com.zenmeren.moviltik.webservices.newAsTasks.complaints.TaskNullifyComplaint;
import com.zenmeren.moviltik.webservices.newAsTasks.user.billing.TaskGetUserCreditCards;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import java9.util.Optional;

public class ComplaintsActiveFragment extends MoviltikBaseFragment {

    private ViewPager mViewPager;

    private ImageView mButtonLeftIndicator;

    private ImageView mButtonRightIndicator;

    private TextView  mButtonComplaintsList;

    private TextView  mButtonNutify;

    private View      mParent;

    private AdapterComplaints mAdapterComplaints;

    /**
     * Pager adapter holding two parallel lists: the page at index i was built from the complaint
     * at index i, so every change must touch both lists at the same position.
     */
    private static class AdapterComplaints extends FragmentStatePagerAdapter {

        private List<Fragment> mListFragments;

        private List<UserComplaint> mListComplaints;

        /**
         * Returns null instead of throwing when the index is past the end, for example after the
         * last page has been removed; tryToNullifyCurrentComplaint treats null as a complaint that
         * no longer exists.
         */
        public UserComplaint getComplaint(int index) {
            return index >= mListComplaints.size()?null:mListComplaints.get(index);
        }

        public AdapterComplaints(final FragmentManager fm) {
            super(fm);
            mListFragments = new LinkedList<>();
            mListComplaints = new LinkedList<>();
        }

        @Override
        public Fragment getItem(final int position) {
            return mListFragments.get(position);
        }

        @Override
        public int getCount() {
            return mListFragments.size();
        }

        /**
         * Keeps the given list itself as the complaint list and builds a fresh page for each entry
         * in order, so three complaints give pages at indices 0, 1 and 2; the caller must then
         * call notifyDataSetChanged.
         */
        public void setData(final List<UserComplaint> pListComplaints) {
            mListComplaints = pListComplaints;
            mListFragments = new LinkedList<>();

            for (final UserComplaint c : pListComplaints) {
                mListFragments.add(ActiveComplaintFragment.newInstance(c));
            }
        }

        /**
         * Removes the same position from both lists so they stay aligned; a position outside the
         * lists throws.
         */
        public void removeItem(int pos) {
            mListFragments.remove(pos);
            mListComplaints.remove(pos);
        }

        // Forces the pager to rebuild its pages whenever the data changes
        @Override
        public int getItemPosition(final Object object) {
            return POSITION_NONE;
        }
    }

    /**
     * The caller becomes the target fragment, which is used later to switch to the history list or
     * to reload the whole section.
     */
    public static Fragment newInstance(final List<UserComplaint> listComplaints, final MoviltikBaseFragment targetFragment) {
        final Bundle bundle=new Bundle();

        // The date field is cleared on the caller's own complaint objects before they are put in
        // the bundle.
        for (final UserComplaint c : listComplaints) { c.setFechaalta(null); }

        // Stored under a null key; initData reads the list back with the same null key, so both
        // must change together.
        bundle.putParcelableArrayList(null, new ArrayList<>(listComplaints));

        final ComplaintsActiveFragment fragment = new ComplaintsActiveFragment();
        fragment.setTargetFragment(targetFragment, -1);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        mParent = inflater.inflate(R.layout.fragment_complaints_actives, container, false);

        // The order matters: views must be found before fonts, texts and listeners are set, and
        // the adapter must exist before initData fills it and initIndicators reads its count.
        initComponents();
        initFonts();
        initTranslations();
        initViewPager();
        initData();
        initIndicators();
        initButtons();

        return mParent;
    }

    private void initIndicators() {
        adjustIndicators(0);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int state) { }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }

            @Override
            public void onPageSelected(int position) {
                adjustIndicators(position);
            }
        });
    }

    /**
     * Shows each arrow only when a page exists on that side: with three pages, position 0 hides
     * the left arrow and shows the right one, position 2 does the opposite, and with no pages both
     * are hidden.
     */
    private void adjustIndicators(final int position) {
        mButtonLeftIndicator.setVisibility(existsPos(position-1)?View.VISIBLE:View.GONE);
        mButtonRightIndicator.setVisibility(existsPos(position+1)?View.VISIBLE:View.GONE);
    }

    private boolean existsPos(final int pos) {
        return pos >=0 && pos < mAdapterComplaints.getCount();
    }

    private void initButtons() {
        mButtonComplaintsList.setOnClickListener(view -> switchToComplaintsListFragment());
        // Each arrow moves one page; it is only visible when that neighbouring page exists.
        mButtonRightIndicator.setOnClickListener(view -> mViewPager.setCurrentItem(mViewPager.getCurrentItem()+1));
        mButtonLeftIndicator.setOnClickListener(view -> mViewPager.setCurrentItem(mViewPager.getCurrentItem()-1));
        mButtonNutify.setOnClickListener(view -> tryToNullifyCurrentComplaint());
    }

    /**
     * Acts only when the target fragment is a ComplaintsFragment; otherwise the tap does nothing.
     */
    private void switchToComplaintsListFragment() {
        Optional.ofNullable(getTargetFragment())
                .filter(ComplaintsFragment.class::isInstance)
                .map(ComplaintsFragment.class::cast)
                .ifPresent(ComplaintsFragment::switchToComplaintsListFragmentFromLocal);
    }

    /**
     * A stored card id of -1 means no card is selected, so the card flow runs first and later
     * calls this method again. The complaint is looked up before that check but used only once a
     * card exists. When the current page has no complaint, a "no longer exists" message is shown
     * instead.
     */
    private void tryToNullifyCurrentComplaint() {
        final UserComplaint c = mAdapterComplaints.getComplaint(mViewPager.getCurrentItem());

        if (LoginUtils.getCurrentUserCreditCard()==-1L) { requestCreditCard(); }
        else if (c != null) {
            showLoadingDialog();
            new TaskNullifyComplaint(c.getOid(), LoginUtils.getCurrentUserCreditCard())
            .onSuccess(complaint -> {
                dismissLoadingDialog();
                onNullifyTaskSuccess(complaint);
            })
            .onFail(t -> {
                dismissLoadingDialog();
                // Payment exceptions go to PaymentUtils together with this fragment; every other
                // failure shows a generic error dialog.
                if (t instanceof WebServicePaymentException) {
                    PaymentUtils.manageWebServicePaymentError((WebServicePaymentException) t, this);
                }
                else { showSimpleErrorDialog(t); }
            }).execute();
        }
        else { DialogUtils.showDialog(getContext(), I18nUtils.getTranslatedResource(R.string.TR_LA_DENUNCIA_YA_NO_EXISTE)); }
    }

    /**
     * The page is removed first so the message can tell from the remaining count whether any
     * complaints are left. The arrows are then recomputed for the page the pager now shows, and
     * the server's complaint replaces the local copy.
     */
    private void onNullifyTaskSuccess(UserComplaint complaint) {
        removeCurrentComplaint();
        showMessageComplaintNullified();
        adjustIndicators(mViewPager.getCurrentItem());

        updateComplaint(complaint);

        TrackerManager.getInstance().trackEvent("COMPLAINTS", "COMPLAINT_NULLIFY","");
    }

    /**
     * Deletes the stored row with the same primary key and saves the returned complaint, so the
     * local table holds the server's updated state.
     */
    private void updateComplaint(UserComplaint complaint) {
        UserComplaintTable.getCurrent()
                .findOneByPk(complaint.getOid())
                .delete();

        complaint.save();
    }

    /**
     * While pages remain, a plain confirmation is shown; when the last one was removed, closing
     * the dialog resumes the target fragment, which reloads the section.
     */
    private void showMessageComplaintNullified() {
        if (mAdapterComplaints.getCount() > 0) {
            DialogUtils.showDialog(getContext(), I18nUtils.getTranslatedResource(R.string.TR_DENUNCIA_ANULADA));
        }
        else {
            DialogUtils.showDialog(getContext(), (dialog) -> {
                Optional.ofNullable(getTargetFragment())
                    .ifPresent(Fragment::onResume);
            }, I18nUtils.getTranslatedResource(R.string.TR_DENUNCIA_ANULADA));
        }
    }

    /**
     * Removes whichever page is current; notifyDataSetChanged together with POSITION_NONE makes
     * the pager rebuild its pages.
     */
    private void removeCurrentComplaint() {
        mAdapterComplaints.removeItem(mViewPager.getCurrentItem());
        mAdapterComplaints.notifyDataSetChanged();
    }

    private void requestCreditCard() {
        new TaskGetUserCreditCards().onSuccess(this::showCardSelector)
                .onFail(this::showSimpleErrorDialog).execute();
    }

    /**
     * With no saved cards the add-card screen is started, and its result comes back through
     * onActivityResult; otherwise the chooser dialog retries the nullify when it returns its
     * result.
     */
    private void showCardSelector(List<MoviltikCreditCard> creditCardList) {
        if (creditCardList.isEmpty()) { PaymentUtils.startAddCardActivity(this, false); }
        else { new DialogFragmentChoseCreditCard(getContext()).onResult(-1, this::tryToNullifyCurrentComplaint).show(); }
    }

    private void initData() {
        // Relies on initViewPager having created the adapter.
        mAdapterComplaints.setData(getArguments().getParcelableArrayList(null));
        mAdapterComplaints.notifyDataSetChanged();
    }

    private void initViewPager() {
        mAdapterComplaints = new AdapterComplaints(getChildFragmentManager());
        mViewPager.setAdapter(mAdapterComplaints);
    }

    private void initTranslations() {
        mButtonComplaintsList.setText(I18nUtils.getTranslatedResource(R.string.TR_HISTORIAL_DE_DENUNCIAS));
        mButtonNutify.setText(I18nUtils.getTranslatedResource(R.string.TR_ANULAR_DENUNCIA));
    }

    private void initFonts() {
        final Typeface fontToUse=FontUtils.getInstance().getMontserratRegularTypeface();

        mButtonComplaintsList.setTypeface(fontToUse);
        mButtonNutify.setTypeface(fontToUse);
    }

    private void initComponents() {
        mButtonComplaintsList=mParent.findViewById(R.id.complaints_button_complaints_list);
        mButtonRightIndicator=mParent.findViewById(R.id.complaints_button_viewpager_right);
        mButtonLeftIndicator=mParent.findViewById(R.id.complaints_button_viewpager_left);
        mButtonNutify=mParent.findViewById(R.id.complaints_button_nutify_complaint);
        mViewPager=mParent.findViewById(R.id.complaints_viewpager);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode,  data);

        // The nullify attempt is retried now that a card may exist.
        if (requestCode == StaticResources.REQ_CODE_NEW_CARD && resultCode == Activity.RESULT_OK) {
            tryToNullifyCurrentComplaint();
        }
        else if (requestCode == PaymentVerificationWebViewActivity.REQUEST_CODE_PAYMENT_VERIFICATION) {
            String paymentActivityResultMsg = data.getStringExtra(PaymentVerificationWebViewActivity.EXTRA_KEY_ERROR_MESSAGE);
            switch (resultCode) {
                case PaymentVerificationWebViewActivity.RESULT_CODE_URL_OK:
                    showLoadingDialog();
                    // The verified complaint id comes back in the result; -1 is used when the
                    // extra is missing.
                    final long complaintIdVerificated = data.getLongExtra(PaymentVerificationWebViewActivity.EXTRA_KEY_COMPLETE_ID, -1L);
                    // Reloads all complaints and looks for the verified one. A match goes through
                    // the same success path as a direct nullify, so the current page is removed.
                    // No match shows an incorrect-verification dialog that reloads the target
                    // fragment when closed.
                    new TaskGetUserComplaints()
                    .onSuccess(complaints -> {
                        dismissLoadingDialog();
                        UserComplaint complaintVerificated = null;
                        for (UserComplaint complaint : complaints) {
                            // Complaints without an id are skipped; equals compares the boxed id
                            // with the verified id by value.
                            if (complaint.getOid() != null && complaint.getOid().equals(complaintIdVerificated)) {
                                complaintVerificated = complaint;
                                break;
                            }
                        }
                        if (complaintVerificated != null) {
                            onNullifyTaskSuccess(complaintVerificated);
                        }
                        else {
                            DialogUtils.showDialog(getContext(), (dialog) -> {
                                if (getTargetFragment() != null) { getTargetFragment().onResume(); }
                            }, I18nUtils.getTranslatedResource(R.string.TR_VERIFICACION_DE_PAGO_INCORRECTA));
                        }
                    })
                    .onFail(this::showSimpleErrorDialog)
                    .execute();
                    break;
                // A failed or missing URL shows the message in a dialog, back a short toast; any
                // other code is ignored.
                case PaymentVerificationWebViewActivity.RESULT_CODE_URL_KO:
                case PaymentVerificationWebViewActivity.RESULT_CODE_NO_URL:
                    DialogUtils.showDialog(getContext(), paymentActivityResultMsg);
                    break;
                case PaymentVerificationWebViewActivity.RESULT_CODE_BACK_PRESSED:
                    Toast.makeText(getContext(), paymentActivityResultMsg, Toast.LENGTH_SHORT).show();
                    break;
                default: break;
            }
        }
    }
}

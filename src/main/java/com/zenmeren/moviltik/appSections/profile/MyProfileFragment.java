/*
 * Shows the signed-in user's profile: name and photo at the top, plus three child pages (contact,
 * billing, vehicles) in a ViewPager kept in step with a custom tab indicator. onCreateView runs
 * the init steps in a fixed order, and an optional argument picks the first page shown. Tapping
 * the photo goes through PhotoManager to setImageProfile, which shrinks, JPEG-encodes and uploads
 * the image; onIconUpdated then stores the new icon and broadcasts it. The contact page reports
 * edits through profileUpdated, and a card added in PayLand is stored on the user and then sent to
 * the server. The PayLand listener is registered in onResume and removed in onPause.
 */
package com.zenmeren.moviltik.appSections.profile;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.commons.tracker.TrackerManager;
import com.zenmeren.copayland.IPayLandManagerListener;
import com.zenmeren.copayland.PayLandManager;
import com.zenmeren.copayland.model.CreditCard;
import com.zenmeren.copayland.webservice.creditcard.add.AddCreditCardResponse;
import com.zenmeren.copayland.webservice.creditcard.list.ListCreditCardResponse;
import com.zenmeren.copayland.webservice.payment.PaymentResponse;
import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.appSections.vehicle.ChoseVehicleFragment;
import com.zenmeren.moviltik.custom.baseActivities.DrawerFragment;
import com.zenmeren.moviltik.custom.baseActivities.IFragmentController;
import com.zenmeren.moviltik.custom.toolbars.ToolbarOptions;
import com.zenmeren.moviltik.custom.toolbars.ToolbarTransparent;
import com.zenmeren.moviltik.custom.views.MoviltikPagerIndicator;
import com.zenmeren.moviltik.model.User;
import com.zenmeren.moviltik.model.UserTable;
import com.zenmeren.moviltik.settings.AppSettings;
import com.zenmeren.moviltik.utils.DialogUtils;
import com.zenmeren.moviltik.utils.FontUtils;
import com.zenmeren.moviltik.utils.LoginUtils;
import com.zenmeren.moviltik.utils.MetricUtils;
import com.zenmeren.moviltik.utils.PhotoManager;
import com.zenmeren.moviltik.webservices.oldAsServices.user.update.payment.IUserPaymentUpdateListener;
import com.zenmeren.moviltik.webservices.oldAsServices.user.update.payment.UserPaymentUpdateRequest;
import com.zenmeren.moviltik.webservices.oldAsServices.user.update.payment.UserPaymentUpdateResponse;
import com.zenmeren.moviltik.webservices.oldAsServices.user.update.payment.UserPaymentUpdateService;
import com.zenmeren.moviltik.webservices.oldAsServices.user.update.photo.IIconUpdateListener;
import com.zenmeren.moviltik.webservices.oldAsServices.user.update.photo.UpdateUserIconRequest;
import com.zenmeren.moviltik.webservices.oldAsServices.user.update.photo.UpdateUserIconResponse;
import com.zenmeren.moviltik.webservices.oldAsServices.user.update.photo.UpdateUserIconService;
import com.squareup.picasso.Picasso;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.LinkedList;
import java.util.List;

import java9.util.Optional;

/**
 * Acts as callback target for four sources: the contact page (profile edits), the payment update
 * service, PayLandManager and the icon upload service.
 */
public class MyProfileFragment extends DrawerFragment implements IProfileUpdateListener, IUserPaymentUpdateListener, IPayLandManagerListener, IIconUpdateListener {
    /**
     * Key under which getBundle stores a ProfileFirstShownTab and initArgs reads it back.
     */
    public static final String ARGS_FIRST_SHOWN_TAB = "ARG_FIRST_SHOWN_TAB";
    /**
     * Action of the local broadcast sent after a new icon is saved to the stored user.
     */
    public static final String INTENT_FILTER_USER_IMAGE_UPDATED = "INTENT_FILTER_USER_IMAGE_UPDATED";
    /**
     * Action of the local broadcast sent after edited profile data is applied.
     */
    public static final String INTENT_FILTER_USER_NAME_UPDATED = "INTENT_FILTER_USER_NAME_UPDATED";
    private ImageView mImageProfile;
    private BillingFragment mFragmentBillingData;
    private ViewPager mViewPager;
    private MoviltikPagerIndicator mIndicator;
    private TextView mTextName;
    private MoviltikPagerIndicator.MoviltikTab mTabBillingData, mTabVehicles, mTabContact;
    private ChoseVehicleFragment mFragmentVehicles;
    private ProfileAdapter mViewPagerAdapter;
    private PhotoManager mPhotoPicker;
    private ContactFragment mFragmentContact;

    /**
     * Params are normally built with ProfileFirstShownTab.getBundle to choose the starting page; a
     * null or unrelated bundle just keeps the default page.
     */
    public static DrawerFragment newInstance(IFragmentController controller, Bundle params) {
        MyProfileFragment fragment = new MyProfileFragment();
        fragment.setFragmentController(controller);
        fragment.setArguments(params);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // initComponents must run first because it finds the views and creates the tab objects
        // every later step uses. The adapter must exist before initViewPager attaches it. initArgs
        // runs last so the tabs and pages are already in place when it jumps to one.
        initComponents();
        initData();
        initFonts();
        initTranslations();
        initFragmentAdapter();
        initViewPager();
        initIndicator();
        initPhotoPicker();
        initButtons();
        initArgs();
        setUpSoftKeyboardManagment(rootView);
        return rootView;
    }

    /**
     * Falls through silently when there are no arguments, no value under the key, or a value of
     * another type. For example, FRAGMENT_VEHICLES maps to position 2 and calls tryToGoToTab(2).
     */
    private void initArgs() {
        Optional.ofNullable(getArguments())
                .map(bundle -> bundle.getSerializable(ARGS_FIRST_SHOWN_TAB))
                .filter(ProfileFirstShownTab.class::isInstance)
                .map(ProfileFirstShownTab.class::cast)
                .map(ProfileFirstShownTab::getTabPosition)
                .ifPresent(this::tryToGoToTab);
    }

    @Override
    public ToolbarOptions getToolbarOptions() {
        return new ToolbarTransparent();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the permission result to PhotoManager so it can continue a pick started by
        // tryToChangeProfileImage.
        mPhotoPicker.manageRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands the picker or camera result to PhotoManager, which then calls back onGetImageFile
        // with the chosen file path.
        mPhotoPicker.manageActivityResult(requestCode, resultCode, data);
    }

    private void initPhotoPicker() {
        mPhotoPicker = new PhotoManager(this);
    }

    private void initButtons() {
        mImageProfile.setOnClickListener(v -> {
            tryToChangeProfileImage();
            // The event is tracked on every tap, before and regardless of whether an image is
            // actually picked.
            TrackerManager.getInstance().trackEvent("PROFILE", "PROFILE_PHOTO_CHANGED", "");
        });
    }

    private void tryToChangeProfileImage() {
        mPhotoPicker.addImageToHolder(new PhotoManager.IOnImageRetrieved() {
            @Override
            public void onGetImageFile(String path) {
                setImageProfile(path);
            }

            @Override
            public void onGetImageError() {
            }
        });
    }

    /**
     * All three checks compare the indicator's active tab with the enum positions. Those positions
     * match the order in which pages and tabs are added: contact 0, billing 1, vehicles 2.
     */
    public boolean isActiveTabVehicles() {
        return mIndicator.getActiveTab() == ProfileFirstShownTab.FRAGMENT_VEHICLES.getTabPosition();
    }

    public boolean isActiveTabContact() {
        return mIndicator.getActiveTab() == ProfileFirstShownTab.FRAGMENT_CONTACT.getTabPosition();
    }

    public boolean isActiveTabPaymentData() {
        return mIndicator.getActiveTab() == ProfileFirstShownTab.FRAGMENT_PAYMENT_DATA.getTabPosition();
    }

    /**
     * A path to a missing file does nothing. Otherwise the image is decoded in two passes. The
     * first pass reads only the width and height, so no pixels are loaded. The second pass decodes
     * at the reduced scale, shows the result and uploads it as JPEG.
     */
    public void setImageProfile(String rute) {
        File imgFile = new File(rute);
        if (imgFile.exists()) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(rute, options);

            int bitmapOfSize = 1;
            int maxWidth = options.outWidth;
            int maxHeight = options.outHeight;
            // Halves both sides until neither exceeds 1024, doubling the sample size each time.
            // For example, 4000x3000 becomes 2000x1500 and then 1000x750, giving inSampleSize 4.
            while (maxWidth > 1024 || maxHeight > 1024) {
                maxWidth /= 2;
                maxHeight /= 2;
                bitmapOfSize *= 2;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = bitmapOfSize;

            Bitmap myBitmap = BitmapFactory.decodeFile(rute, options);
            mImageProfile.setImageBitmap(myBitmap);
            ByteArrayOutputStream byteArrayBitmapStream = new ByteArrayOutputStream();
            // Quality 100 keeps the scaled image at full JPEG quality, so the upload size depends
            // mainly on the sample size chosen above.
            myBitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayBitmapStream);
            byte[] b = byteArrayBitmapStream.toByteArray();
            tryToUpdateUserIcon(b);
        }

    }

    private void tryToUpdateUserIcon(byte[] b) {
        // The image bytes travel as Base64 text. This fragment is set as listener, so the server
        // reply arrives in onIconUpdated.
        UpdateUserIconRequest service = new UpdateUserIconRequest(Base64.encodeToString(b, Base64.DEFAULT));
        UpdateUserIconService requestService = new UpdateUserIconService();
        requestService.setOnIconUpdated(this);
        requestService.doUpdateIcon(service);
    }

    private void initViewPager() {
        mViewPager.setAdapter(mViewPagerAdapter);
        // With three pages, a limit of 3 keeps every child fragment alive, so switching tabs never
        // recreates a page or loses its state.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the indicator in step when the user swipes. Tab taps go through
                // tryToGoToTab instead.
                mIndicator.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Pages are nested fragments, so they use the child fragment manager. Their add order fixes
     * their positions, which the enum and the indicator tabs rely on.
     */
    private void initFragmentAdapter() {
        mFragmentBillingData = new BillingFragment();
        mFragmentVehicles = new ChoseVehicleFragment();
        mViewPagerAdapter = new ProfileAdapter(getChildFragmentManager());
        // Setting this fragment as profile listener is what routes contact-page edits to
        // profileUpdated.
        mFragmentContact = new ContactFragment().setProfileListener(this).setCallerActivity(this.requireActivity());
        mViewPagerAdapter.addFragment(mFragmentContact);
        mViewPagerAdapter.addFragment(mFragmentBillingData);
        mViewPagerAdapter.addFragment(mFragmentVehicles);
    }

    @Override
    public void onBackPressed() {
        // The back press goes to this fragment first, then to each child page that exists,
        // whichever page is visible.
        super.onBackPressed();
        if (mFragmentBillingData != null) {
            mFragmentBillingData.onBackPressed();
        }
        if (mFragmentVehicles != null) {
            mFragmentVehicles.onBackPressed();
        }
        if(mFragmentContact != null){
            mFragmentContact.onBackPressed();
        }
    }

    private void initTranslations() {
        mTabBillingData.setText(I18nUtils.getTranslatedResource(R.string.TR_DATOS_DE_PAGO));
        mTabVehicles.setText(I18nUtils.getTranslatedResource(R.string.TR_VEHICULOS));
        mTabContact.setText(I18nUtils.getTranslatedResource(R.string.TR_CONTACTO));
    }

    private void initIndicator() {
        // Icon sizes are given in dp and converted by MetricUtils. The three icons get different
        // sizes.
        mTabBillingData.setImgResource(R.drawable.ic_card_white, MetricUtils.dp(23), MetricUtils.dp(19));
        mTabVehicles.setImgResource(R.drawable.ic_car_white_advanced, MetricUtils.dp(28), MetricUtils.dp(19));
        mTabContact.setImgResource(R.drawable.ic_phone_white, MetricUtils.dp(32), MetricUtils.dp(20));

        mTabBillingData.setTabClickListener(v -> tryToGoToTab(ProfileFirstShownTab.FRAGMENT_PAYMENT_DATA.getTabPosition()));
        mTabVehicles.setTabClickListener(v -> tryToGoToTab(ProfileFirstShownTab.FRAGMENT_VEHICLES.getTabPosition()));
        mTabContact.setTabClickListener(v -> tryToGoToTab(ProfileFirstShownTab.FRAGMENT_CONTACT.getTabPosition()));


        // Tab add order must match the adapter's page order, or taps and swipes would point to
        // different pages.
        mIndicator.addTab(mTabContact);
        mIndicator.addTab(mTabBillingData);
        mIndicator.addTab(mTabVehicles);
    }

    private void tryToGoToTab(int tabPosition) {
        // Does nothing if the target is already the current tab. Otherwise it moves both the
        // indicator and the pager; setCurrentItem then fires onPageSelected, which sets the same
        // tab again.
        if (mIndicator.getCurrentItemPosition() != tabPosition) {
            mIndicator.setCurrentTab(tabPosition);
            mViewPager.setCurrentItem(tabPosition);
        }
    }

    private void initData() {
        // The name and icon come from the locally stored user whose oid equals the logged-in user
        // id.
        User currentUser = UserTable.getCurrent().findOneWithColumn(UserTable.getCurrent().columnOid, LoginUtils.getCurrentUserId());
        mTextName.setText(currentUser.getName());
        Picasso.get()
                .load(currentUser.getIcon())
                .placeholder(getResources().getDrawable(R.drawable.ic_profile_image_placeholder))
                .fit()
                .into(mImageProfile);

        // The commercial marker views are shown only when the vouchers section is enabled and the
        // user is a commercial type; otherwise they keep their layout visibility.
        if (AppSettings.isDiscountVouchersSectionEnabled()) {
            if (LoginUtils.isCommercialUserType(AppSettings.isMoviltikApp())) {
                findViewById(R.id.v_my_profile_commercial_point).setVisibility(View.VISIBLE);
                findViewById(R.id.tv_my_profile_commercial).setVisibility(View.VISIBLE);
            }
        }
    }

    private void initFonts() {
        Typeface font = FontUtils.getInstance().getMontserratRegularTypeface();
        mTabBillingData.setTextTypeface(font);
        mTabVehicles.setTextTypeface(font);
        mTabContact.setTextTypeface(font);
        mTextName.setTypeface(font);
    }

    private void initComponents() {
        mImageProfile = (ImageView) this.findViewById(R.id.my_profile_photo);
        mViewPager = (ViewPager) this.findViewById(R.id.my_profile_viewpager);
        mIndicator = (MoviltikPagerIndicator) this.findViewById(R.id.my_profile_indicator);
        mTextName = (TextView) this.findViewById(R.id.my_profile_text_name);
        mTabBillingData = new MoviltikPagerIndicator.MoviltikTab();
        mTabVehicles = new MoviltikPagerIndicator.MoviltikTab();
        mTabContact = new MoviltikPagerIndicator.MoviltikTab();
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_my_profile;
    }

    /**
     * Updates the name label first. It then copies email, phone, name, last name and DNI onto the
     * stored user and saves it, if one exists. The broadcast is sent only while a context is
     * available.
     */
    @Override
    public void profileUpdated(User user) {
        mTextName.setText(user.getName());
        Optional.ofNullable(UserTable.getCurrentUser())
                .ifPresent(localUser -> {
                    localUser.setEmail(user.getEmail());
                    localUser.setPhone(user.getPhone());
                    localUser.setName(user.getName());
                    localUser.setLastName(user.getLastName());
                    localUser.setDni(user.getDni());
                    localUser.save();
                });
        Optional.ofNullable(getContext())
                .map(LocalBroadcastManager::getInstance)
                .ifPresent(localBroadcastManager ->
                        localBroadcastManager.sendBroadcast(
                                new Intent(INTENT_FILTER_USER_NAME_UPDATED)));
    }

    /**
     * Shows the translated success text, or the server's error message on failure.
     */
    @Override
    public void onPaymentUpdated(UserPaymentUpdateResponse response) {
        if (response.isSuccess()) {
            DialogUtils.showDialog(getContext(), I18nUtils.getTranslatedResource(R.string.TR_DATOS_DE_PAGO_ACTUALIZADOS));
        } else {
            DialogUtils.showDialog(getContext(), response.getErrorMessage());
        }
    }

    @Override
    public void onPayLandUserCreditCardsRetrieved(ListCreditCardResponse listCreditCardResponse) {

    }

    /**
     * On success, the card's PAN, holder and hash are first saved on the local user, then the
     * whole user is sent to the server. On failure only an error dialog is shown and nothing is
     * stored.
     */
    @Override
    public void onPayLandUserCreditCardAdded(AddCreditCardResponse addCreditCardResponse) {
        if (addCreditCardResponse.isSuccess()) {
            updateCurrentUser(addCreditCardResponse.getCreditCard());
            tryToSaveUserBillingData();
        } else {
            DialogUtils.showDialog(getContext(), addCreditCardResponse.getErrorMessage());
        }
    }

    private void updateCurrentUser(CreditCard creditCard) {

        User user = UserTable.getCurrent().findOneWithColumn(UserTable.getCurrent().columnOid, LoginUtils.getCurrentUserId());
        user.setPaymentCardPan(creditCard.getCardPan());
        user.setPaymentCardHolder(creditCard.getCardHolder());
        user.setPaymentCardHash(creditCard.getCardHash());
        user.save();
    }

    private void tryToSaveUserBillingData() {
        UserPaymentUpdateRequest request = new UserPaymentUpdateRequest();
        // The user is read again from the table, so the request carries the card fields
        // updateCurrentUser saved just before.
        request.setUser(UserTable.getCurrent().findOneWithColumn(UserTable.getCurrent().columnOid, LoginUtils.getCurrentUserId()));
        UserPaymentUpdateService requestService = new UserPaymentUpdateService();
        requestService.setUserPaymentUpdateListener(this);
        requestService.doUpdatePayment(request);
    }

    @Override
    public void onPayLandPaymentDone(PaymentResponse paymentResponse) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered only while resumed; PayLand callbacks that arrive while paused do not reach
        // this fragment.
        PayLandManager.getInstance().addPayLandListener(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        PayLandManager.getInstance().removePayLandListener(this);
    }

    @Override
    public void onIconUpdated(UpdateUserIconResponse response) {
        // A failed upload shows the server error and returns early, so the stored icon stays
        // unchanged and no broadcast is sent.
        if (!response.isSuccess()) {
            DialogUtils.showDialog(getContext(), response.getErrorMessage());
            return;
        }
        User currentUser = UserTable.getCurrentUser();
        if (currentUser != null) {
            // Stores the icon value returned in the response's user, not the locally picked file,
            // so other screens that listen for the broadcast can reload it.
            currentUser.setIcon(response.getUser().getIcon());
            currentUser.save();
        }
        final Intent intent = new Intent(INTENT_FILTER_USER_IMAGE_UPDATED);
        Optional.ofNullable(getContext())
                .map(LocalBroadcastManager::getInstance)
                .ifPresent(localBroadcastManager -> localBroadcastManager.sendBroadcast(intent));
    }

    /**
     * Returns the same fragment instances created in initFragmentAdapter rather than building new
     * ones, so the fields in the outer class keep pointing at the live pages.
     */
    private class ProfileAdapter extends FragmentPagerAdapter {
        List<Fragment> mFragmentList = new LinkedList<>();

        public ProfileAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        public void addFragment(Fragment fragment) {
            mFragmentList.add(fragment);
        }
    }

    /**
     * Each constant's number is both its pager page index and its indicator tab index.
     */
    public enum ProfileFirstShownTab {
        FRAGMENT_CONTACT(0),
        FRAGMENT_PAYMENT_DATA(1),
        FRAGMENT_VEHICLES(2);

        private int mTabPosition;

        ProfileFirstShownTab(int tabPosition) {
            this.mTabPosition = tabPosition;
        }

        /**
         * The enum is Serializable, so the bundle can be passed straight to newInstance as params
         * to open the profile on this tab.
         */
        public Bundle getBundle() {
            Bundle bundle = new Bundle();
            bundle.putSerializable(ARGS_FIRST_SHOWN_TAB, this);
            return bundle;
        }

        public int getTabPosition() {
            return mTabPosition;
        }
    }
}

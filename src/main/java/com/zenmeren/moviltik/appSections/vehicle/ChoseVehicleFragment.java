/*
 * Shows the user's saved vehicles as a selectable list, lets the user pick the current vehicle,
 * and opens screens to add or edit one or asks a remote service to delete one. Each onResume reads
 * the local vehicle table and the parked list, picks the first vehicle when none is selected, and
 * pushes the table rows into VehicleAdapter. The adapter chooses a parked or not-parked row layout
 * per vehicle and binds its text, images, icons and radio button. Tapping a radio button saves the
 * vehicle id through LoginUtils. The row's more button opens VehiclePopupAdapter, whose delete
 * action calls the service; the service answers through onVehicleRemoved, which deletes the local
 * row and runs onResume again.
 */
package com.zenmeren.moviltik.appSections.vehicle;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.ListPopupWindow;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.commons.tracker.TrackerManager;
import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.appSections.profile.MyProfileFragment;
import com.zenmeren.moviltik.custom.baseActivities.MoviltikBaseFragment;
import com.zenmeren.moviltik.databinding.ViewVehicleChooserIconsListBinding;
import com.zenmeren.moviltik.model.AdditionalVehicleData;
import com.zenmeren.moviltik.model.AdditionalVehicleDataIcon;
import com.zenmeren.moviltik.model.BaseUserVehicle;
import com.zenmeren.moviltik.model.UserVehicle;
import com.zenmeren.moviltik.model.UserVehicleTable;
import com.zenmeren.moviltik.utils.DialogUtils;
import com.zenmeren.moviltik.utils.FontUtils;
import com.zenmeren.moviltik.utils.LoginUtils;
import com.zenmeren.moviltik.utils.MetricUtils;
import com.zenmeren.moviltik.utils.StringUtils;
import com.zenmeren.moviltik.webservices.oldAsServices.vehicle.delete.IRemoveVehicleListener;
import com.zenmeren.moviltik.webservices.oldAsServices.vehicle.delete.RemoveVehicleRequest;
import com.zenmeren.moviltik.webservices.oldAsServices.vehicle.delete.RemoveVehicleResponse;
import com.zenmeren.moviltik.webservices.oldAsServices.vehicle.delete.RemoveVehicleService;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import java9.util.Optional;
import java9.util.stream.StreamSupport;

public class ChoseVehicleFragment extends MoviltikBaseFragment implements IRemoveVehicleListener {

    private TextView mButtonNewVehicle;
    private ListView mListView;
    private VehicleAdapter mVehicleAdapter;
    private TextView mTextNoCar;
    /**
     * Vehicles that count as parked, refreshed in reloadAdapter; the adapter reads it to pick each
     * row's view type and layout.
     */
    private List<UserVehicle> mVehiclesParked;
    /**
     * Set only when the host is a ChoseVehicleActivity, and null otherwise, so the selector only
     * notifies that host about a change.
     */
    private ChoseVehicleActivity mAttachedActivity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        final View rootView = inflater.inflate(R.layout.fragment_chose_vehicle, container, false);

        // The views must be found before the adapter is attached and before fonts, texts and
        // listeners are applied to them, so this order matters.
        initComponents(rootView);
        initAdapter();
        initListView();
        initFonts();
        initTranslations();
        initButtons();

        return rootView;
    }

    private void initFonts() {
        Typeface mt = FontUtils.getInstance().getMontserratRegularTypeface();
        mButtonNewVehicle.setTypeface(mt);
    }

    private void initTranslations() {
        mButtonNewVehicle.setText(I18nUtils.getTranslatedResource(R.string.TR_NUEVO_COCHE).toUpperCase());
        mTextNoCar.setText(I18nUtils.getTranslatedResource(R.string.TR_NO_TIENE_NINGUN_VEHICULO_VINCULADO));
    }

    private void initButtons() {
        this.mButtonNewVehicle.setOnClickListener(buttonView -> {
            startActivityNewVehicle();

            // The host activity decides the tracking category: a ChoseVehicleActivity host counts
            // as the park flow, any other host as the profile screen.
            if (!isCalledFromPark()) {
                TrackerManager.getInstance().trackEvent("PROFILE", "PROFILE_VEHICLES_NEW_VEHICLE","");
            } else {
                TrackerManager.getInstance().trackEvent("CHOSE_VEHICLE", "CHOSE_VEHICLE_NEW_VEHICLE","");
            }

        });
    }

    private void startActivityNewVehicle() {
        this.startActivity(new Intent(getContext(), NewVehicleActivity.class));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (context instanceof  ChoseVehicleActivity) {
            ChoseVehicleFragment.this.mAttachedActivity = (ChoseVehicleActivity) context;
        }
    }


    @Override
    public void onResume() {
        super.onResume();

        if (getParentFragment() instanceof MyProfileFragment) {
            TrackerManager.getInstance().trackScreen("PROFILE_VEHICLES");
        }

        // With no vehicles, the empty message is shown; otherwise a selection is made sure of and
        // the message is cleared before the list is reloaded.
        if (!isThereAnyVehicle()) {
            mTextNoCar.setText(I18nUtils.getTranslatedResource(R.string.TR_NO_TIENE_NINGUN_VEHICULO_VINCULADO));
        } else {
            if (!isThereAnySelectedVehicle()) {
                // Reached only when the table has at least one row, so get(0) in
                // selectFirstVehicle has an element to read.
                selectFirstVehicle();
            }
            mTextNoCar.setText("");
        }

        this.reloadAdapter();

        if(isCalledFromPark()){
            TrackerManager.getInstance().trackScreenWithFragment(this);
        }

    }

    private boolean isCalledFromPark() {
        return this.getActivity() instanceof ChoseVehicleActivity;
    }

    private void selectFirstVehicle() {
        List<UserVehicle> currentVehicles = UserVehicleTable.getCurrent().findAll();
        UserVehicle newCurrentVehicle = currentVehicles.get(0);
        this.saveCurrentVehicle(newCurrentVehicle);
    }

    private void saveCurrentVehicle(UserVehicle newCurrentVehicle) {
        LoginUtils.saveCurrentUserVehicleId(newCurrentVehicle.getOid());
    }

    private boolean isThereAnySelectedVehicle() {
        // A stored id of -1 means that no vehicle has been chosen yet.
        return LoginUtils.getCurrentUserVehicleId() != -1;
    }

    private boolean isThereAnyVehicle() {
        return UserVehicleTable.getCurrent().findAll().size() != 0;
    }

    private void reloadAdapter() {

        // The parked list is refreshed before setData, because setData notifies the list and row
        // binding reads this field through getItemViewType.
        this.mVehiclesParked = UserVehicleTable.getParkedVehicles();
        // Every row in the table is listed, parked or not; the parked list only decides which row
        // layout each vehicle gets.
        this.mVehicleAdapter.setData(UserVehicleTable.getCurrent().findAll());
        this.mListView.deferNotifyDataSetChanged();

    }

    private void initListView() {
        this.mListView.setAdapter(this.mVehicleAdapter);
        this.mListView.setFooterDividersEnabled(false);
    }

    private void initAdapter() {
        this.mVehicleAdapter = new VehicleAdapter();
    }

    private void initComponents(View rootView) {
        this.mButtonNewVehicle = rootView.findViewById(R.id.chose_vehicle_button_nuevo_coche);
        this.mTextNoCar = rootView.findViewById(R.id.chose_vehicle_text_nocar);
        this.mListView = rootView.findViewById(R.id.chose_vehicle_listview);
    }

    @Override
    public void onVehicleRemoved(RemoveVehicleResponse response) {
        // Called by RemoveVehicleService once the delete request ends; on success the local row
        // with the returned vehicle's oid is removed and onResume rebuilds the selection and the
        // list.
        if (response.isSuccess()) {
            UserVehicleTable.getCurrent().hardDeleteWithColumn(UserVehicleTable.getCurrent().columnOid, response.getVehicle().getOid());
            this.onResume();
        } else {
            DialogUtils.showDialog(getContext(),  response.getErrorMessage());
        }
    }

    private class VehicleAdapter extends BaseAdapter {

        /**
         * These row view fields are reassigned on every getView call, so they always point into
         * the row currently being bound; any click handler that needs them later copies them into
         * locals first.
         */
        private TextView mTextVehicle;
        private TextView mTextLicPlate;
        private RadioButton mRadioButton;

        private ImageView mImgVehiclePhoto;
        private ImageView mButtonMore;
        private ImageView mImgAmbientTag;

        private LinearLayout mIconsList;

        /**
         * The popup anchors to this view, so the popup lines up with the row it was opened from.
         */
        private View mAnchor;
        private ViewGroup mParent;
        /**
         * Radio button of the row that is checked now, kept so that a tap on another row can
         * uncheck it and only one row stays checked.
         */
        private RadioButton mCurrentSelectedVehicle;
        private UserVehicle mCurrentVehicle;
        /**
         * Values returned by getItemViewType; getViewTypeCount returns 2 so ListView only reuses a
         * row view for a vehicle of the same type.
         */
        private static final int ITEM_PARKED = 0;
        private static final int ITEM_NOT_PARKED = 1;

        /**
         * Starts empty so getCount returns 0 until setData supplies the table rows.
         */
        private List<UserVehicle> mVehicleList = new LinkedList<>();

        public VehicleAdapter() {}

        @Override
        public int getCount() {
            return this.mVehicleList.size();
        }

        @Override
        public Object getItem(int i) {
            return this.mVehicleList.get(i);
        }

        @Override
        public long getItemId(int i) {
            // The vehicle's oid is the row id, and initSelector saves it as the current vehicle
            // id.
            return ((UserVehicle) this.getItem(i)).getOid();
        }

        @Override
        public View getView(int i, View contentView, ViewGroup viewGroup) {
            this.mCurrentVehicle = (UserVehicle) this.getItem(i);

            // A reused contentView already has this position's layout because ListView recycles
            // views by item type, so only a new view needs the type check.
            mParent = (ViewGroup) ((contentView == null) ? this.createParentView(viewGroup, i) : contentView);

            // The binding steps rely on the fields set here, so they must run after it;
            // initCurrentVehicle also runs after initSelector so the checked state matches the
            // saved id.
            this.initComponents();

            this.initVehicle();

            this.initSelector(i);

            this.initCurrentVehicle();

            this.initButtonMore();

            return mParent;
        }

        @Override
        public int getViewTypeCount() {
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            return  !isVehicleAlreadyParked((UserVehicle) this.getItem(position)) ? ITEM_NOT_PARKED : ITEM_PARKED;
        }


        private View createParentView(ViewGroup viewGroup, int itemIndex) {
            return (getItemViewType(itemIndex) == ITEM_PARKED) ? LayoutInflater.from(getContext()).inflate(R.layout.view_vehicle_chooser_parked, viewGroup, false) :
                    LayoutInflater.from(getContext()).inflate(R.layout.view_vehicle_chooser_not_parked, viewGroup, false);
        }

        private boolean isVehicleAlreadyParked(UserVehicle vehicle) {
            // Matches on oid only: the vehicle counts as parked when any parked entry has an equal
            // oid, and an empty parked list gives ITEM_NOT_PARKED.
            return StreamSupport.stream(mVehiclesParked)
                    .map(BaseUserVehicle::getOid)
                    .filter(vehicle.getOid()::equals)
                    .findAny()
                    .isPresent();
        }


        private void initButtonMore() {
            // The row being bound is copied into final locals, because by the time the button is
            // tapped the adapter fields may point at a different row.
            final View anchor = this.mAnchor;
            final UserVehicle vehicle = this.mCurrentVehicle;

            // The more button is only wired when the row layout has one, since findViewById
            // returns null when the id is missing.
            Optional.ofNullable(mButtonMore).ifPresent(buttonView -> buttonView.setOnClickListener(view -> {

                ListPopupWindow listPopupWindow = new ListPopupWindow(buttonView.getContext());
                listPopupWindow.setAdapter(new VehiclePopupAdapter(vehicle, listPopupWindow));

                listPopupWindow.setAnchorView(anchor);
                listPopupWindow.setWidth(MetricUtils.dpToPixel(257));
                listPopupWindow.setModal(true);

                // The popup's left edge starts 230dp left of the anchor's left edge; with a 257dp
                // width it reaches 27dp past that edge, so it sits mostly to the left of the
                // anchor.
                listPopupWindow.setHorizontalOffset(MetricUtils.dpToPixel(-230));

                listPopupWindow.show();

            }));
        }

        private void initVehicle() {
            mTextLicPlate.setText(this.mCurrentVehicle.getLicplate());
            mTextVehicle.setText(this.mCurrentVehicle.getName());



            // Each image view is null-checked because a row layout may not contain it; a vehicle
            // with an empty image string falls back to the default car picture.
            if (mImgVehiclePhoto != null) {
                if (!StringUtils.isEmpty(this.mCurrentVehicle.getImage()))
                    Picasso.get().load(this.mCurrentVehicle.getImage()).into(mImgVehiclePhoto);
                else
                    mImgVehiclePhoto.setImageResource(R.drawable.ic_default_car_image);
            }

            if (mImgAmbientTag!= null) {
                if (mCurrentVehicle != null) {
                    // The tag is hidden when the vehicle has no tag image, so a reused row doesn't
                    // keep the image of the vehicle it showed before.
                    if(mCurrentVehicle.hasAmbientTagImg()){
                        Picasso.get().load(mCurrentVehicle.getDistintivoAmbientalImage()).into(mImgAmbientTag);
                        mImgAmbientTag.setVisibility(View.VISIBLE);
                    }else{
                        mImgAmbientTag.setVisibility(View.GONE);
                    }
                }
            }

            try {
                // A reused row still holds the previous vehicle's icons, so the container is
                // emptied before this vehicle's icons are added.
                mIconsList.removeAllViews();
                if (mCurrentVehicle != null) {

                    AdditionalVehicleData additional = mCurrentVehicle.getAdditionalData();

                    if (additional != null) {

                        List<AdditionalVehicleDataIcon> icons = additional.getIconsList();

                        if (icons != null && !icons.isEmpty()) {
                            for (AdditionalVehicleDataIcon icon : icons) {
                                // One small view is inflated per icon and added to the container,
                                // showing the icon image, its name and, when set, its end date.
                                ViewVehicleChooserIconsListBinding root = ViewVehicleChooserIconsListBinding.inflate(getLayoutInflater(), mIconsList, false);

                                Picasso.get().load(icon.getIcon()).into(root.imgVehicleChooserIconsList);
                                root.tvVehicleChooserIconsListTitle.setText(icon.getName());

                                if (icon.getEndDate() != null) {
                                    // The end date is shown as day/month/two-digit year, using the
                                    // device's default locale.
                                    SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yy", Locale.getDefault());
                                    root.tvVehicleChooserIconsListEndDate.setText(sdf.format(icon.getEndDate()));
                                }


                                // Tapping an icon shows its name in a long toast.
                                root.getRoot().setOnClickListener(v -> Toast.makeText(getContext(), icon.getName(), Toast.LENGTH_LONG).show());


                                mIconsList.addView(root.getRoot());
                            }

                        }

                    }
                }
            } catch (Exception e) {
                // Any failure while building the icon list is printed and skipped, so the rest of
                // the row still shows.
                e.printStackTrace();
            }
        }

        private void initCurrentVehicle() {
            // The row whose oid matches the saved id gets checked and is recorded as the checked
            // button; every other row is unchecked, which also clears stale state on reused views.
            if (this.mCurrentVehicle.getOid().equals(LoginUtils.getCurrentUserVehicleId())) {
                Optional.ofNullable(this.mCurrentSelectedVehicle = this.mRadioButton).ifPresent(radioButton -> radioButton.setChecked(true));
            } else {
                Optional.ofNullable(this.mRadioButton).ifPresent(radioButton -> radioButton.setChecked(false));
            }
        }

        private void initSelector(final int index) {
            Optional.ofNullable(this.mRadioButton).ifPresent(view -> view.setOnClickListener(buttonView -> {

                // The previously checked button is unchecked first, since the buttons sit in
                // separate rows and are not grouped.
                if (VehicleAdapter.this.mCurrentSelectedVehicle != null) {
                    VehicleAdapter.this.mCurrentSelectedVehicle.setChecked(false);
                }
                VehicleAdapter.this.mCurrentSelectedVehicle = (RadioButton) buttonView;
                VehicleAdapter.this.mCurrentSelectedVehicle.setChecked(true);

                // The saved id is compared before it is overwritten, so the host activity is only
                // told when the choice really changes; tapping the already chosen vehicle sends
                // nothing.
                if (ChoseVehicleFragment.this.mAttachedActivity != null && LoginUtils.getCurrentUserVehicleId() != getItemId(index)) {
                    ChoseVehicleFragment.this.mAttachedActivity.vehicleHasBeenUpdated();
                }

                LoginUtils.saveCurrentUserVehicleId(getItemId(index));
            }));
        }

        private void initComponents() {
            // Every id is looked up again in the current row view, because the parked and
            // not-parked layouts may hold different subsets of these views.
            this.mTextLicPlate = this.mParent.findViewById(R.id.item_vehicle_text_plate_num);
            this.mTextVehicle = this.mParent.findViewById(R.id.item_vehicle_text_model);
            this.mRadioButton = this.mParent.findViewById(R.id.chose_vehicle_radio_button);
            this.mButtonMore = this.mParent.findViewById(R.id.chose_vehicle_button_more);
            this.mAnchor = this.mParent.findViewById(R.id.chose_vehicle_place_anchor);
            this.mImgVehiclePhoto = this.mParent.findViewById(R.id.img_view_vehicle_chooser_photo);
            this.mImgAmbientTag = this.mParent.findViewById(R.id.img_view_vehicle_chooser_ambient_tag);
            this.mIconsList = this.mParent.findViewById(R.id.ll_item_vehicle_icons_list);
        }

        public void setData(List<UserVehicle> vehicleList) {
            // The given list is kept as it is, not copied; notifyDataSetChanged then asks the
            // ListView to redraw its rows.
            this.mVehicleList = vehicleList;
            this.notifyDataSetChanged();
        }
    }

    /**
     * The result arrives asynchronously through onVehicleRemoved, because this fragment is
     * registered as the service listener before the request is sent.
     */
    private void tryToDeleteVehicle(long vehicleId) {
        RemoveVehicleRequest removeVehicleRequest = new RemoveVehicleRequest();
        removeVehicleRequest.setVehicleId(vehicleId);
        RemoveVehicleService removeVehicleService = new RemoveVehicleService();
        removeVehicleService.setRemoveVehicleListener(this);
        removeVehicleService.doRemoveVehicle(removeVehicleRequest);

    }

    /**
     * Shows a one-row popup holding both the edit and delete buttons for the vehicle it was
     * created for, and closes the given popup window after either action.
     */
    private class VehiclePopupAdapter extends BaseAdapter {

        private TextView mButtonDelete;
        private TextView mButtonEdit;
        private final UserVehicle mVehicle;
        private ListPopupWindow mPopupWindow;
        private RelativeLayout mParent;

        public VehiclePopupAdapter(UserVehicle vehicle, ListPopupWindow listPopupWindow) {
            this.mVehicle = vehicle;
            this.mPopupWindow = listPopupWindow;
        }

        @Override
        public int getCount() {
            // A single row holds both buttons; getItem and getItemId return fixed values that the
            // popup does not need.
            return 1;
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View contentView, ViewGroup viewGroup) {

            mParent = (contentView == null) ?
                    (RelativeLayout) LayoutInflater.from(getContext()).inflate(R.layout.popup_chose_vehicle, viewGroup, false) :
                    (RelativeLayout) contentView;

            this.initComponents();

            this.initFonts();

            this.initTranslations();

            this.initButtons();

            return mParent;
        }

        private void initButtons() {
            mButtonEdit.setOnClickListener(buttonView -> {
                // Edit button
                Bundle args = new Bundle();
                // The edit screen gets the vehicle's oid in the extras, stored under this key.
                args.putLong("ARGS_VEHICLE_TYPE_ID", mVehicle.getOid());
                startActivity(new Intent(getContext(), EditVehicleActivity.class).putExtras(args));
                if (!isCalledFromPark()) {
                    TrackerManager.getInstance().trackEvent("PROFILE", "PROFILE_VEHICLES_EDIT_VEHICLE","");
                } else {
                    TrackerManager.getInstance().trackEvent("CHOSE_VEHICLE", "CHOSE_VEHICLE_EDIT_VEHICLE","");
                }
                mPopupWindow.dismiss();
            });


            // The popup is closed right after the confirmation dialog is shown, without waiting
            // for the answer; the delete request and the tracking event only happen when the user
            // confirms.
            mButtonDelete.setOnClickListener(buttonView -> {
                // Delete Button

                DialogUtils.showDialogWithAceptCancelButton(getContext(), mVehicle.getLicplate(),
                        I18nUtils.getTranslatedResource(R.string.TR_CONFIRMACION_BORRADO_VEHICULO), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                tryToDeleteVehicle(VehiclePopupAdapter.this.mVehicle.getOid());

                                if (!isCalledFromPark()) {
                                    TrackerManager.getInstance().trackEvent("PROFILE", "PROFILE_VEHICLES_DELETE_VEHICLE","");
                                } else {
                                    TrackerManager.getInstance().trackEvent("CHOSE_VEHICLE", "CHOSE_VEHICLE_DELETE_VEHICLE","");
                                }
                            }
                        });
                mPopupWindow.dismiss();
            });
        }

        private void initTranslations() {
            this.mButtonDelete.setText(I18nUtils.getTranslatedResource(R.string.TR_ELIMINAR));
            this.mButtonEdit.setText(I18nUtils.getTranslatedResource(R.string.TR_EDITAR));
        }

        private void initComponents() {
            // The buttons are looked up on every getView call, so the fonts, texts and listeners
            // that follow always act on the view being returned.
            this.mButtonDelete = this.mParent.findViewById(R.id.popup_chose_vehicle_button_eliminar);
            this.mButtonEdit = this.mParent.findViewById(R.id.popup_chose_vehicle_button_editar);
        }

        private void initFonts() {
            final FontUtils fontUtils = FontUtils.getInstance();
            Typeface mt = fontUtils.getMontserratRegularTypeface();
            this.mButtonDelete.setTypeface(mt);
            this.mButtonEdit.setTypeface(mt);
        }
    }

}

/*
 * Lets the user edit or delete one stored vehicle. onCreate binds the views and sets fonts,
 * translated text and click listeners. It then fills the form from the local vehicle row named by
 * the intent extra, and hides the sections the user's city does not enable. Save builds an
 * EditVehicleRequest from the form state; delete asks for confirmation, then sends a
 * RemoveVehicleRequest. This activity is the listener for both services and finishes on success.
 * mListSectors and mSectorId are set by setSector, from either the stored vehicle or the resident
 * selector's result. mPhotoB64 is set by the photo picker, and all three are sent on save.
 */
package com.zenmeren.moviltik.appSections.vehicle;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.commons.tracker.TrackerManager;
import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.appSections.info.Info2Activity;
import com.zenmeren.moviltik.appSections.info.InfoSubtitleActivity;
import com.zenmeren.moviltik.appSections.vehicle.resident.ResidentSelectorActivity;
import com.zenmeren.moviltik.model.City;
import com.zenmeren.moviltik.model.CityTable;
import com.zenmeren.moviltik.model.UserVehicle;
import com.zenmeren.moviltik.model.UserVehicleTable;
import com.zenmeren.moviltik.model.VehicleDataSector;
import com.zenmeren.moviltik.model.VehicleDataSectorTable;
import com.zenmeren.moviltik.settings.AppSettings;
import com.zenmeren.moviltik.utils.DialogUtils;
import com.zenmeren.moviltik.utils.FontUtils;
import com.zenmeren.moviltik.utils.LoginUtils;
import com.zenmeren.moviltik.utils.ObjectUtils;
import com.zenmeren.moviltik.utils.PhotoManager;
import com.zenmeren.moviltik.webservices.oldAsServices.vehicle.delete.IRemoveVehicleListener;
import com.zenmeren.moviltik.webservices.oldAsServices.vehicle.delete.RemoveVehicleRequest;
import com.zenmeren.moviltik.webservices.oldAsServices.vehicle.delete.RemoveVehicleResponse;
import com.zenmeren.moviltik.webservices.oldAsServices.vehicle.delete.RemoveVehicleService;
import com.zenmeren.moviltik.webservices.oldAsServices.vehicle.edit.EditVehicleRequest;
import com.zenmeren.moviltik.webservices.oldAsServices.vehicle.edit.EditVehicleResponse;
import com.zenmeren.moviltik.webservices.oldAsServices.vehicle.edit.EditVehicleService;
import com.zenmeren.moviltik.webservices.oldAsServices.vehicle.edit.IEditVehicleListener;
import com.squareup.picasso.Picasso;

import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import java9.util.Optional;

/**
 * Implements both service listener interfaces so that edit and delete responses come back to
 * onVehicleEdited and onVehicleRemoved on this same screen.
 */
public class EditVehicleActivity extends VehicleFormActivity implements IRemoveVehicleListener , IEditVehicleListener {

    /**
     * Intent extra carrying the oid of the vehicle to edit. initCurrentData reads it through
     * getExtras().getLong, while tryToUpdateVehicle and getVehicle read it with a default of -1.
     */
    public static final String ARGS_KEY_VEHICLE_ID = "ARGS_VEHICLE_TYPE_ID";

    private ImageView mButtonClose;
    private TextView mTextTitle;

    private EditText mInputLicplate;
    private EditText mInputName;
    private TextView mTextLabelResident;
    private TextView mTextSector;
    private TextView mTextLabelMovilidadReducida;
    private TextView mTextActivaEstaOpcion;
    private TextView mTextLabelName;
    private View mAreaDisabled;
    private View mAreaUndergroundActive;
    private CheckBox mCboxAcceptsElectrical;
    private View mAreaComerciantCard;

    private View mButtonResidente;

    private View mLlAddVehiclePhoto;

    private ImageView mImgVehiclePhoto;

    private CheckBox mCheckDisabled;
    private TextView mButtonMasInfo;
    private TextView mButtonDelete;
    private TextView mButtonSave;

    /**
     * Row loaded in initCurrentData. It supplies the vehicle type fallback on save and the oid and
     * title used when deleting.
     */
    private UserVehicle mCurrentUserVehicle;
    private CheckBox mCheckComerciant;
    /**
     * Sector ids sent with the edit request. setSector keeps this list either empty or holding
     * exactly one id.
     */
    private List<Long> mListSectors;
    /**
     * Passed to the resident selector so it knows the current sector; it is null when no sector is
     * set.
     */
    private Long mSectorId;
    /**
     * Created at the end of onCreate. The photo click lambda reads this field only when clicked,
     * so it is set by then.
     */
    private PhotoManager mPhotoManager;
    private ImageView mIconHouse;
    private ImageView mIconArrow;
    private ImageView mIconDisabledPerson;

    private TextView mButtonMoreInfoUnderground;
    private CheckBox mCheckUnderground;
    private TextView mTextLabelLicplate;
    private TextView mTv_electricalInfo;
    /**
     * Base64 photo from the picker. It stays null unless a new photo is chosen on this screen, and
     * is sent as-is.
     */
    private String mPhotoB64;

    /**
     * The request codes keep resident selector results apart from the results that are forwarded
     * to PhotoManager.
     */
    private static final int REQUEST_CODE_TAKE_PHOTO = 133;
    private static final int REQUEST_CODE_RESIDENT_SELECTOR = 132;

    @Override public void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so whatever the parent form activity does in
        // its onCreate can already find views in it.
        setContentView(R.layout.activity_edit_vehicle);
        super.onCreate(savedInstanceState);

        // Must run first, because every later init step uses the view fields it assigns.
        initComponents();
        initFonts();
        initTranslations();
        initButtons();
        // Must come before initCurrentData, since setSector clears and adds to mListSectors.
        initListSectors();
        initCurrentData();
        // Runs after the data is loaded and may finish the activity when no city is found.
        initOptions();
        hideRepeatLickPlate();

        mPhotoManager = new PhotoManager(this);
    }

    private void initOptions() {


        // Looks up the city by the logged-in user's city id. If it is missing, the screen closes
        // and none of the hiding below happens.
        final City mCurrentCity = CityTable.getCurrent().findOneWithColumn(CityTable.getCurrent().columnOid, LoginUtils.getCurrentUserCityId());
        if(mCurrentCity == null){
            finish();
            return;
        }

        // With resident cards enabled but no sectors stored, the listener set in initButtons is
        // removed. The area stays visible but does nothing. With resident cards disabled, the area
        // is hidden instead.
        if(mCurrentCity.getEnableResidente() != null && mCurrentCity.getEnableResidente()){
            if(VehicleDataSectorTable.getCurrent().findAll().isEmpty()){
                mButtonResidente.setOnClickListener(null);
            }
        } else {
            hideSectorButton();
        }

        // A null flag counts as disabled here and in the reduced-mobility check below.
        if(mCurrentCity.getActiveUnderground() == null ||  ! mCurrentCity.getActiveUnderground()){
            hideUndergroundButton();
        }

        if(mCurrentCity.getEnableMovilidadReducida() == null || ! mCurrentCity.getEnableMovilidadReducida()){
            hideMovilidadReducidaButton();
        }

    }

    /**
     * The shared form layout includes a repeated plate input and its label, and this screen hides
     * both.
     */
    private void hideRepeatLickPlate() {
        findViewById(R.id.vehicle_form_input_matricula_repeat).setVisibility(View.GONE);
        findViewById(R.id.vehicle_form_text_label_matricula_repeat).setVisibility(View.GONE);
    }

    private void hideUndergroundButton() {
        mAreaUndergroundActive.setVisibility(View.GONE);
    }

    private void hideMovilidadReducidaButton() {
        mAreaDisabled.setVisibility(View.GONE);
    }

    private void hideSectorButton() {
        mButtonResidente.setVisibility(View.GONE);
    }


    private void initListSectors() {
        mListSectors = new LinkedList<>();
    }

    private void initButtons() {
        mButtonClose.setOnClickListener(v -> finish());
        mButtonDelete.setOnClickListener(v -> tryToRemoveVehicle());
        mButtonSave.setOnClickListener(v -> {

            // A non-null error text is shown in a dialog and nothing is sent. Null means the plate
            // passed, so the update request goes out.
            Optional.ofNullable(getLicPlateErrorText())
                    .ifPresentOrElse(this::showDialog,
                            this::tryToUpdateVehicle);
        });
        mButtonMasInfo.setOnClickListener(v -> openMovilidadInfo());
        mButtonMoreInfoUnderground.setOnClickListener(v -> openUndergroundParkingInfo());
        mButtonResidente.setOnClickListener(v -> openResidentCardSelector());
        mTv_electricalInfo.setOnClickListener(this::openElectricalInfo);

        // PhotoManager returns a file path. The path is turned into a bitmap for the preview and a
        // Base64 string for the next save. Errors are only logged.
        mLlAddVehiclePhoto.setOnClickListener(v ->
                mPhotoManager.addImageToHolder(new PhotoManager.IOnImageRetrieved(){
                    @Override
                    public void onGetImageFile(String path) {
                        Pair<Bitmap, String> image = mPhotoManager.getImageFromPathAsBitmapAndB64(path);
                        mImgVehiclePhoto.setImageBitmap(image.first);
                        mPhotoB64 = image.second;
                    }

                    @Override
                    public void onGetImageError() {
                        Log.d("EditVehicle", "onGetImageError");
                    }
                }));
    }

    private void openUndergroundParkingInfo() {
        Intent mIntent = new Intent(this , InfoSubtitleActivity.class);
        mIntent.putExtra("ARGS_TITLE", I18nUtils.getTranslatedResource(R.string.TR_MAS_INFO));
        // Reads the info text from the current city in CityTable, not from the city found in
        // initOptions.
        mIntent.putExtra("ARGS_BODY" , CityTable.getCurrent().getCurrentCity().getInfoUndergroundParking());
        mIntent.putExtra("ARGS_SUBTITLE" , I18nUtils.getTranslatedResource(R.string.TR_ACTIVAR_ACCESO_AUTOMATICO_AL_PARKING));
        startActivity(mIntent);
    }

    private void openResidentCardSelector() {
        Intent mIntent = new Intent(this , ResidentSelectorActivity.class);
        // The sector id is only added when one is known, so the selector receives no extra for a
        // vehicle without a sector.
        if(mSectorId != null) {
            mIntent.putExtra("ARGS_CURRENT_SECTOR_ID", mSectorId);
        }
        // The chosen sector comes back through onActivityResult under
        // REQUEST_CODE_RESIDENT_SELECTOR.
        startActivityForResult(mIntent, REQUEST_CODE_RESIDENT_SELECTOR);
    }

    private void openMovilidadInfo(){
        Intent mIntent = new Intent(this , Info2Activity.class);
        mIntent.putExtra("infokey", I18nUtils.getTranslatedResource(R.string.TR_MOVILIDAD_REDUCIDA_TED));
        mIntent.putExtra("infobody" , CityTable.getCurrent().getCurrentCity().getInfoMovilidadReducida());

        startActivity(mIntent);
    }

    /**
     * Sends every form field on each save, not only the changed ones. The reply is handled by
     * onVehicleEdited.
     */
    private void tryToUpdateVehicle() {

        EditVehicleRequest mEditVehicleRequest = new EditVehicleRequest();
        mEditVehicleRequest.setLicPlate(mInputLicplate.getText().toString());
        mEditVehicleRequest.setHasTarjetaComerciante(mCheckComerciant.isChecked());
        mEditVehicleRequest.setName(mInputName.getText().toString());
        // Sends -1 as the vehicle id if the intent lacks the extra.
        mEditVehicleRequest.setVehicleId(getIntent().getLongExtra(ARGS_KEY_VEHICLE_ID , -1));
          mEditVehicleRequest.setSectors(mListSectors);
        mEditVehicleRequest.setMovilidadReducida(mCheckDisabled.isChecked());
        mEditVehicleRequest.setAcceptsUndergroundParking(mCheckUnderground.isChecked());
        mEditVehicleRequest.setAcceptsElectrical(mCboxAcceptsElectrical.isChecked());
        // When mSelectedVehicleType is null, the stored vehicle's type id is sent, so the type
        // never goes out empty.
        mEditVehicleRequest.setVehicleTypeId(mSelectedVehicleType == null ? mCurrentUserVehicle.getVehicleTypeId() : mSelectedVehicleType);
        mEditVehicleRequest.setPhotoB64(mPhotoB64);

        EditVehicleService mEditVehicleService = new EditVehicleService();
        mEditVehicleService.setEditVehicleListener(this);
        mEditVehicleService.editVehicle(mEditVehicleRequest);

    }

    /**
     * Builds a vehicle with only the oid, plate and name taken from the intent and inputs. All
     * other fields keep their defaults.
     */
    private UserVehicle getVehicle() {

        UserVehicle mUserVehicle = new UserVehicle();
        mUserVehicle.setOid(getIntent().getLongExtra(ARGS_KEY_VEHICLE_ID , -1));
        mUserVehicle.setLicplate(mInputLicplate.getText().toString());
        mUserVehicle.setName(mInputName.getText().toString());
        return  mUserVehicle;

    }

    private void tryToRemoveVehicle() {
        // The confirmation dialog is titled with the stored plate, and the request is only sent
        // when the accept button is pressed.
        DialogUtils.showDialogWithAceptCancelButton(getContext(),mCurrentUserVehicle.getLicplate(),
                I18nUtils.getTranslatedResource(R.string.TR_CONFIRMACION_BORRADO_VEHICULO),
                (dialog, which) -> sendRemoveVehicleRequest());
    }

    private void sendRemoveVehicleRequest() {
        RemoveVehicleRequest mRemoveVehicleRequest = new RemoveVehicleRequest();
        // Uses the stored row's oid rather than the intent extra.
        mRemoveVehicleRequest.setVehicleId(mCurrentUserVehicle.getOid());
        RemoveVehicleService mRemoveVehicleService = new RemoveVehicleService();
        mRemoveVehicleService.setRemoveVehicleListener(this);
        mRemoveVehicleService.doRemoveVehicle(mRemoveVehicleRequest);

    }

    private void initCurrentData() {

        // Unlike the other reads, getLong here has no -1 default. The lines below use the returned
        // row and its additional data directly.
        mCurrentUserVehicle = UserVehicleTable.getCurrent().findOneWithColumn(UserVehicleTable.getCurrent().columnOid, getIntent().getExtras().getLong(ARGS_KEY_VEHICLE_ID));
        // Null flags are coalesced to false, so each checkbox starts unchecked when the stored
        // value is absent.
        mCheckDisabled.setChecked(ObjectUtils.coalesce(mCurrentUserVehicle.getAdditionalData().getIsMovilidadReducida(), false));

        // Without a stored sector, the placeholder text from initTranslations stays in place and
        // mListSectors stays empty.
        if(mCurrentUserVehicle.getAdditionalData().getResidentialSector() != null) {
            setSector(VehicleDataSectorTable.getCurrent().findOneWithColumn(VehicleDataSectorTable.getCurrent().columnOid, mCurrentUserVehicle.getAdditionalData().getResidentialSector()));
        }
        mInputLicplate.setText(mCurrentUserVehicle.getLicplate());
        mInputName.setText(mCurrentUserVehicle.getName());

        mCheckUnderground.setChecked(ObjectUtils.coalesce(mCurrentUserVehicle.getAcceptsUndergroundParking(), false));
        mCheckComerciant.setChecked(ObjectUtils.coalesce(mCurrentUserVehicle.getAdditionalData().getHasTarjetaComerciante(), false));
        mCboxAcceptsElectrical.setChecked(ObjectUtils.coalesce(mCurrentUserVehicle.getAcceptsElectrical(), false));
        // When vehicle images are disabled, the image label and the add-photo area are hidden.
        if(AppSettings.isVehicleImagesEnabled()) {
            // A vehicle without a photo has an empty image, which Picasso refuses.
            if (!com.zenmeren.moviltik.utils.StringUtils.isEmpty(mCurrentUserVehicle.getImage()))
            Picasso.get().load(mCurrentUserVehicle.getImage()).into(mImgVehiclePhoto);
        } else {
            findViewById(R.id.vehicle_form_text_label_image).setVisibility(View.GONE);
            findViewById(R.id.ll_vehicle_form_add_photo).setVisibility(View.GONE);
        }

    }

    private void initTranslations(){
        mTextLabelMovilidadReducida.setText(I18nUtils.getTranslatedResource(R.string.TR_MOVILIDAD_REDUCIDA_TED));
        mTextActivaEstaOpcion.setText(I18nUtils.getTranslatedResource(R.string.TR_ACTIVA_ESTA_OPCION_SI_TU_VEHICLO));
        mTextLabelLicplate.setText(I18nUtils.getTranslatedResource(R.string.TR_MATRICULA));
        mTextLabelResident.setText(I18nUtils.getTranslatedResource(R.string.TR_TARJETA_DE_RESIDENTE));
        mButtonMasInfo.setText(I18nUtils.getTranslatedResource(R.string.TR_MAS_INFO));
        // The delete and save labels are upper-cased after translation.
        mButtonDelete.setText(I18nUtils.getTranslatedResource(R.string.TR_ELIMINAR).toUpperCase());
        mButtonSave.setText(I18nUtils.getTranslatedResource(R.string.TR_GUARDAR).toUpperCase());
        // Default sector text, which setSector replaces once a sector is known.
        mTextSector.setText(I18nUtils.getTranslatedResource(R.string.TR_NO_SE_HA_ESPECIFICADO));
        mTextTitle.setText(I18nUtils.getTranslatedResource(R.string.TR_EDITAR_COCHE));
        ((TextView) findViewById(R.id.tv_layout_vehicle_form_unreground_parking_explain)).setText(I18nUtils.getTranslatedResource(R.string.TR_ACTIVA_ESTA_OPCION_PARA_ACCEDER_Y_PAGAR).replace("Moviltik",getString(R.string.app_name)));
        ((TextView) findViewById(R.id.tv_vehicle_form_tarjeta_comerciante)).setText(I18nUtils.getTranslatedResource(R.string.TR_TARJETA_COMERCIANTE));
    }

    private void initFonts(){
        Typeface mTypefaceMontserratRegular = FontUtils.getInstance().getMontserratRegularTypeface();
        mTextLabelMovilidadReducida.setTypeface(mTypefaceMontserratRegular);
        mTextLabelLicplate.setTypeface(mTypefaceMontserratRegular);
        mTextLabelResident.setTypeface(mTypefaceMontserratRegular);
        mTextLabelName.setTypeface(mTypefaceMontserratRegular);
        mButtonMasInfo.setTypeface(mTypefaceMontserratRegular);
        mButtonDelete.setTypeface(mTypefaceMontserratRegular);
        mButtonSave.setTypeface(mTypefaceMontserratRegular);
        mTextTitle.setTypeface(mTypefaceMontserratRegular);

        Typeface mTypefaceMontserratLight = FontUtils.getInstance().getMontserratLightTypeface();
        mTextActivaEstaOpcion.setTypeface(mTypefaceMontserratLight);
        mInputLicplate.setTypeface(mTypefaceMontserratLight);
        mTextSector.setTypeface(mTypefaceMontserratLight);
        mInputName.setTypeface(mTypefaceMontserratLight);
    }

    /**
     * Assigns every view field. Some of these fields are not read anywhere else in this class.
     */
    private void initComponents() {
        mTextLabelMovilidadReducida = findViewById(R.id.vehicle_form_text_label_movilidad_reducida);
        mButtonMoreInfoUnderground = findViewById(R.id.vehicle_form_button_mas_info_underground_parking);
        mAreaUndergroundActive =findViewById(R.id.vehicle_form_area_underground_active);
        mCboxAcceptsElectrical = findViewById(R.id.vehicle_form_check_electric_charge);
        mTextActivaEstaOpcion = findViewById(R.id.vehicle_form_text_activa_esta_opción);
        mIconDisabledPerson = findViewById(R.id.vehicle_form_icon_disabled_person);
        mAreaComerciantCard = findViewById(R.id.vehicle_form_area_tarjeta_comerciante);
        mTextLabelLicplate = findViewById(R.id.vehicle_form_text_label_matricula);
        mTv_electricalInfo = findViewById(R.id.vehicle_form_button_mas_info_electric_charge);
        mTextLabelResident = findViewById(R.id.vehicle_form_text_label_tarjeta_residente);
        mCheckUnderground = findViewById(R.id.vehicle_form_check_underground_parking);
        mCheckComerciant = findViewById(R.id.vehicle_form_check_tarjeta_comerciante);
        mButtonResidente = findViewById(R.id.vehicle_form_area_tarjeta_de_residente);
        mLlAddVehiclePhoto = findViewById(R.id.ll_vehicle_form_add_photo);
        mImgVehiclePhoto = findViewById(R.id.img_vehicle_form_vehicle_photo);
        mCheckDisabled = findViewById(R.id.vehicle_form_check_movilidad_reducida);
        mTextLabelName = findViewById(R.id.vehicle_form_text_label_nombre);
        mInputLicplate = findViewById(R.id.vehicle_form_input_matricula);
        mButtonMasInfo = findViewById(R.id.vehicle_form_button_mas_info);
        mButtonDelete = findViewById(R.id.edit_vehicle_button_eliminar);
        mAreaDisabled = findViewById(R.id.vehicle_form_area_movilidad_reducida);
        mButtonClose = findViewById(R.id.edit_vehicle_icon_button_cross);
        mTextSector = findViewById(R.id.vehicle_form_text_current_sector);
        mButtonSave = findViewById(R.id.edit_vehicle_button_guardar);
        mTextTitle = findViewById(R.id.edit_vehicle_text_editar_coche);
        mInputName = findViewById(R.id.vehicle_form_input_nombre);
        mIconHouse = findViewById(R.id.vehicle_form_icon_house);
        mIconArrow = findViewById(R.id.vehicle_form_icon_arrow);

    }

    /**
     * On success it tracks the event, hard-deletes the local row by the oid in the response, and
     * finishes. On failure it shows the server's error message and the screen stays open.
     */
    @Override public void onVehicleRemoved(RemoveVehicleResponse pResponse) {
        if(pResponse.isSuccess()){
            TrackerManager.getInstance().trackEvent("CHOSE_VEHICLE" , "CHOSE_VEHICLE_DELETE_VEHICLE" , "");
            UserVehicleTable.getCurrent().hardDeleteWithColumn(UserVehicleTable.getCurrent().columnOid, pResponse.getVehicle().getOid());
            // If the deleted vehicle was the user's current one, the saved current id is reset to
            // -1.
            if(pResponse.getVehicle().getOid().equals(LoginUtils.getCurrentUserVehicleId())){
                LoginUtils.saveCurrentUserVehicleId(-1L);
            }
            finish();
        } else {
            DialogUtils.showDialog(this,pResponse.getErrorMessage());
        }
    }

    /**
     * On success the response stores the updated vehicle through autoSaveUpdatedVehicle before
     * tracking and closing. On failure the error dialog leaves the form open for another try.
     */
    @Override public void onVehicleEdited(EditVehicleResponse pResponse) {
        if(pResponse.isSuccess()){
            pResponse.autoSaveUpdatedVehicle();
            TrackerManager.getInstance().trackEvent("CHOSE_VEHICLE" , "CHOSE_VEHICLE_EDIT_VEHICLE_SAVED" , "");

            finish();
        } else {
            DialogUtils.showDialog(this,pResponse.getErrorMessage());
        }
    }


    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the resident selector sets the sector. Every other result goes to
        // PhotoManager, including code 132 with RESULT_CANCELED.
        if (requestCode == REQUEST_CODE_RESIDENT_SELECTOR && resultCode == Activity.RESULT_OK) {
            setSector((VehicleDataSector) data.getParcelableExtra("RESULT_RESIDENTIAL_SECTOR"));
        } else {
            mPhotoManager.manageActivityResult(requestCode, resultCode, data);
        }
    }

    @Override public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Permission results go to PhotoManager, which handles the photo flow's permission
        // requests.
        mPhotoManager.manageRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * A null argument, such as from a failed lookup, changes nothing. A sector with a null oid
     * means no sector: the text changes and the id and list are cleared. Otherwise, for example, a
     * sector with oid 7 sets mListSectors to [7], mSectorId to 7, and the text to the formatted
     * placeholder with the sector's name.
     */
    private void setSector(VehicleDataSector vehicleDataSector) {
        if(vehicleDataSector == null){
            return;
        }
        if(vehicleDataSector.getOid() == null){
            mTextSector.setText(I18nUtils.getTranslatedResource(R.string.TR_SIN_SECTOR));
            mSectorId = null;
            mListSectors.clear();
        } else {
            mTextSector.setText(String.format(Locale.getDefault(),I18nUtils.getTranslatedResourceForFormat(R.string.TR_SECTOR_PLACEHOLDER), vehicleDataSector.getName()));
            mListSectors.clear();
            mListSectors.add(vehicleDataSector.getOid());
            mSectorId = vehicleDataSector.getOid();
        }
    }
}

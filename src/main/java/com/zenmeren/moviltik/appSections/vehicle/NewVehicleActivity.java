/*
 * Android screen for registering a new vehicle. It collects a description, licence plate, feature
 * checkboxes, an optional resident sector and an optional photo, then sends them to
 * VehicleRegisterService. onCreate binds the views, fonts, translated texts and listeners, then
 * hides options the user's city does not enable. Pressing accept checks the plate and name, then
 * sends the request; newVehicleIsProcessing blocks further sends until vehicleRegisterFinished
 * reports back. On success the vehicle is saved locally and its oid is returned to the caller. A
 * sector picked in the resident selector arrives through onActivityResult, and other results and
 * permission results go to PhotoManager.
 */
package com.zenmeren.moviltik.appSections.vehicle;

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
import com.zenmeren.moviltik.model.AdditionalVehicleData;
import com.zenmeren.moviltik.model.City;
import com.zenmeren.moviltik.model.CityTable;
import com.zenmeren.moviltik.model.UserVehicle;
import com.zenmeren.moviltik.model.VehicleDataSector;
import com.zenmeren.moviltik.model.VehicleDataSectorTable;
import com.zenmeren.moviltik.settings.AppSettings;
import com.zenmeren.moviltik.utils.DialogUtils;
import com.zenmeren.moviltik.utils.FontUtils;
import com.zenmeren.moviltik.utils.LoginUtils;
import com.zenmeren.moviltik.utils.PhotoManager;
import com.zenmeren.moviltik.webservices.oldAsServices.vehicle.register.IVehicleRegisterListener;
import com.zenmeren.moviltik.webservices.oldAsServices.vehicle.register.VehicleRegisterRequest;
import com.zenmeren.moviltik.webservices.oldAsServices.vehicle.register.VehicleRegisterResponse;
import com.zenmeren.moviltik.webservices.oldAsServices.vehicle.register.VehicleRegisterService;

import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import java9.util.Optional;

/**
 * Gets the register outcome through IVehicleRegisterListener, with this activity set as the
 * service's listener in tryToCreateVehicle.
 */
public class NewVehicleActivity extends VehicleFormActivity implements IVehicleRegisterListener {

    private TextView mTextLabelName;
    private TextView mButtonAccept;
    private TextView mTextTitle;
    private EditText mInputName;
    private View mAreaComerciantCard;
    private View mAreaDisabled;
    private View mAreaUndergroundActive;
    private ImageView mButtonCross;
    private TextView mButtonMasInfo;
    private TextView mButtonMoreInfoUnderground;
    private View mButtonResidente;
    private CheckBox mCboxAcceptsElectrical;
    private CheckBox mCheckComerciant;
    private CheckBox mCheckDisabled;
    private CheckBox mCheckUnderground;
    private ImageView mIconArrow;
    private ImageView mIconDisabledPerson;
    private ImageView mIconHouse;
    private EditText mInputLicplate;
    private TextView mTextActivaEstaOpcion;
    private TextView mTextLabelLicplate;
    private TextView mTextLabelMovilidadReducida;
    private TextView mTextLabelResident;
    private TextView mTextSector;
    private TextView mTv_electricalInfo;

    // KEYS
    public static final String ARGS_VEHICLE_ID = "ARGS_VEHICLE_ID";
    /**
     * Used to recognise the resident selector's reply in onActivityResult; any result with another
     * code, or a non-OK selector result, is handed to PhotoManager instead.
     */
    private int REQUEST_CODE_RESIDENT_SELECTOR = 10;
    /**
     * Sent as the request's sectors. setSector clears it before adding, so it holds at most one
     * oid, and it stays empty when no sector was picked or "no sector" was chosen.
     */
    private List<Long> mListSectors;
    /**
     * True from the moment a register request is sent until a failed response arrives; while true,
     * taps on accept do nothing, so a double tap cannot register the same vehicle twice.
     */
    private boolean newVehicleIsProcessing;
    private View mLlAddVehiclePhoto;
    private PhotoManager mPhotoManager;
    private ImageView mImgVehiclePhoto;
    /**
     * Base64 form of the picked photo; it stays null when no photo was chosen and is then sent as
     * null.
     */
    private String mPhotoB64;
    /**
     * Oid of the chosen sector, kept beside mListSectors so the resident selector can be opened
     * with the current choice; null means no sector.
     */
    private Long mSectorId;


    @Override
    public void onCreate(final Bundle savedInstanceState) {

        // The layout is set before super.onCreate and before initComponents, which looks up every
        // view by id in this layout.
        setContentView(R.layout.activity_new_vehicle);

        super.onCreate(savedInstanceState);

        // initComponents must run first because every later init step uses the fields it fills.
        this.initComponents();
        this.initFonts();
        this.initTranslations();
        this.initButtons();
        // initOptions runs after initButtons because it may clear the resident area's click
        // listener; run earlier, initButtons would put the listener back.
        this.initListSectors();
        this.initOptions();

        // The photo click listener reads mPhotoManager only when tapped, so creating it after
        // initButtons still sets it before it can be used.
        mPhotoManager = new PhotoManager(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        TrackerManager.getInstance().trackScreen("CAR_REGISTER");
    }

    private void initOptions() {

        // Looks up the logged-in user's city by oid. When no city is found, all three
        // city-dependent options are hidden.
        City city = CityTable.getCurrent().findOneWithColumn(CityTable.getCurrent().columnOid,
                LoginUtils.getCurrentUserCityId());

        if (city == null || !city.getEnableResidente()) {
            this.hideSectorButton();
        } else {
            // If parking residentes has no sectors it's disabled
            if (VehicleDataSectorTable.getCurrent().findAll().isEmpty())
                mButtonResidente.setOnClickListener(null);
        }

        if (city == null || !city.getActiveUnderground()) {
            this.hideUndergroundButton();
        }

        //depends on parametrization by city
        if (city == null || !city.getEnableMovilidadReducida()) {
            this.hideMovilidadReducidaButton();
        }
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

        // An error text from getLicPlateErrorText is shown as a dialog and stops the save; a null
        // text lets tryToCreateVehicle run.
        mButtonAccept.setOnClickListener(v -> {

            if (!newVehicleIsProcessing)
                Optional.ofNullable(getLicPlateErrorText())
                        .ifPresentOrElse(this::showDialog, this::tryToCreateVehicle);

        });

        this.mButtonCross.setOnClickListener(view -> finish());

        this.mButtonMasInfo.setOnClickListener(view -> openMovilidadInfo());

        this.mButtonResidente.setOnClickListener(view -> openResidentCardSelector());

        mTv_electricalInfo.setOnClickListener(view -> super.openElectricalInfo(view));

        mButtonMoreInfoUnderground.setOnClickListener(view -> openUndergroundParkingInfo());

        // PhotoManager reports the picked image through this callback, which shows the bitmap and
        // keeps its Base64 text for the request.
        mLlAddVehiclePhoto.setOnClickListener(v -> mPhotoManager.addImageToHolder(new PhotoManager.IOnImageRetrieved() {
            @Override
            public void onGetImageFile(String imagePath) {
                // The pair's first element is the bitmap for the preview and its second is the
                // Base64 string sent to the server.
                Pair<Bitmap, String> photoParts = mPhotoManager.getImageFromPathAsBitmapAndB64(imagePath);
                mImgVehiclePhoto.setImageBitmap(photoParts.first);
                mPhotoB64 = photoParts.second;
            }

            @Override
            public void onGetImageError() {
                // On a failed pick the previous preview and mPhotoB64 are left unchanged.
                Log.d("EditVehicle", "onGetImageError");
            }
        }));


        // With vehicle images turned off, both the label and the photo area are hidden, so
        // mPhotoB64 stays null and no image is sent.
        if (!AppSettings.isVehicleImagesEnabled()) {
            findViewById(R.id.vehicle_form_text_label_image).setVisibility(View.GONE);
            mLlAddVehiclePhoto.setVisibility(View.GONE);
        }
    }

    private void openResidentCardSelector() {
        Intent intent = new Intent(this, ResidentSelectorActivity.class);

        // The current sector is added only when one has been chosen; otherwise the selector opens
        // without this extra.
        if (mSectorId != null)
            intent.putExtra("ARGS_CURRENT_SECTOR_ID", mSectorId);

        startActivityForResult(intent, REQUEST_CODE_RESIDENT_SELECTOR);
    }

    private void openMovilidadInfo() {
        Intent intent = new Intent(this, Info2Activity.class);
        // Title and body for the reduced-mobility help screen. The body text comes from the
        // current city's settings.
        intent.putExtra("infokey", I18nUtils.getTranslatedResource(
                R.string.TR_INFO_MOVILIDAD_REDUCIDA));
        intent.putExtra("infobody", CityTable.getCurrent()
                .getCurrentCity()
                .getInfoMovilidadReducida());
        this.startActivity(intent);
    }

    private void openUndergroundParkingInfo() {
        // Help for underground parking, with a fixed translated title and subtitle and a body
        // taken from the current city.
        Intent intent = new Intent(this, InfoSubtitleActivity.class);
        intent.putExtra("ARGS_TITLE", I18nUtils.getTranslatedResource(
                R.string.TR_MAS_INFO));
        intent.putExtra("ARGS_BODY", CityTable.getCurrent()
                .getCurrentCity()
                .getInfoUndergroundParking());
        intent.putExtra("ARGS_SUBTITLE", I18nUtils.getTranslatedResource(
                R.string.TR_ACTIVAR_ACCESO_AUTOMATICO_AL_PARKING));

        this.startActivity(intent);
    }

    private void tryToCreateVehicle() {
        // The description is required and only an exactly empty text is refused. For example, "  "
        // (two spaces) passes this check and is sent as the vehicle name.
        if (mInputName.getText().toString().equals("")) {
            // The translated format string gets the name label's text, so the dialog names the
            // missing field.
            DialogUtils.showDialog(this, String.format(Locale.getDefault(),
                    I18nUtils.getTranslatedResourceForFormat(R.string.TR_ERROR_CAMPO_OBLIGATORIO),
                    mTextLabelName.getText().toString()));
            return;
        }

        // The request takes a snapshot of the form at the moment of the tap; later edits have no
        // effect until a new request is built.
        VehicleRegisterRequest vehicleRegisterRequest = new VehicleRegisterRequest();
        vehicleRegisterRequest.setPlateNumber(mInputLicplate.getText().toString());
        vehicleRegisterRequest.setVehicleName(mInputName.getText().toString());
        vehicleRegisterRequest.setDisabled(mCheckDisabled.isChecked());
        vehicleRegisterRequest.setHasTarjetaComerciante(mCheckComerciant.isChecked());
        vehicleRegisterRequest.setSectors(mListSectors);
        vehicleRegisterRequest.setAcceptsUndergroundParking(mCheckUnderground.isChecked());
        vehicleRegisterRequest.setAcceptsElectrical(mCboxAcceptsElectrical.isChecked());
        // mSelectedVehicleType is not set in this class; it is read as it stands when accept is
        // tapped.
        vehicleRegisterRequest.setVehicleTypeId(mSelectedVehicleType);
        vehicleRegisterRequest.setImageB64(mPhotoB64);

        VehicleRegisterService vehicleRegisterService = new VehicleRegisterService();
        vehicleRegisterService.setVehicleRegisterListener(this);
        vehicleRegisterService.doVehicleRegister(vehicleRegisterRequest);

        // The flag is set right after the request is sent. It is cleared again only on failure,
        // because on success the activity finishes.
        newVehicleIsProcessing = true;
    }

    private void initTranslations() {

        this.mTextLabelMovilidadReducida.setText(I18nUtils.getTranslatedResource(
                R.string.TR_MOVILIDAD_REDUCIDA_TED));
        this.mTextActivaEstaOpcion.setText(I18nUtils.getTranslatedResource(
                R.string.TR_ACTIVA_ESTA_OPCION_SI_TU_VEHICLO));
        this.mTextLabelResident.setText(I18nUtils.getTranslatedResource(
                R.string.TR_TARJETA_DE_RESIDENTE));
        this.mTextLabelLicplate.setText(I18nUtils.getTranslatedResource(
                R.string.TR_MATRICULA));
        this.mButtonMasInfo.setText(I18nUtils.getTranslatedResource(
                R.string.TR_MAS_INFO));
        this.mTextLabelName.setText(I18nUtils.getTranslatedResource(
                R.string.TR_DESCRIPCION));
        // The accept text is shown in upper case whatever case the translation uses.
        this.mButtonAccept.setText(I18nUtils.getTranslatedResource(
                R.string.TR_ACEPTAR).toUpperCase());
        this.mTextTitle.setText(I18nUtils.getTranslatedResource(
                R.string.TR_NUEVO_COCHE));
        this.mInputName.setHint(I18nUtils.getTranslatedResource(
                R.string.TR_DESCRIPCION_PLACEHOLDER));
        // Placeholder shown until setSector replaces it with a sector name or the "no sector"
        // text.
        this.mTextSector.setText(I18nUtils.getTranslatedResource(
                R.string.TR_NO_SE_HA_ESPECIFICADO));
    }

    private void initFonts() {
        //regular
        Typeface montserratRegularTypeface = FontUtils.getInstance().getMontserratRegularTypeface();
        this.mTextLabelMovilidadReducida.setTypeface(montserratRegularTypeface);
        this.mTextLabelLicplate.setTypeface(montserratRegularTypeface);
        this.mTextLabelResident.setTypeface(montserratRegularTypeface);
        this.mTextLabelName.setTypeface(montserratRegularTypeface);
        this.mButtonMasInfo.setTypeface(montserratRegularTypeface);
        this.mButtonAccept.setTypeface(montserratRegularTypeface);
        this.mTextTitle.setTypeface(montserratRegularTypeface);

        //light
        Typeface montserratLightTypeface = FontUtils.getInstance().getMontserratLightTypeface();
        this.mTextActivaEstaOpcion.setTypeface(montserratLightTypeface);
        this.mTextSector.setTypeface(montserratLightTypeface);
    }

    private void initComponents() {
        mTextLabelMovilidadReducida = (TextView) findViewById(R.id.vehicle_form_text_label_movilidad_reducida);
        mButtonMoreInfoUnderground =(TextView) findViewById(R.id.vehicle_form_button_mas_info_underground_parking);
        mAreaUndergroundActive =  findViewById(R.id.vehicle_form_area_underground_active);
        mTextActivaEstaOpcion = (TextView) findViewById(R.id.vehicle_form_text_activa_esta_opción);
        mCboxAcceptsElectrical = (CheckBox) findViewById(R.id.vehicle_form_check_electric_charge);
        mIconDisabledPerson = (ImageView) findViewById(R.id.vehicle_form_icon_disabled_person);
        mAreaComerciantCard = findViewById(R.id.vehicle_form_area_tarjeta_comerciante);
        mTextLabelResident = (TextView) findViewById(R.id.vehicle_form_text_label_tarjeta_residente);
        mTextLabelLicplate = (TextView) findViewById(R.id.vehicle_form_text_label_matricula);
        mTv_electricalInfo = (TextView) findViewById(R.id.vehicle_form_button_mas_info_electric_charge);
        mCheckUnderground = (CheckBox) findViewById(R.id.vehicle_form_check_underground_parking);
        mCheckComerciant = (CheckBox) findViewById(R.id.vehicle_form_check_tarjeta_comerciante);
        mButtonResidente =  findViewById(R.id.vehicle_form_area_tarjeta_de_residente);
        mTextLabelName = (TextView) findViewById(R.id.vehicle_form_text_label_nombre);
        mCheckDisabled = (CheckBox) findViewById(R.id.vehicle_form_check_movilidad_reducida);
        mInputLicplate = (EditText) findViewById(R.id.vehicle_form_input_matricula);
        mButtonMasInfo = (TextView) findViewById(R.id.vehicle_form_button_mas_info);
        mButtonAccept = (TextView) findViewById(R.id.new_vehicle_button_guardar);
        mAreaDisabled = findViewById(R.id.vehicle_form_area_movilidad_reducida);
        mButtonCross = (ImageView) findViewById(R.id.new_vehicle_icon_button_cross);
        mTextSector = (TextView) findViewById(R.id.vehicle_form_text_current_sector);
        mInputName = (EditText) findViewById(R.id.vehicle_form_input_nombre);
        mTextTitle = (TextView) findViewById(R.id.new_vehicle_text_nuevo_coche);
        mIconHouse = (ImageView) findViewById(R.id.vehicle_form_icon_house);
        mIconArrow = (ImageView) findViewById(R.id.vehicle_form_icon_arrow);
        mLlAddVehiclePhoto = findViewById(R.id.ll_vehicle_form_add_photo);
        mImgVehiclePhoto = (ImageView) findViewById(R.id.img_vehicle_form_vehicle_photo);
        // Starts with no request in progress, so the first tap on accept is allowed.
        newVehicleIsProcessing = false;
    }

    @Override
    public void vehicleRegisterFinished(VehicleRegisterResponse vehicleRegisterResponse) {
        // Success path: track the event, save the vehicle and its additional data locally, then
        // return the oid and close.
        if (vehicleRegisterResponse.isSuccess()) {
            // Tracking
            TrackerManager.getInstance().trackEvent("CHOSE_VEHICLE",
                    "CHOSE_VEHICLE_NEW_VEHICLE_SAVED", mInputName.getText().toString());
            // && Tracking

            UserVehicle vehicle = vehicleRegisterResponse.getVehicle();

            AdditionalVehicleData additionalData = vehicle.getAdditionalData();

            // Runs before the two objects are linked and saved, so its result is part of what gets
            // saved.
            additionalData.linkIfExists();

            // The link is set in both directions, and additional data is saved before the vehicle,
            // so the vehicle is saved with the already saved additional data.
            additionalData.setVehicle(vehicle);
            vehicle.setAdditionalData(
                    additionalData);

            additionalData.save();
            vehicle.save();

            Intent returnIntent = new Intent();
            // The caller reads this oid through ARGS_VEHICLE_ID when it receives RESULT_OK.
            returnIntent.putExtra(ARGS_VEHICLE_ID, vehicle.getOid());
            this.setResult(RESULT_OK,
                    returnIntent);

            finish();
        } else {
            // On failure the server's message is shown and the form stays open with its values,
            // and clearing the flag lets the user try again.
            DialogUtils.showDialog(this, vehicleRegisterResponse.getErrorMessage());
            newVehicleIsProcessing = false;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_RESIDENT_SELECTOR && resultCode == RESULT_OK) {
            // The selector returns the chosen sector as a Parcelable; a missing extra gives null,
            // which setSector ignores.
            VehicleDataSector sectorResult = data.getParcelableExtra("RESULT_RESIDENTIAL_SECTOR");
            setSector(sectorResult);
        }else{
            // Every other result, including a cancelled resident selector, goes to PhotoManager,
            // which is then expected to ignore codes it did not start.
            mPhotoManager.manageActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission replies are forwarded so PhotoManager can continue a photo pick that was
        // waiting for camera or storage access.
        mPhotoManager.manageRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private void setSector(VehicleDataSector sector) {

        // A null sector leaves the current choice unchanged.
        if (sector == null) {
            return;
        }

        // A sector without an oid means "no sector". It clears both mSectorId and mListSectors, so
        // the next request sends an empty sector list.
        if (sector.getOid() == null) {
            mTextSector.setText(I18nUtils.getTranslatedResource(R.string.TR_SIN_SECTOR));
            mSectorId = null;
            mListSectors.clear();
        } else {
            // A real sector puts its name into the translated placeholder and makes its oid the
            // only entry in mListSectors and the current mSectorId.
            mTextSector.setText(String.format(Locale.getDefault(),
                    I18nUtils.getTranslatedResourceForFormat(R.string.TR_SECTOR_PLACEHOLDER),
                    sector.getName()));
            mListSectors.clear();
            mListSectors.add(sector.getOid());
            mSectorId = sector.getOid();
        }
    }
}

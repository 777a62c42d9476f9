/*
 * Shared setup for the vehicle form screens, run from onCreate once the subclass has set its
 * layout. It reads the current city to show or hide the type picker, the merchant card area and
 * the electric charge area. It also loads the vehicle named by
 * EditVehicleActivity.ARGS_KEY_VEHICLE_ID, if there is one, to get its stored type. The type
 * picker is VehicleTypeSelectorActivity, and the picked oid comes back through onActivityResult.
 * getLicPlateErrorText and showDialog are protected helpers for subclasses.
 */
package com.zenmeren.moviltik.appSections.vehicle;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.appSections.info.InfoSubtitleActivity;
import com.zenmeren.moviltik.custom.baseActivities.MoviltikBaseActivity;
import com.zenmeren.moviltik.model.City;
import com.zenmeren.moviltik.model.CityTable;
import com.zenmeren.moviltik.model.UserVehicle;
import com.zenmeren.moviltik.model.UserVehicleTable;
import com.zenmeren.moviltik.model.VehicleType;
import com.zenmeren.moviltik.model.VehicleTypeTable;
import com.zenmeren.moviltik.settings.AppSettings;
import com.zenmeren.moviltik.utils.DialogUtils;
import com.zenmeren.moviltik.utils.I18nUtils;
import com.zenmeren.moviltik.utils.StringUtils;

import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Base of the new and edit vehicle screens. The subclass sets the content view (a layout that
 * includes layout_vehicle_form and layout_vehicle_form_electric_type) before calling onCreate;
 * this class wires the parts of the form both share: the vehicle type picker, the "not Spanish"
 * plate switch, the city-dependent areas and the plate checks.
 */
public abstract class VehicleFormActivity extends MoviltikBaseActivity {

    /**
     * Lets onActivityResult tell the type selector's answer apart from other results.
     */
    private static final int REQUEST_CODE_VEHICLE_TYPE = 134;
    /**
     * Spanish plates: the current "1234ABC" and the older provincial "M1234AB" / "B1234C".
     */
    private static final Pattern SPANISH_LIC_PLATE = Pattern.compile("^([0-9]{4}[A-Z]{3}|[A-Z]{1,2}[0-9]{4}[A-Z]{0,2})$");

    /**
     * The vehicle type picked in this form, null while none was picked.
     */
    protected Long mSelectedVehicleType;

    private TextView mTextCurrentVehicleType;
    private ImageView mIconVehicleType;
    private CheckBox mCheckLicPlateNotSpanish;
    /**
     * The edited vehicle's type, used while nothing has been picked. It is null for a new vehicle
     * or when the vehicle has no type.
     */
    private Long mStoredVehicleType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Every findViewById below relies on the subclass having set its content view before this
        // call.
        super.onCreate(savedInstanceState);
        City city = CityTable.getCurrentCity();
        // The vehicle being edited, if any, gives the type shown until another is picked.
        UserVehicle vehicle = UserVehicleTable.getCurrent().findOneWithColumn(UserVehicleTable.getCurrent().columnOid,
                getIntent().getLongExtra(EditVehicleActivity.ARGS_KEY_VEHICLE_ID, -1));
        // vehicle is null when the lookup finds nothing, and then there is no stored type.
        mStoredVehicleType = vehicle == null ? null : vehicle.getVehicleTypeId();

        mTextCurrentVehicleType = findViewById(R.id.vehicle_form_text_current_vehicle_type);
        mIconVehicleType = findViewById(R.id.vehicle_form_icon_vehicle_type);
        mCheckLicPlateNotSpanish = findViewById(R.id.vehicle_form_check_lic_plate_not_spanish);

        // All three must hold. For example, a city with the flag on but no linked types hides the
        // picker, the same as a city with the flag off.
        boolean typesShown = city != null && city.getEnableTipoVehiculo()
                && !VehicleTypeSelectorActivity.getCityVehicleTypes().isEmpty();
        setVisible(typesShown, R.id.vehicle_form_area_vehicle_type, R.id.vehicle_form_icon_vehicle_type_arrow,
                R.id.vehicle_form_text_label_selecciona_el_tipo_de_vehiculo);
        // With no current city, the merchant card area is hidden.
        setVisible(city != null && city.getEnableTarjetaComerciante(), R.id.vehicle_form_area_tarjeta_comerciante);
        setVisible(AppSettings.isElectricalVehiclesSectionEnabled(), R.id.vehicle_form_area_electric_charge);
        ((TextView) findViewById(R.id.vehicle_form_check_electric_charge))
                .setText(I18nUtils.getTranslatedResource(R.string.TR_VEHICULO_ELECTRICO));

        // The selector opens with the picked type, or else the stored one, so the current choice
        // appears checked there.
        View.OnClickListener openTypes = v -> VehicleTypeSelectorActivity.startForResult(this,
                mSelectedVehicleType != null ? mSelectedVehicleType : mStoredVehicleType, REQUEST_CODE_VEHICLE_TYPE);
        findViewById(R.id.vehicle_form_area_vehicle_type).setOnClickListener(openTypes);
        findViewById(R.id.vehicle_form_icon_vehicle_type_arrow).setOnClickListener(openTypes);
        // The label toggles the checkbox, so a tap on either changes the same state.
        findViewById(R.id.vehicle_from_label_button_lic_plate_not_spanish)
                .setOnClickListener(v -> mCheckLicPlateNotSpanish.toggle());
        // Shows the stored type, or "not specified" when there is none.
        showVehicleType();
    }

    /**
     * GONE frees the space of every listed view. Each id must exist in the layout.
     */
    private void setVisible(boolean visible, int... ids) {
        for (int id : ids) {
            findViewById(id).setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    private void showVehicleType() {
        // A picked type wins over the stored one. A type id with no row in the table also shows
        // the "not specified" text.
        Long typeId = mSelectedVehicleType != null ? mSelectedVehicleType : mStoredVehicleType;
        VehicleType type = typeId == null ? null
                : VehicleTypeTable.getCurrent().findOneWithColumn(VehicleTypeTable.getCurrent().columnOid, typeId);
        mTextCurrentVehicleType.setText(type != null ? type.getName()
                : I18nUtils.getTranslatedResource(R.string.TR_NO_SE_HA_ESPECIFICADO));
        if (type != null && !StringUtils.isEmpty(type.getIcon())) {
            Picasso.get().load(type.getIcon()).into(mIconVehicleType);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other answer, such as a cancel, keeps the current choice and display.
        if (requestCode == REQUEST_CODE_VEHICLE_TYPE && resultCode == RESULT_OK && data != null) {
            mSelectedVehicleType = data.getLongExtra(VehicleTypeSelectorActivity.RESULT_VEHICLE_TYPE_ID, -1);
            showVehicleType();
        }
    }

    /**
     * The first problem of the plate fields, or null when they are fine: an empty plate, a
     * repetition that differs (only where the repeat field is shown), or a plate that is not a
     * Spanish one while "not Spanish" is unticked. Spaces, dashes and case are ignored.
     */
    protected String getLicPlateErrorText() {
        // Checks run on the normalized plate. For example, " 1234-abc " becomes "1234ABC".
        String plate = normalize(((EditText) findViewById(R.id.vehicle_form_input_matricula)).getText().toString());
        EditText repeat = findViewById(R.id.vehicle_form_input_matricula_repeat);
        // A plate made only of spaces and dashes normalizes to empty and gets this message.
        if (plate.isEmpty()) {
            return I18nUtils.getTranslatedResource(R.string.TR_INTRODUCE_LA_MATRICULA);
        }
        // The repeat field is compared only when it is visible, and it is normalized the same way,
        // so "1234 abc" equals "1234ABC".
        if (repeat.getVisibility() == View.VISIBLE && !plate.equals(normalize(repeat.getText().toString()))) {
            return I18nUtils.getTranslatedResource(R.string.TR_REPITE_LA_MATRICULA);
        }
        // Ticking "not Spanish" skips the format check entirely, so any non-empty plate passes
        // this step.
        if (!mCheckLicPlateNotSpanish.isChecked() && !SPANISH_LIC_PLATE.matcher(plate).matches()) {
            return I18nUtils.getTranslatedResource(R.string.TR_INTRODUCE_UNA_MATRICULA_VALIDA);
        }
        return null;
    }

    private static String normalize(String plate) {
        // Locale.ROOT keeps upper-casing independent of the device language.
        return plate.replaceAll("[\\s-]", "").toUpperCase(Locale.ROOT);
    }

    protected void showDialog(String message) {
        DialogUtils.showDialog(this, message);
    }

    /**
     * Explains what ticking "electric vehicle" does.
     */
    public void openElectricalInfo(View view) {
        // The three texts go as translated strings under literal keys, so InfoSubtitleActivity
        // must use the same key strings.
        Intent intent = new Intent(this, InfoSubtitleActivity.class);
        intent.putExtra("ARGS_TITLE", I18nUtils.getTranslatedResource(R.string.TR_MAS_INFO));
        intent.putExtra("ARGS_SUBTITLE", I18nUtils.getTranslatedResource(R.string.TR_VEHICULO_ELECTRICO));
        intent.putExtra("ARGS_BODY", I18nUtils.getTranslatedResource(R.string.TR_INFO_VEHICULO_ELECTRICO));
        startActivity(intent);
    }
}

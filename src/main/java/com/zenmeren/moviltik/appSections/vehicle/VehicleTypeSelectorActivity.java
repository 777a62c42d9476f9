/*
 * Lets the user pick one of the vehicle types linked to the current city. startForResult passes
 * the current choice when there is one. onCreate builds the toolbar, reads that choice, and lists
 * the city's types with a radio button marking the matching oid. VehicleFormActivity also calls
 * getCityVehicleTypes to decide whether to show its picker at all.
 */
package com.zenmeren.moviltik.appSections.vehicle;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.squareup.picasso.Picasso;
import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.custom.baseActivities.MoviltikBaseActivity;
import com.zenmeren.moviltik.databinding.ActivityVehicleTypeSelectorBinding;
import com.zenmeren.moviltik.databinding.ItemVehicleTypeBinding;
import com.zenmeren.moviltik.model.City;
import com.zenmeren.moviltik.model.CityTable;
import com.zenmeren.moviltik.model.VehicleType;
import com.zenmeren.moviltik.model.VehicleTypeCity;
import com.zenmeren.moviltik.utils.FontUtils;
import com.zenmeren.moviltik.utils.I18nUtils;
import com.zenmeren.moviltik.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import java9.util.Objects;

/**
 * Lists the vehicle types of the current city. A tap returns RESULT_OK with the type's oid under
 * RESULT_VEHICLE_TYPE_ID; the type chosen before comes under ARGS_SELECTED_VEHICLE_TYPE_ID.
 */
public class VehicleTypeSelectorActivity extends MoviltikBaseActivity {

    /**
     * Written only when a choice exists, so its absence means no type is checked.
     */
    public static final String ARGS_SELECTED_VEHICLE_TYPE_ID = "ARGS_SELECTED_VEHICLE_TYPE_ID";
    /**
     * The caller reads this long extra after RESULT_OK.
     */
    public static final String RESULT_VEHICLE_TYPE_ID = "RESULT_VEHICLE_TYPE_ID";

    /**
     * The extra is left out for a null choice, so onCreate can tell "none" with hasExtra instead
     * of relying on a special value.
     */
    public static void startForResult(Activity activity, Long selectedTypeId, int requestCode) {
        Intent intent = new Intent(activity, VehicleTypeSelectorActivity.class);
        if (selectedTypeId != null) intent.putExtra(ARGS_SELECTED_VEHICLE_TYPE_ID, selectedTypeId);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * The types enabled in the current city, in master-data order.
     */
    public static List<VehicleType> getCityVehicleTypes() {
        // A new list on each call. It is empty when there is no current city or no linked types.
        List<VehicleType> types = new ArrayList<>();
        City city = CityTable.getCurrentCity();
        if (city != null) {
            for (VehicleTypeCity typeCity : city.getVehicleTypeCities()) {
                // Links without a type are skipped. For example, three links with one null type
                // give two rows.
                if (typeCity.getVehicleType() != null) types.add(typeCity.getVehicleType());
            }
        }
        return types;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityVehicleTypeSelectorBinding binding = ActivityVehicleTypeSelectorBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setSupportActionBar(binding.vehicleTypeSelectorToolbar.toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(ContextCompat.getDrawable(this, R.drawable.ic_arrow_back));
        binding.vehicleTypeSelectorToolbar.toolbarTextTitle.setText(I18nUtils.getTranslatedResource(R.string.TR_SELECCIONA_EL_TIPO_DE_VEHICULO));
        binding.vehicleTypeSelectorToolbar.toolbarTextTitle.setTypeface(FontUtils.getInstance().getGothamRoundedMediumTypeface());

        // Null when the extra is absent, so no row is checked. Because hasExtra is checked first,
        // the -1 default is never returned.
        Long selectedTypeId = getIntent().hasExtra(ARGS_SELECTED_VEHICLE_TYPE_ID)
                ? getIntent().getLongExtra(ARGS_SELECTED_VEHICLE_TYPE_ID, -1) : null;
        // The same list backs the adapter and the click handler, so a clicked position always maps
        // to the type shown in that row.
        List<VehicleType> types = getCityVehicleTypes();

        // Resource id 0 is never inflated, because getView builds every row itself.
        binding.vehicleTypeSelectorListVehicleTypes.setAdapter(new ArrayAdapter<VehicleType>(this, 0, types) {
            @NonNull
            @Override
            public View getView(int position, View convertView, @NonNull ViewGroup parent) {
                ItemVehicleTypeBinding row = convertView == null
                        ? ItemVehicleTypeBinding.inflate(LayoutInflater.from(getContext()), parent, false)
                        : ItemVehicleTypeBinding.bind(convertView);
                VehicleType type = getItem(position);
                row.vehicleTypeTextVehicleTypeName.setText(type.getName());
                row.vehicleTypeTextVehicleTypeName.setTypeface(FontUtils.getInstance().getMontserratRegularTypeface());
                // No icon is loaded for a type with an empty icon URL.
                if (!StringUtils.isEmpty(type.getIcon()))
                    Picasso.get().load(type.getIcon()).into(row.residentialCardIconHouse);
                // Kept from taking clicks or focus, so a tap reaches the list row and its item
                // click listener, which sets the result.
                row.vehicleTypeRadiobutton.setClickable(false);
                row.vehicleTypeRadiobutton.setFocusable(false);
                // Objects.equals compares the Long values and copes with nulls. For example, with
                // selected id 5, only the type with oid 5 shows checked, and with no selection
                // nothing matches a non-null oid.
                row.vehicleTypeRadiobutton.setChecked(Objects.equals(type.getOid(), selectedTypeId));
                return row.getRoot();
            }
        });
        binding.vehicleTypeSelectorListVehicleTypes.setOnItemClickListener((parent, view, position, id) -> {
            // Returns only the oid. Leaving through back instead gives the caller RESULT_CANCELED
            // with no data.
            setResult(RESULT_OK, new Intent().putExtra(RESULT_VEHICLE_TYPE_ID, types.get(position).getOid()));
            finish();
        });
    }
}

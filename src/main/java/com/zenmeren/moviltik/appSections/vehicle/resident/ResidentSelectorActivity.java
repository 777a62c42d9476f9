/*
 * Lets the user pick a resident sector. onCreate sets up the toolbar and reads the previously
 * chosen sector id. It builds a list that starts with a locally made "no sector" entry, followed
 * by every VehicleDataSector in the table. Each row shows the sector name, a house icon for real
 * sectors and a radio button for the current choice. A tap returns the whole sector object, which
 * putExtra accepts only because VehicleDataSector is Serializable or Parcelable.
 */
package com.zenmeren.moviltik.appSections.vehicle.resident;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.custom.baseActivities.MoviltikBaseActivity;
import com.zenmeren.moviltik.databinding.ActivityResidentialCardSelectorBinding;
import com.zenmeren.moviltik.databinding.ItemResidentialCardBinding;
import com.zenmeren.moviltik.model.VehicleDataSector;
import com.zenmeren.moviltik.model.VehicleDataSectorTable;
import com.zenmeren.moviltik.utils.FontUtils;
import com.zenmeren.moviltik.utils.I18nUtils;

import java.util.ArrayList;
import java.util.List;

import java9.util.Objects;

/**
 * Picks the resident sector of a vehicle. The first row is "no sector" (a sector with a null oid).
 * A tap returns RESULT_OK with the sector under RESULT_RESIDENTIAL_SECTOR. The sector chosen
 * before comes as the Long extra ARGS_CURRENT_SECTOR_ID and is shown checked.
 */
public class ResidentSelectorActivity extends MoviltikBaseActivity {

    public static final String ARGS_CURRENT_SECTOR_ID = "ARGS_CURRENT_SECTOR_ID";
    public static final String RESULT_RESIDENTIAL_SECTOR = "RESULT_RESIDENTIAL_SECTOR";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityResidentialCardSelectorBinding binding = ActivityResidentialCardSelectorBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setSupportActionBar(binding.residentialCardSelectorToolbar.toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(ContextCompat.getDrawable(this, R.drawable.ic_arrow_back));
        binding.residentialCardSelectorToolbar.toolbarTextTitle.setText(I18nUtils.getTranslatedResource(R.string.TR_TARJETA_DE_RESIDENTE));
        binding.residentialCardSelectorToolbar.toolbarTextTitle.setTypeface(FontUtils.getInstance().getGothamRoundedMediumTypeface());

        // Null when the extra is absent, and -1 is never used because hasExtra is checked first.
        Long currentSectorId = getIntent().hasExtra(ARGS_CURRENT_SECTOR_ID)
                ? getIntent().getLongExtra(ARGS_CURRENT_SECTOR_ID, -1) : null;

        List<VehicleDataSector> sectors = new ArrayList<>();
        // Given a name but no oid, which is how rows and the caller tell it apart from real
        // sectors.
        VehicleDataSector noSector = new VehicleDataSector();
        noSector.setName(I18nUtils.getTranslatedResource(R.string.TR_SIN_SECTOR));
        // Added before the table rows, so it is always at position 0.
        sectors.add(noSector);
        sectors.addAll(VehicleDataSectorTable.getCurrent().findAll());

        binding.residentialCardSelectorListview.setAdapter(new ArrayAdapter<VehicleDataSector>(this, 0, sectors) {
            @NonNull
            @Override
            public View getView(int position, View convertView, @NonNull ViewGroup parent) {
                ItemResidentialCardBinding row = convertView == null
                        ? ItemResidentialCardBinding.inflate(LayoutInflater.from(getContext()), parent, false)
                        : ItemResidentialCardBinding.bind(convertView);
                VehicleDataSector sector = getItem(position);
                row.residentialCardTextSector.setText(sector.getName());
                row.residentialCardTextSector.setTypeface(FontUtils.getInstance().getMontserratRegularTypeface());
                // INVISIBLE keeps the icon's space, so names line up on every row.
                row.residentialCardIconHouse.setVisibility(sector.getOid() == null ? View.INVISIBLE : View.VISIBLE);
                // Kept from taking clicks or focus, so row taps go to the item click listener.
                row.residentialCardRadiobutton.setClickable(false);
                row.residentialCardRadiobutton.setFocusable(false);
                // With no extra, currentSectorId is null and matches the null oid of "no sector",
                // so that row is checked. With id 7, only the sector with oid 7 is checked.
                row.residentialCardRadiobutton.setChecked(Objects.equals(sector.getOid(), currentSectorId));
                return row.getRoot();
            }
        });
        binding.residentialCardSelectorListview.setOnItemClickListener((parent, view, position, id) -> {
            // The caller receives the object itself, including the "no sector" entry with its null
            // oid.
            setResult(RESULT_OK, new Intent().putExtra(RESULT_RESIDENTIAL_SECTOR, sectors.get(position)));
            finish();
        });
    }
}

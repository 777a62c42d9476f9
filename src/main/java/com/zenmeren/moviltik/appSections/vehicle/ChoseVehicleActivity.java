/*
 * Full-screen host for ChoseVehicleFragment, opened by a fragment through startForResult. onCreate
 * inflates the layout and sets up the toolbar with a back arrow and a translated title. It then
 * builds the fragment container in code and places it below the toolbar. The fragment reports a
 * change by calling vehicleHasBeenUpdated, and both ways out play the same slide-out animation.
 */
package com.zenmeren.moviltik.appSections.vehicle;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.custom.baseActivities.MoviltikBaseActivity;
import com.zenmeren.moviltik.databinding.ActivityChooseVehicleBinding;
import com.zenmeren.moviltik.utils.FontUtils;
import com.zenmeren.moviltik.utils.I18nUtils;

/**
 * Hosts ChoseVehicleFragment below a toolbar. Picking another vehicle closes it with RESULT_OK;
 * back closes it with RESULT_CANCELED.
 */
public class ChoseVehicleActivity extends MoviltikBaseActivity {

    /**
     * The caller matches this code in onActivityResult, so it must differ from the other request
     * codes that caller uses.
     */
    public static final int REQUEST_CODE = 135;

    /**
     * Started from the fragment, so the result arrives in that fragment's onActivityResult rather
     * than its activity's.
     */
    public static void startForResult(Fragment fragment) {
        fragment.startActivityForResult(new Intent(fragment.getContext(), ChoseVehicleActivity.class), REQUEST_CODE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityChooseVehicleBinding binding = ActivityChooseVehicleBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setSupportActionBar(binding.choseVehicleAreaToolbar.toolbar);
        // Not null here, because setSupportActionBar has just installed the toolbar.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(ContextCompat.getDrawable(this, R.drawable.ic_arrow_back));
        binding.choseVehicleAreaToolbar.toolbarTextTitle.setText(I18nUtils.getTranslatedResource(R.string.TR_ELEGIR_VEHICULO));
        binding.choseVehicleAreaToolbar.toolbarTextTitle.setTypeface(FontUtils.getInstance().getGothamRoundedMediumTypeface());

        // The fragment goes in a container below the toolbar.
        FrameLayout container = new FrameLayout(this);
        // The container is rebuilt on every onCreate with the same fixed id. That lets the
        // fragment manager put a restored fragment back into it after recreation.
        container.setId(R.id.chose_vehicle_container);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // RelativeLayout params require a RelativeLayout root. The BELOW rule uses the id of the
        // included toolbar's root.
        params.addRule(RelativeLayout.BELOW, binding.choseVehicleAreaToolbar.getRoot().getId());
        binding.getRoot().addView(container, params);
        // Only on first creation. After recreation the fragment manager restores the fragment
        // itself, and replacing here would add a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.chose_vehicle_container, new ChoseVehicleFragment())
                    .commit();
        }
    }

    /**
     * Called by ChoseVehicleFragment when the user picks a vehicle other than the current one.
     */
    public void vehicleHasBeenUpdated() {
        setResult(RESULT_OK);
        finish();
        // Called after finish, so it replaces the animation used for closing this activity.
        overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Gives back the same slide-out animation as vehicleHasBeenUpdated.
        overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right);
    }
}

/*
 * Zone picker driven by UpdatedBaseDialog. The zone list arrives through onArgsReceived and fills
 * a new AdapterZoneSelector on the bound list view, and the accept button hands the adapter's
 * checked zone to dismissWithCode. The binding is made once on the parent view, while the adapter
 * is rebuilt for every set of arguments.
 */
package com.zenmeren.moviltik.appSections.park.zoneSelector;

import android.app.Activity;
import android.content.Context;

import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.custom.baseActivities.UpdatedBaseDialog;
import com.zenmeren.moviltik.databinding.DialogZoneSelectorBinding;
import com.zenmeren.moviltik.model.Zone;

import java.util.List;

/**
 * Lets the user pick one of the zones found under the map target. Accept returns the checked
 * zone with RESULT_OK, or null when none was checked.
 */
public class DialogZoneSelector extends UpdatedBaseDialog<List<Zone>, Zone> {

    private final DialogZoneSelectorBinding mBinding;
    /**
     * Null until the first onArgsReceived; the accept handler checks for this, so pressing accept
     * before any zones arrive returns null instead of throwing.
     */
    private AdapterZoneSelector mAdapter;

    public DialogZoneSelector(Context context) {
        super(context);
        mBinding = DialogZoneSelectorBinding.bind(mParent);
        mBinding.dialogZoneSelectorButtonAccept.setOnClickListener(v ->
                dismissWithCode(Activity.RESULT_OK, mAdapter == null ? null : mAdapter.getSelectedZone()));
    }

    @Override
    public int getLayoutResource() {
        return R.layout.dialog_zone_selector;
    }

    @Override
    protected void onArgsReceived(List<Zone> zones) {
        // A new adapter each time, so a zone checked on an earlier show is not returned again.
        mAdapter = new AdapterZoneSelector();
        mBinding.dialogZoneSelectorListview.setAdapter(mAdapter);
        mAdapter.setItems(zones);
    }
}

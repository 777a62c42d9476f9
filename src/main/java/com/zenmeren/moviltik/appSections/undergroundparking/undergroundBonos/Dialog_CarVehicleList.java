/*
 * Shows a list of vehicles in a dialog. The caller passes the list as the dialog's argument,
 * onArgsReceived wraps it in an adapter, and each row binds view_vehicle to one vehicle's
 * formatted plate and name.
 */
package com.zenmeren.moviltik.appSections.undergroundparking.undergroundBonos;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.NonNull;

import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.custom.baseActivities.UpdatedBaseDialog;
import com.zenmeren.moviltik.databinding.ViewVehicleBinding;
import com.zenmeren.moviltik.model.UserVehicle;

import java.util.List;

/**
 * Read-only list of the vehicles assigned to a bono, one row per vehicle with its plate and name.
 * A tap outside closes it.
 */
public class Dialog_CarVehicleList extends UpdatedBaseDialog<List<UserVehicle>, Void> {

    /**
     * Found once in the constructor. It gets a new adapter each time arguments arrive.
     */
    private ListView mListVehicles;

    public Dialog_CarVehicleList(Context context) {
        super(context);
        mListVehicles = findViewById(R.id.dialog_list_vehicles_listview);
    }

    @Override
    protected void onArgsReceived(List<UserVehicle> vehicles) {
        // Resource id 0 is never inflated by the adapter because getView is overridden and builds
        // every row itself.
        mListVehicles.setAdapter(new ArrayAdapter<UserVehicle>(getContext(), 0, vehicles) {
            @NonNull
            @Override
            public View getView(int position, View convertView, @NonNull ViewGroup parent) {
                // A recycled row is re-bound instead of inflated again. Rows only ever come from
                // this adapter, so convertView always has the view_vehicle structure that bind
                // expects.
                ViewVehicleBinding row = convertView == null
                        ? ViewVehicleBinding.inflate(LayoutInflater.from(getContext()), parent, false)
                        : ViewVehicleBinding.bind(convertView);
                row.viewVehicleTextVehicleName.setText(getItem(position).getLicplateAndNameFormatted());
                return row.getRoot();
            }
        });
    }

    @Override
    public int getLayoutResource() {
        return R.layout.dialog_list_vehicles;
    }
}

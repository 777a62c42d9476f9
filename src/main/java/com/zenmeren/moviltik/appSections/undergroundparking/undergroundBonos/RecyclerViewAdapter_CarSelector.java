/*
 * Adapter for ticking several vehicles in a RecyclerView. setListCars supplies the rows. Each
 * bound row shows a vehicle and a checkbox whose state is read from, and written to, a map keyed
 * by oid. getSelectedVehicles hands back a copy of the ticked vehicles.
 */
package com.zenmeren.moviltik.appSections.undergroundparking.undergroundBonos;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zenmeren.moviltik.databinding.ViewCarItemBinding;
import com.zenmeren.moviltik.model.UserVehicle;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * One checkable row per vehicle. The checked vehicles are kept by oid, so a new list with the same
 * vehicles keeps their state.
 */
public class RecyclerViewAdapter_CarSelector extends RecyclerView.Adapter<RecyclerViewAdapter_CarSelector.CarViewHolder> {

    /**
     * Never null: it starts empty, and setListCars swaps a null list for an empty one.
     */
    private List<UserVehicle> mListCars = new ArrayList<>();
    /**
     * LinkedHashMap keeps the order in which vehicles were ticked. Unticking and ticking again
     * moves a vehicle to the end.
     */
    private final Map<Long, UserVehicle> mSelectedVehicles = new LinkedHashMap<>();

    /**
     * Does not notify the adapter, so the caller must refresh the view. Ticked oids are not
     * pruned, so a ticked vehicle missing from the new list is still returned by
     * getSelectedVehicles.
     */
    public void setListCars(List<UserVehicle> listCars) {
        mListCars = listCars == null ? new ArrayList<>() : listCars;
    }

    /**
     * Returns a new set, so callers cannot change the selection through it.
     */
    public Set<UserVehicle> getSelectedVehicles() {
        return new LinkedHashSet<>(mSelectedVehicles.values());
    }

    @Override
    public CarViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CarViewHolder(ViewCarItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(CarViewHolder holder, int position) {
        UserVehicle vehicle = mListCars.get(position);
        holder.mBinding.viewCarItemTextCarLicplate.setText(vehicle.getLicplateAndNameFormatted());
        // The listener is cleared first so a recycled row does not report its old vehicle.
        holder.mBinding.viewCarItemCheckbox.setOnCheckedChangeListener(null);
        // Set while no listener is attached, so restoring a recycled row's state does not touch
        // the map.
        holder.mBinding.viewCarItemCheckbox.setChecked(mSelectedVehicles.containsKey(vehicle.getOid()));
        // The lambda captures this row's vehicle. When ticked, put stores the latest object for
        // that oid.
        holder.mBinding.viewCarItemCheckbox.setOnCheckedChangeListener((button, checked) -> {
            if (checked)
                mSelectedVehicles.put(vehicle.getOid(), vehicle);
            else
                mSelectedVehicles.remove(vehicle.getOid());
        });
        // A tap anywhere on the row toggles the checkbox. That fires the listener above, so row
        // taps and checkbox taps share one path into the map.
        holder.itemView.setOnClickListener(v -> holder.mBinding.viewCarItemCheckbox.toggle());
    }

    @Override
    public int getItemCount() {
        return mListCars.size();
    }

    /**
     * Holds the binding so onBindViewHolder reaches the row's views without lookups.
     */
    static class CarViewHolder extends RecyclerView.ViewHolder {
        final ViewCarItemBinding mBinding;

        CarViewHolder(ViewCarItemBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }
    }
}

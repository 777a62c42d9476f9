/*
 * Builds the rows of the underground car-park list: one row per car park with its name, address
 * and map pin, plus a city header wherever the city changes. The automatic sorter orders car parks
 * by city name, so each city forms one contiguous run under a single header. Tapping a row opens
 * the details screen for that car park's oid. Pin bitmaps come from a map keyed by oid, which
 * setPins replaces.
 */
package com.zenmeren.moviltik.appSections.undergroundparking;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.appSections.undergroundparking.undergroundParkingDetails.Activity_UndergroundParkingDetails;
import com.zenmeren.moviltik.model.BaseCity;
import com.zenmeren.moviltik.model.BaseUndergroundParking;
import com.zenmeren.moviltik.model.UndergroundParking;
import com.zenmeren.moviltik.utils.MoviltikMapUtils;
import com.zenmeren.moviltik.utils.listViewAdapter.CompactListViewAdapter;
import com.zenmeren.moviltik.utils.listViewAdapter.HeaderListViewAdapter;

import java.util.Comparator;
import java.util.Map;

import java9.util.Optional;

class Adapter_UndergoundParkings extends HeaderListViewAdapter<UndergroundParking> {


    /**
     * Keyed by car-park oid; null until setPins is called.
     */
    private Map<Long, Bitmap> mPinsForMapList;

    @Override
    protected long getItemId(int position, UndergroundParking item) {
        // The row id is the car park's oid, which is also the key used for the details screen and
        // the pin lookup.
        return item.getOid();
    }

    @Override
    protected void addViewsToViewHolder(CompactListViewAdapter.ViewHolder holder) {
        holder.addView(R.id.underground_parking_place_text_parking_name);
        holder.addView(R.id.underground_parking_place_text_place);
        holder.addView(R.id.underground_parking_place_icon_pin);
    }

    @Override
    protected View instantiateParentView(int position, Context context, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(R.layout.item_underground_parking_place, parent, false);
    }

    @Override
    protected void configureViewForDrawing(int position, UndergroundParking item, CompactListViewAdapter.ViewHolder holder) {

        // The listener is reinstalled on each draw, so a recycled row always opens the car park it
        // currently shows.
        holder.getParent().setOnClickListener( view ->{
            Activity_UndergroundParkingDetails.startActivity(holder.getContext(), item.getOid());
        });

        TextView textName = (TextView) holder.getView(R.id.underground_parking_place_text_parking_name);
        textName.setText(item.getName());

        TextView textAddress = (TextView)holder.getView(R.id.underground_parking_place_text_place);
        textAddress.setText(item.getAddress());

        ImageView pin = (ImageView) holder.getView(R.id.underground_parking_place_icon_pin);
        // Uses the stored pin for the item's oid. With no pin map, a null item or an oid missing
        // from the map (get returns null), a newly created pin is used. Because orElse evaluates
        // its argument eagerly, a fallback pin bitmap is created on each draw even when a stored
        // pin is found.
        pin.setImageBitmap(
                Optional.ofNullable(mPinsForMapList)
                        .map(pins -> Optional.ofNullable(item).map(BaseUndergroundParking::getOid).map(pins::get).orElse(MoviltikMapUtils.createBitmapPin(holder.getContext(), "...")))
                        .orElse(MoviltikMapUtils.createBitmapPin(holder.getContext(), "...")));

    }

    @Override
    protected Comparator<UndergroundParking> getAutoSorter() {
        // A null car park, city or city name counts as "". Since "" sorts before any non-empty
        // name, those entries come first. For example, cities "B", "", "A" sort as "", "A", "B".
        return (o1, o2) -> Optional.ofNullable(o1).map(BaseUndergroundParking::getCity).map(BaseCity::getName).orElse("")
                .compareTo(Optional.ofNullable(o2).map(BaseUndergroundParking::getCity).map(BaseCity::getName).orElse(""));
    }

    @Override
    public boolean shouldThereBeAHeaderBetween(int position1, UndergroundParking object1, int position2, UndergroundParking object2) {
        // A null first object always yields a header, and a null second object never does.
        if (object1 == null) {
            return true;
        }
        if (object2 == null) {
            return false;
        }
        // Otherwise a header goes between two car parks only when their city names differ, with
        // missing names read as "". For example, "A" then "A" gives false and "A" then "B" gives
        // true.
        return !Optional.ofNullable(object1).map(BaseUndergroundParking::getCity).map(BaseCity::getName).orElse("").equals(Optional.ofNullable(object2).map(BaseUndergroundParking::getCity).map(BaseCity::getName).orElse(""));
    }

    @Override
    protected void configureHeaderForDrawing(int position, UndergroundParking parking1, UndergroundParking parking2, CompactListViewAdapter.ViewHolder holder) {
        TextView textCity = (TextView) holder.getView(R.id.underground_parking_header_text_city);
        // The header takes its city from the second car park, the one on the far side of the
        // boundary; a null one gives an empty title.
        textCity.setText(Optional.ofNullable(parking2).map(BaseUndergroundParking::getCity).map(BaseCity::getName).orElse(""));
    }

    @Override
    protected void addHeaderViewsToViewHolder(CompactListViewAdapter.ViewHolder holder) {
        holder.addView(R.id.underground_parking_header_text_city);
    }

    @Override
    protected View instantiateHeaderView(Context context, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(R.layout.item_underground_parking_header, parent, false);
    }


    /**
     * Replaces the whole map rather than merging into it. Rows drawn later pick up the new pins.
     */
    public void setPins(Map<Long, Bitmap> pins) {
        mPinsForMapList = pins;
    }
}

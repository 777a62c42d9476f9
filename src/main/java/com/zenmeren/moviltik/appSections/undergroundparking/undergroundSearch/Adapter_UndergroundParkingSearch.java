/*
 * Fills each row of the parking search list with the parking name, "address. city." and a pin
 * bitmap looked up by oid in a map that the search activity supplies once availability arrives.
 * Row views are registered by id in a view holder, then filled on each draw.
 */
package com.zenmeren.moviltik.appSections.undergroundparking.undergroundSearch;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.model.BaseUndergroundParking;
import com.zenmeren.moviltik.model.UndergroundParking;
import com.zenmeren.moviltik.utils.MoviltikMapUtils;
import com.zenmeren.moviltik.utils.listViewAdapter.CompactListViewAdapter;

import java.util.Map;

import java9.util.Optional;

public class Adapter_UndergroundParkingSearch extends CompactListViewAdapter<UndergroundParking> {

    /**
     * Null until setPins is called; its keys are parking oids and its values are ready-made pin
     * bitmaps.
     */
    private Map<Long, Bitmap> mPinsForMapList;

    public void setPins(Map<Long, Bitmap> pinsForMapList) {
        mPinsForMapList = pinsForMapList;
    }

    @Override
    protected long getItemId(int position, UndergroundParking item) {
        // The row id is the parking's oid, the same key used in the pin map.
        return item.getOid();
    }

    @Override
    protected void addViewsToViewHolder(ViewHolder viewHolder) {
        viewHolder.addView(R.id.underground_parking_search_text_parking_name);
        viewHolder.addView(R.id.underground_parking_search_text_place);
        viewHolder.addView(R.id.underground_parking_search_image_pin);
    }

    @Override
    protected View instantiateParentView(int position, Context context, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(R.layout.item_underground_parking_search, parent, false);
    }

    /**
     * The place line is formatted as address, period, city name, period. The pin falls back to a
     * "..." bitmap when no map has been set yet, when the item is null, or when the map has no
     * bitmap for the item's oid, because a null from get empties the Optional.
     */
    @Override
    protected void configureViewForDrawing(int position, UndergroundParking newItem, ViewHolder viewHolder) {

        ((TextView) viewHolder.getView(R.id.underground_parking_search_text_parking_name)).setText(newItem.getName());
        ((TextView) viewHolder.getView(R.id.underground_parking_search_text_place)).setText(String.format("%s. %s.", newItem.getAddress(), newItem.getCity().getName()));

        ((ImageView) viewHolder.getView(R.id.underground_parking_search_image_pin))
                .setImageBitmap(
                        Optional.ofNullable(mPinsForMapList)
                                .map(m -> Optional.ofNullable(newItem)
                                        .map(BaseUndergroundParking::getOid)
                                        .map(m::get)
                                        .orElse(MoviltikMapUtils.createBitmapPin(viewHolder.getContext(), "..."))
                                ).orElse(MoviltikMapUtils.createBitmapPin(viewHolder.getContext(), "..."))
                )
        ;


    }
}

/*
 * Custom info window for map markers: when a marker's window opens, the map calls getInfoWindow
 * and shows the returned view, built new each time from the marker's title and snippet.
 */
package com.zenmeren.moviltik.appSections.undergroundparking;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.zenmeren.moviltik.databinding.ItemMapMarkerinfoBinding;

/**
 * Info window of an underground parking marker: its title (the parking name) over its snippet
 * (the address).
 */
public class AdapterMap_UndergroundMarkerInfoWindow implements GoogleMap.InfoWindowAdapter {

    private final Context mContext;

    public AdapterMap_UndergroundMarkerInfoWindow(Context context) {
        mContext = context;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        // Inflated with no parent because the map draws the returned view as an image instead of
        // adding it to a layout.
        ItemMapMarkerinfoBinding binding = ItemMapMarkerinfoBinding.inflate(LayoutInflater.from(mContext));
        binding.markerInfoTextTitle.setText(marker.getTitle());
        binding.markerInfoTextPlace.setText(marker.getSnippet());
        return binding.getRoot();
    }

    @Override
    public View getInfoContents(Marker marker) {
        // The map asks for contents only when getInfoWindow returns null, which never happens
        // here.
        return null;
    }
}

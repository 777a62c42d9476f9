// Stand-in for Google Maps' SupportMapFragment (play-services-maps needs Google Play services on a device).
// An androidx Fragment showing the stand-in map's plain view; getMapAsync calls back onMapReady on the
// main thread once the map exists (from the fragment's first onCreateView). The map and what is on it
// outlive the fragment's view.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class SupportMapFragment extends Fragment {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<OnMapReadyCallback> pendingCallbacks = new ArrayList<>();
    private GoogleMapOptions options;
    private GoogleMap map;

    public SupportMapFragment() {
    }

    public static SupportMapFragment newInstance(GoogleMapOptions options) {
        SupportMapFragment fragment = new SupportMapFragment();
        fragment.options = options;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (map == null) {
            CameraPosition camera = options != null ? options.getCamera() : null;
            map = new GoogleMap(requireContext(), camera != null ? camera : new CameraPosition(new LatLng(0, 0), 2));
        }
        View view = map.createView(inflater.getContext());
        for (OnMapReadyCallback callback : pendingCallbacks) postReady(callback);
        pendingCallbacks.clear();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (map != null) map.detachView();
    }

    /**
     * The real fragment requires getMapAsync to be called on the main thread and throws otherwise;
     * no thread is checked here.
     */
    public void getMapAsync(OnMapReadyCallback callback) {
        if (map != null) postReady(callback);
        else pendingCallbacks.add(callback);
    }

    private void postReady(OnMapReadyCallback callback) {
        handler.post(() -> callback.onMapReady(map));
    }
}

// Stand-in for the fused location provider's LocationServices (play-services-location needs Google Play
// services on a device). The client it gives reads Android's LocationManager: the enabled providers (the
// passive one only for PRIORITY_PASSIVE), their last known locations and their updates. Without a location
// permission LocationManager throws SecurityException, as the real client does.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;

public final class LocationServices {
    private LocationServices() {
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new Client((LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE));
    }

    private static final class Client implements FusedLocationProviderClient {
        private final Map<LocationCallback, LocationListener> listeners = new HashMap<>();
        private final LocationManager locationManager;

        Client(LocationManager locationManager) {
            this.locationManager = locationManager;
        }

        private List<String> providers(int priority) {
            List<String> providers = new ArrayList<>();
            for (String provider : locationManager.getProviders(true)) {
                // Every priority other than PRIORITY_PASSIVE uses all enabled non-passive
                // providers alike, whereas the real fused provider chooses its sources and power
                // use from the priority.
                if (LocationManager.PASSIVE_PROVIDER.equals(provider) == (priority == Priority.PRIORITY_PASSIVE)) providers.add(provider);
            }
            return providers;
        }

        @Override
        public Task<Location> getLastLocation() {
            try {
                Location newest = null;
                for (String provider : locationManager.getProviders(true)) {
                    Location location = locationManager.getLastKnownLocation(provider);
                    if (location != null && (newest == null || location.getTime() > newest.getTime())) newest = location;
                }
                return Tasks.forResult(newest);
            } catch (SecurityException e) {
                return Tasks.forException(e);
            }
        }

        @Override
        public Task<Location> getCurrentLocation(int priority, CancellationToken cancellationToken) {
            TaskCompletionSource<Location> source = new TaskCompletionSource<>();
            List<String> providers = providers(priority);
            if (providers.isEmpty()) {
                source.setResult(null);
                return source.getTask();
            }
            LocationListener listener = new LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    locationManager.removeUpdates(this);
                    source.trySetResult(location);
                }
            };
            if (cancellationToken != null) {
                cancellationToken.onCanceledRequested(() -> {
                    locationManager.removeUpdates(listener);
                    source.trySetException(new CancellationException());
                });
            }
            try {
                for (String provider : providers) locationManager.requestLocationUpdates(provider, 0, 0, listener, Looper.getMainLooper());
            } catch (SecurityException e) {
                locationManager.removeUpdates(listener);
                source.trySetException(e);
            }
            return source.getTask();
        }

        @Override
        public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
            removeLocationUpdates(callback);
            LocationListener listener = new LocationListener() {
                private int updates;

                @Override
                public void onLocationChanged(Location location) {
                    if (++updates >= request.getMaxUpdates()) removeLocationUpdates(callback);
                    callback.onLocationResult(LocationResult.create(Collections.singletonList(location)));
                }
            };
            for (String provider : providers(request.getPriority())) {
                // Only the request's priority, interval, minimum distance and maximum update count
                // are applied here; the real client also honours settings such as the minimum
                // update interval and maximum update delay.
                locationManager.requestLocationUpdates(provider, request.getIntervalMillis(), request.getMinUpdateDistanceMeters(),
                        listener, looper != null ? looper : Looper.getMainLooper());
            }
            synchronized (listeners) {
                listeners.put(callback, listener);
            }
            return Tasks.forResult(null);
        }

        @Override
        public Task<Void> removeLocationUpdates(LocationCallback callback) {
            LocationListener listener;
            synchronized (listeners) {
                listener = listeners.remove(callback);
            }
            if (listener != null) locationManager.removeUpdates(listener);
            return Tasks.forResult(null);
        }
    }
}

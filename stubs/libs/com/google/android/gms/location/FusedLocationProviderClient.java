// Stand-in for the fused location provider's client (play-services-location needs Google Play services on a
// device). LocationServices gives one that reads Android's LocationManager.
package com.google.android.gms.location;

import android.location.Location;
import android.os.Looper;

import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.Task;

public interface FusedLocationProviderClient {
    /** The newest last known location of the enabled providers, or null. */
    Task<Location> getLastLocation();

    /** One fresh fix (null when no provider is enabled). */
    Task<Location> getCurrentLocation(int priority, CancellationToken cancellationToken);

    Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper);

    Task<Void> removeLocationUpdates(LocationCallback callback);
}

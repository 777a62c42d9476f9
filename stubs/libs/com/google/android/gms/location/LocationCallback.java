// Stand-in for the fused location provider's LocationCallback (play-services-location needs Google Play services).
package com.google.android.gms.location;

public abstract class LocationCallback {
    public void onLocationResult(LocationResult result) {
    }
}

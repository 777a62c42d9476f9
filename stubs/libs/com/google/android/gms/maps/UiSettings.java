// Stand-in for Google Maps' UiSettings (play-services-maps needs Google Play services on a device).
// The stand-in map draws no buttons: the setting is kept and can be read back.
package com.google.android.gms.maps;

public final class UiSettings {
    private boolean myLocationButtonEnabled = true;

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButtonEnabled = enabled;
    }

    public boolean isMyLocationButtonEnabled() {
        return myLocationButtonEnabled;
    }
}

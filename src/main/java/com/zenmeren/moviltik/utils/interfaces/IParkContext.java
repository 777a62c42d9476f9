/*
 * Lets the park screen's tabs read and store the shared location, address and zone list, switch
 * tabs, open the zone picker, and register to hear about tab changes.
 */
package com.zenmeren.moviltik.utils.interfaces;

import com.google.android.gms.maps.model.LatLng;
import com.zenmeren.moviltik.model.Zone;

import java.util.List;

/**
 * What the park screen shares with its tabs: the place, zones and address chosen, and the tab shown.
 */
public interface IParkContext {

    LatLng getLocation();

    void saveLocation(LatLng location);

    void setCurrentTabListener(ICurrentTabListener listener);

    int getCurrentTab();

    void showDialogZoneSelector();

    void changeTab(int tab);

    void setCurrentZone(List<Zone> zones);

    void saveAddress(String address);

    List<Zone> getZoneList();

    String getAddress();
}

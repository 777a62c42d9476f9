/*
 * Typed access to the app's settings through one shared instance. The string getters and the
 * static boolean checks read keys through BaseSettings, and the flavor checks compare
 * BuildConfig.FLAVOR_application.
 */
package com.zenmeren.moviltik.settings;

import com.zenmeren.commons.settings.BaseSettings;
import com.zenmeren.moviltik.BuildConfig;

/**
 * Parámetros de la aplicación, leídos al arrancar de assets/settings/settings.xml por
 * SettingsManager. La aplicación (moviltik, vilanova) sale del flavor.
 */
public class AppSettings extends BaseSettings {

    /**
     * Created when the class loads, so the static checks below can use it without a getInstance
     * call.
     */
    private static final AppSettings INSTANCE = new AppSettings();

    public static AppSettings getInstance() {
        return INSTANCE;
    }

    public String getCOMoviltikWebserviceBaseURL() {
        // The key must match its name in the settings file exactly; the same holds for every key
        // below.
        return getSetting("COMoviltikWebserviceBaseURL");
    }

    public String getCOMoviltikPushApplicationKey() {
        return getSetting("COMoviltikPushApplicationKey");
    }

    public String getCOMoviltikPushClientKey() {
        return getSetting("COMoviltikPushClientKey");
    }

    public String getCOMoviltikPushUrlKey() {
        return getSetting("COMoviltikPushUrlKey");
    }

    public static boolean isMoviltikApp() {
        // Decided at build time by the flavor, not by the settings file.
        return "moviltik".equals(BuildConfig.FLAVOR_application);
    }

    public static boolean isVilanovaApp() {
        return "vilanova".equals(BuildConfig.FLAVOR_application);
    }

    public static boolean isDiscountVouchersSectionEnabled() {
        // The static feature checks below all read through INSTANCE, so they answer only once the
        // settings have been loaded.
        return INSTANCE.getBooleanSetting("DiscountVouchersSectionEnabled");
    }

    public static boolean isElectricalVehiclesSectionEnabled() {
        return INSTANCE.getBooleanSetting("ElectricalVehiclesSectionEnabled");
    }

    public static boolean isUndergroundQrTicketScanExitEnabled() {
        return INSTANCE.getBooleanSetting("UndergroundQrTicketScanExitEnabled");
    }

    public static boolean isUserDniAndLastNameEnabled() {
        return INSTANCE.getBooleanSetting("UserDniAndLastNameEnabled");
    }

    public static boolean isVehicleImagesEnabled() {
        return INSTANCE.getBooleanSetting("VehicleImagesEnabled");
    }
}

/*
 * Keeps the signed-in session in the app's key-value cache and resolves the user's row in
 * UserTable from it. The cache holds the user id, with -1 meaning nobody, plus city, vehicle,
 * credit card, PIN settings and last login time. saveCurrentUserId also ties the id to the Parse
 * installation and its push channels, then records a server timestamp before running its callback.
 * logOut resets these keys in one pass, and the read methods fall back to -1, 0, an empty string
 * or false when nothing is stored.
 */
package com.zenmeren.moviltik.utils;

import com.zenmeren.commons.tracker.TrackerManager;
import com.zenmeren.moviltik.MoviltikApplicationCache;
import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.model.City;
import com.zenmeren.moviltik.model.CityTable;
import com.zenmeren.moviltik.model.User;
import com.zenmeren.moviltik.model.UserTable;
import com.zenmeren.moviltik.model.UserVehicleTable;
import com.zenmeren.moviltik.webservices.newAsTasks.timestamp.TaskGetTimestamp;
import com.parse.ParseInstallation;
import com.parse.ParsePush;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginUtils {
    /**
     * The user id is stored as an int, the city, vehicle, card and login time as longs, the PIN as
     * a string, and the two PIN and fingerprint flags as booleans.
     */
    private static final String KEY_CURRENT_USER_ID = "c_user_id";
    private static final String KEY_PIN = "KEY_PIN";
    private static final String KEY_ASK_PIN_OPTIONS = "KEY_ASK_PIN_OPTIONS";
    private static final String KEY_FINGERPRINT_ENABLED = "KEY_FINGERPRINT_ENABLED";
    private static final String KEY_CURRENT_USER_CREDIT_CARD_ID = "current_user_credit_card";
    private static final String KEY_LAST_TIME_LOGIN = "KEY_LAST_TIME_LOGIN";

    private static final String KEY_CURRENT_USER_VEHICLE_ID = "c_user_vehicle_id";

    private static final String JSON_KEY_USERNAME = "username";
    private static final String JSON_KEY_PASSWORD= "password";

    private static final String KEY_CURRENT_USER_CITY = "KEY_CURRENT_USER_CITY";

    /**
     * A user counts as logged only if the stored id is not -1 and a row with that oid still
     * exists; any exception during the lookup yields false.
     */
    public static boolean isUserLogged(){

        try {

            if (getCurrentUserId() == -1)
                return  false;

            UserTable userTable = UserTable.getCurrent();
            return userTable.findOneWithColumn(userTable.columnOid, getCurrentUserId()) != null;

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return false;

    }

    public static void saveCurrentUserId(Long id, Runnable callback){
        // The Long is narrowed with intValue, so getCurrentUserId later reads it back as an int.
        MoviltikApplicationCache.getInstance().saveInt(KEY_CURRENT_USER_ID, id.intValue());

        ParseInstallation installation = ParseInstallation.getCurrentInstallation();

        if (installation != null) {
            // The -1 passed by logOut detaches the installation from the user and leaves all three
            // push channels; any other id attaches it and joins only the channels whose settings
            // are enabled.
            if (id == -1) {
                installation.remove("USER_ID");
                ParsePush.unsubscribeInBackground("ALLOW_NOTIFICATIONS");
                ParsePush.unsubscribeInBackground("COMPLAINT");
                ParsePush.unsubscribeInBackground("PARKING_TICKET_FINISHED");
                installation.saveInBackground();
            }
            else {
                installation.put("USER_ID", id);

                if (MoviltikApplicationCache.getInstance().isNotificationsEnabled())
                    ParsePush.subscribeInBackground("ALLOW_NOTIFICATIONS");

                if (MoviltikApplicationCache.getInstance().isComplaintNotificationEnabled())
                    ParsePush.subscribeInBackground("COMPLAINT");

                if (MoviltikApplicationCache.getInstance().isParkEndNotificationEnabled())
                    ParsePush.subscribeInBackground("PARKING_TICKET_FINISHED");

                installation.saveInBackground();
            }
        }

        // The callback runs after the timestamp request finishes, on success or on failure, so
        // callers go on even without a server time.
        new TaskGetTimestamp()
                .onSuccess(timestamp -> {
                    MoviltikApplicationCache.getInstance().
                            saveLong(KEY_LAST_TIME_LOGIN, timestamp * 1000);
                    if(callback != null)
                        callback.run();
                })
                .onFail(ex -> {
                    if(callback != null)
                        callback.run();
                })
                .execute();
    }

    public static int getCurrentUserId(){
        return MoviltikApplicationCache.getInstance().getInt(KEY_CURRENT_USER_ID);
    }


    public static JSONObject getIdentificationJsonCopy() throws JSONException {
        // Builds a fresh object with the current user's email and password; with no current user
        // it throws JSONException carrying a translated message instead of returning null.
        User user = UserTable.getCurrentUser();
        if(user == null)
            throw new JSONException(I18nUtils.getTranslatedResource(R.string.TR_NO_SE_HAN_PODIDO_ENCONTRAR_LAS_CREDENCIALES));

        JSONObject jo = new JSONObject();
        jo.put(JSON_KEY_USERNAME, user.getEmail());
        jo.put(JSON_KEY_PASSWORD, user.getPassword());
        return jo;
    }

    //DEVUELVE EL CORREO.
    public static String getCurrentUser(){
        // The user is looked up by the cached id on every call, and an empty string stands for no
        // matching row.
        UserTable userTable = UserTable.getCurrent();
        User user = userTable.findOneWithColumn(userTable.columnOid, getCurrentUserId());

        if (user == null)
            return "";
        else
            return user.getEmail();
    }

    public static String getCurrentUserPassword(){
        // Unlike the email lookup, a missing row here throws a RuntimeException instead of
        // returning an empty value.
        UserTable userTable = UserTable.getCurrent();
        User user = userTable.findOneWithColumn(userTable.columnOid, getCurrentUserId());

        if(user == null)
            throw new RuntimeException("Usuario identificado no en db");

        return user.getPassword();
    }



    public static Long getCurrentUserCityId(){
        // A city that was never stored comes back as -1, the same value logOut stores.
        return ObjectUtils.coalesce(MoviltikApplicationCache.getInstance().getLong(KEY_CURRENT_USER_CITY), -1L);
    }

    public static Long getCurrentUserVehicleId(){
        Long vId = MoviltikApplicationCache.getInstance().getLong(KEY_CURRENT_USER_VEHICLE_ID);

        if(vId == null)
            return -1L;

        // A stored id is returned only while its vehicle row still exists, so after
        // overrideVehicles replaces the table, an id that vanished reads as -1.
        return UserVehicleTable.getCurrent().findOneWithColumn(UserVehicleTable.getCurrent().columnOid,vId) != null ? vId : -1L;
    }


    public static void logOut(){
        // Each step resets one key: the PIN prompt is re-enabled, the user id becomes -1 (which
        // also detaches Parse push), the cached user is cleared, card and city become -1 and the
        // PIN is set to null.
        setShouldAskForPinOptions(true);
        saveCurrentUserId(-1L, null);
        UserTable.clearCachedUser();
        saveCurrentUserCreditCard(-1L);
        setUserCityId(-1L);
        savePin(null);
    }

    public static void saveCurrentUserVehicleId(Long newVehicleId){
        MoviltikApplicationCache.getCurrent().saveLong(KEY_CURRENT_USER_VEHICLE_ID, newVehicleId);
    }

    public static void saveCurrentUserCreditCard(Long ccId){
        MoviltikApplicationCache.getCurrent().saveLong(KEY_CURRENT_USER_CREDIT_CARD_ID, ccId);
    }

    public static long getCurrentUserCreditCard(){
        Long id = MoviltikApplicationCache.getInstance().getLong(KEY_CURRENT_USER_CREDIT_CARD_ID);
        if(id == null)
            return -1L;

        return id;
    }

    public static Long getLastTimeUserLogged(){
        Long rsp = MoviltikApplicationCache.getInstance().getLong(KEY_LAST_TIME_LOGIN);
        return rsp == null ? 0L: rsp;
    }

    public static void setUserCityId(Long cityId){

        // The tracker dimension is set only when the id matches a city row, while the id itself is
        // always stored, so the -1 from logOut is saved without touching the tracker.
        City city = (City) CityTable.getCurrent().findOneByPk(cityId);
        if (city != null)
            TrackerManager.getInstance().setDimension(1, city.getName());

        MoviltikApplicationCache.getInstance().saveLong(KEY_CURRENT_USER_CITY, cityId);
    }

    public static boolean isPinSetUP(){
        // Any non-null stored string counts as a PIN being set up.
        return MoviltikApplicationCache.getInstance().getString(KEY_PIN) != null;
    }
    public static void savePin(String pin){
        MoviltikApplicationCache.getInstance().saveString(KEY_PIN, pin);
    }

    public static String getPin(){
        return MoviltikApplicationCache.getInstance().getString(KEY_PIN);
    }

    public static boolean shouldAskForPinOptions(){
        // Defaults to true when nothing is stored.
        return MoviltikApplicationCache.getInstance().getBoolean(KEY_ASK_PIN_OPTIONS,true);
    }

    public static void setShouldAskForPinOptions(boolean ask){
        MoviltikApplicationCache.getInstance().saveBoolean(KEY_ASK_PIN_OPTIONS,ask);
    }

    public static boolean isFingerprintEnabled(){
        // Defaults to false when nothing is stored.
        return MoviltikApplicationCache.getInstance().getBoolean(KEY_FINGERPRINT_ENABLED,false);
    }

    public static boolean isCommercialUserType(boolean shouldCheckCity){
        try {
            User user = UserTable.getCurrentUser();
            if(user != null) {
                if(shouldCheckCity){
                    // With the city check, the user's field is parsed as a JSON array of city ids,
                    // and the result is true only if one equals the current city: "[3,7]" with
                    // city 7 gives true, and with city -1 it gives false.
                    String citiesArray = user.getCityIdsPurchaseDiscounts();
                    if(citiesArray == null)
                        return false;

                    JSONArray citiesPurchaseDiscounts = new JSONArray(citiesArray);
                    Long cityId = getCurrentUserCityId();
                    for(int i = 0; i < citiesPurchaseDiscounts.length(); i++)
                        if(citiesPurchaseDiscounts.optLong(i) == cityId)
                            return true;
                }else
                    return user.getCanPurchaseDiscounts();
            }
            // Reached when there is no current user or when no listed city matches.
            return false;
        }catch (Exception ex){
            // Malformed JSON or a failed lookup lands here and also yields false.
            ex.printStackTrace();
            return false;
        }
    }
}

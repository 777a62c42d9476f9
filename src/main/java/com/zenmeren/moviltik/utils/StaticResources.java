/*
 * Collects the app's shared constants: push channel names and notification payload keys, intent
 * extra keys, date and number formatters, web service endpoint names, a request timeout and
 * activity request codes. It also holds a lazily created singleton with two menu lookup maps.
 * Endpoints come in two forms: bare path names, and absolute URLs built once from the base URL
 * that AppSettings returns when the class initializes. The singleton's getters refill a map only
 * when it is empty, but populateHashes just clears both maps, so every lookup returns null.
 */
package com.zenmeren.moviltik.utils;

import com.zenmeren.moviltik.settings.AppSettings;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class StaticResources {

    public static final String PARSE_CHANNEL_ALLOW_NOTIFICATIONS = "ALLOW_NOTIFICATIONS";
    public static final String PARSE_CHANNEL_PARKING_TICKET_FINISHED = "PARKING_TICKET_FINISHED";
    public static final String PARSE_CHANNEL_COMPLAINT = "COMPLAINT";
    public static final String PARSE_USER_ID = "USER_ID";
    public static final String PARSE_APERTURA_APP = "TIMESTAMP_APERTURA_APLICACION";
    public final static String EXTRA_KEY_URL = "EXTRA_KEY_URL";

    public static final String EXTRA_NEW_NOTIFICATION_INTENT = "com.zenmeren.moviltk.UPDATE_STATUS";
    public static final String EXTRA_NOTIFICATION_TITLE = "EXTRA_NOTIFICATION_TITLE";
    public static final String EXTRA_NOTIFICATION_MESSAGE = "EXTRA_NOTIFICATION_MESSAGE";
    public static final String EXTRA_NOTIFICATION_TYPE = "EXTRA_NOTIFICATION_TYPE";

    /**
     * Short payload keys; NOTIFICACIONES_TYPE_STATUS and NOTIFICACIONES_STATUS share the value
     * "st", so both name the same key.
     */
    public static final String NOTIFICACIONES_TITLE = "t";
    public static final String NOTIFICACIONES_MESSAGE = "alert";
    public static final String NOTIFICACIONES_TYPE = "tp";
    public static final String NOTIFICACIONES_TYPE_STATUS = "st";
    public static final String NOTIFICACIONES_TYPE_TXT = "txt";
    public static final String NOTIFICACIONES_URL = "url";
    public static final String NOTIFICACIONES_STATUS = "st";
    public static final String NOTIFICACIONES_ID = "id";
    public static final String NOTIFICACIONES_ACTION = "action";
    public static final String NOTIFICACIONES_APS = "aps";

    /**
     * Quoted parts are literal text, so the output reads day/month/four-digit year, then " - ",
     * then 24-hour hours:minutes and a literal h. All these formatters take the default locale in
     * effect when the class initializes.
     */
    public static final SimpleDateFormat FORMAT_DATE_DASH_HOUR_H = new SimpleDateFormat("dd/MM/yyyy' - 'HH:mm'h'", Locale.getDefault());
    public static final SimpleDateFormat FORMAT_HOUR = new SimpleDateFormat("HH:mm", Locale.getDefault());
    /**
     * FORMAT_DATE and TIMEFORMAT_dd_MM_yyyy use the same pattern and produce identical text, but
     * they are separate instances.
     */
    public static final SimpleDateFormat FORMAT_DATE = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
    public static final SimpleDateFormat TIMEFORMAT_dd_MM_yyyy = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
    /**
     * Gives at least one integer digit and exactly two decimals, rounded half-even: 3.5 gives
     * 3.50, 0.125 gives 0.12, and 7 gives 7.00. The decimal separator follows the default locale,
     * so some locales print 3,50.
     */
    public static final NumberFormat FORMAT_NUMBER_TWO_DECIMALS = new DecimalFormat("#0.00");


    /**
     * Read from AppSettings only once, during class initialization, which runs on first use of a
     * non-constant member such as a formatter, a URL built from this value, or getInstance. Later
     * changes to the setting do not reach the derived URLs. Plain string literals are compile-time
     * constants and can be read without triggering this.
     */
    private static final String WS_BASE_URL = AppSettings.getInstance().getCOMoviltikWebserviceBaseURL();

    /**
     * Bare endpoint names carry no base URL, unlike the WS_BASE_URL-prefixed constants, which
     * already include the base plus a slash, so the two forms cannot be swapped for each other.
     */
    public static final String WS_LOGIN = "moviltik-login";
    public static final String WS_REGISTER = "moviltik-register";
    public static final String WS_PASSWD_RECOVERY = "moviltik-recover-password";
    public static final String WS_NOTIFICATIONS_LIST = "notification-list";
    public static final String WS_PARK_CAR = "park-car";
    public static final String WS_UNPARK = "unpark-car";
    public static final String WS_EXTEND_PARK = "update-park-car";
    public static final String WS_TICKET_LIST = "park-ticket-list";
    public static final String WS_VEHICLE_LIST = "user-vehicle-list";
    public static final String WS_NUTIFY_COMPLAINT = "complaint-cancel";
    public static final String WS_COMPLAINTS_LIST = "complaint-list";
    public static final String WS_VEHICLE_REMOVE = "remove-vehicle";
    public static final String WS_VEHICLE_REGISTER = "add-vehicle";
    public static final String WS_EDIT_VEHICLE = "edit-vehicle";
    public static final String WS_SEND_SUGGESTION = "send-suggestion";
    public final static String WS_DISCOUNTS_VOUCHERS_LIST = WS_BASE_URL + "/discounts-list";
    public final static String WS_DISCOUNTS_PURCHASE_VOUCHER = WS_BASE_URL + "/purchase-discount";
    public final static String WS_DISCOUNTS_SHOP_LIST = WS_BASE_URL + "/discounts-shop-list";
    public final static String WS_DISCOUNT_CODES_SHOP_LIST = WS_BASE_URL + "/discount-codes-shop-list";
    public final static String WS_DISCOUNT_CODES_USER_LIST = WS_BASE_URL + "/discount-codes-user-list";
    public final static String WS_ASSIGN_DISCOUNT_CODE_USER = WS_BASE_URL + "/assign-discount-code-user";
    public final static String WS_GET_UNUSED_DISCOUNT_CODE = WS_BASE_URL + "/get-unused-discount-code";
    public final static String WS_RECEIVE_DISCOUNT_CODE = WS_BASE_URL + "/receive-discount-code";
    public final static String WS_COMPUTE_PRICE_PARK = "calculate-price-park-car";
    public final static String WS_COMPUTE_PRICE_UNPARK = "calculate-price-unpark-car";
    public final static String WS_DELETE_ACCOUNT = WS_BASE_URL + "/moviltik-delete-user";

    public final static String WS_OPEN_ACCESS_WITH_CODE = WS_BASE_URL + "/open-access-with-code";
    public static final String WS_ASSOCIATE_DISCOUNT_CODE_UNDERGROUND_PARK_TICKET = WS_BASE_URL + "/associate-discount-code-underground-park-ticket";
    public static final String WS_CREATE_UNDERGROUND_PARK_TICKET_FROM_QR = WS_BASE_URL + "/create-underground-park-ticket-from-qr";

    public final static String WS_RETRIEVE_ZONES_DATA = WS_BASE_URL + "/retrieve-zones-data";
    public final static String WS_GET_UPDATE_TABLE = "list-minutes-for-car-update";
    public final static String WS_GET_PRICE_TABLE = "list-minutes-for-car-park";

    public final static String WS_BONOS_BUY = "purchase-pass";
    public final static String WS_BONOS_LIST_UNDERGROUND_PARKING_USER = "retrieve-user-parking-passes";
    public final static String WS_BONOS_LIST_UNDERGROUND_PARKING = "retrieve-passes";
    public static final String WS_EDIT_BONO = "edit-user-pass";
    public final static String WS_GET_UNDERGROUND_PARKINGS = "underground-park-ticket-list";
    public final static String WS_UNDERGROUND_PARKING_AVAILABILITY = "retrieve-underground-parking-availability";
    public static final String WS_RETRIEVE_COMPLAINT_BY_CODE = WS_BASE_URL + "/complaint-code-import";

    public static final String WS_GET_TRANSLATIONS = "retrieve-translations";
    public final static String WS_CARD_LIST = "user-card-list";
    public final static String WS_UNLOCK_CHARGE_POINT = "unlock-chargepoint";
    public final static String WS_RETRIEVE_CHARGES = "retrieve-charges";
    public final static String WS_START_CHARGE = "start-charge";
    public final static String WS_CANCEL_CHARGE_RESERVATION = "cancel-charge-reservation";
    public final static String WS_CREATE_CHARGE_RESERVATION = "create-charge-reservation";
    public static final String WS_ADD_CARD = "add-user-card";
    public static final String WS_EDIT_CARD = "edit-user-card";
    public static final String WS_DELETE_USER_CARD = "remove-user-card";
    public static final String WS_GET_HMTL_CODE_TO_SAVE_CARD = "build-save-card-html";
    public static final String WS_STOP_CHARGE = "stop-charge";
    public static final String WS_RESET_CHARGE_POINT = "reset-chargepoint";
    public static final String WS_CHANGE_AVAILABILITY_CHARGE_POINT = "change-availability-chargepoint";
    public static final String WS_SEARCH_CHARGE_POINTS = "search-chargepoints";
    public static final String WS_MASTERDATA = "retrieve-master-data";
    public static final String WS_GET_TRANSLATIONS_VERSION = "retrieve-translations-version";
    public static final String WS_MASTERDATA_VERSION = "master-data-version";
    public static final String WS_UPDATE_USER = "moviltik-update-user";
    public static final String WS_UPDATE_USER_PAYMENT = "moviltik-update-user-payment";
    public static final String WS_RETRIEVE_CHARGE_RESERVATIONS = "retrieve-charge-reservations";
    public static final String WS_TIMESTAMP = "timestamp";
    public static final String WS_UPDATE_USER_ICON = "moviltik-update-user-icon";
    /**
     * 15 * 1000 = 15000 milliseconds, a 15 second timeout.
     */
    public static final int DEFAULT_REQUEST_TIMEOUT_TIME_IN_MS = 15 * 1000;

    public static final int DEFAULT_MAP_ZOOM = 15;
    /**
     * Values 0 to 2 are distinct from each other and from the 140-141 and 330-331 codes below, so
     * each result can be told apart by its code.
     */
    public static final int REQUEST_TAKE_PICTURE = 1;
    public static final int REQUEST_SELECT_PICTURE = 0;
    public static final int REQUEST_GALLERY_PERMISSION = 2;

    public static final int REQ_CODE_SCAN_QR = 331;
    public static final int REQ_CODE_NEW_CARD = 330;
    public static final int REQ_CODE_CAMERA_PERMISSION = 140;
    public static final int REQ_CODE_WRITE_STORAGE = 141;

    public static final String MOVILITK_HARDCODED_STRING = "Moviltik";

    /**
     * Shared instance, set by the constructor itself and returned by getInstance.
     */
    private static StaticResources _INSTANCE;

    private Map<String, String> hashMenuTitles;
    private Map<String, Integer> hashMenuImages;

    /**
     * The maps are created before populateHashes runs, so it never sees null; the constructor is
     * private, so instances come only from getInstance.
     */
    private StaticResources() {
        hashMenuTitles = new HashMap<String, String>();
        hashMenuImages = new HashMap<String, Integer>();

        _INSTANCE = this;
        populateHashes();
    }

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public final static StaticResources getInstance() {
        if (_INSTANCE == null) {
            _INSTANCE = new StaticResources();
        }
        return _INSTANCE;
    }

    /**
     * Clears both maps and adds nothing, so after any call every lookup misses; being public, it
     * also discards anything placed in the maps by other means.
     */
    public void populateHashes() {
        hashMenuTitles.clear();
        hashMenuImages.clear();
    }

    /**
     * Calls populateHashes when the title map is empty, then looks up the key; a missing key, null
     * included, returns null.
     */
    public String getMenuTitles(String key) {
        if (hashMenuTitles.isEmpty())
            populateHashes();
        return hashMenuTitles.get(key);
    }

    /**
     * Works like getMenuTitles but on the image map; the result is a boxed Integer that may be
     * null, so unboxing it directly would throw a NullPointerException.
     */
    public Integer getMenuImages(String key) {
        if (hashMenuImages.isEmpty())
            populateHashes();
        return hashMenuImages.get(key);
    }
}

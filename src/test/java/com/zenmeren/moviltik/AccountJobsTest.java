/*
 * Robolectric tests that drive the app through its screens against a test server that AppDriver
 * starts before each test. They cover city choice, language, notification and PIN settings,
 * password recovery, payments, pushes, contact, about and rating. The helpers build on one
 * another: loginScreen gets past the splash, logIn signs in the demo account, drawer picks a city
 * from the manual list, and ticketTab goes on to a priced ticket. Each helper waits with
 * AppDriver.idleUntil and asserts the screen it reached. After every test, drain runs the looper
 * until it stays quiet, so late callbacks do not reach the next test.
 */
package com.zenmeren.moviltik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.moviltik.appDrawer.MoviltikDrawerActivity;
import com.zenmeren.moviltik.appSections.identification.IdentificationActivity;
import com.zenmeren.moviltik.appSections.rateApp.ThanksForRatingDialog;
import com.zenmeren.moviltik.appSections.splash.SplashActivity;
import com.zenmeren.moviltik.custom.views.MoviltikNotificationBell;
import com.zenmeren.moviltik.model.StarEvaluationTable;
import com.zenmeren.moviltik.model.UserNotificationTable;
import com.zenmeren.moviltik.notifications.MoviltikPushReceiver;
import com.zenmeren.moviltik.notifications.NotificationListActivity;
import com.zenmeren.moviltik.utils.LoginUtils;

import com.parse.ParseInstallation;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLocationManager;

import java.util.List;
import java.util.function.BooleanSupplier;

/** The account and app-wide jobs (start, drawer entries, configuration, PIN, notifications, contact, about) against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /**
     * The server must be up before every test, because the login helpers sign in its demo account.
     */
    @Before
    public void server() throws Exception {
        AppDriver.startServer();
    }

    /**
     * The app's calls still running post to the main looper after a test: they land here, while this test's
     * data is still in place, not in the next test. Ends once the looper stays quiet for 250 ms (at most 5 s).
     */
    @After
    public void drain() throws Exception {
        // Runs at most 100 rounds of 50 ms each. quiet counts idle checks in a row and any busy
        // check resets it to 0, so the loop ends after five consecutive idle rounds.
        for (int quiet = 0, i = 0; quiet < 5 && i < 100; i++) {
            AppDriver.idle();
            Thread.sleep(50);
            quiet = Shadows.shadowOf(Looper.getMainLooper()).isIdle() ? quiet + 1 : 0;
        }
    }

    /**
     * Looks up the translated string, so assertions match whichever language the app is using.
     */
    private static String tr(int key) {
        return I18nUtils.getTranslatedResource(key);
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** The splash loaded, the no-Play-services notice accepted, its login button pressed. */
    private static Activity loginScreen(Activity splash) throws Exception {
        ViewPager pages = splash.findViewById(R.id.splash_viewpager);
        assertTrue(AppDriver.idleUntil(() -> pages.getAdapter().getCount() > 0 && AppDriver.notLoading()));
        AppDriver.clickInDialog(tr(R.string.TR_ACEPTAR));
        // Clears the queue of started activities, so the one AppDriver.follow picks up next is the
        // screen the login button starts.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        AppDriver.click(splash, tr(R.string.TR_INICIAR_SESION));
        Activity identification = AppDriver.follow();
        assertEquals(IdentificationActivity.class, identification.getClass());
        return identification;
    }

    /** The seeded user logged in from the splash, the city picked from the manual list: the drawer. */
    private static Activity drawer(String city) throws Exception {
        return drawer(AppDriver.launch(), city);
    }

    /**
     * Signs in the demo account from the splash. After login the app returns to SplashActivity,
     * which then asks how to choose the city.
     */
    private static void logIn(Activity splash) throws Exception {
        Activity identification = loginScreen(splash);
        type(identification, R.id.login_input_email, "demo@moviltik.test");
        type(identification, R.id.login_input_contrasena, "demo1234");
        identification.findViewById(R.id.map_button_siguiente).performClick();
        assertEquals(SplashActivity.class, AppDriver.follow().getClass());
    }

    private static Activity drawer(Activity splash, String city) throws Exception {
        logIn(splash);
        // The city dialog's manual button is matched by its upper-cased label, and the city is
        // then picked by name from the list it shows.
        AppDriver.clickInDialog(tr(R.string.TR_MANUAL).toUpperCase());
        AppDriver.clickInDialog(city);
        Activity drawer = AppDriver.follow();
        assertEquals(MoviltikDrawerActivity.class, drawer.getClass());
        return drawer;
    }

    /** Presses a drawer entry and waits for a view of the screen it opens. */
    private static void open(Activity drawer, int entry, int shown) throws Exception {
        drawer.findViewById(entry).performClick();
        // Both checks are needed, because the view can be found before the screen showing it is
        // visible.
        assertTrue(AppDriver.idleUntil(() -> drawer.findViewById(shown) != null && drawer.findViewById(shown).isShown()));
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void theCityChosenAtStartAndChangedFromTheDrawerIsTheUsersCity() throws Exception {
        // In the server's data Barcelona is city 2 and Madrid is city 1, as the assertions below
        // expect.
        Activity drawer = drawer("Barcelona");
        assertEquals(Long.valueOf(2), LoginUtils.getCurrentUserCityId());
        assertEquals("Barcelona", text(drawer, R.id.drawer_text_city));
        // The other-cities entry opens the selector. Madrid is clicked once the list has loaded,
        // and the change is checked in the drawer label and in LoginUtils.
        open(drawer, R.id.drawer_text_label_other_cities, R.id.city_selector_listview);
        assertTrue(AppDriver.idleUntil(() -> AppDriver.texts(drawer).contains("Madrid")));
        AppDriver.click(drawer, "Madrid");
        assertTrue(AppDriver.idleUntil(() -> "Madrid".equals(text(drawer, R.id.drawer_text_city)) && AppDriver.notLoading()));
        assertEquals(Long.valueOf(1), LoginUtils.getCurrentUserCityId());
    }

    @Test
    public void choosingAnotherLanguageInConfigurationChangesTheTexts() throws Exception {
        Activity drawer = drawer("Madrid");
        open(drawer, R.id.drawer_button_configuration, R.id.configuration_checkbox_espanol);
        String before = tr(R.string.TR_AYUDA);
        // The target is the language not in use, so the test works whichever language the app
        // starts in. For example, starting in en the target is es and the Spanish box is clicked.
        boolean english = "en".equals(MoviltikApplication.getCurrent().getLanguage());
        String target = english ? "es" : "en";
        drawer.findViewById(english ? R.id.configuration_checkbox_espanol : R.id.configuration_checkbox_ingles).performClick();
        assertTrue(AppDriver.idleUntil(() -> target.equals(MoviltikApplication.getCurrent().getLanguage()) && AppDriver.notLoading()));
        // The choice must reach both the application and its cache.
        assertEquals(target, MoviltikApplicationCache.getInstance().getLanguage());
        assertTrue(((CompoundButton) drawer.findViewById(english ? R.id.configuration_checkbox_espanol : R.id.configuration_checkbox_ingles)).isChecked());
        assertFalse(((CompoundButton) drawer.findViewById(english ? R.id.configuration_checkbox_ingles : R.id.configuration_checkbox_espanol)).isChecked());
        // The about screen's help button shows the new language: Ayuda after switching to Spanish,
        // Help after switching to English.
        open(drawer, R.id.drawer_button_about, R.id.about_button_ayuda);
        assertEquals(english ? "Ayuda" : "Help", text(drawer, R.id.about_button_ayuda));
        assertFalse(before.equals(text(drawer, R.id.about_button_ayuda)));
    }

    /**
     * Clicks and then lets pending main-thread work run, so the effect can be checked right after.
     */
    private static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
        AppDriver.idle();
    }

    /**
     * Reads the Parse installation's channels and treats a missing list as empty, so containsAll
     * and isEmpty work before any channel is set.
     */
    private static List<Object> channels() {
        List<Object> channels = ParseInstallation.getCurrentInstallation().getList("channels");
        return channels == null ? List.of() : channels;
    }

    @Test
    public void notificationPreferencesAreStoredAndChooseThePushChannelsAtLogin() throws Exception {
        Activity drawer = drawer("Madrid");
        // Logging in with the default preferences subscribes all three channels.
        assertTrue(AppDriver.idleUntil(() -> channels().containsAll(List.of("ALLOW_NOTIFICATIONS", "COMPLAINT", "PARKING_TICKET_FINISHED"))));
        open(drawer, R.id.drawer_button_configuration, R.id.configuration_switch_notifications);
        MoviltikApplicationCache cache = MoviltikApplicationCache.getInstance();
        // Turning the master switch off clears all three preferences at once, and the complaints
        // box then stays unchecked when tapped.
        tap(drawer, R.id.configuration_switch_notifications);
        assertFalse(cache.isNotificationsEnabled() || cache.isComplaintNotificationEnabled() || cache.isParkEndNotificationEnabled());
        assertFalse(((CompoundButton) drawer.findViewById(R.id.config_check_denuncias)).isChecked());
        tap(drawer, R.id.config_check_denuncias);
        assertFalse("no complaint notices while notifications are off", cache.isComplaintNotificationEnabled());
        // With notifications back on, only park-end is ticked, so complaints stay off.
        tap(drawer, R.id.configuration_switch_notifications);
        tap(drawer, R.id.config_check_finalizacion_de_estacionamiento);
        assertTrue(cache.isNotificationsEnabled() && cache.isParkEndNotificationEnabled());
        assertFalse(cache.isComplaintNotificationEnabled());

        // Logging out empties the channels. Logging in again subscribes them from the stored
        // preferences, so COMPLAINT is absent.
        drawer.findViewById(R.id.drawer_button_log_out).performClick();
        AppDriver.clickInDialog(tr(R.string.TR_ACEPTAR));
        assertTrue(AppDriver.idleUntil(() -> channels().isEmpty()));
        drawer(AppDriver.follow(), "Madrid");
        assertTrue(AppDriver.idleUntil(() -> channels().containsAll(List.of("ALLOW_NOTIFICATIONS", "PARKING_TICKET_FINISHED"))));
        assertFalse(channels().contains("COMPLAINT"));
    }

    @Test
    public void theLoginScreenRecoversThePasswordOfAKnownEmailOnly() throws Exception {
        // A known e-mail gets the sent-mail confirmation, and an unknown one gets the server's
        // error text shown as is.
        Activity login = loginScreen(AppDriver.launch());
        type(login, R.id.login_input_email, "demo@moviltik.test");
        tap(login, R.id.login_text_recuperar_contrasena);
        assertTrue(AppDriver.idleUntil(() -> AppDriver.dialogShows(tr(R.string.TR_TE_HEMOS_ENVIADO_UN_EMAIL_PARA_RECUPERAR_LA_CONTRASENA))));
        AppDriver.clickInDialog(tr(R.string.TR_ACEPTAR));
        type(login, R.id.login_input_email, "nobody@moviltik.test");
        tap(login, R.id.login_text_recuperar_contrasena);
        assertTrue(AppDriver.idleUntil(() -> AppDriver.dialogShows("There is no account with that e-mail")));
    }

    /** Types a PIN in the PIN dialog shown last and presses its accept button. */
    private static void enterPin(String pin, int... ids) throws Exception {
        // ids holds four digit fields and then the accept button. A PIN shorter than four
        // characters leaves the remaining fields empty: 12 fills 1, 2, empty, empty.
        assertTrue(AppDriver.idleUntil(() -> AppDriver.dialog() != null && AppDriver.dialog().findViewById(ids[0]) != null));
        android.app.Dialog d = AppDriver.dialog();
        for (int i = 0; i < 4; i++)
            ((EditText) d.findViewById(ids[i])).setText(i < pin.length() ? pin.substring(i, i + 1) : "");
        d.findViewById(ids[4]).performClick();
        AppDriver.idle();
    }

    /** The last dialog shows the text, once the map's location notices are out of the way. */
    private static boolean shows(String text) {
        // Dismisses the location notice for as long as the last dialog shows it, which clears
        // several in a row. Calls with an empty text are used only for this clearing.
        while (AppDriver.dialogShows(tr(R.string.TR_SERVICIOS_DE_UBICACION_DESHABILITADOS)))
            AppDriver.dialog().dismiss();
        return AppDriver.dialogShows(text);
    }

    /**
     * Fields of the dialog that sets a new PIN, in the order enterPin expects: four digits, then
     * accept.
     */
    private static final int[] NEW_PIN = {R.id.change_pin_input_digit_1, R.id.change_pin_input_digit_2, R.id.change_pin_input_digit_3,
            R.id.change_pin_input_digit_4, R.id.change_pin_button_aceptar};
    /**
     * Fields of the dialog that asks for the existing PIN, in the same order.
     */
    private static final int[] PIN = {R.id.add_pin_input_digit_1, R.id.add_pin_input_digit_2, R.id.add_pin_input_digit_3,
            R.id.add_pin_input_digit_4, R.id.add_pin_button_aceptar};

    @Test
    public void thePinIsSetInConfigurationAndOnlyTheRightPinTakesItOff() throws Exception {
        Activity drawer = drawer("Madrid");
        open(drawer, R.id.drawer_button_configuration, R.id.configuration_switch_security_pin);
        CompoundButton pinSwitch = drawer.findViewById(R.id.configuration_switch_security_pin);
        // Switching the PIN on opens the new-PIN dialog. A two-digit PIN is refused with the
        // four-digit message and nothing is stored.
        tap(drawer, R.id.configuration_switch_security_pin);
        enterPin("12", NEW_PIN);
        assertTrue(AppDriver.dialogShows(tr(R.string.TR_EL_PIN_DEBE_TENER_4_DIGITOS)));
        AppDriver.clickInDialog(tr(R.string.TR_ACEPTAR));
        assertFalse(LoginUtils.isPinSetUP() || pinSwitch.isChecked());
        enterPin("1234", NEW_PIN);
        assertEquals("1234", LoginUtils.getPin());
        assertTrue(pinSwitch.isChecked());

        // Switching the PIN off asks for the current PIN. 0000 is refused and leaves 1234 in
        // place, while 1234 clears it.
        tap(drawer, R.id.configuration_switch_security_pin);
        enterPin("0000", PIN);
        assertTrue(AppDriver.dialogShows(tr(R.string.TR_PIN_INCORRECTO)));
        AppDriver.clickInDialog(tr(R.string.TR_ACEPTAR));
        assertEquals("1234", LoginUtils.getPin());
        assertTrue(pinSwitch.isChecked());
        enterPin("1234", PIN);
        assertFalse(LoginUtils.isPinSetUP() || pinSwitch.isChecked());
    }

    /** The park map's zone under the centre, its ticket tab priced. */
    private static Activity ticketTab() throws Exception {
        Activity a = drawer("Madrid");
        // Accepts the first dialog on the park map and waits for the next button's upper-cased
        // label before moving on. The ticket tab is ready once a euro price shows.
        AppDriver.clickInDialog(tr(R.string.TR_ACEPTAR));
        String next = tr(R.string.TR_SIGUIENTE).toUpperCase();
        assertTrue(AppDriver.idleUntil(() -> next.equals(text(a, R.id.map_button_siguiente))));
        tap(a, R.id.map_button_siguiente);
        assertTrue(AppDriver.idleUntil(() -> text(a, R.id.park_ticket_tab_text_price).contains("€") && AppDriver.notLoading()));
        return a;
    }

    @Test
    public void theFirstPaymentOffersAPinWhichTheNextPaymentAsksFor() throws Exception {
        Activity a = ticketTab();
        SeekBar bar = a.findViewById(R.id.park_ticket_tab_seekbar);
        // The listener is driven by hand, bracketed by start and stop tracking and with fromUser
        // true, as a user's drag to 430 would drive it.
        SeekBar.OnSeekBarChangeListener drag = Shadows.shadowOf(bar).getOnSeekBarChangeListener();
        drag.onStartTrackingTouch(bar);
        bar.setProgress(430);
        drag.onProgressChanged(bar, 430, true);
        drag.onStopTrackingTouch(bar);
        assertTrue("a ticket shorter than the longest, to extend", AppDriver.idleUntil(AppDriver::notLoading));
        // Counting tickets before paying lets the test check that exactly one ticket is added.
        int tickets = AppDriver.serverTable("tickets").size();
        shows("");
        tap(a, R.id.park_ticket_tab_button_confirmar_pago);
        // Accepting the PIN offer on the first payment opens the new-PIN dialog. 4321 is then
        // stored and the ticket is issued.
        AppDriver.clickInDialog(tr(R.string.TR_ACEPTAR));
        enterPin("4321", NEW_PIN);
        assertTrue(AppDriver.idleUntil(() -> a.findViewById(R.id.parked_vehicle_button_unpark) != null && AppDriver.notLoading()));
        assertEquals("4321", LoginUtils.getPin());
        assertEquals(1, AppDriver.serverTable("tickets").size() - tickets);

        // Extending shows a price of 1.15 €, and from now on a PIN is asked. A wrong PIN shows the
        // error and adds no payment; the right one adds exactly one.
        tap(a, R.id.parked_vehicle_button_extend_time);
        String extend = tr(R.string.TR_AMPLIAR_PLAZO).toUpperCase();
        assertTrue(AppDriver.idleUntil(() -> shows("1.15 €")));
        long paid = AppDriver.serverTable("payments").size();
        AppDriver.clickInDialog(extend);
        enterPin("1111", PIN);
        assertTrue(AppDriver.dialogShows(tr(R.string.TR_PIN_INCORRECTO)));
        AppDriver.clickInDialog(tr(R.string.TR_ACEPTAR));
        assertEquals("a wrong PIN pays nothing", paid, AppDriver.serverTable("payments").size());
        enterPin("4321", PIN);
        assertTrue(AppDriver.idleUntil(() -> AppDriver.serverTable("payments").size() == paid + 1 && AppDriver.notLoading()));
    }

    /**
     * Depth-first search of the view tree. Returns the first view of the type in pre-order,
     * including the root itself, or null when none matches.
     */
    private static View find(View v, Class<?> type) {
        if (type.isInstance(v))
            return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), type);
                if (found != null)
                    return found;
            }
        return null;
    }

    @Test
    public void theBellListsTheServersNotificationsAndATapMarksOneSeen() throws Exception {
        Activity drawer = drawer("Madrid");
        // The bell is found by its class inside the toolbar once it appears.
        assertTrue(AppDriver.idleUntil(() -> find(drawer.findViewById(R.id.drawer_toolbar), MoviltikNotificationBell.class) != null));
        find(drawer.findViewById(R.id.drawer_toolbar), MoviltikNotificationBell.class).performClick();
        Activity list = AppDriver.follow();
        assertEquals(NotificationListActivity.class, list.getClass());
        ListView rows = list.findViewById(R.id.notifications_list_listview);
        // The server holds one notification. It starts unread, and opening it in the dialog marks
        // it read in the local table.
        assertTrue(AppDriver.idleUntil(() -> rows.getCount() == 1 && AppDriver.notLoading()));
        assertTrue(AppDriver.texts(list).contains("Moviltik\nBienvenido / Welcome"));
        assertFalse(UserNotificationTable.getCurrent().findAll().get(0).getRead());
        rows.performItemClick(rows.getChildAt(0), 0, rows.getItemIdAtPosition(0));
        assertTrue(AppDriver.idleUntil(() -> AppDriver.dialogShows("Bienvenido / Welcome")));
        assertTrue(UserNotificationTable.getCurrent().findAll().get(0).getRead());
    }

    @Test
    public void aPushIsStoredAndShownAsASystemNotification() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Sends a push broadcast with the Parse receive action and the payload in com.parse.Data.
        // Idling the main looper then runs the receiver.
        app.sendBroadcast(new Intent(app, MoviltikPushReceiver.class).setAction("com.parse.push.intent.RECEIVE")
                .putExtra("com.parse.Data", "{\"id\": 77, \"t\": \"Moviltik\", \"alert\": \"Ticket ending\", \"tp\": \"txt\"}"));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Ticket ending", UserNotificationTable.getCurrent().findAll().get(0).getMessage());
        List<Notification> shown = Shadows.shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals(1, shown.size());
        // Tapping the system notification opens SplashActivity with the notification id as an
        // extra.
        Intent open = Shadows.shadowOf(shown.get(0).contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), open.getComponent().getClassName());
        assertTrue(open.hasExtra("notification_id"));
    }

    @Test
    public void contactShowsTheCityAndSendsASuggestion() throws Exception {
        Activity drawer = drawer("Madrid");
        open(drawer, R.id.drawer_button_contact_us, R.id.contact_text_form);
        // Madrid's address and phone come from the server's city data.
        assertTrue(AppDriver.texts(drawer).containsAll(List.of("Plaza de la Villa 1, Madrid", "910000000")));
        tap(drawer, R.id.contact_text_form);
        Activity form = AppDriver.follow();
        // Sending with an empty body shows the write-your-message dialog and sends nothing.
        tap(form, R.id.form_button_enviar);
        assertTrue("an empty message is not sent", AppDriver.dialogShows(tr(R.string.TR_ESCRIBE_TU_MENSAJE)));
        AppDriver.clickInDialog(tr(R.string.TR_ACEPTAR));
        ((Spinner) form.findViewById(R.id.form_spinner)).setSelection(1);
        // With the spinner at position 1, the stored suggestion carries type id 2, as asserted
        // below. The form finishes once the confirmation is accepted.
        type(form, R.id.form_body, "La app va muy bien");
        tap(form, R.id.form_button_enviar);
        AppDriver.clickInDialog(tr(R.string.TR_ACEPTAR));
        assertTrue(form.isFinishing());
        assertEquals(1, AppDriver.serverTable("suggestions").size());
        JSONObject sent = AppDriver.serverTable("suggestions").values().iterator().next();
        assertEquals("La app va muy bien", sent.getString("text"));
        assertEquals(2, sent.getLong("suggestion_type_id"));
    }

    @Test
    public void aboutOpensTheHelpPagesAndTheTerms() throws Exception {
        Activity drawer = drawer("Madrid");
        open(drawer, R.id.drawer_button_about, R.id.about_button_ayuda);
        tap(drawer, R.id.about_button_ayuda);
        Activity help = AppDriver.follow();
        // The help pager has two pages here, and its cross button finishes the help screen.
        assertEquals(2, ((ViewPager) help.findViewById(R.id.help_viewflow)).getAdapter().getCount());
        tap(help, R.id.help_icon_cross);
        assertTrue(help.isFinishing());
        tap(drawer, R.id.about_button_terminos_y_condiciones);
        Activity terms = AppDriver.follow();
        assertEquals(tr(R.string.TR_TERMINOS_Y_CONDICIONES), text(terms, R.id.scrollable_info_text_title));
        assertFalse(text(terms, R.id.scrollable_info_text_description).isEmpty());
    }

    @Test
    public void theVehicleFormsInfoScreensShowTheCitysTextsAndClose() throws Exception {
        Activity drawer = drawer("Madrid");
        // The new-car button is matched by its upper-cased label once the vehicle list has loaded.
        drawer.findViewById(R.id.drawer_button_vehicles).performClick();
        String newCar = tr(R.string.TR_NUEVO_COCHE).toUpperCase();
        assertTrue(AppDriver.idleUntil(() -> AppDriver.texts(drawer).contains(newCar)));
        AppDriver.click(drawer, newCar);
        Activity form = AppDriver.follow();
        tap(form, R.id.vehicle_form_button_mas_info);
        Activity info = AppDriver.follow();
        // Both info screens show the city's texts from the server and close with their cross.
        assertEquals(tr(R.string.TR_INFO_MOVILIDAD_REDUCIDA), text(info, R.id.info2_text_title));
        assertEquals("Vehicles with a reduced-mobility card park in the reserved places.", text(info, R.id.info2_text_body));
        tap(info, R.id.info2_icon_button_cross);
        assertTrue(info.isFinishing());
        tap(form, R.id.vehicle_form_button_mas_info_underground_parking);
        Activity underground = AppDriver.follow();
        assertEquals("Drive in and the camera reads your plate.", text(underground, R.id.info_text_body));
        tap(underground, R.id.info_icon_button_cross);
        assertTrue(underground.isFinishing());
    }

    @Test
    public void atStartTheGpsPicksTheCityWhoseAreaHoldsTheUser() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Permissions, an enabled GPS provider and a timed fix are all set before launch, so the
        // app can read a location when GPS is chosen.
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        ShadowLocationManager gps = Shadows.shadowOf(app.getSystemService(LocationManager.class));
        gps.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        // 41.39, 2.17 lies inside Barcelona's area in the server data, so the app fixes Barcelona,
        // city 2.
        here.setLatitude(41.39);
        here.setLongitude(2.17);
        here.setTime(System.currentTimeMillis());
        gps.simulateLocation(here);
        logIn(AppDriver.launch());
        AppDriver.clickInDialog(tr(R.string.TR_GPS).toUpperCase());
        assertTrue(AppDriver.idleUntil(() -> AppDriver.dialogShows(String.format(tr(R.string.TR_LOCALIZACION_FIJADA), "Barcelona"))));
        AppDriver.clickInDialog(tr(R.string.TR_ACEPTAR));
        Activity drawer = AppDriver.follow();
        assertEquals(Long.valueOf(2), LoginUtils.getCurrentUserCityId());
        assertEquals("Barcelona", text(drawer, R.id.drawer_text_city));
    }

    @Test
    public void afterAFinishedTicketTheParkMapAsksForARatingAndThanksForIt() throws Exception {
        Activity a = ticketTab();
        shows("");
        // Cancelling the PIN offer pays without setting a PIN, so no PIN dialog follows.
        tap(a, R.id.park_ticket_tab_button_confirmar_pago);
        AppDriver.clickInDialog(tr(R.string.TR_CANCELAR));
        assertTrue(AppDriver.idleUntil(() -> a.findViewById(R.id.parked_vehicle_button_unpark) != null && AppDriver.notLoading()));
        // Unparking right away first warns that the 15-minute minimum is charged, then shows the
        // 0.35 € total.
        tap(a, R.id.parked_vehicle_button_unpark);
        assertTrue(AppDriver.idleUntil(() -> shows("The minimum time of 15 minutes will be charged")));
        AppDriver.clickInDialog(tr(R.string.TR_ACEPTAR));
        assertTrue(AppDriver.idleUntil(() -> shows("0.35 €")));
        AppDriver.clickInDialog(tr(R.string.TR_ACEPTAR));
        // Clears location notices on each poll and reports whether the rating dialog is showing.
        BooleanSupplier rating = () -> {
            shows("");
            return AppDriver.dialog() != null && AppDriver.dialog().findViewById(R.id.dialog_rate_app_button_rate) != null;
        };
        // The rating dialog may appear at once, or only after the map shows the finished ticket.
        // In that case the parking entry is pressed, and the map asks then.
        assertTrue(AppDriver.idleUntil(() -> rating.getAsBoolean() || AppDriver.texts(a).contains("0.35 €") && AppDriver.notLoading()));
        if (!rating.getAsBoolean())
            tap(a, R.id.drawer_button_parking);
        assertTrue(AppDriver.idleUntil(rating));
        // Four stars are chosen and sent. A thanks dialog follows, one evaluation is stored, and
        // the rating dialog is not offered again.
        AppDriver.dialog().findViewById(R.id.dialog_rate_app_button_star_4).performClick();
        AppDriver.dialog().findViewById(R.id.dialog_rate_app_button_rate).performClick();
        AppDriver.idle();
        assertTrue(AppDriver.dialog() instanceof ThanksForRatingDialog);
        assertEquals(1, StarEvaluationTable.getCurrent().findAll().size());
        assertFalse(StarEvaluationTable.shouldShowRateDialog());
    }
}

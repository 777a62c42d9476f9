package com.zenmeren.moviltik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.moviltik.appDrawer.MoviltikDrawerActivity;
import com.zenmeren.moviltik.appSections.park.DialogFragmentChoseCreditCard;
import com.zenmeren.moviltik.appSections.park.activeParking.dialogs.Dialog_ExtendParking;
import com.zenmeren.moviltik.appSections.ticketRecords.Activity_ParkingTicketDetail;
import com.zenmeren.moviltik.appSections.ticketRecords.Activity_UndergroundTicketDetails;
import com.zenmeren.moviltik.appSections.vehicle.EditVehicleActivity;
import com.zenmeren.moviltik.model.UserParkTicket;
import com.zenmeren.moviltik.model.UserParkTicketTable;
import com.zenmeren.moviltik.model.UserVehicle;
import com.zenmeren.moviltik.model.Zone;
import com.zenmeren.moviltik.model.ZonePoint;
import com.zenmeren.moviltik.model.ZoneTable;
import com.zenmeren.moviltik.settings.AppSettings;
import com.zenmeren.moviltik.webservices.newAsTasks.tickets.TaskGetUserTickets;
import com.zenmeren.moviltik.webservices.newAsTasks.vehicles.TaskGetUserVehicles;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import stubserver.StubServer;

/** Street parking, vehicles and ticket history, driven as a user does, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ParkJobsTest {

    @Before
    public void server() throws Exception {
        AppDriver.startServer();
    }

    private static String tr(int key) {
        return I18nUtils.getTranslatedResource(key);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The seeded user logs in from the splash, picks Madrid and lands on the drawer's park map. */
    private static Activity drawer() throws Exception {
        Activity splash = AppDriver.launch();
        assertTrue(AppDriver.idleUntil(() -> AppDriver.dialogShows(tr(R.string.TR_SERVICIOS_DE_UBICACION_DESHABILITADOS))));
        AppDriver.clickInDialog(tr(R.string.TR_ACEPTAR));
        AppDriver.click(splash, tr(R.string.TR_INICIAR_SESION));
        Activity login = AppDriver.follow();
        ((EditText) login.findViewById(R.id.login_input_email)).setText("demo@moviltik.test");
        ((EditText) login.findViewById(R.id.login_input_contrasena)).setText("demo1234");
        login.findViewById(R.id.map_button_siguiente).performClick();
        AppDriver.follow();
        AppDriver.clickInDialog(tr(R.string.TR_MANUAL).toUpperCase());
        AppDriver.clickInDialog("Madrid");
        Activity drawer = AppDriver.follow();
        assertEquals(MoviltikDrawerActivity.class, drawer.getClass());
        return drawer;
    }

    /** The showing dialog that shows this text (several may show at once: the start offers location settings too). */
    private static Dialog dialogWith(String text) {
        for (Dialog d : ShadowDialog.getShownDialogs())
            if (d.isShowing() && AppDriver.texts(d.getWindow().getDecorView()).contains(text))
                return d;
        return null;
    }

    /** Waits for the dialog that says this and presses one of its buttons. */
    private static void answer(String message, String button) throws Exception {
        assertTrue(message, AppDriver.idleUntil(() -> dialogWith(message) != null));
        AppDriver.click(dialogWith(message).getWindow().getDecorView(), button);
    }

    /** On the map: the instructions accepted, Next once the camera settles on a zone, the ticket tab priced. */
    private static void toTicketTab(Activity a) throws Exception {
        String next = tr(R.string.TR_SIGUIENTE).toUpperCase();
        assertTrue(AppDriver.idleUntil(() -> next.equals(text(a, R.id.map_button_siguiente))));
        a.findViewById(R.id.map_button_siguiente).performClick();
        assertTrue(AppDriver.idleUntil(() -> text(a, R.id.park_ticket_tab_text_price).contains("€") && AppDriver.notLoading()));
    }

    /** Drags the ticket tab's duration bar to a progress and lets go. */
    private static void drag(SeekBar bar, int progress) {
        SeekBar.OnSeekBarChangeListener l = Shadows.shadowOf(bar).getOnSeekBarChangeListener();
        l.onStartTrackingTouch(bar);
        bar.setProgress(progress);
        l.onProgressChanged(bar, progress, true);
        l.onStopTrackingTouch(bar);
        AppDriver.idle();
    }

    /** Pays the ticket shown, saying no to a PIN. */
    private static void pay(Activity a) throws Exception {
        a.findViewById(R.id.park_ticket_tab_button_confirmar_pago).performClick();
        answer(tr(R.string.TR_QUIERES_INCLUIR_UN_PIN), tr(R.string.TR_CANCELAR));
        assertTrue(AppDriver.idleUntil(() -> a.findViewById(R.id.parked_vehicle_button_unpark) != null && AppDriver.notLoading()));
    }

    /** The ticket on the server with this id (the app's own history call). */
    private static UserParkTicket onServer(long id) throws Exception {
        for (UserParkTicket t : new TaskGetUserTickets().getAsFuture().get())
            if (t.getOid() == id)
                return t;
        throw new AssertionError("no ticket " + id + " on the server");
    }

    private static UserParkTicket parked() {
        return UserParkTicketTable.getCurrent().getAllActiveTickets().get(0);
    }

    @Test
    public void parkACarInTheZoneUnderTheMapCentre() throws Exception {
        Activity a = drawer();
        toTicketTab(a);
        assertTrue("the voucher button", AppDriver.idleUntil(() -> a.findViewById(R.id.park_ticket_tab_textbutton_seleccionar_vale_descuento).isShown()));
        assertFalse("no discount applied, nothing to remove", a.findViewById(R.id.park_ticket_tab_imagebutton_remove_discount).isShown());
        List<String> tab = AppDriver.texts(a);
        assertTrue(tab.toString(), tab.containsAll(List.of("Centro - Sol", "1234ABC Mi coche", "2 h", "€2.20", "* Includes a €0.05 service fee")));
        pay(a);
        assertTrue(AppDriver.texts(a).containsAll(List.of("2.20 €", "Blue zone", "1234ABC Mi coche")));
        UserParkTicket server = onServer(parked().getOid());
        assertEquals(120, (int) server.getMinutes());
        assertEquals(2.20, server.getPrice(), 0.001);
    }

    @Test
    public void extendATicket() throws Exception {
        Activity a = drawer();
        toTicketTab(a);
        drag(a.findViewById(R.id.park_ticket_tab_seekbar), 430);
        pay(a);
        assertTrue(AppDriver.texts(a).contains("1.10 €"));
        a.findViewById(R.id.parked_vehicle_button_extend_time).performClick();
        answer("1.15 €", tr(R.string.TR_AMPLIAR_PLAZO).toUpperCase());
        assertTrue(AppDriver.idleUntil(() -> AppDriver.texts(a).contains("2.25 €")));
        UserParkTicket server = onServer(parked().getOid());
        assertEquals(120, (int) server.getMinutes());
        assertEquals(2.25, server.getPrice(), 0.001);
    }

    @Test
    public void aTicketGivenItsLongestTimeWhileTheExtensionOpensClosesTheExtension() throws Exception {
        Activity a = drawer();
        toTicketTab(a);
        drag(a.findViewById(R.id.park_ticket_tab_seekbar), 430);
        pay(a);
        long id = parked().getOid();
        CountDownLatch held = AppDriver.afterTasks(() -> { });
        a.findViewById(R.id.parked_vehicle_button_extend_time).performClick();
        UndergroundJobsTest.fragment(a, Dialog_ExtendParking.class);
        // once the first price table is read, the ticket gets its two hours, the longest time, elsewhere
        AppDriver.afterTasks(() -> {
            try {
                AppDriver.serverTable("tickets").get(id).put("minutes", 120);
            } catch (org.json.JSONException e) {
                throw new AssertionError(e);
            }
        }).countDown();
        held.countDown();
        answer(tr(R.string.TR_TICKET_MAXIMO_TIEMPO_PERMITIDO), tr(R.string.TR_ACEPTAR));
        assertTrue(AppDriver.idleUntil(() -> UndergroundJobsTest.fragments(a).stream().noneMatch(Dialog_ExtendParking.class::isInstance)));
    }

    @Test
    public void aSecondTicketIsStartedFromNewParking() throws Exception {
        Activity a = drawer();
        toTicketTab(a);
        pay(a);
        a.findViewById(R.id.active_parking_button_new_parking).performClick();
        AppDriver.idle();
        toTicketTab(a); // the map, under Cancel, locates the zone again and Next leads to a new ticket
    }

    @Test
    public void unparkRefundsWhatWasNotUsed() throws Exception {
        Activity a = drawer();
        toTicketTab(a);
        pay(a);
        long id = parked().getOid();
        a.findViewById(R.id.parked_vehicle_button_unpark).performClick();
        answer("The minimum time of 15 minutes will be charged", tr(R.string.TR_ACEPTAR));
        answer("0.35 €", tr(R.string.TR_ACEPTAR));
        // the running ticket's page goes (to the final price, or the map when that page was already shown)
        assertTrue(AppDriver.idleUntil(() -> !AppDriver.texts(a).contains("2.20 €")));
        UserParkTicket server = onServer(id);
        assertEquals(0.35, server.getPrice(), 0.001);
        assertTrue(server.getEndTime().getTime() <= System.currentTimeMillis());
        assertEquals(0.35, ((UserParkTicket) UserParkTicketTable.getCurrent().findOneByPk(id)).getPrice(), 0.001);
    }

    @Test
    public void theHistoryListsStreetAndUndergroundTickets() throws Exception {
        Activity a = drawer();
        a.findViewById(R.id.drawer_button_records).performClick();
        assertTrue(AppDriver.idleUntil(() -> AppDriver.texts(a).containsAll(List.of("Centro - Sol", "Plaza Mayor, Madrid"))));
        ListView rows = a.findViewById(R.id.list_items_listview);
        for (int i = 0; i < rows.getChildCount(); i++)
            assertEquals("the date on one line", 1, ((TextView) rows.getChildAt(i).findViewById(R.id.vehicle_event_text_date)).getLineCount());
        AppDriver.click(a, "Plaza Mayor, Madrid");
        assertEquals(Activity_UndergroundTicketDetails.class, AppDriver.follow().getClass());
        AppDriver.click(a, "Centro - Sol");
        Activity detail = AppDriver.follow();
        assertEquals(Activity_ParkingTicketDetail.class, detail.getClass());
        assertTrue(AppDriver.texts(detail).containsAll(List.of("Centro - Sol", "1.10€", "Service fee: 0.05€", "1234ABC Mi coche", "Paid")));
    }

    /** The dialog that says this is accepted. */
    private static void accept(String message) throws Exception {
        answer(message, tr(R.string.TR_ACEPTAR));
    }

    private static Activity newVehicleForm(Activity a) throws Exception {
        a.findViewById(R.id.drawer_button_vehicles).performClick();
        assertTrue(AppDriver.idleUntil(() -> AppDriver.texts(a).contains(tr(R.string.TR_NUEVO_COCHE).toUpperCase())));
        AppDriver.click(a, tr(R.string.TR_NUEVO_COCHE).toUpperCase());
        return AppDriver.follow();
    }

    private static void fill(Activity form, String plate, String repeat, String name) {
        ((EditText) form.findViewById(R.id.vehicle_form_input_matricula)).setText(plate);
        ((EditText) form.findViewById(R.id.vehicle_form_input_matricula_repeat)).setText(repeat);
        ((EditText) form.findViewById(R.id.vehicle_form_input_nombre)).setText(name);
        form.findViewById(R.id.new_vehicle_button_guardar).performClick();
    }

    @Test
    public void addAVehicleRefusingABadOrDuplicatedPlate() throws Exception {
        Activity a = drawer();
        Activity form = newVehicleForm(a);
        fill(form, "12AB", "12AB", "Moto");
        accept(tr(R.string.TR_INTRODUCE_UNA_MATRICULA_VALIDA));
        fill(form, "5555XYZ", "5555XYY", "Moto");
        accept(tr(R.string.TR_REPITE_LA_MATRICULA));
        fill(form, "1234 abc", "1234ABC", "Otro");
        accept("You already have a vehicle with plate 1234ABC");
        assertFalse(form.isFinishing());
        fill(form, "5555 xyz", "5555XYZ", "Furgo");
        assertTrue(AppDriver.idleUntil(form::isFinishing));
        List<String> plates = new ArrayList<>();
        for (UserVehicle v : new TaskGetUserVehicles().getAsFuture().get())
            plates.add(v.getLicplate() + " " + v.getName());
        assertEquals(List.of("1234ABC Mi coche", "5555XYZ Furgo"), plates);
    }

    /** Opens the row menu of the vehicle list and presses one of its entries. */
    private static void vehicleMenu(Activity a, String entry) {
        a.findViewById(R.id.chose_vehicle_button_more).performClick();
        View menu = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        menu.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        menu.layout(0, 0, menu.getMeasuredWidth(), menu.getMeasuredHeight());
        AppDriver.click(menu, entry);
    }

    @Test
    public void editThenDeleteAVehicle() throws Exception {
        Activity a = drawer();
        a.findViewById(R.id.drawer_button_vehicles).performClick();
        assertTrue(AppDriver.idleUntil(() -> AppDriver.texts(a).contains("Mi coche")));
        vehicleMenu(a, tr(R.string.TR_EDITAR));
        Activity edit = AppDriver.follow();
        assertEquals(EditVehicleActivity.class, edit.getClass());
        ((EditText) edit.findViewById(R.id.vehicle_form_input_nombre)).setText("Coche azul");
        edit.findViewById(R.id.edit_vehicle_button_guardar).performClick();
        assertTrue(AppDriver.idleUntil(edit::isFinishing));
        assertEquals("Coche azul", new TaskGetUserVehicles().getAsFuture().get().get(0).getName());
        vehicleMenu(a, tr(R.string.TR_ELIMINAR));
        accept(tr(R.string.TR_CONFIRMACION_BORRADO_VEHICULO));
        assertTrue(AppDriver.idleUntil(() -> AppDriver.texts(a).contains(tr(R.string.TR_NO_TIENE_NINGUN_VEHICULO_VINCULADO))));
        assertTrue(new TaskGetUserVehicles().getAsFuture().get().isEmpty());
    }

    /** The screen paused while another one showed, and shown again once that one finished. */
    private static void comeBackTo(Activity x) {
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(x);
        ReflectionHelpers.callInstanceMethod(Activity.class, x, "performResume",
                ReflectionHelpers.ClassParameter.from(boolean.class, false), ReflectionHelpers.ClassParameter.from(String.class, "back"));
        AppDriver.idle();
    }

    @Test
    public void chooseTheVehicleToPark() throws Exception {
        Activity a = drawer();
        while (Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null)
            ; // what the start opened before (the location settings the user was offered)
        a.findViewById(R.id.park_area_button_chose_vehicle).performClick();
        Activity chooser = AppDriver.follow();
        ShadowActivity.IntentForResult asked = Shadows.shadowOf(a).getNextStartedActivityForResult();
        AppDriver.click(chooser, tr(R.string.TR_NUEVO_COCHE).toUpperCase());
        Activity form = AppDriver.follow();
        fill(form, "5555XYZ", "5555XYZ", "Furgo");
        assertTrue(AppDriver.idleUntil(form::isFinishing));
        comeBackTo(chooser);
        ListView list = chooser.findViewById(R.id.chose_vehicle_listview);
        View row = list.getChildAt(1);
        assertEquals("5555XYZ", ((TextView) row.findViewById(R.id.item_vehicle_text_plate_num)).getText().toString());
        row.findViewById(R.id.chose_vehicle_radio_button).performClick();
        assertTrue(chooser.isFinishing());
        ShadowActivity done = Shadows.shadowOf(chooser);
        assertEquals(Activity.RESULT_OK, done.getResultCode());
        Shadows.shadowOf(a).receiveResult(asked.intent, done.getResultCode(), done.getResultIntent());
        comeBackTo(a);
        assertTrue(AppDriver.texts(a).contains("5555XYZ Furgo"));
        toTicketTab(a);
        pay(a);
        assertEquals("5555XYZ", onServer(parked().getOid()).getUserVehicle().getLicplate());
    }

    @Test
    public void pickAZoneFromTheZoneSelector() throws Exception {
        Activity a = drawer();
        // Retiro laid over the city centre as well (the seed's zones only touch), then the map opened anew
        List<ZonePoint> points = ((Zone) ZoneTable.getCurrent().findOneByPk(3L)).getZonePoints();
        double[][] square = {{40.413, -3.71}, {40.413, -3.70}, {40.42, -3.70}, {40.42, -3.71}};
        for (int i = 0; i < points.size(); i++) {
            points.get(i).setLocationLatitude(square[i][0]);
            points.get(i).setLocationLongitude(square[i][1]);
            points.get(i).save();
        }
        a.findViewById(R.id.drawer_button_parking).performClick();
        String next = tr(R.string.TR_SIGUIENTE).toUpperCase();
        assertTrue(AppDriver.idleUntil(() -> next.equals(text(a, R.id.map_button_siguiente))));
        a.findViewById(R.id.map_button_siguiente).performClick();
        assertTrue(AppDriver.idleUntil(() -> dialogWith("Retiro") != null && dialogWith("Retiro") == dialogWith("Centro - Sol")));
        View selector = dialogWith("Retiro").getWindow().getDecorView();
        AppDriver.click(selector, "Retiro");
        AppDriver.click(selector, tr(R.string.TR_ACEPTAR));
        assertTrue(AppDriver.idleUntil(() -> AppDriver.texts(a).containsAll(List.of("Retiro", "€2.20")) && AppDriver.notLoading()));
        pay(a);
        assertEquals(3L, (long) onServer(parked().getOid()).getZoneId());
    }

    @Test
    public void theDurationSnapsToThePriceSteps() throws Exception {
        Activity a = drawer();
        toTicketTab(a);
        SeekBar bar = a.findViewById(R.id.park_ticket_tab_seekbar);
        String[][] cases = {{"0", "0:15", "€0.35"}, {"300", "0:30", "€0.60"}, {"700", "1:30", "€1.65"}, {"1000", "2:00", "€2.20"}};
        for (String[] c : cases) {
            drag(bar, Integer.parseInt(c[0]));
            assertTrue(c[0], AppDriver.texts(a).containsAll(List.of(c[1], c[2])));
        }
    }

    @Test
    public void unparkingLaterChargesTheTimeUsed() throws Exception {
        Activity a = drawer();
        toTicketTab(a);
        pay(a);
        long id = parked().getOid();
        StubServer.setClockOffsetSeconds(40 * 60 - 30);
        a.findViewById(R.id.parked_vehicle_button_unpark).performClick();
        answer("0.77 €", tr(R.string.TR_ACEPTAR));
        assertTrue(AppDriver.idleUntil(() -> !AppDriver.texts(a).contains("2.20 €")));
        assertEquals(0.77, onServer(id).getPrice(), 0.001);
    }

    @Test
    public void cancellingTheCardChooserLeavesTheTicketUnpaid() throws Exception {
        HttpURLConnection add = (HttpURLConnection) new URL(AppSettings.getInstance().getCOMoviltikWebserviceBaseURL() + "/add-user-card").openConnection();
        add.setDoOutput(true);
        add.getOutputStream().write(new JSONObject().put("username", "demo@moviltik.test").put("password", "demo1234")
                .put("card_number", "5555555555554444").put("card_holder", "DEMO").put("expiry", "12/30").put("cvv", "123").toString().getBytes());
        assertEquals(200, add.getResponseCode());
        Activity a = drawer();
        toTicketTab(a);
        a.findViewById(R.id.park_ticket_tab_button_confirmar_pago).performClick();
        assertTrue(AppDriver.idleUntil(() -> AppDriver.dialog() instanceof DialogFragmentChoseCreditCard && AppDriver.notLoading()));
        AppDriver.dialog().cancel();
        assertFalse("the chooser stays closed", AppDriver.idleUntil(() -> AppDriver.dialog() instanceof DialogFragmentChoseCreditCard));
        assertTrue(UserParkTicketTable.getCurrent().getAllActiveTickets().isEmpty());
    }
}

/*
 * Robolectric tests that drive the app screen by screen: logging the demo user in, the underground
 * parking section, buying and managing passes, scanning an entry QR, applying a voucher and
 * starting and stopping an electric charge. Each test checks what the screens show and, through
 * the app's own web-service tasks, what the server now holds. Helpers collect fragments
 * breadth-first and search view trees depth-first. They click things by finding a visible text and
 * climbing to the nearest ancestor that holds the wanted id. Waits go through AppDriver.idleUntil,
 * and most of its results are asserted, so a condition that never comes true fails the test
 * instead of hanging.
 */
package com.zenmeren.moviltik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.moviltik.appDrawer.MoviltikDrawerActivity;
import com.zenmeren.moviltik.appSections.electricCharge.DialogElectricActionFinished;
import com.zenmeren.moviltik.appSections.electricCharge.ElectricChargeDetailActivity;
import com.zenmeren.moviltik.appSections.electricCharge.ElectricChargeMapPointsFragment;
import com.zenmeren.moviltik.appSections.park.activeParking.dialogs.Dialog_Unpark;
import com.zenmeren.moviltik.appSections.payment.PaymentVerificationWebViewActivity;
import com.zenmeren.moviltik.appSections.qrScan.QrScanActivity;
import com.zenmeren.moviltik.appSections.splash.SplashActivity;
import com.zenmeren.moviltik.appSections.undergroundparking.FragmentDrawer_UndergroundParking;
import com.zenmeren.moviltik.appSections.undergroundparking.Fragment_NoVehicleAssigned;
import com.zenmeren.moviltik.appSections.undergroundparking.Fragment_UndergroundParkingList;
import com.zenmeren.moviltik.appSections.about.AboutFragment;
import com.zenmeren.moviltik.appSections.undergroundparking.parkingInProgress.DialogOpeningPeatonAccess;
import com.zenmeren.moviltik.appSections.undergroundparking.parkingInProgress.FragmentDrawer_ActiveUndergroundParking;
import com.zenmeren.moviltik.appSections.undergroundparking.undergroundBonos.Activity_BonoListBought;
import com.zenmeren.moviltik.appSections.undergroundparking.undergroundBonos.Activity_BonoListBuyable;
import com.zenmeren.moviltik.appSections.undergroundparking.undergroundParkingDetails.Activity_UndergroundParkingDetails;
import com.zenmeren.moviltik.model.BoughtBonoData;
import com.zenmeren.moviltik.model.UserVehicle;
import com.zenmeren.moviltik.utils.MoviltikDatabaseUtils;
import com.zenmeren.moviltik.appSections.undergroundparking.assignedVehicles.Activity_AssignedVehicles;
import com.zenmeren.moviltik.appSections.undergroundparking.undergroundInstructions.Dialog_UndergroundInstructions;
import androidx.viewpager.widget.ViewPager;
import com.zenmeren.moviltik.utils.TimeUtils;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.zenmeren.moviltik.model.Charge;
import com.zenmeren.moviltik.model.UserUndergroundParkingTicket;
import com.zenmeren.moviltik.model.UserUndergroundParkingTicketTable;
import com.zenmeren.moviltik.webservices.newAsTasks.bonos.TaskBuyBono;
import com.zenmeren.moviltik.webservices.newAsTasks.undergroundParkings.TaskGetUndergroundParkingTickets;
import com.zenmeren.moviltik.webservices.newAsTasks.bonos.TaskGetUserBonos;
import com.zenmeren.moviltik.webservices.newAsTasks.user.billing.TaskEditCard;
import com.zenmeren.moviltik.webservices.newAsTasks.user.billing.TaskGetHtmlCodeToSaveCard;
import com.zenmeren.moviltik.webservices.newAsTasks.vehicles.TaskGetUserVehicles;
import com.zenmeren.moviltik.webservices.newAsTasks.vehiclesElectric.charge.TaskRetrieveCharges;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import stubserver.StubServer;

import java.awt.image.BufferedImage;
import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Deque;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Predicate;
import javax.imageio.ImageIO;

/** The underground jobs: parkings, passes, QR tickets and electric charging, through the app against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class UndergroundJobsTest {

    /**
     * Runs before each test method, so the server is up before any login or task call the test
     * makes.
     */
    @Before
    public void server() throws Exception {
        AppDriver.startServer();
    }

    private static String tr(int key) {
        // Every translated text the tests wait for or click is built through this lookup, so the
        // expectations follow the same resources the screens use.
        return I18nUtils.getTranslatedResource(key);
    }

    /** The demo user logged in from the splash, the city Madrid, the drawer shown. */
    private static Activity drawer() throws Exception {
        Activity splash = AppDriver.launch();
        // The splash first reports that location services are off. Accepting that dialog is what
        // lets the login button be reached.
        assertTrue(AppDriver.idleUntil(() -> AppDriver.dialogShows(tr(R.string.TR_SERVICIOS_DE_UBICACION_DESHABILITADOS))));
        AppDriver.clickInDialog(tr(R.string.TR_ACEPTAR));
        AppDriver.click(splash, tr(R.string.TR_INICIAR_SESION));
        Activity login = AppDriver.follow();
        ((EditText) login.findViewById(R.id.login_input_email)).setText("demo@moviltik.test");
        ((EditText) login.findViewById(R.id.login_input_contrasena)).setText("demo1234");
        login.findViewById(R.id.map_button_siguiente).performClick();
        // After a successful login the app goes back to SplashActivity, which then asks how to
        // pick the city. Choosing the manual option and the city is what opens the drawer.
        assertEquals(SplashActivity.class, AppDriver.follow().getClass());
        // The manual option is matched in upper case, the form in which the dialog's button text
        // is compared here.
        AppDriver.clickInDialog(tr(R.string.TR_MANUAL).toUpperCase());
        AppDriver.clickInDialog("Madrid");
        Activity drawer = AppDriver.follow();
        assertEquals(MoviltikDrawerActivity.class, drawer.getClass());
        return drawer;
    }

    static List<Fragment> fragments(Activity a) {
        // Walks the fragment tree breadth-first: top-level fragments first, then each one's
        // children, level by level. Nested fragments such as a map inside a section fragment are
        // found this way. Every fragment's child manager is queued even when it is empty, and the
        // loop ends once the queue drains.
        List<Fragment> out = new ArrayList<>();
        Deque<FragmentManager> queue = new ArrayDeque<>();
        queue.add(((FragmentActivity) a).getSupportFragmentManager());
        while (!queue.isEmpty())
            for (Fragment f : queue.poll().getFragments()) {
                out.add(f);
                queue.add(f.getChildFragmentManager());
            }
        return out;
    }

    @SuppressWarnings("unchecked")
    static <T> T fragment(Activity a, Class<T> type) throws InterruptedException {
        // Waits until a resumed instance of the type exists anywhere in the tree, failing with
        // "<SimpleName> shows" otherwise. A fragment that is only added or being removed does not
        // count.
        assertTrue(type.getSimpleName() + " shows", AppDriver.idleUntil(() -> fragments(a).stream().anyMatch(f -> type.isInstance(f) && f.isResumed())));
        // Collects again after the wait and returns the first resumed match in breadth-first
        // order. The unchecked cast holds because isInstance was already tested.
        return (T) fragments(a).stream().filter(f -> type.isInstance(f) && f.isResumed()).findFirst().get();
    }

    /**
     * The logged-in drawer, kept so underground() logs in once per test; JUnit builds a fresh test
     * instance per method, so it never carries over between tests. Some tests fill it themselves
     * so they can change server state after login but before the section opens.
     */
    private Activity drawer;

    /** The drawer's underground entry, the user's tickets loaded. */
    private Activity underground() throws Exception {
        // A second call reuses the drawer and only clicks the section entry again. The
        // pass-purchase test relies on this to reload the section after buying.
        if (drawer == null)
            drawer = drawer();
        drawer.findViewById(R.id.drawer_button_underground_parking).performClick();
        return drawer;
    }

    /** The activity comes to show all the texts. */
    private static void shows(Activity a, String... texts) throws InterruptedException {
        // List.of rejects null elements, so no text passed in may be null.
        List<String> want = List.of(texts);
        // the app's tasks run one after another on AsyncTask's serial executor: allow two bounds
        AppDriver.idleUntil(() -> AppDriver.texts(a).containsAll(want));
        assertTrue(want + " in " + AppDriver.texts(a), AppDriver.idleUntil(() -> AppDriver.texts(a).containsAll(want)));
    }

    /** Centres the map on a point and taps the pin standing on it until the activity shows the text. */
    private static void tapPinUntil(Activity a, LatLng at, String text) throws InterruptedException {
        // The map must be a resumed fragment first. Each attempt below re-centres the camera and
        // taps again, so pins that load late are still hit.
        SupportMapFragment map = fragment(a, SupportMapFragment.class);
        assertTrue(text + " in " + AppDriver.texts(a), AppDriver.idleUntil(() -> {
            // The camera move runs inside the getMapAsync callback; the idle that follows lets
            // that callback and the move finish before the tap.
            map.getMapAsync(m -> m.moveCamera(CameraUpdateFactory.newLatLngZoom(at, 16)));
            AppDriver.idle();
            View view = map.getView();
            // The tap point is the view's horizontal centre and 4 px above its vertical centre.
            float x = view.getWidth() / 2f, y = view.getHeight() / 2f - 4;
            long t = SystemClock.uptimeMillis();
            // Both events share down time t, and the up event comes 50 ms later at the same point,
            // which together make one tap rather than a drag or a long press.
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
            AppDriver.idle();
            return AppDriver.texts(a).contains(text);
        }));
    }

    @Test
    public void theSectionShowsTheParkingsOnTheMapAndInTheListWithTheirPlacesLeft() throws Exception {
        Activity a = underground();
        fragment(a, FragmentDrawer_UndergroundParking.class);
        // The count comes from the user's vehicles that accept underground parking; the demo user
        // has one such car.
        shows(a, "Assigned cars: 1");
        // A parking with no places left still shows a pin, and its card reports 0 spaces.
        tapPinUntil(a, new LatLng(40.42, -3.6845), "0 spaces available");
        shows(a, "Parking Retiro");
        tapPinUntil(a, new LatLng(40.4155, -3.7074), "88 spaces available");
        a.findViewById(R.id.underground_parking_button_point_list).performClick();
        // The list groups parkings under their city's name, so the city heading shows alongside
        // both parkings.
        shows(a, "Madrid", "Parking Plaza Mayor", "Parking Retiro");
        AppDriver.click(a, "Parking Plaza Mayor");
        Activity details = AppDriver.follow();
        assertEquals(Activity_UndergroundParkingDetails.class, details.getClass());
        shows(details, "Parking Plaza Mayor", "Plaza Mayor, Madrid", "Night pass");
    }

    @Test
    public void leavingTheSectionBeforeItsPlacesLeftArriveOpensTheNextSection() throws Exception {
        Activity a = drawer();
        a.findViewById(R.id.drawer_button_underground_parking).performClick();
        // The latch from afterTasks is kept counted up while the test leaves the section.
        CountDownLatch held = AppDriver.afterTasks(() -> { }); // after the tickets, before the places left
        // The list fragment must have a view before the test leaves; otherwise the late answer
        // would find nothing built to update.
        assertTrue(AppDriver.idleUntil(() -> fragments(a).stream().anyMatch(f -> f instanceof Fragment_UndergroundParkingList && f.getView() != null)));
        // Switching to the About section while the places-left answer is held back removes the
        // list fragment.
        a.findViewById(R.id.drawer_button_about).performClick();
        assertTrue(AppDriver.idleUntil(() -> fragments(a).stream().noneMatch(Fragment_UndergroundParkingList.class::isInstance)));
        // Releasing the latch lets the held answer arrive only now, after the fragment it was
        // meant for is gone.
        held.countDown();
        AtomicBoolean answered = new AtomicBoolean();
        // A second marker task, released at once, sets the flag once the tasks ahead of it have
        // run.
        AppDriver.afterTasks(() -> answered.set(true)).countDown();
        assertTrue(AppDriver.idleUntil(answered::get));
        // The About section must still be the one shown once the late answer has been handled.
        fragment(a, AboutFragment.class);
    }

    @Test
    public void morePassesThanTheTableHoldsOpenTheBuyableList() throws Exception {
        Activity details = parkingDetails("Parking Retiro");
        // The table in the details shows four passes while the parking has more, which is what
        // puts the see-more link on screen.
        shows(details, "Monthly pass", "Fortnight pass", "Weekly pass", "Night pass");
        ViewGroup table = details.findViewById(R.id.underground_parking_details_table_bonos);
        for (int i = 0; i < table.getChildCount(); i++)
            assertTrue("the price inside its cell", table.getChildAt(i).findViewById(R.id.view_bono_compact_text_price).getBottom() <= table.getChildAt(i).getHeight());
        AppDriver.click(details, tr(R.string.TR_VER_MAS_BONOS));
        Activity list = AppDriver.follow();
        assertEquals(Activity_BonoListBuyable.class, list.getClass());
        RecyclerView rows = list.findViewById(R.id.my_bonos_recyclerview_bonos);
        // The buyable list must reach five rows, one more than the table shows.
        assertTrue(AppDriver.idleUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 5));
    }

    /** Clicks the view with the id in the nearest group around the text (a card's tap zone lies beside its texts). */
    private static void clickNear(Activity a, String text, int id) {
        // Takes the first visible TextView whose text equals the given one, in depth-first order.
        // contentEquals compares the characters whatever the CharSequence type, so styled text
        // still matches.
        View v = find(a.getWindow().getDecorView(), t -> t instanceof TextView && t.isShown() && text.contentEquals(((TextView) t).getText()));
        // Climbs from the text to the first ancestor that contains the id. If the text is missing,
        // or no ancestor holds the id, this ends in an exception rather than an assertion failure.
        while (v.findViewById(id) == null)
            v = (View) v.getParent();
        v.findViewById(id).performClick();
        AppDriver.idle();
    }

    private static View find(View v, Predicate<View> match) {
        // Pre-order depth-first search: a node is tested before its children, and the first match
        // wins. Returns null when nothing matches.
        if (match.test(v))
            return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), match);
                if (found != null)
                    return found;
            }
        return null;
    }

    /** The toolbar's ticket icon (my passes), shown once a pass is bought. */
    private static View ticketIcon(Activity a) {
        // Matches on the resource the drawable was created from, as the Robolectric shadow records
        // it. Returns null until the icon is shown.
        return find(a.getWindow().getDecorView(), v -> v instanceof ImageView && v.isShown() && ((ImageView) v).getDrawable() != null
                && Shadows.shadowOf(((ImageView) v).getDrawable()).getCreatedFromResId() == R.drawable.ic_ticket_green);
    }

    /** Picks the card whose number ends so in the card chooser. */
    private static void chooseCard(String last4) throws InterruptedException {
        // Matches a visible text ending in the given digits; "4242" picks the card whose shown
        // number ends in those four digits.
        Predicate<View> card = v -> v instanceof TextView && v.isShown() && ((TextView) v).getText().toString().endsWith(last4);
        assertTrue(AppDriver.idleUntil(() -> AppDriver.dialog() != null && find(AppDriver.dialog().getWindow().getDecorView(), card) != null));
        View v = find(AppDriver.dialog().getWindow().getDecorView(), card);
        // Climbs to the row that sits directly under the AdapterView, because performItemClick
        // needs that row and its adapter position.
        while (!(v.getParent() instanceof AdapterView))
            v = (View) v.getParent();
        AdapterView<?> list = (AdapterView<?>) v.getParent();
        // The item id passed is 0.
        list.performItemClick(v, list.getPositionForView(v), 0);
        AppDriver.idle();
    }

    /** Clicks a view of the dialog shown last. */
    private static void clickInDialog(int id) throws InterruptedException {
        assertTrue(AppDriver.idleUntil(() -> AppDriver.dialog() != null && AppDriver.dialog().findViewById(id) != null));
        AppDriver.dialog().findViewById(id).performClick();
        AppDriver.idle();
    }

    /** The parking's details opened from the list of the section. */
    private Activity parkingDetails(String name) throws Exception {
        Activity a = underground();
        fragment(a, FragmentDrawer_UndergroundParking.class);
        a.findViewById(R.id.underground_parking_button_point_list).performClick();
        // Waits for the parking's row in the list before clicking it.
        shows(a, name);
        AppDriver.click(a, name);
        return AppDriver.follow();
    }

    /** Opens the pass from the parking's details and buys it up to the car: terms, confirmation, the car. */
    private static Activity passForTheCar(Activity details, String name) throws Exception {
        shows(details, name);
        clickNear(details, name, R.id.view_bono_compact_button_zone);
        Activity pass = AppDriver.follow();
        ((CheckBox) pass.findViewById(R.id.bono_details_buyable_check_agree_legal_info)).setChecked(true);
        pass.findViewById(R.id.bono_details_buyable_button_buy_bono).performClick();
        // These dialogs come in this order: activation confirmation, the car's checkbox, then the
        // car selector's accept. The card choice, or a start date, comes next and is left to the
        // caller.
        clickInDialog(R.id.tv_bono_activation_confirm_accept);
        clickInDialog(R.id.view_car_item_checkbox);
        clickInDialog(R.id.dialog_car_selector_button_accept);
        return pass;
    }

    /** Buys the night pass from the parking's details with the card. */
    private static Activity buyNightPass(Activity details, String last4) throws Exception {
        Activity pass = passForTheCar(details, "Night pass");
        chooseCard(last4);
        return pass;
    }

    @Test
    public void aPassThatAsksForAStartDateStartsOnTheDayPicked() throws Exception {
        // This pass asks for its start date, so the date picker shows before the card chooser.
        Activity pass = passForTheCar(parkingDetails("Parking Plaza Mayor"), "Monthly pass 24 h");
        DatePickerDialog picker = fragment(pass, DatePickerDialog.class);
        Calendar day = Calendar.getInstance();
        // Calendar.add rolls past the month's end: from the 25th of a 30-day month, adding 10
        // gives the 5th of the next month, with the month field moved on by one.
        day.add(Calendar.DAY_OF_MONTH, 10);
        // The month is Calendar's zero-based value and goes unchanged both to the picker and to
        // TimeUtils.createCalendar below, so the two agree.
        picker.onDayOfMonthSelected(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.getView().findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok).performClick();
        chooseCard("4242");
        assertTrue(AppDriver.idleUntil(() -> AppDriver.dialogShows(tr(R.string.TR_ABONO_COMPRADO_CON_EXITO))));
        // The only pass this test buys, read back from the server through the app's list task.
        Date start = new TaskGetUserBonos().getAsFuture().get().get(0).getStartDate();
        assertEquals(TimeUtils.createCalendar(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH)).getTime(), start);
    }

    @Test
    public void aPassIsBoughtWithTheDefaultCardAndShowsInMyPasses() throws Exception {
        Activity details = parkingDetails("Parking Plaza Mayor");
        // The card ending in 4242 is the one picked, the default card in this test's name.
        buyNightPass(details, "4242");
        assertTrue(AppDriver.idleUntil(() -> AppDriver.dialogShows(tr(R.string.TR_ABONO_COMPRADO_CON_EXITO))));
        AppDriver.clickInDialog(tr(R.string.TR_ACEPTAR));
        // Reopening the section on the same drawer reloads it, so the toolbar can now show the
        // ticket icon for the bought pass.
        Activity a = underground();
        assertTrue(AppDriver.idleUntil(() -> ticketIcon(a) != null));
        ticketIcon(a).performClick();
        Activity mine = AppDriver.follow();
        shows(mine, "Night pass");
    }

    private static boolean shown(Activity a, int id) {
        // isShown is true only when the view and all its ancestors are visible and attached to a
        // window; an id absent from the activity gives a NullPointerException.
        return a.findViewById(id).isShown();
    }

    /** The pass as the server holds it (the app's own list task). */
    private static BoughtBonoData serverPass(long id) throws Exception {
        // Null when the server no longer lists a pass with this oid; the archive check below
        // relies on that.
        return new TaskGetUserBonos().getAsFuture().get().stream().filter(b -> b.getOid() == id).findFirst().orElse(null);
    }

    @Test
    public void aSubscriptionIsCancelledAndReactivatedAndAnExpiredPassIsArchived() throws Exception {
        Activity a = drawer();
        // Both passes are bought through the app's task before the list screen opens, so the
        // screen loads them from the server.
        long monthly = new TaskBuyBono(1L, List.of(1L)).getAsFuture().get().getOid();
        // The L suffix keeps the product in long arithmetic: 40 × 86,400,000 ms is 3,456,000,000,
        // beyond the int maximum of 2,147,483,647. The start 40 days back is why this pass counts
        // as expired.
        long expired = new TaskBuyBono(2L, List.of(1L), new Date(System.currentTimeMillis() - 40 * 86_400_000L)).getAsFuture().get().getOid();
        Activity_BonoListBought.start(a);
        Activity mine = AppDriver.follow();
        shows(mine, "Monthly pass 24 h");
        clickNear(mine, "Monthly pass 24 h", R.id.view_bono_expanded_button_zone);
        Activity pass = AppDriver.follow();
        shows(pass, "Monthly pass 24 h");
        pass.findViewById(R.id.bono_details_bought_button_cancel_subscription).performClick();
        clickInDialog(R.id.dialog_cancel_bono_confirmation_button_accept);
        // Cancelling swaps the buttons: reactivate shows and cancel hides. The server's auto-renew
        // flag must follow.
        assertTrue(AppDriver.idleUntil(() -> shown(pass, R.id.bono_details_bought_button_reactivate_subscription)));
        assertFalse(shown(pass, R.id.bono_details_bought_button_cancel_subscription));
        assertFalse(serverPass(monthly).getAutoRenew());
        pass.findViewById(R.id.bono_details_bought_button_reactivate_subscription).performClick();
        AppDriver.clickInDialog(tr(R.string.TR_ACEPTAR));
        assertTrue(AppDriver.idleUntil(() -> shown(pass, R.id.bono_details_bought_button_cancel_subscription)));
        assertTrue(serverPass(monthly).getAutoRenew());

        // Takes the first RecyclerView in the list screen. Scrolling to its last row gets the
        // Night pass row bound so it can be found.
        RecyclerView list = (RecyclerView) find(mine.getWindow().getDecorView(), v -> v instanceof RecyclerView);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        shows(mine, "Night pass");
        clickNear(mine, "Night pass", R.id.view_bono_expanded_button_zone);
        Activity old = AppDriver.follow();
        old.findViewById(R.id.bono_details_bought_button_archive_expired_bono).performClick();
        AppDriver.clickInDialog(tr(R.string.TR_ACEPTAR));
        // Archiving finishes the detail screen. The server then drops the expired pass but keeps
        // the monthly one.
        assertTrue(AppDriver.idleUntil(old::isFinishing));
        assertNull(serverPass(expired));
        assertNotNull(serverPass(monthly));
    }

    @Test
    public void aCarThatEnteredShowsAsParkedAndThePedestrianDoorOpens() throws Exception {
        drawer = drawer();
        // Records on the server that the demo user's car entered parking 2 before the section
        // opens, so the section comes up as an active parking. The returned value is that ticket's
        // id.
        StubServer.undergroundEnter("demo@moviltik.test", 2);
        Activity a = underground();
        fragment(a, FragmentDrawer_ActiveUndergroundParking.class);
        shows(a, "Parking Retiro", "Calle de Alcalá 90, Madrid", "1234ABC", "Mi coche");
        a.findViewById(R.id.ll_active_underground_parking_peaton_access).performClick();
        // The door's success is reported as a toast, and the opening dialog must not be left
        // showing.
        assertTrue(AppDriver.idleUntil(() -> tr(R.string.TR_ACCESO_ABIERTO).equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(AppDriver.dialog() instanceof DialogOpeningPeatonAccess);
    }

    @Test
    public void theActiveParkingsMoreInfoOkReloadsTheUndergroundSection() throws Exception {
        drawer = drawer();
        StubServer.undergroundEnter("demo@moviltik.test", 2);
        Activity a = underground();
        FragmentDrawer_ActiveUndergroundParking shown = fragment(a, FragmentDrawer_ActiveUndergroundParking.class);
        a.findViewById(R.id.active_underground_parking_button_more_info).performClick();
        assertTrue(AppDriver.idleUntil(() -> AppDriver.dialogShows("Parking Retiro")));
        clickInDialog(R.id.dialog_active_underground_parking_button_accept);
        // The accept reloads the section: the old fragment instance is removed first, then a new
        // resumed one shows the same parking.
        assertTrue(AppDriver.idleUntil(() -> !shown.isAdded()));
        fragment(a, FragmentDrawer_ActiveUndergroundParking.class);
        shows(a, "Parking Retiro", "1234ABC");
    }

    @Test
    public void aVoucherIsAppliedToTheActiveUndergroundTicket() throws Exception {
        drawer = drawer();
        long id = StubServer.undergroundEnter("demo@moviltik.test", 2);
        Activity a = underground();
        fragment(a, FragmentDrawer_ActiveUndergroundParking.class);
        // Before the voucher, the apply row shows and the discount info hides; applying it should
        // swap them.
        assertTrue(AppDriver.idleUntil(() -> shown(a, R.id.ll_active_underground_parking_apply_discount) && !shown(a, R.id.ll_active_underground_parking_discount_info)));
        a.findViewById(R.id.ll_active_underground_parking_apply_discount).performClick();
        clickInDialog(R.id.tv_discount_voucher_redeem_discount);
        clickInDialog(R.id.tv_dialog_available_discount_apply);
        assertTrue(AppDriver.idleUntil(() -> shown(a, R.id.ll_active_underground_parking_discount_info)));
        // The server's ticket with the id returned at entry must now carry a discount.
        assertTrue(new TaskGetUndergroundParkingTickets(true).getAsFuture().get().stream().anyMatch(t -> t.getOid() == id && t.hasDiscount()));
    }

    /** Turns the car's underground switch in the assigned-vehicles screen and comes back to the section. */
    private static void switchTheCar(Activity a, View button) throws Exception {
        button.performClick();
        Activity vehicles = AppDriver.follow();
        // Takes the request the section made for a result, so its intent can be handed back once
        // the vehicles screen finishes.
        ShadowActivity.IntentForResult request = Shadows.shadowOf(a).getNextStartedActivityForResult();
        assertTrue(AppDriver.idleUntil(() -> vehicles.findViewById(R.id.assigned_vehicle_switch) != null));
        boolean was = ((CompoundButton) vehicles.findViewById(R.id.assigned_vehicle_switch)).isChecked();
        vehicles.findViewById(R.id.assigned_vehicle_switch).performClick();
        // Waits for loading to end and the switch to leave its first state. The server's first
        // vehicle, the user's only car here, must then hold the new flag.
        assertTrue(AppDriver.idleUntil(() -> AppDriver.notLoading() && ((CompoundButton) vehicles.findViewById(R.id.assigned_vehicle_switch)).isChecked() != was));
        assertEquals(!was, new TaskGetUserVehicles().getAsFuture().get().get(0).getAcceptsUndergroundParking());
        vehicles.finish();
        ShadowActivity done = Shadows.shadowOf(vehicles);
        // Finishing the vehicles screen delivers no result here by itself, so its result code and
        // intent are fed back to the section by hand, as the onActivityResult path would get them.
        Shadows.shadowOf(a).receiveResult(request.intent, done.getResultCode(), done.getResultIntent());
        AppDriver.idle();
    }

    @Test
    public void theCarIsUnassignedAndAssignedAgainForUndergroundAccess() throws Exception {
        Activity a = underground();
        fragment(a, FragmentDrawer_UndergroundParking.class);
        switchTheCar(a, a.findViewById(R.id.underground_parking_button_assigned_vehicles));
        fragment(a, Fragment_NoVehicleAssigned.class);
        shows(a, tr(R.string.TR_SIN_COCHES_ASIGNADOS));
        a.findViewById(R.id.underground_parking_button_point_list).performClick();
        // Asserted without waiting: the prompt comes up from the click itself.
        assertTrue(AppDriver.dialogShows(tr(R.string.TR_DEBES_ASIGNAR_UN_VEHICULO_PARA_CONTINUAR)));
        AppDriver.clickInDialog(tr(R.string.TR_ACEPTAR));
        // Reassigning from the no-vehicle fragment's own button brings back the count and the map.
        switchTheCar(a, a.findViewById(R.id.underground_parking_no_vehicle_assigned_button_activate));
        shows(a, "Assigned cars: 1");
        fragment(a, SupportMapFragment.class);
    }

    @Test
    public void aFirstVisitWithNoCarShowsTheInstructionsWhoseActivateOpensTheAssignedVehicles() throws Exception {
        drawer = drawer();
        List<UserVehicle> cars = new TaskGetUserVehicles().getAsFuture().get();
        // Every car is switched off in the local database before the section opens, so this visit
        // sees no car that accepts underground parking.
        cars.forEach(c -> c.setAcceptsUndergroundParking(false));
        MoviltikDatabaseUtils.overrideVehicles(cars);
        Activity a = underground();
        Dialog_UndergroundInstructions help = fragment(a, Dialog_UndergroundInstructions.class);
        ViewPager pages = help.getView().findViewById(R.id.underground_instructions_viewpager);
        assertEquals("two help images and the closing page", 3, pages.getAdapter().getCount());
        // Index 2 is the closing page of the three; its body text and the activate button belong
        // to it.
        pages.setCurrentItem(2);
        AppDriver.idle();
        assertTrue(pages.findViewById(R.id.instructions_finished_text_body).isShown());
        help.getView().findViewById(R.id.underground_instructions_button_activate).performClick();
        assertEquals(Activity_AssignedVehicles.class, AppDriver.follow().getClass());
        // The instructions dialog goes away once the assigned-vehicles screen opens.
        assertTrue(AppDriver.idleUntil(() -> !help.isAdded()));
    }

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @After
    public void noFrame() {
        // Clears the frame path so a later test's camera is not fed this test's QR.
        System.clearProperty("camera.stub.frame");
    }

    @Test
    public void anUndergroundTicketIsCreatedByScanningItsQr() throws Exception {
        // The entry time in seconds, two hours back: at 1,700,000,000 s it would be 1,699,992,800.
        long entry = System.currentTimeMillis() / 1000 - 2 * 3600;
        BitMatrix qr = new QRCodeWriter().encode("UPT:1:" + entry, BarcodeFormat.QR_CODE, 240, 240);
        BufferedImage image = new BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB);
        // Each set module becomes black (0) and each unset one white (0xFFFFFF), one pixel per
        // module across the 240 × 240 matrix.
        for (int x = 0; x < 240; x++)
            for (int y = 0; y < 240; y++)
                image.setRGB(x, y, qr.get(x, y) ? 0 : 0xFFFFFF);
        File frame = folder.newFile("qr.png");
        ImageIO.write(image, "png", frame);
        // The camera reads its frame from the file named by this property.
        System.setProperty("camera.stub.frame", frame.getPath());
        // The permission is granted up front, so the scan screen opens without asking for it.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);

        Activity a = underground();
        fragment(a, FragmentDrawer_UndergroundParking.class);
        // The car is unassigned first, because the QR exit button sits on the no-vehicle fragment.
        switchTheCar(a, a.findViewById(R.id.underground_parking_button_assigned_vehicles));
        fragment(a, Fragment_NoVehicleAssigned.class);
        a.findViewById(R.id.img_frgm_underground_park_no_vehicle_qr_exit).performClick();
        Activity scan = AppDriver.follow();
        assertEquals(QrScanActivity.class, scan.getClass());
        assertTrue(AppDriver.idleUntil(() -> AppDriver.dialog() instanceof Dialog_Unpark));
        // Two hours between the encoded entry and now show as "2 h 0 m".
        assertTrue(AppDriver.dialogShows("2 h 0 m"));
        UserUndergroundParkingTicket ticket = (UserUndergroundParkingTicket) UserUndergroundParkingTicketTable.getCurrent().findAll().stream()
                .filter(t -> ((UserUndergroundParkingTicket) t).getEndTime() == null).findFirst().get();
        // The ticket with no end time is the one just created. Its start is the encoded seconds
        // times 1000: 1,699,992,800 s gives 1,699,992,800,000 ms.
        assertEquals(entry * 1000, ticket.getStartTime().getTime());
        clickInDialog(R.id.dialog_unpark_button_aceptar);
        assertTrue(AppDriver.idleUntil(scan::isFinishing));
    }

    @Test
    public void aChargeIsStartedFromTheMapAndStopped() throws Exception {
        Activity a = drawer();
        a.findViewById(R.id.drawer_button_map_electric_charge).performClick();
        fragment(a, ElectricChargeMapPointsFragment.class);
        tapPinUntil(a, new LatLng(40.4169, -3.7035), "Punto de carga Sol");
        // The card of the tapped point opens the charge point's screen.
        a.findViewById(R.id.cl_frgm_map_electric_charge_card).performClick();
        Activity point = AppDriver.follow();
        shows(point, "Punto de carga Sol", "Puerta del Sol 1, Madrid", "Tipo 2 - A");
        AppDriver.click(point, "Tipo 2 - A");
        clickInDialog(R.id.tv_dialog_electric_charge_start_confirm_accept);
        assertTrue(AppDriver.idleUntil(() -> AppDriver.dialog() instanceof DialogElectricActionFinished));
        // Exactly one charge is charging or preparing once the start is confirmed.
        assertEquals(1, new TaskRetrieveCharges(Charge.Status.CHARGING, Charge.Status.PREPARING).getAsFuture().get().size());
        // Dismissing the finished dialog opens the charge's detail screen.
        AppDriver.dialog().dismiss();
        Activity charge = AppDriver.follow();
        assertEquals(ElectricChargeDetailActivity.class, charge.getClass());
        shows(charge, "Punto de carga Sol");
        charge.findViewById(R.id.tv_electric_charge_detail_stop).performClick();
        AppDriver.clickInDialog(tr(R.string.TR_ACEPTAR));
        shows(charge, tr(R.string.TR_CARGA_COMPLETADA));
        assertFalse(charge.findViewById(R.id.tv_electric_charge_detail_stop).isShown());
        // After the stop, no charge is charging or preparing and the stop button hides.
        assertTrue(new TaskRetrieveCharges(Charge.Status.CHARGING, Charge.Status.PREPARING).getAsFuture().get().isEmpty());
    }

    /** A form sent as the card and bank pages send it; returns where the server redirects. */
    private static String post(String url, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        // Redirects are not followed, so the Location header of the first answer can be read.
        c.setInstanceFollowRedirects(false);
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        c.getOutputStream().write(form.getBytes());
        // Reading the header sends the request; it is null when the answer has no Location.
        return c.getHeaderField("Location");
    }

    @Test
    public void aPassPaidWithACardThatAsksForVerificationIsBoughtOnceTheBankPageAccepts() throws Exception {
        Activity details = parkingDetails("Parking Plaza Mayor");
        // the user adds the card on the card page and makes it the default one (billing screen)
        String cardPage = new TaskGetHtmlCodeToSaveCard().getAsFuture().get().second;
        String added = post(cardPage, "card_holder=DEMO&card_number=4000000000000002&expiry=12%2F30&cvv=123");
        // The greedy pattern strips everything up to the last "card=", leaving the new card's id:
        // ".../done?card=17" gives 17.
        new TaskEditCard(null, Long.parseLong(added.replaceAll(".*card=", ""))).getAsFuture().get();
        // "0002" matches the card just added, whose number ends in those digits.
        Activity pass = buyNightPass(details, "0002");
        Activity bank = AppDriver.follow();
        ShadowActivity.IntentForResult request = Shadows.shadowOf(pass).getNextStartedActivityForResult();
        assertEquals(PaymentVerificationWebViewActivity.class, bank.getClass());
        WebView page = (WebView) find(bank.getWindow().getDecorView(), v -> v instanceof WebView);
        String pageUrl = Shadows.shadowOf(page).getLastLoadedUrl();
        assertTrue(pageUrl, pageUrl.contains("/payland/verify/"));
        // The pass must not exist on the server while the bank page is still open.
        assertTrue("nothing bought before the bank accepts", new TaskGetUserBonos().getAsFuture().get().isEmpty());
        String back = post(pageUrl, "decision=ok");
        // The bank's redirect is handed to the page's WebViewClient as if the page had navigated
        // there, which must finish the bank screen.
        Shadows.shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, back);
        assertTrue(bank.isFinishing());
        ShadowActivity done = Shadows.shadowOf(bank);
        // The bank screen's result is passed back to the pass screen by hand, after which the
        // purchase completes and exactly one pass exists.
        Shadows.shadowOf(pass).receiveResult(request.intent, done.getResultCode(), done.getResultIntent());
        assertTrue(AppDriver.idleUntil(() -> AppDriver.dialogShows(tr(R.string.TR_ABONO_COMPRADO_CON_EXITO))));
        assertEquals(1, new TaskGetUserBonos().getAsFuture().get().size());
    }
}

/*
 * Drives the app end to end under Robolectric through its complaints, discount voucher, profile
 * and payment card screens. It checks each outcome twice: on screen, and by asking the server
 * directly over HTTP. Every test logs in through the launcher with drawer(), moves through the app
 * with taps, and waits on polled conditions through until(). A test fails as soon as a wait gives
 * up. server() and list() read what the server holds as the seeded user. submit() and redirect()
 * act as the browser for the bank verification page and the card web form: they post the form,
 * then hand the page's result back to the paused caller.
 */
package com.zenmeren.moviltik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.moviltik.appSections.complaints.ComplaintsActiveFragment;
import com.zenmeren.moviltik.appSections.complaints.ComplaintsActivity;
import com.zenmeren.moviltik.appSections.complaints.ComplaintsListFragment;
import com.zenmeren.moviltik.appSections.discountVouchers.dialogs.DialogRequestLickPlate;
import com.zenmeren.moviltik.appSections.discountVouchers.dialogs.DialogSendDiscountVoucherQRCode;
import com.zenmeren.moviltik.appSections.park.DialogFragmentChoseCreditCard;
import com.zenmeren.moviltik.appSections.profile.DialogWarningIrreversibleAction;
import com.zenmeren.moviltik.settings.AppSettings;
import com.zenmeren.moviltik.utils.LoginUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.awt.image.BufferedImage;
import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

/** Discount vouchers, complaints (fines), profile and cards, driven as a user does, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class VouchersJobsTest {

    @Before
    public void server() throws Exception {
        // Runs before every test and ahead of any app launch or direct server() call, since both
        // the app and the helpers need the server reachable.
        AppDriver.startServer();
    }

    // ------------------------------------------------------------------ helpers

    private static String tr(int key) {
        // Resolves a string resource key to the text the app shows, so clicks and assertions match
        // by visible text rather than by view id.
        return I18nUtils.getTranslatedResource(key);
    }

    private static void until(String what, BooleanSupplier condition) throws InterruptedException {
        // Fails with the given label when AppDriver.idleUntil returns false, so a stalled screen
        // reports which step it was waiting on.
        assertTrue(what, AppDriver.idleUntil(condition));
    }

    /**
     * True only when a dialog is showing, it has the platform message view, and that view's text
     * equals the translated key. No dialog, or no message view, yields false instead of throwing,
     * so it can be polled inside until().
     */
    private static boolean dialogSays(int key) {
        Dialog d = AppDriver.dialog();
        TextView t = d == null ? null : d.findViewById(android.R.id.message);
        return t != null && tr(key).contentEquals(t.getText());
    }

    /** Logs the seeded user in from the launcher (splash, login form, city Madrid) and returns the drawer. */
    private static Activity drawer() throws Exception {
        Activity splash = AppDriver.launch();
        ViewPager pages = splash.findViewById(R.id.splash_viewpager);
        // Waits until the splash pager has at least one page and loading has ended, because the
        // accept button and the login button are looked up by text the moment they are clicked.
        until("splash", () -> pages.getAdapter().getCount() > 0 && AppDriver.notLoading());
        AppDriver.clickInDialog(tr(R.string.TR_ACEPTAR));
        AppDriver.click(splash, tr(R.string.TR_INICIAR_SESION));
        // follow() yields the activity started by the login tap. The credentials typed next belong
        // to the same seeded account that server() uses by default, so screen state and direct
        // queries concern one user.
        Activity login = AppDriver.follow();
        ((EditText) login.findViewById(R.id.login_input_email)).setText("demo@moviltik.test");
        ((EditText) login.findViewById(R.id.login_input_contrasena)).setText("demo1234");
        login.findViewById(R.id.map_button_siguiente).performClick();
        AppDriver.follow();
        // The manual city option is matched by its label in upper case, then the city is picked.
        // The activity that starts afterwards is the drawer returned to callers.
        AppDriver.clickInDialog(tr(R.string.TR_MANUAL).toUpperCase());
        AppDriver.clickInDialog("Madrid");
        return AppDriver.follow();
    }

    /** The next activity the app starts, past the system's permission requests (the park map asks for location). */
    private static Activity next() throws Exception {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // Started intents with no component are discarded one at a time before each check. Because
        // the loop runs inside the polled condition, requests that arrive later are skipped too.
        // The condition holds once an intent with a component is waiting, which follow() then
        // opens.
        until("an activity starts", () -> {
            while (app.peekNextStartedActivity() != null && app.peekNextStartedActivity().getComponent() == null)
                app.getNextStartedActivity();
            return app.peekNextStartedActivity() != null;
        });
        return AppDriver.follow();
    }

    /**
     * Taps a drawer entry by id, then idles so the screen it opens is in place before the caller
     * looks up its views.
     */
    private static void press(Activity drawer, int button) {
        drawer.findViewById(button).performClick();
        AppDriver.idle();
    }

    /** The park map's complaints tab opens the complaints screen. */
    private static ComplaintsActivity complaints() throws Exception {
        Activity drawer = drawer();
        // Waits for the map to show the complaints tab label before tapping it. The cast on the
        // next activity fails the test if anything other than the complaints screen starts.
        until("park map", () -> AppDriver.texts(drawer).contains(tr(R.string.TR_ANULACION_DENUNCIAS)));
        AppDriver.click(drawer, tr(R.string.TR_ANULACION_DENUNCIAS));
        ComplaintsActivity a = (ComplaintsActivity) next();
        // Callers reach into the active fragment's view right away, so this waits for three
        // things: the container holds that fragment, its view exists, and loading has finished.
        until("complaints", () -> child(a) instanceof ComplaintsActiveFragment && child(a).getView() != null && AppDriver.notLoading());
        return a;
    }

    private static Fragment child(ComplaintsActivity a) {
        // The container's fragment changes as the screen switches between active fines and
        // history, so callers call this again each time instead of keeping a reference.
        return a.getSupportFragmentManager().findFragmentById(R.id.complaints_container);
    }

    private static void openHistory(ComplaintsActivity a) throws InterruptedException {
        child(a).getView().findViewById(R.id.complaints_button_complaints_list).performClick();
        // The history button swaps the container's fragment, so this waits for the list fragment
        // and its view.
        until("history", () -> child(a) instanceof ComplaintsListFragment && child(a).getView() != null);
    }

    /** Picks the card whose number ends so in the card chooser. */
    private static void chooseCard(String ending) throws InterruptedException {
        // Polls until the chooser dialog is up and one of its texts ends with the wanted digits,
        // so the row exists before tapRow searches the dialog's list.
        until("card chooser", () -> AppDriver.dialog() instanceof DialogFragmentChoseCreditCard
                && AppDriver.texts(AppDriver.dialog().getWindow().getDecorView()).stream().anyMatch(t -> t.endsWith(ending)));
        tapRow(AppDriver.dialog().findViewById(R.id.billing_listview), ending);
    }

    /** Taps the shown row of a list whose text ends so. */
    private static void tapRow(ListView list, String ending) {
        // Only the children currently laid out are searched, and the first match wins. A child
        // index is turned into an adapter position by adding getFirstVisiblePosition: child 1 with
        // first visible position 3 clicks position 4, passing that position's item id.
        for (int i = 0; i < list.getChildCount(); i++)
            if (AppDriver.texts(list.getChildAt(i)).stream().anyMatch(t -> t.endsWith(ending))) {
                list.performItemClick(list.getChildAt(i), list.getFirstVisiblePosition() + i, list.getItemIdAtPosition(list.getFirstVisiblePosition() + i));
                AppDriver.idle();
                return;
            }
        // When nothing matches, the error lists every text in the list so the failure shows what
        // was there.
        throw new AssertionError("no row ends with " + ending + " in " + AppDriver.texts(list));
    }

    /** The first row's button of a list once it has rows. */
    private static void pressFirstRow(RecyclerView list) throws InterruptedException {
        // More than one item is required because the adapter holds the rows plus a footer; a count
        // of 1 would be the footer alone.
        until("list", () -> list.getAdapter().getItemCount() > 1); // rows and a footer
        // findViewHolderForAdapterPosition returns null for positions not yet laid out. A measure
        // and a layout in a fixed 1000 by 2000 box bind the first row before its button is tapped.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        AppDriver.idle();
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_discount_voucher_redeem_discount).performClick();
    }

    /** A call to the server stand-in as the seeded user: what the server now holds. */
    private static JSONObject server(String path, JSONObject body) throws Exception {
        // The URL is built from the app's own configured base URL, so the test reads the same
        // server the app talks to. Each call opens a new connection and posts a JSON body.
        HttpURLConnection c = (HttpURLConnection) new URL(AppSettings.getInstance().getCOMoviltikWebserviceBaseURL() + "/" + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        // The seeded credentials are added only when the body carries no username, so callers can
        // query as another user by putting their own. Every body also gets city_id 1.
        if (!body.has("username"))
            body.put("username", "demo@moviltik.test").put("password", "demo1234");
        c.getOutputStream().write(body.put("city_id", 1).toString().getBytes(StandardCharsets.UTF_8));
        // The whole response is read and parsed as JSON. An error status makes getInputStream
        // throw, which fails the test.
        return new JSONObject(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
    }

    private static JSONArray list(String path) throws Exception {
        // List endpoints return their rows in the data array.
        return server(path, new JSONObject()).getJSONArray("data");
    }

    private static long addCard(String number) throws Exception {
        // Adds a card for the seeded user straight on the server, without the app, and returns the
        // new card's id from data.id.
        return server("add-user-card", new JSONObject().put("card_number", number).put("card_holder", "DEMO")
                .put("expiry", "12/30").put("cvv", "123")).getJSONObject("data").getLong("id");
    }

    /** Posts a web form page as the browser would and returns where it redirects. */
    private static String submit(String url, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        // Redirects are not followed, so the 302 status can be asserted and its Location read.
        // That Location is the URL the page's WebView would move to next.
        c.setInstanceFollowRedirects(false);
        c.setDoOutput(true);
        c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        assertEquals(302, c.getResponseCode());
        return c.getHeaderField("Location");
    }

    /** The page redirects: its activity ends; the caller, paused meanwhile, gets the result and resumes. */
    private static void redirect(Activity caller, Activity web, WebView view, String location) throws InterruptedException {
        // Hands the redirect URL to the WebView's client as a page navigation would. The caller
        // then waits for the page activity to finish.
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, location);
        until("page done", web::isFinishing);
        // The caller is paused, then given the result through receiveResult, then resumed. The
        // result uses the intent it started for result and the code and data the page set. The
        // private pause and resume methods are called by reflection so the screen runs its return
        // path in that order.
        ReflectionHelpers.callInstanceMethod(Activity.class, caller, "performPause");
        shadowOf(caller).receiveResult(shadowOf(caller).getNextStartedActivityForResult().intent,
                shadowOf(web).getResultCode(), shadowOf(web).getResultIntent());
        ReflectionHelpers.callInstanceMethod(Activity.class, caller, "performResume",
                ClassParameter.from(boolean.class, false), ClassParameter.from(String.class, "back"));
        AppDriver.idle();
    }

    /**
     * Looks the complaint up by id in the server's list. A missing id and a missing paid field
     * both count as unpaid.
     */
    private static boolean paid(long complaint) throws Exception {
        JSONArray all = list("complaint-list");
        for (int i = 0; i < all.length(); i++)
            if (all.getJSONObject(i).getLong("id") == complaint)
                return all.getJSONObject(i).optBoolean("paid");
        return false;
    }

    // ------------------------------------------------------------------ complaints

    @Test
    public void theComplaintsTabShowsTheActiveFine() throws Exception {
        ComplaintsActivity a = complaints();
        ViewPager pages = child(a).getView().findViewById(R.id.complaints_viewpager);
        // One page in the active pager means the seeded user has exactly one active fine, shown
        // with its plate, label and street.
        assertEquals(1, pages.getAdapter().getCount());
        assertTrue(AppDriver.texts(a).toString(), AppDriver.texts(a).containsAll(java.util.List.of("1234ABC Mi coche", "Calle Mayor 5")));
    }

    @Test
    public void aFineIsNullifiedWithTheChosenCard() throws Exception {
        ComplaintsActivity a = complaints();
        // With the card ending 4242 chosen, the nullification completes without a bank page.
        // Complaint 1, the active fine, is then paid on the server.
        child(a).getView().findViewById(R.id.complaints_button_nutify_complaint).performClick();
        chooseCard("4242");
        until("nullified", () -> dialogSays(R.string.TR_DENUNCIA_ANULADA));
        assertTrue(paid(1));
    }

    /** A card that asks for verification: the bank page opens; the user accepts or rejects there. Returns the page left. */
    private static Fragment nullifyOnTheBankPage(ComplaintsActivity a, String decision) throws Exception {
        // The card is added on the server before the nullify tap, so the chooser lists it.
        addCard("4000000000000002");
        child(a).getView().findViewById(R.id.complaints_button_nutify_complaint).performClick();
        chooseCard("0002");
        Activity verify = next();
        WebView page = verify.findViewById(R.id.wv_payment_verification_web_view);
        until("bank page", () -> shadowOf(page).getLastLoadedUrl() != null);
        // While the bank page is open the fine stays unpaid, since payment waits on the decision
        // posted there.
        assertFalse(paid(1));
        // The fragment is captured before the redirect so a caller can later check that the screen
        // replaced it.
        Fragment left = child(a);
        // The decision field is posted to the page's own URL, and the redirect it answers with is
        // played back into the app.
        redirect(a, verify, page, submit(shadowOf(page).getLastLoadedUrl(), "decision=" + decision));
        return left;
    }

    /** Back on the screen, it reloads: the history once no fine is active, else the active fines. */
    private static boolean reloaded(ComplaintsActivity a, Class<?> screen, int rows) {
        // Checks the fragment's type, its view, and that loading has ended. It then counts rows in
        // whichever view the fragment has: the history ListView when present, otherwise the active
        // pager's pages.
        View v = child(a) == null ? null : child(a).getView();
        return screen.isInstance(child(a)) && v != null && AppDriver.notLoading() && (v.findViewById(R.id.complaints_listview) != null
                ? ((ListView) v.findViewById(R.id.complaints_listview)).getCount() == rows
                : ((ViewPager) v.findViewById(R.id.complaints_viewpager)).getAdapter().getCount() == rows);
    }

    @Test
    public void theFineIsNullifiedOnceTheBankPageAccepts() throws Exception {
        ComplaintsActivity a = complaints();
        nullifyOnTheBankPage(a, "ok");
        until("nullified", () -> dialogSays(R.string.TR_DENUNCIA_ANULADA));
        assertTrue(paid(1));
        // Once accepted no fine is active, so the screen falls back to history. It now has two
        // rows: the past fine from before plus the one just nullified.
        until("history", () -> reloaded(a, ComplaintsListFragment.class, 2));
    }

    @Test
    public void aRejectedBankPageLeavesTheFineUnpaid() throws Exception {
        ComplaintsActivity a = complaints();
        Fragment before = nullifyOnTheBankPage(a, "ko");
        until("rejected", () -> dialogSays(R.string.TR_VERIFICACION_DE_PAGO_INCORRECTA));
        assertFalse(paid(1));
        // A new active fragment must replace the captured one, which proves the screen reloaded
        // rather than still showing the old page with its single fine.
        until("still active", () -> child(a) != before && reloaded(a, ComplaintsActiveFragment.class, 1));
    }

    @Test
    public void theHistoryListsThePastFines() throws Exception {
        ComplaintsActivity a = complaints();
        openHistory(a);
        // The seeded history starts with one past fine, whose row carries plate 1234ABC.
        until("rows", () -> reloaded(a, ComplaintsListFragment.class, 1));
        ListView rows = child(a).getView().findViewById(R.id.complaints_listview);
        assertTrue(AppDriver.texts(rows).toString(), AppDriver.texts(rows).stream().anyMatch(t -> t.contains("1234ABC")));
    }

    @Test
    public void aFineImportedByItsCodeJoinsTheActiveOnes() throws Exception {
        ComplaintsActivity a = complaints();
        openHistory(a);
        // The history's search button opens a dialog that takes a complaint code and imports it on
        // accept.
        child(a).getView().findViewById(R.id.button_search).performClick();
        Dialog search = AppDriver.dialog();
        ((EditText) search.findViewById(R.id.et_complaint_code)).setText("DEN-0003");
        search.findViewById(R.id.button_accept).performClick();
        // The imported fine makes two active, so the screen switches from history back to the
        // active pager. The server then lists three complaints in all.
        until("two active", () -> reloaded(a, ComplaintsActiveFragment.class, 2));
        assertEquals(3, list("complaint-list").length());
    }

    // ------------------------------------------------------------------ discount vouchers

    @Test
    public void aVoucherIsAddedByScanningItsQr() throws Exception {
        // The camera stand-in sees a still frame: the QR of the seeded free code DEMO0002.
        BitMatrix qr = new QRCodeWriter().encode("DEMO0002", BarcodeFormat.QR_CODE, 300, 300);
        // Pixels are set one by one: set modules black (0) and the rest white (0xFFFFFF), giving a
        // 300 by 300 frame.
        BufferedImage img = new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 300; x++)
            for (int y = 0; y < 300; y++)
                img.setRGB(x, y, qr.get(x, y) ? 0 : 0xFFFFFF);
        File frame = File.createTempFile("qrframe", ".png");
        ImageIO.write(img, "png", frame);
        // The frame's path goes in a system property; finally clears it so a failing run does not
        // leave it set for later tests.
        System.setProperty("camera.stub.frame", frame.getAbsolutePath());
        try {
            Activity drawer = drawer();
            // Camera permission is granted before the scan, so no request stands between the add
            // tap and the scanner activity.
            shadowOf(drawer.getApplication()).grantPermissions(Manifest.permission.CAMERA);
            press(drawer, R.id.ll_drawer_discount_vouchers);
            RecyclerView mine = drawer.findViewById(R.id.rv_frgm_discount_vouchers);
            // Two items means one voucher and the footer. After the scan the server holds two
            // codes for the user.
            until("my vouchers", () -> mine.getAdapter().getItemCount() == 2);
            drawer.findViewById(R.id.tv_frgm_discount_vouchers_add).performClick();
            Activity scan = next();
            // The scanner activity finishing is taken as the code having been read and sent.
            until("scanned", scan::isFinishing);
            assertEquals(2, list("discount-codes-user-list").length());
        } finally {
            System.clearProperty("camera.stub.frame");
        }
    }

    @Test
    public void theShopListsTheVouchersToSend() throws Exception {
        Activity drawer = drawer();
        press(drawer, R.id.ll_drawer_discount_vouchers_shop);
        RecyclerView rows = drawer.findViewById(R.id.rv_frgm_discount_vouchers);
        until("shop", () -> rows.getAdapter().getItemCount() == 2); // a pack and the footer
        // The shop screen shows both the merchant zone label and the buy button label.
        assertTrue(AppDriver.texts(drawer).contains(tr(R.string.TR_ZONA_COMERCIANTE)));
        assertTrue(AppDriver.texts(drawer).contains(tr(R.string.TR_COMPRAR_VALE_DESCUENTO)));
    }

    @Test
    public void aVoucherPackIsBoughtWithTheOnlyCard() throws Exception {
        Activity drawer = drawer();
        press(drawer, R.id.ll_drawer_discount_vouchers_shop);
        AppDriver.click(drawer, tr(R.string.TR_COMPRAR_VALE_DESCUENTO));
        Activity buy = next();
        // No default card is stored before buying (-1). After paying with the user's only card,
        // its id 1 is stored, so the card used becomes the remembered default.
        assertEquals(-1L, LoginUtils.getCurrentUserCreditCard());
        pressFirstRow(buy.findViewById(R.id.rv_buy_discount_vouchers));
        until("bought", buy::isFinishing);
        // The pack bought joins the shop list, taking it from one entry to two.
        assertEquals(2, list("discounts-shop-list").length());
        assertEquals(1L, LoginUtils.getCurrentUserCreditCard());
    }

    @Test
    public void withTwoCardsTheBuyerChoosesOne() throws Exception {
        // With a second card on the server the chooser appears. Picking the card ending 4444 must
        // make it the app's default and the card on the payment row.
        long second = addCard("5555555555554444");
        Activity drawer = drawer();
        press(drawer, R.id.ll_drawer_discount_vouchers_shop);
        AppDriver.click(drawer, tr(R.string.TR_COMPRAR_VALE_DESCUENTO));
        Activity buy = next();
        pressFirstRow(buy.findViewById(R.id.rv_buy_discount_vouchers));
        chooseCard("4444");
        until("bought", buy::isFinishing);
        assertEquals(2, list("discounts-shop-list").length());
        assertEquals(second, LoginUtils.getCurrentUserCreditCard());
        // Only one payment is expected in the server's table, so its first entry is the one just
        // made.
        assertEquals("the card charged", second, AppDriver.serverTable("payments").values().iterator().next().getLong("card_id"));
    }

    /** The shop's "send" button draws an unused code as a QR. */
    private static Dialog sendAsQr() throws Exception {
        Activity drawer = drawer();
        press(drawer, R.id.ll_drawer_discount_vouchers_shop);
        // On the shop screen the first row's button sends instead of buying, and opens the QR
        // dialog.
        pressFirstRow(drawer.findViewById(R.id.rv_frgm_discount_vouchers));
        until("QR", () -> AppDriver.dialog() instanceof DialogSendDiscountVoucherQRCode);
        return AppDriver.dialog();
    }

    @Test
    public void aVoucherIsSentAsAQrThatDownloads() throws Exception {
        Dialog qr = sendAsQr();
        ImageView code = qr.findViewById(R.id.img_dialog_send_discount_voucher_qr_code);
        // The cast fails if the image holds anything but a bitmap drawable; the bitmap must be
        // present.
        assertNotNull(((BitmapDrawable) code.getDrawable()).getBitmap());
        // Storage permission is granted before the download tap, so saving goes ahead and shows
        // the saved toast.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppDriver.click(qr.getWindow().getDecorView(), tr(R.string.TR_DESCARGAR_QR));
        assertEquals(tr(R.string.TR_GUARDADO_EN_LA_GALERIA_DE_IMAGENES), ShadowToast.getTextOfLatestToast());
        try (Cursor gallery = RuntimeEnvironment.getApplication().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[] {MediaStore.Images.Media.TITLE}, null, null, null)) {
            assertTrue("the image is in the gallery", gallery.moveToFirst());
            // The saved image's title must be eight digits, an underscore, two digits, an
            // underscore, then any text.
            assertTrue(gallery.getString(0), gallery.getString(0).matches("\\d{8}_\\d{2}_.+"));
        }
    }

    @Test
    public void aVoucherAssignedToASharedPlateAsksWhichUser() throws Exception {
        // Sending from the QR dialog asks for a plate first, through its own dialog.
        sendAsQr().findViewById(R.id.tv_dialog_send_discount_voucher_send_discount).performClick();
        until("plate", () -> AppDriver.dialog() instanceof DialogRequestLickPlate);
        Dialog plate = AppDriver.dialog();
        ((EditText) plate.findViewById(R.id.et_dialog_request_lickplate)).setText("5678DEF");
        plate.findViewById(R.id.tv_dialog_request_lickplate_accept).performClick();
        ListView users = plate.findViewById(R.id.lv_dialog_request_lickplate);
        // Plate 5678DEF belongs to two users, so the list shows two rows. The sender picks one by
        // the end of its row text.
        until("users", () -> users.getAdapter() != null && users.getAdapter().getCount() == 2);
        assertTrue(AppDriver.texts(users).toString(), AppDriver.texts(users).stream().anyMatch(t -> t.startsWith("Ana"))
                && AppDriver.texts(users).stream().anyMatch(t -> t.startsWith("Luis")));
        tapRow(users, "Pérez");
        until("assigned", () -> dialogSays(R.string.TR_EL_DESCUENTO_HA_SIDO_ASIGNADO_CORRECTAMENTE));
        // The server is queried with the chosen user's own credentials, and that user now holds
        // one code.
        assertEquals(1, server("discount-codes-user-list", new JSONObject().put("username", "luis@moviltik.test")
                .put("password", "luis1234")).getJSONArray("data").length());
    }

    // ------------------------------------------------------------------ profile and cards

    @Test
    public void theContactDataIsSaved() throws Exception {
        Activity drawer = drawer();
        press(drawer, R.id.drawer_button_my_profile);
        until("profile", () -> drawer.findViewById(R.id.contact_input_name) != null);
        ((EditText) drawer.findViewById(R.id.contact_input_name)).setText("Demetrio");
        drawer.findViewById(R.id.contact_button_guardar).performClick();
        until("saved", () -> dialogSays(R.string.TR_DATOS_GUARDADOS));
        // The new name must show on the profile header and be returned by the server's login data.
        assertEquals("Demetrio", ((TextView) drawer.findViewById(R.id.my_profile_text_name)).getText().toString());
        assertEquals("Demetrio", server("moviltik-login", new JSONObject()).getJSONObject("data").getString("name"));
    }

    @Test
    public void aFailedPhotoUploadShowsTheError() throws Exception {
        Activity drawer = drawer();
        shadowOf(drawer.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        press(drawer, R.id.drawer_button_my_profile);
        until("profile", () -> drawer.findViewById(R.id.my_profile_photo) != null);
        drawer.findViewById(R.id.my_profile_photo).performClick();
        // The photo tap starts an activity for result. Its intent is kept so the result can be
        // delivered by hand.
        Intent picker = shadowOf(drawer).getNextStartedActivityForResult().intent;
        // The server is stopped before the result arrives, so the upload fails. The screen must
        // show the error and stay open.
        stubserver.StubServer.stop();
        // The result carries an 8 by 8 bitmap under the data extra.
        shadowOf(drawer).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
        until("error", () -> dialogSays(R.string.TR_UPDATE_AVATAR_WS_ERROR));
        assertFalse(drawer.isFinishing());
    }

    @Test
    public void anotherCardIsMadeTheDefault() throws Exception {
        long second = addCard("5555555555554444");
        Activity drawer = drawer();
        press(drawer, R.id.drawer_button_payment_methods);
        ListView cards = drawer.findViewById(R.id.billing_listview);
        // Two cards are listed: the seeded one plus the one just added.
        until("cards", () -> cards.getCount() == 2 && AppDriver.notLoading());
        tapRow(cards, "4444");
        // Tapping a card asks for confirmation before it becomes the default.
        AppDriver.clickInDialog(tr(R.string.TR_ACEPTAR));
        until("default", () -> LoginUtils.getCurrentUserCreditCard() == second);
        JSONArray held = list("user-card-list");
        for (int i = 0; i < held.length(); i++)
            assertEquals(held.getJSONObject(i).getLong("id") == second, held.getJSONObject(i).getBoolean("default"));
    }

    @Test
    public void aCardIsAddedThroughTheWebForm() throws Exception {
        Activity drawer = drawer();
        press(drawer, R.id.drawer_button_payment_methods);
        until("billing", () -> drawer.findViewById(R.id.billing_button_nueva_tarjeta) != null && AppDriver.notLoading());
        drawer.findViewById(R.id.billing_button_nueva_tarjeta).performClick();
        Activity web = next();
        WebView form = web.findViewById(R.id.wv_new_card_web_view);
        until("card form", () -> shadowOf(form).getLastLoadedUrl() != null);
        // Fields are URL-encoded; %2F is the slash in the expiry 12/30.
        redirect(drawer, web, form, submit(shadowOf(form).getLastLoadedUrl(),
                "card_holder=DEMO&card_number=5555555555554444&expiry=12%2F30&cvv=123"));
        // The form page ends with RESULT_OK, the server then holds two cards, and the billing list
        // refreshes to show both.
        assertEquals(Activity.RESULT_OK, shadowOf(web).getResultCode());
        assertEquals(2, list("user-card-list").length());
        until("listed", () -> ((ListView) drawer.findViewById(R.id.billing_listview)).getCount() == 2);
    }

    @Test
    public void theAccountIsNotDeletedWhileAFineIsPending() throws Exception {
        Activity drawer = drawer();
        press(drawer, R.id.drawer_button_my_profile);
        until("profile", () -> drawer.findViewById(R.id.tv_fragment_contact_delete_account) != null);
        drawer.findViewById(R.id.tv_fragment_contact_delete_account).performClick();
        until("warning", () -> AppDriver.dialog() instanceof DialogWarningIrreversibleAction);
        // Confirming the warning sends the delete request, which is refused because a fine is
        // pending.
        AppDriver.dialog().findViewById(R.id.tv_dialog_warning_button).performClick();
        until("refused", () -> dialogSays(R.string.TR_AVISO_USUARIO_CON_TICKETS_O_DENUNCIAS));
        // The name is still the seeded one and the login still works, so the account was kept.
        assertEquals("Demo", server("moviltik-login", new JSONObject()).getJSONObject("data").getString("name"));
    }
}

package com.zenmeren.moviltik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.moviltik.appDrawer.MoviltikDrawerActivity;
import com.zenmeren.moviltik.appSections.identification.IdentificationActivity;
import com.zenmeren.moviltik.appSections.identification.LegalApprobationActivity;
import com.zenmeren.moviltik.appSections.splash.SplashActivity;
import com.zenmeren.moviltik.utils.LoginUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

/** The first jobs through the app as it joins itself, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AppJobsTest {

    @Before
    public void server() throws Exception {
        AppDriver.startServer();
    }

    private static String tr(int key) {
        return I18nUtils.getTranslatedResource(key);
    }

    /** The launcher's splash once translations and welcome pages have come from the server. */
    private static Activity splash() throws Exception {
        Activity splash = AppDriver.launch();
        assertEquals(SplashActivity.class, splash.getClass());
        ViewPager pages = splash.findViewById(R.id.splash_viewpager);
        assertTrue("the splash loads from the server", AppDriver.idleUntil(() -> pages.getAdapter().getCount() > 0
                && !MoviltikApplication.getCurrent().getRemoteLanguageTables().isEmpty() && AppDriver.notLoading()));
        noPlayServices();
        return splash;
    }

    /** Without Google Play services here, the splash's ProviderInstaller fails and the splash says so. */
    private static void noPlayServices() throws Exception {
        assertTrue(AppDriver.idleUntil(() -> AppDriver.dialogShows(tr(R.string.TR_SERVICIOS_DE_UBICACION_DESHABILITADOS))));
        AppDriver.clickInDialog(tr(R.string.TR_ACEPTAR));
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** The login form sent from the splash's login button. */
    private static Activity login(String email, String password) throws Exception {
        AppDriver.click(splash(), tr(R.string.TR_INICIAR_SESION));
        Activity identification = AppDriver.follow();
        assertEquals(IdentificationActivity.class, identification.getClass());
        type(identification, R.id.login_input_email, email);
        type(identification, R.id.login_input_contrasena, password);
        identification.findViewById(R.id.map_button_siguiente).performClick();
        return identification;
    }

    /** After identification: the splash again, the city asked (manual list), the user's data loaded, the drawer. */
    private static Activity reachDrawer() throws Exception {
        Activity splash = AppDriver.follow();
        assertEquals(SplashActivity.class, splash.getClass());
        AppDriver.clickInDialog(tr(R.string.TR_MANUAL).toUpperCase());
        AppDriver.clickInDialog("Madrid");
        Activity drawer = AppDriver.follow();
        assertEquals(MoviltikDrawerActivity.class, drawer.getClass());
        return drawer;
    }

    @Test
    public void theAppStartsOnTheSplashWithItsButtons() throws Exception {
        Activity splash = splash();
        assertTrue(AppDriver.texts(splash).containsAll(List.of(tr(R.string.TR_REGISTRATE), tr(R.string.TR_INICIAR_SESION))));
        assertEquals(2, ((ViewPager) splash.findViewById(R.id.splash_viewpager)).getAdapter().getCount());
    }

    @Test
    public void aNewUserRegistersAndReachesTheDrawer() throws Exception {
        AppDriver.click(splash(), tr(R.string.TR_REGISTRATE));
        Activity register = AppDriver.follow();
        assertEquals(IdentificationActivity.class, register.getClass());
        type(register, R.id.register_input_nombre, "Eva");
        type(register, R.id.et_register_apellidos, "Sanz");
        type(register, R.id.et_register_dni, "12345678Z");
        type(register, R.id.register_input_telefono, "600123456");
        type(register, R.id.register_input_email, "eva@moviltik.test");
        type(register, R.id.register_input_contrasena, "secreta1");
        register.findViewById(R.id.register_button_aceptar).performClick();
        Activity approbation = AppDriver.follow();
        ShadowActivity.IntentForResult legal = Shadows.shadowOf(register).getNextStartedActivityForResult();
        assertEquals(LegalApprobationActivity.class, approbation.getClass());
        ((CheckBox) approbation.findViewById(R.id.legal_approbation_check_legal_info)).setChecked(true);
        approbation.findViewById(R.id.legal_approbation_button_accept).performClick();
        ShadowActivity done = Shadows.shadowOf(approbation);
        Shadows.shadowOf(register).receiveResult(legal.intent, done.getResultCode(), done.getResultIntent());
        Activity drawer = reachDrawer();
        assertTrue(LoginUtils.isUserLogged());
        assertTrue(((TextView) drawer.findViewById(R.id.drawer_text_user_name)).getText().toString().contains("Eva"));
    }

    @Test
    public void aKnownUserLogsInAndAWrongPasswordShowsTheServersMessage() throws Exception {
        Activity identification = login("demo@moviltik.test", "wrong");
        assertTrue(AppDriver.idleUntil(() -> AppDriver.dialogShows("Wrong e-mail or password")));
        assertFalse(LoginUtils.isUserLogged());
        AppDriver.clickInDialog(tr(R.string.TR_ACEPTAR));
        type(identification, R.id.login_input_contrasena, "demo1234");
        identification.findViewById(R.id.map_button_siguiente).performClick();
        reachDrawer();
        assertTrue(LoginUtils.isUserLogged());
    }

    @Test
    public void logOutReturnsToTheSplash() throws Exception {
        login("demo@moviltik.test", "demo1234");
        Activity drawer = reachDrawer();
        drawer.findViewById(R.id.drawer_button_log_out).performClick();
        AppDriver.clickInDialog(tr(R.string.TR_ACEPTAR));
        assertFalse(LoginUtils.isUserLogged());
        assertEquals(SplashActivity.class, AppDriver.follow().getClass());
        assertTrue(drawer.isFinishing());
        // in again with the same master data version: the vehicle types are still offered
        login("demo@moviltik.test", "demo1234");
        Activity again = reachDrawer();
        again.findViewById(R.id.drawer_button_vehicles).performClick();
        String newCar = tr(R.string.TR_NUEVO_COCHE).toUpperCase();
        assertTrue(AppDriver.idleUntil(() -> AppDriver.texts(again).contains(newCar)));
        AppDriver.click(again, newCar);
        assertTrue("the vehicle types", AppDriver.follow().findViewById(R.id.vehicle_form_area_vehicle_type).isShown());
    }
}

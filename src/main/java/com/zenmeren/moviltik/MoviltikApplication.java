package com.zenmeren.moviltik;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.location.LocationManager;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.webkit.WebView;

import androidx.multidex.MultiDex;

import com.zenmeren.commons.BaseApplication;
import com.zenmeren.commons.IApplicationContextListener;
import com.zenmeren.commons.settings.SettingsManager;
import com.zenmeren.commons.tracker.TrackerManager;
import com.zenmeren.commons.utils.LogUtils;
import com.zenmeren.commons.utils.StringUtils;
import com.zenmeren.mdf.ImageLoaderFileNameGenerator;
import com.zenmeren.mdf.MDFFileManager;
import com.zenmeren.moviltik.analytics.FirebaseAnalyticsTracker;
import com.zenmeren.moviltik.appDrawer.MoviltikDrawerActivity;
import com.zenmeren.moviltik.appSections.identification.IdentificationActivity;
import com.zenmeren.moviltik.appSections.splash.SplashActivity;
import com.zenmeren.moviltik.model.MoviltikDatabase;
import com.zenmeren.moviltik.model.UserTable;
import com.zenmeren.moviltik.settings.AppSettings;
import com.zenmeren.moviltik.utils.LoginUtils;
import com.zenmeren.moviltik.webservices.newAsTasks.timestamp.TaskGetTimestamp;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.firebase.messaging.FirebaseMessaging;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiscCache;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.parse.Parse;
import com.parse.ParseInstallation;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import java9.util.Optional;

/**
 * Controlador principal de la applicación. Mantiene el estado actual de la aplicación.
 */
public class MoviltikApplication extends BaseApplication implements IApplicationContextListener {

    public static final String LANGUAGE_ESPANOL = "es";
    public static final String LANGUAGE_VALENCIANO = "ca";
    public static final String LANGUAGE_GALLEGO = "gl";
    public static final String LANGUAGE_INGLES = "en";
    public static final String LANGUAGE_FRANCES = "fr";
    public static final String LANGUAGE_ITALIANO = "it";
    public static final String LANGUAGE_NEERLANDES= "nl";
    public static final String LANGUAGE_GERMAN = "de";

    /**
     * Path del fichero donde esta la base de datos
     */
    private static final String APP_DATABASE_FILE_PATH = "/database/moviltik.sqlite";

    /**
     * Controlador de la base de datos
     */
    private MoviltikDatabase mDatabase;

    /**
     * Traducciones de servidor.
     */
    private Map<String, String> mRemoteLanguageTables;

    /**
     * Diferenca entre el timestamp del servidor y el del sistema en milisegundos.
     */
    private static long sServerTimeDifference;

    /**
     * Fused Location Provider.
     */
    private FusedLocationProviderClient mFusedLocationProviderClient;

    /**
     * Numero de actividades activas en el momento actual
     */
    private int mNumActivities;

    /**
     * Retorna la fecha del sistema ajustada al servidor.
     *
     * @return tiempo en milisegundos.
     */
    public static long getServerTimeInMS() {
        // Offset plus elapsedRealtime, which counts from boot and does not move when the user
        // changes the wall clock. Example: the server sends 1,700,000,000,000 ms when elapsed is
        // 50,000, so the offset is 1,699,999,950,000. Ten seconds later this returns
        // 1,700,000,010,000.
        return sServerTimeDifference + SystemClock.elapsedRealtime();
    }

    /**
     * Ajuste la hora en milis.
     *
     * @param serverTimeInMilis tiempo en milisegundos.
     */
    public void setServerTime(Long serverTimeInMilis) {
        // A null argument throws NullPointerException when unboxed.
        sServerTimeDifference = serverTimeInMilis - SystemClock.elapsedRealtime();
    }

    /**
     * Instancia actual de la aplicación si se conoce con el tipo correcto.
     *
     * @return instancia de la aplicación.
     */
    public static MoviltikApplication getInstance() {
        return (MoviltikApplication) INSTANCE;
    }

    /**
     * Retorna la instancia actual de la aplicación
     *
     * @return instancia de la aplicación.
     */
    public static MoviltikApplication getCurrent() {
        return (MoviltikApplication) BaseApplication.getCurrent();
    }

    /**
     * Creación de la aplicación.
     */
    @SuppressLint("MissingPermission")
    @Override
    public void onCreate() {
        super.onCreate();
        initLocationFusedClient();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // From API 28 this must run before any WebView is created in the process. The flavor
            // name separates WebView data per flavor.
            WebView.setDataDirectorySuffix(BuildConfig.FLAVOR);
        }
        FacebookSdk.sdkInitialize(this.getApplicationContext());

        // App Events
        AppEventsLogger.activateApp(this);

        setCurrentApplication(this);
        LogUtils.LOG_ENABLED = true;
        LogUtils.LOG_TAG = getString(R.string.app_name);

        // The environment is written to the cache on every launch, overwriting any previous value.
        if(!StringUtils.isEmpty(BuildConfig.environment)){
            MoviltikApplicationCache.getInstance().saveString("BAS_KEY_CURRENT_ENVIRONMENT",BuildConfig.environment);
        }

        // Settings load first because the language and Parse steps read AppSettings.
        initAppSettings();
        initDatabase();
        initImageLoader();
        initLanguageAndTranslations();
        initParse();
        initAnalytics();
        initTime();
    }

    @Override
    public void init() {
        super.init();
        MoviltikApplicationCache.getInstance();
    }

    /**
     * Location Fused Client.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void initLocationFusedClient() {

        mFusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this);
        registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Aqui podemos averiguar si nos han cambiado los ajustes
            }
        }, new IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION));
    }

    /**
     * Configuración de parámetros de la aplicación.
     */
    private void initAppSettings() {
        try {
            // Failures are only printed, and AppSettings keeps whatever state it had.
            SettingsManager.getInstance().configureCacheWithFile(AppSettings.getInstance(), getAssets().open("settings/settings.xml"), true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Prepara la base de datos para usar.
     */
    private void initDatabase() {
        //Obtenemos la base de datos
        mDatabase = new MoviltikDatabase();
        // When the cached flag is false, any existing database file is deleted before opening, and
        // the flag is stored. Later launches keep the data. Deleting a missing file just returns
        // false.
        if (!this.isDatabaseCreated()) {
            File dbFile = this.getAppDatabaseFile();
            dbFile.delete();
            this.setIsDatabaseCreated(true);
        }
        try {
            // Errors are only printed, so mDatabase may stay unopened. Later calls still receive
            // this instance.
            mDatabase.openOrCreateWithPath(this.getAppDatabaseFile());
            mDatabase.setCulture("es");
            mDatabase.setThrowExceptionOnError(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Prepara las librerías necesarias para gestionar las imágenes.
     */
    private void initImageLoader() {
        try {
            //Configuramos la librería que va a descargar imágenes
            MDFFileManager.cacheType = MDFFileManager.MDFFileManagerCacheType.CONTEXT_CACHE_DIR;
            //Usamos FileNameGenerator para indicar como guardar las imágenes en el caché
            ImageLoaderFileNameGenerator fileNameGen = new ImageLoaderFileNameGenerator();
            // The same generator names files for both MDFFileManager and the disc cache, so both
            // resolve the same cached file names.
            File cacheLocation = MDFFileManager.getInstance().getCacheDir();
            MDFFileManager.getInstance().setFileNameGenerator(fileNameGen);
            UnlimitedDiscCache ucache = new UnlimitedDiscCache(cacheLocation, fileNameGen);

            //Configuramos la librería para mostrar imágenes
            ImageLoader.getInstance().init( new ImageLoaderConfiguration.Builder(this)
                    .memoryCache(new WeakMemoryCache())
                    .discCache(ucache)
                    .threadPoolSize(5)
                    .defaultDisplayImageOptions(new DisplayImageOptions.Builder()
                            .bitmapConfig(Bitmap.Config.RGB_565)
                            .cacheInMemory()
                            .cacheOnDisc()
                            .imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
                            .build())
                    .build());
        } catch (Exception e) {
            // On failure ImageLoader stays uninitialized and only a debug log is written.
            LogUtils.d( "Error initializing ImageLoader: " + e);
        }

    }

    /**
     * Configuración de los parámetros de idioma y traducciones.
     */
    private void initLanguageAndTranslations() {
        //Cargamos idioma acutal desde la aplicación y sino desde la lista de idiomas del telefono
        List<String> validLanguages = new ArrayList<>();
        validLanguages.add(LANGUAGE_ESPANOL);
        validLanguages.add(LANGUAGE_VALENCIANO);
        validLanguages.add(LANGUAGE_GALLEGO);
        validLanguages.add(LANGUAGE_INGLES);

        // Language for only Vilanova app
        if (AppSettings.isVilanovaApp()) {
            // The four extra languages are accepted only in the Vilanova build. Other builds fall
            // back to Spanish for them.
            validLanguages.add(LANGUAGE_GERMAN);
            validLanguages.add(LANGUAGE_FRANCES);
            validLanguages.add(LANGUAGE_ITALIANO);
            validLanguages.add(LANGUAGE_NEERLANDES);
        }

        // The filter runs after the fallback. A cached language outside the list gives Spanish,
        // not the device language. Example: cached "pt" with device "en" gives "es".
        String language = Optional.ofNullable(MoviltikApplicationCache.getInstance().getLanguage())
                                  .or(() -> Optional.ofNullable(getCurrentDeviceLanguage()))
                                  .filter(validLanguages::contains)
                                  .orElse(LANGUAGE_ESPANOL);
        setCurrentLanguage(language);

        //Cargamos las traducciones locales
        initTranslations();
        //Inicializamos vacío las traducciones remotas
        mRemoteLanguageTables = new HashMap<>();
    }

    /**
     * Configuración de parámetros para poder usar notificaciones push.
     */
    private void initParse(){
        Parse.Configuration parseConfiguration = new Parse.Configuration.Builder(this)
                .applicationId(AppSettings.getInstance().getCOMoviltikPushApplicationKey())
                .server(AppSettings.getInstance().getCOMoviltikPushUrlKey())
                .clientKey(AppSettings.getInstance().getCOMoviltikPushClientKey())
                .build();

        Parse.initialize(parseConfiguration);

        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(task -> {
                    if (!task.isSuccessful()) {
                        // A failed token fetch is only logged and is not retried during this run.
                        LogUtils.w("Fetch FCM registration token failed" + task.getException());
                        return;
                    }

                    // Get new FCM registration token
                    String token = task.getResult();
                    ParseInstallation parseInstallation = ParseInstallation.getCurrentInstallation();
                    // The installation is saved only when the token changed, which avoids a
                    // background save on every launch.
                    if (parseInstallation != null && !token.equals(parseInstallation.getDeviceToken())) {
                        ParseInstallation.getCurrentInstallation().setDeviceToken(token);
                        ParseInstallation.getCurrentInstallation().saveInBackground();
                    }
                });
    }

    /**
     * Configuración de herramientas de análisis.
     */
    private void initAnalytics(){
        try {
            // Unlike the other init steps, a missing analytics file is rethrown and stops
            // application creation.
            TrackerManager.getInstance().configureWithFile(getAssets().open("analytics/analytics.xml"));
            TrackerManager.getInstance().addTrackerProvider(new FirebaseAnalyticsTracker());
        } catch (IOException e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
    }

    /**
     * Configuración del tiempo actual.
     */
    private void initTime() {
        // Seeds the offset from the device clock so server time has an epoch value before the
        // server answers. The server timestamp is in seconds: 1,700,000,000 becomes
        // 1,700,000,000,000 ms. A failed request schedules another attempt a minute later, and this
        // repeats until a value arrives.
        setServerTime(System.currentTimeMillis());
        new TaskGetTimestamp().onSuccess(time -> Optional.ofNullable(time)
                .map(timestampInEpoch -> timestampInEpoch * 1000)
                .ifPresentOrElse(this::setServerTime, this::tryToRequestServerTimeAgainInOneMinute))
                .onFail(e -> tryToRequestServerTimeAgainInOneMinute())
                .execute();
    }

    /**
     * Null is ignored and the previous table is kept. The map is stored by reference, not copied.
     */
    public void setRemoteLanguageTables(Map<String, String> tableTranslations) {
        if (tableTranslations != null) {
            mRemoteLanguageTables = tableTranslations;
        }
    }

    // Lets Kotlin callers assign the remoteLanguageTables property.
    public Map<String, String> getRemoteLanguageTables() {
        return mRemoteLanguageTables;
    }

    /**
     * Vuelve a lanzar la obtención de la fecha del servidor dentro de un minuto.
     */
    private void tryToRequestServerTimeAgainInOneMinute() {
        // Handler() takes the Looper of the calling thread, so this must run on a thread that has
        // one.
        new Handler().postDelayed(this::initTime, TimeUnit.MINUTES.toMillis(1));
    }

    /**
     * Indica si la base de datos ya fue creada anteriormente
     *
     * @return true si la base de datos ya se creo antes
     */
    private boolean isDatabaseCreated() {
        return MoviltikApplicationCache.getInstance().isDatabaseCreated();
    }

    /**
     * Se indica a la aplicación que ya se ha creado la base de datos
     *
     * @param isDataBaseCreated si es o no
     */
    private void setIsDatabaseCreated(boolean isDataBaseCreated) {
        MoviltikApplicationCache.getInstance().setIsDatabaseCreated(isDataBaseCreated);
    }

    /**
     * Obtiene el archivo donde debe estar la base de datos de la aplicación.
     *
     * @return Archivo de la base de datos de la aplicación
     */
    private File getAppDatabaseFile() {
        // getExternalFilesDir returns null when shared storage is unavailable, so the internal
        // files dir is used. The result is <dir>/database/moviltik.sqlite.
        File databaseDir = getExternalFilesDir(null);
        if (databaseDir == null) {
            databaseDir = getFilesDir();
        }

        File dbFile = new File(databaseDir.getAbsoluteFile() + APP_DATABASE_FILE_PATH);
        LogUtils.d("Creando fichero para base de datos:" + dbFile.getAbsolutePath());
        return dbFile;
    }

    /**
     * Obtiene el controlador de la base de datos actual
     *
     * @return base de datos actual
     */
    public MoviltikDatabase getAppDatabase() {
        return mDatabase;
    }

    @Override
    public String getTranslatedResource(String resourceCode, String locale) {
        // Lookup order is the remote table, then local text for the locale, then Spanish. A local
        // result equal to resourceCode counts as missing. The Spanish lookup runs on every
        // non-remote call because orElse evaluates its argument. Optional.of throws if the local
        // lookup returns null.
        return mRemoteLanguageTables.containsKey(resourceCode)
                ? mRemoteLanguageTables.get(resourceCode)
                : Optional.of(super.getTranslatedResource(resourceCode, locale))
                        .filter(translated -> !translated.equals(resourceCode))
                        .orElse(super.getTranslatedResource(resourceCode, LANGUAGE_ESPANOL));
    }

    @Override
    public boolean isApplicationInForeground() {
        // Si hay alguna activity activa significa que la app está en foreground.
        return mNumActivities != 0;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex must be installed in attachBaseContext, before onCreate, so classes in
        // secondary dex files can be loaded.
        MultiDex.install(this);
    }

    public void onApplicationContextLoadFinished() { }

    @Override
    public void onApplicationContextLoadError() { }

    public void onApplicationContextSaveFinished() { }

    public void onApplicationContextSaveError() { }

    /**
     * Obtiene el Intent para saltar al inicio de la aplicación.
     *
     * @return intent con el inicio de la aplicación.
     */
    public Intent getIntentStartApp(){
        if (LoginUtils.isUserLogged()) {
            UserTable.getCurrent().findOneWithColumn(UserTable.getCurrent().columnOid, LoginUtils.getCurrentUserId());
            return new Intent(this, MoviltikDrawerActivity.class);
        } else {
            return new Intent(this, IdentificationActivity.class);
        }
    }

    @Override
    public String getApplicationVersion() {
        PackageManager packageManager = getPackageManager();
        String version = null;
        try {
            version = packageManager.getPackageInfo(this.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Returns null when the package cannot be found.
            return null;
        }
        return version;
    }

    public String getDeviceName() {
        return null;
    }

    public String getDeviceModel() {
        return Build.MODEL;
    }

    public String getDeviceVersion() {
        return Build.VERSION.CODENAME;
    }

    /**
     * Suma 1 al número de actividades activas.
     */
    public void incrementActiveActivities() {
        // Each increment must be paired with a decrement. Otherwise isApplicationInForeground
        // stays true or the count goes negative.
        mNumActivities++;
    }

    /**
     * Resta 1 al número de actividades activas.
     */
    public void decrementActiveActivities() {
        mNumActivities--;
    }

    /**
     * Obtiene el fused provider.
     *
     * @return fused provider.
     */
    public FusedLocationProviderClient getFusedLocationProviderClient() {
        return mFusedLocationProviderClient;
    }

    public Class getSessionMainActivityClass() {
        return SplashActivity.class;
    }

    /**
     * Retorna el id del fichero raw con las traducciones dependiendo del flavor.
     */
    @Override
    protected int getRawTranslationsId() {
        //NOTE: Si en el futuro hay mas apps habria que añadir mas condiciones al ternario.
        return AppSettings.isMoviltikApp() ? R.raw.translations_moviltik : R.raw.translations_vilanova;
    }
}

/*
 * Runs the start screen: a looping background video or a static image, a pager of welcome
 * messages, and the decision of where to send the user next. After onCreate, a security provider
 * install is requested, and either outcome continues to checkAndLaunchCorrectMenu. For a logged
 * user with a city, that path loads translations, version-checked masterdata, tickets and vehicles
 * in parallel and then opens the main screen; for an anonymous user it loads translations and app
 * info. The appConfigLoaded flag is set only after a load succeeds, and the login and register
 * buttons read it to skip reloading. Future stages may run off the UI thread, so dialog and pager
 * updates are posted back to it.
 */
package com.zenmeren.moviltik.appSections.splash;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.annotation.Nullable;
import androidx.core.util.Pair;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.commons.utils.DimensionUtils;
import com.zenmeren.commons.utils.LogUtils;
import com.zenmeren.commons.utils.NetworkUtils;
import com.zenmeren.moviltik.MoviltikApplication;
import com.zenmeren.moviltik.MoviltikApplicationCache;
import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.appSections.currentCity.CitySelectorFragment;
import com.zenmeren.moviltik.appSections.identification.dialogs.DialogFragmentCitySelector;
import com.zenmeren.moviltik.custom.CustomTypefaceSpan;
import com.zenmeren.moviltik.custom.baseActivities.MoviltikBaseActivity;
import com.zenmeren.moviltik.model.City;
import com.zenmeren.moviltik.model.CityTable;
import com.zenmeren.moviltik.model.MasterdataContents;
import com.zenmeren.moviltik.model.TranslationsTable;
import com.zenmeren.moviltik.model.TranslationsVersionsTable;
import com.zenmeren.moviltik.model.UserNotification;
import com.zenmeren.moviltik.model.UserNotificationTable;
import com.zenmeren.moviltik.model.WelcomeMessage;
import com.zenmeren.moviltik.notifications.MoviltikNotificationManager;
import com.zenmeren.moviltik.settings.AppSettings;
import com.zenmeren.moviltik.utils.DialogUtils;
import com.zenmeren.moviltik.utils.FontUtils;
import com.zenmeren.moviltik.utils.LambdaUtils;
import com.zenmeren.moviltik.utils.LoginUtils;
import com.zenmeren.moviltik.utils.MoviltikDatabaseUtils;
import com.zenmeren.moviltik.webservices.newAsTasks.masterdata.TaskGetAppInfo;
import com.zenmeren.moviltik.webservices.newAsTasks.masterdata.TaskGetMasterdata;
import com.zenmeren.moviltik.webservices.newAsTasks.masterdata.TaskGetMasterdataVersion;
import com.zenmeren.moviltik.webservices.newAsTasks.tickets.TaskGetUserTickets;
import com.zenmeren.moviltik.webservices.newAsTasks.translations.TaskGetTranslations;
import com.zenmeren.moviltik.webservices.newAsTasks.vehicles.TaskGetUserVehicles;
import com.google.android.gms.security.ProviderInstaller;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import java9.util.Objects;
import java9.util.Optional;
import java9.util.concurrent.CompletableFuture;

import javax.security.auth.login.LoginException;

public class SplashActivity extends MoviltikBaseActivity {

    private TextView mButtonRegister, mButtonLogIn;
    private ViewPager mViewPager;
    private VideoView mVideo;
    private ImageView mStatic;
    private SplashMessagesAdapter mViewPagerMessagesAdapter;
    private CirclePageIndicator mViewPagerIndicator;

    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, which is
     * the main thread, so posted work runs on the UI thread.
     */
    private Handler handler = new Handler();

    /**
     * Time in milliseconds of the last back press. It starts at 0, so the first press always falls
     * outside the 3 second window and shows the toast.
     */
    private long mLastTimePressedBack;
    /**
     * Set to true only by a load chain whose stages all succeeded. It stays false after a failure,
     * so the buttons start a fresh load.
     */
    private boolean appConfigLoaded = false;

    // region LifeCycle

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // The views must be looked up first, because the three init methods after this call all
        // use the fields filled here.
        initComponents();
        initButtons();
        initViewPager();
        initVideo();
        // Runs last, after the buttons and pager are ready, because a completed load writes into
        // the pager adapter and may start the next activity.
        launchMenu();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Playback is restarted on each resume because it is not restarted anywhere else after the
        // activity returns to the foreground.
        mVideo.start();
    }

    // endregion

    private void initVideo() {
        // The video only plays for the Moviltik-branded app when no user is logged in; every other
        // case shows the static image.
        if (AppSettings.isMoviltikApp() && !LoginUtils.isUserLogged()) {
            mVideo.setVisibility(View.VISIBLE);
            Uri videoUri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.splash_video);
            mVideo.setVideoURI(videoUri);
            mVideo.setOnPreparedListener(mp -> mp.setLooping(true));
            // If the video cannot play, it is swapped for the static image. Returning true marks
            // the error as handled, so VideoView shows no error dialog of its own.
            mVideo.setOnErrorListener((mp, what, extra) -> {
                mVideo.setVisibility(View.GONE);
                mStatic.setVisibility(View.VISIBLE);
                return true;
            });
            mVideo.start();
        } else {
            mStatic.setVisibility(View.VISIBLE);
        }
    }

    private void initButtons() {
        // If the config is already loaded, the main screen opens at once. Otherwise the whole
        // check runs again, and the callback is posted to the UI thread because it fires from a
        // future stage.
        mButtonLogIn.setOnClickListener(v -> {
            if (appConfigLoaded) {
                startNormalActivityWithLogin();
            } else {
                checkAndLaunchCorrectMenu(() -> runOnUiThread(this::startNormalActivityWithLogin));
            }
        });

        mButtonRegister.setOnClickListener(v -> {
            if (appConfigLoaded) {
                startNormalActivityWithRegister();
            } else if (!isNetworkAvailable()) {
                DialogUtils.showNoConnectionDialog(SplashActivity.this, (dialog, which) -> dialog.dismiss());
            } else {
                loadAndManageInitialData(() -> runOnUiThread(this::startNormalActivityWithRegister));
            }
        });
    }

    private void startNormalActivityWithRegister() {
        Intent i = MoviltikApplication.getInstance().getIntentStartApp();
        // Register passes 1 where the login path passes 0. The activity is not finished, so back
        // returns to this screen.
        i.putExtra("ARG_STARTING_FRAGMENT", (byte) 1);
        startActivity(i);
    }

    private void initViewPager() {
        mViewPagerMessagesAdapter = new SplashMessagesAdapter();
        mViewPager.setAdapter(mViewPagerMessagesAdapter);
        // The indicator reads its page count from the pager, so the adapter must be set first.
        mViewPagerIndicator.setViewPager(mViewPager);
    }

    private void initComponents() {
        mViewPagerIndicator = findViewById(R.id.splash_view_pager_indicator);
        mButtonRegister = findViewById(R.id.splash_button_registrate);
        mButtonLogIn = findViewById(R.id.splash_button_iniciar_sesion);
        mViewPager = findViewById(R.id.splash_viewpager);
        mStatic = findViewById(R.id.splash_static);
        mVideo = findViewById(R.id.splash_video);
    }


    private void launchMenu() {
        // Posting defers the provider install until after onCreate returns. Both listener outcomes
        // continue to the menu check, so a failed install only adds a warning dialog.
        handler.post(() ->
        {
            ProviderInstaller.installIfNeededAsync(SplashActivity.this, new ProviderInstaller.ProviderInstallListener() {
                @Override
                public void onProviderInstalled() {
                    checkAndLaunchCorrectMenu(null);
                }

                @Override
                public void onProviderInstallFailed(int errorCode, Intent intent) {
                    DialogUtils.showDialog(SplashActivity.this, I18nUtils.getTranslatedResource(R.string.TR_SERVICIOS_DE_UBICACION_DESHABILITADOS));
                    checkAndLaunchCorrectMenu(null);
                }
            });
        });
    }

    /**
     * afterLoadData is used only on the anonymous path, because the logged path opens the main
     * screen on its own.
     */
    private void checkAndLaunchCorrectMenu(@Nullable Runnable afterLoadData) {
        if (isUserLogged()) {
            launchMenuAsLoggedUser();
        } else {
            launchMenuAsAnonUser(afterLoadData);
        }
    }

    /**
     * No city counts as either a null id or -1. For example, 5L gives true, while -1L and null
     * both give false.
     */
    private boolean isThereAnyCitySelected() {
        return Optional.ofNullable(LoginUtils.getCurrentUserCityId())
                .map(Long::intValue)
                .map(c -> c != -1)
                .orElse(false);
    }

    private void launchMenuAsAnonUser(@Nullable Runnable afterLoadData) {
        if (isNetworkAvailable()) {
            loadAndManageInitialData(afterLoadData);
        } else {
            DialogUtils.showNoConnectionDialog(SplashActivity.this, (dialog, which) -> dialog.dismiss());
        }
    }

    /**
     * Without a city, the selector is shown and launchMenu runs again after a choice. With a city,
     * a failure in any stage skips every later thenRun and goes straight to onLoadFailed, so the
     * flag stays false and the main screen does not open.
     */
    private void launchMenuAsLoggedUser() {
        if (isThereAnyCitySelected()) {
            if (isNetworkAvailable()) {
                CompletableFuture.runAsync(this::showLoadingDialog)
                        .thenCompose(placeholder -> tryToLoadAndSaveAppConfigWithUserData())
                        .thenRun(() -> appConfigLoaded = true)
                        .thenRun(this::dismissLoadingDialog)
                        .thenRun(this::startNormalActivityWithLogin)
                        .exceptionally(this::onLoadFailed);
            } else {
                DialogUtils.showNoConnectionDialog(SplashActivity.this, (dialog, which) -> dialog.dismiss());
            }
        } else {
            showDialogCitySelector();
        }
    }

    /**
     * A failed load of the start takes the spinner down and shows the error; a later button
     * press loads again.
     */
    private Void onLoadFailed(Throwable throwable) {
        // CompletableFuture wraps a stage's exception in a CompletionException, so the cause is
        // unwrapped first. For example, an IOException thrown by a task is shown with its own
        // message. A non-Exception throwable is wrapped so showSimpleErrorMessage can accept it.
        Throwable cause = throwable.getCause() != null ? throwable.getCause() : throwable;
        LogUtils.d("Start load failed: " + cause);
        dismissLoadingDialog();
        runOnUiThread(() -> showSimpleErrorMessage(cause instanceof Exception ? (Exception) cause : new Exception(cause)));
        return null;
    }

    /**
     * Translations and partial masterdata load in parallel. The flag, dialog dismissal and
     * callback run only after both succeed. On failure the spinner is dismissed, the error is
     * shown and the flag stays false, so a later button press loads again.
     */
    private CompletableFuture<Void> loadAndManageInitialData(@Nullable Runnable callback) {
        showLoadingDialog();
        // A null callback is replaced with a log call so that thenRun always receives a runnable.
        callback = callback == null ? () -> Log.d("SplashActivity", "loadAndManageInitialData finished") : callback;
        // allOf completes only after both futures finish. If either one fails, the combined future
        // fails and the three thenRun steps are skipped.
        return CompletableFuture.allOf(
                tryToLoadAndSaveTranslations(),
                tryToLoadAndSavePartialMasterData()
        ).thenRun(() -> appConfigLoaded = true)
                .thenRun(this::dismissLoadingDialog)
                .thenRun(callback)
                .exceptionally(throwable -> {
                    throwable.printStackTrace();
                    return onLoadFailed(throwable);
                });
    }

    private CompletableFuture<Void> tryToLoadAndSavePartialMasterData() {
        // The fetched MasterdataContents is passed through LambdaUtils.combine to both the
        // database override and updateWelcomeMessages, which fills the pager.
        return new TaskGetAppInfo()
                .getAsFuture()
                .thenAccept(LambdaUtils.combine(
                        MoviltikDatabaseUtils::overrideAppInfo,
                        this::updateWelcomeMessages
                ));
    }

    private CompletableFuture<Void> tryToLoadAndSaveAppConfigWithUserData() {
        // The four fetches run in parallel. A failure in translations, masterdata or vehicles
        // fails the whole result. Ticket failures never do, because their own exceptionally
        // returns null.
        return CompletableFuture.allOf(
                tryToLoadAndSaveTranslations(),
                tryToLoadAndSaveMasterDataWithCheckVersion(),
                new TaskGetUserTickets().getAsFuture().thenAccept(MoviltikDatabaseUtils::overrideTickets).exceptionally(throwable -> {
                    // Only a LoginException cause logs the user out and drops the spinner. The
                    // chain still continues, and startNormalActivityWithLogin then keeps the
                    // splash open because the user is no longer logged in.
                    if (throwable.getCause() instanceof LoginException) {
                        LogUtils.d("Forcing user to log-out: " + throwable);
                        LoginUtils.logOut();
                        this.dismissLoadingDialog();
                    }
                    return null;
                }),
                new TaskGetUserVehicles()
                        .getAsFuture()
                        .thenAccept(MoviltikDatabaseUtils::overrideVehicles)
        );
    }

    /**
     * isMasterdataLatestVersion clears the force flag during the version check, before any
     * download starts. A forced refresh therefore applies to one check only, even if the download
     * that follows fails.
     */
    private CompletableFuture<Void> tryToLoadAndSaveMasterDataWithCheckVersion() {
        // A matching version completes at once with no download. Otherwise the full masterdata is
        // fetched and saved, and the version is stored only after the save.
        return new TaskGetMasterdataVersion()
                .getAsFuture()
                .thenCompose(s ->
                        isMasterdataLatestVersion(s)
                                ? CompletableFuture.completedStage(null)
                                : new TaskGetMasterdata()
                                .getAsFuture()
                                .thenAccept(MoviltikDatabaseUtils::overrideMasterdata)
                                .thenRun(() -> MoviltikApplicationCache.getInstance()
                                                       .setAppVersionLastSync(s)
                                )
                );
    }

    private CompletableFuture<Void> tryToLoadAndSaveTranslations() {
        // Translations for the current language are both set on the application and saved to the
        // table, and both happen only when the fetch succeeds.
        return new TaskGetTranslations()
                .getAsFuture()
                .thenAccept(LambdaUtils.combine(
                        MoviltikApplication.getCurrent()::setRemoteLanguageTables,
                        TranslationsTable::saveTranslationsTableForCurrentLanguage
                ));
    }

    private boolean isTranslationsLatestVersion(String translationsVersion) {
        return Objects.equals(translationsVersion, TranslationsVersionsTable.getCurrentLanguageVersion());
    }

    @Override
    public void showLoadingDialog() {
        // These overrides are called from future stages on background threads, so the base dialog
        // calls are posted to the UI thread.
        runOnUiThread(() -> super.showLoadingDialog());
    }

    @Override
    public void dismissLoadingDialog() {
        runOnUiThread(() -> super.dismissLoadingDialog());
    }

    private void showDialogCitySelector() {
        ArrayList<City> arrayCities = CityTable.getCurrent().findAll();
        // With exactly one city, it is chosen automatically and the whole start flow reruns,
        // including the provider install. With more cities, the flow reruns only on a RESULT_OK
        // from the dialog.
        if (arrayCities.size() == 1) {
            CitySelectorFragment.setCityChanged(true);
            LoginUtils.setUserCityId(arrayCities.get(0).getOid());
            launchMenu();
        } else {
            new DialogFragmentCitySelector(this)
                    .onResult(Activity.RESULT_OK, this::launchMenu)
                    .show();
        }
    }

    private void updateWelcomeMessages(MasterdataContents masterdata) {
        // Called from a future stage, so the adapter is touched only on the UI thread.
        runOnUiThread(() -> updateMessages(masterdata.getWelcomeMessages()));
    }

    private void updateMessages(List<WelcomeMessage> listWelcomeMessages) {
        // Messages are only appended here and the list is never cleared, so each successful
        // app-info load adds its messages again.
        for (WelcomeMessage welcomeMessage : listWelcomeMessages) {
            mViewPagerMessagesAdapter.addMessage(welcomeMessage.getTitle(), welcomeMessage.getMessage());
        }
        mViewPagerMessagesAdapter.notifyDataSetChanged();
    }

    private boolean isNetworkAvailable() {
        return NetworkUtils.isNetworkAvailable(this);
    }

    private boolean isUserLogged() {
        return LoginUtils.isUserLogged();
    }

    private void startNormalActivityWithLogin() {
        // A launch from a notification hands off to the notification manager instead of the main
        // screen. A missing notification row makes the call a silent no-op.
        if (wasSplashStartedFromNotification()) {
            startActivityFromNotification();
        } else {
            Intent i = MoviltikApplication.getInstance().getIntentStartApp();
            i.putExtra("ARG_STARTING_FRAGMENT", (byte) 0);
            startActivity(i);

            // Only a logged user finishes the splash. An anonymous user keeps it on the back
            // stack.
            if (LoginUtils.isUserLogged()) {
                finish();
            }
        }
    }

    private void startActivityFromNotification() {
        // The Long.MIN_VALUE default applies only when the extra is absent, and this is reached
        // only after hasExtra confirmed it is present.
        UserNotification notification = UserNotificationTable.getCurrent().findOneWithColumn(UserNotificationTable.getCurrent().columnOid, getIntent().getLongExtra("notification_id", Long.MIN_VALUE));
        if (notification == null) return;
        MoviltikNotificationManager.newInstance().manageNotification(this, notification, true);
    }

    private boolean wasSplashStartedFromNotification() {
        return getIntent().hasExtra("notification_id");
    }

    // Also clears the force flag
    private boolean isMasterdataLatestVersion(String serverVersionString) {
        // The result must be computed before the setter below runs. Example:
        // last sync "12", server "12", force off gives true; force on, or a server version of
        // "13", gives false.
        boolean result = !(MoviltikApplicationCache.getInstance().isForceMasterdataEnabled()) && MoviltikApplicationCache.getInstance().getAppVersionLastSync().equals(serverVersionString);
        // Clearing the flag after reading it means the next version check compares versions
        // normally unless force is enabled again.
        MoviltikApplicationCache.getInstance().setForceMasterdata(false);
        return result;
    }

    @Override
    public void showSimpleErrorMessage(Exception exception) {
        // The dialog button also dismisses the loading dialog in case it is still showing. A
        // LoginException additionally resets the stored user id to -1.
        DialogUtils.showDialogWithListenerSingleButton(this, getString(R.string.app_name), exception.getMessage(), (dialog, which) -> dismissLoadingDialog());
        if (exception instanceof LoginException) {
            LoginUtils.saveCurrentUserId(-1L, null);
        }
    }

    @Override
    public void onBackPressed() {
        // Two presses within 3 seconds close the screen. For example, a press at 10000 ms shows
        // the toast; a press at 12500 ms gives a difference of 2500, under 3000, and finishes; a
        // press at 13500 ms instead shows the toast again and restarts the window.
        if (System.currentTimeMillis() - mLastTimePressedBack < TimeUnit.SECONDS.toMillis(3)) {
            finish();
        } else {
            Toast.makeText(this, I18nUtils.getTranslatedResource(R.string.TR_PULSA_OTRA_VEZ_PARA_CERRAR_LA_APLICACION), Toast.LENGTH_LONG).show();
            mLastTimePressedBack = System.currentTimeMillis();
        }
    }

    // region Adapters

    private class SplashMessagesAdapter extends PagerAdapter {

        /**
         * Holds (title, message) pairs in display order. get(position) walks the linked list,
         * which is cheap for a handful of messages.
         */
        private List<Pair<String, String>> mListMessages;

        public SplashMessagesAdapter() {
            mListMessages = new LinkedList<>();
        }

        @Override
        public int getCount() {
            return mListMessages.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the TextView itself as the page key, so identity comparison
            // is enough.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            final String msgTitle = mListMessages.get(position).first,
                    msgMessage = mListMessages.get(position).second;
            TextView textView = new TextView(SplashActivity.this);
            textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            textView.setTextColor(Color.WHITE);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.textsize_28px));
            textView.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            textView.setPadding(DimensionUtils.getPixelsFromDPI(20), 0, DimensionUtils.getPixelsFromDPI(20), 0);
            Typeface regularTypeface = FontUtils.getInstance().getMontserratSemiBoldTypeface();
            Typeface lightTypeFace = FontUtils.getInstance().getMontserratRegularTypeface();
            // Title and message are joined by a newline. The title gets the semibold face at 1.5
            // times the size, and the second span covers the newline plus the message. For
            // example, title "Hi" and message "Go" give "Hi\nGo" of length 5, with spans 0 to 2
            // and 2 to 5.
            Spannable word = new SpannableString(msgTitle + "\n" + msgMessage);
            word.setSpan(new CustomTypefaceSpan("sans-serif", regularTypeface), 0, msgTitle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            word.setSpan(new CustomTypefaceSpan("sans-serif", lightTypeFace), msgTitle.length(), msgTitle.length() + msgMessage.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            word.setSpan(new RelativeSizeSpan(1.5f), 0, msgTitle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(word);
            textView.setScaleY(1f);
            container.addView(textView);
            return textView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((TextView) object);
        }

        public void addMessage(String title, String message) {
            // The adapter is not notified here, so callers must call notifyDataSetChanged after
            // adding, as updateMessages does.
            mListMessages.add(new Pair<>(title, message));
        }
    }

    // endregion

}

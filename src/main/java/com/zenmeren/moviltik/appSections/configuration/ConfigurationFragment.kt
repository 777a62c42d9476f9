/*
 * Drives a settings screen for notifications, a security PIN with fingerprint unlock, and the app
 * language, persisting each choice in MoviltikApplicationCache, LoginUtils or the translation
 * tables. onCreateView looks up the views first, then for each section loads saved state into the
 * widgets and only afterwards attaches listeners, so restoring state does not trigger saves or
 * dialogs. Picking a language runs TaskGetTranslations, whose success callbacks switch the
 * application language and store the downloaded tables, and whose post-execution callbacks resync
 * every language check and broadcast LANGUAGE_UPDATED. PIN changes go through confirmation
 * dialogs, and the fingerprint and per-event notification checks can only stay on while the PIN
 * switch or the notification switch is on.
 */
package com.zenmeren.moviltik.appSections.configuration

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.hardware.biometrics.BiometricManager
import android.hardware.fingerprint.FingerprintManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.TextView

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.zenmeren.commons.BaseApplication
import com.zenmeren.commons.i18n.I18nUtils
import com.zenmeren.commons.utils.LogUtils
import com.zenmeren.moviltik.MoviltikApplication
import com.zenmeren.moviltik.MoviltikApplicationCache
import com.zenmeren.moviltik.R
import com.zenmeren.moviltik.appSections.pin.ActivityPinInfo
import com.zenmeren.moviltik.appSections.pin.dialogs.DialogFragmentPinAuth
import com.zenmeren.moviltik.appSections.pin.dialogs.DialogFragmentPinChange
import com.zenmeren.moviltik.custom.baseActivities.DrawerFragment
import com.zenmeren.moviltik.custom.baseActivities.IFragmentController
import com.zenmeren.moviltik.custom.toolbars.ToolbarBell
import com.zenmeren.moviltik.custom.toolbars.ToolbarOptions
import com.zenmeren.moviltik.custom.toolbars.ToolbarTitle
import com.zenmeren.moviltik.custom.views.UsefulSwitchCompat
import com.zenmeren.moviltik.model.TranslationsTable
import com.zenmeren.moviltik.model.TranslationsVersionsTable
import com.zenmeren.moviltik.settings.AppSettings
import com.zenmeren.moviltik.utils.DialogUtils
import com.zenmeren.moviltik.utils.LoginUtils
import com.zenmeren.moviltik.utils.MoviltikDatabaseUtils
import com.zenmeren.moviltik.webservices.newAsTasks.masterdata.TaskGetAppInfo
import com.zenmeren.moviltik.webservices.newAsTasks.masterdata.TaskGetMasterdata
import com.zenmeren.moviltik.webservices.newAsTasks.translations.TaskGetTranslations

import java9.util.Optional

/**
 * View fields stay null until initComponents runs; the German, French, Italian and Dutch checks
 * stay null outside the Vilanova build, which is why every use is null-guarded.
 */
class ConfigurationFragment : DrawerFragment() {
    private var mSwitchNotifications: UsefulSwitchCompat? = null
    private var mSwitchPin: UsefulSwitchCompat? = null
    private var mCheckComplaint: CheckBox? = null
    private var mCheckParkEnd: CheckBox? = null
    private var mButtonForgot: TextView? = null
    private var mCheckTouchId: CheckBox? = null
    private var mCheckValenciano: AppCompatCheckBox? = null
    private var mCheckEspanol: AppCompatCheckBox? = null
    private var mCheckIngles: AppCompatCheckBox? = null
    private var mCheckGallego: AppCompatCheckBox? = null
    private var mCheckGerman: AppCompatCheckBox? = null
    private var mCheckFrances: AppCompatCheckBox? = null
    private var mCheckItaliano: AppCompatCheckBox? = null
    private var mCheckNeerlandes: AppCompatCheckBox? = null

    override fun getLayoutResource(): Int =
        R.layout.activity_configuration

    /**
     * The Moviltik build gets a title toolbar built from both the translated and the raw resource
     * string; any other build gets a bell toolbar with only the translated title.
     */
    override fun getToolbarOptions(): ToolbarOptions {
        return if (AppSettings.isMoviltikApp()) ToolbarTitle(
            I18nUtils.getTranslatedResource(R.string.TR_CONFIGURACION),
            BaseApplication.getCurrent().getString(R.string.TR_CONFIGURACION)
        ) else ToolbarBell(I18nUtils.getTranslatedResource(R.string.TR_CONFIGURACION))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // initComponents must run after this inflation and before every init step below, since
        // those steps read the view fields it assigns.
        val v = super.onCreateView(inflater, container, savedInstanceState)

        // Inicializar componentes
        initComponents()

        // inicializar notificaciones
        initDataNotifications()
        // Listeners are attached only after initDataNotifications has set the saved states, so
        // restoring those states does not re-save values or call disableNotifications.
        initButtonsNotifications()

        // inicializar pin
        initDataPin()
        // As with notifications, restoring the PIN switch before attaching its listener keeps it
        // from opening a PIN dialog when the screen opens.
        initButtonsPin()

        // inicializar idioma
        initLanguage()
        initLanguageCheckboxes()
        return v
    }

    /**
     * Each language check starts a translation download for its code; tapping a box also toggles
     * it natively, and updateAllLanguageChecks later puts the boxes back in line with the
     * application language.
     */
    private fun initLanguageCheckboxes() {
        if (mCheckValenciano != null) mCheckValenciano!!.setOnClickListener(View.OnClickListener { tryToCheckLanguage("ca") })
        if (mCheckGallego != null) mCheckGallego!!.setOnClickListener(View.OnClickListener { tryToCheckLanguage("gl") })
        if (mCheckEspanol != null) mCheckEspanol!!.setOnClickListener(View.OnClickListener { tryToCheckLanguage("es") })
        if (mCheckIngles != null) mCheckIngles!!.setOnClickListener(View.OnClickListener { tryToCheckLanguage("en") })
        if (mCheckGerman != null) mCheckGerman!!.setOnClickListener(View.OnClickListener { tryToCheckLanguage("de") })
        if (mCheckFrances != null) mCheckFrances!!.setOnClickListener(View.OnClickListener { tryToCheckLanguage("fr") })
        if (mCheckItaliano != null) mCheckItaliano!!.setOnClickListener(View.OnClickListener { tryToCheckLanguage("it") })
        if (mCheckNeerlandes != null) mCheckNeerlandes!!.setOnClickListener(View.OnClickListener { tryToCheckLanguage("nl") })
    }

    /**
     * The success callbacks set the language on the application and its cache before saving the
     * downloaded translations, then store the language map, version, app info and master data;
     * once the post-execution callbacks run, they close the loader, resync the checks and
     * broadcast the reload.
     */
    private fun tryToCheckLanguage(lang: String) {
        TaskGetTranslations(lang)
            .onPreExecution { showLoadingDialog() }
            .onSuccess(
                { translations -> MoviltikApplication.getCurrent().setCurrentLanguage(lang) },
                { translations -> MoviltikApplicationCache.getInstance().setLanguage(lang) },
                { translations -> TranslationsTable.saveTranslationsTableForCurrentLanguage(translations) },
                { languagesMap -> updateLanguagesMap(languagesMap) },
                { languagesMap -> updateLanguagesVersion(languagesMap) },
                { appInfo -> updateAppInfo(appInfo) },
                { masterData -> updateMasterData(masterData) })
            .onFail { error -> showSimpleErrorDialog(error) }
            .onPostExecution(
                { dismissLoadingDialog() },
                { updateAllLanguageChecks() },
                { reloadTranslations() }).execute()
    }

    /**
     * Runs its own TaskGetAppInfo with a separate loading dialog and, on success, replaces the
     * stored app info with that task's result.
     */
    private fun updateAppInfo(appInfo: Map<String, String?>) {
        TaskGetAppInfo()
            .onPreExecution { showLoadingDialog() }
            .onSuccess { appInfo -> MoviltikDatabaseUtils.overrideAppInfo(appInfo) }
            .onFail { error -> showSimpleErrorDialog(error) }
            .onPostExecution { dismissLoadingDialog() }
            .execute()
    }

    /**
     * Same pattern as updateAppInfo: a separate TaskGetMasterdata call whose result overwrites the
     * stored master data on success.
     */
    private fun updateMasterData(masterData: Map<String, String?>) {
        TaskGetMasterdata()
            .onPreExecution { showLoadingDialog() }
            .onSuccess { masterData -> MoviltikDatabaseUtils.overrideMasterdata(masterData) }
            .onFail { error -> showSimpleErrorDialog(error) }
            .onPostExecution { dismissLoadingDialog() }
            .execute()
    }

    /**
     * Only the LANGUAGES_VERSION entry is read; if the map lacks that key, null is passed to
     * saveCurrentLanguageVersion.
     */
    private fun updateLanguagesVersion(languageVersion: Map<String, String?>) {
        TranslationsVersionsTable.saveCurrentLanguageVersion(languageVersion["LANGUAGES_VERSION"])
    }

    /**
     * If the fragment is no longer attached, context is null and no broadcast is sent; otherwise
     * in-process receivers registered for LANGUAGE_UPDATED are notified.
     */
    private fun reloadTranslations() {
        Optional.ofNullable(context)
            .map { c: Context? -> LocalBroadcastManager.getInstance(requireContext()) }
            .ifPresent { broadcastManager: LocalBroadcastManager -> broadcastManager.sendBroadcast(Intent("LANGUAGE_UPDATED")) }
    }

    private fun updateLanguagesMap(languagesMap: Map<String, String?>) {
        MoviltikApplication.getCurrent().remoteLanguageTables = languagesMap
    }

    /**
     * Each check is compared against the application language, so at most one is left checked; for
     * example, with language "gl" only the Galician box stays checked and a missing view is
     * skipped by the safe call.
     */
    private fun updateAllLanguageChecks() {
        val currentLanguage = MoviltikApplication.getCurrent().language

        // Valenciano
        mCheckValenciano?.isChecked = "ca" == currentLanguage

        // Gallego
        mCheckGallego?.isChecked = "gl" == currentLanguage

        // Español
        mCheckEspanol?.isChecked = "es" == currentLanguage

        // Inglés
        mCheckIngles?.isChecked = "en" == currentLanguage

        // Aleman
        mCheckGerman?.isChecked = "de" == currentLanguage

        // Frances
        mCheckFrances?.isChecked = "fr" == currentLanguage

        // Italiano
        mCheckItaliano?.isChecked = "it" == currentLanguage

        // Neerlandes
        mCheckNeerlandes?.isChecked = "nl" == currentLanguage
    }

    private fun initLanguage() {
        updateAllLanguageChecks()
    }

    /**
     * After the switch is turned on, initButtonsPin runs again so the switch, fingerprint and
     * forgot-PIN listeners are set up once more.
     */
    private fun enablePin() {
        mSwitchPin?.silentlySetChecked(true)
        initButtonsPin()
    }

    /**
     * The switch is turned off before the fingerprint check is cleared, so when that check's
     * change listener fires it takes the "PIN off" early return instead of querying the biometric
     * services.
     */
    private fun disablePin() {
        mSwitchPin?.silentlySetChecked(false)

        // Clearing the saved PIN is what makes LoginUtils.isPinSetUP report the PIN as off when
        // the screen is next opened.
        LoginUtils.savePin(null)

        // Borramos el touch id
        MoviltikApplicationCache.getInstance().saveTouchIdEnabled(false)

        // Actualizamos la vista
        if (mCheckTouchId != null) mCheckTouchId!!.isChecked = false

        // El checkbox de la huella estará desactivado
        if (mCheckTouchId != null) mCheckTouchId!!.setOnClickListener(View.OnClickListener { v: View? -> })
    }

    /**
     * Configuración del PIN y de la huella.
     */
    private fun initButtonsPin() {
        // The listener receives the new state but reverts the switch at once; the switch only
        // moves when a dialog returns RESULT_OK and enablePin or disablePin sets it.
        if (mSwitchPin != null) {
            mSwitchPin!!.setOnCheckedChangeListener { b, isChecked ->

                //nos volvemos a posicionar donde estabamos
                mSwitchPin?.silentlySetChecked(!isChecked)

                // After the revert, a checked switch means the PIN was on and the user is turning
                // it off. For example, if the PIN is on and the user taps, isChecked is false, the
                // switch is put back to true, and the PIN auth dialog opens.
                if (mSwitchPin != null && mSwitchPin!!.isChecked) {
                    // Desactivando el PIN
                    DialogFragmentPinAuth(activity as Activity?)
                        .onResult(Activity.RESULT_OK) { disablePin() }
                        .show()
                } else {
                    // Activando el PIN
                    DialogFragmentPinChange(activity)
                        .onResult(Activity.RESULT_OK) { enablePin() }
                        .show()
                }
            }
        }
        // The fingerprint preference is saved only after the device checks pass; every failure
        // path shows a message and forces the box back to unchecked.
        if (mCheckTouchId != null) {
            mCheckTouchId!!.setOnCheckedChangeListener { compoundButton, active ->
                // Comprobamos primero si el pin está activo
                if (mSwitchPin != null && !mSwitchPin!!.isChecked) {
                    // Without an active PIN, the fingerprint option cannot be turned on.
                    compoundButton.isChecked = false
                    return@setOnCheckedChangeListener
                }
                // API 29 and later use BiometricManager.canAuthenticate, API 23 to 28 use
                // FingerprintManager, and older versions always reject the option.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    val biometricManager =
                        context?.getSystemService(Context.BIOMETRIC_SERVICE) as BiometricManager?
                    if (biometricManager != null) {
                        when (biometricManager.canAuthenticate()) {
                            // On success the current state of the box is stored, so unchecking it
                            // saves false.
                            BiometricManager.BIOMETRIC_SUCCESS -> MoviltikApplicationCache.getInstance()
                                .saveTouchIdEnabled(
                                    mCheckTouchId != null && mCheckTouchId!!.isChecked
                                )
                            // Biometric hardware is present but nothing is enrolled, so the user
                            // is told to enrol first.
                            BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED -> {
                                DialogUtils.showDialog(
                                    context,
                                    I18nUtils.getTranslatedResource(R.string.TR_PARA_USAR_ESTA_OPCION)
                                )
                                compoundButton.isChecked = false
                            }

                            // Missing and temporarily unavailable hardware are treated alike: the
                            // message shown is the same and the box is unchecked.
                            BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE,
                            BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE -> {
                                DialogUtils.showDialog(
                                    context,
                                    I18nUtils.getTranslatedResource(R.string.TR_TU_DISPOSITIVO_NO_DISPONE)
                                )
                                compoundButton.isChecked = false
                            }

                            else -> LogUtils.d("Unexpected option")
                        }
                    }
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    val fingerprintManager =
                        context?.getSystemService(Context.FINGERPRINT_SERVICE) as FingerprintManager?
                    if (fingerprintManager != null) {
                        // Hardware detection is checked before enrollment, so a device without a
                        // sensor gets the "no sensor" message rather than the enrolment one.
                        if (!fingerprintManager.isHardwareDetected) {
                            DialogUtils.showDialog(
                                context,
                                I18nUtils.getTranslatedResource(R.string.TR_TU_DISPOSITIVO_NO_DISPONE)
                            )
                            compoundButton.isChecked = false
                        } else if (!fingerprintManager.hasEnrolledFingerprints()) {
                            DialogUtils.showDialog(
                                context,
                                I18nUtils.getTranslatedResource(R.string.TR_PARA_USAR_ESTA_OPCION)
                            )
                            compoundButton.isChecked = false
                        } else {
                            MoviltikApplicationCache.getInstance().saveTouchIdEnabled(
                                mCheckTouchId != null && mCheckTouchId!!.isChecked
                            )
                        }
                    }
                } else {
                    // Below API 23 neither fingerprint API exists, so the option cannot be
                    // enabled.
                    DialogUtils.showDialog(
                        context,
                        I18nUtils.getTranslatedResource(R.string.TR_VERSIONES_ANTERIORES)
                    )
                    compoundButton.isChecked = false
                }
            }
        }
        if (mButtonForgot != null) {
            // Opens the PIN information screen and, when a context is available, casts it to
            // Activity to apply the slide-from-right transition.
            mButtonForgot!!.setOnClickListener {
                val pinInfo = Intent(context, ActivityPinInfo::class.java)
                startActivity(pinInfo)
                if (context != null) (context as Activity?)!!.overridePendingTransition(
                    R.anim.enter_from_right,
                    R.anim.exit_to_left
                )
            }
        }
    }

    /**
     * Loads only the saved states; the matching listeners are attached afterwards by
     * initButtonsPin.
     */
    private fun initDataPin() {
        val cache = MoviltikApplicationCache.getInstance()
        if (mSwitchPin != null) {
            mSwitchPin!!.isChecked = LoginUtils.isPinSetUP()
        }
        if (mCheckTouchId != null) {
            mCheckTouchId!!.isChecked = cache.isTouchIdEnabled()
        }
    }

    /**
     * Configuración de las notificaciones disponbiles en la app.
     */
    private fun initButtonsNotifications() {
        if (mSwitchNotifications != null) {
            // The master flag is saved before the sub-options are changed, and turning it off also
            // switches both sub-options off and saves them as false.
            mSwitchNotifications!!.setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener { compoundButton, isChecked ->
                MoviltikApplicationCache.getInstance().saveNotificationEnabled(isChecked)
                if (!isChecked) {
                    disableNotifications()
                } else {
                    enableNotifications()
                }
            })
        }
        // mSwitchNotifications is dereferenced with !! here, so this listener assumes the layout
        // supplied the master switch.
        if (mCheckParkEnd != null) mCheckParkEnd!!.setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener { compoundButton, isChecked ->

            // Sin las notificaciones activas no se puede marcar el check
            if (!mSwitchNotifications!!.isChecked) {
                compoundButton.isChecked = false
                return@OnCheckedChangeListener
            }
            // Reads the field rather than the isChecked argument; both refer to the same box at
            // this point.
            MoviltikApplicationCache.getInstance()
                .saveParkEndNotificationEnabled(mCheckParkEnd != null && mCheckParkEnd!!.isChecked)
        })
        if (mCheckComplaint != null) mCheckComplaint!!.setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener { compoundButton, isChecked ->
            // Sin las notificaciones activas no se puede marcar el check
            if (!mSwitchNotifications!!.isChecked) {
                compoundButton.isChecked = false
                return@OnCheckedChangeListener
            }
            MoviltikApplicationCache.getInstance()
                .saveComplaintNotificationEnabled(mCheckComplaint != null && mCheckComplaint!!.isChecked)
        })
    }

    /**
     * Re-attaches the listeners of the notification checks.
     */
    private fun enableNotifications() {
        // Calling initButtonsNotifications replaces all three change listeners, the master
        // switch's included.
        initButtonsNotifications()
    }

    /**
     * If notifications are disabled, everything else must behave like them.
     */
    private fun disableNotifications() {
        // Deshabilitar los checks
        if (mCheckParkEnd != null) mCheckParkEnd!!.isChecked = false
        // Unchecking fires the sub-option listeners, but the master switch is already off when
        // this runs, so they take their early return and save nothing.
        if (mCheckComplaint != null) mCheckComplaint!!.isChecked = false
        // The false values are saved explicitly because the listeners above returned before
        // saving.
        MoviltikApplicationCache.getInstance().saveParkEndNotificationEnabled(false)
        MoviltikApplicationCache.getInstance().saveComplaintNotificationEnabled(false)
        // Only click listeners are cleared here; the change listeners set in
        // initButtonsNotifications stay attached.
        if (mCheckParkEnd != null) mCheckParkEnd!!.setOnClickListener(null)
        if (mCheckComplaint != null) mCheckComplaint!!.setOnClickListener(null)
    }

    /**
     * Loads the saved notification flags into the widgets before initButtonsNotifications attaches
     * the listeners that would save them.
     */
    private fun initDataNotifications() {
        val cache = MoviltikApplicationCache.getInstance()
        if (mSwitchNotifications != null) {
            mSwitchNotifications!!.isChecked = cache.isNotificationsEnabled()
        }
        if (mCheckComplaint != null) {
            mCheckComplaint!!.isChecked = cache.isComplaintNotificationEnabled()
        }
        if (mCheckParkEnd != null) {
            mCheckParkEnd!!.isChecked = cache.isParkEndNotificationEnabled()
        }
    }

    /**
     * Inicializar todos los componentes de la vista.
     */
    private fun initComponents() {
        // Notificaciones
        mSwitchNotifications =
            findViewById(R.id.configuration_switch_notifications) as UsefulSwitchCompat?
        mCheckValenciano =
            findViewById(R.id.configuration_checkbox_valenciano) as AppCompatCheckBox?
        mCheckComplaint = findViewById(R.id.config_check_denuncias) as CheckBox?
        mCheckParkEnd =
            findViewById(R.id.config_check_finalizacion_de_estacionamiento) as CheckBox?
        mButtonForgot =
            findViewById(R.id.configuration_button_no_lo_recuerdas) as TextView?
        mCheckTouchId = findViewById(R.id.configuration_check_touch_id) as CheckBox?
        mCheckGallego =
            findViewById(R.id.configuration_checkbox_gallego) as AppCompatCheckBox?
        mCheckEspanol =
            findViewById(R.id.configuration_checkbox_espanol) as AppCompatCheckBox?
        mCheckIngles =
            findViewById(R.id.configuration_checkbox_ingles) as AppCompatCheckBox?
        mSwitchPin =
            findViewById(R.id.configuration_switch_security_pin) as UsefulSwitchCompat?
        if (AppSettings.isVilanovaApp()) {
            // The four extra languages appear only in the Vilanova build, where each check, its
            // label and its separator are made visible; in other builds these fields stay null.
            mCheckGerman =
                findViewById(R.id.configuration_checkbox_german) as AppCompatCheckBox?
            mCheckGerman?.visibility = View.VISIBLE
            findViewById(R.id.configuration_text_label_german).visibility =
                View.VISIBLE
            findViewById(R.id.configuration_separator_german).visibility =
                View.VISIBLE
            mCheckFrances =
                findViewById(R.id.configuration_checkbox_frances) as AppCompatCheckBox?
            mCheckFrances?.visibility = View.VISIBLE
            findViewById(R.id.configuration_text_label_frances).visibility =
                View.VISIBLE
            findViewById(R.id.configuration_separator_frances).visibility =
                View.VISIBLE
            mCheckItaliano =
                findViewById(R.id.configuration_checkbox_italiano) as AppCompatCheckBox?
            mCheckItaliano?.visibility = View.VISIBLE
            findViewById(R.id.configuration_text_label_italiano).visibility =
                View.VISIBLE
            findViewById(R.id.configuration_separator_italiano).visibility =
                View.VISIBLE
            mCheckNeerlandes =
                findViewById(R.id.configuration_checkbox_neerlandes) as AppCompatCheckBox?
            mCheckNeerlandes?.visibility = View.VISIBLE
            findViewById(R.id.configuration_text_label_neerlandes).visibility =
                View.VISIBLE
            findViewById(R.id.configuration_separator_neerlandes).visibility =
                View.VISIBLE
        }
    }

    /**
     * The factory sets the arguments and the controller on the new fragment before it is attached
     * to an activity.
     */
    companion object {
        @JvmStatic
        fun newInstance(fragmentController: IFragmentController?, args: Bundle?): DrawerFragment {
            val fragment = ConfigurationFragment()
            fragment.arguments = args
            fragment.setFragmentController(fragmentController)
            return fragment
        }
    }
}

/*
 * Fingerprint prompt on the FingerprintManager API. Each show starts authentication with a new
 * CancellationSignal and, when the keystore allows, a cipher; the callback turns a match into
 * RESULT_OK and a sensor error into RESULT_USE_PIN. Dismiss cancels the signal, and the error
 * callback that follows that cancel is told apart by isCanceled. Callers check isAvailable before
 * show, because show calls the manager directly.
 */
package com.zenmeren.moviltik.appSections.pin.dialogs;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.CancellationSignal;
import android.security.keystore.KeyProperties;
import android.view.LayoutInflater;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.commons.utils.LogUtils;
import com.zenmeren.moviltik.ApiModelHelper;
import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.databinding.DialogFragmentFingerprintBinding;

import java.security.KeyStore;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

/**
 * Asks for the fingerprint: a match reports RESULT_OK; "enter PIN" or a sensor error reports
 * RESULT_USE_PIN.
 */
@SuppressWarnings("deprecation")
public class DialogFragmentFingerprint extends BasePinDialog {

    /**
     * BUTTON_NEUTRAL (-3) differs from RESULT_OK (-1) and RESULT_CANCELED (0), so the three
     * callbacks never share a code.
     */
    public static final int RESULT_USE_PIN = DialogInterface.BUTTON_NEUTRAL;
    private static final String KEY_ALIAS = "moviltik_fingerprint";

    private final DialogFragmentFingerprintBinding mBinding;
    /**
     * Replaced on every show, because a signal that has been cancelled stays cancelled and a
     * second show needs a new one.
     */
    private CancellationSignal mCancellationSignal;

    public static boolean isAvailable(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
            return false;
        FingerprintManager manager = context.getSystemService(FingerprintManager.class);
        // False below API 23, without sensor hardware, or with no finger enrolled.
        return manager != null && manager.isHardwareDetected() && manager.hasEnrolledFingerprints();
    }

    public DialogFragmentFingerprint(Context context) {
        this(context, DialogFragmentFingerprintBinding.inflate(LayoutInflater.from(context)));
    }

    private DialogFragmentFingerprint(Context context, DialogFragmentFingerprintBinding binding) {
        super(context, binding.getRoot());
        mBinding = binding;
        binding.fingerprintTextEscanearHuella.setText(I18nUtils.getTranslatedResource(R.string.TR_ESCANEAR_HUELLA));
        binding.fingerprintTextSituaTuHuella.setText(I18nUtils.getTranslatedResource(R.string.TR_SITUA_TU_HUELLA));
        binding.fingerprintButtonIntroducirContrasena.setText(I18nUtils.getTranslatedResource(R.string.TR_INTRODUCIR_CONTRASENA));
        binding.fingerprintButtonIntroducirContrasena.setOnClickListener(v -> dismissWithCode(RESULT_USE_PIN));
    }

    @Override
    public void show() {
        super.show();
        mCancellationSignal = new CancellationSignal();
        // Passing a null handler makes the callbacks run on the main thread, where updating the
        // binding and dismissing the dialog are allowed.
        getContext().getSystemService(FingerprintManager.class)
                .authenticate(createCryptoObject(), mCancellationSignal, 0, new FingerprintManager.AuthenticationCallback() {
                    @Override
                    public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                        dismissWithCode(Activity.RESULT_OK);
                    }

                    @Override
                    public void onAuthenticationFailed() {
                        // A finger that does not match keeps the dialog open and the sensor
                        // listening; only the hint text changes.
                        mBinding.fingerprintTextSituaTuHuella.setText(I18nUtils.getTranslatedResource(R.string.TR_HUELLA_NO_RECONOCIDA));
                    }

                    @Override
                    public void onAuthenticationError(int errorCode, CharSequence errString) {
                        // Our own cancel on dismiss also ends here; only a sensor error falls back to the PIN.
                        if (!mCancellationSignal.isCanceled())
                            dismissWithCode(RESULT_USE_PIN);
                    }
                }, null);
    }

    @Override
    public void dismiss() {
        // Guarded for a dismiss before any show, when the signal is still null, and for a repeated
        // dismiss.
        if (mCancellationSignal != null && !mCancellationSignal.isCanceled())
            mCancellationSignal.cancel();
        super.dismiss();
    }

    /**
     * A cipher on a keystore key that needs the user's authentication; null when the keystore
     * can't give one, and the fingerprint is then asked without it.
     */
    private FingerprintManager.CryptoObject createCryptoObject() {
        try {
            // A key is generated under the same alias on every show.
            KeyGenerator generator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
            generator.init(ApiModelHelper.createKeyGenParameterSpecBuilder(KEY_ALIAS, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                    .setUserAuthenticationRequired(true)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                    .build());
            generator.generateKey();
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            // The Android keystore takes no stream or password; load(null) just readies it for
            // reading the key generated above.
            keyStore.load(null);
            Cipher cipher = Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES + "/" + KeyProperties.BLOCK_MODE_CBC + "/" + KeyProperties.ENCRYPTION_PADDING_PKCS7);
            // Any failure here, such as a key that cannot be used, ends in the catch below instead
            // of escaping show.
            cipher.init(Cipher.ENCRYPT_MODE, (SecretKey) keyStore.getKey(KEY_ALIAS, null));
            return ApiModelHelper.createCryptoObject(cipher);
        } catch (Exception e) {
            LogUtils.d("Fingerprint without crypto object: " + e);
            // With null, authenticate runs without a crypto object, so the fingerprint is still
            // checked.
            return null;
        }
    }
}

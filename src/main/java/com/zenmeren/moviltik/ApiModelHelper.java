/*
 * Static factories that build a notification channel, a fingerprint crypto object wrapping a given
 * cipher, and a keystore key-spec builder, each passing its arguments straight to the platform
 * constructor. The three empty checkApi methods hold only TargetApi annotations for Android O, P
 * and Q.
 */
package com.zenmeren.moviltik;

import android.annotation.TargetApi;
import android.app.NotificationChannel;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;

import androidx.annotation.NonNull;

import javax.crypto.Cipher;

public final class ApiModelHelper {

    public static NotificationChannel createNotificationChannel(String id, CharSequence name, int importance){
         return new NotificationChannel(id, name, importance);
    }

    public static FingerprintManager.CryptoObject createCryptoObject(Cipher cipher) {
         return new FingerprintManager.CryptoObject(cipher);
    }

    /**
     * The builder comes back unbuilt, so callers add key options and call build themselves.
     */
    public static KeyGenParameterSpec.Builder createKeyGenParameterSpecBuilder(@NonNull String keystoreAlias, int purpose) {
        return new KeyGenParameterSpec.Builder(
                keystoreAlias,
                purpose);
    }

    @TargetApi(Build.VERSION_CODES.O)
    public static void checkApi() {};

    @TargetApi(Build.VERSION_CODES.P)
    public static void checkApi1() {};

    @TargetApi(Build.VERSION_CODES.Q)
    public static void checkApi2() {};

}

/*
 * Builds AlertDialogs in the app's CustomAlertDialogStyle through one builder and shows them
 * through one guard that skips finishing activities. The public overloads only choose the title,
 * cancelability, button labels and listeners, then fall into builder() and show(). The accept and
 * cancel labels are looked up in I18nUtils at call time. The one-button message dialogs attach an
 * optional dismiss listener after showing, while the others pass click listeners to their buttons.
 */
package com.zenmeren.moviltik.utils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.zenmeren.moviltik.R;

/**
 * The app's message dialogs, with translated buttons. A null listener only closes the dialog.
 */
public class DialogUtils {

    /**
     * Used by the instance method only; the static overloads take their own context.
     */
    private final Context mContext;

    public DialogUtils(Context context) {
        mContext = context;
    }

    /**
     * Same as the static title-and-message overload, using the context given to the constructor.
     */
    public void showDialog(String title, String message) {
        showDialog(mContext, title, message);
    }

    public static void showDialog(Context context, String message) {
        showDialog(context, null, null, message);
    }

    public static void showDialog(Context context, DialogInterface.OnDismissListener onDismiss, String message) {
        showDialog(context, onDismiss, null, message);
    }

    public static void showDialog(Context context, String title, String message) {
        showDialog(context, null, title, message);
    }

    /**
     * The listener is set on the dialog after it is shown, so when show() returns null for a
     * finishing activity nothing is registered and onDismiss never runs. Because this dialog is
     * cancelable, the back key and touches outside also dismiss it and run the listener.
     */
    private static void showDialog(Context context, DialogInterface.OnDismissListener onDismiss, String title, String message) {
        AlertDialog dialog = show(builder(context, true, title, message)
                .setPositiveButton(I18nUtils.getTranslatedResource(R.string.TR_ACEPTAR), null));
        if (dialog != null && onDismiss != null) {
            dialog.setOnDismissListener(onDismiss);
        }
    }

    /**
     * The dialog's only button runs onDismiss too.
     */
    public static void showDefaultAppDialog(Context context, String message, DialogInterface.OnDismissListener onDismiss) {
        showDialog(context, onDismiss, message);
    }

    public static void showDialog(Context context, boolean cancelable, String title, String message,
                                  DialogInterface.OnClickListener onAccept) {
        show(builder(context, cancelable, title, message)
                .setPositiveButton(I18nUtils.getTranslatedResource(R.string.TR_ACEPTAR), onAccept));
    }

    /**
     * In this overload the first label and listener go to the positive button and the second to
     * the negative one. The overload below takes them in the opposite order, negative first.
     */
    public static void showDialog(Context context, boolean cancelable, String title, String message,
                                  String firstButton, DialogInterface.OnClickListener onFirst,
                                  String secondButton, DialogInterface.OnClickListener onSecond) {
        show(builder(context, cancelable, title, message)
                .setPositiveButton(firstButton, onFirst)
                .setNegativeButton(secondButton, onSecond));
    }

    /**
     * Always cancelable. Negative is passed first here, but the platform places buttons by role,
     * not by the order of the setter calls.
     */
    public static void showDialog(Context context, String title, String message,
                                  String negativeButton, DialogInterface.OnClickListener onNegative,
                                  String positiveButton, DialogInterface.OnClickListener onPositive) {
        show(builder(context, true, title, message)
                .setNegativeButton(negativeButton, onNegative)
                .setPositiveButton(positiveButton, onPositive));
    }

    /**
     * onCancel is null, so Cancel only closes the dialog.
     */
    public static void showDialogWithAceptCancelButton(Context context, String title, String message,
                                                       DialogInterface.OnClickListener onAccept) {
        showDialogWithAceptCancelButton(context, title, message, onAccept, null);
    }

    public static void showDialogWithAceptCancelButton(Context context, String title, String message,
                                                       DialogInterface.OnClickListener onAccept,
                                                       DialogInterface.OnClickListener onCancel) {
        // Cancel is the negative button and Accept the positive one.
        showDialog(context, title, message, I18nUtils.getTranslatedResource(R.string.TR_CANCELAR), onCancel,
                I18nUtils.getTranslatedResource(R.string.TR_ACEPTAR), onAccept);
    }

    public static void showDialogWithListener(Context context, String title, String message,
                                              DialogInterface.OnClickListener onAccept) {
        showDialog(context, true, title, message, onAccept);
    }

    /**
     * Cannot be cancelled: only its button closes it, running the listener.
     */
    public static void showDialogWithListenerSingleButton(Context context, String title, String message,
                                                          DialogInterface.OnClickListener onAccept) {
        showDialog(context, false, title, message, onAccept);
    }

    public static void showNoConnectionDialog(Context context, DialogInterface.OnClickListener onAccept) {
        // Not cancelable, so the user must press Accept, which runs onAccept. Both the title and
        // the message are translated texts.
        showDialog(context, false, I18nUtils.getTranslatedResource(R.string.TR_ERROR),
                I18nUtils.getTranslatedResource(R.string.TR_ESTA_APLICACION_REQUIERE_CONEXION_A_INTERENET_PARA_SU_CORRECTO_FUNCIONAMIENTO),
                onAccept);
    }

    private static AlertDialog.Builder builder(Context context, boolean cancelable, String title, String message) {
        // A null title gives a dialog without a title bar.
        return new AlertDialog.Builder(context, R.style.CustomAlertDialogStyle)
                .setCancelable(cancelable)
                .setTitle(title)
                .setMessage(message);
    }

    /**
     * Nothing is shown for an activity that is finishing.
     */
    private static AlertDialog show(AlertDialog.Builder builder) {
        Context context = builder.getContext();
        // Unwraps ContextWrapper layers, such as a ContextThemeWrapper, until an Activity is
        // found, so a themed wrapper of a finishing activity is still caught. A non-activity
        // context ends the loop at its innermost base and the dialog is shown anyway.
        while (context instanceof android.content.ContextWrapper && !(context instanceof Activity)) {
            context = ((android.content.ContextWrapper) context).getBaseContext();
        }
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return null;
        }
        // Returns the dialog that was created and shown, so callers can attach listeners to it.
        return builder.show();
    }
}

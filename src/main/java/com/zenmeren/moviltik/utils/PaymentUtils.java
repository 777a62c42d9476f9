/*
 * Routes payment flows to their web-view activities. Adding a card goes to
 * NewCreditCardWebViewActivity, and a WebServicePaymentException is either shown as a message or
 * opened as a verification page. The activity and fragment overloads do the same work, starting
 * the target for a result so the result returns to whichever one started it.
 */
package com.zenmeren.moviltik.utils;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.zenmeren.moviltik.appSections.payment.PaymentVerificationWebViewActivity;
import com.zenmeren.moviltik.appSections.profile.creditCard.NewCreditCardWebViewActivity;
import com.zenmeren.moviltik.custom.baseActivities.MoviltikBaseActivity;
import com.zenmeren.moviltik.custom.baseActivities.MoviltikBaseFragment;
import com.zenmeren.moviltik.webservices.newAsTasks.WebServicePaymentException;

/**
 * Starts the payment web views: the form that adds a card (request 330) and the verification a
 * payment asks for (SEE_OTHER with a url, request 200).
 */
public class PaymentUtils {

    public static void startAddCardActivity(Activity activity, boolean showNoCardDialog) {
        NewCreditCardWebViewActivity.startForResult(activity, showNoCardDialog);
    }

    public static void startAddCardActivity(Fragment fragment, boolean showNoCardDialog) {
        NewCreditCardWebViewActivity.startForResult(fragment, showNoCardDialog);
    }

    /**
     * Opens the verification page of the error's url; without a url only its message is shown.
     */
    public static void manageWebServicePaymentError(WebServicePaymentException e, MoviltikBaseActivity activity) {
        if (StringUtils.isEmpty(e.getUrl())) {
            // Only the message branch dismisses the loading dialog; the verification branch leaves
            // it as it is.
            activity.dismissLoadingDialog();
            DialogUtils.showDialog(activity, e.getMessage());
        } else {
            // The error's complete id travels with the url to the verification activity.
            PaymentVerificationWebViewActivity.Companion.startForResult(activity, e.getUrl(), e.getCompleteId());
        }
    }

    public static void manageWebServicePaymentError(WebServicePaymentException e, MoviltikBaseFragment fragment) {
        if (StringUtils.isEmpty(e.getUrl())) {
            fragment.dismissLoadingDialog();
            // Uses requireContext, so the fragment must still be attached.
            DialogUtils.showDialog(fragment.requireContext(), e.getMessage());
        } else {
            PaymentVerificationWebViewActivity.Companion.startForResult(fragment, e.getUrl(), e.getCompleteId());
        }
    }
}

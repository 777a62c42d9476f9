package com.zenmeren.moviltik.webservices.oldAsServices.user.update.payment;

/**
 * Listener to be implemented by those classes wishing to be notified every time
 * that any of their user's payment (credit card) information have been updated in
 * the server.
 */
public interface IUserPaymentUpdateListener {
    /**
     * Called when the user's payment information has been updated in the server.
     *
     * @param response The web service response with the result information.
     */
    void onPaymentUpdated(UserPaymentUpdateResponse response);
}

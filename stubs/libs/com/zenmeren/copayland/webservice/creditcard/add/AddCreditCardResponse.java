/*
 * Stand-in for the maker's com.zenmeren.copayland library (not available): written from its callers in
 * this app (MyProfileFragment, BillingFragment, the model's MoviltikCreditCard); only the members they use.
 */
package com.zenmeren.copayland.webservice.creditcard.add;

import com.zenmeren.copayland.model.CreditCard;

/** Result of adding a card: the card on success, the error message otherwise. */
public class AddCreditCardResponse {

    private final boolean mSuccess;
    private final CreditCard mCreditCard;
    private final String mErrorMessage;

    public AddCreditCardResponse(boolean success, CreditCard creditCard, String errorMessage) {
        mSuccess = success;
        mCreditCard = creditCard;
        mErrorMessage = errorMessage;
    }

    public boolean isSuccess() {
        return mSuccess;
    }

    public CreditCard getCreditCard() {
        return mCreditCard;
    }

    public String getErrorMessage() {
        return mErrorMessage;
    }
}

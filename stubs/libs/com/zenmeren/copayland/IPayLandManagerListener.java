/*
 * Stand-in for the maker's com.zenmeren.copayland library (not available): written from its callers in
 * this app (MyProfileFragment, BillingFragment, the model's MoviltikCreditCard); only the members they use.
 */
package com.zenmeren.copayland;

import com.zenmeren.copayland.webservice.creditcard.add.AddCreditCardResponse;
import com.zenmeren.copayland.webservice.creditcard.list.ListCreditCardResponse;
import com.zenmeren.copayland.webservice.payment.PaymentResponse;

/** Told the results of the Payland card and payment operations. */
public interface IPayLandManagerListener {

    void onPayLandUserCreditCardsRetrieved(ListCreditCardResponse response);

    void onPayLandUserCreditCardAdded(AddCreditCardResponse response);

    void onPayLandPaymentDone(PaymentResponse response);
}

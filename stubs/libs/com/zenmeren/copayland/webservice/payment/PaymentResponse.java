/*
 * Stand-in for the maker's com.zenmeren.copayland library (not available): written from its callers in
 * this app (MyProfileFragment, BillingFragment, the model's MoviltikCreditCard); only the members they use.
 */
package com.zenmeren.copayland.webservice.payment;

/** Result of a payment (the app reads none of it). */
public class PaymentResponse {
}

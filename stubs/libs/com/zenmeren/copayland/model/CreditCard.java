/*
 * Stand-in for the maker's com.zenmeren.copayland library (not available): written from its callers in
 * this app (MyProfileFragment, BillingFragment, the model's MoviltikCreditCard); only the members they use.
 */
package com.zenmeren.copayland.model;

/** A saved card: its masked number (PAN), holder and the gateway's hash (token) of it. */
public class CreditCard {

    private String mCardPan;
    private String mCardHolder;
    private String mCardHash;

    public String getCardPan() {
        return mCardPan;
    }

    public void setCardPan(String cardPan) {
        mCardPan = cardPan;
    }

    public String getCardHolder() {
        return mCardHolder;
    }

    public void setCardHolder(String cardHolder) {
        mCardHolder = cardHolder;
    }

    public String getCardHash() {
        return mCardHash;
    }

    public void setCardHash(String cardHash) {
        mCardHash = cardHash;
    }
}

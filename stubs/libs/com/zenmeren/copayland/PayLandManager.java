/*
 * Stand-in for the maker's com.zenmeren.copayland library (not available): written from its callers in
 * this app (MyProfileFragment, BillingFragment, the model's MoviltikCreditCard); only the members they use.
 */
package com.zenmeren.copayland;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The registry of the listeners told the Payland results. */
public class PayLandManager {

    private static final PayLandManager INSTANCE = new PayLandManager();

    private final List<IPayLandManagerListener> mListeners = new CopyOnWriteArrayList<>();

    public static PayLandManager getInstance() {
        return INSTANCE;
    }

    /** Adds listener once; adding it again changes nothing. */
    public void addPayLandListener(IPayLandManagerListener listener) {
        if (!mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void removePayLandListener(IPayLandManagerListener listener) {
        mListeners.remove(listener);
    }
}

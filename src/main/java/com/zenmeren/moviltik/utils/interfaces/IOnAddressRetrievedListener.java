/*
 * Callback that receives an address once it has been worked out.
 */
package com.zenmeren.moviltik.utils.interfaces;

public interface IOnAddressRetrievedListener {

    void onAddressCalculated(String address);
}

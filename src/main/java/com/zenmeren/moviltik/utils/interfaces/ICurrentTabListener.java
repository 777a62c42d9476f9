/*
 * Callback that is given the index of the newly shown tab.
 */
package com.zenmeren.moviltik.utils.interfaces;

public interface ICurrentTabListener {

    void onTabChanged(int tab);
}

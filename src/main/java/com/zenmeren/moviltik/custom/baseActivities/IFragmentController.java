/*
 * Contract between the drawer fragments and the activity that hosts them. DrawerFragment sends its
 * navigation and toolbar requests through it, and getActivity gives fragments access to the host.
 */
package com.zenmeren.moviltik.custom.baseActivities;

import android.app.Activity;
import android.os.Bundle;

/**
 * The host of the drawer fragments: it swaps the fragment shown and its toolbar.
 */
public interface IFragmentController {

    void replaceCurrentFragment(int fragmentId, Bundle arguments, boolean addToStack);

    /**
     * Shows an empty area in place of the current fragment.
     */
    void clearDrawing();

    /**
     * Applies again the toolbar options of the current fragment.
     */
    void reloadToolbar();

    Activity getActivity();
}

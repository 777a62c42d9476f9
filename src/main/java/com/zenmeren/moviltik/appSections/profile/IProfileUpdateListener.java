/*
 * Single-method callback that hands the saved User back to the screen listening for contact
 * changes.
 */
package com.zenmeren.moviltik.appSections.profile;

import com.zenmeren.moviltik.model.User;

/**
 * Told by ContactFragment when the server has saved the user's contact data.
 */
public interface IProfileUpdateListener {

    void profileUpdated(User user);
}

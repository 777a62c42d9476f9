package com.zenmeren.moviltik.webservices.oldAsServices.user.update.photo;

/**
 * Listener to be implemented by those classes wishing to be notified every time
 * that the user's icon has been updated in the server.
 */
public interface IIconUpdateListener {
    /**
     * Method to be called when the user's icon has been updated in the server.
     *
     * @param oResponse The web service response with the result information.
     */
    void onIconUpdated(UpdateUserIconResponse oResponse);
}

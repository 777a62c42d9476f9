/*
 * Posts the user's identification JSON, with no city id, to the endpoint named by
 * StaticResources.WS_NOTIFICATIONS_LIST, and builds a UserNotification from each element of the
 * array reply. The read flag is set separately from each element's read field, and the reply is
 * not marked for the cache.
 */
package com.zenmeren.moviltik.webservices.newAsTasks.notifications;

import com.zenmeren.moviltik.model.UserNotification;
import com.zenmeren.moviltik.settings.AppSettings;
import com.zenmeren.moviltik.utils.LoginUtils;
import com.zenmeren.moviltik.utils.StaticResources;
import com.zenmeren.moviltik.webservices.newAsTasks.JsonWebServiceTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.LinkedList;
import java.util.List;

/**
 * Fetches the current user's notifications, newest first as the server sends them. Each one comes
 * under the push payload keys plus "read".
 */
public class TaskGetUserNotifications extends JsonWebServiceTask<List<UserNotification>> {

    @Override
    protected JSONObject getRequest() throws JSONException {
        return LoginUtils.getIdentificationJsonCopy();
    }

    @Override
    protected List<UserNotification> parseResponse(Object responseObject) throws JSONException {
        // A non-array reply fails with ClassCastException; a non-object element throws
        // JSONException, so no partial list is returned.
        JSONArray responseJsonArray = (JSONArray) responseObject;
        List<UserNotification> notifications = new LinkedList<>();
        for (int i = 0; i < responseJsonArray.length(); i++) {
            JSONObject json = responseJsonArray.getJSONObject(i);
            UserNotification notification = new UserNotification(json);
            // optBoolean falls back to false when read is missing or not a boolean, and it also
            // accepts the strings true and false.
            notification.setRead(json.optBoolean("read", false));
            notifications.add(notification);
        }
        return notifications;
    }

    @Override
    protected String getUrl() {
        return AppSettings.getInstance().getCOMoviltikWebserviceBaseURL() + "/" + StaticResources.WS_NOTIFICATIONS_LIST;
    }

    @Override
    protected WebServiceTaskConfiguration getConfiguration() {
        WebServiceTaskConfiguration configuration = new WebServiceTaskConfiguration();
        configuration.setSaveResponseToCache(false);
        configuration.setInstantiateMode(0);
        return configuration;
    }
}

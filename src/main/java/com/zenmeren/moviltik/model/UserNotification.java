/*
 * Row of a user notification, built either empty or from a push payload or a listed entry.
 */
package com.zenmeren.moviltik.model;

import com.zenmeren.moviltik.utils.StaticResources;

import org.json.JSONObject;

import java.util.Date;

public class UserNotification extends BaseUserNotification {

	public UserNotification() {
		super();
	}

	/**
	 * A notification under the push payload keys (StaticResources.NOTIFICACIONES_*): id, t (title),
	 * alert (message), tp (type: txt, ups, upf), st (status), url, action; plus date (s) when listed.
	 */
	public UserNotification(JSONObject json) {
		super();
		// Without an id the oid stays unset, and code that reads it by value then gets null.
		if (!json.isNull(StaticResources.NOTIFICACIONES_ID))
			setOid(json.optLong(StaticResources.NOTIFICACIONES_ID));
		setTitle(json.optString(StaticResources.NOTIFICACIONES_TITLE));
		setMessage(json.optString(StaticResources.NOTIFICACIONES_MESSAGE));
		// A missing type defaults to the plain text type.
		setNotificationType(json.optString(StaticResources.NOTIFICACIONES_TYPE, StaticResources.NOTIFICACIONES_TYPE_TXT));
		setNotificationStatus(json.optString(StaticResources.NOTIFICACIONES_STATUS));
		setUrl(json.optString(StaticResources.NOTIFICACIONES_URL));
		setAction(json.optString(StaticResources.NOTIFICACIONES_ACTION));
		// The server date is in seconds and is multiplied to milliseconds. Without one, the moment
		// of parsing is used.
		setDate(json.isNull("date") ? new Date() : new Date(json.optLong("date") * 1000));
		// Every parsed notification starts unseen; only showing it sets the flag.
		setRead(false);
	}
}

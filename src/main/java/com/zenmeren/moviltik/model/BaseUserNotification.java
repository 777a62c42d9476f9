/*
 * Row object for user_notification, with no relationships. Type, status, title, message, URL and
 * action are Strings, and there is also a Date and a Boolean read flag. Every accessor hands the
 * matching column handle to the inherited get or set, so each declared Java type must agree with
 * the column factory in BaseUserNotificationTable.
 */
package com.zenmeren.moviltik.model;

import android.os.Parcelable;

import java.util.Date;

/**
 * Generated-style accessors of UserNotification over the columns of BaseUserNotificationTable.
 */
public abstract class BaseUserNotification extends BaseModelObject {

	public static final Parcelable.Creator<UserNotification> CREATOR = creator(UserNotification.class);

	private final BaseUserNotificationTable thisTable = (BaseUserNotificationTable) table;

	public BaseUserNotification() {
		super(UserNotificationTable.getCurrent());
	}

	/**
	 * Type and status are free text columns, and no set of allowed values is checked in this
	 * class.
	 */
	public String getNotificationType() { return get(thisTable.columnNotificationType); }
	public void setNotificationType(String notificationType) { set(thisTable.columnNotificationType, notificationType); }
	public String getTitle() { return get(thisTable.columnTitle); }
	public void setTitle(String title) { set(thisTable.columnTitle, title); }
	public String getMessage() { return get(thisTable.columnMessage); }
	public void setMessage(String message) { set(thisTable.columnMessage, message); }
	public String getNotificationStatus() { return get(thisTable.columnNotificationStatus); }
	public void setNotificationStatus(String notificationStatus) { set(thisTable.columnNotificationStatus, notificationStatus); }
	public String getUrl() { return get(thisTable.columnUrl); }
	public void setUrl(String url) { set(thisTable.columnUrl, url); }
	public String getAction() { return get(thisTable.columnAction); }
	public void setAction(String action) { set(thisTable.columnAction, action); }
	public Date getDate() { return get(thisTable.columnDate); }
	public void setDate(Date date) { set(thisTable.columnDate, date); }
	public Boolean getRead() { return get(thisTable.columnRead); }
	public void setRead(Boolean read) { set(thisTable.columnRead, read); }
}

/*
 * Declares the user_notification schema. initColumns adds the oid column, six text columns, a date
 * column and a boolean read flag, then the audit columns.
 */
package com.zenmeren.moviltik.model;

import com.zenmeren.mdf.DatabaseColumn;
/**
 * Generated-style schema of the table "user_notification" (object UserNotification): columns, then relationships.
 */
public abstract class BaseUserNotificationTable extends BaseModelTable<UserNotification> {

	public DatabaseColumn columnNotificationType, columnTitle, columnMessage, columnNotificationStatus, columnUrl, columnAction, columnDate, columnRead;

	public BaseUserNotificationTable() {
		super("UserNotification", "user_notification");
	}

	@Override
	public UserNotification createNewObject() {
		return new UserNotification();
	}

	@Override
	public void initColumns() {
		initOidColumn();
		columnNotificationType = textColumn("notification_type");
		columnTitle = textColumn("title");
		columnMessage = textColumn("message");
		columnNotificationStatus = textColumn("notification_status");
		columnUrl = textColumn("url");
		columnAction = textColumn("action");
		columnDate = dateColumn("date");
		columnRead = booleanColumn("read");
		initAuditColumns();
	}

	@Override
	public void initRelationships() {
	}
}

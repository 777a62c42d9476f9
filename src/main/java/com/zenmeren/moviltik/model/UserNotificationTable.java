/*
 * Gives static access to the last UserNotificationTable built; it stays null until one is
 * constructed.
 */
package com.zenmeren.moviltik.model;

public class UserNotificationTable extends BaseUserNotificationTable {

	private static UserNotificationTable CURRENT;

	public static UserNotificationTable getCurrent() {
		return CURRENT;
	}

	public UserNotificationTable() {
		super();
		CURRENT = this;
	}
}

/*
 * Accessors for a welcome message's title and body text, each bound to a text column of the
 * welcome_message table that was current at construction.
 */
package com.zenmeren.moviltik.model;

import android.os.Parcelable;

/**
 * Generated-style accessors of WelcomeMessage over the columns of BaseWelcomeMessageTable.
 */
public abstract class BaseWelcomeMessage extends BaseModelObject {

	public static final Parcelable.Creator<WelcomeMessage> CREATOR = creator(WelcomeMessage.class);

	/**
	 * A typed handle on the table passed to super, which gives the accessors columnTitle and
	 * columnMessage.
	 */
	private final BaseWelcomeMessageTable thisTable = (BaseWelcomeMessageTable) table;

	public BaseWelcomeMessage() {
		super(WelcomeMessageTable.getCurrent());
	}

	public String getTitle() { return get(thisTable.columnTitle); }
	public void setTitle(String title) { set(thisTable.columnTitle, title); }
	public String getMessage() { return get(thisTable.columnMessage); }
	public void setMessage(String message) { set(thisTable.columnMessage, message); }
}

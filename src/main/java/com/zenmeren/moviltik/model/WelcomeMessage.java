/*
 * Welcome message row adding only a public no-argument constructor.
 */
package com.zenmeren.moviltik.model;

public class WelcomeMessage extends BaseWelcomeMessage {

	public WelcomeMessage() {
		super();
	}
}

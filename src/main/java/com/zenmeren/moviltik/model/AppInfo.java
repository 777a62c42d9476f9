/*
 * Adds nothing to BaseAppInfo but a public no-argument constructor.
 */
package com.zenmeren.moviltik.model;

public class AppInfo extends BaseAppInfo {

	public AppInfo() {
		super();
	}
}

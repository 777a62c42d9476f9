/*
 * Typed access to the app-wide database instance that the base class tracks.
 */
package com.zenmeren.moviltik.model;

/**
 * The app's database; MoviltikApplication.initDatabase builds and opens it.
 */
public class MoviltikDatabase extends BaseMoviltikDatabase {

	public MoviltikDatabase() {
		super();
	}

	public static MoviltikDatabase getCurrent() {
		// Throws ClassCastException if the base holds an instance of another subclass.
		return (MoviltikDatabase) BaseMoviltikDatabase.getCurrent();
	}
}

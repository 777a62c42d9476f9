/*
 * Adds credential construction and empty-string defaults for a missing name or DNI to the stored
 * user.
 */
package com.zenmeren.moviltik.model;

import java9.util.Optional;

public class User extends BaseUser {
	public User() {
		super();
	}

	public User(final String email, final String password) {
		super();
		setEmail(email);
		setPassword(password);
	}

	@Override
	public String getName() {
		return Optional.ofNullable(super.getName()).orElseGet(String::new);
	}

	@Override
	public String getDni() {
		String result = super.getDni();

		// A single space is treated like a missing DNI.
		if (result == null || result.equals(" ")) {
			result = "";
		}

		return result;
	}
}

/*
 * Keeps a static handle to the user table and returns the logged-in user, cached in a static
 * field.
 */
package com.zenmeren.moviltik.model;

import com.zenmeren.moviltik.utils.LoginUtils;

import java9.util.Optional;

public class UserTable extends BaseUserTable {

	private static UserTable CURRENT;

	public static UserTable getCurrent() {
		return CURRENT;
	}

	public UserTable() {
		super();
		CURRENT = this;
	}

	private static User mCachedUser;

	public static User getCurrentUser() {
		// A negative current user id gives null. While a user is cached, that user is returned for
		// any non-negative id until clearCachedUser resets the cache.
		return Optional.of(LoginUtils.getCurrentUserId())
				.filter(id -> id >= 0)
				.map(currentUserId -> Optional.ofNullable(mCachedUser)
						.orElse(mCachedUser = getCurrent().findOneWithColumn(getCurrent().columnOid, currentUserId)))
				.orElse(null);
	}

	public static void clearCachedUser() {
		mCachedUser = null;
	}
}

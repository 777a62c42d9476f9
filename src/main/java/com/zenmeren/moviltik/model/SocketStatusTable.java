/*
 * Gives static access to the last SocketStatusTable built; it stays null until one is constructed.
 */
package com.zenmeren.moviltik.model;

public class SocketStatusTable extends BaseSocketStatusTable {

	private static SocketStatusTable CURRENT;

	public static SocketStatusTable getCurrent() {
		return CURRENT;
	}

	public SocketStatusTable() {
		super();
		CURRENT = this;
	}
}

/*
 * Declares the user schema. initColumns adds the oid column, twelve text columns and one boolean
 * column, then the audit columns, and there are no relationships.
 */
package com.zenmeren.moviltik.model;

import com.zenmeren.mdf.DatabaseColumn;
/**
 * Generated-style schema of the table "user" (object User): columns, then relationships.
 */
public abstract class BaseUserTable extends BaseModelTable<User> {

	public DatabaseColumn columnName, columnLastName, columnDni, columnEmail, columnPhone, columnIcon, columnPassword, columnUsername, columnCanPurchaseDiscounts, columnCityIdsPurchaseDiscounts, columnPaymentCardPan, columnPaymentCardHolder, columnPaymentCardHash;

	public BaseUserTable() {
		super("User", "user");
	}

	@Override
	public User createNewObject() {
		return new User();
	}

	@Override
	public void initColumns() {
		initOidColumn();
		columnName = textColumn("name");
		columnLastName = textColumn("last_name");
		columnDni = textColumn("dni");
		columnEmail = textColumn("email");
		columnPhone = textColumn("phone");
		columnIcon = textColumn("icon");
		columnPassword = textColumn("password");
		columnUsername = textColumn("username");
		columnCanPurchaseDiscounts = booleanColumn("can_purchase_discounts");
		// The city ids are held in one text column instead of a key column, so no relationship to
		// the City table is built for them.
		columnCityIdsPurchaseDiscounts = textColumn("city_ids_purchase_discounts");
		columnPaymentCardPan = textColumn("payment_card_pan");
		columnPaymentCardHolder = textColumn("payment_card_holder");
		columnPaymentCardHash = textColumn("payment_card_hash");
		initAuditColumns();
	}

	@Override
	public void initRelationships() {
	}
}

/*
 * Row object for the user table. It has one accessor pair per column of BaseUserTable and no
 * relationships, so every value goes straight through the inherited get and set. The column
 * handles come from the table passed to the superclass. Each accessor's Java type matches the
 * column factory in BaseUserTable.initColumns: String for the text columns and Boolean for
 * can_purchase_discounts.
 */
package com.zenmeren.moviltik.model;

import android.os.Parcelable;

/**
 * Generated-style accessors of User over the columns of BaseUserTable.
 */
public abstract class BaseUser extends BaseModelObject {

	public static final Parcelable.Creator<User> CREATOR = creator(User.class);

	/**
	 * Assigned after super() returns, when the inherited table field is already set. The cast ties
	 * this class to BaseUserTable and throws if UserTable.getCurrent() returns another table type.
	 */
	private final BaseUserTable thisTable = (BaseUserTable) table;

	public BaseUser() {
		super(UserTable.getCurrent());
	}

	public String getName() { return get(thisTable.columnName); }
	public void setName(String name) { set(thisTable.columnName, name); }
	public String getLastName() { return get(thisTable.columnLastName); }
	public void setLastName(String lastName) { set(thisTable.columnLastName, lastName); }
	public String getDni() { return get(thisTable.columnDni); }
	public void setDni(String dni) { set(thisTable.columnDni, dni); }
	public String getEmail() { return get(thisTable.columnEmail); }
	public void setEmail(String email) { set(thisTable.columnEmail, email); }
	public String getPhone() { return get(thisTable.columnPhone); }
	public void setPhone(String phone) { set(thisTable.columnPhone, phone); }
	public String getIcon() { return get(thisTable.columnIcon); }
	public void setIcon(String icon) { set(thisTable.columnIcon, icon); }
	public String getPassword() { return get(thisTable.columnPassword); }
	public void setPassword(String password) { set(thisTable.columnPassword, password); }
	public String getUsername() { return get(thisTable.columnUsername); }
	public void setUsername(String username) { set(thisTable.columnUsername, username); }
	public Boolean getCanPurchaseDiscounts() { return get(thisTable.columnCanPurchaseDiscounts); }
	public void setCanPurchaseDiscounts(Boolean canPurchaseDiscounts) { set(thisTable.columnCanPurchaseDiscounts, canPurchaseDiscounts); }
	/**
	 * The city ids for discount purchases are kept as one text value, not as a relationship, so no
	 * City objects are resolved from them.
	 */
	public String getCityIdsPurchaseDiscounts() { return get(thisTable.columnCityIdsPurchaseDiscounts); }
	public void setCityIdsPurchaseDiscounts(String cityIdsPurchaseDiscounts) { set(thisTable.columnCityIdsPurchaseDiscounts, cityIdsPurchaseDiscounts); }
	public String getPaymentCardPan() { return get(thisTable.columnPaymentCardPan); }
	public void setPaymentCardPan(String paymentCardPan) { set(thisTable.columnPaymentCardPan, paymentCardPan); }
	public String getPaymentCardHolder() { return get(thisTable.columnPaymentCardHolder); }
	public void setPaymentCardHolder(String paymentCardHolder) { set(thisTable.columnPaymentCardHolder, paymentCardHolder); }
	public String getPaymentCardHash() { return get(thisTable.columnPaymentCardHash); }
	public void setPaymentCardHash(String paymentCardHash) { set(thisTable.columnPaymentCardHash, paymentCardHash); }
}

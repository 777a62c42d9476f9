/*
 * Parses one saved card from its JSON object, keeping the id and default flag here and handing the
 * masked number, holder and hash to the CreditCard setters.
 */
package com.zenmeren.moviltik.model;

import com.zenmeren.copayland.model.CreditCard;

import org.json.JSONObject;

/**
 * A saved card of the user: {id, card_pan (masked), card_holder, card_hash, default}. Two cards
 * are equal when their ids are.
 */
public class MoviltikCreditCard extends CreditCard {

	private final long id;
	private final boolean isDefault;

	public MoviltikCreditCard(JSONObject json) {
		// A missing id becomes -1; since equality uses only the id, any two cards parsed without
		// one count as equal.
		id = json.optLong("id", -1);
		isDefault = json.optBoolean("default", false);
		setCardPan(json.optString("card_pan"));
		setCardHolder(json.optString("card_holder"));
		setCardHash(json.optString("card_hash"));
	}

	public long getId() {
		return id;
	}

	public boolean isDefault() {
		return isDefault;
	}

	@Override
	public boolean equals(Object other) {
		// Instances of subclasses also match, so a set keeps one entry per id.
		return other instanceof MoviltikCreditCard && ((MoviltikCreditCard) other).id == id;
	}

	@Override
	public int hashCode() {
		// Built from the same id as equals, so equal cards always hash alike.
		return Long.hashCode(id);
	}
}

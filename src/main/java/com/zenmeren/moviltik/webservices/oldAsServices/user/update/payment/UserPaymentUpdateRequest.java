package com.zenmeren.moviltik.webservices.oldAsServices.user.update.payment;

import com.zenmeren.moviltik.model.User;
import com.zenmeren.moviltik.utils.LoginUtils;
import com.zenmeren.moviltik.webservices.oldAsServices.BaseMoviltikRequest;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Web service request to send an user's payment (=credit card) information to the
 * moviltik WS in order to update its data.
 */
public class UserPaymentUpdateRequest extends BaseMoviltikRequest {
	/**
	 * Must be set through setUser before getJSONObject is called; with no user the first put
	 * throws a NullPointerException.
	 */
	private User mUser;

    /**
	 * @see com.zenmeren.moviltik.webservices.oldAsServices.BaseMoviltikRequest#getJSONObject()
	 */
	@Override
	public JSONObject getJSONObject() throws JSONException {
		JSONObject oJsonRequest= new JSONObject();

        oJsonRequest.put("payment_card_holder", mUser.getPaymentCardHolder());
        oJsonRequest.put("payment_card_pan", mUser.getPaymentCardPan());
        oJsonRequest.put("payment_card_hash", mUser.getPaymentCardHash());

		// The card fields go under the "user" key of the identification object, and that whole
		// object is what gets sent.
		JSONObject identification= LoginUtils.getIdentificationJsonCopy();
		identification.put("user", oJsonRequest);
		return identification;
	}

	public void setUser(User oUser) {
        this.mUser = oUser;
    }
}

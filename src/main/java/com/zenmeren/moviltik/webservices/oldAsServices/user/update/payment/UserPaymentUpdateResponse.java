package com.zenmeren.moviltik.webservices.oldAsServices.user.update.payment;

import com.zenmeren.moviltik.webservices.oldAsServices.BaseMoviltikResponse;

/**
 * Web service response for the {@link UserPaymentUpdateService}.
 */
public class UserPaymentUpdateResponse extends BaseMoviltikResponse {
	/**
	 * Constructor.
	 *
	 * @param oBaseResponse The base response to be augmented.
	 */
	public UserPaymentUpdateResponse(BaseMoviltikResponse oBaseResponse) {
		// Adds nothing to the base response; listeners read the result through the inherited
		// members.
		super(oBaseResponse);
	}
}

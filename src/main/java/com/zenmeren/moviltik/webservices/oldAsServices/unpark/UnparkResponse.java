/*
 * Wraps a base response as an unpark response, passing it to the parent constructor and adding
 * nothing.
 */
package com.zenmeren.moviltik.webservices.oldAsServices.unpark;

import com.zenmeren.moviltik.webservices.oldAsServices.BaseMoviltikResponse;

public class UnparkResponse extends BaseMoviltikResponse{
	public UnparkResponse(BaseMoviltikResponse originalResponse) {
		super(originalResponse);
	}
}

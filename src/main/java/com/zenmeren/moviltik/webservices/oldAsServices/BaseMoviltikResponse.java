/*
 * Plain holder of a service call's outcome. The copy constructor lets each typed response wrap a
 * base response and keep its flag, message and payload.
 */
package com.zenmeren.moviltik.webservices.oldAsServices;

/**
 * Result of an old-style service call: success flag, error text and the reply's payload. Each
 * service's response copies it and parses the payload.
 */
public class BaseMoviltikResponse {

	private boolean mSuccess;
	private String mErrorMessage;
	private Object mData;

	public BaseMoviltikResponse() {
	}

	/**
	 * Copies the three fields by reference, so the payload object is the same one the original
	 * holds.
	 */
	public BaseMoviltikResponse(BaseMoviltikResponse original) {
		mSuccess = original.isSuccess();
		mErrorMessage = original.getErrorMessage();
		mData = original.getData();
	}

	public boolean isSuccess() {
		return mSuccess;
	}

	public void setSuccess(boolean success) {
		mSuccess = success;
	}

	public String getErrorMessage() {
		return mErrorMessage;
	}

	public void setErrorMessage(String errorMessage) {
		mErrorMessage = errorMessage;
	}

	public Object getData() {
		return mData;
	}

	public void setData(Object data) {
		mData = data;
	}
}

/*
 * Checked exception that pairs a user-facing message with a server error type, which getErrorType
 * returns as passed to the constructor.
 */
package com.zenmeren.moviltik.webservices.newAsTasks;

/**
 * A business error answered by the server: its message is the text shown to the user and its type
 * the server's "errorType" ("" when absent).
 */
public class WebServiceException extends Exception {

    private final String mErrorType;

    public WebServiceException(String message, String errorType) {
        super(message);
        mErrorType = errorType;
    }

    public String getErrorType() {
        return mErrorType;
    }
}

package com.sysator.common.services.billing;

/**
 * Represents the result of an in-app billing operation. A result is a combination of response code and a message.
 */
public final class IabResult {
    /**
     * Creates a result from the response code of an operation and an optional message.
     *
     * @param responseCode
     *            the response code of the operation.
     * @param message
     *            message description of the result.
     */
    public IabResult(final int responseCode, final String message) {
        this.responseCode = responseCode;
        // A null, empty or whitespace-only message falls back to the description of the response
        // code alone.
        if ((message == null) || (message.trim().length() == 0)) {
            this.message = ResponseCodes.describe(responseCode);
        } else {
            // A caller message is kept, and the code's description is appended in parentheses
            // after it.
            this.message = message + " (response: " + ResponseCodes.describe(responseCode) + ")";
        }
    }

    public String message;
    public int responseCode;

    @Override
    public final String toString() {
        return "IabResult: " + this.message;
    }
}

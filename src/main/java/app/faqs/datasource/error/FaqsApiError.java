/*
 * An ApiError with an optional code and message whose getters substitute "-1" and "ERROR" for
 * null; it always reports itself as not retryable.
 */
package app.faqs.datasource.error;

import coredata.network.ApiError;

public final class FaqsApiError extends ApiError {
    public final String code;
    public final String message;

    public FaqsApiError(String code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String getCode() {
        String code = this.code;
        return code == null ? "-1" : code;
    }

    @Override
    public String getMessage() {
        String message = this.message;
        return message == null ? "ERROR" : message;
    }

    /** Bit 2 of {@code defaults} leaves the message unset; the code is always left unset. */
    public FaqsApiError(String code, String message, int defaults) {
        this.code = null;
        this.message = (defaults & 2) != 0 ? null : message;
    }

    public FaqsApiError() {
        // Flag 3 has bit 2 set, so both fields end up null and the getters return "-1" and
        // "ERROR".
        this(null, null, 3);
    }

    @Override
    public boolean isRetryable() {
        return false;
    }
}

/*
 * API error for one call, passing the method name and error source up to ApiError and keeping the
 * error message plus a numeric code and sub-code.
 */
package app.oauth;

import app.errors.ErrorSource;
import app.install.ApiError;

public final class HttpError extends ApiError {
    public final String errorMessage;
    public final int code;
    public final int subCode;

    public HttpError(String method, ErrorSource source, String errorMessage, int code, int subCode, String details) {
        super(method, source);
        this.errorMessage = errorMessage;
        this.code = code;
        this.subCode = subCode;
    }
}

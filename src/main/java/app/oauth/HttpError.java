package app.oauth;

import app.auth.errors.ErrorKind;
import app.install.ErrorInfo;

public final class HttpError extends ErrorInfo {
    public final String errorMessage;
    public final int code;
    public final int subCode;

    /**
     * The details argument is not stored. The code and subCode values are kept exactly as given,
     * without checks.
     */
    public HttpError(String method, ErrorKind source, String errorMessage, int code, int subCode, String details) {
        super(method, source);
        this.errorMessage = errorMessage;
        this.code = code;
        this.subCode = subCode;
    }
}

package app.oauth;

import app.auth.errors.ErrorKind;
import app.install.ErrorInfo;

public final class OAuthError extends ErrorInfo {
    public final String error;
    public final String errorDescription;

    /**
     * The errorType argument is not stored, and the method passed to the superclass is always
     * "oauth".
     */
    public OAuthError(ErrorKind source, String error, String errorType, String errorDescription) {
        super("oauth", source);
        this.error = error;
        this.errorDescription = errorDescription;
    }
}

/*
 * API error always reported under the method name oauth, keeping an error string and its
 * description.
 */
package app.oauth;

import app.errors.ErrorSource;
import app.install.ApiError;

public final class OAuthError extends ApiError {
    public final String error;
    public final String errorDescription;

    public OAuthError(ErrorSource source, String error, String errorType, String errorDescription) {
        super("oauth", source);
        this.error = error;
        this.errorDescription = errorDescription;
    }
}

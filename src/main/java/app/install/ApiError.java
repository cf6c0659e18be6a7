package app.install;

import app.errors.ErrorSource;

/**
 * An error as the sign-in screens handle it: the method or cause it came from, and how it is shown (kind).
 */
public class ApiError {
    public final String method;
    public final ErrorSource kind;

    public ApiError(String method, ErrorSource source) {
        this.method = method;
        this.kind = source;
    }
}

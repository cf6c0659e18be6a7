package app.install;

import app.auth.errors.ErrorKind;

/**
 * An error as the sign-in error actions take it: the failed method ("oauth", "unknown" or the API
 * method's name) and the kind of answer it asks for.
 */
public class ErrorInfo {
    public final String method;
    public final ErrorKind kind;

    public ErrorInfo(String method, ErrorKind kind) {
        this.method = method;
        this.kind = kind;
    }
}

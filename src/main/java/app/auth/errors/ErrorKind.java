package app.auth.errors;

/**
 * How a sign-in error is shown. The country picker dispatches on the ordinal: FULLSCREEN, then
 * NO_CONNECTION, ALERT and CUSTOM (both an alert), then SKIP.
 */
public enum ErrorKind {
    FULLSCREEN,
    NO_CONNECTION,
    ALERT,
    CUSTOM,
    SKIP
}

package app.errors;

/**
 * How a sign-in error is shown; the country picker picks its action by ordinal: FULLSCREEN the unknown-error alert
 * behind the input callback, NO_CONNECTION the no-internet screen, ALERT and CUSTOM the unknown-error alert, SKIP
 * nothing.
 */
public enum ErrorSource {
    FULLSCREEN,
    NO_CONNECTION,
    ALERT,
    CUSTOM,
    SKIP
}

package app.result;

/**
 * What an error action did: showed an alert, a fullscreen error, asked for input, or nothing.
 */
public enum ActionResult {
    ALERT,
    FULLSCREEN,
    INPUT,
    SKIP
}

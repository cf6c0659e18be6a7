package app.factories2

/**
 * Carries the alert text to the error reporter; it is reported, not thrown.
 */
class HeavyLottieAlertException(message: String) : Throwable(message)

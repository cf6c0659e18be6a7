package app.factories2

/**
 * Carries the alert text to x_2.b; it is reported, not thrown.
 */
class HeavyLottieAlertException(message: String) : Throwable(message)

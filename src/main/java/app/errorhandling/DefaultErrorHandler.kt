package app.errorhandling

import logging.Logger
import logging.Logger2

/**
 * Omicron's default logger (OmicronInitializer's config, and Omicron.getLogger before init):
 * every line goes to the app's log through [Logger.INSTANCE].
 */
class DefaultErrorHandler : Logger2 {
    override fun log(priority: Int, tag: String, message: String, throwable: Throwable?) {
        Logger.INSTANCE.log(priority, tag, message, throwable)
    }
}

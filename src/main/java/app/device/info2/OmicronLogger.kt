/*
 * Adapts the Logger2 interface to AppLogger. Each call sets the tag "OmicronLogger" and forwards
 * the message at the matching level. The tag argument passed in is not used.
 */
package app.device.info2

import configlogging.Logger2
import logging.AppLogger

class OmicronLogger() : Logger2 {
    override fun debug(tag: String, message: String) {
        AppLogger.setTag("OmicronLogger"); AppLogger.debug(message)
    }

    override fun debugWithThrowable(
      tag: String, message: String?, e: Throwable?
    ) {
        AppLogger.setTag("OmicronLogger");AppLogger.debug(message)
    }

    override fun verbose(tag: String, message: String) {
        AppLogger.setTag("OmicronLogger");AppLogger.verbose(message)
    }

    override fun warn(tag: String, message: String) {
        AppLogger.setTag("OmicronLogger"); AppLogger.warn(message)
    }

    /**
     * Предупреждение с исключением пишется как ошибка.
     */
    override fun warnWithThrowable(
      tag: String, message: String, e: Throwable?
    ) {
        // A null throwable drops back to a plain warn with the message only. With a non-null
        // throwable, the warning goes to errorWithCause so the cause is kept.
        if (e != null) {
            AppLogger.setTag("OmicronLogger");AppLogger.errorWithCause(e, message)
        } else {
            AppLogger.setTag("OmicronLogger");AppLogger.warn(message)
        }
    }
}

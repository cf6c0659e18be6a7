package app.coroutine

import io.reactivex.rxjava3.functions.Consumer
import logging.Logger

/** Logs the error a background load ends with. */
class ErrorConsumer : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        Logger.error(error)
    }
}

/*
 * Used at app startup: if the given context is a SinkProvider, its sink becomes Logger's sink, and
 * any exception is swallowed.
 */
package ru.ok.tracer.utils

import android.content.Context
import androidx.startup.Initializer
import tracer.SinkProvider

class LoggerInitializer: Initializer<Any> {

    override fun create(context: Context): Any {
        try {
            // Any other context type leaves Logger.sink unchanged.
            if (context is SinkProvider) {
                Logger.sink = context.sink
            }
        } catch (e: Exception) {
            // ignored
        }
        return Unit
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }
}

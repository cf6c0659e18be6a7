package ru.ok.tracer.utils

import android.util.Log
import sink.Sink

/** The tracer's own log: to the sink the app hands over at start, else to logcat. */
object Logger {

    private const val TAG = "Tracer"

    @Volatile
    var sink: Sink? = null

    fun w(message: String) {
        sink?.log(Log.WARN, TAG, message) ?: Log.w(TAG, message)
    }
}

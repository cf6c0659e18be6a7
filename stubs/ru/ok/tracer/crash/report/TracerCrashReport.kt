package ru.ok.tracer.crash.report

import java.util.concurrent.CopyOnWriteArrayList

/*
 * Stand-in for the Tracer SDK's crash-report entry point (the SDK is not served). Nothing is sent:
 * it keeps each reported throwable, in order, where a test can read it.
 */
object TracerCrashReport {

    private val reported = CopyOnWriteArrayList<Throwable>()

    /** The throwables reported so far, oldest first. */
    val reports: List<Throwable> get() = reported.toList()

    @JvmStatic
    fun report(throwable: Throwable) {
        reported += throwable
    }
}

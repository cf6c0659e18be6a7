package app.update.repository

import android.os.Process
import android.os.SystemClock
import logging.AppLogger

/** Reports how long the process took from its start to the end of the app's start steps. */
class UpdateRepository {

    fun reportStartup() {
        val startupMs = SystemClock.elapsedRealtime() - Process.getStartElapsedRealtime()
        AppLogger.tag("Startup")
        AppLogger.i("App started in $startupMs ms")
    }
}

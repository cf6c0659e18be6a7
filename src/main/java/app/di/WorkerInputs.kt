package app.di

import androidx.work.WorkerParameters

/**
 * Reads the inputs that a worker cannot run without.
 */
object WorkerInputs {
    /** The string input under [key]; a worker enqueued without it fails when it is built. */
    fun requireString(key: String, workerParams: WorkerParameters): String =
        requireNotNull(workerParams.inputData.getString(key)) { "Worker input '$key' is missing" }
}

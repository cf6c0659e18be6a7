package ru.ok.tracer.disk.usage

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import java.io.File

/*
 * Stand-in for the Tracer SDK's disk-usage worker (the SDK is not served). It measures the app's
 * own folders (files, cache, databases, shared preferences, no-backup) as the SDK's report does,
 * and keeps the latest measurement where a test can read it instead of uploading it.
 */
class DiskUsageWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

    override fun doWork(): Result {
        val dataDir = applicationContext.dataDir
        lastReport = listOf("files", "cache", "databases", "shared_prefs", "no_backup")
            .associateWith { sizeOf(File(dataDir, it)) }
        return Result.success()
    }

    private fun sizeOf(file: File): Long =
        if (file.isDirectory) file.listFiles().orEmpty().sumOf(::sizeOf) else file.length()

    companion object {
        /** Bytes per folder of the latest run, or null before any run. */
        @Volatile
        var lastReport: Map<String, Long>? = null
            private set
    }
}

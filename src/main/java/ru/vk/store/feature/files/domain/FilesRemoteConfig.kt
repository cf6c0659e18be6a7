package ru.vk.store.feature.files.domain

import app.installer.api.BaseRemoteConfig
import app.installer.api.InstallerApi

/**
 * Reads download tuning values from the installer remote config, each under a fixed key with a
 * fallback default. By default multithreaded download is off with three threads, and worker retry
 * is off with a limit of five.
 */
class FilesRemoteConfig(private val provider: InstallerApi) : BaseRemoteConfig() {

    suspend fun isDownloadFileThreadsEnabled(): Boolean {
        return provider.getBoolean("downloadFileThreadsEnabled", false, true)
    }

    suspend fun getDownloadFileThreadCount(): Int {
        return provider.getInt("downloadFileThreadCount", 3, true)
    }

    suspend fun getDownloadMinSegmentSize(): Long {
        // The default is 10 × 1024 × 1024 = 10,485,760 bytes, which is 10 MiB.
        return provider.getLong("downloadMinSegmentSize", 10L * 1024 * 1024, true)
    }

    suspend fun isFilesDataWorkerRetryAttemptEnabled(): Boolean {
        return provider.getBoolean("featureFilesDataWorkerRetryAttemptEnabled", false, true)
    }

    suspend fun getFilesDataWorkerRetryAttemptLimit(): Int {
        return provider.getInt("featureFilesDataWorkerRetryAttemptLimit", 5, true)
    }
}

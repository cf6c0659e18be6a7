/*
 * Deletes downloaded APK files whose last-modified time is older than an age limit, as a
 * WorkManager coroutine job gated by a remote flag. doWork reads the flags first, then walks the
 * files listed by ApkFilesManager and asks AppsInstallRepository to delete each outdated one by
 * package name. Any error other than cancellation becomes a failed kotlin Result, which is then
 * mapped to the worker's result.
 */
package ru.vk.store.feature.appsinstall.data.downloading

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import apkfiles.ApkFilesManager
import appsinstall.AppsInstallRepository
import flipper.FlipperFlags
import flipper.FlipperRepository
import java.util.concurrent.CancellationException
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import workers.WorkerDescriptor
import workers.toWorkerResult

class ClearOutdatedApksWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    private val apkFilesManager: ApkFilesManager,
    private val appsInstallRepository: AppsInstallRepository,
    private val flipperRepository: FlipperRepository,
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {
        val result: kotlin.Result<Unit> = try {
            // Old APKs are scanned only when isFlagEnabled reports CLEAR_OUTDATED_APKS as true.
            if (flipperRepository.isFlagEnabled(FlipperFlags.CLEAR_OUTDATED_APKS)) {
                // A second key switches the limit from one day (86,400,000 ms) to five minutes
                // (300,000 ms).
                val maxAgeMs = if (flipperRepository.isKeyEnabled(FlipperFlags.SHORT_OUTDATED_AGE_FOR_TEST)) {
                    SHORT_OUTDATED_AGE_MS
                } else {
                    DEFAULT_OUTDATED_AGE_MS
                }

                apkFilesManager.getApkFiles().forEach { apkFileInfo ->
                    val apkAgeMs = apkFileInfo.file.lastModified()
                    // Example: with the one-day limit, a file last modified at 1,000,000 ms is
                    // deleted once now passes 87,400,000 ms; equality keeps it.
                    if (apkAgeMs + maxAgeMs < System.currentTimeMillis()) {
                        appsInstallRepository.deleteInstalledApk(apkFileInfo.packageName)
                    }
                }
            }
            kotlin.Result.success(Unit)
        } catch (e: CancellationException) {
            // Cancellation is rethrown so a stopped job is not reported as a failure.
            throw e
        } catch (e: Throwable) {
            kotlin.Result.failure(e)
        }
        return result.toWorkerResult()
    }

    companion object {
        val DEFAULT_OUTDATED_AGE_MS = 1.toDuration(DurationUnit.DAYS).inWholeMilliseconds
        val SHORT_OUTDATED_AGE_MS = 5.toDuration(DurationUnit.MINUTES).inWholeMilliseconds
        val HALF_OUTDATED_AGE_MS = DEFAULT_OUTDATED_AGE_MS / 2
        val DESCRIPTOR = WorkerDescriptor(
            ClearOutdatedApksWorker::class,
            listOf("ru.vk.store.feature.appsinstall.data.ClearOutdatedApksWorker"),
        )
    }
}

/*
 * Starts preparing a store self-update: it records an analytics transaction and returns a
 * PrepareDownloading task at once, while a coroutine fetches download details and posts an action
 * to the install queue. With patches it sends a hash of the installed APK to get patch and APK
 * info; otherwise it asks only for the APK URL and size. IOException triggers retries with
 * backoff; any other failure becomes a ProcessDownloadError.
 */
package ru.vk.store.feature.rustore.update.impl.domain

import com.google.android.gms.internal.play_billing.y1_2
import kotlinx.coroutines.launch
import app.digest.FileHasher
import logging.AppLogger
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlin.math.pow
import kotlinx.coroutines.delay
import network.client.NetworkException
import ru.vk.store.feature.files.domain.ErrorType
import ru.vk.store.feature.rustore.update.api.domain.UpdateType
import rustore.update.process.UpdateAnalyticsReporter
import app.rustore.update.InstallRequestQueue
import app.rustore.update.RuStoreApkInfoRepository
import app.rustore.update.RuStoreApkRepository
import app.rustore.update.UuidFactory
import app.rustore.update3.AnalyticsData
import kotlinx.coroutines.CoroutineScope

internal class RuStoreUpdateProcess(
    private val ruStoreApkInfoRepository: RuStoreApkInfoRepository,
    private val updateRequestRepository: InstallRequestQueue,
    private val remoteConfig: RuStoreUpdateRemoteConfig,
    private val apkRepository: RuStoreApkRepository,
    private val apkSignatureProvider: FileHasher,
    private val ruStoreUpdateAnalyticsSender: UpdateAnalyticsReporter,
    private val uuidProvider: UuidFactory,
    billingClient: y1_2,
) {

    /**
     * The returned task does not wait for the launched coroutine; its result reaches the caller
     * only through InstallRequestQueue, and cancelling scope stops the fetch.
     */
    fun startPreparingDownload(targetVersion: Long, updateType: UpdateType, usePatch: Boolean, scope: CoroutineScope): RuStoreUpdateTask.PrepareDownloading {
        scope.launch {
            val action = if (usePatch) prepareApkDownload(targetVersion) else fetchDownloadUrl(targetVersion)
            updateRequestRepository.install(action)
        }

        // Each call gets a fresh random id, sent as transaction_id so events of one update attempt
        // can be grouped.
        val analyticsId = uuidProvider.randomUuid().toString()
        val analyticsData = AnalyticsData(analyticsId, updateType)

        ruStoreUpdateAnalyticsSender.analyticsSender.reportEventWithParams(
            "rustoreUpdate.prepareDownload",
            mapOf(
                "transaction_id" to analyticsData.analyticsId,
                "update_type" to ruStoreUpdateAnalyticsSender.updateTypeMapper.toTypeString(updateType),
                "new_rustore_version" to targetVersion.toString(),
            ),
        )

        return RuStoreUpdateTask.PrepareDownloading(targetVersion, analyticsData, usePatch)
    }

    /**
     * Fetches only the full APK URL and size. CancellationException is rethrown so cancellation
     * ends the coroutine instead of becoming a download error; any other failure, exhausted
     * retries included, maps to NETWORK for NetworkException and UNKNOWN otherwise.
     */
    private suspend fun fetchDownloadUrl(targetVersion: Long): UpdateAction = runCatching {
        val apkInfo = retryWithBackoff { ruStoreApkInfoRepository.get() }
        AppLogger.tag("RuStoreUpdateProcess").i("Url for update RuStore url = ${apkInfo.apkUrl}, version = $targetVersion, size = ${apkInfo.apkSizeInBytes}")
        UpdateAction.DeprecatedDownload(
            versionCode = targetVersion,
            url = apkInfo.apkUrl,
            size = apkInfo.apkSizeInBytes,
        )
    }.getOrElse { error ->
        if (error is CancellationException) throw error
        AppLogger.tag("RuStoreUpdateProcess").i("Prepare download failed with ${error.message}")
        UpdateAction.ProcessDownloadError(
            message = error.message,
            errorType = when (error) {
                is NetworkException -> ErrorType.NETWORK
                else -> ErrorType.UNKNOWN
            },
        )
    }

    private suspend fun prepareApkDownload(targetVersion: Long): UpdateAction = runCatching {
        val context = apkRepository.context
        // The path of the APK the app runs from is hashed by FileHasher to identify the installed
        // build in the update info request.
        val publicSourceDir = context.packageManager.getApplicationInfo(context.packageName, 0).publicSourceDir
        val currentApkSignature = apkSignatureProvider.resolve(publicSourceDir)
        val updateInfo = retryWithBackoff { ruStoreApkInfoRepository.getUpdateInfos(currentApkSignature) }
        val patchInfo = updateInfo.patchInfo
        val apkInfo = updateInfo.apkInfo
        // A patch is preferred when returned; downloadInfo only feeds the log line, and both infos
        // go into the Download action.
        val downloadInfo = patchInfo ?: apkInfo

        AppLogger.tag("RuStoreUpdateProcess").i("Download RuStore url = ${downloadInfo.url}, version = $targetVersion, size = ${downloadInfo.size}, usePatch = ${patchInfo != null}")
        UpdateAction.Download(
            versionCode = targetVersion,
            apkInfo = apkInfo,
            patchInfo = patchInfo
        )
    }.getOrElse { error ->
        if (error is CancellationException) throw error
        AppLogger.tag("RuStoreUpdateProcess").i("Prepare download failed with ${error.message}")
        UpdateAction.ProcessDownloadError(
            message = error.message,
            errorType = when (error) {
                is NetworkException -> ErrorType.NETWORK
                else -> ErrorType.UNKNOWN
            },
        )
    }

    /**
     * Retries only on IOException, waiting 2^n seconds after failed attempt n (1, 2, 4 up to 64,
     * about 127 seconds total), for at most 8 attempts; other exceptions propagate at once.
     */
    private tailrec suspend fun <T> retryWithBackoff(
        currentIteration: Int = 0,
        maxIterations: Int = 7, // ~2 min delay
        block: suspend () -> T,
    ): T {
        return try {
            block()
        } catch (e: IOException) {
            // With the default of 7, iteration 7 is the eighth attempt and its IOException is
            // rethrown.
            if (currentIteration >= maxIterations) {
                throw e
            }
            delay(
                2.0
                    .pow(currentIteration)
                    .toLong() * 1000
            )
            retryWithBackoff(currentIteration + 1, maxIterations, block)
        }
    }
}

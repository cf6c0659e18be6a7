/*
 * Builds an install request for a store app and puts it on the install request queue, returning
 * nothing. It first hashes the signatures of any installed copy of the app into fingerprints. It
 * then builds analytics parameters from the caller's map, a priority tag, an app-type tag and any
 * screen-point parameters. Finally it copies the app's metadata into InstallRequest.Enqueue.
 */
package ru.vk.store.feature.storeapp.install.impl.domain

import analytics.events.ScreenPoint
import app.storeapp.AppAvailability
import app.digest.FileHasher
import app.install.error.ApkSource
import app.install.error.InstallAppUseCase
import app.install3.ScreenAnalyticsParams
import app.install.data.InstallRequestQueue
import app.install.paths.InstalledApp
import app.install.paths.InstalledAppRepository
import ru.vk.store.feature.storeapp.api.domain.AppType
import ru.vk.store.feature.storeapp.api.domain.StoreApp
import ru.vk.store.feature.storeapp.install.api.domain.SignatureFingerprint

internal class EnqueueInstallUseCase(
    private val installRequestRepository: InstallRequestQueue,
    private val signatureRepository: InstalledAppRepository,
    private val featureFlags: FileHasher
) : InstallAppUseCase {

    @Suppress("UnusedDeclaration")
    override fun enqueue(
        app: StoreApp,
        installedApp: InstalledApp?,
        screenPointAnalytics: ScreenPoint?,
        analyticsParamsRequest: Map<String, String>?,
        apkSourceRequest: ApkSource
    ) {
        // A null installedApp or a null readProfiles result gives an empty list. runCatching wraps
        // only the hashing, so one failing signature discards every fingerprint and also yields an
        // empty list. A failure inside readProfiles itself is not caught here.
        val fingerprints = installedApp?.let { signatureRepository.readProfiles(it.packageName) }
            ?.runCatching {
                map { signatureBytes ->
                    SignatureFingerprint(featureFlags.sha256(signatureBytes))
                }
            }
            ?.getOrNull()
            ?: emptyList()

        // The caller's parameters go in first, so caller values under "install_priority" or
        // "app_type" are replaced by the values computed below. Screen-point parameters are
        // written after those two keys.
        val analyticsParams = buildMap<String, String> {
            analyticsParamsRequest?.let { putAll(it) }
            put(
                "install_priority",
                when (apkSourceRequest) {
                    is ApkSource.InstallAppMode -> "Normal"
                    is ApkSource.High -> "High"
                    is ApkSource.Low -> "Low"
                    is ApkSource.Custom -> "Custom"
                }
            )
            put(
                "app_type",
                when (app.appType) {
                    AppType.MAIN -> "app"
                    AppType.GAMES -> "game"
                }
            )

            screenPointAnalytics?.let {
                ScreenAnalyticsParams.putScreenPointParams(this, it)
            }
        }

        // If app.version is not AppAvailability.Released, versionCode is sent as -1.
        val request = InstallRequest.Enqueue(
            packageName = app.packageName,
            appId = app.appId,
            appName = app.name,
            appIconUrl = app.iconUrl,
            versionCode = (app.version as? AppAvailability.Released)?.versionCode ?: -1,
            installedAppFingerprints = fingerprints,
            extraEventParams = analyticsParams,
            priority = apkSourceRequest,
        )

        installRequestRepository.enqueue(request)
    }
}

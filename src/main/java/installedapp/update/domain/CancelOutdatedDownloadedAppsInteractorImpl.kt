/*
 * Cancels completed downloads that are no longer wanted and reports each decision to analytics.
 * process takes one snapshot of install states and keeps only DownloadCompleted entries. It
 * cancels a package in the given newer-app list when that list's version code exceeds the
 * downloaded one. It cancels a package missing from the list once its download finished more than
 * a day ago. Analytics events are sent while deciding, and the cancel callback runs afterwards for
 * every selected package.
 */
package installedapp.update.domain

import analytics.events.AnalyticsReporter
import app.calendar.AnalyticsProvider
import app.format.IsoTimeFormat
import installapi.CancelDownloadCallback
import app.install.error.InstallState
import app.install.error.InstallStateProvider
import app.update3.Processor
import kotlinx.coroutines.CoroutineScope
import kotlinx.datetime.LocalDateTime
import kotlinx.coroutines.flow.first
import kotlin.time.Duration.Companion.days
import kotlin.time.Duration.Companion.minutes
import updates.alnetix.NewerApp

/**
 * Cancels downloaded apks that are outdated or were kept for too long and reports these checks to analytics.
 */
class CancelOutdatedDownloadedAppsInteractorImpl(
    private val installStateRepository: InstallStateProvider,
    private val cancelAppDownloadUseCase: CancelDownloadCallback,
    segmentUtils: CoroutineScope,
    private val analyticsProvider: AnalyticsProvider,
) : Processor {

    companion object {
        /**
         * Downloads of apps without a newer version that finished longer ago than this (in milliseconds) are cancelled
         */
        private val removalStartDate: Long =
            1.days.inWholeMilliseconds

        private val inspectionPeriod: Long = 5.minutes.inWholeMilliseconds
    }

    override suspend fun process(
        packages: List<*>,
        platform: LocalDateTime,
    ) {
        // Processor's parameters: the newer apps and the check's local time.
        @Suppress("UNCHECKED_CAST") val init = packages as List<NewerApp>
        val localDateTime = platform
        val analytics: AnalyticsReporter = analyticsProvider.reporter

        // If several entries share a package name, associateBy keeps the last one.
        val appsById = init.associateBy { it.packageName }


        val removalStartPoint =
            removalStartDate
        // first() reads only the flow's current emission, so state changes during this call are
        // not seen.
        val states = installStateRepository.get().first()
        val downloadCompletedStates = states.mapNotNull { entry ->
            when (val value = entry.value) {
                is InstallState.DownloadCompleted -> {
                    entry.key to value
                }

                else -> null
            }
        }
        val toCancel = downloadCompletedStates.mapNotNull { (packageName, state) ->


            val newApp = appsById[packageName]
            val newer = newApp?.versionCode ?: Long.MAX_VALUE
            val finished = state.versionCode
            val finishedDate = state.completedDate

            val found = appsById[packageName] != null

            // Example: a download completed at epoch millisecond T counts as expired once the
            // current time exceeds T + 86,400,000.
            val expired = finishedDate.toEpochMilliseconds() + removalStartPoint < System.currentTimeMillis()
            // && binds tighter than ||, so a listed app with newer code 12 over downloaded 10 is
            // deleted, while an unlisted app is deleted only when expired; the Long.MAX_VALUE
            // fallback for newer never decides anything because it is read only when found.
            val shouldDelete =
                found && newer > finished || !found && expired

            // The validity-check event is sent only for listed packages, carrying the check's
            // local time in ISO date-time format and the keep-or-delete outcome.
            if (found) {
                val reportRawDate = localDateTime
                val reportDate = IsoTimeFormat.dateTime.formatter.value.format(reportRawDate)
                analytics.reportEvent(
                    "appUpdate.checkingApkValidity",
                    buildMap {
                        put("sheduled_time", reportDate)
                        put("app_finished_version", state.versionCode.toString())
                        put("app_id", packageName)
                        put("checking_apk_validity_result", if (shouldDelete) "delete" else "keep_saved")
                    }
                )
            }

            if (shouldDelete) {
                // Listed packages are reported as update deletions with reason auto_delete,
                // unlisted ones as install deletions with old_auto_delete.
                analytics.reportEvent(
                    if (found) {
                        "appUpdate.deleteApk"
                    } else {
                        "appInstall.deleteApk"
                    },
                    buildMap {
                        put(
                            "delete_reason",
                            if (!found) {
                                "old_auto_delete"
                            } else {
                                "auto_delete"
                            }
                        )

                        put("app_finished_version", state.versionCode.toString())
                        put("app_id", packageName)
                    }
                )

                packageName
            } else {
                null
            }
        }

        // Cancellation starts only after every package has been decided and reported; each call
        // passes null as its second argument plus the auto_cancel reason.
        for (it in toCancel) {
            val params = mapOf(
                "termination_reason" to "auto_cancel"
            )

            cancelAppDownloadUseCase(it, null, params)
        }
    }
}

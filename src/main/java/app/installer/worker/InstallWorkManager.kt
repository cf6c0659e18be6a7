/*
 * Schedules, cancels and queries install work through the instance returned by invoking the
 * injected ScheduleApplier, fetched anew on each call. Session install requests are packed into
 * input data and enqueued as unique work named "InstallWorker-" plus the install files directory
 * path, and lookups by name rebuild that same name. Both active-work queries treat running,
 * enqueued and blocked work as active. Status for a single work id is exposed as a flow that
 * WorkStateFlow maps to InstallState values.
 */
package app.installer.worker

import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkInfo
import androidx.work.WorkQuery
import androidx.work.workDataOf
import app.installer.model.InstallJob
import app.installer.model.InstallRequest2
import logging.AppLogger
import app.schedule.ScheduleApplier
import androidx.concurrent.futures.await
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import ru.vk.store.lib.installer.domain.InstallerRemoteConfig
import ru.vk.store.lib.installer.session.SessionInstallWorker
import java.util.UUID

internal class InstallWorkManager(
    private val workManager: ScheduleApplier,
    private val mapper: InstallStateMapper,
    private val remoteConfig: InstallerRemoteConfig
) {

    companion object {

        /**
         * Non-terminal WorkInfo states. Both active-work queries filter on this set, so adding or
         * removing a state changes what counts as an active install everywhere.
         */
        private val activeStates = setOf(
            WorkInfo.State.RUNNING,
            WorkInfo.State.ENQUEUED,
            WorkInfo.State.BLOCKED
        )
    }

    /**
     * Ids are work UUIDs in string form, the same form getActiveJobs returns. A malformed id such
     * as "abc" is logged, and the method returns without cancelling anything.
     */
    internal suspend fun cancelJob(id: String) {
        AppLogger.setTag("NewInstallFlow").debug("InstallWorkManager cancel job for id $id")

        val uuid = try {
            UUID.fromString(id)
        } catch (e: IllegalArgumentException) {
            AppLogger.setTag("NewInstallFlow").error(e)
            return
        }

        // Cancellation propagates; any other failure is logged and then rethrown.
        val result = try {
            Result.success(workManager().cancelWorkById(uuid).result.await())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }

        result.onFailure {
            AppLogger.setTag("NewInstallFlow").error(it, "InstallWorkManager cancel job failed for id $id")
        }
        // The value is read only for the completion log. On failure, this call rethrows the
        // exception that was caught above.
        val state = result.getOrThrow()
        AppLogger.setTag("NewInstallFlow").debug("InstallWorkManager cancel job completed for id $id: $state")
    }

    suspend fun enqueue(workName: String, request: OneTimeWorkRequest) {
        AppLogger.setTag("NewInstallFlow").debug("InstallWorkManager enqueue app install work for $workName")

        // REPLACE cancels any pending or running work with the same unique name before the new
        // request takes over, so repeating an install for one directory keeps only the latest
        // request.
        workManager().enqueueUniqueWork(
            "InstallWorker-$workName",
            ExistingWorkPolicy.REPLACE,
            request
        )
    }

    internal suspend fun enqueueSessionInstall(request: InstallRequest2.SessionInstallRequest) {
        // A missing session id is written as -1.
        val data = workDataOf(
            "APP_NAME_KEY" to request.appName,
            "DEEP_LINK_KEY" to request.deepLink,
            "installFilesDirectoryPath" to request.installFilesDirectoryPath,
            "installerType" to request.installerType.name,
            "packageName" to request.packageName,
            "SESSION_ID_KEY" to (request.sessionId ?: -1),
            "INSTALLING_VERSION_CODE_KEY" to request.versionCode,
            "SKIP_BASELINE_PROFILE_KEY" to request.skipBaselineProfile
        )
        // The install id becomes the work id, so getWorkStateFlow and cancelJob address this work
        // by it.
        val workRequest = OneTimeWorkRequestBuilder<SessionInstallWorker>()
            .setInputData(data)
            .setId(request.installId)
            .apply {
                // Expedited only when the remote flag is on; if expedited quota runs out, the
                // request runs as ordinary work.
                if (remoteConfig.isSessionNotifyEnabled())
                    setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
            }
            .build()

        // The directory path is the unique-name suffix, so getActiveSessionInstallWorkInfo must
        // receive that same path.
        enqueue(request.installFilesDirectoryPath, workRequest)
    }

    internal suspend fun getActiveSessionInstallWorkInfo(workName: String): WorkInfo? {
        val infos = workManager().getWorkInfosForUniqueWork("InstallWorker-$workName").await()

        // Finished entries under the name are skipped. Returns the first active entry, or null
        // when none is active.
        return infos.firstOrNull { activeStates.contains(it.state) }
    }

    internal suspend fun getActiveJobs(): List<InstallJob> {
        // Only work tagged INSTALLING_TAG matches, and enqueueSessionInstall adds no tag itself.
        val infos = (
            workManager().getWorkInfos(
                WorkQuery.Builder.fromTags(listOf("INSTALLING_TAG"))
                    .addStates(activeStates.toList())
                    .build()
            )
        ).await()

        // Each job keeps only the work UUID as a string, which cancelJob parses back.
        return infos.map { InstallJob(it.id.toString()) }
    }

    suspend fun getWorkStateFlow(workId: UUID): Flow<InstallState> {
        // Each collection of the returned flow collects this upstream and maps its items through
        // WorkStateFlow.
        val workInfoFlow = workManager().getWorkInfoByIdFlow(workId)

        return WorkStateFlow(
            upstream = workInfoFlow,
            mapper = mapper
        )
    }
}

/*
 * Cancels download and install jobs that no tracked install state still claims. pruneStaleJobs
 * fetches every job from the download repository and the installer, then collects the ids named by
 * states in progress. It passes both lists to cancelDownloadJobs and cancelInstallJobs, which
 * cancel each job whose id is missing from its active set. Downloads are pruned before install
 * jobs.
 */
package ru.vk.store.feature.storeapp.install.impl.domain

import app.download2.DownloadRepository
import app.download2.LoadJob
import app.installer.InstallerController
import app.installer.model.InstallJob
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import logging.Logger

internal class PruneInstallJobs(
    private val downloadJobRepository: DownloadRepository,
    private val installer: InstallerController,
) {

    /**
     * Map keys are ignored. With an empty map no job counts as active, so every download and install
     * job is cancelled.
     */
    suspend fun pruneStaleJobs(installStates: Map<String, InstallState>) {
        // coroutineScope returns only after its async child completes, so each Deferred is already
        // finished when assigned, and the two lists are fetched one after the other.
        val downloadJobs = coroutineScope { async { downloadJobRepository.getDownloads() } }
        val installJobs = coroutineScope { async { installer.getAllJobs() } }

        val activeDownloadJobs = LinkedHashSet<LoadJob>()
        val activeInstallJobs = mutableSetOf<InstallJob>()

        // Only Downloading marks a download job active, and only the two installing states mark an
        // install job active; every other state keeps no job alive. Example: states
        // Downloading(w1) and Success, with listed downloads w1 and w2, leave w1 running and
        // cancel w2.
        for ((_, state) in installStates) {
            when (state) {
                is InstallState.Downloading -> activeDownloadJobs.add(LoadJob(state.workId))
                is InstallState.InstallingWithPackageInstaller -> activeInstallJobs.add(InstallJob(state.installId))
                is InstallState.Installing -> activeInstallJobs.add(InstallJob(state.installId))
                is InstallState.WaitConfirmation,
                is InstallState.PendingInstall,
                is InstallState.Success,
                is InstallState.InstallError,
                is InstallState.PendingDownload,
                is InstallState.DownloadCompleted,
                is InstallState.DownloadError,
                is InstallState.Clearing,
                is InstallState.ConfirmationShown,
                is InstallState.DownloadStage.PrepareDownload,
                is InstallState.PendingResumeDownload,
                is InstallState.WaitingForConstraints,
                is InstallState.DownloadInterrupted,
                is InstallState.DownloadStage.ResumeDownload,
                is InstallState.PreApproveShown,
                is InstallState.PreApproveRequested,
                is InstallState.PreparePreApprove,
                is InstallState.PatchApplying,
                is InstallState.WaitUserPreApprove,
                is InstallState.WaitCompatibleInstallStarted,
                is InstallState.DownloadedFilesCheck,
                -> Unit
            }
        }

        cancelDownloadJobs(downloadJobs, activeDownloadJobs)
        cancelInstallJobs(installJobs, activeInstallJobs)
    }

    suspend fun cancelDownloadJobs(downloadJobs: Deferred<List<LoadJob>>, activeJobs: LinkedHashSet<LoadJob>) {
        for (downloadJob in downloadJobs.await()) {
            val jobId = downloadJob.id
            // The listed id is wrapped in a new LoadJob so membership is tested the same way the
            // active set was built.
            if (LoadJob(jobId) !in activeJobs) {
                Logger.tag("NewInstallFlow")
                Logger.info("PruneSystemJobUseCase cancel downloading job for id $jobId")
                downloadJobRepository.cancelDownload(jobId)
            }
        }
    }

    suspend fun cancelInstallJobs(
        installJobs: Deferred<List<InstallJob>>,
        activeJobs: Set<InstallJob>,
    ) {
        for (installJob in installJobs.await()) {
            val jobId = installJob.id
            // Any listed install job whose id was not named by an Installing or
            // InstallingWithPackageInstaller state is cancelled through the installer.
            if (InstallJob(jobId) !in activeJobs) {
                Logger.tag("NewInstallFlow")
                Logger.info("PruneSystemJobUseCase cancel install job for id $jobId")
                installer.cancelJob(jobId)
            }
        }
    }
}

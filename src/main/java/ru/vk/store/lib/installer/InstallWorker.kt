/*
 * Runs one app install as a WorkManager coroutine job: it reads the archive path, installer kind
 * and package name from the job's input data, then hands the archive to one of three injected
 * installers. The session route first opens a session and publishes its id with the package name
 * to the shared status repository, then installs into that session. Any throwable ends the job as
 * failed, with its message in the output data.
 */
package ru.vk.store.lib.installer

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import compatibleinstaller.CompatibleInstaller
import installmodel.InstallStatus
import installmodel.InstallerType
import installstatus.InstallStatusRepository
import m70.a_2
import samsunginstaller.SamsungInstaller
import sessioninstaller.SessionInstaller

class InstallWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    private val sessionInstaller: SessionInstaller,
    private val compatibleInstaller: CompatibleInstaller,
    private val samsungInstaller: SamsungInstaller,
    private val installStatusRepository: InstallStatusRepository
) : CoroutineWorker(appContext, workerParams) {

    /**
     * These values are read while the worker is being constructed, so a missing key throws before
     * doWork runs and outside its catch.
     */
    private val apksFilePath: String =
        workerParams.inputData.getString("apksFilePath")
            ?: error("path is required by installer")

    /**
     * valueOf throws for a string that matches no enum constant name.
     */
    private val installerType: InstallerType =
        workerParams.inputData
            .getString("installerType")
            ?.let { InstallerType.valueOf(it) }
            ?: error("no installer type!")

    private val packageName: String =
        workerParams.inputData.getString("packageName")
            ?: error("no package name!")

    override suspend fun doWork(): Result {
        val installerType = installerType
        val path = apksFilePath
        val packageName = packageName

        return try {
            a_2.q("NewInstallFlow")
            a_2.h("InstallWorker started, path = $path, installer = $installerType")

            when (installerType) {
                InstallerType.CompatibleInstaller -> compatibleInstaller.install(packageName, path)
                InstallerType.SessionInstaller -> {
                    val sessionId = sessionInstaller.createSession()
                    // The status goes out before install, so it has been published even if install
                    // then throws.
                    installStatusRepository.statuses.publish(InstallStatus.SessionCreated(sessionId, packageName))
                    sessionInstaller.install(sessionId, path, packageName)
                }

                InstallerType.SamsungInstaller -> {
                    samsungInstaller.install(packageName, path)
                }
            }
            Result.success()
        } catch (error: Throwable) {
            a_2.q("NewInstallFlow")
            a_2.f(error, "Install crash ${error.javaClass.simpleName}")
            // The message may be null, so the output key can hold null.
            Result.failure(
                workDataOf(
                    "errorMessage" to error.message
                )
            )
        }
    }
}

/*
 * Runs one package install as a WorkManager job. It reads the APK path, installer type and package
 * name from the input data, then hands off to the session, Samsung or compatible installer by that
 * type. Any throwable is logged and turned into a failure result that carries the error message.
 * Otherwise the job reports success, even when no path was given and nothing was installed.
 */
package ru.vk.store.feature.storeapp.install.impl.data.install

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import install.InstallEvents
import install.InstallerType
import installer.CompatibleInstaller
import installer.SessionInstaller
import installrequest.InstallRequestRepository
import logging.Logger2
import samsung.SamsungInstaller

internal class InstallWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    private val sessionInstaller: SessionInstaller,
    private val compatibleInstaller: CompatibleInstaller,
    private val samsungInstaller: SamsungInstaller,
    private val installRequestRepository: InstallRequestRepository,
) : CoroutineWorker(appContext, workerParams) {

    private val apksFilePath: String? = workerParams.inputData.getString("apksFilePath")
    /**
     * These are read at construction, so a missing or unknown installer type, or a missing package
     * name, throws before doWork runs and is not caught by its handler.
     */
    private val installerType = InstallerType.valueOf(workerParams.inputData.getString("installerType")
        ?: error("no installer type!")
    )
    private val packageName = workerParams.inputData.getString("packageName")
        ?: error("no package name!")

    @Suppress("TooGenericExceptionCaught")
    override suspend fun doWork(): Result {
        val apks = apksFilePath
        return try {
            Logger2.tag("NewInstallFlow")
            Logger2.info(" InstallWorker started! path = $apks, installer = $installerType")
            when (installerType) {
                InstallerType.Coressium -> {
                    if (apks != null) {
                        // Only the session path publishes its status to the install events, and it
                        // does so before passing the status and path to onResult.
                        val status = sessionInstaller.install()
                        installRequestRepository.installEvents.publish(InstallEvents.InstallResult(packageName, status))
                        sessionInstaller.onResult(status, apks)
                    }
                }
                InstallerType.Samsung -> apks?.let {
                    samsungInstaller.install(packageName = packageName, path = it)
                }
                InstallerType.Compatible -> apks?.let {
                    compatibleInstaller.install(path = it, packageName = packageName)
                }
            }
            Result.success()
        } catch (e: Throwable) {
            Logger2.tag("NewInstallFlow")
            Logger2.error(e, " Install crash ${e.javaClass.simpleName}")
            // The exception message may be null, so the output may hold no usable error text.
            val errorData = workDataOf("errorMessage" to e.message)
            Result.failure(errorData)
        }
    }
}

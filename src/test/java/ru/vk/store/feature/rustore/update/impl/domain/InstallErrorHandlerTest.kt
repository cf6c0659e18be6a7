/*
 * Drives one InstallErrorHandler through four install errors for the same Installing task at
 * version 7. For the first two errors, the handler returns the task unchanged and queues an
 * install with the next installer: SESSION, then COMPATIBLE. Errors from the compatible installer
 * end the task with InstallError. A CONFLICT keeps the APK file, while UNKNOWN deletes the whole
 * storage directory. The reporter records the flowTerminated value of each error event: false for
 * the two fallbacks and true for the two ends.
 */
package ru.vk.store.feature.rustore.update.impl.domain

import analytics.events.AnalyticsReporter
import android.app.Application
import app.installer.api.FakeInstallerApi
import app.rustore.update.InstallRequestQueue
import app.rustore.update.RuStoreApkRepository
import app.rustore.update.UpdateTypeMapper
import app.rustore.update3.AnalyticsData
import coroutines.CoroutineDispatchers
import java.io.File
import kotlinx.datetime.LocalDateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.vk.store.feature.rustore.update.api.domain.UpdateType
import ru.vk.store.lib.installer.model.InstallErrorType
import ru.vk.store.lib.installer.model.InstallerType
import rustore.update.process.UpdateAnalyticsConfig
import rustore.update.process.UpdateAnalyticsReporter

// A failed self-update install falls back from the Samsung installer to the session installer
// and from that to the compatible one; a conflict ends the update and keeps the downloaded APK, any
// other error ends it and removes the downloaded files.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InstallErrorHandlerTest {

    @Test
    fun installersFallBackInTurnAndOnlyNonConflictErrorsRemoveTheDownload() {
        val app = RuntimeEnvironment.getApplication()
        val apks = RuStoreApkRepository(app, CoroutineDispatchers(), RuStoreUpdateRemoteConfig(FakeInstallerApi()))
        val queue = InstallRequestQueue()
        // Collects the flowTerminated parameter of each error event, in order.
        val flowTerminated = mutableListOf<String?>()
        val analytics = object : AnalyticsReporter {
            override fun reportEvent(event: String, data: Map<String, String>) = Unit
            override fun reportEventWithParams(event: String, params: Map<String, String>) {
                if (event == "rustoreUpdate.error") flowTerminated += params["flowTerminated"]
            }
        }
        val handler = InstallErrorHandler(apks, queue, UpdateAnalyticsReporter(analytics, UpdateTypeMapper(), UpdateAnalyticsConfig()))
        val task = RuStoreUpdateTask.Installing(7, LocalDateTime(2026, 1, 1, 0, 0), AnalyticsData("tx", UpdateType.IN_APP_MANUAL))
        // An APK file at version 7's path, so the test can see whether an error deletes it.
        val apk = File(apks.getApkPath(7)).apply { parentFile!!.mkdirs(); writeText("apk") }

        assertEquals(task, handler.handleInstallError(task, InstallerType.SAMSUNG, InstallErrorType.UNKNOWN, null))
        // tryReceive returns at once; getOrNull gives null if nothing was queued.
        assertEquals(UpdateAction.Install(InstallerType.SESSION, 7), queue.channel.tryReceive().getOrNull())
        assertEquals(task, handler.handleInstallError(task, InstallerType.SESSION, InstallErrorType.CONFIRMATION_DIALOG_NOT_FOUND, null))
        assertEquals(UpdateAction.Install(InstallerType.COMPATIBLE, 7), queue.channel.tryReceive().getOrNull())

        // The message "signature" is carried into the resulting InstallError.
        val conflict = handler.handleInstallError(task, InstallerType.COMPATIBLE, InstallErrorType.CONFLICT, "signature")
        assertEquals(RuStoreUpdateTask.InstallError(7, InstallErrorType.CONFLICT, task.analyticsData, "signature"), conflict)
        assertTrue(apk.exists())

        val other = handler.handleInstallError(task, InstallerType.COMPATIBLE, InstallErrorType.UNKNOWN, null)
        assertEquals(RuStoreUpdateTask.InstallError(7, InstallErrorType.UNKNOWN, task.analyticsData, null), other)
        // The whole storage directory is gone, not only the APK.
        assertFalse(File(apks.getStorageDir()).exists())
        // Neither ending error queued another install.
        assertNull(queue.channel.tryReceive().getOrNull())
        assertEquals(listOf("false", "false", "true", "true"), flowTerminated)
    }
}

/*
 * Saves two install states through a real InstallTaskRepository backed by the app's task DAO. It
 * then asks FindPackageNameByTaskId for package names by session id. The map key of each saved
 * state is the package name the lookup returns. Session 17 of a WaitConfirmation resolves, session
 * 23 of a PendingInstall does not, and an id no task carries gives null.
 */
package ru.vk.store.feature.storeapp.install.impl.domain

import android.app.Application
import app.install.data.InstallEventChannels
import app.install.data.InstallTaskDaoProvider
import app.install.data.InstallTaskRepository
import app.install.data.InstallTasksDataSource
import app.install.error.ApkSource
import app.install3.AnalyticsData
import kotlin.time.Instant
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.vk.store.feature.storeapp.install.impl.data.InstallTaskMapper
import ru.vk.store.lib.installer.FileType
import ru.vk.store.lib.installer.model.InstallerType

// Install pipeline: a session broadcast that names no package is matched to its task by
// the session id of the stored task states; a task that is not in a session stage never matches.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FindPackageNameByTaskIdTest {

    /**
     * Shared analytics payload for both saved states. The lookup does not depend on it.
     */
    private val analytics = AnalyticsData("analytic-1", emptyMap(), firstInstall = true)

    @Test
    fun sessionIdOfAStoredTaskGivesItsPackage() = runBlocking {
        // Real repository over the DAO, so the lookup reads states that went through the mapper
        // and storage.
        val repository = InstallTaskRepository(
            InstallTasksDataSource(InstallTaskDaoProvider(RuntimeEnvironment.getApplication())),
            InstallTaskMapper(),
            InstallEventChannels(),
        )
        // A fixed start instant keeps the saved WaitConfirmation state fully determined.
        val started = Instant.parse("2026-03-01T10:15:30Z")
        repository.saveInstallTasks(
            mapOf(
                "com.example.maps" to InstallState.WaitConfirmation(
                    appId = 42, appName = "Maps", action = "android.content.pm.action.CONFIRM_INSTALL", sessionId = 17,
                    nativeSessionProgress = 0.5f, versionCode = 7, startDate = started, fileTypes = setOf(FileType.APK),
                    priority = ApkSource.High, analyticsData = analytics, dialogRequestId = "dialog-1",
                ),
                "com.example.notes" to InstallState.PendingInstall(
                    appId = 43, appName = "Notes", versionCode = 3, installerType = InstallerType.SESSION, attempt = 0,
                    fileTypes = setOf(FileType.APK), priority = ApkSource.Low, analyticsData = analytics, sessionId = 23,
                    skipBaselineProfile = false,
                ),
            ),
        )
        // The finder reads from the same repository the states were saved to.
        val find = FindPackageNameByTaskId(repository)

        assertEquals("com.example.maps", find.findPackageName(17))
        // The PendingInstall state does carry session id 23 but still yields null. The lookup only
        // counts states in a session stage such as WaitConfirmation.
        assertNull(find.findPackageName(23))
        // No stored state has session 99, so the result is null rather than an error.
        assertNull(find.findPackageName(99))
    }
}

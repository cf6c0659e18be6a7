/*
 * Checks that install tasks saved through InstallTaskRepository come back equal when loaded, keyed
 * by package name, and that a later save replaces the stored set instead of merging into it. Each
 * repository() call builds a new repository over a new data source and DAO provider on the
 * Robolectric application. So a load made by a different instance than the save can only match if
 * the states went through storage. The test saves two tasks, loads them, then saves only one and
 * expects that one alone back.
 */
package app.install.data

import android.app.Application
import app.install.error.ApkSource
import app.install3.AnalyticsData
import kotlin.time.Instant
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.vk.store.feature.storeapp.install.api.domain.DownloadErrorType
import ru.vk.store.feature.storeapp.install.impl.data.InstallTaskMapper
import ru.vk.store.feature.storeapp.install.impl.domain.InstallState

// Install pipeline, task DB: install tasks saved into the install_task Room database
// are restored as the same states, keyed by package; saving a new set replaces the old one.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InstallTaskRepositoryTest {

    /**
     * Shared by both tasks; the error task uses a copy with firstInstall = false, so a mapping
     * that mixed up the two records' analytics would fail the equality check.
     */
    private val analytics = AnalyticsData("analytic-1", mapOf("screen" to "details"), firstInstall = true)

    /**
     * A new repository on every call, so nothing a save leaves in instance fields can answer a
     * later load.
     */
    private fun repository() = InstallTaskRepository(
        InstallTasksDataSource(InstallTaskDaoProvider(RuntimeEnvironment.getApplication())),
        InstallTaskMapper(),
        InstallEventChannels(),
    )

    @Test
    fun savedTasksAreRestoredFromTheDatabase() = runBlocking {
        val success = InstallState.Success(
            appId = 42,
            appName = "Maps",
            analyticsData = analytics,
            priority = ApkSource.High,
            versionCode = 7,
            createDate = Instant.parse("2026-03-01T10:15:30Z"),
        )
        val error = InstallState.DownloadError(
            appId = 43,
            appName = "Notes",
            versionCode = 3,
            errorMessage = "Network is unreachable",
            downloadErrorType = DownloadErrorType.entries.first(),
            rapidFlow = false,
            analyticsData = analytics.copy(firstInstall = false),
            priority = ApkSource.Low,
        )
        // A success and a download error are saved together, so both state kinds must go through
        // the mapper and back.
        repository().saveInstallTasks(mapOf("com.example.maps" to success, "com.example.notes" to error))

        assertEquals(mapOf("com.example.maps" to success, "com.example.notes" to error), repository().loadInstallTasks())

        // The second save lists only the notes task; the maps task must be gone from the next
        // load, not kept from the first save.
        repository().saveInstallTasks(mapOf("com.example.notes" to error))
        assertEquals(mapOf("com.example.notes" to error), repository().loadInstallTasks())
    }
}

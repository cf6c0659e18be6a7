/*
 * Checks UpdateInstallChecker against a real task repository whose tasks live in a DataStore file
 * in a temporary folder. A task is published through RuStoreUpdateRepositoryImpl, and the checker
 * reads it back to say whether a given version is being installed. The installer stub emits no
 * events and reports no jobs. The info provider supplies the package name that isRuStorePackage
 * compares against. The scope that owns the DataStore is cancelled by hand at the end.
 */
package ru.vk.store.feature.rustore.update.impl.domain

import android.app.Application
import androidx.datastore.core.DataStoreFactory
import app.installer.InstallProgressEvent
import app.installer.InstallerController
import app.installer.model.InstallJob
import app.installer.model.InstallRequest2
import app.rustore.update.InstallRequestQueue
import app.rustore.update.RuStoreTaskDataSource
import app.rustore.update.RuStoreUpdateRepositoryImpl
import app.rustore.update.RuStoreUpdateStatusMapper
import app.rustore.update.RuStoreUpdateTaskSerializer
import app.rustore.update.UpdateTypeMapper
import app.rustore.update3.AnalyticsData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.LocalDateTime
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.vk.store.feature.rustore.info.api.domain.RuStoreInfoProvider
import ru.vk.store.feature.rustore.update.api.domain.UpdateType
import ru.vk.store.feature.rustore.update.impl.data.UpdateTypeHolder

// Install events belong to the store's own update while the stored update task is one that
// waits on the installer session of that version; the task is read back from the store it was saved to.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UpdateInstallCheckerTest {

    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun onlyTheStoredInstallerSessionCountsAsTheUpdateBeingInstalled() = runBlocking {
        // The test creates this scope outside runBlocking, so runBlocking does not wait for it.
        // Without the cancel at the end, the DataStore's coroutines would outlive the test.
        val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
        val store = DataStoreFactory.create(RuStoreUpdateTaskSerializer, scope = scope) {
            // newFile creates the file and delete removes it again, so the DataStore starts with
            // no file and falls back to the serializer's default task.
            folder.newFile("rustore_update_task").also { it.delete() }
        }
        val tasks = RuStoreUpdateRepositoryImpl(
            RuStoreTaskDataSource(store, UpdateTypeHolder(UpdateTypeMapper())), RuStoreUpdateStatusMapper(),
        )
        // The installer stub accepts calls and does nothing, so only the stored task can make
        // isInstallingVersion true.
        val installer = object : InstallerController {
            override val events = MutableSharedFlow<InstallProgressEvent>()
            override suspend fun enqueue(request: InstallRequest2) = Unit
            override suspend fun cancelJob(jobId: String) = Unit
            override suspend fun getAllJobs() = emptyList<InstallJob>()
        }
        val checker = UpdateInstallChecker(installer, InstallRequestQueue(), tasks, object : RuStoreInfoProvider {
            override fun getPackageName() = "ru.vk.store.tv"
            override fun getAppName() = "Store"
            override fun getVersionCode() = 100L
        })
        val analytics = AnalyticsData("transaction", UpdateType.IN_APP_MANUAL)
        // Nothing has been published yet, so the stored task is the default one and version 120
        // does not count as installing.
        assertFalse(checker.isInstallingVersion(120))

        // Both version arguments are 120. The asserts only show that the check matches 120 and
        // rejects 121 while this task is stored.
        tasks.publishTask(
            RuStoreUpdateTask.InstallingWithPackageInstaller(120, 120, LocalDateTime(2026, 1, 2, 3, 4), analytics),
        )
        assertTrue(checker.isInstallingVersion(120))
        assertFalse(checker.isInstallingVersion(121))

        // Success replaces the installing task in the store. With no installing-with-installer
        // task left, 120 reads false again.
        tasks.publishTask(RuStoreUpdateTask.Success(120, analytics))
        assertFalse(checker.isInstallingVersion(120))
        // The package matches only the name the provider returns, here "ru.vk.store.tv"; any other
        // name is rejected.
        assertTrue(checker.isRuStorePackage("ru.vk.store.tv"))
        assertFalse(checker.isRuStorePackage("other.app"))
        scope.cancel()
    }
}

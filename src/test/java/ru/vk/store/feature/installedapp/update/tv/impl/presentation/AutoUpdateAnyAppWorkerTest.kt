/*
 * Builds AutoUpdateAnyAppWorker around a real AutoUpdateAnyAppController. Every dependency is an
 * in-place object that records what it receives. The newer-version source answers with two
 * packages, but only "app.one" is known to the store repository, so only it may be queued for
 * install. After doWork returns success, the test checks the recorded values: the package passed
 * as excluded, one call to cancel outdated downloads, the single queued install with its analytics
 * and APK source, and the two analytics events in order.
 */
package ru.vk.store.feature.installedapp.update.tv.impl.presentation

import analytics.events.EventSender
import analytics.events.ScreenPoint
import android.app.Application
import androidx.work.ListenableWorker
import app.autoupdate.tv.AutoUpdateAnyAppController
import app.install.error.ApkSource
import app.install.error.InstallAppUseCase
import app.install.paths.InstalledApp
import app.install.paths.InstalledAppsSource
import app.storeapp.AppAvailability
import app.storeapp.AppCost
import app.storeapp.StoreAppRepository
import app.tv.menu.Analytics
import app.update3.Processor
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.LocalDateTime
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.vk.store.feature.rustore.info.api.domain.RuStoreInfoProvider
import ru.vk.store.feature.storeapp.api.domain.AppType
import ru.vk.store.feature.storeapp.api.domain.StoreApp
import ru.vk.store.lib.primitive.common.Url
import updates.alnetix.AlneTixSource
import updates.alnetix.NewerApp
import work.directWorkerParameters

// The daily worker asks for the installed apps that have newer versions (leaving the store
// itself out without INSTALL_PACKAGES), cancels outdated downloads and queues an auto-update install
// for each app the store knows.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AutoUpdateAnyAppWorkerTest {

    /**
     * A free, released StoreApp whose package and name are both the given package name, at version
     * 2.
     */
    private fun app(packageName: String) = StoreApp(
        0, packageName, packageName, "", Url(""), null,
        appType = AppType.MAIN, cost = AppCost.Free, version = AppAvailability.Released(2), fileSize = 0,
    )

    @Test
    fun newerAppsAreQueuedForAutoUpdateAndTheStoreIsLeftOutWithoutInstallPermission() {
        val app = RuntimeEnvironment.getApplication()
        val excluded = mutableListOf<String?>()
        val newer = object : AlneTixSource {
            // Each call records the package it is asked to leave out and returns the same two
            // candidates, whatever that package is.
            override fun findNewerApp(packageName: String?) = flowOf(
                listOf(NewerApp("app.one", null, 2), NewerApp("app.unknown", null, 3)),
            ).also { excluded += packageName }
        }
        val info = object : RuStoreInfoProvider {
            // The store's own package; the test grants no INSTALL_PACKAGES, so this is the name
            // expected as excluded.
            override fun getPackageName() = "store.self"
            override fun getAppName() = "Store"
            override fun getVersionCode() = 1L
        }
        val queued = mutableListOf<Triple<String, Map<String, String>?, ApkSource>>()
        val installs = object : InstallAppUseCase {
            override fun enqueue(
                app: StoreApp, installedApp: InstalledApp?, screenPointAnalytics: ScreenPoint?,
                analyticsParamsRequest: Map<String, String>?, apkSourceRequest: ApkSource,
            ) {
                // Records the package, analytics map and APK source of each queued install.
                queued += Triple(app.packageName, analyticsParamsRequest, apkSourceRequest)
            }
        }
        val store = object : StoreAppRepository {
            // Only "app.one" resolves; "app.unknown" gets null, so it must not be queued.
            override fun getAppById(id: String) = if (id == "app.one") app(id) else null
            override fun updateApp(updatedApp: StoreApp) = Unit
        }
        val installed = object : InstalledAppsSource {
            // A fresh shared flow without replay; nothing is emitted on it in this test.
            override fun get() = MutableSharedFlow<List<InstalledApp>>()
            override suspend fun getInstalledApp(packageName: String): InstalledApp? = null
            override suspend fun getInstalledApps() = emptyMap<String, InstalledApp>()
        }
        val cancelled = mutableListOf<List<*>>()
        val outdated = object : Processor {
            // Records each package list and returns null; the size check below expects exactly one
            // call per run.
            override suspend fun process(packages: List<*>, platform: LocalDateTime): Any? {
                cancelled += packages
                return null
            }
        }
        val events = mutableListOf<String>()
        val sender = object : EventSender {
            override fun sendEvent(event: String, data: Map<String, String>) {
                events += event
            }
        }
        val params = directWorkerParameters()
        val worker = AutoUpdateAnyAppWorker(
            app, params,
            AutoUpdateAnyAppController(app, newer, info, installs, store, installed, outdated, Analytics(sender)),
        )

        assertEquals(ListenableWorker.Result.success(), runBlocking { worker.doWork() })
        // Exactly one lookup, carrying the store's own package.
        assertEquals(listOf<String?>("store.self"), excluded)
        assertEquals(1, cancelled.size)
        // The queued install carries update_type "auto_update" and the InstallAppMode source.
        assertEquals(listOf(Triple("app.one", mapOf("update_type" to "auto_update"), ApkSource.InstallAppMode as ApkSource)), queued)
        // A request event, then a started event, and no others.
        assertEquals(listOf("anyApp.update.request", "anyApp.update.started"), events)
    }
}

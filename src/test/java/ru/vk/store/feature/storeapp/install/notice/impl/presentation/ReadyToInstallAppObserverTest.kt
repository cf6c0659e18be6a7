/*
 * Builds a ReadyToInstallAppObserver from real notification, localization and store-app repository
 * parts, with stubs for the rest. The test calls notifyReadyToInstallApps with package names and
 * reads back the notifications Robolectric recorded. Between calls only the apps the item loader
 * knows and the lifecycle observer change. Lookup results and foreground state therefore decide
 * between one app's notification, a summary and nothing. Notifications from earlier calls stay
 * posted, so each later single() check shows what replaced them.
 */
package ru.vk.store.feature.storeapp.install.notice.impl.presentation

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.install.data.InstallEventChannels
import app.install.data.InstallStateProvider
import app.install.notice.AppIxvoZaDao
import app.install.notice.StoreAppIxvoZa
import app.install.paths.InstalledApp
import app.install.paths.InstalledAppsSource
import app.installer.api.FakeInstallerApi
import app.lifecycle2.AppLifecycleObserver
import app.localization.LanguageProvider
import app.localization.LocalizedContextFactory
import app.localization.LocalizedContextHolder
import app.notification.ContextProviderHolder
import app.readytoinstall.GetReadyToInstallAppsFlowUseCase
import app.schedule.ScheduleApplier
import app.state6.ConcurrentStateMap
import app.storeapp.AppAvailability
import app.storeapp.AppCost
import app.storeapp.ItemLoader
import app.storeapp.repository.StoreAppLocalDataSource
import app.storeapp.repository.StoreAppRepositoryImpl
import coroutines.CoroutineDispatchers
import errors.ErrorReporter
import ignoredupdates.IgnoredAppUpdatesRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.runBlocking
import notificationsettings.AppsStateProvider
import notificationsettings.NotificationSettingsRepository
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.vk.store.feature.files.notification.NotificationManagerWrapper
import ru.vk.store.feature.storeapp.api.domain.AppType
import ru.vk.store.feature.storeapp.api.domain.StoreApp
import ru.vk.store.feature.storeapp.install.notice.impl.domain.StoreAppIxvoZaRemoteConfig
import ru.vk.store.lib.primitive.common.Url

// "ready to install" notifications: a downloaded app is announced by name and opens its
// app page; several ready apps, or one that cannot be looked up, get one summary that counts them
// all; nothing is shown while the app is in the foreground.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "ru")
class ReadyToInstallAppObserverTest {

    /**
     * The ru qualifier makes localized resources resolve to the ru strings that the title
     * assertions match.
     */
    private val context: Context = RuntimeEnvironment.getApplication()

    /**
     * Each call builds a fresh observer. The default lifecycle observer has seen no ON_START, so
     * the app counts as being in the background.
     */
    private fun observer(knownApps: List<StoreApp>, lifecycle: AppLifecycleObserver = AppLifecycleObserver()): ReadyToInstallAppObserver {
        // One wrapper serves as both the manager wrapper and the notification helper, so both post
        // through the same NotificationManager.
        val wrapper = NotificationManagerWrapper(context)
        val contextFactory = LocalizedContextFactory(context)
        return ReadyToInstallAppObserver(
            getReadyToInstallAppsFlowUseCase = GetReadyToInstallAppsFlowUseCase(InstallStateProvider(InstallEventChannels())),
            readyToInstallNotificationMapper = ContextProviderHolder(
                LocalizedContextHolder(context, LanguageProvider(contextFactory, context, Build.VERSION.SDK_INT), contextFactory),
            ),
            storeAppRepository = StoreAppRepositoryImpl(
                object : ItemLoader {
                    // The backend lookup returns only the known apps among the requested names. An
                    // unknown package is simply absent from the result.
                    override suspend fun loadItems(packageNames: List<String>) = knownApps.filter { it.packageName in packageNames }
                },
                StoreAppLocalDataSource(ConcurrentStateMap(), CoroutineDispatchers(io = Dispatchers.Unconfined)),
            ),
            storeAppIxvoZaRepository = object : AppIxvoZaDao {
                override suspend fun set(packageNames: Set<String>) = Unit
                override suspend fun markNotified(packageNames: ArrayList<String>) = Unit
                override fun get(): Flow<Set<StoreAppIxvoZa>> = emptyFlow()
            },
            installedAppRepository = object : InstalledAppsSource {
                override fun get() = MutableSharedFlow<List<InstalledApp>>()
                override suspend fun getInstalledApp(packageName: String): InstalledApp? = null
                override suspend fun getInstalledApps() = emptyMap<String, InstalledApp>()
            },
            appLifecycleObserver = lifecycle,
            notificationManagerWrapper = wrapper,
            notificationHelper = wrapper,
            appsStateProvider = object : AppsStateProvider {
                override suspend fun update() = Unit
            },
            settingsRepository = object : NotificationSettingsRepository {
                override suspend fun refresh() = true
            },
            ignoredAppUpdatesRepository = object : IgnoredAppUpdatesRepository {
                override val ignoredAppPackageNames: Flow<Set<String>> = emptyFlow()
                override suspend fun isInIgnoredUpdateList(packageName: String?) = false
            },
            installStateRepository = InstallStateProvider(InstallEventChannels()),
            remoteConfig = StoreAppIxvoZaRemoteConfig(FakeInstallerApi()),
            workManager = object : ScheduleApplier {
                // Any attempt to reach the scheduler throws, so none of the cases here may
                // schedule work.
                override suspend fun applyTo() = error("no work is scheduled here")
            },
            nonFatalErrorSender = ErrorReporter(),
        )
    }

    /**
     * Every fake app shares appId 1 and differs only in package name and display name. The icon
     * URL is built from the package name.
     */
    private fun app(packageName: String, name: String) = StoreApp(
        appId = 1, packageName = packageName, name = name, shortDescription = "",
        iconUrl = Url("https://example.test/$packageName.png"), banner = null, appType = AppType.MAIN,
        cost = AppCost.Free, version = AppAvailability.Released(1), fileSize = 1000,
    )

    /**
     * All notifications currently posted, as recorded by the shadow NotificationManager.
     */
    private fun shown() = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications

    @Test
    fun announcesReadyAppsInTheBackgroundOnly() = runBlocking {
        // One known app in the background: exactly one notification, titled with the loader's name
        // for the app.
        observer(listOf(app("com.example.one", "One"))).notifyReadyToInstallApps(listOf("com.example.one"))
        val single = shown().single()
        assertEquals("One готово к установке", single.extras.getString("android.title"))
        // The content intent opens the app's page through a deep link built from the package name.
        assertEquals(
            "rustore://apps.store.example/app/com.example.one",
            shadowOf(single.contentIntent).savedIntent.dataString,
        )

        // The first name is unknown to the backend: a summary over both names replaces the first.
        observer(emptyList()).notifyReadyToInstallApps(listOf("com.example.gone", "com.example.two"))
        // single() shows that the summary took the place of the earlier single-app notification
        // rather than being added to it.
        val summary = shown().single()
        // The count is 2 and includes the name the loader did not return.
        assertEquals("2 приложения готовы к установке", summary.extras.getString("android.title"))
        // The summary opens the updates-and-downloads screen instead of one app's page.
        assertEquals("rustore://updates_and_downloads", shadowOf(summary.contentIntent).savedIntent.dataString)

        // Both apps are known: still one summary for the two, not the first app's own notification.
        observer(listOf(app("com.example.one", "One"), app("com.example.two", "Two")))
            .notifyReadyToInstallApps(listOf("com.example.one", "com.example.two"))
        // With both apps known, the title is still the summary over 2. Several ready apps always
        // get the summary.
        assertEquals("2 приложения готовы к установке", shown().single().extras.getString("android.title"))

        // Clears every earlier notification so the foreground case starts from zero posted.
        context.getSystemService(NotificationManager::class.java)!!.cancelAll()
        val foreground = AppLifecycleObserver()
        // ON_START puts this observer in the foreground. The owner's lifecycle throws, so it must
        // not be read.
        foreground.onStateChanged(
            object : LifecycleOwner {
                override val lifecycle: Lifecycle get() = error("not read")
            },
            Lifecycle.Event.ON_START,
        )
        observer(listOf(app("com.example.one", "One")), foreground).notifyReadyToInstallApps(listOf("com.example.one"))
        // The app is known and ready, yet nothing is posted while in the foreground.
        assertEquals(0, shown().size)
    }
}

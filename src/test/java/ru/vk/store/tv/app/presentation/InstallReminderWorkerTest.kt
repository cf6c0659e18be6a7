/*
 * Feeds one completed download into the app's install-state channel, waits until the reminder is
 * enqueued as unique work, then runs the reminder worker at once and checks that the notification
 * it posted carries the app's name in its title.
 */
package ru.vk.store.tv.app.presentation

import android.app.Notification
import android.app.NotificationManager
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.di3.AppComponent
import app.install.error.ApkSource
import app.install3.AnalyticsData
import kotlin.time.Clock
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.vk.store.feature.storeapp.install.impl.domain.InstallFilesState
import ru.vk.store.feature.storeapp.install.impl.domain.InstallState
import ru.vk.store.feature.storeapp.install.notice.impl.presentation.InstallNotificationReminderWorker

// A download completed and not installed makes App's ReadyToInstallAppObserver (started with App)
// enqueue the delayed install reminder (after the stand-in's remote config's delay); the reminder, built by App's worker
// factory (InstallReminderWorkerFactory), posts the "waiting to be installed" notification.
@Config(qualifiers = "ru")
class InstallReminderWorkerTest : WithBackend() {
    @Test
    fun theReminderIsScheduledAndPostedForADownloadedApp() {
        val app = RuntimeEnvironment.getApplication() as App
        val installStates = (app.getComponent() as AppComponent).storeAppImpl.lazyInstallStateSource.value.channel
        // The map's key is the package and its state's name, "Home Cinema", is the one the
        // reminder's title must show.
        installStates.tryEmit(mapOf<String, InstallState>("com.example.tv.cinema" to InstallState.DownloadCompleted(1001, "Home Cinema", 12, Clock.System.now(),
            false, emptySet(), false, ApkSource.InstallAppMode, AnalyticsData("reminder", emptyMap(), true), false, InstallFilesState.Absent)))
        val workManager = WorkManager.getInstance(app)
        // Only the enqueueing is awaited (30 s at most): the queued work itself stays delayed.
        assertNotNull(awaitValue { workManager.getWorkInfosForUniqueWork("InstallNotificationReminderWorker").get().firstOrNull { it.state == WorkInfo.State.ENQUEUED } })
        // A new request of the same worker class runs at once instead of after the delay, and must
        // finish as SUCCEEDED within 20 s.
        assertWorkSucceeds(OneTimeWorkRequest.Builder(InstallNotificationReminderWorker::class.java).build())
        val titles = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
            .map { it.extras.getCharSequence(Notification.EXTRA_TITLE).toString() }
        // The "ru" qualifier gives the Russian title, and the message lists every posted title for
        // a failure.
        assertTrue(titles.toString(), "Home Cinema ждёт установки" in titles)
    }
}

package ru.vk.store.tv.app.presentation

import org.junit.Assert.assertTrue
import org.junit.Test

// Jobs 10, 18, 20 and 55, install: the download button of a free app's page asks the backend stand-in for the download link, downloads the
// APK, and SessionInstallWorker (WorkManager) writes it into a PackageInstaller session and commits it.
class InstallTest : WithBackend() {
    @Test
    fun downloadButtonInstallsTheAppThroughACommittedSession() {
        val screen = startedWithLinkTo("com.example.tv.weather")
        screen.pressDownload("Weather Board")
        val installer = screen.activity.packageManager.packageInstaller
        val committed = screen.await {
            val session = installer.allSessions.firstOrNull { it.appPackageName == "com.example.tv.weather" }
            session != null && statusReceiver(installer, session.sessionId) != null
        }
        assertTrue("sessions: ${installer.allSessions.map { it.appPackageName }}; shown: ${screen.texts()}", committed)
    }
}

package ru.vk.store.tv.app.presentation

import org.junit.Test

// Install: the download button of a free app's page asks the backend stand-in for the download link, downloads the
// APK, and SessionInstallWorker (WorkManager) writes it into a PackageInstaller session and commits it.
class InstallTest : WithBackend() {
    @Test
    fun downloadButtonInstallsTheAppThroughACommittedSession() {
        startedWithCommittedSession("com.example.tv.weather", "Weather Board")
    }
}

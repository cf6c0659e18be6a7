package ru.vk.store.feature.appsinstall.data

import ru.vk.store.feature.appsinstall.data.downloading.DownloadingApkSessionDao
import ru.vk.store.feature.appsinstall.data.installing.InstallingSessionDao

/** The apps-install DAOs that the app's Room database hands out. */
interface AppsInstallDatabase {
    fun installingDao(): InstallingSessionDao

    fun downloadingDao(): DownloadingApkSessionDao
}

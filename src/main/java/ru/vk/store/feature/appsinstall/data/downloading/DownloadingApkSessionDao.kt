package ru.vk.store.feature.appsinstall.data.downloading

import androidx.room.Dao

/** Reads and writes the DbDownloadingApkSession table: one row per package whose APK is downloading. */
@Dao
interface DownloadingApkSessionDao

/*
 * Implements DownloadingApkSessionDao over the Room database given to its constructor.
 */
package ru.vk.store.feature.appsinstall.data.downloading

import androidx.room.RoomDatabase

internal class DownloadingApkSessionDao_Impl(private val database: RoomDatabase) : DownloadingApkSessionDao

/*
 * Implements InstallingSessionDao over the Room database given to its constructor.
 */
package ru.vk.store.feature.appsinstall.data.installing

import androidx.room.RoomDatabase

internal class InstallingSessionDao_Impl(private val database: RoomDatabase) : InstallingSessionDao

/*
 * Declares the abstract Room database that also implements AppsInstallDatabase.
 */
package ru.vk.store.tv.app.presentation

import androidx.room.RoomDatabase
import ru.vk.store.feature.appsinstall.data.AppsInstallDatabase

abstract class RuStoreDatabase : RoomDatabase(), AppsInstallDatabase

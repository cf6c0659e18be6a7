/*
 * Declares the Room database for install tasks and exposes its DAO.
 */
package ru.vk.store.feature.storeapp.install.impl.data

import androidx.room.RoomDatabase
import app.install.data.InstallTaskDao

abstract class InstallTaskDatabase : RoomDatabase() {
    internal abstract fun taskDao(): InstallTaskDao
}

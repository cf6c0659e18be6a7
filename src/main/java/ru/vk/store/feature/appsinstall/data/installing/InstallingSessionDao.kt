package ru.vk.store.feature.appsinstall.data.installing

import androidx.room.Dao

/** Reads and writes the DbInstallingSession table: one row per package being installed. */
@Dao
interface InstallingSessionDao

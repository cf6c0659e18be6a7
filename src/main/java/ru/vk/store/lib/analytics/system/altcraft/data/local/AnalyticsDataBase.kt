package ru.vk.store.lib.analytics.system.altcraft.data.local

import androidx.room.RoomDatabase

/** Analytics database. */
internal abstract class AnalyticsDataBase : RoomDatabase()
